package com.hh.csipsimple.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * List row for a merchant conversation: avatar, name, one-line description and a red unread
 * count at the right end.
 */
public class ContactItemView extends LinearLayout {

    private ImageView mAvatar;
    private TextView mName;
    private TextView mDescription;
    private TextView mUnreadView;

    public ContactItemView(Context context) {
        this(context, null);
    }

    public ContactItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(dp(12), dp(10), dp(12), dp(10));

        mAvatar = new ImageView(context);
        mAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mAvatar, new LayoutParams(dp(44), dp(44)));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        LayoutParams textsParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        textsParams.leftMargin = dp(10);
        addView(texts, textsParams);

        mName = new TextView(context);
        mName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mName.setTextColor(0xFF222222);
        mName.setSingleLine();
        mName.setEllipsize(TextUtils.TruncateAt.END);
        texts.addView(mName);

        mDescription = new TextView(context);
        mDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mDescription.setTextColor(0xFF888888);
        mDescription.setSingleLine();
        mDescription.setEllipsize(TextUtils.TruncateAt.END);
        texts.addView(mDescription);

        mUnreadView = new TextView(context);
        mUnreadView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        mUnreadView.setTextColor(Color.WHITE);
        mUnreadView.setGravity(Gravity.CENTER);
        mUnreadView.setMinWidth(dp(18));
        mUnreadView.setPadding(dp(4), 0, dp(4), 0);
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(0xFFE53935);
        badge.setCornerRadius(dp(9));
        mUnreadView.setBackground(badge);
        addView(mUnreadView, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(18)));
        mUnreadView.setVisibility(GONE);
    }

    public void setAvatar(Context context, String url) {
        Glide.with(context).load(url).into(mAvatar);
    }

    public void setAvatarLocal(int resId) {
        mAvatar.setImageResource(resId);
    }

    public void setItemName(String name) {
        mName.setText(name);
    }

    public void setItemDescription(String description) {
        mDescription.setText(description);
    }

    public void showUnreadMsgView() {
        mUnreadView.setVisibility(VISIBLE);
    }

    public void hideUnreadMsgView() {
        mUnreadView.setVisibility(GONE);
    }

    /**
     * Counts above 99 show as "99+".
     */
    public void setUnreadCount(int count) {
        mUnreadView.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
