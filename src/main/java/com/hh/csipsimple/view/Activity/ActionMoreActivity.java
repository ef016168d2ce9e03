/*
 * Shows a panel of two actions over a translucent window and reports which one was picked. On the
 * first window focus, the panel is laid out below the bottom edge, hidden, and given an
 * ExpandAnimation. Any tap goes through onClick to hidePane, which plays another ExpandAnimation
 * on the panel. Only when that animation ends is a message posted to the handler. The handler then
 * finishes with no result for a background tap, or sets the chosen code as the result and
 * finishes.
 */
package com.hh.csipsimple.view.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hh.csipsimple.R;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.victory.expand.ExpandAnimation;

public class ActionMoreActivity  extends BaseActivity {
    private int selectId;
    LinearLayout pushLayout = null;
    /**
     * Focus can change many times while the activity lives, so this flag keeps the panel setup to
     * the first focus change only.
     */
    boolean bFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_more);

        TextView give_friends = (TextView)findViewById(R.id.give_friends);
        TextView delete_coupons = (TextView)findViewById(R.id.delete_coupons);
        pushLayout = (LinearLayout) findViewById(R.id.pushLayout);
        give_friends.setOnClickListener(this);
        delete_coupons.setOnClickListener(this);
        // The root layout fills the area behind the panel, so a tap outside both options lands
        // here and cancels.
        RelativeLayout activity_action_more = (RelativeLayout) findViewById(R.id.activity_action_more);
        activity_action_more.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The codes are 400 for the background, 401 for give_friends and 402 for delete_coupons.
        // Only 401 and 402 are turned into a result later, in handleMessage.
        switch (v.getId()){
            case R.id.activity_action_more:
                hidePane(400);
                break;
            case R.id.give_friends:
                hidePane(401);
                break;
            case R.id.delete_coupons:
                hidePane(402);
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The height is only known after layout, which is why this runs on focus and not in
        // onCreate. The cast needs pushLayout's parent to be a RelativeLayout. A 300px-tall panel
        // gets bottomMargin -300, which puts it just below the bottom edge before it is hidden and
        // the ExpandAnimation starts.
        if(!bFlag){
            bFlag = true;
            android.widget.RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) pushLayout.getLayoutParams();
            params.bottomMargin = pushLayout.getHeight() * (-1);
            pushLayout.setVisibility(View.GONE);
            ExpandAnimation expandAni = new ExpandAnimation(pushLayout, 300);
            pushLayout.startAnimation(expandAni);
        }
    }

    /**
     * The code is used both as the result code and as the "selected" extra on the launching
     * intent. For example, 401 gives setResult(401, intent with selected=401).
     */
    private void finshView(int result){
        Intent it = getIntent();
        it.putExtra("selected",result);
        setResult(result,it);
        finish();
    }

    @Override
    protected void onApplyThemeResource(Resources.Theme theme, int resid, boolean first) {
        super.onApplyThemeResource(theme, resid, first);
        theme.applyStyle(android.R.style.Theme_Translucent_NoTitleBar, true);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // 此处可以更新UI
            int type = msg.getData().getInt("type");
            // Finishing without setResult leaves the caller with the default RESULT_CANCELED.
            if(type == 400) {//背景弹窗框
                finish();
            }
            else{
                finshView(type);
            }
        }

    };
    /**
     * The type travels in a Bundle under "type". Sending it as a message, instead of finishing
     * inside the animation callback, lets that callback return first.
     */
    private void gotoHandler(int type){
        Message msg = handler.obtainMessage();
        Bundle b = new Bundle();
        b.putInt("type", type);
        msg.setData(b);
        handler.sendMessage(msg);
    }

    /**
     * A fresh animation is built on each call. Its listener keeps the given type and hands it on
     * only in onAnimationEnd, so nothing is reported until the panel animation completes.
     */
    protected void hidePane(final int  type){
        ExpandAnimation expandAni = new ExpandAnimation(pushLayout, 300);
        expandAni.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                gotoHandler(type);
            }
        });
        pushLayout.startAnimation(expandAni);
    }
}
