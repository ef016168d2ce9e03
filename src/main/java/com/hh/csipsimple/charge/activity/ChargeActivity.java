package com.hh.csipsimple.charge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.R;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.http.StringMsgorIdParser;
import com.hh.csipsimple.utils.http.UrlHandle;

/**
 * Top-up entry (opened when the call balance runs short): shows the call balance and leads to
 * the two ways of topping it up, a recharge card (ChargeCardActivity) or an online payment of a
 * call package (SetMenuActivity).
 */
public class ChargeActivity extends BaseActivity {

    private TextView balanceText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("充值");
        ivRight.setVisibility(View.GONE);
        balanceText = (TextView) findViewById(R.id.charge_balance);
        findViewById(R.id.charge_card_view).setOnClickListener(this);
        findViewById(R.id.charge_online_view).setOnClickListener(this);
        showBalance();
    }

    @Override
    protected void initData() {
        super.initData();
        // The balance request stores the new amount as "remain_money"; it reports a balance of
        // 1 or less as a failure, which is still the amount to show.
        UrlHandle.getAccountAggregateAmount(this, new StringMsgorIdParser() {
            @Override
            public void onSuccess(String result) {
                showBalance();
            }

            @Override
            public void onFailed(int errorId, String errorMsg) {
                showBalance();
            }
        });
    }

    private void showBalance() {
        balanceText.setText(String.format(getString(R.string.telephonefare),
                CsipSharedPreferences.getString("remain_money", "0.00")));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.charge_card_view:
                startActivity(new Intent(this, ChargeCardActivity.class));
                break;
            case R.id.charge_online_view:
                startActivity(new Intent(this, SetMenuActivity.class));
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }
}
