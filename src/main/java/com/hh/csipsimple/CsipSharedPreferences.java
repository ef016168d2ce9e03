package com.hh.csipsimple;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide key/value settings (token, user info, server choice, cached JSON...), kept in one
 * SharedPreferences file of the application context.
 */
public class CsipSharedPreferences {

    public static final String PREFS_NAME = "csip_preferences";

    private static SharedPreferences getPreferences() {
        return CsipApp.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Some keys are written as numbers and read as text (e.g. "TAOPID", put with putInt at login):
     * those read as the number's text.
     */
    public static String getString(String key, String defValue) {
        Object value = getPreferences().getAll().get(key);
        return value == null ? defValue : String.valueOf(value);
    }

    public static void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static float getFloat(String key, float defValue) {
        return getPreferences().getFloat(key, defValue);
    }

    public static void putFloat(String key, float value) {
        getPreferences().edit().putFloat(key, value).apply();
    }
}
