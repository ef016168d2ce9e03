package com.hh.csipsimple;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.csipsimple.bean.ShareBean;
import com.hh.csipsimple.message.activity.ZstChatAcitivity;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.view.UmengShareWindow;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Shows one web page (X5 WebView). Everything comes in the bundle extra WEB_ELEMENT: WEB_URL the
 * address; WEB_TITLE the title, kept when WEB_TYPE is true and replaced by the page title
 * otherwise; share data (WEB_SHARE_TITLE, WEB_REMARK, WEB_ICO_URL, WEB_SHARE_URL / FOR_SHARE_URL)
 * for the share button, which shows when WEB_TYPE or WEB_SHARE is true or WEB_SHRE_TYPE is 1;
 * WEB_IM_ACCOUNTID shows the service button. Back walks the page history first. A page opened
 * from a deep link (extra "isfrommochuang") leads to the normal start when it is left.
 */
public class WebViewActivity extends BaseActivity {

    public static final String WEB_ELEMENT = "web_element";
    public static final String WEB_TITLE = "web_title";
    public static final String WEB_URL = "web_url";
    public static final String WEB_TYPE = "web_type";
    public static final String WEB_SHARE = "web_share";
    public static final String WEB_SHARE_URL = "web_share_url";
    public static final String WEB_SHRE_TYPE = "web_share_type";
    public static final String FOR_SHARE_URL = "for_share_url";
    public static final String WEB_ICO_URL = "web_ico_url";
    public static final String WEB_REMARK = "web_remark";
    public static final String WEB_SHARE_TITLE = "web_share_title";
    public static final String WEB_IM_ACCOUNTID = "web_im_accountid";

    @BindView(R.id.ivRight_quest)
    ImageView rightquest;
    @BindView(R.id.error_layout)
    RelativeLayout errorlayout;
    @BindView(R.id.ivRight_text)
    TextView righttext;

    private WebView webView;
    private String webUrl;
    private String webTitle;
    private boolean fixedTitle;
    private boolean loadError = false;
    private boolean isFromMochuang;
    private Bundle element;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        element = getIntent().getBundleExtra(WEB_ELEMENT);
        if (element == null) {
            element = new Bundle();
        }
        isFromMochuang = getIntent().getBooleanExtra("isfrommochuang", false);
        webUrl = element.getString(WEB_URL, "");
        webTitle = element.getString(WEB_TITLE, "");
        fixedTitle = element.getBoolean(WEB_TYPE, false);
        tvTitle.setText(webTitle);
        ivRight.setVisibility(View.GONE);
        boolean canShare = fixedTitle || element.getBoolean(WEB_SHARE, false) || element.getInt(WEB_SHRE_TYPE, 0) == 1;
        righttext.setVisibility(canShare ? View.VISIBLE : View.GONE);
        righttext.setText("分享");
        righttext.setOnClickListener(this);
        rightquest.setVisibility(TextUtils.isEmpty(element.getString(WEB_IM_ACCOUNTID)) ? View.GONE : View.VISIBLE);
        rightquest.setOnClickListener(this);
        errorlayout.setVisibility(View.GONE);

        webView = (WebView) findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setSupportZoom(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUserAgentString(webSettings.getUserAgentString() + ProfileDo.getInstance().getUserAgent());
        webView.addJavascriptInterface(this, "ZSTShut");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                } else {
                    // tel:, mailto:, app schemes: handed to the system.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loadError = false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                loadError = true;
                errorlayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                errorlayout.setVisibility(loadError ? View.VISIBLE : View.GONE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (!fixedTitle && !TextUtils.isEmpty(title)) {
                    tvTitle.setText(title);
                }
            }
        });
    }

    @Override
    protected void initData() {
        if (!TextUtils.isEmpty(webUrl)) {
            webView.loadUrl(webUrl);
        }
    }

    public String getWebUrl() {
        return webUrl;
    }

    // 供页面 JS 调用，关闭当前页面
    @JavascriptInterface
    public void AndroidZSTShut() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                leave();
            }
        });
    }

    @OnClick(R.id.back_btn_btn)
    public void backbtn() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            leave();
        }
    }

    @OnClick(R.id.refresh_btn_btn)
    public void refresh() {
        errorlayout.setVisibility(View.GONE);
        loadError = false;
        webView.reload();
    }

    @Override
    protected void clickLeft() {
        backbtn();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backbtn();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ivRight_text:
                share();
                break;
            case R.id.ivRight_quest:
                startActivity(new Intent(this, ZstChatAcitivity.class));
                break;
        }
    }

    private void share() {
        ShareBean shareBean = new ShareBean();
        String shareTitle = element.getString(WEB_SHARE_TITLE);
        shareBean.setTitle(TextUtils.isEmpty(shareTitle) ? tvTitle.getText().toString() : shareTitle);
        shareBean.setContent(element.getString(WEB_REMARK, ""));
        shareBean.setShareImage(element.getString(WEB_ICO_URL, ""));
        String shareUrl = element.getString(FOR_SHARE_URL);
        if (TextUtils.isEmpty(shareUrl)) {
            shareUrl = element.getString(WEB_SHARE_URL);
        }
        shareBean.setUrl(TextUtils.isEmpty(shareUrl) ? webUrl : shareUrl);
        UmengShareWindow shareWindow = new UmengShareWindow(this);
        shareWindow.setShareDataInfo(webView, shareBean);
        shareWindow.showAtLocation(webView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Closes the page; a page opened from a deep link continues with the normal start when no
     * main screen is running.
     */
    private void leave() {
        if (isFromMochuang && MainActivity.instance == null) {
            startActivity(new Intent(this, InitializeActivity.class));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
