/*
 * Lets the user top up their balance with a prepaid card number and password, typed in or filled
 * in by a QR scan. onClick sends the card to UrlHandle.RechargeCard. On success, the credited
 * amount is added to the balance kept both in CsipSharedPreferences under "remain_money" and in
 * ProfileDo. The form is then cleared, an advert refresh is requested, and PayFinishActivity is
 * opened with the parsed response and a PayInfoBean. A scan goes through QrScanActivity, and the
 * card number comes back through onActivityResult, matched by REQUEST_BARCODE_CODE.
 */
package com.hh.csipsimple.charge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.account.activity.MyAccountActivity;
import com.hh.csipsimple.account.activity.QrScanActivity;
import com.hh.csipsimple.bean.ActivityItemBean;
import com.hh.csipsimple.bean.PayInfoBean;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.DateUtil;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.StringMsgorIdParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.hh.csipsimple.view.ContentWithSpaceEditText;

import org.json.JSONObject;

public class ChargeCardActivity extends BaseActivity {


    @BindView(R.id.charge_phone_mark)
    TextView chargePhoneMark;
    @BindView(R.id.charge_phone)
    TextView chargePhone;
    @BindView(R.id.etCardNum)
    ContentWithSpaceEditText etCardNum;
    @BindView(R.id.accountid_scan)
    ImageView accountidScan;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.etCardPwd)
    EditText etCardPwd;
    @BindView(R.id.btnCharge)
    Button btnCharge;
    ImageView imgScan;
    /**
     * Request code that ties the scan started in onClick to the result checked in
     * onActivityResult.
     */
    final int REQUEST_BARCODE_CODE = 145;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_card);

        // Binding must come before initView, which touches the bound views.
        ButterKnife.bind(this);

        initView();

        initData();
    }


    @Override
    protected void initView() {
        super.initView();


        // The activity itself handles both clicks; onClick tells them apart by view id.
        btnCharge.setOnClickListener(this);
        tvTitle.setText(R.string.chargeCard);
        ivRight.setVisibility(View.GONE);

        // With no stored "sso_userid" the mark is shown next to the phone number; otherwise the
        // mark is hidden and the nickname is shown instead.
        if (TextUtils.isEmpty(CsipSharedPreferences.getString("sso_userid", ""))) {
            chargePhoneMark.setVisibility(View.VISIBLE);
            chargePhone.setText(ProfileDo.getInstance().getPhone());
        } else {
            chargePhoneMark.setVisibility(View.GONE);
            chargePhone.setText(ProfileDo.getInstance().getNickname());
        }


        //扫码获取卡号
        accountidScan.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The base class handles its own clicks first; the switch only acts on the two ids bound
        // here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btnCharge:
                //充值卡充值
                String cardNum = etCardNum.getText().toString().trim().replace(" ", "");
                String cardPass = etCardPwd.getText().toString().trim();

                // Both fields are required; the method returns before any network call when either
                // is blank.
                if (TextUtils.isEmpty(cardNum) || TextUtils.isEmpty(cardPass)) {
                    ToastHelper.showToast("卡号或密码不能为空");
                    return;
                }

                //充值
                UrlHandle.RechargeCard(this, cardNum, cardPass, new StringMsgParser() {
                    @Override
                    public void onSuccess(String josnStr) {
                        try {

                            JSONObject jsonObject = new JSONObject(josnStr);
                            double money = jsonObject.optDouble("money");
                            double totalMoney = money;

                            // Adds the credited amount to the stored balance: a stored "20.5" plus
                            // a money of 50 gives "70.5". When nothing is stored, the credited
                            // amount alone becomes the balance.
                            String moneyStr = CsipSharedPreferences.getString("remain_money", "");
                            if (!TextUtils.isEmpty(moneyStr)) {
                                // Double.valueOf throws on a non-numeric stored string; the catch
                                // below then skips every later step, including the navigation.
                                totalMoney += Double.valueOf(moneyStr);
                            }
                            CsipSharedPreferences.putString("remain_money", String.valueOf(totalMoney));

                            // The in-memory profile is kept equal to the persisted value so other
                            // screens see the new balance.
                            ProfileDo.getInstance().remain_money = String.valueOf(totalMoney);

                            UpdateAdvertData();

                            etCardNum.setText("");
                            etCardPwd.setText("");


                            PayInfoBean bean = new PayInfoBean();
                            // The same response is parsed a second time into the bean passed on as
                            // the "item" extra. It carries the card number and password entered
                            // here.
                            ActivityItemBean item = (ActivityItemBean) DataFactory.getInstanceByJson(ActivityItemBean.class, josnStr);
                            item.setCardnum(cardNum);
                            item.setCardpwd(cardPass);
                            Intent it = new Intent(ChargeCardActivity.this, PayFinishActivity.class).putExtra("item", item);
                            bean.setReValue(String.valueOf(money));
                            bean.setProductType("4");
                            // Seconds since the epoch; this one instant feeds both the order
                            // number and the displayed order time, so the two always agree.
                            long currentTime = System.currentTimeMillis() / 1000;
                            // The order number is the phone number followed by this stamp. The
                            // pattern uses "HH", a 24-hour hour, as the display time below does.
                            String orderTime = DateUtil.getTimeString(currentTime, "yyyyMMddHHmmss");
                            String orderId = ProfileDo.getInstance().getPhone() + orderTime;
                            bean.setOrderNum(orderId);
                            bean.setOrderInfo("助商通" + String.valueOf(money) + "元充值卡");


                            // The same instant is formatted again, this time as the human-readable
                            // time shown on the finish screen.
                            orderTime = DateUtil.getTimeString(currentTime, "yyyy-MM-dd HH:mm:ss");
                            bean.setOrdertime(orderTime);
                            it.putExtra("payinfo", bean);

                            startActivity(it);


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(String result) {

                    }
                });
                break;

            case R.id.accountid_scan:

                // The result returns to onActivityResult under request code 145.
                startActivityForResult(new Intent(this, QrScanActivity.class).putExtra(
                        "sacrType", 1), REQUEST_BARCODE_CODE);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan with this request code fills the field; a cancelled scan leaves
        // any typed card number as it is.
        if (requestCode == REQUEST_BARCODE_CODE && resultCode == RESULT_OK) {


            if (data != null) {
                // The card number is read from the "cardid" extra that the scan screen returns.
                String cardId = data.getStringExtra("cardid");

                etCardNum.setText(cardId);

            }
        }
    }

    /**
     * 更新广告内容
     */
    private void UpdateAdvertData() {
        // The token is read from preferences at call time, not cached.
        final String token = CsipSharedPreferences.getString("token", "");
        UrlHandle.getAdvert(this, token, new StringMsgParser() {
            @Override
            public void onSuccess(String result) {


            }

            @Override
            public void onFailed(String result) {
                ToastHelper.showToast(result);
            }
        });
    }

    private void JumpToAccount() {
        // MyAccountActivity is opened once the aggregate-amount request finishes, whether it
        // succeeds or fails.
        UrlHandle.getAccountAggregateAmount(ChargeCardActivity.this, new StringMsgorIdParser() {
            @Override
            public void onSuccess(String result) {
                Intent accountIntent = new Intent(ChargeCardActivity.this, MyAccountActivity.class);
                startActivity(accountIntent);
            }

            @Override
            public void onFailed(int errorId, String errorMsg) {
                Intent accountIntent = new Intent(ChargeCardActivity.this, MyAccountActivity.class);
                startActivity(accountIntent);
            }
        });
    }

}
