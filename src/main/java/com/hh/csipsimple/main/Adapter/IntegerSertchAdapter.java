/*
 * Lists point-redeemable goods in search results using two row layouts. The item type selects
 * item_integer_sertch for 0 and item_integer_sertch2 for 1. One convert fills the same view ids
 * for either type: cover, title, prices, supplier, member-only badge, point deduction, shipping
 * label, comment count and good-review rate. A row tap opens the goods' shop page in a web view,
 * with the stored user id in the URL. replaceDatas swaps the whole list from position 0.
 */
package com.hh.csipsimple.main.Adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.IntegerGoodBean;
import com.hh.csipsimple.ui.base.adapter.ViewHolder;
import com.hh.csipsimple.utils.ToolUtils;

import java.text.DecimalFormat;
import java.util.List;

public class IntegerSertchAdapter extends BaseMultiItemQuickAdapter<IntegerGoodBean.DataBean, ViewHolder> {
    private int mTextLayoutResId;
    final private int TEXT_TYPE = 1;
    /**
     * No layout id goes to super. Instead each type number is registered with its layout, and each
     * item reports its type through the library's multi-item contract.
     */
    public IntegerSertchAdapter(List data) {
        super(data);
        addItemType(0, R.layout.item_integer_sertch);
        addItemType(1, R.layout.item_integer_sertch2);
    }

    /**
     * The size is read before clearing so the removal range covers every old row. The new items
     * are copied in and announced starting at position 0.
     */
    public void replaceDatas(List<IntegerGoodBean.DataBean> mData) {
        int size = this.mData.size();
        this.mData.clear();
        notifyItemRangeRemoved(0, size);
        this.mData.addAll(mData);
        notifyItemRangeInserted(0, mData.size());
    }

    /**
     * Subtracts the rebate from the price and formats the result with ".00", prepending "0" for
     * results below 1: 3.0 minus 2.5 gives "0.50". If the rebate is at least as large as the
     * price, the price alone is formatted instead. Exceptions also fall back to the price alone.
     */
    private static String getRealPrices(Float prices, Float goodfanli) {
        DecimalFormat df = new DecimalFormat(".00");
        try {
            Float xs_fanli = prices - goodfanli;

            if (prices - goodfanli > 0) {
                if (prices - goodfanli < 1) {
                    return "0" + df.format(xs_fanli);
                } else {
                    return df.format(xs_fanli);
                }
            } else {
                if (prices > 1) {
                    return df.format(prices);
                } else {
                    return "0" + df.format(prices);
                }

            }
        } catch (Exception e) {
            return df.format(prices);
        }
    }


    @Override
    protected void convert(final ViewHolder helper, final IntegerGoodBean.DataBean item) {
            helper.setImageByUrl(mContext, R.id.good_icon, item.getCover());
            helper.setText(R.id.item_integer_title, "     " + item.getGoodsName());
            helper.setText(R.id.discount_price, String.format(mContext.getString(R.string.goods_get_conpus_price), "" + item.getSalePriceMin()));
            // Only the part of the original price range before the first '-' is shown, e.g.
            // "120-150" gives "120", passed through MoneyFormat.
            helper.setText(R.id.price, "原价￥" + ToolUtils.MoneyFormat(String.valueOf(item.getOriginalPriceRange().split("-")[0])));
            TextView textView = (TextView) helper.getView(R.id.price);
            textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //划线
            helper.setText(R.id.shop_name, "供应商：" + item.getShopName());

            // true is passed only when isMemberArea equals 1, and every other value gives false.
            helper.setGone(R.id.is_must_vip, item.getIsMemberArea() == 1);
            helper.setText(R.id.discount_num, "话呗抵扣" + item.getIntegralNum() + "元");
            // A free-freight flag of 1 selects the first label, and any other value selects the
            // second.
            helper.setText(R.id.item_integer_baoyou, item.getIsFreefreight() == 1 ? "包邮" : "不包邮");
            helper.setText(R.id.item_integer_comment, item.getCommentCount() + "条评论");
            // The good-review rate is shown as-is with a percent sign appended, so a value of 98
            // displays as 98%.
            helper.setText(R.id.item_integer_comment_good, item.getGoodCommentRate() + "%好评");

            helper.getItemViewType();

            helper.setOnIntemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty string stands in for a missing user_guid, which leaves the userId
                    // parameter blank.
                    String url = ProfileDo.getInstance().getServer_URL2() + "/zst-wap/app-shop/index.html?id=" + item.getId() + "&userId=" + CsipSharedPreferences.getString("user_guid", "");
                    Intent intent = ToolUtils.getOpenWebview(mContext, url);
                    mContext.startActivity(intent);
                }
            });
    }


}
