package com.hh.csipsimple.main.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.hh.csipsimple.CsipApp;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.GpsLocation;
import com.hh.csipsimple.db.StoreDetailBean;
import com.hh.csipsimple.shop.ShopUtils;
import com.hh.csipsimple.ui.base.adapter.ViewHolder;
import com.hh.csipsimple.utils.GpsUtil;

import java.util.List;

/**
 * Rows of the nearby-stores list. A list made of one no-data bean (ModelUtil.getNoDataEntity)
 * shows the empty-state row at that bean's height instead. Tapping a store opens its page.
 */
public class TravelingAdapter extends BaseListAdapter<StoreDetailBean> {

    public TravelingAdapter(Context context, List<StoreDetailBean> list) {
        super(context, list);
    }

    /**
     * Replaces all rows with the given list and redraws.
     */
    public void setData(List<StoreDetailBean> list) {
        clearAll();
        addALL(list);
        notifyDataSetChanged();
    }

    private boolean isNoDataRow(StoreDetailBean item) {
        return getCount() == 1 && item.isNoData();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return isNoDataRow(getItem(position)) ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final StoreDetailBean item = getItem(position);
        if (isNoDataRow(item)) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_no_data_layout, parent, false);
            }
            convertView.setLayoutParams(new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, item.getHeight()));
            return convertView;
        }
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_shop_info, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        StoreItem.setStoreItem(mContext, holder, item);
        holder.setOnIntemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GpsLocation location = GpsUtil.gaoDeToBaidu(CsipApp.longitude, CsipApp.latitude);
                ShopUtils.toStoreDetails(mContext, item.getStoreUrl(), location);
            }
        });
        return convertView;
    }
}
