/*
 * Stand-in for cropview (com.oginotihiro.cropview), which no registry serves: shows the image
 * of(uri) names, filling the view, and getOutput() returns the crop: the centered square
 * (asSquare) or the whole image.
 */
package com.oginotihiro.cropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class CropView extends ImageView {

    private static final int MAX_SIDE = 2048;

    private Uri mSource;
    private boolean mSquare;
    private Bitmap mBitmap;

    public CropView(Context context) {
        this(context, null);
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public CropView of(Uri source) {
        mSource = source;
        return this;
    }

    public CropView asSquare() {
        mSquare = true;
        return this;
    }

    /** Loads the source image, scaled down by powers of two to at most MAX_SIDE a side. */
    public void initialize(Context context) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(context, options);
        int sample = 1;
        while (options.outWidth / sample > MAX_SIDE || options.outHeight / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        mBitmap = decode(context, options);
        setImageBitmap(mBitmap);
    }

    private Bitmap decode(Context context, BitmapFactory.Options options) {
        try (InputStream in = context.getContentResolver().openInputStream(mSource)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public Bitmap getOutput() {
        if (mBitmap == null) {
            return null;
        }
        if (!mSquare) {
            return mBitmap;
        }
        int side = Math.min(mBitmap.getWidth(), mBitmap.getHeight());
        return Bitmap.createBitmap(mBitmap, (mBitmap.getWidth() - side) / 2, (mBitmap.getHeight() - side) / 2, side, side);
    }
}
