/*
 * Stand-in for Banner (com.youth.banner.loader), which no registry serves: how a banner page
 * gets its image; subclasses load the path into the ImageView.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

public abstract class ImageLoader implements Serializable {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
