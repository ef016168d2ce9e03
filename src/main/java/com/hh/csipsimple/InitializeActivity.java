package com.hh.csipsimple;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.bean.MainAddImgBean;
import com.hh.csipsimple.login.activity.LoginActivity;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.AppUtils;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.LogUtils;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.UrlHandle;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Start screen after SplashActivity. It shows the start image kept from the last run, asks the
 * server for the newest app version, its system settings and the start ad images, and then goes on:
 * first launch -> NewGuideActivity; start ads present -> AdPageActivity;
 * otherwise LoginActivity without a token or MainActivity with one.
 */
public class InitializeActivity extends BaseActivity {

    /**
     * Platform flag sent with the version request (2 = Android).
     */
    public static final int APP_TYPE_ANDROID = 2;
    /**
     * Set once the guide has been shown; until then the next start shows it.
     */
    public static final String GUIDE_SHOWN = "guide_shown";

    private ImageView startImg;
    private boolean isJumped = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideNavigationBar();
        setContentView(R.layout.activity_initialize);
        CsipApp.TOKEN = ProfileDo.getInstance().getToken();
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        startImg = (ImageView) findViewById(R.id.initialize_start_img);
        String imgUrl = ProfileDo.getInstance().getStartAdImgFile();
        if (!TextUtils.isEmpty(imgUrl)) {
            Glide.with(this).load(imgUrl).into(startImg);
        }
    }

    @Override
    protected void initData() {
        checkVersion();
        loadSystemSettings();
        UrlHandle.getAppStartImg(this, new StringMsgParser() {
            @Override
            public void onSuccess(String data) {
                MainAddImgBean bean = null;
                List<MainAddImgBean.DataBean> list = DataFactory.jsonToArrayList(data, MainAddImgBean.DataBean.class);
                if (list != null && list.size() > 0) {
                    bean = new MainAddImgBean();
                    bean.setData(list);
                    // Kept for the start image of the next run.
                    CsipSharedPreferences.putString("start_ad_img_url", list.get(0).getUrlPath());
                }
                toNextPage(bean);
            }

            @Override
            public void onFailed(String msg) {
                toNextPage(null);
            }
        });
    }

    /**
     * Stores the newest version; when it is newer than this build, the main screen is told
     * (sticky downloadEvent).
     */
    private void checkVersion() {
        UrlHandle.GetApkVersion(this, APP_TYPE_ANDROID, new StringMsgParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                JSONObject data = new JSONObject(result).getJSONObject("data");
                String version = data.getString("version");
                String remark = data.optString("remark", "");
                CsipSharedPreferences.putString("appVersion", version);
                if (compareVersion(version, AppUtils.getAppVersionName(InitializeActivity.this)) > 0) {
                    EventBus.getDefault().postSticky(new Event.downloadEvent(version, remark));
                }
            }

            @Override
            public void onFailed(String msg) {
                LogUtils.e("app version: " + msg);
            }
        });
    }

    /**
     * Stores the backend's system settings (page addresses, rates, search tips), each under its own key.
     */
    private void loadSystemSettings() {
        UrlHandle.getSystemSettings(new StringMsgParser() {
            @Override
            public void onSuccess(String data) throws JSONException {
                JSONObject settings = new JSONObject(data);
                for (Iterator<String> keys = settings.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    CsipSharedPreferences.putString(key, settings.get(key).toString());
                }
            }

            @Override
            public void onFailed(String msg) {
                LogUtils.e("system settings: " + msg);
            }
        });
    }

    /**
     * Compares dotted version names part by part as numbers, e.g. "1.10.0" > "1.9.2"; a missing
     * or non-numeric part counts as 0.
     */
    static int compareVersion(String v1, String v2) {
        String[] a = v1 == null ? new String[0] : v1.split("\\.");
        String[] b = v2 == null ? new String[0] : v2.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? toInt(a[i]) : 0;
            int y = i < b.length ? toInt(b[i]) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void toNextPage(MainAddImgBean adBean) {
        if (isJumped || isFinishing()) {
            return;
        }
        isJumped = true;
        if (!CsipSharedPreferences.getBoolean(GUIDE_SHOWN, false)) {
            CsipSharedPreferences.putBoolean(GUIDE_SHOWN, true);
            startActivity(new Intent(this, NewGuideActivity.class));
        } else if (adBean != null) {
            startActivity(new Intent(this, AdPageActivity.class).putExtra("item", adBean));
        } else if (TextUtils.isEmpty(CsipApp.TOKEN)) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            startActivity(new Intent(this, MainActivity.class).putExtra("type", false));
        }
        finish();
    }
}
