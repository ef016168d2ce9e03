/*
 * Binds earnings records (EarnIncomeBean.DataBean) into rows of the item_earning layout. The order
 * type drives most of the row: which detail lines are flagged, the labels for store and time, the
 * default type icon and how the state code becomes status text. A topType value may then replace
 * the icon. setType stores a find type that decides whether the settlement time may appear, and
 * triggers a redraw. setData replaces the list.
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
import com.hh.csipsimple.utils.DateUtil;
import com.hh.csipsimple.utils.ToolUtils;

import java.text.NumberFormat;
import java.util.List;

/**
 * 收益Adapter
 */
public class earnAdapter extends BaseListAdapter<EarnIncomeBean.DataBean> {

    private Context mContext;

    private boolean isClick = true;

    /**
     * Find type read in getView: 0 allows the settlement time to show, any other value hides it.
     */
    int findType = 0;
    public earnAdapter(Context context) {
        super(context);
        this.mContext = context;
    }
    /**
     * Redraws at once, because the find type changes how already visible rows display the
     * settlement time.
     */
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

        // Same reuse rule as the other adapters: only a RelativeLayout with a holder tag is
        // reused, anything else is inflated fresh.
        if (convertView != null && convertView instanceof RelativeLayout) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.item_earning, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        final EarnIncomeBean.DataBean bean = getItem(position);
        // Order type 0 passes false for every detail line, type 3 passes true only for the account
        // line, and any other type passes true for all of them.
        if (bean.getOrderType()==0){
            holder.setGone(R.id.item_expands_useraccount, false);
            holder.setGone(R.id.item_expands_ispay, false);
            holder.setGone(R.id.item_expands_income_rate, false);
            holder.setGone(R.id.item_expands_profit_rate, false);
            holder.setGone(R.id.item_expands_profit_pay_money, false);
            holder.setGone(R.id.item_expands_profit_pay_money, false);
            holder.setGone(R.id.item_expands_end_time, false);
        }else if (bean.getOrderType()==3){
            holder.setGone(R.id.item_expands_useraccount, true);
            holder.setGone(R.id.item_expands_ispay, false);
            holder.setGone(R.id.item_expands_income_rate, false);
            holder.setGone(R.id.item_expands_profit_rate, false);
            holder.setGone(R.id.item_expands_profit_pay_money, false);
            holder.setGone(R.id.item_expands_profit_pay_money, false);
            holder.setGone(R.id.item_expands_end_time, false);
        }else {
            holder.setGone(R.id.item_expands_useraccount, true);
            holder.setGone(R.id.item_expands_end_time, true);
            holder.setGone(R.id.item_expands_ispay, true);
            holder.setGone(R.id.item_expands_income_rate, true);
            holder.setGone(R.id.item_expands_profit_rate, true);
            holder.setGone(R.id.item_expands_profit_pay_money, true);
            holder.setGone(R.id.item_expands_profit_pay_money, true);
        }
        // The account text is set for every type, even when its line was flagged off above.
        holder.setText(R.id.item_expands_useraccount, "用户账号:" + bean.getUsername());
        holder.setText(R.id.item_expands_info, bean.getTitle());
        // Type 3 labels this line as the income source, every other type as the store name. The
        // next line passes true only for types 2 and 3.
        holder.setText(R.id.item_expands_store_name,(bean.getOrderType()==3? "收益来源:" : "店铺名称:") + bean.getShopName());
        holder.setGone(R.id.item_expands_store_name,bean.getOrderType()==2||bean.getOrderType()==3);
        // Type 3 labels the creation time as the top-up time. Both times are formatted as
        // yyyy-MM-dd HH:mm:ss.
        holder.setText(R.id.item_expands_create_times,(bean.getOrderType()==3? "充值时间:" :"创建时间:") + DateUtil.getTimeString(bean.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        // This runs after the order-type block, so its false overrides that block's end-time flag.
        // A checkTime of 0 counts as not yet settled; for example, findType 0 with checkTime 0
        // passes false, and findType 1 passes false whatever checkTime is.
        if (findType==0){
            if (bean.getCheckTime()==0){
                holder.setGone(R.id.item_expands_end_time,false);
            }else{
                holder.setText(R.id.item_expands_end_time, "结算时间:" + DateUtil.getTimeString(bean.getCheckTime(), "yyyy-MM-dd HH:mm:ss"));
            }
        }else{
            holder.setGone(R.id.item_expands_end_time,false);
        }
        // The percent formatter takes a fraction, so a ratio of 0.25 shows as 25%.
        holder.setText(R.id.item_expands_income_rate_text, NumberFormat.getPercentInstance().format(bean.getIncomeRatio()));
        holder.setText(R.id.item_expands_profit_rate_text,NumberFormat.getPercentInstance().format(bean.getFenChengRate()));
        holder.setText(R.id.item_expands_profit_pay_money_text, "¥" + ToolUtils.MoneyFormat(String.valueOf(bean.getPayMoney())));
        // Only the title depends on the amount: 0 gives the estimated-income title, anything else
        // gives the income title. Both branches show the same formatted transMoney.
        if (bean.getTransMoney()!=0.00){
            holder.setText(R.id.item_expands_pregey_title,"收入");
            holder.setText(R.id.item_expands_pregey_text, "¥" + ToolUtils.MoneyFormat(String.valueOf(bean.getTransMoney())));
        }else {
            holder.setText(R.id.item_expands_pregey_title,"预估收入");
            holder.setText(R.id.item_expands_pregey_text, "¥" + ToolUtils.MoneyFormat(String.valueOf(bean.getTransMoney())));
        }
        // Default icon by order type: 1 uses the Taobao icon, 2 the JD icon, and any other type
        // the VIP icon.
        holder.setImageResource(R.id.item_expands_type_icon, bean.getOrderType() == 1 ? R.mipmap.goods_taobao : bean.getOrderType() == 2 ? R.mipmap.jingdong_icon : R.mipmap.vip_small_icon);
        // A known topType string replaces the default icon. Two of the three names map to the same
        // Tmall icon, and any other string keeps the default.
        if (bean.getTopType()!=null&&!bean.getTopType().isEmpty()){
            switch (bean.getTopType()){
                case "淘宝":
                    holder.setImageResource(R.id.item_expands_type_icon, R.mipmap.goods_taobao);
                    break;
                case "天猫":
                    holder.setImageResource(R.id.item_expands_type_icon, R.mipmap.goods_tianmao);
                    break;
                case "聚划算":
                    holder.setImageResource(R.id.item_expands_type_icon, R.mipmap.goods_tianmao);
                    break;
            }
        }
        // Type 1 uses a three-state scale (0 to 2), while the other types use five states (0 to
        // 4). A code outside the scale sets no text, so the view keeps whatever it already shows.
        if (bean.getOrderType()==1){
            switch (bean.getState()){
                case 0:
                    holder.setText(R.id.item_expands_ispay,"订单失效");
                    break;
                case 1:
                    holder.setText(R.id.item_expands_ispay,"订单付款");
                    break;
                case 2:
                    holder.setText(R.id.item_expands_ispay,"订单结算");
                    break;
            }
        }else {
            switch (bean.getState()){
                case 0:
                    holder.setText(R.id.item_expands_ispay,"订单取消");
                    break;
                case 1:
                    holder.setText(R.id.item_expands_ispay,"待付款");
                    break;
                case 2:
                    holder.setText(R.id.item_expands_ispay,"已付款");
                    break;
                case 3:
                    holder.setText(R.id.item_expands_ispay,"已完成");
                    break;
                case 4:
                    holder.setText(R.id.item_expands_ispay,"已结算");
                    break;
            }
        }

        return convertView;
    }

    /**
     * Replaces all items and redraws; the current findType is kept.
     */
    public void setData(List<EarnIncomeBean.DataBean> list) {
        clearAll();
        addALL(list);
        notifyDataSetChanged();
    }

}
