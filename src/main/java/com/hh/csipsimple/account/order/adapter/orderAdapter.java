/*
 * Binds OrderBean rows in a multi-type recycler list. A row always shows the reporting time and
 * order number; when the state is not 0 it also shows the name, the shop name and a platform icon
 * chosen from the platform field.
 */
package com.hh.csipsimple.account.order.adapter;

import android.content.Context;

import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.OrderBean;
import com.hh.csipsimple.ui.base.adapter.CommonRecyclerAdapter;
import com.hh.csipsimple.ui.base.adapter.MultiTypeSupport;
import com.hh.csipsimple.ui.base.adapter.ViewHolder;

import java.util.List;

public class orderAdapter extends CommonRecyclerAdapter<OrderBean> {

    /**
     * Only the value 2 selects the second icon in convert. Every other value, including the
     * default 1, selects the other icon.
     */
    private int platform = 1;//1为淘宝，2为京东

    public orderAdapter(Context context, List<OrderBean> data, MultiTypeSupport<OrderBean> multiTypeSupport) {
        super(context, data, multiTypeSupport);
    }


    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    @Override
    public void convert(ViewHolder holder, OrderBean orderlistItem) {
        //判断是哪种订单
        if (orderlistItem.getState() == 0) {
            holder.setText(R.id.order_time, orderlistItem.getReportingTimeStr())
                    .setText(R.id.order_num, orderlistItem.getOrderNum());
        } else {
            holder.setText(R.id.order_time, orderlistItem.getReportingTimeStr())
                    .setText(R.id.order_num, orderlistItem.getOrderNum())
                    .setText(R.id.order_name, orderlistItem.getName())
                    .setText(R.id.order_shopName, orderlistItem.getShopName())
                    .setImageResource(R.id.order_type, getPlatform() == 2 ? R.mipmap.jingdong_icon : R.mipmap.goods_taobao);
        }
    }

    @Override
    public void setData(List<OrderBean> _list) {
        super.setData(_list);
    }
}
