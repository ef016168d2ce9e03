/*
 * Shows the about screen: the app version, a build label, rows that open the guide or web pages,
 * and a hidden environment switch. onCreate builds the views and then fills the data, and every
 * tap goes through onClick. Twelve quick taps on the version row open a dialog that lists three
 * server environments. Picking one logs out on the server first if a token is held. The index is
 * then stored under the app_servers preference, the saved session is wiped, push and location
 * polling are stopped, and the app restarts at the login screen.
 */
package com.hh.csipsimple.dial.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.gd.location.service.GpsService;
import com.gd.location.untils.PollintUtils;
import com.hh.csipsimple.CsipApp;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.GuideActivity;
import com.hh.csipsimple.MainActivity;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.WebViewActivity;
import com.hh.csipsimple.login.activity.LoginActivity;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.UpdateManager;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.hh.csipsimple.view.WaittingDialog;
import com.igexin.sdk.PushManager;

import org.json.JSONException;

public class AboutUsActivity extends BaseActivity {
    /**
     * Time of the last counted tap on the version row, or 0 when no run of taps is under way.
     */
    private long lastTime = 0;
    /**
     * Quick taps counted since the current run began; the first tap of a run resets it to 0.
     */
    private int KeyTimes;
    TextView mAppVersion;
    RelativeLayout mWelcomeLayout, mGnjsLayout, mCjwtLayout, mGytzLayout;
    TextView mAppProtocol,app_info;
    LinearLayout app_version;
    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_aboutbs_view);
        // initView must run before initData, because initData writes into the text views looked up
        // there.
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("关于助商通");
        ivRight.setVisibility(View.GONE);
        mAppVersion = findViewById(R.id.version_txt_view);
        mWelcomeLayout = findViewById(R.id.about_welcome_viwe);
        mGnjsLayout = findViewById(R.id.about_gnjs_view);
        mCjwtLayout = findViewById(R.id.about_wenti_view);
        mGytzLayout = findViewById(R.id.about_tenchao_view);
        mAppProtocol = findViewById(R.id.app_protocol);
        app_info = findViewById(R.id.app_info);
        app_version = findViewById(R.id.app_version);
        // The activity itself is the listener for each row, and onClick dispatches on the view id.
        mWelcomeLayout.setOnClickListener(this);
        mGnjsLayout.setOnClickListener(this);
        mCjwtLayout.setOnClickListener(this);
        mGytzLayout.setOnClickListener(this);
        mAppProtocol.setOnClickListener(this);
        app_version.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // CheckVersionAPK may throw NameNotFoundException; in that case neither text view is
        // filled.
        UpdateManager update = new UpdateManager(this);
        try {
            String StrVersion = update.CheckVersionAPK();
            // app_servers holds the index picked in the environment dialog: 0 for the formal
            // environment, and 1 and 2 for the internal and external test setups. Any other value
            // leaves app_info as the layout set it.
            int appVersion = CsipSharedPreferences.getInt("app_servers", 0);
            if (appVersion == 0) {
                app_info.setText(getResources().getString(R.string.app_info, ""));
            } else if(appVersion == 1){
                app_info.setText(getResources().getString(R.string.app_info,"测试版（内网调试）"));
            }else if(appVersion == 2){
                app_info.setText(getResources().getString(R.string.app_info,"测试版（外网调试）"));
            }
            mAppVersion.setText(StrVersion);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        Intent intent;
        Bundle bundle;
        switch (view.getId()){
            case R.id.app_version:
                // more than ten quick taps on the version row open the environment picker
                long currentTime = System.currentTimeMillis();
                // Trace: the first tap at time T sees lastTime 0, so it sets lastTime to T and
                // KeyTimes to 0. Eleven more taps, each under 2000 ms after the previous one,
                // raise KeyTimes to 11, and the twelfth tap passes the check below. A tap after a
                // longer gap sets lastTime back to 0, so the next tap starts a new run. Further
                // quick taps keep opening the dialog, because KeyTimes is not reset when it opens.
                if (currentTime - lastTime > 2000) {
                    if (lastTime == 0) {
                        lastTime = currentTime;
                    } else {
                        lastTime = 0;
                    }
                    KeyTimes = 0;
                } else {
                    lastTime = currentTime;
                    KeyTimes++;
                }
                if (KeyTimes > 10) {
                    selectDialog();
                }
                break;
            case R.id.about_welcome_viwe:
                intent = new Intent(this, GuideActivity.class);
                intent.putExtra("about",true);
                startActivity(intent);
                break;
            case R.id.about_gnjs_view:
                // Each web row packs a title, a URL and two flags into one Bundle, passed under
                // WEB_ELEMENT. The product and protocol pages are built from the server URL held
                // in ProfileDo, while the help and about-us rows use fixed addresses.
                intent = new Intent(this, WebViewActivity.class);
                bundle = new Bundle();
                bundle.putString(WebViewActivity.WEB_TITLE, "产品介绍");
                bundle.putString(WebViewActivity.WEB_URL, ProfileDo.getInstance().getServer_URL()+"/functions.html");
                bundle.putBoolean(WebViewActivity.WEB_TYPE, true);
                bundle.putBoolean(WebViewActivity.WEB_SHARE, true);
                intent.putExtra(WebViewActivity.WEB_ELEMENT, bundle);
                startActivity(intent);
                break;
            case R.id.about_wenti_view:
                intent = new Intent(this, WebViewActivity.class);
                bundle = new Bundle();
                bundle.putString(WebViewActivity.WEB_TITLE, "常见问题");
                bundle.putBoolean(WebViewActivity.WEB_TYPE, true);
                bundle.putBoolean(WebViewActivity.WEB_SHARE, true);
                bundle.putString(WebViewActivity.WEB_URL, "http://m.vendor.example/help.html");
                intent.putExtra(WebViewActivity.WEB_ELEMENT, bundle);
                startActivity(intent);
                break;
            case R.id.about_tenchao_view:
                intent = new Intent(this, WebViewActivity.class);
                bundle = new Bundle();
                bundle.putString(WebViewActivity.WEB_TITLE,"关于我们");
                bundle.putBoolean(WebViewActivity.WEB_TYPE, true);
                bundle.putString(WebViewActivity.WEB_URL, "http://www.vendor.example");
                bundle.putBoolean(WebViewActivity.WEB_SHARE, true);
                intent.putExtra(WebViewActivity.WEB_ELEMENT, bundle);
                startActivity(intent);
                break;
            case R.id.app_protocol:
                intent = new Intent(this, WebViewActivity.class);
                bundle = new Bundle();
                bundle.putString(WebViewActivity.WEB_TITLE,"版本协议");
                bundle.putString(WebViewActivity.WEB_URL, ProfileDo.getInstance().getServer_URL()+"/protocol.html");
                bundle.putBoolean(WebViewActivity.WEB_TYPE, true);
                bundle.putBoolean(WebViewActivity.WEB_SHARE, true);
                intent.putExtra(WebViewActivity.WEB_ELEMENT, bundle);
                startActivity(intent);
                break;
            default:break;
        }
    }

    private void selectDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        // autoDismiss(false) keeps the dialog up after a pick, and the screen instead closes
        // through ChangeItem. canceledOnTouchOutside(false) stops an outside tap from closing it.
        builder.title("选择环境").iconRes(R.mipmap.app_icon).content("选择当前版本连接的环境").items("正式环境","测试环境(内网调试)","测试环境（外网调试）").autoDismiss(false).canceledOnTouchOutside(false).show();
        builder.itemsCallback(new MaterialDialog.ListCallback() {

            @Override
            public void onSelection(MaterialDialog dialog, View itemView, final int position, CharSequence text) {
                // With no token there is no session to end, so the switch happens at once;
                // otherwise the server logout must succeed first.
                if (TextUtils.isEmpty(ProfileDo.getInstance().getToken())){
                    ChangeItem( position);
                }else {
                    WaittingDialog.loadDialog(AboutUsActivity.this, "正在切换....");
                    UrlHandle.LoginOut(AboutUsActivity.this, new StringMsgParser() {

                        @Override
                        public void onSuccess(String result) throws JSONException {
                            WaittingDialog.closeDialog();
                            CsipSharedPreferences.putString("token","");
                            ChangeItem( position);
                        }

                        @Override
                        public void onFailed(String result) {
                            // On failure the stored environment is unchanged and the picker stays
                            // open for another choice.
                            WaittingDialog.closeDialog();
                        }
                    });
                }
            }
        });
    }
    /**
     * Stores the picked index, writing it only for 0, 1 or 2, then clears everything tied to the
     * current account. That covers the preference keys, push, GPS polling, the in-memory ProfileDo
     * collections, the local database and the sso keys. The login screen is started with logout
     * set to true before the main screen and this one are finished.
     */
    private  void ChangeItem(int position){
        if (position == 0){
            CsipSharedPreferences.putInt("app_servers",0);
        }else if (position == 1 ){
            CsipSharedPreferences.putInt("app_servers",1);
        }else if (position == 2 ){
            CsipSharedPreferences.putInt("app_servers",2);
        }
        // Closes the waiting dialog opened on the logout path; on the no-token path nothing was
        // opened here.
        WaittingDialog.closeDialog();
        CsipSharedPreferences.putString("token","");
        CsipSharedPreferences.putString("custom_business_id","");
        CsipSharedPreferences.putString("phone", "");
        PushManager.getInstance().turnOffPush(this);
        PollintUtils.stopPollingService(AboutUsActivity.this, GpsService.class, "com.gd.location.service.GpsService");
        ProfileDo.getInstance().userInfoMap.clear();
        ProfileDo.getInstance().adInfos.clear();
        ProfileDo.getInstance().zstUserMap.clear();
        CsipApp.getInstance().clearAllDatabase();
        CsipSharedPreferences.putString("sso_userid", "");
        CsipSharedPreferences.putString("sso_nick", "");
        CsipSharedPreferences.putString("sso_gender", "");
        CsipSharedPreferences.putString("sso_ico", "");
        CsipSharedPreferences.putString("sso_province", "");
        CsipSharedPreferences.putString("sso_city", "");
        CsipSharedPreferences.putInt("sso_login", 0);
        Intent logOutIntent = new Intent(AboutUsActivity.this, LoginActivity.class).putExtra("logout",true);
        startActivity(logOutIntent);
        // The main screen is finished when it is still open. The instance is nulled after finish
        // so no stale reference stays behind.
        if (MainActivity.instance != null) {
            MainActivity.instance.finish();
        }
        MainActivity.instance = null;
        finish();
    }
}
