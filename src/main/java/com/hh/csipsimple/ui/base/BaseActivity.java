/*
 * Base activity of most screens. On creation it registers with EventBus (subclasses only add
 * @Subscribe methods), picks a theme by ROM type, posts the current network state and caches the
 * screen size and input method manager. Subclasses call initView after setting their layout, so
 * the shared title-bar views (ivLeft, tvTitle, ivRight, ivRightBtn, iv_back, tv_Title) get this
 * activity as click listener and a back view routes to clickLeft. A token-expiry event clears the
 * stored token, stops GPS polling and push, and shows a dialog that only leads to the login screen.
 */
package com.hh.csipsimple.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.gd.location.service.GpsService;
import com.gd.location.untils.PollintUtils;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.MainActivity;
import com.hh.csipsimple.R;
import com.hh.csipsimple.login.activity.LoginActivity;
import com.hh.csipsimple.utils.NetUtils.NetUtil;
import com.hh.csipsimple.utils.OSHelper;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.igexin.sdk.PushManager;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseActivity extends FragmentActivity implements View.OnClickListener {
    protected TextView tvTitle;
    protected ImageView ivBack, iv_back;
    protected ImageView ivRight;
    protected TextView ivRightBtn, tv_Title;

    public static int screenwidth;//屏幕宽度
    public static int screenheight;//屏幕高度

    protected InputMethodManager inputMethodManager;

    private boolean pressBackToExit;
    private long lastBackTime;
    /**
     * Set once the app settings page has been opened; after that, permission checks stop
     * prompting.
     */
    private boolean isGetPermission;
    /**
     * Last value from NetUtil.getNetWorkState; 0 and 1 count as connected.
     */
    private int netMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.setCheckDevice(true);
        EventBus.getDefault().register(this);
        if (OSHelper.isMIUI()) {
            setTheme(R.style.ImageTranslucentTheme);
            OSHelper.setMiuiStatusBarDarkMode(this, true);//设置miui状态栏黑色
        } else if (OSHelper.isFlyme()) {
            setTheme(R.style.ImageTranslucentTheme);
            OSHelper.setMeizuStatusBarDarkIcon(this, true);//设置flyMe状态栏黑色
        } else {
            setTheme(R.style.ImageTranslucentThemeBlack);
        }
        //检查网络状况
        inspectNet();

        //获取屏幕像素，单位px
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenwidth = displayMetrics.widthPixels;
        screenheight = displayMetrics.heightPixels;
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public boolean inspectNet() {
        this.netMobile = NetUtil.getNetWorkState(this);
        EventBus.getDefault().post(new Event.netStateEvent(netMobile));
        return isNetConnect();
    }

    public boolean isNetConnect() {
        return netMobile == 1 || netMobile == 0;
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Subclasses call this after setContentView; title-bar views missing from the layout stay null.
     */
    protected void initView() {
        ivBack = (ImageView) findViewById(R.id.ivLeft);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        ivRight = (ImageView) findViewById(R.id.ivRight);
        ivRightBtn = (TextView) findViewById(R.id.ivRightBtn);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_Title = (TextView) findViewById(R.id.tv_Title);
        if (ivBack != null) {
            ivBack.setOnClickListener(this);
        }
        if (tvTitle != null) {
            tvTitle.setOnClickListener(this);
        }
        if (ivRight != null) {
            ivRight.setOnClickListener(this);
        }
        if (ivRightBtn != null) {
            ivRightBtn.setOnClickListener(this);
        }
        if (tv_Title != null) {
            tv_Title.setOnClickListener(this);
        }
        if (iv_back != null) {
            iv_back.setOnClickListener(this);
        }
    }

    protected void initData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.tokenAbateEvent event) {
        ReleseDevice("10000", event.getMsg());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.ivLeft:
                clickLeft();
                break;
        }
    }

    protected void clickLeft() {
        onBackPressed();
    }

    protected void hideSoftKeyboard() {
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 隐藏虚拟按键
     */
    public void hideNavigationBar() {
        int uiFlags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
        if (Build.VERSION.SDK_INT >= 19) {
            uiFlags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else {
            uiFlags |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
        }
        getWindow().getDecorView().setSystemUiVisibility(uiFlags);
    }

    private void ReleseDevice(String errorId, String msg) {
        // The token is cleared first, so a repeated expiry event finds it empty and shows no
        // second dialog.
        String token = CsipSharedPreferences.getString("token", "");
        if (!TextUtils.isEmpty(token)) {
            CsipSharedPreferences.putString("token", "");
            PollintUtils.stopPollingService(this, GpsService.class, "com.gd.location.service.GpsService");
            PushManager.getInstance().turnOffPush(this);
            showLogoutTip(errorId, msg);
        }
    }

    /**
     * 登录失效时弹出提示框
     */
    private void showLogoutTip(String errorId, String msgId) {
        final Dialog mDialog = new Dialog(this, R.style.Theme_Dialog);
        View mView = LayoutInflater.from(this).inflate(R.layout.dialog_offline_notify, null);
        TextView alertStr = (TextView) mView.findViewById(R.id.dialog_msg);
        View btnOk = mView.findViewById(R.id.dialog_ok_btn);
        alertStr.setText(String.format(msgId, errorId));
        mView.setBackgroundResource(R.drawable.public_corner_bg_white);
        mDialog.setContentView(mView);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (MainActivity.instance != null)
                    MainActivity.instance = null;
                startActivity(new Intent(BaseActivity.this, LoginActivity.class).putExtra("tip", true));
                finish();
            }
        });
        mDialog.show();
    }

    protected void setPressBackToExit(boolean flag) {
        pressBackToExit = flag;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With pressBackToExit, the first Back press only shows a hint; a second one within 1.2 s
        // closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && pressBackToExit) {
            long now = System.currentTimeMillis();
            if (now - lastBackTime > 1200) {
                lastBackTime = now;
                ToastHelper.showToast(getResources().getString(R.string.pressAgainToExit));
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denied permission whose rationale the system would still show opens the app settings
        // page once; the screen itself stays.
        if (requestCode == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isGetPermission) {
            for (int j = 0; j < permissions.length && j < grantResults.length; j++) {
                if (grantResults[j] != PackageManager.PERMISSION_GRANTED
                        && shouldShowRequestPermissionRationale(permissions[j])) {
                    goToAppSetting();
                    return;
                }
            }
        }
    }

    private void goToAppSetting() {
        isGetPermission = true;
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivityForResult(intent, 123);
    }

    /**
     * 权限控制：requests the whole list with code 0 when one of them is not granted yet.
     */
    protected void verfypermision(String... permissionNames) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isGetPermission) {
            for (String permission : permissionNames) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, permissionNames, 0);
                    return;
                }
            }
        }
    }
}
