/*
 * Fills one store row in a ViewHolder from a StoreDetailBean: name, hours, sales, distance, logo,
 * alliance icon, star rating, coupon icon and promotions. MjActivityInfo splits the store's
 * activity list into threshold-reduction entries, which it returns sorted, and discount rates,
 * which it writes into the local rateList. The discount line reads rateList afterwards, so
 * MjActivityInfo has to run first. Blank beans hide the stars, the divider and the logo, and
 * optional fields that are null or "0" hide their views.
 */
package com.hh.csipsimple.main.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.hh.csipsimple.R;
import com.hh.csipsimple.db.IntegralactiveBean;
import com.hh.csipsimple.db.StoreDetailBean;
import com.hh.csipsimple.ui.base.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class StoreItem {


    public static void setStoreItem(Context mContext, ViewHolder holder, StoreDetailBean item) {
        List<Float> rateList = new ArrayList<>();
        holder.setText(R.id.store_name, item.getStoreName()).setText(R.id.store_time_content, item.getOpenHours());
        // A null count or "0" hides the view; any other text is shown after 已售.
        if (item.getSaledCount() != null) {
            if (item.getSaledCount().equals("0")) {
                holder.setViewVisibility(R.id.store_sale_count, View.GONE);
            } else {
                holder.setViewVisibility(R.id.store_sale_count, View.VISIBLE);
                holder.setText(R.id.store_sale_count, "已售" + item.getSaledCount());
            }
        } else {
            holder.setViewVisibility(R.id.store_sale_count, View.GONE);
        }
        // The distance text is shown as it is with km appended, so 1.2 becomes 1.2km.
        if (item.getDistance() != null && !item.getDistance().equals("0")) {
            holder.setViewVisibility(R.id.store_distance, View.VISIBLE);
            holder.setText(R.id.store_distance, item.getDistance()+"km");
        } else {
            holder.setViewVisibility(R.id.store_distance, View.GONE);
        }
        if (!TextUtils.isEmpty(item.getStoreLogo())) {
            holder.setImageByUrl(mContext, R.id.store_logo, item.getStoreLogo());
        } else {
            holder.setImageResource(R.id.store_logo, R.mipmap.store_logo_mr);
        }
        if (item.getIsShopCoalition() == null) {
            holder.setViewVisibility(R.id.store_sm_ico, View.GONE);
        } else {
            if (item.getIsShopCoalition().equals("1")) {
                holder.setViewVisibility(R.id.store_sm_ico, View.VISIBLE);
                holder.setImageResource(R.id.store_sm_ico, R.mipmap.lianmengshop_ico);
            } else {
                holder.setViewVisibility(R.id.store_sm_ico, View.GONE);
            }
        }
        if(item.getRating()==null){
            // Writes back into the bean, so a null rating is stored as "0" and later parsing
            // lights no stars.
            item.setRating("0");
        }
        if(!item.isNoData()){
            // A non-integer rating such as "4.5" is truncated to whole stars.
            holder.setViewVisibility(R.id.store_star1, View.VISIBLE);
            holder.setViewVisibility(R.id.store_star2, View.VISIBLE);
            holder.setViewVisibility(R.id.store_star3, View.VISIBLE);
            holder.setViewVisibility(R.id.store_star4, View.VISIBLE);
            holder.setViewVisibility(R.id.store_star5, View.VISIBLE);
            holder.setViewVisibility(R.id.divider_line, View.VISIBLE);
            holder.setViewVisibility(R.id.store_logo, View.VISIBLE);
            setStoreStarView(holder, item.getRating());
        }else{
            holder.setViewVisibility(R.id.store_star1, View.INVISIBLE);
            holder.setViewVisibility(R.id.store_star2, View.INVISIBLE);
            holder.setViewVisibility(R.id.store_star3, View.INVISIBLE);
            holder.setViewVisibility(R.id.store_star4, View.INVISIBLE);
            holder.setViewVisibility(R.id.store_star5, View.INVISIBLE);
            holder.setViewVisibility(R.id.divider_line, View.INVISIBLE);
            // In blank rows the logo is GONE, while the stars and divider are INVISIBLE and keep
            // their space.
            holder.setViewVisibility(R.id.store_logo, View.GONE);
        }
        //优惠券
        if (item.getLstCardcouponactive() != null) {
            if (item.getLstCardcouponactive().size() > 0) {
                holder.setViewVisibility(R.id.store_coupons_img, View.VISIBLE);
                holder.setImageResource(R.id.store_coupons_img, R.mipmap.coupons_ico);
            } else {
                holder.setViewVisibility(R.id.store_coupons_img, View.GONE);
            }
        } else {
            holder.setViewVisibility(R.id.store_coupons_img, View.GONE);
        }
        //满减使用
        List<IntegralactiveBean> list = MjActivityInfo(item.getLstIntegralactive(), rateList);
        // Null means the store has no activities at all; an empty list means every activity was a
        // discount.
        if (list != null) {
            if (list.size() == 0) {
                holder.setViewVisibility(R.id.store_activity_mj, View.GONE);
            } else {
                holder.setViewVisibility(R.id.store_activity_mj, View.VISIBLE);
                int index;
                // At most two entries are shown; after sorting these are the two with the highest
                // consumeMoney.
                if (list.size() > 2) {
                    index = 2;
                } else {
                    index = list.size();
                }
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < index; i++) {
                    sb.append("满" + list.get(i).getConsumeMoney());
                    sb.append("减" + list.get(i).getAvailableIntegral() + ",");
                }
                // The loop ends every entry with a comma, so the last character is cut; index is
                // at least 1 here, so the string is never empty.
                holder.setText(R.id.store_mj_content, sb.toString().substring(0, sb.toString().length() - 1));
            }
        } else {
            holder.setViewVisibility(R.id.store_activity_mj, View.GONE);
        }
        //折扣优惠
        if (rateList.size() > 0) {
            holder.setViewVisibility(R.id.store_activity_zk, View.VISIBLE);
            holder.setText(R.id.store_zk_content, String.valueOf(rateList.get(0)) + "折优惠");
        } else {
            holder.setViewVisibility(R.id.store_activity_zk, View.GONE);
        }
        holder.setOnIntemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    private static void setStoreStarView(ViewHolder holder, String rating) {
        // The cast truncates toward zero, so 3.9 lights 3 stars; text that is not a number throws
        // NumberFormatException.
        int ratingInt = (int) Float.parseFloat(rating);
        // All five stars are reset to grey first because the holder may be reused from another
        // store.
        holder.setImageResource(R.id.store_star1, R.mipmap.store_star_grey);
        holder.setImageResource(R.id.store_star2, R.mipmap.store_star_grey);
        holder.setImageResource(R.id.store_star3, R.mipmap.store_star_grey);
        holder.setImageResource(R.id.store_star4, R.mipmap.store_star_grey);
        holder.setImageResource(R.id.store_star5, R.mipmap.store_star_grey);
        // Values outside 1 to 5, such as 0 or 6, match no case and leave every star grey.
        switch (ratingInt) {
            case 1:
                holder.setImageResource(R.id.store_star1, R.mipmap.store_star_hight);
                break;
            case 2:
                holder.setImageResource(R.id.store_star1, R.mipmap.store_star_hight);
                holder.setImageResource(R.id.store_star2, R.mipmap.store_star_hight);
                break;
            case 3:
                holder.setImageResource(R.id.store_star1, R.mipmap.store_star_hight);
                holder.setImageResource(R.id.store_star2, R.mipmap.store_star_hight);
                holder.setImageResource(R.id.store_star3, R.mipmap.store_star_hight);
                break;
            case 4:
                holder.setImageResource(R.id.store_star1, R.mipmap.store_star_hight);
                holder.setImageResource(R.id.store_star2, R.mipmap.store_star_hight);
                holder.setImageResource(R.id.store_star3, R.mipmap.store_star_hight);
                holder.setImageResource(R.id.store_star4, R.mipmap.store_star_hight);
                break;
            case 5:
                holder.setImageResource(R.id.store_star1, R.mipmap.store_star_hight);
                holder.setImageResource(R.id.store_star2, R.mipmap.store_star_hight);
                holder.setImageResource(R.id.store_star3, R.mipmap.store_star_hight);
                holder.setImageResource(R.id.store_star4, R.mipmap.store_star_hight);
                holder.setImageResource(R.id.store_star5, R.mipmap.store_star_hight);
                break;

        }
    }

    /**
     * Returns null for a null or empty input; otherwise returns the non-discount entries sorted by
     * consumeMoney from highest to lowest. Entries whose discountType is "1" add their
     * discountRate to rateList instead. rateList is cleared first, so it holds only this store's
     * rates.
     */
    private static List<IntegralactiveBean> MjActivityInfo(List<IntegralactiveBean> list, List<Float> rateList) {
        List<IntegralactiveBean> mList = new ArrayList<>();
        rateList.clear();
        if (list == null || list.size() == 0) {
            mList = null;
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getDiscountType().equals("1")) {//折扣
                    rateList.add(list.get(i).getDiscountRate());
                } else {
                    mList.add(list.get(i));
                }
            }
            Collections.sort(mList, new Comparator() {
                @Override
                public int compare(Object o, Object t1) {
                    Float a = ((IntegralactiveBean) o).getConsumeMoney();
                    Float b = ((IntegralactiveBean) t1).getConsumeMoney();
                    // Comparing b to a reverses the natural order, which gives descending
                    // thresholds.
                    return b.compareTo(a);
                }
            });
        }
        return mList;
    }
}
