/*
 * Hosts a NewNearByFragment with its back option turned on, after tinting the status bar. The
 * fragment's issvip flag is set only when the launching intent carries type 1.
 */
package com.hh.csipsimple.nearby;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import com.hh.csipsimple.R;
import com.hh.csipsimple.nearby.fragment.NewNearByFragment;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.StatusBarUtil;

public class WebNearActivity extends BaseActivity {
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_near);
        // Context.getColor(int) needs API 23, so older versions use plain black instead of the
        // white resource.
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarUtil.setStatusBarTranslucent(this, getColor(R.color.white), true);
        } else {
            StatusBarUtil.setStatusBarTranslucent(this, Color.BLACK, true);
        }
        NewNearByFragment fragment = new NewNearByFragment();
        fragment.setHasback(true);
        if (getIntent().getIntExtra("type", 0) == 1) {
            fragment.setIssvip(true);
        }

        getSupportFragmentManager().beginTransaction().replace(R.id.activity_new_near_by_list_content_view, fragment).commit();
    }
}
