package com.hh.csipsimple.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen helpers.
 */
public class Utils {

    /**
     * Width of the activity's display in px.
     */
    public static int getWindowWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
