package com.hh.csipsimple.utils.downLoad.upgrade.internal;

/**
 * Naming of the upgrade download.
 */
public class UpgradeHelper {

    /**
     * File name of the APK downloaded into the public Downloads folder for an upgrade of
     * packageName, e.g. "com.hh.csipsimple.apk".
     */
    public static String downloadTempName(String packageName) {
        return packageName + ".apk";
    }
}
