/*
 * Stand-in for promptlibrary (me.leefeng.promptlibrary), which no registry serves: a prompt
 * laid over the activity's window. A loading prompt stays (and blocks touches) until dismiss();
 * a success or error prompt goes away by itself after a second.
 */
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class PromptDialog {

    private static final long DISMISS_DELAY = 1000;

    private final Activity mActivity;
    private final FrameLayout mLayer;
    private final TextView mText;
    private final Runnable mDismiss = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public PromptDialog(Activity context) {
        mActivity = context;
        float density = context.getResources().getDisplayMetrics().density;
        mLayer = new FrameLayout(context);
        mLayer.setClickable(true);
        mText = new TextView(context);
        mText.setTextColor(Color.WHITE);
        mText.setGravity(Gravity.CENTER);
        int padding = (int) (16 * density);
        mText.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(8 * density);
        mText.setBackground(background);
        mLayer.addView(mText, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void showLoading(String msg) {
        showLoading(msg, true);
    }

    public void showLoading(String msg, boolean withAnim) {
        show(msg);
    }

    public void showSuccess(String msg) {
        show(msg);
        mLayer.postDelayed(mDismiss, DISMISS_DELAY);
    }

    public void showError(String msg) {
        show(msg);
        mLayer.postDelayed(mDismiss, DISMISS_DELAY);
    }

    private void show(String msg) {
        mLayer.removeCallbacks(mDismiss);
        mText.setText(msg);
        if (mLayer.getParent() == null) {
            ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
            decor.addView(mLayer, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mLayer.setVisibility(View.VISIBLE);
    }

    public void dismiss() {
        mLayer.removeCallbacks(mDismiss);
        if (mLayer.getParent() != null) {
            ((ViewGroup) mLayer.getParent()).removeView(mLayer);
        }
    }
}
