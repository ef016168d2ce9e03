package com.hh.csipsimple;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.hh.csipsimple.Callback.TbAlibcTradeCallBack;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.helper.ToastHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Taobao authorisation page of a logged-in Taobao user: the address (bundle WEB_ELEMENT /
 * WEB_URL, also extra "alibcurl") is opened through the Baichuan trade SDK inside this screen's
 * WebView with the user's taoke parameters, so a paid order still reaches TbAlibcTradeCallBack.
 * When the trade SDK cannot open it, the error view with its retry button is shown.
 */
public class AliVerFyWebViewActivity extends BaseActivity {

    public static final String WEB_ELEMENT = WebViewActivity.WEB_ELEMENT;
    public static final String WEB_TITLE = WebViewActivity.WEB_TITLE;
    public static final String WEB_URL = WebViewActivity.WEB_URL;
    public static final String WEB_TYPE = WebViewActivity.WEB_TYPE;
    public static final String WEB_SHRE_TYPE = WebViewActivity.WEB_SHRE_TYPE;

    @BindView(R.id.error_layout)
    RelativeLayout errorlayout;
    @BindView(R.id.ivRight_text)
    TextView righttext;

    private WebView webView;
    private String url;
    private AlibcShowParams alibcShowParams;
    private AlibcTaokeParams taokeParams;
    private Map<String, String> exParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ali_verfy_webview);
        ButterKnife.bind(this);
        initAliTrade();
        initView();
        initData();
    }

    private void initAliTrade() {
        taokeParams = new AlibcTaokeParams("", "", "");
        taokeParams.adzoneid = CsipSharedPreferences.getString("TAOPID", "");
        taokeParams.setUnionId(ProfileDo.getInstance().getPhone());
        taokeParams.setPid("mm_YOUR_MEMBER_ID_YOUR_SITE_ID_" + CsipSharedPreferences.getString("TAOPID", ""));
        taokeParams.extraParams = new HashMap<>();
        taokeParams.extraParams.put("taokeAppkey", "YOUR_TAOKE_APPKEY");
        alibcShowParams = new AlibcShowParams(OpenType.H5, false);
        exParams = new HashMap<>();
    }

    @Override
    protected void initView() {
        super.initView();
        Bundle element = getIntent().getBundleExtra(WEB_ELEMENT);
        url = element != null ? element.getString(WEB_URL) : null;
        if (TextUtils.isEmpty(url)) {
            url = getIntent().getStringExtra("alibcurl");
        }
        if (tvTitle != null && element != null) {
            tvTitle.setText(element.getString(WEB_TITLE, ""));
        }
        righttext.setVisibility(View.GONE);
        errorlayout.setVisibility(View.GONE);

        webView = (WebView) findViewById(R.id.webview);
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setDefaultTextEncodingName("UTF-8");
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setUserAgentString(webSetting.getUserAgentString() + ProfileDo.getInstance().getUserAgent());
        webView.addJavascriptInterface(this, "ZSTShut");
    }

    @Override
    protected void initData() {
        if (TextUtils.isEmpty(url)) {
            errorlayout.setVisibility(View.VISIBLE);
            return;
        }
        AlibcTrade.openByUrl(this, "", url, webView, new WebViewClient(), new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (tvTitle != null && !TextUtils.isEmpty(title)) {
                    tvTitle.setText(title);
                }
            }
        }, alibcShowParams, taokeParams, exParams, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult tradeResult) {
                new TbAlibcTradeCallBack().onTradeSuccess(tradeResult);
            }

            @Override
            public void onFailure(int code, String msg) {
                errorlayout.setVisibility(View.VISIBLE);
                ToastHelper.showToast(msg);
            }
        });
    }

    // 供页面 JS 调用，关闭当前页面
    @JavascriptInterface
    public void AndroidZSTShut() {
        finish();
    }

    @OnClick(R.id.back_btn_btn)
    public void backbtn() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @OnClick(R.id.refresh_btn_btn)
    public void refresh() {
        errorlayout.setVisibility(View.GONE);
        initData();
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
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
