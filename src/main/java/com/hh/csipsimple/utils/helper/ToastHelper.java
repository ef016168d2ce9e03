package com.hh.csipsimple.utils.helper;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.hh.csipsimple.CsipApp;

/**
 * Shows toasts on the application context. Calls from a worker thread are posted to the main
 * thread, where a toast has to be created.
 */
public class ToastHelper {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void showToast(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(final String msg, final int duration) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(CsipApp.applicationContext, msg, duration).show();
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(CsipApp.applicationContext, msg, duration).show();
                }
            });
        }
    }
}
