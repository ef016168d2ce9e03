/*
 * Stand-in for the old WeChat SDK's com.tencent.mm.sdk.openapi.WXAPIFactory (pay/share service not
 * served by any registry).
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            /** WeChat is never there: nothing is sent, so an order stays unpaid. */
            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }
        };
    }
}
