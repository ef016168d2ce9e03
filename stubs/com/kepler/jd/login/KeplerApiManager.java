/*
 * Stand-in for JD Kepler's com.kepler.jd.login.KeplerApiManager (a shop service not served by any
 * registry). Plain: the JD app is never there, so opening a page reports status 3 (no JD app)
 * to the OpenAppAction.
 */
package com.kepler.jd.login;

import android.content.Context;

import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

public class KeplerApiManager {

    private static final KeplerApiManager INSTANCE = new KeplerApiManager();

    private KeplerApiManager() {
    }

    public static KeplerApiManager getWebViewService() {
        return INSTANCE;
    }

    public void openAppWebViewPage(Context context, String url, KeplerAttachParameter parameter, OpenAppAction action) {
        action.onStatus(OpenAppAction.OpenAppAction_result_NoJDAPP, url);
    }
}
