/*
 * Turns each TbkShopItemBean into a goods row. The row shows a source badge, a picture, the title,
 * a struck-through list price, a price after the coupon and the amount saved. A tap works out an
 * estimated-earnings string on the item and then opens GoodDetailActivity with it. The istaotejia
 * flag is read both when a row binds and when it is tapped, and it changes how coupon_info and the
 * prices are parsed, so it should be set before rows bind. Items where iszhushangtong is true open
 * a web page instead of the detail screen. getRealPrices and deciMal are the shared helpers that
 * subtract the coupon and scale a commission.
 */
package com.hh.csipsimple.main.Adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.good.GoodDetailActivity;
import com.hh.csipsimple.tbk.bean.TbkShopItemBean;
import com.hh.csipsimple.ui.base.adapter.ViewHolder;
import com.hh.csipsimple.utils.ToolUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MultiGoodAdapter extends BaseQuickAdapter<TbkShopItemBean, ViewHolder> {

    /**
     * When true, coupon_info is parsed as text, taking the number between "减" and "元"; when false
     * it is parsed as a bare number. On tap the item's platform is also cleared to "".
     */
    private boolean istaotejia;

    public MultiGoodAdapter(int layoutId, List<TbkShopItemBean> data) {
        super(layoutId, data);
        istaotejia = false;
    }

    /**
     * Clears the backing list and reports all old rows removed from position 0, then appends
     * newData and reports it inserted from position 0.
     */
    public void replaceDatas(List<TbkShopItemBean> newData) {
        int position = 0;
        int oldDataSize = mData.size();
        mData.clear();
        notifyItemRangeRemoved(position + 0, oldDataSize);
        mData.addAll(newData);
        notifyItemRangeInserted(0, newData.size());
    }

    @Override
    protected void convert(ViewHolder holder, final TbkShopItemBean item) {
        // 标签
        if (item.iszhushangtong()) {
            // Badge precedence: the zhushangtong flag wins over the pinduoduo flag, and both win
            // over the platform and sellerType checks.
            holder.setImageResource(R.id.goods_type, R.mipmap.zhushangtong_icon);
        } else if (item.isIspinduoduo()) {
            holder.setImageResource(R.id.goods_type, R.mipmap.pinduoduo_icon);
        } else {
            if (istaotejia) {
                // In istaotejia mode only sellerType matters: 0 gives goods_taobao and any other
                // value gives goods_tianmao.
                if (item.getSellerType() == 0) {
                    holder.setImageResource(R.id.goods_type, R.mipmap.goods_taobao);
                } else {
                    holder.setImageResource(R.id.goods_type, R.mipmap.goods_tianmao);
                }
            } else {
                if (item.getPlatform() == null) {
                    // With no platform, sellerType -1 selects jingdong_icon, 0 selects
                    // goods_taobao and any other value selects goods_tianmao.
                    if (item.getSellerType() == -1) {
                        holder.setImageResource(R.id.goods_type, R.mipmap.jingdong_icon);
                    } else if (item.getSellerType() == 0) {
                        holder.setImageResource(R.id.goods_type, R.mipmap.goods_taobao);
                    } else {
                        holder.setImageResource(R.id.goods_type, R.mipmap.goods_tianmao);
                    }

                } else {
                    // Only platform "1" maps to goods_taobao; any other non-null string, including
                    // "", maps to goods_tianmao.
                    if (item.getPlatform().equals("1")) {
                        holder.setImageResource(R.id.goods_type, R.mipmap.goods_taobao);
                    } else {
                        holder.setImageResource(R.id.goods_type, R.mipmap.goods_tianmao);
                    }
                }

            }

        }

        // zhushangtong items load their picture from cover and all others from pict_url; an empty
        // URL falls back to goods_no_img.
        if (item.iszhushangtong()) {
            if (!TextUtils.isEmpty(item.getCover())) {
                holder.setImageByUrl(mContext, R.id.good_icon, item.getCover());
            } else {
                holder.setImageResource(R.id.good_icon, R.mipmap.goods_no_img);
            }
        } else if (!TextUtils.isEmpty(item.getPict_url())) {
            holder.setImageByUrl(mContext, R.id.good_icon, item.getPict_url());
        } else {
            holder.setImageResource(R.id.good_icon, R.mipmap.goods_no_img);
        }


        holder.setText(R.id.item_integer_title, item.getTitle());
        // A formatting failure here is swallowed, and the price view keeps whatever text it had.
        try {
            if (item.getPlatform() == null && !istaotejia) {
                // DecimalFormat(".00") has no minimum integer digit, so 12.3 shows as "￥12.30" but
                // 0.5 shows as "￥.50".
                holder.setText(R.id.price,
                        "￥" + new DecimalFormat(".00").format(item.getZk_final_price_wap()));
            } else {
                if (istaotejia) {
                    holder.setText(R.id.price, "￥" + ToolUtils.MoneyFormat(item.getZk_final_price_wap() + ""));
                } else {
                    holder.setText(R.id.price, String.format(mContext.getString(R.string.goods_price),
                            ToolUtils.MoneyFormat(item.getZk_final_price_wap() + "")));
                }
            }
        }catch (Exception e){

        }

        // For zhushangtong the price text set above is overwritten. The list price becomes the
        // lower bound of originalPriceRange, so "10-20" gives "10".
        if (item.iszhushangtong()) {
            holder.setText(R.id.discount_price,
                    String.format(mContext.getString(R.string.goods_get_conpus_price),
                            item.getSalePriceMin() + ""));
            holder.setText(R.id.price, "￥" + ToolUtils.MoneyFormat(
                    item.getOriginalPriceRange().split("-")[0]));
        }

        // Pinduoduo prices are stored in hundredths, so 1999 becomes 19.99 in both views. The
        // discount view is overwritten again further down.
        if (item.isIspinduoduo()) {
            holder.setText(R.id.discount_price, "￥" + ToolUtils.MoneyFormat(
                    (item.getZk_final_price_wap() / (float) 100) + ""));
            holder.setText(R.id.price, "￥" + ToolUtils.MoneyFormat(
                    (item.getZk_final_price_wap() / (float) 100) + ""));
        }

        TextView TvPrices = holder.getView(R.id.price);
        Paint mPaint = TvPrices.getPaint();
        // setFlags replaces the whole flag set with strike-through. It runs on every bind, so
        // recycled holders keep the line.
        mPaint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        try {
            if (istaotejia) {
                if (item.getPlatform() == null) {
                    // For example, coupon text with "5" between "减" and "元" and a price of 30
                    // gives "25.00" after the coupon and "省￥5.0" saved. When istaotejia is true
                    // and the platform is non-null, neither view is set.
                    holder.setText(R.id.discount_price,
                            String.format(mContext.getString(R.string.goods_get_conpus_price),
                            getRealPrices(item.getZk_final_price_wap(), Float.valueOf(item.getCoupon_info().split("减")[1].split("元")[0]))));
                    holder.setText(R.id.item_main_good_bg_discount,
                            String.format("省￥%1$s", Float.valueOf(item.getCoupon_info().split("减")[1].split("元")[0])));
                }
            } else {
                if (item.iszhushangtong()) {
                    // The saved amount is the lower bound of integralRange, so "3-8" shows "省￥3".
                    holder.setText(R.id.item_main_good_bg_discount, String.format("省￥%1$s", item.getIntegralRange().split("-")[0]));
                } else {
                    if (item.isIspinduoduo()) {
                        // Pinduoduo coupons are in hundredths too: price 1999 with coupon 300
                        // gives getRealPrices(19.99, 3.0), which is "16.99".
                        holder.setText(R.id.discount_price,
                                String.format(mContext.getString(R.string.goods_get_conpus_price),
                                getRealPrices((item.getZk_final_price_wap() / (float) 100),
                                        (Float.valueOf(item.getCoupon_info()) / (float) 100))));
                        holder.setText(R.id.item_main_good_bg_discount,
                                String.format("省￥%1$s", (Float.valueOf(item.getCoupon_info()) / (float) 100)));
                    } else {
                        // The default case treats coupon_info as a bare number in the same unit as
                        // the price.
                        holder.setText(R.id.discount_price,
                                String.format(mContext.getString(R.string.goods_get_conpus_price),
                                        getRealPrices(item.getZk_final_price_wap(), Float.valueOf(item.getCoupon_info()))));
                        holder.setText(R.id.item_main_good_bg_discount,
                                String.format("省￥%1$s", Float.valueOf(item.getCoupon_info())));
                    }


                }
            }
        } catch (Exception e) {
            // Any parse failure, such as a null coupon, text without "减", or a non-numeric value,
            // falls back to the full price with a zero coupon. The saved-amount view is not
            // updated on this path.
            holder.setText(R.id.discount_price, String.format(mContext.getString(R.string.goods_get_conpus_price),
                    getRealPrices(item.getZk_final_price_wap(), Float.valueOf(Float.parseFloat("0")))));
        }
        holder.setOnIntemClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // zhushangtong items open a web view for the item id plus the stored user_guid,
                // and return before any commission is computed.
                if (item.iszhushangtong()) {
                    String url = ProfileDo.getInstance().getServer_URL2() + "/zst-wap/app-shop/index.html?id="
                            + item.getId() + "&userId=" + CsipSharedPreferences.getString("user_guid", "");
                    Intent intent = ToolUtils.getOpenWebview(mContext, url);
                    mContext.startActivity(intent);
                    return;
                }

                // USER_ROLE 0 selects SHARECOMMISSIONRATE and any other role selects
                // VIPSHARECOMMISSIONRATE. The string is parsed as a double in every commission
                // branch.
                String CommissionRate = CsipSharedPreferences.getInt("USER_ROLE", 0) == 0
                        ? CsipSharedPreferences.getString("SHARECOMMISSIONRATE", "") :
                        CsipSharedPreferences.getString("VIPSHARECOMMISSIONRATE", "");
                if (item.isIspinduoduo()) {
                    // The formula is (price/100 − coupon/100) × commission/1000 × rate. For
                    // example, price 1999, coupon 300, commission 200 and rate 0.5 give 16.99 ×
                    // 0.2 × 0.5 ≈ 1.699, which rounds to "预估赚￥1.7".
                    item.setCommissionfinal("预估赚￥" + deciMal((item.getZk_final_price_wap() / (float) 100 -
                            (!TextUtils.isEmpty(item.getCoupon_info()) ? Float.parseFloat(item.getCoupon_info()) : (float) 0) / (float) 100) * Double.parseDouble(item.getCommission()) / (float) 1000, Double.parseDouble(CommissionRate)));
                } else {
                    if (item.getCommission() != null) {
                        // This commission-times-rate value may be replaced by the commission_rate
                        // based branches below.
                        item.setCommissionfinal("预估赚￥" + deciMal(Double.parseDouble(item.getCommission()), Double.parseDouble(CommissionRate)));
                    }
                }
                // The coupon amount is parsed the same way as in convert, and defaults to 0 when
                // absent or, in istaotejia mode, when "减" is missing.
                final float fa;
                if (istaotejia) {
                    fa = item.getCoupon_info() != null ? (item.getCoupon_info().contains("减")
                            ? Float.valueOf(item.getCoupon_info().split("减")[1].split("元")[0]) : (float) 0) : (float) 0;
                } else {
                    fa = !TextUtils.isEmpty(item.getCoupon_info()) ? Float.valueOf(item.getCoupon_info()) : (float) 0;

                }
                if (!istaotejia) {
                    if (item.getPlatform() == null) {
                        // This covers only the case with no platform and a sellerType other than
                        // -1 or 0 (the goods_tianmao badge). For example, price 100 and fa 10 give
                        // "90.00"; with commission_rate 2000 that is 90 × 2000/10000 = 18, and
                        // with rate 0.5 the result is 9.0.
                        if (item.getSellerType() != -1 && item.getSellerType() != 0) {
                            if (item.getCommission() != null && !item.getCommission().isEmpty()) {
                                item.setCommissionfinal("预估赚￥" + deciMal(Float.parseFloat(getRealPrices(
                                        item.getZk_final_price_wap(), fa))
                                        * Double.parseDouble(item.getCommission_rate()) / (float) 10000,
                                        Double.parseDouble(CommissionRate)));
                            }
                        }
                    }
                } else {
                    // In istaotejia mode, any non-empty commission_rate drives the estimate from
                    // the price after the coupon.
                    if (item.getCommission_rate() != null && !item.getCommission_rate().isEmpty()) {
                        item.setCommissionfinal("预估赚￥" + deciMal(Float.parseFloat(getRealPrices(
                                item.getZk_final_price_wap(), fa))
                                * Double.parseDouble(item.getCommission_rate()) / (float) 10000,
                                Double.parseDouble(CommissionRate)));
                    }
                }

                if (istaotejia) {
                    // This mutates the list's own item, so a later rebind sees platform "" rather
                    // than null.
                    item.setPlatform("");
                }

                mContext.startActivity(new Intent(mContext, GoodDetailActivity.class)
                        .putExtra("item", item));

                // Posted on the default EventBus right after the detail activity is started.
                EventBus.getDefault().post(new Event.CLOSE_DETAIL());

            }
        });
    }


    /**
     * Multiplies first, then rounds to two decimals with ROUND_HALF_DOWN. Because new
     * BigDecimal(double) keeps the exact binary value, a result like 1.699 rounds to 1.7.
     */
    private static double deciMal(double bef, double after) {
        BigDecimal b = new BigDecimal(bef * after);
        double f1 = b.setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue();
        return f1;
    }

    /**
     * Returns the price minus the coupon with two decimals. A "0" is prefixed below 1 because
     * ".00" prints no integer digit, so 0.5 gives "0.50". When the coupon is at least the price,
     * the price itself is returned instead. A null coupon fails unboxing, and the catch block
     * falls back to the price.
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
        // Does not notify the adapter, so rows that are already bound keep their old output until
        // they are rebound.
        this.istaotejia = istaotejia;
    }
}
