package com.hh.csipsimple.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch drawn as a rounded track with a round knob. A tap flips it and then tells the
 * listener toggleToOn or toggleToOff; setOpened changes it without telling the listener.
 */
public class SwitchView extends View {

    public interface OnStateChangedListener {
        void toggleToOn(View view);

        void toggleToOff(View view);
    }

    private static final int COLOR_ON = 0xFFE53935;
    private static final int COLOR_OFF = 0xFFDDDDDD;

    private boolean isOpened;
    private OnStateChangedListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isOpened = !isOpened;
                invalidate();
                if (mListener != null) {
                    if (isOpened) {
                        mListener.toggleToOn(SwitchView.this);
                    } else {
                        mListener.toggleToOff(SwitchView.this);
                    }
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = resolveSize((int) (44 * density), widthMeasureSpec);
        int height = resolveSize((int) (24 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float radius = h / 2f;
        mPaint.setColor(isOpened ? COLOR_ON : COLOR_OFF);
        mRect.set(0, 0, w, h);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        float knobRadius = radius - h * 0.08f;
        float cx = isOpened ? w - radius : radius;
        mPaint.setColor(0xFFFFFFFF);
        canvas.drawCircle(cx, radius, knobRadius, mPaint);
    }

    public boolean isOpened() {
        return isOpened;
    }

    public void setOpened(boolean opened) {
        isOpened = opened;
        invalidate();
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        mListener = listener;
    }
}
