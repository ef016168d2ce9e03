package com.hh.csipsimple.main.Smooth.SmoothListView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Load-more footer: a hint ("查看更多", or a text set with setHintView) or a spinner while
 * loading. Pulling up past the list end raises its bottom margin.
 */
public class SmoothListViewFooter extends LinearLayout {

    public final static int STATE_NORMAL = 0;
    public final static int STATE_READY = 1;
    public final static int STATE_LOADING = 2;

    private static final String NORMAL_HINT = "查看更多";

    private LinearLayout mContentView;
    private ProgressBar mProgressBar;
    private TextView mHintView;
    private String mNormalHint = NORMAL_HINT;

    public SmoothListViewFooter(Context context) {
        this(context, null);
    }

    public SmoothListViewFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mContentView = new LinearLayout(context);
        mContentView.setOrientation(HORIZONTAL);
        mContentView.setGravity(Gravity.CENTER);
        int pad = dp(12);
        mContentView.setPadding(pad, pad, pad, pad);
        addView(mContentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mProgressBar = new ProgressBar(context);
        mContentView.addView(mProgressBar, new LayoutParams(dp(20), dp(20)));
        mProgressBar.setVisibility(GONE);

        mHintView = new TextView(context);
        mHintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mHintView.setTextColor(0xFF666666);
        mHintView.setText(mNormalHint);
        LayoutParams hintParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        hintParams.leftMargin = dp(8);
        mContentView.addView(mHintView, hintParams);
    }

    public void setState(int state) {
        switch (state) {
            case STATE_READY:
                mProgressBar.setVisibility(GONE);
                mHintView.setVisibility(VISIBLE);
                mHintView.setText("松开载入更多");
                break;
            case STATE_LOADING:
                // A custom hint (such as "no data") applies until the next load.
                mNormalHint = NORMAL_HINT;
                mProgressBar.setVisibility(VISIBLE);
                mHintView.setVisibility(VISIBLE);
                mHintView.setText("正在加载...");
                break;
            case STATE_NORMAL:
            default:
                mProgressBar.setVisibility(GONE);
                mHintView.setVisibility(VISIBLE);
                mHintView.setText(mNormalHint);
                break;
        }
    }

    /**
     * Shows text (for example "当前没有相关数据") as the footer's hint.
     */
    public void setHintView(String text) {
        mNormalHint = text;
        mProgressBar.setVisibility(GONE);
        mHintView.setVisibility(VISIBLE);
        mHintView.setText(text);
    }

    public void setBottomMargin(int height) {
        if (height < 0) {
            return;
        }
        LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
        lp.bottomMargin = height;
        mContentView.setLayoutParams(lp);
    }

    public int getBottomMargin() {
        return ((LayoutParams) mContentView.getLayoutParams()).bottomMargin;
    }

    public void hide() {
        LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
        lp.height = 0;
        mContentView.setLayoutParams(lp);
        mContentView.setVisibility(GONE);
    }

    public void show() {
        LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
        lp.height = LayoutParams.WRAP_CONTENT;
        mContentView.setLayoutParams(lp);
        mContentView.setVisibility(VISIBLE);
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
