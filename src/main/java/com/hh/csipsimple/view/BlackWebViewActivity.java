/*
 * Shows an HTML string taken from the "webinfo" intent extra in a WebView, under an empty title
 * with the right-hand icon hidden.
 */
package com.hh.csipsimple.view;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.hh.csipsimple.R;
import com.hh.csipsimple.ui.base.BaseActivity;

public class BlackWebViewActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_web_view);

        initView();
        initData();

    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("");
        ivRight.setVisibility(View.GONE);
        String messageWeb = getIntent().getStringExtra("webinfo");
        WebView webView = (WebView) findViewById(R.id.black_webview);
        // The string is loaded directly as UTF-8 text/html with no base URL; nothing is fetched
        // from a link.
        webView.loadDataWithBaseURL(null, messageWeb, "text/html", "utf-8", null);

    }
}
