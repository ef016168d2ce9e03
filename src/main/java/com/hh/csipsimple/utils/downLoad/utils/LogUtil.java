package com.hh.csipsimple.utils.downLoad.utils;

/**
 * Debug log of the download and web-view helpers, through android.util.Log.
 */
public class LogUtil {

    private static final String TAG = "csipsimple";

    public static void d(String msg) {
        android.util.Log.d(TAG, String.valueOf(msg));
    }
}
