/*
 * Lets the user pick one of three dialing modes with radio buttons, stored as 0, 1 or 2 under the
 * preference key "dial_config". initData first checks the button matching the stored number and
 * only then attaches the change listener, so restoring the state writes nothing back. After that,
 * each change saves the number of the newly checked button.
 */
package com.hh.csipsimple.account.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.R;
import com.hh.csipsimple.ui.base.BaseActivity;

public class CallingSetActivity extends BaseActivity {
    private RadioGroup mRGroup;
    private RadioButton mZBBtn, mHBBtn, mZNBHBtn;

    private boolean isReply = false;
    private boolean isSmart = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calling_set);
        // initView has to run first, since initData uses the buttons it finds.
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(R.string.callingSet);
        ivRight.setVisibility(View.GONE);
        mRGroup = (RadioGroup) findViewById(R.id.rb_group);
        mZBBtn = (RadioButton) findViewById(R.id.rb_zhibo);
        mHBBtn = (RadioButton) findViewById(R.id.rb_huibo);
        mZNBHBtn = (RadioButton) findViewById(R.id.rb_znbh);
    }

    @Override
    protected void initData() {
        super.initData();
        // A missing value gives 0 and checks rb_zhibo; any number outside 0 to 2 leaves no button
        // checked.
        int dialConfig = CsipSharedPreferences.getInt("dial_config", 0);
        switch (dialConfig) {
            case 0:
                mZBBtn.setChecked(true);
                break;
            case 1:
                mHBBtn.setChecked(true);
                break;
            case 2:
                mZNBHBtn.setChecked(true);
                break;
        }
        mRGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked id to the stored number; choosing rb_huibo, for example, saves
                // 1, which the next initData turns back into that button being checked.
                switch (checkedId) {
                    case R.id.rb_zhibo:
                        mZBBtn.setChecked(true);
                        CsipSharedPreferences.putInt("dial_config", 0);
                        break;
                    case R.id.rb_huibo:
                        mHBBtn.setChecked(true);
                        CsipSharedPreferences.putInt("dial_config", 1);
                        break;
                    case R.id.rb_znbh:
                        mZNBHBtn.setChecked(true);
                        CsipSharedPreferences.putInt("dial_config", 2);
                        break;
                }
            }
        });
    }
}
