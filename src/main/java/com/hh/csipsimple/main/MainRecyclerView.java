/*
 * A RecyclerView with a refresh header and a load-more footer, driven by method calls instead of
 * drag gestures. initWithContext must run first: it creates both views, adds the header and
 * measures the header content after layout. startReashView opens the header, marks a refresh as
 * running and scrolls to the top, and stopRefresh collapses it again. setLoadMoreEnable adds the
 * footer the first time it is called; when load-more is enabled, a footer click starts a load and
 * notifies the ISmoothListViewListener, and stopLoadMore ends that load. The flags mPullRefreshing
 * and mPullLoading record the running work, and each stop method acts only while its flag is set.
 */
package com.hh.csipsimple.main;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hh.csipsimple.R;
import com.hh.csipsimple.main.Smooth.SmoothListView.SmoothListView;
import com.hh.csipsimple.main.Smooth.SmoothListView.SmoothListViewFooter;
import com.hh.csipsimple.main.Smooth.SmoothListView.SmoothListViewHeader;
import com.hh.csipsimple.ui.base.WrapRecyclerView;

public class MainRecyclerView extends WrapRecyclerView {

    private final static int SCROLLBACK_HEADER  = 0;
    private final static int SCROLLBACK_FOOTER  = 1;
    /**
     * Largest footer bottom margin in pixels; a margin past it moves the footer to READY.
     */
    private final static int PULL_LOAD_MORE_DELTA = 50;
    private final static float OFFSET_RADIO = 1.8f;

    private boolean mEnablePullLoad;
    /**
     * Refresh starts enabled, while load-more stays off until setLoadMoreEnable turns it on.
     */
    private boolean mEnablePullRefresh = true;
    private boolean mPullRefreshing = false;
    private float mLastY = -1;
    private boolean mShouldScroll;
    private int mToPosition;

    private SmoothListViewHeader mHeaderView;
    private RelativeLayout mHeaderViewContent;
    private TextView mHeaderTimeView;
    /**
     * Measured content height of the header, taken on the first layout and zero before it. A
     * visible height above it counts as pulled far enough to refresh.
     */
    private int mHeaderViewHeight;

    private SmoothListViewFooter mFooterView;
    private RecyclerView.OnScrollListener mScrollListener;
    private SmoothListView.ISmoothListViewListener mListViewListener;

    private boolean mPullLoading;
    /**
     * Makes sure the footer is added only once, however often load-more is toggled.
     */
    private boolean mIsFooterReady = false;
    private int mScrollBack;

    public MainRecyclerView(Context context) {
        super(context);
        mContext = context;
    }

    public MainRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public MainRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }


    /**
     * Needs initWithContext to have run, because mHeaderViewContent is null until then.
     */
    public void setRefreshEnable(boolean enable) {

        mEnablePullRefresh = enable;

        if (!mEnablePullRefresh) {
            // INVISIBLE rather than GONE keeps the content's layout size.
            mHeaderViewContent.setVisibility(INVISIBLE);
        } else {
            mHeaderViewContent.setVisibility(VISIBLE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        if(ev.getAction() == MotionEvent.ACTION_DOWN) {
            mLastY = ev.getRawY();
        }

        return super.onInterceptTouchEvent(ev);
    }

    private Context mContext;

    public void stopRefresh() {
        // Clearing the flag before the reset lets resetHeaderHeight collapse the header instead of
        // holding it open.
        if (mPullRefreshing) {
            mPullRefreshing = false;
            resetHeaderHeight();
        }
    }

    private void resetFooterHeight() {

        int bottomMargin = mFooterView.getBottomMargin();
        if (bottomMargin > 0) {
            mScrollBack = SCROLLBACK_FOOTER;
            scrollToPosition(mAdapter.getItemCount()-1);
            mFooterView.setBottomMargin(PULL_LOAD_MORE_DELTA);
            invalidate();
        }
    }

    private void updateFooterHeight(float delta) {

        int height = mFooterView.getBottomMargin() + (int) delta;
        if (mEnablePullLoad && !mPullLoading) {
            if (height > PULL_LOAD_MORE_DELTA) {
                mFooterView.setState(SmoothListViewFooter.STATE_READY);
                mFooterView.setBottomMargin(PULL_LOAD_MORE_DELTA);
            } else {
                mFooterView.setState(SmoothListViewFooter.STATE_NORMAL);
                mFooterView.setBottomMargin(height);
            }
        }
    }

    private void resetHeaderHeight() {

        // With a 200-pixel content height: while refreshing, a 250-pixel header snaps to 200 so
        // the indicator stays fully shown. With no refresh running, any height up to 200 collapses
        // to 0, and a taller header is left unchanged. In every case the list then scrolls to
        // position 0.
        int height = mHeaderView.getVisiableHeight();
        if (height == 0) {
            mHeaderView.setVisiableHeight(0);
        }

        if (mPullRefreshing == false && height <= mHeaderViewHeight) {
            mHeaderView.setVisiableHeight(0);
        }

        if (mPullRefreshing == true && height > mHeaderViewHeight) {
            int finalHeight = mHeaderViewHeight;
            mHeaderView.setVisiableHeight(finalHeight);
        }

        mScrollBack = SCROLLBACK_HEADER;
        smoothMoveToPosition(0);

        invalidate();
    }

    public void startReashView() {
        // Opens the header by a fixed amount as if pulled. Because mPullRefreshing is still false
        // here, the header is first set to READY or NORMAL, and the REFRESHING state below then
        // replaces it.
        updateHeaderHeight(195.55556f);
        invokeOnScrolling();
        // The flag is set before the reset so the header is kept open rather than collapsed.
        mPullRefreshing = true;
        mHeaderView.setState(SmoothListViewHeader.STATE_REFRESHING);
        resetHeaderHeight();
    }

    private void updateHeaderHeight(float delta) {
        // The cast truncates, so -3.2 becomes 0 and 12.9 becomes 12.
        int height = (int) delta < 0 ? 0 : (int) delta;
        mHeaderView.setVisiableHeight(height);

        if (mEnablePullRefresh && !mPullRefreshing) {
            if (mHeaderView.getVisiableHeight() > mHeaderViewHeight) {
                mHeaderView.setState(SmoothListViewHeader.STATE_READY);
            } else {
                mHeaderView.setState(SmoothListViewHeader.STATE_NORMAL);
            }
        }
    }

    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
            mFooterView.setState(SmoothListViewFooter.STATE_NORMAL);
        }
    }

    private void invokeOnScrolling() {
        // Only listeners of the nested OnSmoothScrollListener type get this callback.
        if (mScrollListener instanceof OnSmoothScrollListener) {
            SmoothListView.OnSmoothScrollListener l = (SmoothListView.OnSmoothScrollListener) mScrollListener;
            l.onSmoothScrolling(this);
        }
    }

    public void setRefreshTime(String time) {
        mHeaderTimeView.setText(time);
    }

    public void setLoadMoreEnable(boolean enable) {
        // The footer is added only on the first call.
        if (!mIsFooterReady) {
            mIsFooterReady = true;
            addFooterView(mFooterView);
        }
        mEnablePullLoad = enable;
        if (!mEnablePullLoad) {
            // Removing the click listener means a hidden footer cannot start a load.
            mFooterView.hide();
            mFooterView.setOnClickListener(null);
        } else {
            // Enabling again clears any loading flag left set from an earlier load.
            mPullLoading = false;
            mFooterView.show();
            mFooterView.setState(SmoothListViewFooter.STATE_NORMAL);
            // a click on the footer loads more
            mFooterView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startLoadMore();
                }
            });
        }
    }

    private void startLoadMore() {
        // The flag and state are set before the callback, so a listener that calls stopLoadMore
        // inside onLoadMore still resets the footer.
        mPullLoading = true;
        mFooterView.setState(SmoothListViewFooter.STATE_LOADING);
        if (mListViewListener != null) {
            mListViewListener.onLoadMore();
        }
    }
    public void setFooterView(String net){
        // mFooterView is null until initWithContext has run.
        if(mFooterView!=null){
            mFooterView.setHintView(net);
        }
    }

    // set SmoothListViewListener to get refresh/loadMore event.
    public void setSmoothListViewListener(SmoothListView.ISmoothListViewListener l) {
        mListViewListener = l;
    }

    /**
     * Must be called before the refresh and load-more methods, since they all use the header and
     * footer created here.
     */
    public void initWithContext(Context context) {

        mHeaderView = new SmoothListViewHeader(context);
        mHeaderViewContent = (RelativeLayout) mHeaderView
                .findViewById(R.id.smoothlistview_header_content);

        mHeaderTimeView = (TextView) mHeaderView.findViewById(R.id.smoothlistview_header_time);
        addHeaderView(mHeaderView);

        mFooterView = new SmoothListViewFooter(context);

        // init header height
        mHeaderView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        // Taken after layout because the header content has no height before it is
                        // measured.
                        mHeaderViewHeight = mHeaderViewContent.getHeight();
                        // Removed after its first call, so later layouts do not change the stored
                        // height.
                        getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                });
    }



    /**
     * Picks a scroll method by where the target sits among the attached children. If positions 3
     * to 8 are on screen, a target of 0 uses smoothScrollToPosition. A target of 5 scrolls by the
     * top of child 2, which puts that item at the top edge. A target of 12 scrolls toward it and
     * records it in mToPosition and mShouldScroll.
     */
    public void smoothMoveToPosition(int toPosition) {
        int firstItem = getChildLayoutPosition(getChildAt(0));
        int lastItem = getChildLayoutPosition(getChildAt(getChildCount()-1));
        if (toPosition < firstItem) {
            smoothScrollToPosition(toPosition);
        } else if (toPosition <= lastItem) {
            int movePosition = toPosition - firstItem;
            if (movePosition >= 0 && movePosition < getChildCount()) {
                int top = getChildAt(movePosition).getTop();
                // Scrolling by the child's top aligns it with the top edge, while
                // smoothScrollToPosition only brings an item into view.
                smoothScrollBy(0, top);
            }
        } else {
            smoothScrollToPosition(toPosition);
            mToPosition = toPosition;
            mShouldScroll = true;
        }
    }

    /**
     * Scroll listener with an extra callback that invokeOnScrolling fires when the header is moved
     * by code.
     */
    public abstract static class OnSmoothScrollListener extends RecyclerView.OnScrollListener {
        public abstract void onSmoothScrolling(View view);
    }

}
