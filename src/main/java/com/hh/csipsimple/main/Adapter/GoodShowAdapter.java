/*
 * Binds product-showcase entries into a RecyclerView list built on BaseQuickAdapter. For each row,
 * convert fills in the goods name, the poster's nickname and avatar, up to three preview images,
 * the type name, and the read and praise counts. It also shows an optional share-reward banner and
 * sets a row click that opens the entry's detail page in an in-app web view. replaceDatas swaps
 * the whole list and reports the change to the RecyclerView using positions that start at 1.
 */
package com.hh.csipsimple.main.Adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.GoodShowListBean;
import com.hh.csipsimple.ui.base.adapter.ViewHolder;
import com.hh.csipsimple.utils.ToolUtils;

import java.util.List;

public class GoodShowAdapter extends BaseQuickAdapter<GoodShowListBean.DataBean.ShowsBean, ViewHolder> {

    public GoodShowAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    /**
     * Both the removed and the inserted range start at adapter position 1, so position 0 is never
     * part of either notice. The old size is read before clear because it would be 0 afterwards.
     */
    public void replaceDatas(List<GoodShowListBean.DataBean.ShowsBean> mData) {
        int size = this.mData.size();
        this.mData.clear();
        notifyItemRangeRemoved(1, size);
        this.mData.addAll(mData);
        notifyItemRangeInserted(1, mData.size());
    }

    @Override
    protected void convert(ViewHolder helper, final GoodShowListBean.DataBean.ShowsBean item) {
        helper.setText(R.id.item_good_show_title, item.getGoodsName());
        helper.setText(R.id.item_good_show_user_name, item.getNick());
        // Each image slot gets the URL at its index only if the list is long enough: with two
        // URLs, img1 and img2 get them and img3 gets null. getImgUrls must not return null here.
        helper.setImageByUrl(mContext, R.id.img1, item.getImgUrls().size() > 0 ? (String) item.getImgUrls().get(0) : null);
        helper.setImageByUrl(mContext, R.id.img2, item.getImgUrls().size() > 1 ? (String) item.getImgUrls().get(1) : null);
        helper.setImageByUrl(mContext, R.id.img3, item.getImgUrls().size() > 2 ? (String) item.getImgUrls().get(2) : null);
        helper.setImageByUrl(mContext, R.id.item_good_show_user_icon, item.getIco());
        helper.setText(R.id.item_good_show_user_type, item.getGoodsTypeName());
        helper.setText(R.id.item_good_show_user_read, item.getReadCount() + "");
        helper.setText(R.id.item_good_show_user_good_num, item.getPraiseCount() + "");

        // The reward banner is shown only for a non-zero amount. A taskType of 0 picks one unit
        // suffix and any other value picks the other.
        if (item.getSingleMoney() != 0.0) {
            helper.setGone(R.id.item_good_show_integer_layout, true);
            if (item.getTaskType() == 0) {
                helper.setText(R.id.item_good_show_integer_text, "分享赚" + item.getSingleMoney() + "话呗");
            } else {
                helper.setText(R.id.item_good_show_integer_text, "分享赚" + item.getSingleMoney() + "元");
            }
        } else {
            helper.setGone(R.id.item_good_show_integer_layout, false);
        }

        helper.setOnIntemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail URL is the server base plus a fixed path carrying the entry id, e.g.
                // id 42 yields ...proShowsDetails?proId=42&apptype=1.
                String url_show = ProfileDo.getInstance().getServer_URL2()
                        + "/zst-wap/proshow/index.html?from=singlemessage&isappinstalled=0#/proShowsDetails?proId=" + item.getId() + "&apptype=1";
                ToolUtils.toOpenForWebViewInward(mContext, url_show, null, 0);
            }
        });
    }
}
