/*
 * Stand-in for MarqueeView (com.dalong.marqueeview), which no registry serves: one line of text
 * that scrolls sideways, endlessly, once startScroll() is called.
 */
package com.dalong.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeView extends TextView {

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        setHorizontallyScrolling(true);
    }

    public void setText(String text) {
        super.setText(text);
    }

    public void startScroll() {
        setSelected(true);
    }
}
