/*
 * Shows a bottom panel with free call, normal call and cancel for the number passed in the
 * "phonenumber" extra. Cancel plays a panel animation and then, through the handler, returns
 * RESULT_OK with the choice. The two call buttons store their choice in selected and check
 * READ_CALL_LOG on API 23 and up, asking for it under request code 403 when it is missing. Once
 * granted, or on older APIs, finshView starts CallActivity for a free call or hands a normal call
 * to dataFromService, then closes. The selected field carries the choice from the click across the
 * permission callback.
 */
package com.hh.csipsimple.view.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hh.csipsimple.R;
import com.hh.csipsimple.dataFromService;
import com.hh.csipsimple.dial.activity.CallActivity;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.victory.expand.ExpandAnimation;

public class ActionPhoneActivity extends BaseActivity implements View.OnClickListener
{
    /**
     * These codes are stored in selected. They go to the caller in the "selected" extra on cancel
     * and to CallActivity on a free call.
     */
    public static int FREE_CALL_CLICK		    =  601;//点击拨打免费电话
    public static int NORMAL_CALL_CLICK    =  602;//点击拨打普通拨打电话
    public static int CALL_CANCEL_CLICK     =  603;//点击取消按钮
    /**
     * This stays null when the extra is missing and is passed on as it is.
     */
    private String phoneNumber;
    LinearLayout pushLayout = null;
    boolean bFlag = false;
    /**
     * It stays 0 until a button is pressed. With 0, finshView starts nothing and only finishes.
     */
    int  selected = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_phone);
        phoneNumber = getIntent().getStringExtra("phonenumber");
        Button btn = (Button)findViewById(R.id.btnCancel);
        btn.setOnClickListener(this);
        Button freeCallBtn = (Button) findViewById(R.id.freencallbtn);
        freeCallBtn.setOnClickListener(this);
        Button normalCallBtn = (Button) findViewById(R.id.normalcallbtn);
        normalCallBtn.setOnClickListener(this);

        pushLayout = (LinearLayout) findViewById(R.id.pushLayout);
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Same first-focus setup as the other panel: the negative bottom margin equal to the
        // height places the panel below the screen before it is hidden and animated.
        if(!bFlag){
            bFlag = true;
            android.widget.RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) pushLayout.getLayoutParams();
            params.bottomMargin = pushLayout.getHeight() * (-1);
            pushLayout.setVisibility(View.GONE);
            ExpandAnimation expandAni = new ExpandAnimation(pushLayout, 300);
            pushLayout.startAnimation(expandAni);
        }
    }
    @Override
    protected void onApplyThemeResource(Resources.Theme theme, int resid, boolean first) {
        super.onApplyThemeResource(theme, resid, first);
        theme.applyStyle(android.R.style.Theme_Translucent_NoTitleBar, true);
    }
    @Override
    public void onClick(View v) {
        // Only cancel goes through the closing animation. The call buttons go straight to the
        // permission check, and the panel closes with finish() alone.
        switch (v.getId()){
            case R.id.btnCancel:
                 selected = CALL_CANCEL_CLICK;
                hidePane(200);
                break;
            case R.id.freencallbtn:
                selected = FREE_CALL_CLICK;//免费电话
                getCallPhonePerssion();
                break;
            case R.id.normalcallbtn:
                selected = NORMAL_CALL_CLICK;//普通拨打电话
                getCallPhonePerssion();
                break;
        }
    }

    /**
     * The same code is used for this activity's own permission request and is passed to
     * dataFromService.getCallPermission.
     */
    private final int REQUEST_CODE_CALL_BACK_PHONE = 403;//回拨
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == REQUEST_CODE_CALL_BACK_PHONE){
            // 请求被取消时结果为空
            if(grantResults.length > 0 && grantResults[0] == 0) {
                finshView(-1);

            } else {
                // On denial the activity finishes without setResult, so the caller sees
                // RESULT_CANCELED.
                ToastHelper.showToast("电话权限未允许,请设置！");
                finish();
            }
        }
    }

    private void getCallPhonePerssion() {
        // Runtime permissions exist from API 23. Below that, the permission is granted at install,
        // so the call goes ahead at once.
        if (Build.VERSION.SDK_INT >= 23) {//读取电话权限
            int checkCallLOGPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALL_LOG);
            if (checkCallLOGPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CALL_LOG}, REQUEST_CODE_CALL_BACK_PHONE);
            } else {
                finshView(-1);
            }
        } else {
            finshView(-1);
        }
    }

    /**
     * What happens depends on selected, not on the argument. With 601, CallActivity gets
     * phone_num, call_type=true and selected=601. With 602, the number goes to dataFromService
     * along with request code 403.
     */
    private void finshView(int result){
        if (selected == FREE_CALL_CLICK){//拨打免费电话
            Intent intent = new Intent(this, CallActivity.class);
            intent.putExtra("phone_num", phoneNumber);
            intent.putExtra("call_type", true);
            intent.putExtra("selected",selected);
            startActivity(intent);

        } else if (selected == NORMAL_CALL_CLICK){//拨打普通电话
            dataFromService.getInstance(this).getCallPermission(this,phoneNumber,REQUEST_CODE_CALL_BACK_PHONE);
        }
        // The panel always closes here, whether a call was started or not, including when selected
        // is 0 or 603.
        finish();
    }
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // 此处可以更新UI
            int type = msg.getData().getInt("type");
            // A type of 200 comes from cancel through hidePane. A type of 201 runs the permission
            // flow again.
            switch (type){
                case 200:
                {
                    Intent it = getIntent();
                    it.putExtra("selected",selected);
                    it.putExtra("pumbernumber",phoneNumber);
                    // -1 is Activity.RESULT_OK. The extras carry selected (603 on cancel) and the
                    // number under the key "pumbernumber".
                    setResult(-1,it);
                    finish();
                }
                    break;
                case 201:
                    getCallPhonePerssion();
                    break;
            }
        }

    };

    /**
     * The type is wrapped in a Bundle and posted, so the animation listener only hands off the
     * work.
     */
    private void gotoHandler(int type){
        Message msg = handler.obtainMessage();
        Bundle b = new Bundle();
        b.putInt("type", type);
        msg.setData(b);
        handler.sendMessage(msg);
    }

    /**
     * The listener keeps type and passes it to the handler only when the animation ends, so the
     * panel finishes moving before the activity closes.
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
