/*
 * Places a FilterView header into a SmoothListView and passes title changes through to it. getView
 * must run first, because it binds fakeFilterView and every setter here uses that field without a
 * null check.
 */
package com.hh.csipsimple.main.Smooth;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.csipsimple.R;
import com.hh.csipsimple.main.Smooth.SmoothListView.SmoothListView;

public class HeaderFilterView extends AbsHeaderView<Object, SmoothListView> {
    Context mContext;
    @BindView(R.id.fake_filterView)
    FilterView fakeFilterView;

    public HeaderFilterView(Activity context) {
        super(context);
        this.mContext = context;
    }


    @Override
    protected void getView(Object msg, SmoothListView listView) {
        // The Object argument is ignored; only the list is used.
        View inflate = mInflate.inflate(R.layout.header_filter_layout, listView, false);
        ButterKnife.bind(this, inflate);
        listView.addHeaderView(inflate);
    }


    /**
     * Returns null until getView has bound the header.
     */
    public FilterView getFilterView() {
        return fakeFilterView;
    }

    public void setTvCategoryTitle(String tvCategoryTitle) {
        fakeFilterView.setTvCategoryTitle(tvCategoryTitle);
    }

    public void setTvSortTitle(String tvSortTitle) {
        fakeFilterView.setTvSortTitle(tvSortTitle);
    }

    public void setTvFilterTitle(String tvFilterTitle) {
        fakeFilterView.setTvFilterTitle(tvFilterTitle);
    }
}
