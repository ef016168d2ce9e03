/*
 * Fetches the image at url as a full-size Bitmap through a blocking Glide request and reports the
 * outcome to an ImageDownLoadCallBack. run blocks on get(), and the callback runs on whatever
 * thread executes run. Every path ends in exactly one callback.
 */
package com.hh.csipsimple.utils.task;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.hh.csipsimple.utils.LogUtils;

public class DownLoadBitmapService  implements Runnable{
    private String url;
    private ImageDownLoadCallBack callBack;
    private Context context;

    public DownLoadBitmapService(Context context,String url, ImageDownLoadCallBack callBack) {
        this.url = url;
        this.callBack = callBack;
        this.context = context;
    }
    @Override
    public void run() {
        Bitmap bitmap = null;
        boolean isSuccess = false;
        try {
            LogUtils.d(Thread.currentThread().getName());
            // Passing SIZE_ORIGINAL for both dimensions keeps the source pixel size. get() blocks
            // until the load completes or fails.
            bitmap = Glide.with(context)
                    .load(url)
                    .asBitmap()
                    .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
        } catch (Exception e) {
            e.printStackTrace();
            // isSuccess is still false here, so an Exception reports failure and returns before
            // the null check below.
            if (!isSuccess) {
                callBack.onDownLoadFailed();
            } else {
                callBack.onDownLoadSuccess(bitmap);
            }
            return;
        } catch (Error e) {
            // An Error also reports failure first, then is rethrown so it still leaves run.
            if (!isSuccess) {
                callBack.onDownLoadFailed();
            } else {
                callBack.onDownLoadSuccess(bitmap);
            }
            throw e;
        }
        // Covers a load that returned without throwing but produced no bitmap.
        if (bitmap == null) {
            callBack.onDownLoadFailed();
        } else {
            callBack.onDownLoadSuccess(bitmap);
        }
    }
}
