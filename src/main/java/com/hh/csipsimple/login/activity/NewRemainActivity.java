/*
 * Shows a translucent prompt: tapping the image opens PersonalDataActivity, tapping cancel closes
 * the prompt, and either tap finishes this activity.
 */
package com.hh.csipsimple.login.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import com.hh.csipsimple.R;
import com.hh.csipsimple.ui.base.BaseActivity;

/**
 * 半透明提示页：点击图片进入个人资料页，点击取消关闭
 */
public class NewRemainActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_remain);
        findViewById(R.id.r_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NewRemainActivity.this,PersonalDataActivity.class));
                // Finishing right after the start removes the prompt, so going back from the
                // personal data screen does not return here.
                finish();
            }
        });
        findViewById(R.id.r_canel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    @Override
    protected void onApplyThemeResource(Resources.Theme theme, int resid, boolean first) {
        super.onApplyThemeResource(theme, resid, first);
        // Applied with force set to true each time a theme is applied, so the translucent no-title
        // style overrides the matching attributes of the base theme.
        theme.applyStyle(android.R.style.Theme_Translucent_NoTitleBar, true);
    }
}
