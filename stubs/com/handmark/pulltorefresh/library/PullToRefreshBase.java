/*
 * Stand-in for Android-PullToRefresh (com.handmark.pulltorefresh.library), which no registry
 * serves. A vertical layout of [start indicator, refreshable view, end indicator]: pulling down
 * at the top (mode PULL_FROM_START or BOTH) or up at the end (PULL_FROM_END or BOTH) past the
 * trigger height calls OnRefreshListener2.onPullDownToRefresh / onPullUpToRefresh and keeps the
 * indicator showing its refreshing label until onRefreshComplete(). The mode comes from the
 * "ptrMode" XML attribute when the layout sets one, otherwise PULL_FROM_START, as in the library.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED(0x0), PULL_FROM_START(0x1), PULL_FROM_END(0x2), BOTH(0x3);

        private final int mIntValue;

        Mode(int intValue) {
            mIntValue = intValue;
        }

        static Mode mapIntToValue(int modeInt) {
            for (Mode mode : values()) {
                if (mode.mIntValue == modeInt) {
                    return mode;
                }
            }
            return PULL_FROM_START;
        }

        boolean showHeaderLoadingLayout() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean showFooterLoadingLayout() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T mRefreshableView;
    private final LoadingLayout mHeaderLayout;
    private final LoadingLayout mFooterLayout;
    private final int mTriggerHeight;
    private final int mTouchSlop;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mOnRefreshListener2;
    private boolean mRefreshing;
    private float mDownY;
    private int mDragDirection;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTriggerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("ptrMode".equals(attrs.getAttributeName(i))) {
                    mMode = Mode.mapIntToValue(attrs.getAttributeIntValue(i, 0x1));
                }
            }
        }
        mHeaderLayout = new LoadingLayout(context, "下拉刷新", "松开刷新", "正在刷新...");
        mFooterLayout = new LoadingLayout(context, "上拉加载", "松开加载", "正在加载...");
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mHeaderLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addView(mRefreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        addView(mFooterLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final void setMode(Mode mode) {
        mMode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
    }

    public final ILoadingLayout getLoadingLayoutProxy() {
        return getLoadingLayoutProxy(true, true);
    }

    public final ILoadingLayout getLoadingLayoutProxy(final boolean includeStart, final boolean includeEnd) {
        return new ILoadingLayout() {
            @Override
            public void setLastUpdatedLabel(CharSequence label) {
                if (includeStart) mHeaderLayout.setLastUpdatedLabel(label);
                if (includeEnd) mFooterLayout.setLastUpdatedLabel(label);
            }

            @Override
            public void setPullLabel(CharSequence pullLabel) {
                if (includeStart) mHeaderLayout.setPullLabel(pullLabel);
                if (includeEnd) mFooterLayout.setPullLabel(pullLabel);
            }

            @Override
            public void setRefreshingLabel(CharSequence refreshingLabel) {
                if (includeStart) mHeaderLayout.setRefreshingLabel(refreshingLabel);
                if (includeEnd) mFooterLayout.setRefreshingLabel(refreshingLabel);
            }

            @Override
            public void setReleaseLabel(CharSequence releaseLabel) {
                if (includeStart) mHeaderLayout.setReleaseLabel(releaseLabel);
                if (includeEnd) mFooterLayout.setReleaseLabel(releaseLabel);
            }
        };
    }

    public final void onRefreshComplete() {
        mRefreshing = false;
        setIndicatorHeight(mHeaderLayout, 0);
        setIndicatorHeight(mFooterLayout, 0);
    }

    private void setIndicatorHeight(View indicator, int height) {
        ViewGroup.LayoutParams lp = indicator.getLayoutParams();
        lp.height = height;
        indicator.setLayoutParams(lp);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == 0 && !mRefreshing) {
                    float dy = ev.getY() - mDownY;
                    if (dy > mTouchSlop && mMode.showHeaderLoadingLayout() && !mRefreshableView.canScrollVertically(-1)) {
                        mDragDirection = 1;
                    } else if (dy < -mTouchSlop && mMode.showFooterLoadingLayout() && !mRefreshableView.canScrollVertically(1)) {
                        mDragDirection = -1;
                    }
                }
                break;
            default:
                break;
        }
        return mDragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == 0) {
                    return onInterceptTouchEvent(ev);
                }
                int pulled = (int) Math.max(0, (ev.getY() - mDownY) * mDragDirection / 2);
                LoadingLayout indicator = mDragDirection > 0 ? mHeaderLayout : mFooterLayout;
                indicator.showPull(pulled >= mTriggerHeight);
                setIndicatorHeight(indicator, pulled);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragDirection != 0) {
                    LoadingLayout pulledLayout = mDragDirection > 0 ? mHeaderLayout : mFooterLayout;
                    boolean start = mDragDirection > 0;
                    mDragDirection = 0;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP
                            && pulledLayout.getLayoutParams().height >= mTriggerHeight) {
                        mRefreshing = true;
                        pulledLayout.showRefreshing();
                        setIndicatorHeight(pulledLayout, mTriggerHeight);
                        if (mOnRefreshListener2 != null) {
                            if (start) {
                                mOnRefreshListener2.onPullDownToRefresh(this);
                            } else {
                                mOnRefreshListener2.onPullUpToRefresh(this);
                            }
                        }
                    } else {
                        setIndicatorHeight(pulledLayout, 0);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /** The indicator: a label for pull / release / refreshing, and a last-updated line under it. */
    static class LoadingLayout extends LinearLayout implements ILoadingLayout {
        private final TextView mLabel;
        private final TextView mSubLabel;
        private CharSequence mPullLabel;
        private CharSequence mReleaseLabel;
        private CharSequence mRefreshingLabel;

        LoadingLayout(Context context, CharSequence pull, CharSequence release, CharSequence refreshing) {
            super(context);
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            mPullLabel = pull;
            mReleaseLabel = release;
            mRefreshingLabel = refreshing;
            mLabel = new TextView(context);
            mLabel.setText(pull);
            mSubLabel = new TextView(context);
            mSubLabel.setVisibility(GONE);
            addView(mLabel);
            addView(mSubLabel);
        }

        void showPull(boolean reachedTrigger) {
            mLabel.setText(reachedTrigger ? mReleaseLabel : mPullLabel);
        }

        void showRefreshing() {
            mLabel.setText(mRefreshingLabel);
        }

        @Override
        public void setLastUpdatedLabel(CharSequence label) {
            mSubLabel.setText(label);
            mSubLabel.setVisibility(label == null ? GONE : VISIBLE);
        }

        @Override
        public void setPullLabel(CharSequence pullLabel) {
            mPullLabel = pullLabel;
        }

        @Override
        public void setRefreshingLabel(CharSequence refreshingLabel) {
            mRefreshingLabel = refreshingLabel;
        }

        @Override
        public void setReleaseLabel(CharSequence releaseLabel) {
            mReleaseLabel = releaseLabel;
        }
    }
}
