package com.hh.csipsimple.ui.base;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.view.CustomSwipeRefreshLayout;

/**
 * A page of a tabbed screen that shows one web address: pull down reloads, a failed load shows the
 * error view with a retry button, and (when the bar is enabled) a title bar with back (web history
 * first, then the activity) and close buttons shows the page title.
 */
public class WebViewFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.swipe_container)
    CustomSwipeRefreshLayout swipeContainer;
    @BindView(R.id.error_view)
    LinearLayout errorView;
    @BindView(R.id.online_error_btn_retry)
    RelativeLayout onlineErrorBtnRetry;
    @BindView(R.id.title_back_rtn)
    LinearLayout titleBackRtn;
    @BindView(R.id.title_close_btn)
    TextView titleCloseBtn;
    @BindView(R.id.title_back)
    LinearLayout titleBack;
    @BindView(R.id.titles)
    TextView title;
    @BindView(R.id.rightbtn)
    ImageView rightbtn;
    @BindView(R.id.share_view)
    LinearLayout shareView;
    @BindView(R.id.message_title)
    LinearLayout messageTitle;
    @BindView(R.id.imageView2)
    ImageView imageView2;

    private View rootView;
    private Unbinder unbinder;
    private String webviewUrl;
    private boolean barEnable = true;
    private boolean loadError = false;

    public WebViewFragment() {
    }

    public void setWebviewUrl(String url) {
        this.webviewUrl = url;
        if (webview != null) {
            webview.loadUrl(url);
        }
    }

    public void setBarEnable(boolean enable) {
        this.barEnable = enable;
        if (messageTitle != null) {
            messageTitle.setVisibility(enable ? View.VISIBLE : View.GONE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_webview, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            initView();
            if (!TextUtils.isEmpty(webviewUrl)) {
                webview.loadUrl(webviewUrl);
            }
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    private void initView() {
        messageTitle.setVisibility(barEnable ? View.VISIBLE : View.GONE);
        shareView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        titleBackRtn.setOnClickListener(this);
        titleBack.setOnClickListener(this);
        titleCloseBtn.setOnClickListener(this);
        onlineErrorBtnRetry.setOnClickListener(this);

        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUserAgentString(webSettings.getUserAgentString() + ProfileDo.getInstance().getUserAgent());
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loadError = false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (request.isForMainFrame()) {
                    loadError = true;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (swipeContainer != null) {
                    swipeContainer.setRefreshing(false);
                    errorView.setVisibility(loadError ? View.VISIBLE : View.GONE);
                    webview.setVisibility(loadError ? View.GONE : View.VISIBLE);
                    titleCloseBtn.setVisibility(webview.canGoBack() ? View.VISIBLE : View.GONE);
                }
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                if (title != null) {
                    title.setText(pageTitle);
                }
            }
        });
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                webview.reload();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_rtn:
            case R.id.title_back:
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    getActivity().finish();
                }
                break;
            case R.id.title_close_btn:
                getActivity().finish();
                break;
            case R.id.online_error_btn_retry:
                errorView.setVisibility(View.GONE);
                webview.setVisibility(View.VISIBLE);
                webview.reload();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
