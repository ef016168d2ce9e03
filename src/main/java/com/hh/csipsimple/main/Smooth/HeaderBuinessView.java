/*
 * Adds a store header above a RecyclerView's items that shows the store name, and reports the
 * store's URL to a listener when the current-shop area is tapped. getView inflates and binds the
 * header and keeps the bean. updateStoreView and setViewEnable act only after that has happened.
 */
package com.hh.csipsimple.main.Smooth;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.csipsimple.R;
import com.hh.csipsimple.db.StoreDetailBean;
import com.hh.csipsimple.main.Adapter.HeaderGoodViewAdapter;

public class HeaderBuinessView extends AbsHeaderView<StoreDetailBean, RecyclerView> {
    @BindView(R.id.m_left)
    ImageView mLeft;
    @BindView(R.id.m_name)
    TextView mName;
    @BindView(R.id.current_shop_view)
    RelativeLayout currentShopView;
    View storeView ;
    Context mContext;
    /**
     * Latest bean shown; the click handler reads it at tap time, so updateStoreView changes which
     * URL is reported.
     */
    private StoreDetailBean thisbean;
    public HeaderBuinessView(Activity activity) {
        super(activity);
        this.mContext = activity;
    }

    @Override
    protected void getView(StoreDetailBean bean, RecyclerView listView) {
        thisbean = bean;

        storeView = mInflate.inflate(R.layout.item_header_buiness, listView, false);
        ButterKnife.bind(this, storeView);
        doWithTheView(bean);
        // The RecyclerView must already carry a HeaderGoodViewAdapter, or this cast fails.
        HeaderGoodViewAdapter adapter = (HeaderGoodViewAdapter) listView.getAdapter();
        adapter.addHeaderView(storeView);

        currentShopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if (mListen != null) mListen.onItemClick(thisbean.getStoreUrl());
            }
        });
    }

    public interface onItemClickListen {
        void onItemClick(String url);
    }

    onItemClickListen mListen;

    public void setOnItemClickListen(onItemClickListen _listen) {
        this.mListen = _listen;
    }

    public void doWithTheView(StoreDetailBean bean) {
        mName.setText(bean.getStoreName());
    }

    public void updateStoreView(StoreDetailBean bean){
        // storeView is set only in getView, so before that the update is dropped and the bean is
        // not kept.
        if (storeView ==null) return;
        thisbean =bean;
        doWithTheView(bean);
    }

    public void setViewEnable(boolean enable){
        // currentShopView stays null until binding, so calls before getView have no effect.
        if (currentShopView ==null) return;
        if (enable){
            currentShopView.setVisibility(View.VISIBLE);
        }else{
            currentShopView.setVisibility(View.GONE);
        }
    }
}
