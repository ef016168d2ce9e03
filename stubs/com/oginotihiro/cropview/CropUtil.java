/*
 * Stand-in for cropview (com.oginotihiro.cropview), which no registry serves: writes the
 * cropped bitmap as a JPEG to the given uri.
 */
package com.oginotihiro.cropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.IOException;
import java.io.OutputStream;

public class CropUtil {

    public static boolean saveOutput(Context context, Uri saveUri, Bitmap croppedImage, int quality) {
        try (OutputStream out = context.getContentResolver().openOutputStream(saveUri)) {
            return croppedImage.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            return false;
        }
    }
}
