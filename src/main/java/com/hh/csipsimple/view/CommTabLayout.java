package com.hh.csipsimple.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.tablayout.widget.MsgView;
import com.hh.csipsimple.R;

/**
 * Page area above a bottom bar of four tabs (icon, title, message badge) with a middle button
 * between tabs 2 and 3. The children are built here with the ids CommTabLayout_ViewBinding looks
 * up, then bound.
 */
public class CommTabLayout extends LinearLayout {

    ImageView ivTabIcon;
    TextView tvTabTitle;
    LinearLayout tab1View;
    MsgView rtvMsgTab1;
    ImageView ivTab2Icon;
    TextView tvTab2Title;
    LinearLayout tab2View;
    MsgView rtvMsgTab2;
    ImageView tabMiddleImg;
    TextView tabMiddleTxt;
    ImageView ivTab3Icon;
    TextView tvTab3Title;
    LinearLayout tab3View;
    MsgView rtvMsgTab3;
    ImageView ivTab4Icon;
    TextView tvTab4Title;
    LinearLayout tab4View;
    MsgView rtvMsgTab4;
    LinearLayout llBottom;
    FrameLayout idContentPage;

    public CommTabLayout(Context context) {
        this(context, null);
    }

    public CommTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        FrameLayout content = new FrameLayout(context);
        content.setId(R.id.id_content_page);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setId(R.id.ll_bottom);
        bottom.setOrientation(HORIZONTAL);
        bottom.setBackgroundColor(0xFFFFFFFF);
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, dp(50)));

        bottom.addView(buildTab(context, R.id.tab1_view, R.id.iv_tab_icon, R.id.tv_tab_title, R.id.rtv_msg_tab1),
                new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        bottom.addView(buildTab(context, R.id.tab2_view, R.id.iv_tab2_icon, R.id.tv_tab2_title, R.id.rtv_msg_tab2),
                new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

        LinearLayout middle = new LinearLayout(context);
        middle.setOrientation(VERTICAL);
        middle.setGravity(Gravity.CENTER);
        ImageView middleImg = new ImageView(context);
        middleImg.setId(R.id.tab_middle_img);
        middle.addView(middleImg, new LayoutParams(dp(28), dp(28)));
        TextView middleTxt = new TextView(context);
        middleTxt.setId(R.id.tab_middle_txt);
        middleTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        middle.addView(middleTxt);
        bottom.addView(middle, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

        bottom.addView(buildTab(context, R.id.tab3_view, R.id.iv_tab3_icon, R.id.tv_tab3_title, R.id.rtv_msg_tab3),
                new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        bottom.addView(buildTab(context, R.id.tab4_view, R.id.iv_tab4_icon, R.id.tv_tab4_title, R.id.rtv_msg_tab4),
                new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

        ButterKnife.bind(this);
    }

    private LinearLayout buildTab(Context context, int tabId, int iconId, int titleId, int msgId) {
        FrameLayout iconBox = new FrameLayout(context);
        ImageView icon = new ImageView(context);
        icon.setId(iconId);
        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(dp(24), dp(24), Gravity.CENTER);
        iconParams.setMargins(dp(8), dp(4), dp(8), 0);
        iconBox.addView(icon, iconParams);
        MsgView msg = new MsgView(context);
        msg.setId(msgId);
        msg.setVisibility(GONE);
        iconBox.addView(msg, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

        LinearLayout tab = new LinearLayout(context);
        tab.setId(tabId);
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        tab.addView(iconBox);
        TextView title = new TextView(context);
        title.setId(titleId);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        tab.addView(title);
        return tab;
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
