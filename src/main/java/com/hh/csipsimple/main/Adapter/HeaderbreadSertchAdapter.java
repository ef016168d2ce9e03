/*
 * Shows brand logos from a brand search response. Glide loads each logo scaled with fitCenter, and
 * tapping a row starts IntegerSertchActivity with the entry under the "title" extra key. The
 * banner brand adapter uses "title2" instead, which lets the activity tell the two sources apart.
 */
package com.hh.csipsimple.main.Adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.BrandBean;
import com.hh.csipsimple.main.IntegerSertchActivity;
import com.hh.csipsimple.ui.base.adapter.ViewHolder;

import java.util.List;

public class HeaderbreadSertchAdapter extends BaseQuickAdapter<BrandBean.DataBean, ViewHolder> {

    private AlibcTaokeParams taokeParams;
    private boolean istaotejia=false;
    private AlibcShowParams alibcShowParams;
    public HeaderbreadSertchAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }
    /**
     * Replaces every row. The old count is read before clear so that notifyItemRangeRemoved covers
     * positions 0 through size-1, and then the new items are announced from position 0.
     */
    public void replaceDatas(List<BrandBean.DataBean> mData) {
        int size = this.mData.size();
        this.mData.clear();
        notifyItemRangeRemoved(0,size);
        this.mData.addAll(mData);
        notifyItemRangeInserted(0,mData.size());
    }

    @Override
    protected void convert(ViewHolder helper, final BrandBean.DataBean item) {
        // A null item or logo skips the image load but still gets a click listener.
        if(item!=null&&item.getBrandLogo()!=null){
            Glide.with(mContext).load(item.getBrandLogo()).fitCenter().into((ImageView) helper.getView(R.id.item_brand_img));
        }
        helper.setOnIntemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped entry is passed whole as an extra, so its type must be serializable
                // or parcelable.
                mContext.startActivity(new Intent(mContext, IntegerSertchActivity.class).putExtra("title",item));
            }
        });


    }
}
