package com.hh.csipsimple.main.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toast on the given context.
 */
public class ToastUtil {

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
