/*
 * Builds a header for a RecyclerView whose adapter is a BaseQuickAdapter. It inflates a brand
 * block, lays the brand list out as a four-column vertical staggered grid backed by its own
 * HeaderMutibreadAdapter, and attaches the block as a header of the outer list. The inner adapter
 * is only created in getView, so getAdapter returns null until getView has run.
 */
package com.hh.csipsimple.main.Smooth;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.BannerAndBrandBean;
import com.hh.csipsimple.main.Adapter.HeaderMutibreadAdapter;

import java.util.List;

public class HeaderMultiBrandView extends AbsHeaderView<List<BannerAndBrandBean.BrandListBean>, RecyclerView> {
    /**
     * Bound by ButterKnife from the header inflated in getView; it is null until then.
     */
    @BindView(R.id.item_brand_list)
    RecyclerView brandlist;
    private HeaderMutibreadAdapter adapter;

    public HeaderMutibreadAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(HeaderMutibreadAdapter adapter) {
        this.adapter = adapter;
    }

    public HeaderMultiBrandView(Activity activity) {
        super(activity);
    }

    @Override
    protected void getView(List<BannerAndBrandBean.BrandListBean> data, RecyclerView rv) {
        // attachToRoot is false, so the view gets its parent from addHeaderView rather than from
        // inflate.
        View headerView = mInflate.inflate(R.layout.item_brand_layout, rv, false);
        ButterKnife.bind(this, headerView);

        // Four spans per row, so eight brands of equal height fill two rows of four.
        brandlist.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        // Each call replaces the stored adapter, so getAdapter returns the one from the latest
        // getView.
        adapter = new HeaderMutibreadAdapter(R.layout.item_brand, data);
        brandlist.setAdapter(adapter);
        ((BaseQuickAdapter) rv.getAdapter()).addHeaderView(headerView);
    }
}
