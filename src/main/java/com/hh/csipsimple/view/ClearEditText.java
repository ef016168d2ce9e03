package com.hh.csipsimple.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * EditText with a clear icon at its right end. The icon shows while the field has focus and
 * text; tapping it empties the field. onTextChange hears doClearText when the text becomes empty
 * and doViewText when it holds text.
 */
public class ClearEditText extends EditText {

    public interface onTextChange {
        void doClearText();

        void doViewText();
    }

    private Drawable mClearDrawable;
    private boolean hasFocus;
    private boolean clearEnable = true;
    private onTextChange mTextChange;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // A drawableRight from the layout is the clear icon; without one the platform icon is used.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        }
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(android.view.View v, boolean focus) {
                hasFocus = focus;
                setClearIconVisible(focus && length() > 0);
            }
        });
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (hasFocus) {
                    setClearIconVisible(s.length() > 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mTextChange != null) {
                    if (s.length() == 0) {
                        mTextChange.doClearText();
                    } else {
                        mTextChange.doViewText();
                    }
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            boolean touchIcon = event.getX() > (getWidth() - getTotalPaddingRight())
                    && event.getX() < (getWidth() - getPaddingRight());
            if (touchIcon) {
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible && clearEnable ? mClearDrawable : null;
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
    }

    /**
     * Turns the clear icon on or off for this field.
     */
    public void setClearEnable(boolean isEnable) {
        clearEnable = isEnable;
        setClearIconVisible(hasFocus && length() > 0);
    }

    public void setOnTextChange(onTextChange textChange) {
        mTextChange = textChange;
    }
}
