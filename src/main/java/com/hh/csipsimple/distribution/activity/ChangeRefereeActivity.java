/*
 * Shows the change-referee layout and runs the shared BaseActivity setup, binding views first and
 * then calling initView and initData in that order.
 */
package com.hh.csipsimple.distribution.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.hh.csipsimple.R;
import com.hh.csipsimple.ui.base.BaseActivity;

public class ChangeRefereeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_referee);
        ButterKnife.bind(this);
        initView();
        initData();
    }
}
