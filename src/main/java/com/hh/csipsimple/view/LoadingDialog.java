/*
 * Keeps one loading dialog in a static field, so any caller can show it with creatDialog and hide
 * it with closeDialog.
 */
package com.hh.csipsimple.view;

import android.content.Context;

import com.hh.csipsimple.R;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

public class LoadingDialog {
    static ZLoadingDialog loadingDialog;

    /**
     * isTouch goes to setCancelable, while cancel on outside touch is always off.
     */
    public static void  creatDialog(Context mContext, Z_TYPE type, int corlorId, String text,boolean isTouch){
        closeDialog();
        loadingDialog = new ZLoadingDialog(mContext);
        loadingDialog
                .setLoadingBuilder(type)//设置类型
                .setLoadingColor(corlorId)//颜色
                .setHintText(text)
                .setHintTextSize(14)
                .setCancelable(isTouch)
                .setCanceledOnTouchOutside(false)
                .show();
    }

    public static void creatDialog(Context mContext) {
        creatDialog(mContext, Z_TYPE.CIRCLE_CLOCK, mContext.getResources().getColor(R.color.title_blue_bg), "正在加载中", false);
    }

    /**
     * Does nothing before the first creatDialog.
     */
    public static void closeDialog(){
        if (loadingDialog!=null ){
                loadingDialog.dismiss();
        }
    }

}
