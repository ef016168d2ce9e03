/*
 * Binds saved favourite goods into rows. The numeric platform code picks the badge and the label
 * in front of the original price. State 1 shows the price and coupon views; any other state shows
 * the outdata marker and hides them. A tap on platform 3 opens a web view; other platforms open
 * GoodDetailActivity with the goods id, platform and activity id, rather than a full bean. Cover
 * images load with the Activity set through setActivity, so it should be set before rows bind.
 */
package com.hh.csipsimple.main.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.MyFavoriteBean;
import com.hh.csipsimple.good.GoodDetailActivity;
import com.hh.csipsimple.ui.base.adapter.ViewHolder;
import com.hh.csipsimple.utils.ToolUtils;

import java.util.List;

public class MyFavoriteadapter extends BaseQuickAdapter<MyFavoriteBean.DataBean, ViewHolder> {

    /**
     * Used only as the image-loading context in convert, and stays null until setActivity is
     * called.
     */
    private Activity activity;

    public MyFavoriteadapter(int layoutResId, @Nullable List<MyFavoriteBean.DataBean> data) {
        super(layoutResId, data);
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public MyFavoriteadapter(@Nullable List<MyFavoriteBean.DataBean> data) {
        super(data);
    }

    public MyFavoriteadapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(ViewHolder holder, final MyFavoriteBean.DataBean item) {
        holder.setImageByUrl(getActivity(), R.id.item_my_order_img, item.getCover());
        // Codes 1, 2, 3 and 5 pick their own badges; any other code, such as 4 or 0, falls through
        // to pinduoduo_icon.
        holder.setImageResource(R.id.type, item.getPlatform() == 1 ? R.mipmap.goods_taobao
                : item.getPlatform() == 2 ? R.mipmap.jingdong_icon :
                item.getPlatform() == 3 ? R.mipmap.zhushangtong_icon :
                        item.getPlatform() == 5 ? R.mipmap.goods_tianmao : R.mipmap.pinduoduo_icon
        );
        holder.setText(R.id.item_my_order_info, "      " + item.getGoodsName());
        // For any state other than 1, outdata is shown and the price, original-price and offer
        // views are hidden.
        holder.setViewVisibility(R.id.outdata, item.getState() == 1 ? View.GONE : View.VISIBLE);
        holder.setViewVisibility(R.id.item_my_order_price, item.getState() == 1 ? View.VISIBLE : View.GONE
        );
        holder.setViewVisibility(R.id.not_discount_price, item.getState() == 1 ? View.VISIBLE : View.GONE
        );
        holder.setViewVisibility(R.id.goods_quan_text, item.getState() == 1 ? View.VISIBLE : View.GONE
        );
        holder.setViewVisibility(R.id.goods_quan_value, item.getState() == 1 ? View.VISIBLE : View.GONE
        );
        holder.setViewVisibility(R.id.item_my_orde_discount, item.getState() == 1 ? View.VISIBLE : View.GONE
        );
        holder.setText(R.id.item_my_order_price, "￥" + item.getDiscountPrice());
        // The original-price label follows the same code mapping as the badge, so an unknown code
        // gets the "拼多多价" prefix.
        holder.setText(R.id.not_discount_price, item.getPlatform() == 1 ? "淘宝价￥" + item.getOriginalPrice() :
                item.getPlatform() == 2 ? "京东价￥" + item.getOriginalPrice() :
                        item.getPlatform() == 3 ? "助商通价￥" + item.getOriginalPrice() :
                                item.getPlatform() == 5 ? "天猫价￥" + item.getOriginalPrice() : "拼多多价￥" + item.getOriginalPrice()
        );
        // Overrides the visibility set at 445: the offer text row appears only for state 1 items
        // on platform 3.
        holder.setViewVisibility(R.id.item_my_orde_discount, item.getState() == 1 && item.getPlatform() ==3 ? View.VISIBLE : View.GONE);
        holder.setText(R.id.item_my_orde_discount, item.getOfferContent());
        // The coupon label and value show only for state 1 items not on platform 3. offerContent
        // therefore appears either as plain text (platform 3) or as a "￥" amount.
        holder.setViewVisibility(R.id.goods_quan_text, item.getState() != 1 || item.getPlatform() ==3 ? View.GONE : View.VISIBLE);
        holder.setViewVisibility(R.id.goods_quan_value, item.getState() != 1 || item.getPlatform() ==3 ? View.GONE : View.VISIBLE);
        holder.setText(R.id.goods_quan_value,  "￥" + item.getOfferContent());
        holder.setText(R.id.item_my_favorite_favoritenum, item.getCollectionVolume() + "人收藏");
        holder.setText(R.id.item_my_favorite_salenum, item.getSalesVolume() + "人购买");
        holder.setOnIntemClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Platform 3 items open a web view with goodsId and the stored user_guid, and
                // return before the detail intent is built.
                if (item.getPlatform() == 3) {
                    String url = ProfileDo.getInstance().getServer_URL2() + "/zst-wap/app-shop/index.html?id="
                            + item.getGoodsId() + "&userId=" + CsipSharedPreferences.getString("user_guid", "");
                    Intent intent = ToolUtils.getOpenWebview(mContext, url);
                    mContext.startActivity(intent);
                    return;
                }

                // goodid is passed as a String, while type and activityId are passed with the
                // bean's own types.
                mContext.startActivity(new Intent(mContext, GoodDetailActivity.class)
                        .putExtra("goodid", "" + item.getGoodsId())
                        .putExtra("type", item.getPlatform())
                        .putExtra("activityId", item.getActivityId()));
            }
        });


    }

}
