/*
 * Shows shop categories as tiles in a staggered grid, each tile holding an icon and a name and
 * sized to a fifth of the window width. A tap posts an Event.CloseShopType carrying that category
 * on the default EventBus. setActivity must be called before rows are bound, because the width is
 * read from that activity's window. replaceDatas swaps the whole list, reporting the change from
 * position 0.
 */
package com.hh.csipsimple.nearby.adapter;

import android.app.Activity;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.ShopTypeBean;
import com.hh.csipsimple.ui.base.adapter.ViewHolder;
import com.hh.csipsimple.utils.Utils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NearByTypeAdapter extends BaseQuickAdapter<ShopTypeBean.DataBean, ViewHolder> {
    private Activity activity;

    public NearByTypeAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }


    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void replaceDatas(List<ShopTypeBean.DataBean> findbrands) {
        // The old size is captured before clear. With 4 old and 6 new items, positions 0–3 are
        // reported removed and then 0–5 inserted.
        int oneitemNum = mData.size();
        mData.clear();
        notifyItemRangeRemoved(0, oneitemNum);
        mData.addAll(findbrands);
        notifyItemRangeInserted(0, findbrands.size());
    }

    private boolean istaotejia = false;
    private AlibcShowParams alibcShowParams;
    private AlibcTaokeParams taokeParams;

    @Override
    protected void convert(ViewHolder holder, final ShopTypeBean.DataBean entity) {
        // A null entry returns early and leaves the recycled row showing whatever it was last
        // bound to.
        if (entity == null) {
            return;
        }
        // The cast holds only when the list uses a StaggeredGridLayoutManager; other layout params
        // would throw ClassCastException.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.getView(R.id.item_channel_layout).getLayoutParams();
        // Integer division: a 1080-pixel window gives 216-pixel tiles, and so does 1084.
        layoutParams.width = Utils.getWindowWidth(activity) / 5;
        holder.getView(R.id.item_channel_layout).setLayoutParams(layoutParams);
        holder.getView(R.id.tv_tips).setVisibility(View.GONE);
        // A null icon is passed as an empty string rather than null.
        holder.setImageByUrl(mContext, R.id.giv_image, entity.getIco() != null ? entity.getIco() : "");
        holder.setText(R.id.tv_title, entity.getName());
        holder.setOnIntemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The category itself travels in the event, so subscribers get the tapped entity
                // without reading the adapter.
                Event.CloseShopType closeShopType = new Event.CloseShopType(entity);
                EventBus.getDefault().post(closeShopType);
            }
        });
    }

}
