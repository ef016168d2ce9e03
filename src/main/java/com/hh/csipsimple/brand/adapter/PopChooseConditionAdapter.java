/*
 * Fills a list of ConditionBean options. Each row shows the condition text and shows a check image
 * only when the bean is selected. A click posts a BrandPopChooseConditionEvent with that bean on
 * the default EventBus. Selection state is only read here, so the check mark moves only when the
 * beans change and the rows are bound again.
 */
package com.hh.csipsimple.brand.adapter;

import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.ConditionBean;
import com.hh.csipsimple.ui.base.adapter.ViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PopChooseConditionAdapter extends BaseQuickAdapter<ConditionBean, ViewHolder> {
    private Rect bound;

    public PopChooseConditionAdapter(int layoutResId, @Nullable List<ConditionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ViewHolder helper, final ConditionBean item) {
        TextView view = (TextView) helper.getView(R.id.item_popup_brand_chose_condition_text);
        // Both branches set visibility explicitly because holders are recycled; leaving it unset
        // would keep a stale check from an earlier row.
        if (item.isIsselected()) {
            helper.setVisible(R.id.item_popup_brand_chose_condition_img, true);
        } else {
            helper.setVisible(R.id.item_popup_brand_chose_condition_img, false);
        }
        helper.setText(R.id.item_popup_brand_chose_condition_text, item.getCondition());
        helper.setOnIntemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new Event.BrandPopChooseConditionEvent(item));
            }
        });
    }
}
