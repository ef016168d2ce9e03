/*
 * Loads the page named by the "weburl" extra into a WebView. JavaScript and DOM storage are on,
 * caching is off, and the default user agent is extended with an app-specific suffix. The title is
 * fixed and the right icon is hidden. onCreate calls initView and then initData after
 * setContentView, so both can look up views in the inflated layout.
 */
package com.hh.csipsimple.view;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.ui.base.BaseActivity;

public class WebRomoteActivity extends BaseActivity {
    WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_romote);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        webView = (WebView)findViewById(R.id.web_view);
        //设置WebView属性，能够执行Javascript脚本
        WebSettings webSettings = webView.getSettings();
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true); //设置可以访问文件
        webSettings.setSupportZoom(false); //不支持缩放
        webSettings.setBuiltInZoomControls(false);
        // Pages loaded from file URLs may not read other files or other origins, even though the
        // WebView itself may load files.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setLoadWithOverviewMode(false);
        webSettings.setSaveFormData(true);
        webSettings.setUseWideViewPort(true);
        // Every load goes to the network, and cached responses are not used.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // The ProfileDo value is appended directly with no separator, so any spacing must come
        // from that value.
        String userAgent = webSettings.getUserAgentString()+ ProfileDo.getInstance().getUserAgent();
        webSettings.setUserAgentString(userAgent);
        // 启用DOM存储
        webSettings.setDomStorageEnabled(true);

        // The extra is passed to loadUrl as it is, with no check for null or empty.
        String url = getIntent().getStringExtra("weburl");
        webView.loadUrl(url);
    }

    @Override
    protected void initData() {
        super.initData();
        // The title is the same fixed text whatever URL is loaded.
        tvTitle.setText("账户查询");
        ivRight.setVisibility(View.GONE);
    }


}
