/*
 * A WebView that scrolls to the bottom of each page once the page finishes loading. Only the XML
 * inflation constructor exists, and it installs its own WebViewClient, so setting another client
 * later removes this behaviour.
 */
package com.hh.csipsimple.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Title: ScrollWebView
 * Description: 网页载入完成后自动滚动到底部的WebView
 */

public class ScrollWebView extends WebView {

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //设置WebViewClient
        initWebViewClient();
    }

    /**
     * 初始化WebViewClient的相关设置
     */
    private void initWebViewClient() {
        setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Posting defers the scroll until the queued layout work has run, so the scroll
                // range reflects the loaded content.
                post(new Runnable() {
                    @Override
                    public void run() {
                        scrollToBottom();
                    }
                });
            }
        });
    }

    /**
     * 自动滑动到底部
     */
    private void scrollToBottom() {
        scrollTo(0, computeVerticalScrollRange());
    }

}
