/*
 * Screen that first shows a prompt panel and, once the prompt is tapped, a form for binding a
 * phone number with an SMS code and a password. Tapping the prompt swaps the panels. On API 23 and
 * above it then asks for READ_SMS before registering an SmsObserver on the SMS provider, and the
 * handler given to that observer fills the code field. A code can be requested by text, or by
 * voice after a confirm dialog, both through UrlHandle.GetCode. Confirm validates the input and
 * calls UrlHandle.BindPhoneNumber; on success it stores the phone and password, posts
 * BindCallSucessEvent(true) and finishes.
 */
package com.hh.csipsimple.dial.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.R;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.NumberUtil;
import com.hh.csipsimple.utils.SmsObserver;
import com.hh.csipsimple.utils.StatusBarUtil;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.hh.csipsimple.view.ClearEditText;
import com.hh.csipsimple.view.DialogFactory;
import com.hh.csipsimple.view.VerificationButton;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class BindPhoneActivity extends BaseActivity {
    private Context mContext;
    /**
     * Tracks whether pwdInput shows plain text. Only the pwd_state branch of onClick flips it, so
     * it must stay in step with the transformation method and icon set there.
     */
    private boolean isPwdVisable = false;
    /**
     * At most one SmsObserver is registered at a time. initSMSObserver unregisters the old one
     * before replacing it, and onDestroy unregisters and clears it.
     */
    private SmsObserver observer;
    @BindView(R.id.login_click)
    TextView loginClick;
    @BindView(R.id.login_mark)
    TextView loginMark;
    @BindView(R.id.login_back)
    ImageView loginBack;
    @BindView(R.id.login_title)
    TextView loginTitle;
    @BindView(R.id.userid_input)
    ClearEditText useridInput;
    @BindView(R.id.tvVerify)
    VerificationButton tvVerify;
    @BindView(R.id.verrify_input)
    ClearEditText verrifyInput;
    @BindView(R.id.pwd_input)
    ClearEditText pwdInput;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.bind_phone_view)
    LinearLayout bindPhoneView;
    @BindView(R.id.login_alert_view)
    RelativeLayout loginAlertView;
    @BindView(R.id.bind_phone_alert_view)
    FrameLayout bindPhoneAlertView;
    @BindView(R.id.voice_sms_notice)
    TextView voiceSmsNotice;
    @BindView(R.id.pwd_state)
    ImageView pwdState;

    /**
     * Request code passed to requestPermissions for READ_SMS and matched in
     * onRequestPermissionsResult.
     */
    private final int REQUEST_READ_SMS_CODE = 1;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.BlueTranslucentTheme);
        setContentView(R.layout.activity_bind_phone);
        // Context.getColor(int) exists only from API 23, hence the version guard.
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarUtil.setStatusBarTranslucent(this,
                    getColor(R.color.title_blue_bg), false);
        }
        // Binding must happen before initView and the listener below, since both dereference the
        // @BindView fields.
        ButterKnife.bind(this);
        mContext = this;
        initView();
        loginClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loginTitle.setText("绑定手机号码");
                bindPhoneAlertView.setVisibility(View.GONE);
                bindPhoneView.setVisibility(View.VISIBLE);
                // Below API 23 this path registers no observer, because registration happens only
                // inside this branch.
                if (Build.VERSION.SDK_INT >= 23) {
                    int readSmsPermission = ContextCompat.checkSelfPermission(BindPhoneActivity.this,
                            Manifest.permission.READ_SMS);
                    if (readSmsPermission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(BindPhoneActivity.this, new
                                String[]{Manifest.permission.READ_SMS}, REQUEST_READ_SMS_CODE);
                    } else {
                        // If the permission is already held the observer is registered at once;
                        // otherwise registration waits for onRequestPermissionsResult.
                        initSMSObserver();
                    }
                }
            }
        });
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        loginTitle.setText("电话");
        String remark = String.format(getResources().
                        getString(R.string.login_alert_text),
                "绑定手机号码");
        loginMark.setText(remark);

        bindPhoneView.setVisibility(View.GONE);
        useridInput.setHint("请输入绑定手机号码");
        bindPhoneAlertView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        super.initData();
        // All five controls route through onClick(View) below, which dispatches on the view id.
        voiceSmsNotice.setOnClickListener(this);
        tvVerify.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        loginBack.setOnClickListener(this);
        pwdState.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.login_back:
                onBackPressed();
                break;
            case R.id.voice_sms_notice:
                VoiceSmsClick();
                break;
            case R.id.btnLogin:
                onConfirm();
                break;
            case R.id.tvVerify:
                onVerification();
                break;
            case R.id.pwd_state:
                // HideReturnsTransformationMethod shows the text as typed, and
                // PasswordTransformationMethod masks it.
                if (!isPwdVisable) {
                    pwdInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    pwdState.setImageResource(R.mipmap.pwd_visable);
                    isPwdVisable = true;
                } else {
                    pwdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    pwdState.setImageResource(R.mipmap.pwd_gone);
                    isPwdVisable = false;
                }
                break;
        }
    }


    /**
     * Checks run in a fixed order and stop at the first failure: empty password, password length
     * outside 6 to 16, empty phone, then empty code. For example, a 5-character password is
     * rejected and a 16-character one passes. Values are trimmed first, so surrounding spaces do
     * not count toward the length.
     */
    public void onConfirm() {
        final String pwd = pwdInput.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            ToastHelper.showToast("请输入密码！");
        } else if (pwd.length() < 6 || pwd.length() > 16) {
            ToastHelper.showToast("请输入6-16位长度的密码！");
        } else {
            final String phone = useridInput.getText().toString().trim();
            String code = verrifyInput.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastHelper.showToast("请输入手机号码！");
            } else if (TextUtils.isEmpty(code)) {
                ToastHelper.showToast("请输入短信验证码！");
            } else {
                // On success the phone and password are saved in shared preferences, a
                // BindCallSucessEvent(true) is posted and the screen closes. A failure leaves the
                // form as it is.
                UrlHandle.BindPhoneNumber(mContext, phone, code, pwd,
                        new StringMsgParser() {
                            @Override
                            public void onSuccess(String result) throws JSONException {
                                CsipSharedPreferences.putString("phone", phone);
                                CsipSharedPreferences.putString("password", pwd);
                                EventBus.getDefault().post(new Event.BindCallSucessEvent(true));
                                finish();
                            }

                            @Override
                            public void onFailed(String result) {

                            }
                        });
            }
        }
    }

    /**
     * 获取验证码
     */
    public void onVerification() {
        // The phone must be non-empty and pass NumberUtil.isCellPhone before any request is made.
        final String phone = useridInput.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.showToast("请输入需要绑定手机号码");
        } else if (!NumberUtil.isCellPhone(phone)) {
            ToastHelper.showToast("请输入正确的手机号码");
        } else {
            // The button is disabled before the request so repeated taps cannot send several
            // codes. onFailed re-enables it and stops the timer. onSuccess passes the number to
            // updateSendStatus and writes the returned result into the code field.
            tvVerify.setEnabled(false);
            UrlHandle.GetCode(mContext, phone, 2, 1, new StringMsgParser() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    tvVerify.updateSendStatus(phone);
                    verrifyInput.setText(result);
                }

                @Override
                public void onFailed(String result) {
                    tvVerify.setEnabled(true);
                    tvVerify.stopTimer();
                }
            });
        }
    }


    /**
     * Applies the same phone checks as onVerification, then shows a confirm dialog. Only the
     * confirm button sends the request, with arguments 1, 2 instead of 2, 1; the cancel listener
     * itself does nothing. The verify button's state and timer are not touched here.
     */
    private void VoiceSmsClick() {
        final String phone = useridInput.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.showToast("请输入需要绑定手机号码");
        } else if (!NumberUtil.isCellPhone(phone)) {
            ToastHelper.showToast("请输入正确的手机号码");
        } else {
            Dialog dialog = DialogFactory.getConfirmDialog(this, "短信验证", "获取语音短信通知？", "取消", "确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlHandle.GetCode(mContext, phone, 1, 2, new StringMsgParser() {
                        @Override
                        public void onSuccess(String result) throws JSONException {
                            verrifyInput.setText(result);
                            ToastHelper.showToast("语音验证码发送成功!");
                        }

                        @Override
                        public void onFailed(String result) {

                        }
                    });
                }
            });
            dialog.show();
        }
    }

    /**
     * Created during activity construction on the main thread, so handleMessage runs there and may
     * update views. It is handed to each SmsObserver. A message with what 4001 must carry the code
     * as a String in obj; it fills the code field, stops the timer and locks the verify button
     * with a verified label. Any other message is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 4001:
                    String code = (String) msg.obj;
                    verrifyInput.setText(code);
                    tvVerify.stopTimer();
                    tvVerify.setEnabled(false);
                    tvVerify.setText("已验证");
                    break;
                default:
                    break;
            }
        }
    };

    private void initSMSObserver() {
        if (observer != null) {
            getContentResolver().unregisterContentObserver(observer);
        }
        observer = new SmsObserver(this, handler);
        // notifyForDescendants is true, so changes under any sub-URI of sms also notify the
        // observer.
        Uri uri = Uri.parse("content://sms");
        getContentResolver().registerContentObserver(uri, true,
                observer);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission state is read again instead of being taken from grantResults, and the
        // observer is registered only if READ_SMS is now granted.
        if (requestCode == REQUEST_READ_SMS_CODE) {
            int result = ActivityCompat.checkSelfPermission(BindPhoneActivity.this,
                    Manifest.permission.READ_SMS);
            if (result == PackageManager.PERMISSION_GRANTED) {
                initSMSObserver();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops the content resolver from calling into the observer after
        // destroy. The verification countdown is cancelled for the same reason.
        if (observer != null) {
            getContentResolver().unregisterContentObserver(observer);
            observer = null;
        }
        tvVerify.cancelCountSeconds();
        super.onDestroy();
        // Posted after super.onDestroy on every destroy, including one that follows a successful
        // bind which already posted true.
        EventBus.getDefault().post(new Event.BindCallSucessEvent(false));
    }

}
