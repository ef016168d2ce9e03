/*
 * Lists store entries in a RecyclerView. StoreItem.setStoreItem fills each row, and a tap opens a
 * titled web view for that store. The store's URL is built from a base URL kept in shared
 * preferences plus the store's id and distance. replaceDatas swaps the whole list in place.
 */
package com.hh.csipsimple.nearby.adapter;

import android.view.View;

import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.db.StoreDetailBean;
import com.hh.csipsimple.main.Adapter.StoreItem;
import com.hh.csipsimple.ui.base.adapter.ViewHolder;
import com.hh.csipsimple.utils.ToolUtils;

import java.util.List;

public class NearByAdapter extends BaseQuickAdapter<StoreDetailBean, ViewHolder> {
    public NearByAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    public void replaceDatas(List<StoreDetailBean> findbrands) {
        int oneitemNum = mData.size();
        mData.clear();
        // The ranges start at position 1, not 0. With 3 old and 5 new items, positions 1–3 are
        // reported removed and 1–5 inserted.
        notifyItemRangeRemoved(1, oneitemNum);
        mData.addAll(findbrands);
        notifyItemRangeInserted(1, findbrands.size());
    }

    private boolean istaotejia = false;
    private AlibcShowParams alibcShowParams;
    private AlibcTaokeParams taokeParams;

    @Override
    protected void convert(ViewHolder holder, final StoreDetailBean entity) {
        StoreItem.setStoreItem(mContext, holder, entity);
        holder.setOnIntemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The query is appended to the stored base, e.g. id 7 at distance 1.2 gives base +
                // "?shopStoreId=7&distance=1.2".
                String url = CsipSharedPreferences.getString("SVIPCARD_RELATITE_RECOMMENDED_SHOPURL", "") + "?shopStoreId=" + entity.getId() + "&distance=" + entity.getDistance();
                ToolUtils.toOpenForWebViewwithtitle(mContext,url,0,true);
            }
        });
    }
}
