package com.hh.csipsimple.ui.base;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.hh.csipsimple.ui.base.adapter.WrapRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView that can show header and footer views around its adapter's rows. The adapter is
 * wrapped in a WrapRecyclerAdapter only once a header or footer exists, so a list without them
 * keeps the adapter it was given (getAdapter returns that adapter).
 */
public class WrapRecyclerView extends RecyclerView {

    /**
     * The adapter set on the RecyclerView: the caller's adapter, or its wrapper once headers or
     * footers were added.
     */
    protected RecyclerView.Adapter mAdapter;
    private RecyclerView.Adapter mInnerAdapter;
    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFooterViews = new ArrayList<>();

    public WrapRecyclerView(Context context) {
        super(context);
    }

    public WrapRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
        if (adapter == null || adapter instanceof WrapRecyclerAdapter
                || (mHeaderViews.isEmpty() && mFooterViews.isEmpty())) {
            mAdapter = adapter;
        } else {
            mAdapter = wrap(adapter);
        }
        super.setAdapter(mAdapter);
    }

    private WrapRecyclerAdapter wrap(RecyclerView.Adapter adapter) {
        WrapRecyclerAdapter wrapAdapter = new WrapRecyclerAdapter(adapter);
        for (View header : mHeaderViews) {
            wrapAdapter.addHeaderView(header);
        }
        for (View footer : mFooterViews) {
            wrapAdapter.addFooterView(footer);
        }
        return wrapAdapter;
    }

    /**
     * Switches to the wrapping adapter the first time a header or footer is added after the
     * adapter was set.
     */
    private void ensureWrapped() {
        if (mInnerAdapter != null && !(mAdapter instanceof WrapRecyclerAdapter)) {
            mAdapter = wrap(mInnerAdapter);
            super.setAdapter(mAdapter);
        }
    }

    public void addHeaderView(View view) {
        if (mHeaderViews.contains(view)) {
            return;
        }
        mHeaderViews.add(view);
        if (mAdapter instanceof WrapRecyclerAdapter) {
            ((WrapRecyclerAdapter) mAdapter).addHeaderView(view);
        } else {
            ensureWrapped();
        }
    }

    public void addFooterView(View view) {
        if (mFooterViews.contains(view)) {
            return;
        }
        mFooterViews.add(view);
        if (mAdapter instanceof WrapRecyclerAdapter) {
            ((WrapRecyclerAdapter) mAdapter).addFooterView(view);
        } else {
            ensureWrapped();
        }
    }

    public void removeHeaderView(View view) {
        mHeaderViews.remove(view);
        if (mAdapter instanceof WrapRecyclerAdapter) {
            ((WrapRecyclerAdapter) mAdapter).removeHeaderView(view);
        }
    }

    public void removeFooterView(View view) {
        mFooterViews.remove(view);
        if (mAdapter instanceof WrapRecyclerAdapter) {
            ((WrapRecyclerAdapter) mAdapter).removeFooterView(view);
        }
    }

    public int getHeaderViewsCount() {
        return mHeaderViews.size();
    }
}
