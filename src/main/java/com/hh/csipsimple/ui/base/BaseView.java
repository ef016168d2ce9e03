package com.hh.csipsimple.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Base of the small composite views: each constructor calls init, where a subclass inflates its
 * layout into mView and adds it to this vertical container.
 */
public class BaseView extends LinearLayout {

    protected View mView;

    public BaseView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        init();
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        init();
    }

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        init();
    }

    protected void init() {
    }
}
