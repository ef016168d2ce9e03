package com.hh.csipsimple.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One shared "please wait" dialog: loadDialog shows it (closing an earlier one first) and
 * closeDialog hides it from anywhere.
 */
public class WaittingDialog {

    private static ProgressDialog mDialog;

    public static void loadDialog(Context context) {
        loadDialog(context, "正在加载...");
    }

    public static void loadDialog(Context context, String message) {
        closeDialog();
        mDialog = new ProgressDialog(context);
        mDialog.setMessage(message);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    public static void closeDialog() {
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog = null;
        }
    }
}
