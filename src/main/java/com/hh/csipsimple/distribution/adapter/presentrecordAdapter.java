/*
 * Binds withdrawal records (EarnIncomeBean.DataBean) into rows of the shared item_expands layout.
 * Each row shows the title, the transaction date and the amount, and setData replaces the list.
 */
package com.hh.csipsimple.distribution.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.hh.csipsimple.R;
import com.hh.csipsimple.distribution.Bean.EarnIncomeBean;
import com.hh.csipsimple.main.Adapter.BaseListAdapter;
import com.hh.csipsimple.ui.base.adapter.ViewHolder;

import java.util.List;

/**
 * 提现记录Adapter
 */
public class presentrecordAdapter extends BaseListAdapter<EarnIncomeBean.DataBean> {

    private Context mContext;

    private boolean isClick = true;

    int findType = 0;
    public presentrecordAdapter(Context context) {
        super(context);
        this.mContext = context;
    }
    public void setType(int type){
        findType = type;
        notifyDataSetChanged();
    }

    public void setClickEnable(boolean isClick){
        this.isClick = isClick;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        ViewHolder holder;

        // Only a RelativeLayout carrying a holder tag is reused; otherwise a new row is inflated
        // and tagged.
        if (convertView != null && convertView instanceof RelativeLayout) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.item_expands, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        EarnIncomeBean.DataBean bean = getItem(position);

        holder.setText(R.id.name, bean.getTitle());
        holder.setText(R.id.time, bean.getTransDate());
        // The amount view is made visible on every bind, because this row layout is shared with
        // the team list, which does not use it.
        holder.setViewVisibility(R.id.presentrecord_money,View.VISIBLE);
        // The amount is the plain string form of transMoney, with no currency sign or money
        // formatting.
        holder.setText(R.id.presentrecord_money,""+bean.getTransMoney());
        
        return convertView;
    }

    public void setData(List<EarnIncomeBean.DataBean> list) {
        clearAll();
        addALL(list);
        notifyDataSetChanged();
    }
}
