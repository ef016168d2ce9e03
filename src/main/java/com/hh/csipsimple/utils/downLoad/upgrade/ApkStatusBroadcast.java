/*
 * Shows a toast whenever the system reports that an app package was added, removed or replaced,
 * with the message chosen by the broadcast action.
 */
package com.hh.csipsimple.utils.downLoad.upgrade;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hh.csipsimple.utils.helper.ToastHelper;

public class ApkStatusBroadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Each action gets its own branch, and any action other than these three produces no
        // toast.
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            ToastHelper.showToast("有应用被添加");
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
            ToastHelper.showToast("有应用被删除");
        } else if (Intent.ACTION_PACKAGE_REPLACED.equals(intent.getAction())) {
            ToastHelper.showToast("有应用被替换");
        }
    }
}
