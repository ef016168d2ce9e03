package com.hh.csipsimple.main.Smooth;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.BrandBean;
import com.hh.csipsimple.main.Adapter.HeaderGoodViewAdapter;
import com.hh.csipsimple.main.Adapter.HeaderbreadSertchAdapter;

import java.util.List;

public class HeaderBrandView extends AbsHeaderView<List<BrandBean.DataBean>, RecyclerView> {

    @BindView(R.id.item_brand_list)
    RecyclerView brandlist;
    private HeaderbreadSertchAdapter adapter;

    public HeaderbreadSertchAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(HeaderbreadSertchAdapter adapter) {
        this.adapter = adapter;
    }

    public HeaderBrandView(Activity context) {
        super(context);
    }

    @Override
    protected void getView(List<BrandBean.DataBean> brandBeans, RecyclerView mRecyclerView) {
        View view = mInflate.inflate(R.layout.item_brand_layout, mRecyclerView, false);
        ButterKnife.bind(this, view);
        brandlist.setLayoutManager(new StaggeredGridLayoutManager(4,StaggeredGridLayoutManager.VERTICAL));
        adapter=new HeaderbreadSertchAdapter(R.layout.item_brand,brandBeans);
        brandlist.setAdapter(adapter);
        HeaderGoodViewAdapter adapter = (HeaderGoodViewAdapter) mRecyclerView.getAdapter();
        adapter.addHeaderView(view);
    }
}
