/*
 * Stand-in for FlycoTabLayout 2.x (com.flyco.tablayout), which no registry serves: a row of
 * tabs titled from a ViewPager's page titles, with an underline under the current page; a click
 * turns the pager, and each tab carries a MsgView badge for unread counts.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;

public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private static final int TEXT_SELECT_COLOR = Color.parseColor("#ffffff");
    private static final int TEXT_UNSELECT_COLOR = Color.parseColor("#AAffffff");

    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint();
    private final float mDensity;
    private ViewPager mViewPager;
    private int mCurrentTab;
    private OnTabSelectListener mListener;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndicatorPaint.setColor(TEXT_SELECT_COLOR);
    }

    public void setViewPager(ViewPager vp) {
        mViewPager = vp;
        mViewPager.removeOnPageChangeListener(this);
        mViewPager.addOnPageChangeListener(this);
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = vp.getAdapter();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            addTab(i, title == null ? "" : title.toString());
        }
        mCurrentTab = vp.getCurrentItem();
        updateTabSelection();
    }

    private void addTab(final int position, String title) {
        Context context = getContext();
        LinearLayout tab = new LinearLayout(context);
        tab.setGravity(Gravity.CENTER);
        int padding = (int) (20 * mDensity);
        tab.setPadding(padding, 0, padding, 0);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(14);
        tab.addView(titleView);
        MsgView msgView = new MsgView(context);
        msgView.setVisibility(GONE);
        tab.addView(msgView);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewPager.getCurrentItem() != position) {
                    mViewPager.setCurrentItem(position);
                    if (mListener != null) {
                        mListener.onTabSelect(position);
                    }
                } else if (mListener != null) {
                    mListener.onTabReselect(position);
                }
            }
        });
        mTabsContainer.addView(tab, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void updateTabSelection() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            getTitleView(i).setTextColor(i == mCurrentTab ? TEXT_SELECT_COLOR : TEXT_UNSELECT_COLOR);
        }
        invalidate();
    }

    public TextView getTitleView(int tab) {
        return (TextView) ((ViewGroup) mTabsContainer.getChildAt(tab)).getChildAt(0);
    }

    private MsgView getMsgView(int position) {
        return (MsgView) ((ViewGroup) mTabsContainer.getChildAt(position)).getChildAt(1);
    }

    /** Shows the badge of a tab: a count, "99+" above 99, or a bare dot for num <= 0. */
    public void showMsg(int position, int num) {
        if (position >= mTabsContainer.getChildCount()) {
            return;
        }
        MsgView msgView = getMsgView(position);
        msgView.setText(num <= 0 ? "" : num > 99 ? "99+" : String.valueOf(num));
        msgView.setVisibility(VISIBLE);
    }

    public void hideMsg(int position) {
        if (position >= mTabsContainer.getChildCount()) {
            return;
        }
        getMsgView(position).setVisibility(GONE);
    }

    /** Moves a tab's badge right of the title by leftPadding dp and up by bottomPadding dp. */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        if (position >= mTabsContainer.getChildCount()) {
            return;
        }
        MsgView msgView = getMsgView(position);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) msgView.getLayoutParams();
        lp.leftMargin = (int) (leftPadding * mDensity);
        lp.bottomMargin = (int) (bottomPadding * mDensity);
        msgView.setLayoutParams(lp);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        if (tab != null) {
            float height = 2 * mDensity;
            canvas.drawRect(tab.getLeft(), getHeight() - height, tab.getRight(), getHeight(), mIndicatorPaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentTab = position;
        updateTabSelection();
        View tab = mTabsContainer.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
