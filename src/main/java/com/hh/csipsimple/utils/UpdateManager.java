package com.hh.csipsimple.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Version of the installed APK, as shown on the about screen.
 */
public class UpdateManager {

    private final Context mContext;

    public UpdateManager(Context context) {
        mContext = context;
    }

    /**
     * The installed versionName, e.g. "1.0.0".
     */
    public String CheckVersionAPK() throws PackageManager.NameNotFoundException {
        return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
    }
}
