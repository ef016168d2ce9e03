/*
 * Stand-in for ShareSDK's cn.sharesdk.sina.weibo.SinaWeibo platform
 * (share/sign-in service not served by any registry).
 */
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {

    public static final String NAME = "SinaWeibo";

    public SinaWeibo() {
        super(NAME);
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
