/*
 * Binds UpLoadBean items into rows of photo slots. An item flagged as default shows a fixed hint
 * image and no delete button; any other item shows its own image with a delete button. Photo
 * selection is not handled here: rows post Event.SelectPhoto on the default EventBus for a
 * subscriber to act on. Deletes go straight to the adapter's own data through remove.
 */
package com.hh.csipsimple.account.order.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.UpLoadBean;
import com.hh.csipsimple.ui.base.adapter.ViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Uploadimgadapter extends BaseQuickAdapter<UpLoadBean, ViewHolder> {
    private Activity activity;

    public Uploadimgadapter(int layoutResId, @Nullable List<UpLoadBean> data) {
        super(layoutResId, data);
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Uploadimgadapter(@Nullable List<UpLoadBean> data) {
        super(data);
    }

    public Uploadimgadapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(ViewHolder helper, final UpLoadBean item) {

        // Both branches set delete_img visibility and the image click listener again because
        // holders are reused. Without that, a recycled row would keep the previous item's state.
        if (item.isIsdefault()) {
            helper.setImageResource(R.id.item_upload_img, R.mipmap.upload_hint);
            helper.getView(R.id.item_upload_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The no-argument SelectPhoto is posted from both the image and the whole row,
                    // so tapping anywhere on the placeholder has the same effect.
                    EventBus.getDefault().post(new Event.SelectPhoto());
                }
            });
            helper.setOnIntemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new Event.SelectPhoto());
                }
            });
            helper.setVisible(R.id.delete_img, false);
        } else {

            helper.getView(R.id.delete_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is found with indexOf when the click happens, not captured at
                    // bind time. It therefore stays right after earlier rows are removed: removing
                    // row 0 shifts this item from index 2 to 1.
                    remove(getData().indexOf(item));
                }
            });
            helper.getView(R.id.item_upload_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Carries true and the item's current index, so a subscriber can tell this tap
                    // apart from the placeholder's no-argument event.
                    EventBus.getDefault().post(new Event.SelectPhoto(true,getData().indexOf(item)));
                }
            });
            helper.setImageByUri(mContext,R.id.item_upload_img, item.getImg());
            helper.setVisible(R.id.delete_img, true);
        }
    }
}
