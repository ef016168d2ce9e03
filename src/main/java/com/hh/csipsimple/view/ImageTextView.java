package com.hh.csipsimple.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Round text avatar: the contact's first character in white on a coloured circle. The colour
 * comes from the name, so the same name always gets the same colour.
 */
public class ImageTextView extends TextView {

    private static final int[] COLORS = {0xFFE53935, 0xFF1E88E5, 0xFF43A047, 0xFFFB8C00, 0xFF8E24AA, 0xFF00ACC1};

    public ImageTextView(Context context) {
        this(context, null);
    }

    public ImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setIconText(context, "");
    }

    /**
     * Paints the circle in the colour picked for name.
     */
    public void setIconText(Context context, String name) {
        int index = name == null ? 0 : Math.abs(name.hashCode() % COLORS.length);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(COLORS[index]);
        setBackground(circle);
    }
}
