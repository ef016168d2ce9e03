/*
 * Receives the result of the image download tasks: a File or a Bitmap on success, or a failure
 * signal.
 */
package com.hh.csipsimple.utils.task;

import android.graphics.Bitmap;

import java.io.File;

public interface ImageDownLoadCallBack {
    public void onDownLoadSuccess(File file);
    public void onDownLoadSuccess(Bitmap bitmap);
    public void onDownLoadFailed();
}
