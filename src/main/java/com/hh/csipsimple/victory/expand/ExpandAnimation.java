package com.hh.csipsimple.victory.expand;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Slides a bottom pane in or out by animating its bottom margin. A pane that is hidden (not
 * visible) slides in from minus its height to 0; a visible one slides out to minus its height
 * and is hidden at the end.
 */
public class ExpandAnimation extends Animation {

    private final View mAnimatedView;
    private final ViewGroup.MarginLayoutParams mViewLayoutParams;
    private final int mMarginStart;
    private final int mMarginEnd;
    private final boolean mIsVisibleAfter;
    private boolean mWasEndedAlready = false;

    public ExpandAnimation(View view, int duration) {
        setDuration(duration);
        mAnimatedView = view;
        mViewLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        mIsVisibleAfter = view.getVisibility() != View.VISIBLE;
        mMarginStart = mViewLayoutParams.bottomMargin;
        mMarginEnd = mIsVisibleAfter ? 0 : -view.getHeight();
        view.setVisibility(View.VISIBLE);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        if (interpolatedTime < 1.0f) {
            mViewLayoutParams.bottomMargin = mMarginStart + (int) ((mMarginEnd - mMarginStart) * interpolatedTime);
            mAnimatedView.requestLayout();
        } else if (!mWasEndedAlready) {
            mViewLayoutParams.bottomMargin = mMarginEnd;
            mAnimatedView.requestLayout();
            if (!mIsVisibleAfter) {
                mAnimatedView.setVisibility(View.GONE);
            }
            mWasEndedAlready = true;
        }
    }
}
