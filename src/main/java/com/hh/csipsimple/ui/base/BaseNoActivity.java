/*
 * Base activity giving its subclasses common screen behaviour. On creation it registers with
 * EventBus, picks a theme and status-bar icon style by ROM type, posts the current network state,
 * and caches the screen size and input method manager. Subclasses call initView after setting
 * their layout, so the title-bar views get this activity as click listener and a back view routes
 * to clickLeft. A token-expiry event, delivered on the main thread, clears the stored token, stops
 * GPS polling and push, and shows a dialog that can only be left by going to the login screen.
 * Runtime permissions go through verfypermision and onRequestPermissionsResult with request code
 * 0, and Back can optionally be made a two-press exit that ends the process.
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
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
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
import com.hh.csipsimple.utils.LogUtils;
import com.hh.csipsimple.utils.NetUtils.NetUtil;
import com.hh.csipsimple.utils.OSHelper;
import com.hh.csipsimple.utils.StatusBarUtil;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.igexin.sdk.PushManager;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseNoActivity extends FragmentActivity implements View.OnClickListener {
    protected TextView tvTitle;
    protected ImageView ivBack, iv_back;
    protected ImageView ivRight;
    protected TextView ivRightBtn, tv_Title;
    /**
     * When true, onKeyDown turns Back into a two-press exit; it is set through setPressBackToExit.
     */
    private boolean pressBackToExit;
    private LocalBroadcastManager broadcastManager;
    /**
     * Non-null only during the 1200 ms window after a first Back press; a timer thread resets it
     * to null when the window ends.
     */
    private AtomicBoolean isBack;
    /**
     * Set once the app settings page has been opened; after that, verfypermision and
     * onRequestPermissionsResult do nothing.
     */
    private boolean isGetPermission;
    /**
     * Static, so every instance shares these two values and each onCreate overwrites them.
     */
    public static int screenwidth;//屏幕宽度
    public static int screenheight;//屏幕高度

    protected InputMethodManager inputMethodManager;
    private DisplayMetrics mDisplayMetrics;

    //权限控制
    private String[] permissions = {};

    /**
     * Last value from NetUtil.getNetWorkState; isNetConnect treats 0 and 1 as connected and
     * anything else as not connected.
     */
    private int netMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.setCheckDevice(true);
        // Paired with unregister in onDestroy; without this registration onUserEvent never
        // receives token-expiry events.
        EventBus.getDefault().register(this);
        // The theme is applied after super.onCreate, so it has to happen before a subclass
        // inflates its layout for the layout to pick it up.
        if (OSHelper.isMIUI()) {
            setTheme(R.style.ImageTranslucentTheme);
            OSHelper.setMiuiStatusBarDarkMode(this, true);//设置miui状态栏黑色
        } else if (OSHelper.isFlyme()) {
            setTheme(R.style.ImageTranslucentTheme);
            OSHelper.setMeizuStatusBarDarkIcon(this, true);//设置flyMe状态栏黑色
        } else {
            setTheme(R.style.ImageTranslucentThemeBlack);
        }
        // The status bar is tinted with the title blue colour only on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setStatusBarTranslucent(BaseNoActivity.this, getResources().getColor(R.color.title_blue_bg), false);
        }
        //检查网络状况
        inspectNet();

        //获取屏幕像素，单位px
        mDisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
        screenwidth = mDisplayMetrics.widthPixels;
        //滚动栏高度为屏幕宽度的三分之一
        screenheight = mDisplayMetrics.widthPixels * 3 / 9;
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

    }

    public boolean inspectNet() {
        // Stores the state, then broadcasts it as a netStateEvent to every EventBus subscriber,
        // including other registered activities, before returning the isNetConnect verdict.
        this.netMobile = NetUtil.getNetWorkState(this);
        LogUtils.d("网络连接初始化 = " + netMobile);
        EventBus.getDefault().post(new Event.netStateEvent(netMobile));
        return isNetConnect();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 0 is the request code verfypermision uses; results of other requests are left to
        // super.
        if (requestCode == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!isGetPermission) {
                // grantResults runs parallel to permissions. For a denied entry whose rationale
                // the system would still show, the settings page opens and the method returns at
                // once; a denied entry without a rationale finishes the activity.
                for (int j = 0; j < permissions.length; j++) {
                    if (grantResults[j] != PackageManager.PERMISSION_GRANTED) {
                        boolean b = shouldShowRequestPermissionRationale(permissions[j]);
                        if (b) {
                            //跳转到设置页
                            goToAppSetting();
                            return;
                        }
                        finish();
                    }
                }
            }
        }
    }

    /**
     * Opens this app's details page in system settings through a package: URI, and marks
     * isGetPermission first so later permission checks stop prompting.
     */
    private void goToAppSetting() {
        isGetPermission = true;
        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 123);
    }

    public boolean isNetConnect() {
        // Example: a state of 0 or 1 returns true; -1 or any other value returns false.
        if (netMobile == 1) {
            return true;
        } else if (netMobile == 0) {
            return true;
        } else if (netMobile == -1) {
            return false;
        }
        return false;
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
        // Unregistering here stops EventBus from holding on to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Subclasses call this after setContentView; it looks up the shared title-bar views and makes
     * this activity their click listener.
     */
    protected void initView() {
        ivBack = (ImageView) findViewById(R.id.ivLeft);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        ivRight = (ImageView) findViewById(R.id.ivRight);
        ivRightBtn = (TextView) findViewById(R.id.ivRightBtn);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_Title = (TextView) findViewById(R.id.tv_Title);
        // Each view is optional because a layout need not contain every title-bar view; views that
        // are missing stay null.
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

    /**
     * Runs on the main thread because ReleseDevice may show a dialog; the fixed code is passed on
     * as the format argument for the message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.tokenAbateEvent event) {
        ReleseDevice("10000", event.getMsg());
    }

    @Override
    public void onClick(View v) {
        // Only the two back views are handled here; clicks on the title and right-hand views also
        // arrive, but they do nothing unless a subclass overrides onClick.
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.ivLeft:
                clickLeft();
                break;
        }
    }

    protected void hideSoftKeyboard() {
        // Skipped when the window's soft input mode is the hidden state; a focused view is needed
        // because its window token identifies the keyboard owner.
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
        int uiFlags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide navigation bar
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        int uiFlags1 = 0;
        // Sticky immersive mode needs API 19; older versions fall back to low-profile, and
        // fullscreen is added in both cases.
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            uiFlags1 |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else {
            uiFlags1 |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
        }

        uiFlags1 |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        uiFlags |= uiFlags1;

        getWindow().getDecorView().setSystemUiVisibility(uiFlags);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // While any view has focus, a touch that reaches the activity only hides the keyboard and
        // returns whether it was hidden, so super never sees that event.
        if (getCurrentFocus() != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            return mInputMethodManager.hideSoftInputFromWindow(
                    getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    /**
     * 设置状态栏透明
     */
    private void setTranslucentStatus(boolean on) {
        // Sets or clears only the translucent-status bit, leaving the other window flags as they
        // are, then reapplies the attributes so the change takes effect.
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * Default action of the left title button; subclasses override it to do something other than
     * go back.
     */
    protected void clickLeft() {
        onBackPressed();
    }

    private void ReleseDevice(String errorId, String msg) {
        // The token is cleared before anything else, so a repeated expiry event finds it empty and
        // skips the shutdown and the dialog.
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
     *
     * @param errorId 错误代码
     * @param msgId   错误信息
     */
    private void showLogoutTip(String errorId, String msgId) {


        final Dialog mDialog = new Dialog(this, R.style.Theme_Dialog);
        View mView = LayoutInflater.from(this).inflate(R.layout.dialog_offline_notify, null);
        TextView alertStr = (TextView) mView.findViewById(R.id.dialog_msg);
        View btnOk = mView.findViewById(R.id.dialog_ok_btn);
        // The message is the format string and errorId its argument: a message containing %s shows
        // the code in that place, and one without a placeholder is shown unchanged.
        String str = String.format(msgId, errorId);
        alertStr.setText(str);
        mView.setBackgroundResource(R.drawable.public_corner_bg_white);
        mDialog.setContentView(mView);
        // Neither an outside touch nor Back can close the dialog, so the OK button is the only way
        // out.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears MainActivity.instance, opens the login screen with tip=true, and finishes
                // this activity so it is gone from the back stack.
                mDialog.dismiss();
                if (MainActivity.instance != null)
                    MainActivity.instance = null;
                startActivity(new Intent(BaseNoActivity.this, LoginActivity.class).putExtra("tip", true));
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
        boolean ret = false;
        // The first Back press shows a toast, consumes the key and opens a 1200 ms window. A
        // second press inside that window sends the task back, finishes the activity and ends the
        // process.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (pressBackToExit) {
                AtomicBoolean back = isBack;
                if (back == null) {
                    isBack = new AtomicBoolean(true);
                    ToastHelper.showToast(getResources().getString(
                            R.string.pressAgainToExit));
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            isBack = null;
                            timer.cancel();
                        }
                    }, 1200);
                    ret = true;
                } else if (back.get()) {
                    this.moveTaskToBack(true);
                    this.finish();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(1);
                }
            }
        }
        // Keys not consumed above, which includes every key when pressBackToExit is false, go to
        // the default handling.
        return ret ? ret : super.onKeyDown(keyCode, event);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button closes the activity, and the item is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * 权限控制
     *
     * @param permissionNames 需要申请的权限
     */
    protected void verfypermision(String... permissionNames) {
        //权限控制--android6.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The first missing permission triggers a request for the whole list with code 0; once
            // isGetPermission is set, nothing is requested.
            if (!isGetPermission) {
                for (int j = 0; j < permissionNames.length; j++) {
                    int i = ContextCompat.checkSelfPermission(this, permissionNames[j]);
                    if (i != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, permissionNames, 0);
                        break;
                    }
                }
            }
        }
    }
}
