/*
 * Builds a banner header sized to the window width and attaches it to the top of a RecyclerView
 * whose adapter supports header views. The banner's height is fixed at construction from the
 * window width and an aspect ratio. getView later inflates the layout, binds the three views,
 * applies that height and hands the banner to the adapter. setTopBannerView and
 * setNetwork_notification act on views bound in getView, so they only work after it has run.
 */
package com.hh.csipsimple.main;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.csipsimple.R;
import com.hh.csipsimple.main.Adapter.HeaderGoodViewAdapter;
import com.hh.csipsimple.main.Adapter.IntegerAdapter;
import com.hh.csipsimple.main.Adapter.MultiGoodAdapter;
import com.hh.csipsimple.main.Smooth.AbsHeaderView;
import com.hh.csipsimple.main.util.DensityUtil;
import com.hh.csipsimple.view.TopBannerView;

import java.util.List;

public class HeaderNewRecyclerBannerView extends AbsHeaderView<List<String>, RecyclerView> {

    @BindView(R.id.top_banner_view)
    TopBannerView topBannerView;
    @BindView(R.id.rl_banner)
    RelativeLayout rlbanner;
    @BindView(R.id.network_notification)
    RelativeLayout network_notification;
    private Activity activity;
    /**
     * Pixel height given to the banner, set once in the constructor.
     */
    private int bannerHeight;

    public HeaderNewRecyclerBannerView(Activity context) {
        super(context);
        activity = context;
        // Multiplying before dividing keeps integer precision: a 1080 px wide window gives 1080 *
        // 250 / 710 = 380.
        bannerHeight = DensityUtil.getWindowWidth(activity) * 250 / 710;
    }

    public HeaderNewRecyclerBannerView(Activity context, int width, int height) {
        super(context);
        activity = context;
        // Same scaling with a caller-given ratio; width must not be zero, or the division throws.
        bannerHeight = DensityUtil.getWindowWidth(activity) * height / width;
    }

    @Override
    protected void getView(List<String> mData, RecyclerView recyclerView) {

        // attachToRoot is false, so the layout is not added to the RecyclerView; the banner goes
        // in as an adapter header instead.
        View bannerView = mInflate.inflate(R.layout.header_new_banner_layout, recyclerView, false);
        ButterKnife.bind(this, bannerView);

        ViewGroup.LayoutParams lp = rlbanner.getLayoutParams();
        lp.height = bannerHeight;
        rlbanner.setLayoutParams(lp);

        // A view that already has a parent cannot be added elsewhere, so the banner is detached
        // from the inflated layout first.
        if (rlbanner.getParent() != null) {
            ((ViewGroup) rlbanner.getParent()).removeView(rlbanner);
        }

        // Adapter types are checked in this order and the first match wins; for any other adapter
        // the banner is not attached.
        if (recyclerView.getAdapter() instanceof HeaderGoodViewAdapter) {
            ((HeaderGoodViewAdapter) recyclerView.getAdapter()).addHeaderView(rlbanner);
        } else if (recyclerView.getAdapter() instanceof IntegerAdapter) {
            ((IntegerAdapter) recyclerView.getAdapter()).addHeaderView(rlbanner);
        } else if (recyclerView.getAdapter() instanceof MultiGoodAdapter) {
            ((MultiGoodAdapter) recyclerView.getAdapter()).addHeaderView(rlbanner);
        } else if (recyclerView.getAdapter() instanceof BaseQuickAdapter) {
            ((BaseQuickAdapter) recyclerView.getAdapter()).addHeaderView(rlbanner);
        }
    }

    public void setTopBannerView(String mData) {
        // topBannerView is null until getView has bound it, so earlier calls do nothing.
        if (null != topBannerView) {
            topBannerView.init(activity, mData);
        }
    }

    public void setNetwork_notification(boolean network_notifications) {
        // There is no null check here, so this needs getView to have run first.
        if (network_notifications) {
            network_notification.setVisibility(View.VISIBLE);
        } else {
            network_notification.setVisibility(View.GONE);
        }
    }

    public TopBannerView getTopBannerView() {
        return topBannerView;
    }

    public int getBannerHeight() {
        return bannerHeight;
    }
}
