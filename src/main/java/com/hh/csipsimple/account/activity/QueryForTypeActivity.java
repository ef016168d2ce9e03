/*
 * Shows the query type layout on top of the base activity's setup and adds no behaviour of its
 * own.
 */
package com.hh.csipsimple.account.activity;

import android.os.Bundle;

import com.hh.csipsimple.R;
import com.hh.csipsimple.ui.base.BaseActivity;

/**
 * 查询类型
 */
public class QueryForTypeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_for_type);

    }

}
