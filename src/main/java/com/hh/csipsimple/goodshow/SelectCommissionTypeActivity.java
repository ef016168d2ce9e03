/*
 * Lets the user choose how a task's commission is paid, then hands off to SetCommissionActivity.
 * The cash option passes type 2 and the other option passes type 1. Each choice forwards the
 * caller's "detailitem" extra if present, otherwise "item", and finishes this screen so Back does
 * not return to it. The question icon opens a rules page in a web view built by ToolUtils.
 */
package com.hh.csipsimple.goodshow;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.StatusBarUtil;
import com.hh.csipsimple.utils.ToolUtils;

public class SelectCommissionTypeActivity extends BaseActivity {


    @BindView(R.id.tvTitle)
    TextView titletext;
    @BindView(R.id.ivRight)
    ImageView rightimg;
    @BindView(R.id.activity_select_commission_type_cash)
    TextView typecash;
    @BindView(R.id.activity_select_commission_type_huabei)
    TextView typehuabei;
    @BindView(R.id.ivRight_text)
    TextView righttext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_commission_type);
        ButterKnife.bind(this);
        // Context.getColor(int) exists only from API 23, so older devices get an opaque black
        // status bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setStatusBarTranslucent(SelectCommissionTypeActivity.this, getColor(R.color.white), true);
        } else {
            StatusBarUtil.setStatusBarTranslucent(SelectCommissionTypeActivity.this, 0xFF000000, true);
        }

        initView();
    }

    @OnClick(R.id.ivLeft)
    public void back() {
        finish();
    }

    @Override
    protected void initView() {
        righttext.setVisibility(View.GONE);
        titletext.setText("发布任务");
        rightimg.setVisibility(View.VISIBLE);
        rightimg.setImageResource(R.mipmap.goodshow_question_white);
        rightimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rules URL is the ProfileDo server base followed by a fixed path.
                Intent intent = ToolUtils.getOpenWebview(SelectCommissionTypeActivity.this, ProfileDo.getInstance().getServer_URL2() + "/zst-wap/proShowRules/aboutProShow.html", false);
                startActivity(intent);
            }
        });
    }

    /**
     * Both options start the same screen and differ only in the "type" extra. Example: tapping
     * cash when the caller supplied "item" starts SetCommissionActivity with type 2 and that item,
     * then finishes.
     */
    @OnClick({R.id.activity_select_commission_type_cash, R.id.activity_select_commission_type_huabei})
    public void selectCommission(View view) {
        switch (view.getId()) {
            case R.id.activity_select_commission_type_cash:
                // "detailitem" takes precedence, and only one of the two extras is forwarded,
                // under the key it arrived with. If neither is present, "item" is forwarded with a
                // null value.
                if (getIntent().getSerializableExtra("detailitem") != null) {
                    startActivity(new Intent(SelectCommissionTypeActivity.this, SetCommissionActivity.class)
                            .putExtra("type", 2)
                            .putExtra("detailitem", getIntent().getSerializableExtra("detailitem")));
                    // Finishing after the start removes this chooser from the back stack.
                    finish();
                } else {
                    startActivity(new Intent(SelectCommissionTypeActivity.this, SetCommissionActivity.class)
                            .putExtra("type", 2)
                            .putExtra("item", getIntent().getSerializableExtra("item")));
                    finish();
                }

                break;
            case R.id.activity_select_commission_type_huabei:
                if (getIntent().getSerializableExtra("detailitem") != null) {
                    startActivity(new Intent(SelectCommissionTypeActivity.this, SetCommissionActivity.class)
                            .putExtra("type", 1)
                            .putExtra("detailitem", getIntent().getSerializableExtra("detailitem")));
                    finish();
                } else {
                    startActivity(new Intent(SelectCommissionTypeActivity.this, SetCommissionActivity.class)
                            .putExtra("type", 1)
                            .putExtra("item", getIntent().getSerializableExtra("item")));
                    finish();
                }

                break;

        }
    }
}
