package com.hh.csipsimple.view.tagBar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontally scrolling row of tabs, one HorizontalNavigationItemView per item. Subclasses fill
 * each tab in renderingItemView. Selecting a tab (a tap or setCurrentChannelItem with a new
 * index) redraws the tabs, scrolls the tab into view and tells every select listener.
 * With channel split on, tabs share the screen width equally, at most size tabs per screen.
 */
public abstract class HorizontalNavigationBar<T> extends HorizontalScrollView {

    public interface OnHorizontalNavigationSelectListener {
        void select(int position);
    }

    private static final int DEFAULT_SIZE = 5;

    private LinearLayout mContainer;
    private List<T> mItems = new ArrayList<>();
    private final List<OnHorizontalNavigationSelectListener> mListeners = new ArrayList<>();
    private int mCurrentIndex = -1;
    private boolean channelSplit;
    private int mSize = DEFAULT_SIZE;
    private int mColor = 0xFFE53935;

    public HorizontalNavigationBar(Context context) {
        this(context, null);
    }

    public HorizontalNavigationBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public abstract void renderingItemView(HorizontalNavigationItemView itemView, int position, int curTabIndex);

    public void setItems(List<T> items) {
        mItems = new ArrayList<>();
        if (items != null) {
            mItems.addAll(items);
        }
        if (mCurrentIndex >= mItems.size()) {
            mCurrentIndex = mItems.isEmpty() ? -1 : 0;
        }
        mContainer.removeAllViews();
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        for (int i = 0; i < mItems.size(); i++) {
            HorizontalNavigationItemView itemView = new HorizontalNavigationItemView(getContext());
            itemView.setCheckedColor(mColor);
            LinearLayout.LayoutParams lp;
            if (channelSplit) {
                lp = new LinearLayout.LayoutParams(screenWidth / Math.min(mItems.size(), mSize),
                        ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            }
            final int position = i;
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean changed = position != mCurrentIndex;
                    setCurrentChannelItem(position);
                    if (changed) {
                        for (OnHorizontalNavigationSelectListener listener : new ArrayList<>(mListeners)) {
                            listener.select(position);
                        }
                    }
                }
            });
            mContainer.addView(itemView, lp);
            renderingItemView(itemView, i, mCurrentIndex);
        }
    }

    public List<T> getmItems() {
        return mItems;
    }

    public T getItem(int position) {
        return mItems.get(position);
    }

    public HorizontalNavigationItemView getChannelItem(int position) {
        return (HorizontalNavigationItemView) mContainer.getChildAt(position);
    }

    public int getCurrentChannelItem() {
        return mCurrentIndex;
    }

    /**
     * Selects the tab at index without telling the listeners: they hear only a tab the user taps
     * (and only when it changes the selection), so linked bars can follow each other quietly.
     */
    public void setCurrentChannelItem(int index) {
        if (index < 0 || index >= mItems.size()) {
            return;
        }
        mCurrentIndex = index;
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            renderingItemView(getChannelItem(i), i, mCurrentIndex);
        }
        scrollToItem(index);
    }

    private void scrollToItem(final int index) {
        post(new Runnable() {
            @Override
            public void run() {
                View child = mContainer.getChildAt(index);
                if (child != null) {
                    smoothScrollTo(child.getLeft() - (getWidth() - child.getWidth()) / 2, 0);
                }
            }
        });
    }

    public void addOnHorizontalNavigationSelectListener(OnHorizontalNavigationSelectListener listener) {
        mListeners.add(listener);
    }

    public void setChannelSplit(boolean channelSplit) {
        this.channelSplit = channelSplit;
    }

    /**
     * Most tabs shown across the screen when channel split is on.
     */
    public void setSize(int size) {
        mSize = size > 0 ? size : DEFAULT_SIZE;
    }

    /**
     * Colour of the selected tab's title and underline.
     */
    public void setColor(int color) {
        mColor = color;
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            getChannelItem(i).setCheckedColor(color);
        }
    }
}
