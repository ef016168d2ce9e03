/*
 * A text view that always reports itself as focused, so focus-dependent TextView behaviour such as
 * marquee scrolling runs even when the view does not hold real input focus.
 */
package com.hh.csipsimple.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class MyQueeView extends AppCompatTextView {

    public MyQueeView(Context context) {
        super(context);
    }

    public MyQueeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyQueeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
