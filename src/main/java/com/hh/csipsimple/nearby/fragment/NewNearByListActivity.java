/*
 * Opens NewNearByFragment in search mode. It copies four intent extras (industry type, city code,
 * industry id and the svip flag) into the fragment and places the fragment in this activity's
 * content container.
 */
package com.hh.csipsimple.nearby.fragment;

import android.os.Bundle;

import com.hh.csipsimple.R;
import com.hh.csipsimple.ui.base.BaseActivity;

public class NewNearByListActivity extends BaseActivity {

  NewNearByFragment fragment;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_new_near_by_list);
    // Runs after setContentView so the container id used in the transaction exists in the layout.
    initView();
  }

  @Override
  protected void initView() {
    String industrytype = getIntent().getStringExtra("industrytype");
    String citycode = getIntent().getStringExtra("citycode");
    // The svip flag is false when the extra is missing; missing string extras reach the fragment
    // as null.
    boolean issvip = getIntent().getBooleanExtra("issvip", false);
    String industryId = getIntent().getStringExtra("industryId");
    NewNearByFragment fragment = new NewNearByFragment();
    fragment.setSertchmodel(true);
    fragment.setIndustrytype(industrytype);
    fragment.setCityCode(citycode);
    fragment.setIndustryId(industryId);
    fragment.setIssvip(issvip);
    getSupportFragmentManager().beginTransaction().replace(R.id.activity_new_near_by_list_content_view, fragment).commit();
  }
}
