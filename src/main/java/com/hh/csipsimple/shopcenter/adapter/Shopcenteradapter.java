/*
 * Binds each nearby-store record to a list row showing logo, name, address, distance and phone,
 * and wires two taps on each row. Tapping the distance opens ShowLocationActivity at the store's
 * coordinates, and tapping the phone area asks for call permission through dataFromService. That
 * request uses the activity given through setActivity, so it must be set before rows are tapped.
 */
package com.hh.csipsimple.shopcenter.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gd.location.ShowLocationActivity;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.ShopCenterListBean;
import com.hh.csipsimple.dataFromService;
import com.hh.csipsimple.ui.base.adapter.ViewHolder;

import java.util.List;

public class Shopcenteradapter
        extends BaseQuickAdapter<ShopCenterListBean.NearbyStoresBean, ViewHolder> {

    /**
     * Set by the hosting screen and used only by the phone-area tap.
     */
    private Activity activity;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Shopcenteradapter(int layoutResId, @Nullable List<ShopCenterListBean.NearbyStoresBean> data) {
        super(layoutResId, data);
    }

    public Shopcenteradapter(@Nullable List<ShopCenterListBean.NearbyStoresBean> data) {
        super(data);
    }

    public Shopcenteradapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(ViewHolder helper, final ShopCenterListBean.NearbyStoresBean item) {
        // A null or empty logo URL falls back to the bundled default image instead of loading from
        // a URL.
        if (item.getStoreLogo() == null || item.getStoreLogo().isEmpty())
            helper.setImageResource(R.id.store_logo, R.mipmap.shop_list_default);
        else
            helper.setImageByUrl(mContext, R.id.store_logo, item.getStoreLogo());
        helper.setText(R.id.store_name, item.getStoreName());
        helper.setText(R.id.store_sale_count, item.getAddress());
        // Example: a distance of 1.5 shows as 1.5km; the value is appended as it is, with no
        // rounding here.
        helper.setText(R.id.store_distance, item.getDistance() + "km");
        // Listeners are set on every bind because rows are reused. Each one captures this row's
        // item, so a tap acts on the store currently shown.
        helper.getView(R.id.store_distance).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ShowLocationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", "去这里");
                bundle.putDouble("latitude", item.getLatitude());
                bundle.putDouble("longitude", item.getLongitude());
                bundle.putInt("coord", 1);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        helper.setText(R.id.store_zk_content, item.getTel());
        helper.getView(R.id.store_activity_zk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same phone number shown in this row; the final argument 0 is passed
                // unchanged.
                dataFromService.getInstance(activity).getCallPermission(activity, item.getTel(), 0);
            }
        });
    }


}
