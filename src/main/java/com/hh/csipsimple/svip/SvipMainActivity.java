/*
 * Shows the SVIP card-owner screen: after the layout is inflated and views are bound, it sets up
 * the title bar and the embedded web view. It then asks the server for shop info, keyed by the
 * city area code and the stored user guid. On success the JSON is parsed into SvipMainBean, whose
 * data fills the HTML title, the card count and the web view's page. Three buttons lead onward:
 * two build web URLs carrying the user guid and open them through ToolUtils.getOpenWebview, and
 * one starts WebNearActivity. initView runs before initData, so the web view settings are in place
 * before a URL can be loaded.
 */
package com.hh.csipsimple.svip;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.csipsimple.CsipApp;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.SvipMainBean;
import com.hh.csipsimple.nearby.WebNearActivity;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.GpsUtil;
import com.hh.csipsimple.utils.StatusBarUtil;
import com.hh.csipsimple.utils.ToolUtils;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.hh.csipsimple.view.ScrollWebView;

import org.json.JSONException;

public class SvipMainActivity extends BaseActivity{
    private Handler handler = new Handler(){};
    @BindView(R.id.tvTitle)
    TextView titleview;
    @BindView(R.id.ivRight_view)
    LinearLayout rightview;
    @BindView(R.id.activity_svip_main_title)
    TextView titletext;
    @BindView(R.id.activity_svip_main_card_num)
    TextView cardnum;
    @BindView(R.id.activity_svip_main_img)
    ScrollWebView mainbg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_svip_main);
        // Binding must follow setContentView, because the binding looks up required views under
        // the window's decor view and fails if any is absent.
        ButterKnife.bind(this);
        // Context.getColor(int) exists only from API 23 (M), so older releases fall back to a
        // black status bar colour.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            StatusBarUtil.setStatusBarTranslucent(this, getColor(R.color.white), true);
        }else {
            StatusBarUtil.setStatusBarTranslucent(this, Color.BLACK, true);
        }
        initView();
        initData();
    }

    @Override
    protected void initData() {
        // When no guid is stored, the request is sent with an empty string as the user id.
        UrlHandle.getSvipShopInfo(GpsUtil.getAreaCityCode(CsipApp.cityCode),
                CsipSharedPreferences.getString("user_guid", ""),
                new StringMsgParser() {
            @Override
            public void onSuccess(String res) throws JSONException {
                SvipMainBean instanceByJson = (SvipMainBean) DataFactory.getInstanceByJson(SvipMainBean.class, res);
                // The two-argument Html.fromHtml with a mode flag needs API 24 (N); older releases
                // use the single-argument form.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                    titletext.setText(Html.fromHtml(instanceByJson.getData().getBg_title(),Html.FROM_HTML_MODE_LEGACY));
                }else {
                    titletext.setText(Html.fromHtml(instanceByJson.getData().getBg_title()));
                }
                // The count is shown with a unit suffix appended to the number.
                cardnum.setText(instanceByJson.getData().getBg_my_card_num() + "张");
                // bg_images is loaded into the web view as a page URL, not decoded as an image.
                mainbg.loadUrl(instanceByJson.getData().getBg_images());
            }

            @Override
            public void onFailed(String e) {

            }
        });
    }

    @OnClick(R.id.ivLeft)
    public void leftclick(){
        finish();
    }

    @Override
    protected void initView() {
        titleview.setText("卡主");
        // The title bar's right-hand area is not used on this screen, so it is hidden.
        rightview.setVisibility(View.GONE);
        // These settings fit the page to the view's width through wide viewport plus overview
        // mode, turn zoom off, and disable DOM storage, databases, geolocation and form saving.
        WebSettings settings = mainbg.getSettings();
        // 加载JS
        settings.setJavaScriptEnabled(true);
        // 加载本地文件
        settings.setAllowFileAccess(true);
        // 缩放
        settings.setSupportZoom(false);
        // 设置其显示控件
        settings.setBuiltInZoomControls(false);
        settings.setAllowFileAccessFromFileURLs(false);
        // 自动加载图片
        settings.setLoadsImagesAutomatically(true);
        settings.setAllowContentAccess(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setDefaultTextEncodingName("UTF-8");
        // 自动加载图片
        settings.setBlockNetworkImage(false);
        settings.setGeolocationEnabled(false);
        settings.setDomStorageEnabled(false);
        // 设置JS是否允许弹出框
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDatabaseEnabled(false);
        // 设置铺满全屏
        settings.setLoadWithOverviewMode(true);
        // 不保存表单数据
        settings.setSaveFormData(false);
        // 全屏的一个前提条件
        settings.setUseWideViewPort(true);
        // 设置UA
        settings.setUserAgentString(settings.getUserAgentString() + ProfileDo.getInstance().getUserAgent());
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int mDensity = metrics.densityDpi;
    }

    @OnClick({R.id.activity_svip_main_recommend, R.id.activity_svip_main_my_vip_card, R.id.activity_svip_main_know_cardowner})
    public void topage(View view){
        // Both web destinations add the user guid as a userId parameter; when none is stored, the
        // value after userId= is empty.
        switch (view.getId()){
            case R.id.activity_svip_main_know_cardowner:
                String share_url = CsipSharedPreferences
                        .getString("SVIPCARD_INTRDUCTION", "");
                String url = share_url + "?userId=" + CsipSharedPreferences.getString(
                        "user_guid","");
                startActivity(ToolUtils.getOpenWebview(this,url));
                break;
            case R.id.activity_svip_main_my_vip_card:
                // The page uses a hash route, so the userId and cardType=1 appended after it fall
                // inside the URL fragment. The server never receives them; only the page's own
                // script can read them.
                String share_url2 = ProfileDo.getInstance().getServer_URL2()
                        + "/zst-wap/index.html#/mySvipCard";
                String url2 = share_url2 + "?userId=" + CsipSharedPreferences
                        .getString("user_guid","") + "&cardType=1";
                startActivity(ToolUtils.getOpenWebview(this,url2));
                break;
            case R.id.activity_svip_main_recommend:
                // The recommendation entry opens WebNearActivity with the extra type set to 1.
                startActivity(new Intent(this, WebNearActivity.class).putExtra("type", 1));
                break;
        }
    }
}
