/*
 * Requests the nearby-page banner through UrlHandle and, on success, notifies one statically held
 * INearByCallBack. Register the callback with setNearByCallBack before the request finishes, or
 * the notice is dropped.
 */
package com.hh.csipsimple.nearby.Model;

import android.content.Context;

import com.hh.csipsimple.nearby.INearByCallBack;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.UrlHandle;

import org.json.JSONException;

public class ModeUtils {
    /**
     * Static and shared by every caller; each new registration replaces the previous listener.
     */
    private static INearByCallBack listen;

    public static void setNearByCallBack(INearByCallBack _listen){
        listen=_listen;
    }

    public static void getNearByBanner(Context mContext) {
        UrlHandle.getNearBanner(mContext, new StringMsgParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                if(listen!=null){
                    // The response text is not passed on, so the listener learns only that the
                    // banner changed.
                    listen.onChangedBanner();
                }
            }

            @Override
            public void onFailed(String result) {

            }
        });
    }
}
