package com.hh.csipsimple.utils.downLoad.upgrade.internal;

public interface MobileNetworkDialogListener {

    /**
     * Called when the user confirms the mobile network dialog.
     */
    void sure();
}
