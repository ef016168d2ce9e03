package com.hh.csipsimple.view.guide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A dimmed overlay over the whole activity that leaves a clear oval around a target view and
 * shows a hint view beside it. Built with GuideView.Builder; a tap anywhere reaches the click
 * listener (which usually hides it and shows the next guide).
 */
public class GuideView extends FrameLayout {

    /**
     * Where the hint sits relative to the target.
     */
    public static final int TOP = 10;
    public static final int BOTTOM = 20;
    public static final int LEFT_TOP = 30;
    public static final int RIGHT_TOP = 40;
    public static final int LEFT_BOTTOM = 50;
    public static final int RIGHT_BOTTOM = 60;

    private View mTargetView;
    private View mHintView;
    private int mDirection = TOP;
    private int mOvalPadding;
    private final Paint mClearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private boolean isShowing;

    private GuideView(Context context) {
        super(context);
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void show() {
        if (isShowing || mTargetView == null) {
            return;
        }
        isShowing = true;
        ViewGroup content = (ViewGroup) ((Activity) getContext()).findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (mTargetView.getWidth() == 0) {
            // The target has not been laid out yet; place the hint once it has.
            mTargetView.post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                    invalidate();
                }
            });
        }
    }

    public void hide() {
        isShowing = false;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    private void computeOval() {
        int[] target = new int[2];
        int[] self = new int[2];
        mTargetView.getLocationInWindow(target);
        getLocationInWindow(self);
        float left = target[0] - self[0];
        float top = target[1] - self[1];
        mOval.set(left - mOvalPadding, top - mOvalPadding,
                left + mTargetView.getWidth() + mOvalPadding, top + mTargetView.getHeight() + mOvalPadding);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mHintView == null || mTargetView == null) {
            return;
        }
        computeOval();
        int w = mHintView.getMeasuredWidth();
        int h = mHintView.getMeasuredHeight();
        float x;
        float y;
        switch (mDirection) {
            case BOTTOM:
                x = mOval.centerX() - w / 2f;
                y = mOval.bottom;
                break;
            case LEFT_TOP:
                x = mOval.right - w;
                y = mOval.top - h;
                break;
            case RIGHT_TOP:
                x = mOval.left;
                y = mOval.top - h;
                break;
            case LEFT_BOTTOM:
                x = mOval.right - w;
                y = mOval.bottom;
                break;
            case RIGHT_BOTTOM:
                x = mOval.left;
                y = mOval.bottom;
                break;
            case TOP:
            default:
                x = mOval.centerX() - w / 2f;
                y = mOval.top - h;
                break;
        }
        x = Math.max(0, Math.min(x, getWidth() - w));
        y = Math.max(0, Math.min(y, getHeight() - h));
        mHintView.layout((int) x, (int) y, (int) x + w, (int) y + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xCC000000);
        if (mTargetView != null) {
            computeOval();
            canvas.drawOval(mOval, mClearPaint);
        }
    }

    public static class Builder {
        private final GuideView guideView;

        public Builder(Context context) {
            guideView = new GuideView(context);
        }

        public Builder setTargetView(View target) {
            guideView.mTargetView = target;
            return this;
        }

        public Builder setHintView(View hint) {
            guideView.mHintView = hint;
            return this;
        }

        public Builder setHintViewDirection(int direction) {
            guideView.mDirection = direction;
            return this;
        }

        /**
         * Extra space, in pixels, between the target and the edge of the clear oval.
         */
        public Builder setTransparentOvalPadding(int padding) {
            guideView.mOvalPadding = padding;
            return this;
        }

        public Builder setOnClickListener(View.OnClickListener listener) {
            guideView.setOnClickListener(listener);
            return this;
        }

        public GuideView create() {
            if (guideView.mHintView != null) {
                guideView.addView(guideView.mHintView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            return guideView;
        }
    }
}
