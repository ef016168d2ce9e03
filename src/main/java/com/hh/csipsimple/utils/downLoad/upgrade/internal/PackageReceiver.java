/*
 * Deletes the downloaded upgrade APK from the public Downloads directory when a package broadcast
 * arrives whose package name matches either the temp download name or the fixed app package
 * string. The file path is rebuilt on each broadcast from the Downloads directory and
 * UpgradeHelper's temp name, so it must match where the download was saved.
 */
package com.hh.csipsimple.utils.downLoad.upgrade.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class PackageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        // The data is "package:<name>"; its scheme-specific part is the package name.
        String packageName = intent.getData() == null ? null : intent.getData().getSchemeSpecificPart();
        String apkName = UpgradeHelper.downloadTempName(context.getPackageName());
        if (!TextUtils.isEmpty(packageName)) {
            // Any other package name leaves the file alone, as does a broadcast with no data or an
            // empty package part (checked above).
            if (apkName.equals(packageName) || packageName.equals("com.hh.csipsimple")) {
                String downloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
                // Adds a separator only when it is missing, so the file name is never glued onto
                // the directory name.
                if (!downloadPath.endsWith(File.separator)) {
                    downloadPath = downloadPath + File.separator;
                }
                String str = downloadPath + apkName;

                File tmpApk = new File(str);
                // The existence check makes a repeat broadcast harmless; the delete result is not
                // checked.
                if (tmpApk.exists()) {
                    tmpApk.delete();
                }
            }
        }
    }
}
