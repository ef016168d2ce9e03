/*
 * Writes class, method and message text to the Android log under one tag, but only when debug mode
 * was on at class load. Errors logged this way may also be passed to ErrorReporter, and that
 * second step depends on the report mode, which is read again on each call.
 */
package com.alibaba.alibclinkpartner.log;

import android.util.Log;

import com.alibaba.alibclinkpartner.PartnerConfig;

public class LinkLog {

    /**
     * This is read once when the class initializes, so later changes to the debug setting are not
     * seen.
     */
    private static boolean debugEnabled = PartnerConfig.isDebug();

    public static void logError(String clzName, String methodName, String errMsg) {

        if (debugEnabled) {
            Log.e("AlibcLinkPartner", "class = " + clzName + "\nmethod = " + methodName + "\nerrMsg = " + errMsg);
            reportError(clzName, methodName, errMsg);
        }

    }

    public static void logInfo(String clzName, String methodName, String debugMsg) {

        if (debugEnabled) {
            Log.i("AlibcLinkPartner", "class = " + clzName + "\nmethod = " + methodName + "\ndebugMsg = " + debugMsg);
        }

    }

    // Errors are only forwarded to the reporter when report mode 1 is configured.
    private static void reportError(String clzName, String methodName, String errMsg) {

        if (debugEnabled && PartnerConfig.getReportMode() == 1) {
            ErrorReporter.report(clzName, methodName, errMsg);
        }

    }

}
