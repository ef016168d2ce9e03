/*
 * Fills one goods row in a ViewHolder from a TbkShopItemBean; both goods adapters use it. The
 * istaotejia flag and whether the bean's platform is null choose the price label, whether sales
 * show, how the coupon text is parsed and which source icon appears. getRealPrices turns price
 * minus coupon into the two-decimal string shown as the real price. Blank padding beans only hide
 * the info block.
 */
package com.hh.csipsimple.main.Adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hh.csipsimple.R;
import com.hh.csipsimple.tbk.bean.TbkShopItemBean;
import com.hh.csipsimple.ui.base.adapter.ViewHolder;
import com.hh.csipsimple.utils.ToolUtils;

import java.text.DecimalFormat;

public class GoodsItem {

    public static void setGoodsItem(Context mContext, ViewHolder holder, TbkShopItemBean item,boolean istaotejia){
        if(item.isNoData()){//空数据
            // INVISIBLE rather than GONE keeps the row's height, so padding rows take the same
            // space as real ones.
            holder.setViewVisibility(R.id.item_shop_info,View.INVISIBLE);
        }else{
            holder.setViewVisibility(R.id.item_shop_info,View.VISIBLE);
            holder.setText(R.id.goods_name,"    "+item.getTitle()).setText(R.id.goods_area,item.getProvcity());
            holder.setText(R.id.goods_reward,"预计分享赚￥"+item.getCommission());
            // Read back as the good's commissionfinal ("预估赚￥N") when the row opens its detail page.
            holder.setText(R.id.item_goods_info_pre_income,"预估赚￥"+(item.getCommission()==null?"0":item.getCommission()));
            if(item.getPlatform()==null&&!istaotejia){//是否是淘特佳
                // This branch formats with DecimalFormat(".00") directly instead of
                // ToolUtils.MoneyFormat, and it hides the sales count.
                holder.setText(R.id.goods_price_normal,"京东价￥"+new DecimalFormat(".00").format(item.getZk_final_price_wap()));
                holder.setViewVisibility(R.id.goods_sales,View.GONE);
            }else {
                if(istaotejia){
                    holder.setText(R.id.goods_price_normal,"淘宝价￥"+ ToolUtils.MoneyFormat(String.valueOf(item.getZk_final_price_wap())));
                }else {
                    holder.setText(R.id.goods_price_normal,String.format(mContext.getString(R.string.goods_price),item.getPlatformDesc(),ToolUtils.MoneyFormat(String.valueOf(item.getZk_final_price_wap()))));
                }
               holder.setText(R.id.goods_sales,String.format(mContext.getString(R.string.goods_sale),item.getVolume()));
                holder.setViewVisibility(R.id.goods_sales,View.VISIBLE);
            }
            // Coupon parsing fails on null or unparsable text; the real price field then shows the
            // undiscounted price.
            try {
                if(istaotejia){
                    if(item.getPlatform()==null){
                        // The coupon amount is the text between the first 减 and the next 元, so
                        // text of the form X减5元 gives 5.0. In this mode, when the platform is not
                        // null, the real price view is not written here.
                        holder.setText(R.id.goods_price_real,String.format(mContext.getString(R.string.goods_get_conpus_price),getRealPrices(item.getZk_final_price_wap(),Float.valueOf(item.getCoupon_info().split("减")[1].split("元")[0]))));
                    }
                }else {
                    // Outside this mode coupon_info has to be a bare number such as 5 to be
                    // parsed.
                    holder.setText(R.id.goods_price_real,String.format(mContext.getString(R.string.goods_get_conpus_price),getRealPrices(item.getZk_final_price_wap(),Float.valueOf(item.getCoupon_info()))));
                }
            }catch (Exception e){
                if (item.getZk_final_price_wap() != null) {
                    // Runs only when a price exists; with a null price the real price view keeps
                    // whatever text it had.
                    holder.setText(R.id.goods_price_real,String.format(mContext.getString(R.string.goods_get_conpus_price),getRealPrices(item.getZk_final_price_wap(),0f)));
                }
            }
            // Any parse failure here hides the coupon views.
            try {
                if(istaotejia){
                    // Uses the same cut as for the real price; only an amount above zero shows the
                    // coupon views.
                    if (Float.valueOf(item.getCoupon_info().split("减")[1].split("元")[0])>0.0f){
                        // Shows String.valueOf of the parsed float, so 5 appears as 5.0; the other
                        // branch shows the raw coupon text.
                        holder.setText(R.id.goods_quan_value,String.format(mContext.getString(R.string.goods_quan_mark),String.valueOf(Float.valueOf(item.getCoupon_info().split("减")[1].split("元")[0])))
                        );
                        holder.setViewVisibility(R.id.goods_quan_value,View.VISIBLE);
                        holder.setViewVisibility(R.id.goods_quan_text,View.VISIBLE);
                    }else {
                        holder.setViewVisibility(R.id.goods_quan_value,View.GONE);
                        holder.setViewVisibility(R.id.goods_quan_text,View.GONE);
                    }
                }else {
                    if (Float.valueOf(item.getCoupon_info())>0.0f){
                        holder.setText(R.id.goods_quan_value,String.format(mContext.getString(R.string.goods_quan_mark),String.valueOf(item.getCoupon_info()))
                        );
                        holder.setViewVisibility(R.id.goods_quan_value,View.VISIBLE);
                        holder.setViewVisibility(R.id.goods_quan_text,View.VISIBLE);
                    }else {
                        holder.setViewVisibility(R.id.goods_quan_value,View.GONE);
                        holder.setViewVisibility(R.id.goods_quan_text,View.GONE);
                    }
                }
            }catch (Exception e){
                holder.setViewVisibility(R.id.goods_quan_value,View.GONE);
                holder.setViewVisibility(R.id.goods_quan_text,View.GONE);
            }

            if(!istaotejia){//是否是淘特佳
                // A null platform, the value "1" and any other value each pick their own icon
                // resource.
                if(item.getPlatform()==null){
                    holder.setImageResource(R.id.goods_type,R.mipmap.jingdong_icon);
                }else{
                    if(item.getPlatform().equals("1")){
                        holder.setImageResource(R.id.goods_type,R.mipmap.goods_taobao);
                    }else {
                        holder.setImageResource(R.id.goods_type,R.mipmap.goods_tianmao);
                    }
                }
            }else{
                // In this mode only sellerType decides: 0 gives one icon, every other value gives
                // the other.
                holder.setImageResource(R.id.goods_type,item.getSellerType()==0?R.mipmap.goods_taobao:R.mipmap.goods_tianmao);
            }
            ((TextView)holder.getView(R.id.goods_price_normal)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            if(!TextUtils.isEmpty(item.getPict_url())){
                holder.setImageByUrl(mContext,R.id.goods_img, item.getPict_url());
            }else{
                holder.setImageResource(R.id.goods_img,R.mipmap.goods_no_img);
            }
        }
    }

    /**
     * Returns tb minus conpous as a two-decimal string, or tb itself when the coupon is not below
     * the price. DecimalFormat(".00") drops the leading zero, which is why results under 1 get a
     * "0" prefix: 10 - 9.5 = 0.5 formats as .50 and becomes 0.50. Example: 10 - 15 = -5, so tb is
     * used instead and gives 10.00. A null argument makes the subtraction throw, so control lands
     * in the catch.
     */
    private static String getRealPrices(Float tb, Float conpous) {
        DecimalFormat decimalFormat = new DecimalFormat(".00");
        String priceStr;
        try {
            Float price = tb - conpous;
            if (tb - conpous > 0) {
                if (tb - conpous < 1) {
                    priceStr = "0" + decimalFormat.format(price);
                } else {
                    priceStr = decimalFormat.format(price);
                }
            } else {
                // The boundary is tb >= 1, so exactly 1 formats without the prefix as "1.00".
                if (tb >= 1) {
                    priceStr = decimalFormat.format(tb);
                } else {
                    priceStr = "0" + decimalFormat.format(tb);
                }
            }
        } catch (Exception e) {
            priceStr = decimalFormat.format(tb);
        }
        return priceStr;
    }
}
