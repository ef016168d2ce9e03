package com.hh.csipsimple.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Container drawn like a paper coupon: the left and right edges have a row of semicircular
 * notches cut out, showing what lies behind.
 */
public class CouponView extends LinearLayout {

    private final Paint mClearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mGap;

    public CouponView(Context context) {
        this(context, null);
    }

    public CouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mRadius = 5 * density;
        mGap = 6 * density;
        mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = (int) ((getHeight() - mGap) / (2 * mRadius + mGap));
        if (count <= 0) {
            return;
        }
        // Spreads the leftover height evenly above and below the notches.
        float remain = getHeight() - count * (2 * mRadius + mGap) - mGap;
        float y = mGap + remain / 2 + mRadius;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(0, y, mRadius, mClearPaint);
            canvas.drawCircle(getWidth(), y, mRadius, mClearPaint);
            y += 2 * mRadius + mGap;
        }
    }
}
