package com.hh.csipsimple.utils;

/**
 * App log under one tag, through android.util.Log.
 */
public class LogUtils {

    private static final String TAG = "csipsimple";

    public static void d(String msg) {
        android.util.Log.d(TAG, String.valueOf(msg));
    }

    public static void w(String msg) {
        android.util.Log.w(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        android.util.Log.e(TAG, String.valueOf(msg));
    }
}
