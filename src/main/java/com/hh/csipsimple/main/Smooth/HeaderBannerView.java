/*
 * Builds a banner header for a ListView whose height scales with the window width, and exposes
 * hooks that load the banner and toggle a network notice bar.
 */
package com.hh.csipsimple.main.Smooth;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.csipsimple.R;
import com.hh.csipsimple.main.util.DensityUtil;
import com.hh.csipsimple.view.TopBannerView;

import java.util.List;

public class HeaderBannerView extends AbsHeaderView<List<String>, ListView> {

    @BindView(R.id.top_banner_view)
    TopBannerView topBannerView;
    private Activity activity;

    /**
     * Pixel height given to the banner in getView; it is fixed at construction from the window
     * width.
     */
    private int bannerHeight;


    @BindView(R.id.network_notification)
    RelativeLayout network_notification;

    public HeaderBannerView(Activity context) {
        super(context);
        this.activity = context;
        // Default aspect of 289 over 750: a 1080-pixel-wide window gives 1080*289/750 = 416 after
        // integer division.
        bannerHeight = DensityUtil.getWindowWidth(context)*289/750;
    }

    public HeaderBannerView(Activity activity, int widthImg, int heightImg) {
        super(activity);
        this.activity = activity;
        // Multiplies before dividing to keep precision, and widthImg must not be zero; width 1080
        // with a 750 by 300 image gives 432.
        bannerHeight = DensityUtil.getWindowWidth(activity) * heightImg / widthImg;
    }

    @Override
    protected void getView(List<String> list, ListView listView) {
        View inflate = mInflate.inflate(R.layout.header_banner_layout, listView, false);
        // Binding must come before the layout-params change, since topBannerView is null until
        // then.
        ButterKnife.bind(this, inflate);
        ViewGroup.LayoutParams layoutParams = topBannerView.getLayoutParams();
        layoutParams.height = bannerHeight;
        topBannerView.setLayoutParams(layoutParams);
        listView.addHeaderView(inflate);
    }

    public void setTopBannerView(String id) {
        if (topBannerView!=null){
            // Does nothing before getView has bound the banner.
            topBannerView.init(activity, id);
        }
    }

    public void setNetwork_notification(boolean bean){
        // Unlike setTopBannerView there is no null check here, so getView must have run first.
        if (bean){
            network_notification.setVisibility(View.VISIBLE);
        }else{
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
