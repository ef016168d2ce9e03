/*
 * Collects a withdrawal amount and a payout account, confirms the request through an SMS-code
 * dialog and then a summary dialog, and sends it with UrlHandle.getUserWithDraw. onCreate binds
 * views, then initView sets up labels and listeners, and initData loads the user's main stored
 * payout account from the local database and asks ModeUtils for the withdrawable balance. That
 * balance is applied when a getAmountDataEvent reaches onServiceEvent. The fields bean and
 * accounttype carry the chosen account through the click handler, the SMS callback and the confirm
 * dialog; the handler message, the picker result and the selector images all write them. Binding
 * an account runs as an event chain: bindweixin, then onViewEvent, then onBindIdEvent.
 */
package com.hh.csipsimple.distribution.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.hh.csipsimple.CsipApp;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.account.Model.BindIdMothed;
import com.hh.csipsimple.db.payAccoundId;
import com.hh.csipsimple.db.payAccoundIdDao;
import com.hh.csipsimple.distribution.Bean.CashAccountBean;
import com.hh.csipsimple.distribution.ModeUtil.ModeUtils;
import com.hh.csipsimple.distribution.eranEvent.eranEvent;
import com.hh.csipsimple.main.util.ToastUtil;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.LogUtils;
import com.hh.csipsimple.utils.ToolUtils;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.utils.http.StringMsgorIdParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.hh.csipsimple.view.BindAccountWindow;
import com.hh.csipsimple.view.DialogFactory;
import com.hh.csipsimple.view.KeyPopupWindow;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONException;

public class WithdrawCashActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.ivRightBtn)
    TextView ivRightBtn;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.pay_ico)
    ImageView payIco;
    @BindView(R.id.pay_accound)
    TextView payAccound;
    @BindView(R.id.add_pay_layout)
    View addPay;
    @BindView(R.id.input_content)
    EditText inputContent;
    @BindView(R.id.input_pay_value)
    LinearLayout inputPayValue;
    @BindView(R.id.input_range)
    TextView inputRange;
    @BindView(R.id.pay_btn)
    Button payBtn;
    @BindView(R.id.pay_weixin_selected_img)
    ImageView weixinselectedview;
    @BindView(R.id.cash_info_view)
    LinearLayout cashInfoView;
    @BindView(R.id.pay_weixin_account)
    TextView weixinname;
    @BindView(R.id.pay_alipay_selected_img)
    ImageView alipayselectedview;
    @BindView(R.id.activity_with_draw_layout)
    View baseview;
    @BindView(R.id.pay_weixin_bind_text)
    TextView bindtext;
    @BindView(R.id.weixin_pay_ico)
    TextView payico;
    /**
     * Number-pad popup while it is open, or null while hidden; clicks on the amount field switch
     * between the two states.
     */
    KeyPopupWindow keyPop;
    /**
     * Withdrawable balance; it starts at "0.00", so the pay check rejects every amount until
     * onServiceEvent replaces it.
     */
    CashAccountBean cashAccountBean;
    private PromptDialog promptDialog;
    /**
     * Name returned by the last successful bind, shown later by updateBindUserInfo.
     */
    private String names="";
    /**
     * Payout type sent with the request: empty until one is chosen, "1" for the stored account and
     * "2" for the bound account; the pay button stops while it is empty.
     */
    private String accounttype = "";
    /**
     * Selected stored payout account, or null when the user has none marked main and none was
     * picked.
     */
    payAccoundId bean;
    /**
     * Every message, whatever its what value, selects type "1" and shows the current bean's
     * account id, so it is posted only after bean has been loaded.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            alipayselectedview.setImageResource(R.mipmap.pay_select_press);
            weixinselectedview.setImageResource(R.mipmap.pay_select_normal);
            accounttype = "1";
            payIco.setVisibility(View.VISIBLE);
            payAccound.setText(bean.getAccountId());
        }
    };


    /**
     * realname and accountid are copied from bean in the SMS callback and sent with the
     * withdrawal; they start empty.
     */
    private String realname = "";
    private String accountid = "";
    /**
     * Lets onViewEvent show the bind dialog only for the first event it receives.
     */
    private boolean isBind = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_cash);
        ButterKnife.bind(this);
        promptDialog = new PromptDialog(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        cashAccountBean = new CashAccountBean("0.00");
        tvTitle.setText("提现");

        ivRightBtn.setVisibility(View.VISIBLE);
        // An empty stored open_id means no bound account yet, so the bind link is shown and wired
        // to bindweixin; otherwise the label says the login account's binding is used.
        if (CsipSharedPreferences.getString("open_id", "").isEmpty()) {
            payico.setText("微信");
            bindtext.setVisibility(View.VISIBLE);
            bindtext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bindweixin();
                }
            });
        } else {
            payico.setText("微信(当前登陆账户绑定的微信账号)");
        }
        ivRightBtn.setText("提现明细");
        inputContent.setInputType(InputType.TYPE_NULL);    //不唤起输入法
        // The amount comes from KeyPopupWindow, opened by this click listener, not from the system
        // keyboard.
        inputContent.setOnClickListener(this);
        inputRange.setText(String.format(getResources().getString(R.string.getmaxaccount), ToolUtils.MoneyFormat(cashAccountBean.getCanPostalAmounts())));
        payIco.setVisibility(View.GONE);
        payBtn.setOnClickListener(this);
        addPay.setOnClickListener(this);
        // This second write overrides the one above, so "0.00" shows until onServiceEvent sets the
        // real balance.
        inputRange.setText(String.format(getString(R.string.getmaxaccount), "0.00"));
    }

    @Override
    protected void initData() {
        super.initData();
        payAccoundIdDao mDao = CsipApp.getDaoSession().getPayAccoundIdDao();
        QueryBuilder<payAccoundId> qb = mDao.queryBuilder();
        // Both where calls add to the same builder, so the query matches the current user's row
        // with IsMain equal to 1; unique() gives null when no row matches.
        qb.where(payAccoundIdDao.Properties.UserId.eq(ProfileDo.getInstance().getUserId()));
        bean = (payAccoundId) qb.where(payAccoundIdDao.Properties.IsMain.eq(1)).unique();
        if (bean == null) {
            payIco.setVisibility(View.GONE);
            payAccound.setText("");
        } else {
            handler.sendEmptyMessage(0);
        }
        // The balance is applied when a getAmountDataEvent reaches onServiceEvent.
        ModeUtils.getAccountDataForServer(this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ivRightBtn:
                startActivity(new Intent(this, PresentrecordActivity.class));
                break;
            case R.id.add_pay_layout:
                Intent intent = new Intent(this, AccountIdActivity.class);
                // Request code 666 is matched in onActivityResult.
                startActivityForResult(intent, 666);
                break;
            case R.id.input_content:
                // The first click shows the pad at the bottom; the next one dismisses it and
                // clears keyPop so a fresh pad is built next time.
                if (keyPop == null) {
                    keyPop = new KeyPopupWindow(this, screenwidth, inputContent, new KeyPopupWindow.onKeyPopupWindowListener() {
                        @Override
                        public void onEditViewValue(String strValue) {
                            inputContent.setText(strValue);
                        }
                    });
                    keyPop.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } else {
                    keyPop.dismiss();
                    keyPop = null;
                }
                break;
            case R.id.pay_btn:
                if (bean == null && accounttype == "1") {
                    ToastHelper.showToast("请选择提现账户!");
                    return;
                }
                String payValue = inputContent.getText().toString();
                if (TextUtils.isEmpty(payValue)) {
                    ToastHelper.showToast("提现金额不能为空，请输入！");
                    return;
                }
                // Rejects a zero balance or an amount above it: with a balance of "50.00", input
                // "60" fails and "50" passes. Float.valueOf throws NumberFormatException for text
                // that is not a number.
                if (Float.valueOf(cashAccountBean.getCanPostalAmounts()) == 0 || Float.valueOf(payValue) > Float.valueOf(cashAccountBean.getCanPostalAmounts())) {
                    System.out.println(Float.valueOf(payValue));
                    System.out.println(Float.valueOf(cashAccountBean.getCanPostalAmounts()));
                    ToastHelper.showToast("可提现余额不足!");
                    return;
                }
                if (accounttype.isEmpty()) {
                    ToastHelper.showToast("请选择提现类型");
                    return;
                }
                // The amount goes on as typed, unchanged, into the confirm dialog and the request.
                showgetSmsCodeDialog(payValue);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        promptDialog.dismiss();
    }

    /**
     * Two steps: DialogFactory's SMS dialog collects a code, and its OK callback builds a summary
     * dialog whose positive button sends the request with that code.
     */
    private void showgetSmsCodeDialog(final String cashAmmount) {
        final String phone = ProfileDo.getInstance().getPhone();
        // With no phone number no code can be sent, so the flow ends with a toast.
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.showToast("该账号未绑定手机号码，请联系客服！");
        } else {
            // Keeps the first three and last four characters; "13812345678" becomes "138****5678".
            String phoneod = phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4, phone.length());
            String str = String.format(getResources().getString(R.string.smsalertmessage), phoneod);

            final Dialog dialog = DialogFactory.getSmsCode(this, phone, str, new DialogFactory.onSMSCallback() {
                @Override
                public boolean okEvent(View v, final String code) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("提现金额:");
                    sb.append(cashAmmount + "元\n");
                    // The summary's account line depends on the type: type "1" reads bean, type
                    // "2" reads the bound name shown on screen.
                    switch (accounttype) {
                        case "1":
                            sb.append("提现账户:" + bean.getAccountId() + "\n");
                            sb.append("账户类型：支付宝\n");
                            break;
                        case "2":
                            sb.append("提现账户:" + weixinname.getText().toString() + "\n");
                            sb.append("账户类型：微信\n");
                            break;
                    }
                    // Whenever a stored account is loaded, its real name and id are sent whatever
                    // the type; otherwise both fields keep their earlier values, empty at first.
                    if(bean != null){
                        realname = bean.getRealname();
                        accountid = bean.getAccountId();
                    }

                    final MaterialDialog requestDialog = new MaterialDialog.Builder(WithdrawCashActivity.this)
                            .title("提现申请").theme(Theme.LIGHT).titleGravity(GravityEnum.CENTER).content(sb.toString())
                            .positiveText("确定").negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull final MaterialDialog dialog, @NonNull DialogAction which) {
                            // The dialog parameter here is the confirm dialog passed to onClick,
                            // which hides the outer SMS dialog variable, so both outcomes dismiss
                            // the confirm dialog.
                            UrlHandle.getUserWithDraw(WithdrawCashActivity.this, realname, cashAmmount, accountid, accounttype, code, "", "", "", new StringMsgorIdParser() {
                                @Override
                                public void onSuccess(String result) throws JSONException {
                                    dialog.dismiss();
                                    promptDialog.showSuccess("提现审核提交成功");
                                    ToastHelper.showToast("提现审核受理中，请耐心等待...");
                                }

                                @Override
                                public void onFailed(int errorId, String result) {
                                    dialog.dismiss();
                                    ToastHelper.showToast(result);
                                    promptDialog.showError("提现申请失败!");
                                    // These three error ids restart the SMS step with the same
                                    // amount; any other failure ends with the error toast and
                                    // prompt.
                                    if(errorId == 913404 || errorId == 913405 || errorId == 913406){
                                        showgetSmsCodeDialog(cashAmmount);
                                    }
                                }
                            });
                        }
                    }).onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        }
                    }).build();
                    requestDialog.show();
                    return false;
                }
            });
            // Back presses and taps outside do not close the SMS dialog.
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Replaces the balance used by the pay check and shows its withdrawable amount, formatted by
     * ToolUtils.MoneyFormat.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServiceEvent(eranEvent.getAmountDataEvent event) {
        cashAccountBean = event.getBean();
        this.inputRange.setText(String.format(getString(R.string.getmaxaccount), ToolUtils.MoneyFormat(cashAccountBean.getCanPostalAmounts())));
    }


    /**
     * For request 666, a non-zero "id" extra loads that account row and selects type "1". An id of
     * 0 hides the account display but leaves bean and accounttype unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 666 && resultCode == RESULT_OK && data != null) {
            // getLongExtra returns the default 0 when the extra is absent, which takes the
            // clearing branch.
            Long id = data.getLongExtra("id", 0);
            if (id != 0) {
                payAccoundIdDao mDao = CsipApp.getDaoSession().getPayAccoundIdDao();
                bean = mDao.queryBuilder().where(payAccoundIdDao.Properties.Id.eq(id)).unique();
                handler.sendEmptyMessage(0);
            } else {
                payIco.setVisibility(View.GONE);
                payAccound.setText("");
            }
        }
    }

    /**
     * Shows the bind popup over baseview. On success it posts MainActivityShowEvent with the
     * returned ids and keeps the name in names; on failure it does nothing.
     */
    public void bindweixin() {
        BindAccountWindow popup = new BindAccountWindow(this, new BindAccountWindow.BindResultListener() {
            @Override
            public void success(String openId, String name, String unionId, int accoundType) {
                EventBus.getDefault().post(new Event.MainActivityShowEvent(openId, name, unionId, accoundType));
                names = name;
            }

            @Override
            public void failed() {

            }
        });

        popup.showAtLocation(baseview, Gravity.BOTTOM, 0, 0);
        popup.setFocusable(false);
    }

    /**
     * Only the first event shows the bind dialog, because nothing in this class sets isBind back
     * to true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onViewEvent(Event.MainActivityShowEvent event) {
        if (isBind) {
            BindIdMothed.showBindAlertDialog(this, event.getName(), event.getId(), event.getWxUnionId(), event.getType());
            isBind = false;
        }
    }

    /**
     * A reported bind success refreshes the bound-account row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindIdEvent(Event.BindIdSucessEvent event) {
        updateBindUserInfo();
    }

    /**
     * Shows the name captured in bindweixin and hides the bind link.
     */
    private void updateBindUserInfo() {
        LogUtils.d("OPENID2 =============" + CsipSharedPreferences.getString("open_id", ""));
        weixinname.setText(names);
        weixinname.setVisibility(View.VISIBLE);
        bindtext.setVisibility(View.GONE);
        ToastUtil.show(this, "绑定成功");
    }

    /**
     * Each click marks one selector image as pressed, resets the other and sets accounttype to
     * match.
     */
    @OnClick({R.id.pay_alipay_selected_img, R.id.pay_weixin_selected_img})
    public void selecetpayway(View view) {
        switch (view.getId()) {
            case R.id.pay_alipay_selected_img:
                alipayselectedview.setImageResource(R.mipmap.pay_select_press);
                weixinselectedview.setImageResource(R.mipmap.pay_select_normal);
                accounttype = "1";
                break;
            case R.id.pay_weixin_selected_img:
                weixinselectedview.setImageResource(R.mipmap.pay_select_press);
                alipayselectedview.setImageResource(R.mipmap.pay_select_normal);
                accounttype = "2";
                break;
        }
    }
}
