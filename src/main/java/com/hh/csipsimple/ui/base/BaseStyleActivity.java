/*
 * Base activity on top of BaseMainActivity that repeats the common setup: EventBus registration, a
 * ROM-dependent theme, a network-state broadcast, cached screen size and input method manager. In
 * onCreate it also creates a one-shot, high-accuracy AMap location client that asks for address
 * data. Subclasses call startGps to get a single fix, receive it by overriding onLocationChanged,
 * and call stopGps to release the client. A token-expiry event clears the stored token, stops GPS
 * polling and push, and shows a dialog that can only be left by going to the login screen.
 */
package com.hh.csipsimple.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.gd.location.service.GpsService;
import com.gd.location.untils.PollintUtils;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.MainActivity;
import com.hh.csipsimple.R;
import com.hh.csipsimple.login.activity.LoginActivity;
import com.hh.csipsimple.utils.NetUtils.NetUtil;
import com.hh.csipsimple.utils.OSHelper;
import com.igexin.sdk.PushManager;
import com.umeng.analytics.MobclickAgent;

import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseStyleActivity extends BaseMainActivity implements View.OnClickListener, AMapLocationListener {
    /**
     * Static, so the last network state is shared by every instance of this class; isNetConnect
     * reads it.
     */
    protected static int netMobile;
    protected TextView tvTitle;
    protected ImageView ivBack,iv_back;
    protected ImageView ivRight;
    protected TextView ivRightBtn,tv_Title;
    private boolean pressBackToExit;
    private AtomicBoolean isBack;
    protected InputMethodManager inputMethodManager;
    /**
     * Both are static and set from the display metrics in each onCreate; here the height is the
     * real pixel height.
     */
    public static int screenwidth;//屏幕宽度
    public static int screenheight;//屏幕高度
    private DisplayMetrics mDisplayMetrics;

    /*地图*/
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    private ViewGroup view;
    public static int barHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.setCheckDevice(true);
        // Paired with unregister in onDestroy, so onUserEvent receives token-expiry events only
        // while the activity exists.
        EventBus.getDefault().register(this);
        if (OSHelper.isMIUI()) {
            setTheme(R.style.ImageTranslucentTheme);
            OSHelper.setMiuiStatusBarDarkMode(this, true);//设置miui状态栏黑色
        } else if (OSHelper.isFlyme()) {
            setTheme(R.style.ImageTranslucentTheme);
            OSHelper.setMeizuStatusBarDarkIcon(this, true);//设置flyMe状态栏黑色
        }else {
            setTheme(R.style.ImageTranslucentThemeBlack);
        }
        //检查网络状况
        inspectNet();

        //获取屏幕像素，单位px
        mDisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
        screenwidth = mDisplayMetrics.widthPixels;
        screenheight = mDisplayMetrics.heightPixels;

        inputMethodManager=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only builds and configures the client; no location is requested until startGps is
        // called.
        initLocation();//初始化定位

    }

    @Override
    protected void handleIntent(@Nullable Intent intent) {

    }

    public boolean inspectNet() {
        // Writes the static field shared by all instances, broadcasts it as a netStateEvent, then
        // returns the isNetConnect verdict.
        netMobile = NetUtil.getNetWorkState(this);
        EventBus.getDefault().post(new Event.netStateEvent(netMobile));
        return isNetConnect();
    }

    /**
     * 初始化定位
     */
    public void initLocation() {
        //初始化client
        mlocationClient = new AMapLocationClient(this);
        //定位配置
        mLocationOption = new AMapLocationClientOption();
        // 设置是否返回地址信息，默认返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置为高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置为单次定位
        mLocationOption.setOnceLocation(true);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        mLocationOption.setNeedAddress(true);//设置为true，获取经纬度和地址信息
    }

    /**
     * Turns on the two-press Back exit provided by BaseMainActivity.
     */
    protected void initUI() {
        setPressBackToExit(true);
    }

    @Override
    protected void initUI(Bundle savedInstanceState) {

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
    }

    /**
     * Example: a state of 0 or 1 counts as connected; -1 or any other value does not.
     */
    public boolean isNetConnect() {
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
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        stopGps();
    }

    protected void initView(){
        ivBack = (ImageView) findViewById(R.id.ivLeft);
        tvTitle = (TextView)findViewById(R.id.tvTitle);
        ivRight = (ImageView) findViewById(R.id.ivRight);
        ivRightBtn = (TextView) findViewById(R.id.ivRightBtn);
        iv_back=(ImageView) findViewById(R.id.iv_back);
        tv_Title=(TextView)findViewById(R.id.tv_Title);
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

    @Override
    protected void initData(){

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.tokenAbateEvent event) {
        ReleseDevice("10000",event.getMsg());
    }

    @Override
	public void onClick(View v) {
		// Only ivLeft is handled; iv_back also gets this listener in initView, but its clicks do
		// nothing here.
		switch (v.getId()) {
		case R.id.ivLeft:
			clickLeft();
			break;
		}
	}

    protected void clickLeft() {
        onBackPressed();
    }

    /**
     * 释放设备
     */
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
     *
     * @param errorId 错误代码
     * @param msgId   错误信息
     */
    private void showLogoutTip(String errorId, String msgId) {

        final Dialog mDialog = new Dialog(this, R.style.Theme_Dialog);

        View mView = LayoutInflater.from(this).inflate(R.layout.dialog_offline_notify, null);

        TextView alertStr = (TextView) mView.findViewById(R.id.dialog_msg);
        View btnOk = mView.findViewById(R.id.dialog_ok_btn);
        // The message is the format string and errorId fills its placeholder; a message without a
        // placeholder is shown unchanged.
        String str = String.format(msgId, errorId);
        alertStr.setText(str);
        mView.setBackgroundResource(R.drawable.public_corner_bg_white);
        mDialog.setContentView(mView);
        // Outside touches and Back cannot close the dialog, so the OK button is the only exit.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (MainActivity.instance != null)
                    MainActivity.instance = null;
                startActivity(new Intent(BaseStyleActivity.this, LoginActivity.class).putExtra("tip", true));
                finish();
            }
        });


        mDialog.show();

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Does nothing after stopGps has run, because the client stays null until initLocation creates
     * a new one.
     */
    protected void startGps() {
        if (mlocationClient != null) {
            mlocationClient.startLocation();
        }
    }

    protected void stopGps() {
        // The client is destroyed as well as stopped, so the reference is dropped; the null check
        // makes a second stopGps call harmless.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();//停止定位
            mlocationClient.onDestroy();//销毁定位客户端。
        }
        mlocationClient = null;
    }
}
