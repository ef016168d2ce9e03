/*
 * Builds a title header for a RecyclerView with a tip label and two store tabs, and reports tab
 * clicks on the default EventBus. getView inflates item_title, binds the four fields, and adds the
 * view as a header on the list's HeaderGoodViewAdapter. A click on the taobao tab posts
 * refreshUIForHeadtitle(true), and a click on the jingdong tab posts false. Clicking does not
 * restyle the tabs; that happens only when updatatip is called with the chosen flag. Every setter
 * here needs getView to have run first, because the bound fields are null before that.
 */
package com.hh.csipsimple.main.Smooth;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.R;
import com.hh.csipsimple.main.Adapter.HeaderGoodViewAdapter;

import org.greenrobot.eventbus.EventBus;

public class HeaderTitleView extends AbsHeaderView<String, RecyclerView> {//继承抽象

    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;

    @BindView(R.id.title_tip)
    TextView tiptext;

    @BindView(R.id.brand_taobao_tab)
    TextView taobaotab;

    @BindView(R.id.brand_jingdong_tab)
    TextView jingdongtab;


    public HeaderTitleView(Activity activity) {
        super(activity);

    }

    @Override
    protected void getView(String s, RecyclerView listView) {
        View titleView = mInflate.inflate(R.layout.item_title, listView, false);
        ButterKnife.bind(this, titleView);

        ((HeaderGoodViewAdapter) listView.getAdapter()).addHeaderView(titleView);
    }

    /**
     * The value is passed straight to setVisibility, so it must be View.VISIBLE, INVISIBLE or
     * GONE.
     */
    public void setTitleView(int visable) {
        titleLayout.setVisibility(visable);
    }

    @OnClick({R.id.brand_taobao_tab, R.id.brand_jingdong_tab})
    public void viewclick(View view) {
        switch (view.getId()) {
            case R.id.brand_taobao_tab:
                EventBus.getDefault().post(new Event.refreshUIForHeadtitle(true));
                break;
            case R.id.brand_jingdong_tab:
                EventBus.getDefault().post(new Event.refreshUIForHeadtitle(false));
                break;
            default:
                break;
        }
    }

    public void updatatip(boolean isTao, Context mContext) {
        // tiptext must already have a left compound drawable. Its bounds are reused so the swapped
        // icon keeps the same size, and a missing drawable would make getBounds fail.
        Drawable leftdrable = tiptext.getCompoundDrawables()[0];
        Rect rect = leftdrable.getBounds();
        // false selects the jingdong style: updatatip(false, ctx) gives the jingdong tab white
        // text, puts the _pre backgrounds on both tabs, and shows the jingdong icon and label.
        if (!isTao) {
            jingdongtab.setTextColor(Color.WHITE);
            taobaotab.setTextColor(0xfff7094d);
            taobaotab.setBackgroundResource(R.drawable.corner_juan_pre);
            jingdongtab.setBackgroundResource(R.drawable.corner_juan_nor_pre);
            tiptext.setText("京东");
            Drawable newdrawable = mContext.getResources().getDrawable(R.mipmap.jingdong_icon);
            // setCompoundDrawables draws using the drawable's existing bounds, so setBounds must
            // come first or the icon will not show at the intended size.
            newdrawable.setBounds(rect);
            tiptext.setCompoundDrawables(newdrawable, null, null, null);
        } else {
            taobaotab.setTextColor(Color.WHITE);
            jingdongtab.setTextColor(0xfff7094d);
            taobaotab.setBackgroundResource(R.drawable.corner_juan);
            jingdongtab.setBackgroundResource(R.drawable.corner_juan_nor);
            tiptext.setText("淘宝");
            Drawable newdrawable = mContext.getResources().getDrawable(R.mipmap.goods_taobao);
            newdrawable.setBounds(rect);
            tiptext.setCompoundDrawables(newdrawable,null,null,null);
        }

    }
}
