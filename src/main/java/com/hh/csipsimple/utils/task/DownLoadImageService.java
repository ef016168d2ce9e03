/*
 * Downloads the image at url into Glide's disk cache with a blocking request and hands the cached
 * File to an ImageDownLoadCallBack. run blocks while the download runs, and the callback fires on
 * the same thread.
 */
package com.hh.csipsimple.utils.task;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.hh.csipsimple.utils.LogUtils;

import java.io.File;

public class DownLoadImageService implements Runnable {
    private String url;
    private ImageDownLoadCallBack callBack;
    private File currentFile = null;
    private Context context;

    public DownLoadImageService(Context context,String url, ImageDownLoadCallBack callBack) {
        this.url = url;
        this.callBack = callBack;
        this.context = context;
    }

    @Override
    public void run() {
        File file = null;
        try {
            LogUtils.d(Thread.currentThread().getName());
            file = Glide.with(context)
                    .load(url)
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block guarantees one callback in every outcome; a thrown exception
            // leaves file null, so failure is reported.
            if (file == null) {
                callBack.onDownLoadFailed();
            } else {
                callBack.onDownLoadSuccess(file);
            }
        }
    }
}
