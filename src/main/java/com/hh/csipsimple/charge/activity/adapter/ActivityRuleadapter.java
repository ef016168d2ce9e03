/*
 * Binds each active item of an activity rule to a row showing its image, its name and a won/total
 * count. It also sizes a fill bar inside an outer bar to the same ratio. The quick adapter calls
 * convert for each row it binds, passing a holder that may be recycled, so every view is set again
 * on each bind.
 */
package com.hh.csipsimple.charge.activity.adapter;

import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.ActivityRuleBean;
import com.hh.csipsimple.ui.base.adapter.ViewHolder;

import java.util.List;

/**
 * Rows come from the layout id passed to the constructor, and that layout must contain item_img,
 * name, num, num_all and num_now.
 */
public class ActivityRuleadapter extends BaseQuickAdapter<ActivityRuleBean.ActiveItemsBean, ViewHolder> {
    public ActivityRuleadapter(int layoutResId, @Nullable List<ActivityRuleBean.ActiveItemsBean> data) {
        super(layoutResId, data);
    }

    public ActivityRuleadapter(@Nullable List<ActivityRuleBean.ActiveItemsBean> data) {
        super(data);
    }

    public ActivityRuleadapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(ViewHolder helper, ActivityRuleBean.ActiveItemsBean item) {
        helper.setImageByUrl(mContext, R.id.item_img, item.getImg());
        helper.setText(R.id.name, item.getName());
        helper.setText(R.id.num, item.getWinningNum() + "/" + item.getTotalNum());
        RelativeLayout viewGroup = helper.getView(R.id.num_all);
        // This cast requires num_all to sit inside a LinearLayout. Its width is taken as the full
        // length of the bar, so it must hold a real pixel width.
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) viewGroup.getLayoutParams();//取控件当前的布局参数
        // This cast requires num_now to sit inside a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) helper.getView(R.id.num_now).getLayoutParams();
        // Multiplication runs first: a width of 300 with 3 of 7 gives 300*3 = 900, then 900/7 =
        // 128. A total of zero gives an empty fill.
        layoutParams.width = item.getTotalNum() == 0 ? 0 : (int) ((long) param.width * item.getWinningNum() / item.getTotalNum());
        // Setting the params back is what applies the new width, because changing fields on the
        // object alone does not request a new layout.
        helper.getView(R.id.num_now).setLayoutParams(layoutParams);
    }
}
