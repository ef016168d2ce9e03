package com.hh.csipsimple.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.view.CoustonProgressDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmaps of views, saving bitmaps as JPEG files and into the gallery, and compressing photos
 * before upload.
 */
public class BitmapUtil {

    /**
     * Measures and lays out a view that is not on screen at exactly width x height px, so it can
     * be drawn with createViewBitmap.
     */
    public static void layoutView(View view, int width, int height) {
        view.layout(0, 0, width, height);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        view.measure(widthSpec, heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * Draws a laid-out view into a new bitmap of its size.
     */
    public static Bitmap createViewBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Writes bitmap as dirPath + fileName + ".jpg" (dirPath ends with "/"), creating the folder.
     */
    public static void saveBitmapToSDCard(Bitmap bitmap, String dirPath, String fileName) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName + ".jpg");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the files under filePath (recursively); with deleteThisPath the folder itself too.
     */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        File file = new File(filePath);
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    deleteFolderFile(child.getAbsolutePath(), true);
                }
            }
        }
        if (deleteThisPath) {
            file.delete();
        }
    }

    /**
     * Saves bitmap as a JPEG in the "zst" folder of external storage and announces it to the
     * gallery. It may be called from a worker thread; on the main thread afterwards the
     * "saving" progress dialog is closed and the outcome is shown; a null bitmap (a picture that
     * could not be had) is shown as a failed save.
     */
    public static void saveImageToGallery(final Context context, Bitmap bitmap) {
        boolean saved = false;
        File appDir = new File(Environment.getExternalStorageDirectory(), "zst");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        File file = new File(appDir, System.currentTimeMillis() + ".jpg");
        if (bitmap != null) {
            try {
                FileOutputStream fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                saved = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        final boolean success = saved;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                CoustonProgressDialog.closeDialog();
                ToastHelper.showToast(success ? "图片已保存到相册" : "保存图片失败");
            }
        });
    }

    /**
     * Re-encodes a photo as JPEG, lowering the quality until it is at most maxKb kilobytes, into
     * a new temporary file (in the app's cache folder). Returns that file, or null if it cannot
     * be written.
     */
    public static File compressImage(File file, int maxKb) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        while (baos.size() / 1024 > maxKb && quality > 10) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        bitmap.recycle();
        try {
            File out = File.createTempFile("compress_", ".jpg");
            FileOutputStream fos = new FileOutputStream(out);
            baos.writeTo(fos);
            fos.flush();
            fos.close();
            return out;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
