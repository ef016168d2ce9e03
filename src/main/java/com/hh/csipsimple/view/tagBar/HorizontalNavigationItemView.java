package com.hh.csipsimple.view.tagBar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * One tab of a HorizontalNavigationBar: a centred title, an underline shown while checked and a
 * small red count badge at the top right.
 */
public class HorizontalNavigationItemView extends FrameLayout {

    private static final int NORMAL_COLOR = 0xFF666666;

    private TextView mChannelTitle;
    private View mIndicator;
    private TextView mMsgView;
    private int mCheckedColor = 0xFFE53935;
    private boolean isChecked;

    public HorizontalNavigationItemView(Context context) {
        this(context, null);
    }

    public HorizontalNavigationItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mChannelTitle = new TextView(context);
        mChannelTitle.setGravity(Gravity.CENTER);
        mChannelTitle.setSingleLine();
        mChannelTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mChannelTitle.setPadding(dp(12), 0, dp(12), 0);
        addView(mChannelTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        mIndicator = new View(context);
        addView(mIndicator, new LayoutParams(dp(20), dp(2), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        mMsgView = new TextView(context);
        mMsgView.setTextColor(Color.WHITE);
        mMsgView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        mMsgView.setGravity(Gravity.CENTER);
        mMsgView.setMinWidth(dp(14));
        mMsgView.setPadding(dp(3), 0, dp(3), 0);
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(0xFFE53935);
        badge.setCornerRadius(dp(7));
        mMsgView.setBackground(badge);
        LayoutParams msgParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(14), Gravity.TOP | Gravity.END);
        msgParams.topMargin = dp(4);
        msgParams.rightMargin = dp(2);
        addView(mMsgView, msgParams);
        mMsgView.setVisibility(GONE);

        setChecked(false);
    }

    public void setChannelTitle(String title) {
        mChannelTitle.setText(title);
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
        mChannelTitle.setTextColor(checked ? mCheckedColor : NORMAL_COLOR);
        mIndicator.setBackgroundColor(mCheckedColor);
        mIndicator.setVisibility(checked ? VISIBLE : INVISIBLE);
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Colour of the checked title and underline.
     */
    public void setCheckedColor(int color) {
        mCheckedColor = color;
        setChecked(isChecked);
    }

    public TextView getmChannelTitle() {
        return mChannelTitle;
    }

    public TextView getMsgview() {
        return mMsgView;
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
