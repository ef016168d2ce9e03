/*
 * Binds each alternative receiving store to a row showing its logo, name, address and distance in
 * kilometres. It wires the row's phone icon to pass that store's phone number to
 * getCallPermission. The click relies on the activity field, so setActivity must be called before
 * any phone icon is tapped.
 */
package com.hh.csipsimple.charge.activity.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.GetRewordAddressBean;
import com.hh.csipsimple.dataFromService;
import com.hh.csipsimple.ui.base.adapter.ViewHolder;

import java.util.List;

public class GetrewordAddressadapter extends BaseQuickAdapter<GetRewordAddressBean.MoreReceiveStoresBean, ViewHolder> {
    /**
     * This field serves both as the context for dataFromService and as the activity handed to the
     * permission call. It stays null until setActivity runs.
     */
    private Activity activity;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public GetrewordAddressadapter(int layoutResId, @Nullable List<GetRewordAddressBean.MoreReceiveStoresBean> data) {
        super(layoutResId, data);
    }

    public GetrewordAddressadapter(@Nullable List<GetRewordAddressBean.MoreReceiveStoresBean> data) {
        super(data);
    }

    public GetrewordAddressadapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(ViewHolder helper, final GetRewordAddressBean.MoreReceiveStoresBean item) {
        helper.setImageByUrl(mContext, R.id.item_getreword_address_icon, item.getStoreLogo());
        helper.setText(R.id.item_getreword_address_name, item.getStoreName());
        helper.setText(R.id.item_getreword_address, item.getAddress());
        // The distance is shown exactly as received, with "km" appended and no rounding, so a
        // value of 1.5 displays as 1.5km.
        helper.setText(R.id.item_getreword_address_far, item.getDistance() + "km");
        helper.getView(R.id.item_getreword_address_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because item is final, the listener captures the store bound at this moment. A
                // recycled row gets a fresh listener on its next bind.
                dataFromService.getInstance(activity).getCallPermission(activity, item.getTel(), 0);


            }
        });
    }
}
