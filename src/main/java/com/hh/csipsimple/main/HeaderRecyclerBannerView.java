/*
 * Builds a banner header for a RecyclerView whose adapter is a BaseQuickAdapter. A constructor
 * fixes the banner height from the window width. getView inflates the header layout, binds its
 * views with ButterKnife, applies that height and hands the banner to the adapter as a header. The
 * other methods use the fields that this binding fills, so they depend on getView having run
 * first.
 */
package com.hh.csipsimple.main;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.csipsimple.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.csipsimple.main.Smooth.AbsHeaderView;
import com.hh.csipsimple.main.util.DensityUtil;
import com.hh.csipsimple.view.TopBannerView;

import java.util.List;

public class HeaderRecyclerBannerView extends AbsHeaderView<List<String>, RecyclerView> {
    @BindView(R.id.top_banner_view)
    TopBannerView topBannerView;
    @BindView(R.id.network_notification)
    RelativeLayout network_notification;
    private Activity activity;
    /**
     * Pixel height of the banner; set once by either constructor and applied in getView.
     */
    private int bannerHeight = 0;
    public HeaderRecyclerBannerView(Activity context) {
        super(context);
        this.activity = context;
        // Keeps a 750:289 shape against the full window width. For example, a 1080-pixel window
        // gives 1080*289/750 = 416 after integer division. Multiplying before dividing keeps the
        // ratio from truncating to zero.
        bannerHeight =  DensityUtil.getWindowWidth(context)*289/750;
    }
    @Override
    protected void getView(List<String> strs, RecyclerView view) {
        View convertView = mInflate.inflate(R.layout.header_banner_layout, view, false);
        // Inflating with attachToRoot false leaves the layout outside the RecyclerView, which
        // takes children only through its adapter; binding then fills both annotated fields.
        ButterKnife.bind(this, convertView);

        ViewGroup.LayoutParams params = topBannerView.getLayoutParams();
        params.height = bannerHeight;
        topBannerView.setLayoutParams(params);
        // The banner still belongs to the inflated layout, and a view that has a parent cannot be
        // added to another one.
        if(topBannerView.getParent()!=null){
            ((ViewGroup)topBannerView.getParent()).removeView(topBannerView);
        }
        // Any list adapter of BaseQuickAdapter kind takes the banner (the nearby page uses a
        // NearByAdapter, the goods pages a HeaderGoodViewAdapter).
        ((BaseQuickAdapter) view.getAdapter()).addHeaderView(topBannerView);
    }

    public HeaderRecyclerBannerView(Activity activity,int w,int h) {
        super(activity);
        this.activity=activity;
        // Same rule with a ratio from the caller: w=750 and h=300 on a 1080-pixel window give 432;
        // a w of zero throws ArithmeticException.
        bannerHeight =  DensityUtil.getWindowWidth(activity) * h / w;
    }
    public void setTopBannerView(String url){
        // Until getView has bound the views the field is null, and the url is dropped.
        if(topBannerView!=null){
            topBannerView.init(activity,url);
        }
    }

    public void setNetwork_notification(boolean isNetwork) {
        // No null check here, so a call before getView throws.
        if(isNetwork) {
            network_notification.setVisibility(View.VISIBLE);
        }else {
            network_notification.setVisibility(View.GONE);
        }
    }

    public TopBannerView getTopBannerView(){
        return topBannerView;
    }
    public int getBannerHeight(){
        return bannerHeight;
    }
}
