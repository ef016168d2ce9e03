/*
 * Stand-in for rclayout (com.gcssloop.widget), which no registry serves: an ImageView; the
 * library's round-corner clipping is off unless set by attributes, which the app's layouts do
 * not carry.
 */
package com.gcssloop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RCImageView extends ImageView {

    public RCImageView(Context context) {
        super(context);
    }

    public RCImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
