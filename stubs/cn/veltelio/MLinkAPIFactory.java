/*
 * Stand-in for the deep-link SDK's cn.veltelio.MLinkAPIFactory (not served by any registry): hands
 * out the one MLink route table of the process, so routes registered through separate
 * createAPI calls are kept together.
 */
package cn.veltelio;

import android.content.Context;

import cn.veltelio.mlink.MLink;

public class MLinkAPIFactory {

    private static final MLink API = new MLink();

    public static MLink createAPI(Context context) {
        return API;
    }
}
