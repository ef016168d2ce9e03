/*
 * Shows the same goods beans through two row layouts chosen by item type. GoodsItem.setGoodsItem
 * fills every row, given the istaotejia flag. This adapter itself only hides the pre-income label
 * on type 1 rows and wires up taps. A tap reuses the pre-income text shown in the row as the
 * item's commission string, rather than recomputing it.
 */
package com.hh.csipsimple.main.Adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.good.GoodDetailActivity;
import com.hh.csipsimple.tbk.bean.TbkShopItemBean;
import com.hh.csipsimple.ui.base.adapter.ViewHolder;
import com.hh.csipsimple.utils.ToolUtils;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MultiGoodNewAdapter extends BaseMultiItemQuickAdapter<TbkShopItemBean, ViewHolder> {

    private String seartchtype;
    private final int TEXT_TYPE = 1;

    private  boolean istaotejia;

    /**
     * Item type 0 inflates item_goods_info_one and TEXT_TYPE (1) inflates item_goods_info. The
     * type is read from each bean as a BaseMultiItemQuickAdapter entity.
     */
    public MultiGoodNewAdapter(List data) {
        super(data);
        istaotejia =false;
        seartchtype ="1";
        addItemType(0, R.layout.item_goods_info_one);
        addItemType(TEXT_TYPE, R.layout.item_goods_info);
    }


    /**
     * Unlike MultiGoodAdapter, removal and insertion are reported from position 1, not 0.
     */
    public void replaceDatas(List<TbkShopItemBean> newData) {
        int position = 1;
        int oldDataSize = mData.size();
        mData.clear();
        notifyItemRangeRemoved(position + 0, oldDataSize);
        mData.addAll(newData);
        notifyItemRangeInserted(1, newData.size());
    }


    @Override
    protected void convert(ViewHolder holder, final TbkShopItemBean item) {

        GoodsItem.setGoodsItem(mContext, holder, item,istaotejia);

        switch (holder.getItemViewType()) {
            case TEXT_TYPE:
                // INVISIBLE keeps the label's space in the layout and its text, which the click
                // handler still reads at 343.
                holder.getView(R.id.item_goods_info_pre_income).setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }


        holder.setOnIntemClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // zhushangtong items open a web view for the item id and stored user_guid,
                // skipping the detail screen.
                if (item.iszhushangtong()) {
                    String url = ProfileDo.getInstance().getServer_URL2() + "/zst-wap/app-shop/index.html?id="
                            + item.getId() + "&userId=" + CsipSharedPreferences.getString("user_guid", "");
                    Intent intent = ToolUtils.getOpenWebview(mContext, url);
                    mContext.startActivity(intent);
                    return;
                }


                if(istaotejia){
                    // This mutates the bean held in the list, so a later bind sees platform ""
                    // rather than null.
                    item.setPlatform("");
                }

                TextView mTvPreIncome = (TextView) holder.getView(R.id.item_goods_info_pre_income);
                // Copies whatever GoodsItem wrote into the label, so the detail screen gets the
                // same estimate string even on type 1 rows where the label is hidden.
                item.setCommissionfinal(mTvPreIncome.getText().toString());
                mContext.startActivity(new Intent(mContext, GoodDetailActivity.class)
                        .putExtra("item", item));

                EventBus.getDefault().post(new Event.CLOSE_DETAIL());

            }
        });

    }


    /**
     * Same helper as in MultiGoodAdapter: price minus coupon with two decimals, a "0" prefix below
     * 1, and the plain price when the coupon covers it.
     */
    private static String getRealPrices(Float ItemPrice, Float conpus) {
        DecimalFormat df = new DecimalFormat(".00");
        try {
            if ((ItemPrice - conpus) > 0) {
                if ((ItemPrice - conpus) < 1) {
                    return "0" + df.format(ItemPrice - conpus);
                }
                return df.format(ItemPrice - conpus);
            } else {
                if (ItemPrice > 1) {
                    return df.format(ItemPrice);
                } else {
                    return "0" + df.format(ItemPrice);
                }

            }
        } catch (Exception e) {
            return df.format(ItemPrice);
        }
    }

    public boolean isIstaotejia() {
        return istaotejia;
    }

    public void setIstaotejia(boolean istaotejia) {
        // Read both in convert and on tap; changing it does not refresh rows already bound.
        this.istaotejia = istaotejia;
    }
}
