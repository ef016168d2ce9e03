/*
 * Keeps at most one spinner progress dialog on screen through a static field shared by all
 * callers; creating a new one first dismisses the old one, and closeDialog dismisses whichever is
 * current.
 */
package com.hh.csipsimple.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.WindowManager;

public class CoustonProgressDialog {

    static ProgressDialog pd;

    /**
     * Each call closes the dialog created before and replaces pd.
     */
    public static void creatDialog(Context mContext, String title, boolean isCancel) {
        closeDialog();
        //创建ProgressDialog对象
        pd = new ProgressDialog(mContext, AlertDialog.THEME_HOLO_DARK);
        //设置进度条风格，风格为圆形，旋转的
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        //获取window
        WindowManager.LayoutParams wl = pd.getWindow().getAttributes();
        // Slightly translucent dialog window with nothing dimmed behind it.
        wl.alpha = 0.8f;
        wl.dimAmount = 0f;
        pd.getWindow().setAttributes(wl);
        //点击背景是否消失
        pd.setCanceledOnTouchOutside(isCancel);
        pd.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The identity check stops a dismissed older dialog from clearing pd after a newer
                // one has taken its place.
                if (pd == dialog) {
                    pd = null;
                }
            }
        });
        //设置ProgressDialog提示信息
        pd.setMessage(title);
        //显示
        pd.show();
    }

    public static void closeDialog() {
        if (pd != null) {
            pd.dismiss();
            pd = null;
        }
    }
}
