/*
 * Receives the outcome of one request: on success both onSucess overloads run, raw text first;
 * otherwise onFailed runs.
 */
package com.hh.csipsimple.utils.http.Navote;

import org.json.JSONException;
import org.json.JSONObject;

public interface NavoteCallBack {
    void onSucess(int sta, String msg, String jsonStr) throws JSONException;

    void onSucess(int sta, String msg, JSONObject jsonObject) throws JSONException;

    void onFailed(int sta, String msg, String jsonStr);
}
