/*
 * Fills a list of Channel items for a type chooser. Each row shows the channel name, with a red
 * background when the channel is marked selected and grey otherwise. A click posts a
 * BrandPopChooseTypeEvent carrying that channel on the default EventBus, for whichever subscriber
 * handles the choice.
 */
package com.hh.csipsimple.brand.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.R;
import com.hh.csipsimple.ui.base.adapter.ViewHolder;
import com.hh.csipsimple.view.tagBar.Channel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PopAlltypeAdapter extends BaseQuickAdapter<Channel, ViewHolder> {
    public PopAlltypeAdapter(int layoutResId, @Nullable List<Channel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ViewHolder helper, final Channel item) {
        helper.setBackgroundRes(R.id.pop_chosetype_list,
                item.isIsselsect() ? R.drawable.corner_red_nor : R.drawable.corner_deepgrey);
        helper.setText(R.id.pop_chosetype_list, item.getChannelName());
        helper.setOnIntemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each bind replaces the row listener, so a recycled holder posts the channel it
                // currently displays.
                EventBus.getDefault().post(new Event.BrandPopChooseTypeEvent(item));
            }
        });
    }
}
