package com.hh.csipsimple.utils;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Tints the status bar of one activity.
 */
public class SystemBarTintManager {

    private final Window window;
    private boolean statusBarTintEnabled;

    public SystemBarTintManager(Activity activity) {
        window = activity.getWindow();
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        statusBarTintEnabled = enabled;
        if (enabled) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    /**
     * Paints the status bar with a colour resource, once tinting is enabled.
     */
    public void setStatusBarTintResource(int res) {
        if (statusBarTintEnabled) {
            window.setStatusBarColor(window.getContext().getResources().getColor(res));
        }
    }
}
