/*
 * Displays banner images with Glide, choosing between a cross-faded drawable load and an animated
 * GIF load. displayImage looks for ".gif" in the path when it is a String and otherwise takes the
 * drawable branch. Both branches bind the request to the application context rather than the
 * passed one.
 */
package com.hh.csipsimple.utils.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {


    @Override
    public void displayImage(final Context context, final Object path, final ImageView imageView) {
        // Stays -1 when path is null or not a String, because the failed cast or call is swallowed
        // below; "x/a.gif" gives 3 and takes the GIF branch.
        int index = -1;
        try {
            index = ((String)path).indexOf(".gif");
        }catch (Exception e){

        }
        if(index == -1) {
            Glide.with(context.getApplicationContext())
                    .load(path)
                    .crossFade()
                    .into(new GlideDrawableImageViewTarget(imageView) {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                            // Only delegates, so this target behaves like a plain
                            // GlideDrawableImageViewTarget.
                            super.onResourceReady(resource, animation);
                        }
                    });
        }else{
            Glide.with(context.getApplicationContext())
                    .load(path)
                    .asGif()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(imageView);
        }
    }
}
