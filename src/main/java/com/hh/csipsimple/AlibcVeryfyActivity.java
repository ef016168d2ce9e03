/*
 * Opens the URL from the "alibcurl" intent extra in a JavaScript-enabled WebView and exposes this
 * activity to page scripts under the name "ZSTShut". onCreate binds the views, fills the trade
 * parameter fields, and then configures the WebView and loads the page. Each navigation the page
 * starts is also passed to ToolUtils.getOpenWebview.
 */
package com.hh.csipsimple;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.ToolUtils;

import java.util.HashMap;
import java.util.Map;

public class AlibcVeryfyActivity extends BaseActivity {
    @BindView(R.id.activity_albc_veryfy_view)
    WebView webview;
    private AlibcShowParams alibcShowParams;
    private AlibcTaokeParams taokeParams;
    private Map<String, String> exParams;
    WebViewClient webViewClient;
    WebChromeClient webChromeClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alibc_veryfy);
        ButterKnife.bind(this);
        initAliTrade();
        initView();
    }

    private void initAliTrade() {
        // The constructor receives three empty strings, and its fields are then set one by one.
        // The adzoneid is the stored "TAOPID" value, or an empty string if none is stored.
        taokeParams = new AlibcTaokeParams("", "", "");
        taokeParams.adzoneid = CsipSharedPreferences.getString("TAOPID", "") + "";
        taokeParams.setUnionId(ProfileDo.getInstance().getPhone());
        // The pid joins a fixed prefix to the same stored TAOPID value, so an empty preference
        // leaves only the prefix.
        taokeParams.setPid("mm_YOUR_MEMBER_ID_YOUR_SITE_ID_" + CsipSharedPreferences.getString("TAOPID", ""));
        taokeParams.extraParams = new HashMap<>();
        taokeParams.extraParams.put("taokeAppkey", "YOUR_TAOKE_APPKEY");
        // Sets the show parameters to the Native open type.
        alibcShowParams = new AlibcShowParams(OpenType.Native);
    }

    // 供页面 JS 调用，关闭当前页面
    @JavascriptInterface
    public void AndroidZSTShut() {
        // Reached from page scripts through the "ZSTShut" object; Android runs JavascriptInterface
        // methods on a WebView background thread, not the UI thread.
        finish();
    }

    @Override
    protected void initView() {
        // The page URL comes only from the launching intent.
        String alibcUrl = getIntent().getStringExtra("alibcurl");
        WebSettings webSetting = webview.getSettings();
        webSetting.setPluginState(WebSettings.PluginState.ON);
        webSetting.setJavaScriptEnabled(true);
        // File access is allowed for local pages, but the two FromFileURLs settings below stop
        // file pages from reading other file or cross-origin content.
        webSetting.setAllowFileAccess(true);
        webSetting.setSupportZoom(false);// 不支持缩放
        webSetting.setBuiltInZoomControls(false); // 设置内置的缩放控件。
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setAllowContentAccess(true);
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        webSetting.setDefaultTextEncodingName("UTF-8");
        webSetting.setBlockNetworkImage(false);
        webSetting.setGeolocationEnabled(false);
        webSetting.setDomStorageEnabled(false);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        webSetting.setDatabaseEnabled(false);
        webSetting.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSetting.setSaveFormData(false); // 不保存表单数据
        webSetting.setUseWideViewPort(true);
        // LOAD_NO_CACHE makes every load fetch resources from the network and skip the cache.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Appends the profile's agent string to the WebView default with no separator between
        // them.
        webSetting.setUserAgentString(webSetting.getUserAgentString() + ProfileDo.getInstance().getUserAgent());
        // The default is FAR; low density maps to CLOSE and medium to MEDIUM. Any density with no
        // case, for example 480 dpi, keeps FAR.
        WebSettings.ZoomDensity mDensity = WebSettings.ZoomDensity.FAR;
        int densityDpi = getResources().getDisplayMetrics().densityDpi;
        switch (densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
                mDensity = WebSettings.ZoomDensity.CLOSE;
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                mDensity = WebSettings.ZoomDensity.MEDIUM;
                break;
            case DisplayMetrics.DENSITY_HIGH:
                mDensity = WebSettings.ZoomDensity.FAR;
                break;
        }
        webSetting.setDefaultZoom(mDensity);
        // Scripts reach AndroidZSTShut as ZSTShut.AndroidZSTShut(); only methods annotated with
        // JavascriptInterface are callable from the page.
        webview.addJavascriptInterface(this, "ZSTShut");
        webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The default WebViewClient result is false, so the WebView still loads the URL
                // itself after ToolUtils.getOpenWebview has been given it.
                ToolUtils.getOpenWebview(AlibcVeryfyActivity.this, url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        };
        webChromeClient = new WebChromeClient();
        // Both clients are set before loadUrl, so the first page load already goes through them.
        webview.setWebViewClient(webViewClient);
        webview.setWebChromeClient(webChromeClient);
        webview.loadUrl(alibcUrl);
    }
}
