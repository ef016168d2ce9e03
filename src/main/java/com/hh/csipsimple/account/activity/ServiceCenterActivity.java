package com.hh.csipsimple.account.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.R;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.hh.csipsimple.view.DialogFactory;

/**
 * Customer service centre of the "me" tab: the service hotline (from the login's system
 * settings, "custom_service"), which it offers to call, and a feedback form sent to
 * voip/sys/feedback.
 */
public class ServiceCenterActivity extends BaseActivity {

    private TextView phoneText;
    private EditText feedbackInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_center);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("客服中心");
        ivRight.setVisibility(View.GONE);
        phoneText = (TextView) findViewById(R.id.service_center_phone);
        feedbackInput = (EditText) findViewById(R.id.service_center_feedback);
        phoneText.setText(CsipSharedPreferences.getString("custom_service", ""));
        findViewById(R.id.service_center_call).setOnClickListener(this);
        findViewById(R.id.service_center_send).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.service_center_call:
                // An empty number falls back to the platform hotline inside the dialog.
                DialogFactory.getFeedBack(this, phoneText.getText().toString());
                break;
            case R.id.service_center_send:
                String content = feedbackInput.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastHelper.showToast("请输入您的意见或建议");
                    return;
                }
                UrlHandle.SendFeedBack(1, content, new StringMsgParser() {
                    @Override
                    public void onSuccess(String msg) {
                        feedbackInput.setText("");
                        ToastHelper.showToast(msg);
                    }

                    @Override
                    public void onFailed(String msg) {
                    }
                });
                break;
        }
    }
}
