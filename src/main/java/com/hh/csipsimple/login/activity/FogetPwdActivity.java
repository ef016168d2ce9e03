/*
 * Shows a screen with the activity_foget_pwd layout, titled with the fogetPwd string and with the
 * right-hand header icon hidden. Unlike FindPwdActivity, it adds no view binding or input handling
 * of its own.
 */
package com.hh.csipsimple.login.activity;

import android.os.Bundle;
import android.view.View;

import com.hh.csipsimple.R;
import com.hh.csipsimple.ui.base.BaseActivity;

public class FogetPwdActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foget_pwd);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();

        tvTitle.setText(R.string.fogetPwd);
        ivRight.setVisibility(View.GONE);
    }
}
