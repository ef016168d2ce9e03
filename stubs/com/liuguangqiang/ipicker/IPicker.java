/*
 * Stand-in for IPicker (com.liuguangqiang.ipicker), which no registry serves: open() starts
 * IPickerActivity, which lets the user choose up to the limit of images and hands their file
 * paths to the OnSelectedListener.
 */
package com.liuguangqiang.ipicker;

import android.content.Context;
import android.content.Intent;

import java.util.List;

public class IPicker {

    public interface OnSelectedListener {
        void onSelected(List<String> paths);
    }

    private static int sLimit = 1;
    private static OnSelectedListener sListener;

    public static void setLimit(int limit) {
        sLimit = limit;
    }

    static int getLimit() {
        return sLimit;
    }

    public static void setOnSelectedListener(OnSelectedListener listener) {
        sListener = listener;
    }

    static void finishSelect(List<String> paths) {
        if (sListener != null) {
            sListener.onSelected(paths);
        }
    }

    public static void open(Context context) {
        Intent intent = new Intent(context, IPickerActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
