/*
 * Translucent prompt that shows the keyword passed in the sertchname extra; the user can either
 * open goodsActivity with that keyword or dismiss the prompt by tapping the layout.
 */
package com.hh.csipsimple.main;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.csipsimple.R;
import com.hh.csipsimple.ui.base.BaseActivity;

public class SmartSertchActivity extends BaseActivity {
    @BindView(R.id.setch_text)
    TextView setchtext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_sertch);
        // Binding must come after setContentView and before initView, since setchtext is null
        // until it is bound.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        String str = getIntent().getStringExtra("sertchname");
        setchtext.setText(str);
    }

    @Override
    protected void onApplyThemeResource(Resources.Theme theme, int resid, boolean first){
        super.onApplyThemeResource(theme, resid, first);
        // Overlays the translucent no-title style with force on every theme application, so the
        // previous screen stays visible behind this one.
        theme.applyStyle(android.R.style.Theme_Translucent_NoTitleBar, true);

    }

    @OnClick(R.id.to_sertch_btn)
    public void setchgood(){
        // Passes the displayed text, a CharSequence, as the name extra, then closes this prompt.
        startActivity(new Intent(SmartSertchActivity.this,goodsActivity.class).putExtra("name",setchtext.getText()));
        finish();
    }
    @OnClick(R.id.smart_layout)
    public void stop(){
        finish();
    }
}
