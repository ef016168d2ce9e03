package com.hh.csipsimple.utils.downLoad.upgrade.internal;

import android.app.Activity;

public interface VersionInfoDialogListener {
    /**
     * Do update.
     */
    void doUpdate(Activity appActivity);

    /**
     * Do remind me later.
     */
    void doRemindMeLater();

    /**
     * Do ignore this version.
     */
    void doIgnore();
}
