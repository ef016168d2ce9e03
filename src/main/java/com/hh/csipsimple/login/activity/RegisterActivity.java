/*
 * Runs the phone-number registration screen: it gathers a phone number, password and verification
 * code, registers the account through UrlHandle and then logs straight in. On creation it binds
 * the views and prefills the phone number from the SIM once READ_PHONE_STATE is granted. When
 * READ_SMS is granted, it also watches the SMS store so an incoming code can be filled in through
 * the shared handler. Permission callbacks post message 4 to that handler to read the line number,
 * and the SMS observer is given the same handler. A successful login saves the credentials and
 * hands over to MainActivity; a failed one goes back to LoginActivity.
 */
package com.hh.csipsimple.login.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.MainActivity;
import com.hh.csipsimple.R;
import com.hh.csipsimple.ui.base.BaseNoActivity;
import com.hh.csipsimple.utils.SmsObserver;
import com.hh.csipsimple.utils.ToolUtils;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.StringMsgorIdParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.hh.csipsimple.utils.task.LoginInfoTask;
import com.hh.csipsimple.view.ClearEditText;
import com.hh.csipsimple.view.DialogFactory;
import com.hh.csipsimple.view.VerificationButton;
import com.igexin.sdk.PushManager;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

@SuppressWarnings("all")
public class RegisterActivity extends BaseNoActivity {

    @BindView(R.id.userid_input)
    ClearEditText useridInput;
    @BindView(R.id.pwd_input)
    ClearEditText pwdInput;
    @BindView(R.id.verrify_input)
    ClearEditText verrifyInput;
    @BindView(R.id.tvVerify)
    VerificationButton tvVerify;
    @BindView(R.id.voice_sms)
    TextView voiceSms;
    @BindView(R.id.btnRegister)
    Button btnRegister;
    @BindView(R.id.rs_agree)
    TextView rsAgree;
    @BindView(R.id.fl_head)
    FrameLayout fl_head;
    @BindView(R.id.pwd_state)
    ImageView pwdState;

    /**
     * Context passed to UrlHandle requests; set to this in onCreate.
     */
    private Context mContext;
    /**
     * Filled from the inputs in onRegister, with strTel also set by the voice-code dialog, and
     * reused by LoginMain after registration succeeds.
     */
    private String strTel, strPass;
    /**
     * Request codes that route grant results in onRequestPermissionsResult.
     */
    private final int REQUEST_CODE_ASK_READ_PHONE_STATE = 124;
    private final int REQUEST_READ_SMS_CODE = 65;
    private SmsObserver observer;
    private PromptDialog promptDialog;
    /**
     * The what code of the handler message that reads the SIM line number.
     */
    private final int UPDATE_PHONE_NUMBER = 4;
    /**
     * True when the launching intent carried extra type=true; only then does the back button open
     * LoginActivity.
     */
    private boolean isTypeState = false;
    /**
     * Flipped on each tap of pwdState; starts false.
     */
    private boolean isPwdVisable = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated layout uses it. ButterKnife.bind
        // must follow inflation because it looks up views by id.
        setTheme(R.style.BlueTranslucentTheme);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        mContext = this;
        promptDialog = new PromptDialog(this);
        isTypeState = getIntent().getBooleanExtra("type", false);
        initView();
        initData();

        // On Android 6.0 and later READ_SMS is a runtime permission; if it is missing, the
        // observer is created later from onRequestPermissionsResult. Below 6.0 this block
        // registers no observer.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            int smsPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_SMS);
            if (smsPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{Manifest.permission.READ_SMS},
                        REQUEST_READ_SMS_CODE);
            } else {
                initSMSObserver();
            }
        }
    }

    /**
     * Watches the SMS content URI including descendants; the observer receives this activity's
     * handler so it can post to it.
     */
    private void initSMSObserver() {
        observer = new SmsObserver(this, handler);
        Uri smsUri = Uri.parse("content://sms");
        this.getContentResolver().registerContentObserver(smsUri, true, observer);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Unregistering first keeps the same observer from being registered twice when onResume
        // follows onCreate's registration. observer stays null until READ_SMS is granted.
        if (observer != null) {
            this.getContentResolver().unregisterContentObserver(observer);
            this.getContentResolver().registerContentObserver(Uri.parse("content://sms"), true, observer);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops SMS callbacks while the screen is in the background; onResume registers again.
        if (observer != null) {
            this.getContentResolver().unregisterContentObserver(observer);
        }
    }

    /**
     * Created during construction on the UI thread, so it uses the main looper and each case may
     * touch views directly.
     */
    Handler handler = new Handler() {
        @SuppressLint("MissingPermission")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Opens MainActivity with type=true and closes this screen.
                case 2:
                    startActivity(new Intent(RegisterActivity.this, MainActivity.class).putExtra("type", true));
                    finish();
                    break;
                // Expects msg.obj to be the code as a String. The countdown is stopped and the
                // button disabled so no further code is requested.
                case 4001:
                    String code = (String) msg.obj;
                    tvVerify.stopTimer();
                    tvVerify.setEnabled(false);
                    tvVerify.setText("已验证");
                    verrifyInput.setText(code);
                    break;
                case 4: {
                    TelephonyManager tel = (TelephonyManager) RegisterActivity.this.getSystemService(Context.TELEPHONY_SERVICE);
                    // Returns only when both permissions are denied; with either one granted it
                    // goes on to read the line number.
                    if (ActivityCompat.checkSelfPermission(RegisterActivity.this, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED
                            && ActivityCompat.checkSelfPermission(RegisterActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    // getLine1Number can return null, for example when the SIM stores no number;
                    // the field is then left as it is.
                    String strPhone = tel.getLine1Number();
                    if (strPhone != null) {
                        // Keeps the last 11 characters to drop a country prefix. For '+86'
                        // followed by 11 digits (14 characters), length is 3, and substring(3)
                        // leaves the 11 digits.
                        if (strPhone.length() > 11) {
                            int length = strPhone.length() - 11;
                            strPhone = strPhone.substring(length, strPhone.length());
                        }
                        useridInput.setText(strPhone);
                        // Puts the cursor after the filled-in number.
                        useridInput.setSelection(strPhone.length());
                    }
                    break;
                }
            }
        }
    };

    @Override
    protected void initView() {
        super.initView();
        fl_head.setBackgroundColor(getResources().getColor(R.color.title_blue_bg));
        tvTitle.setText(R.string.register);
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        ivBack.setImageResource(R.mipmap.btn_back_white);
        ivRight.setVisibility(View.GONE);
        pwdState.setOnClickListener(this);
        //发送语音验证
        voiceSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same empty and 11-character checks as onVerification; only the length
                // is checked, not whether the characters are digits.
                strTel = useridInput.getText().toString();
                if (TextUtils.isEmpty(strTel)) {
                    ToastHelper.showToast("请输入手机号码");
                } else if (strTel.length() != 11) {
                    ToastHelper.showToast("请输入正确的手机号码");
                } else {
                    Dialog dialog = DialogFactory.getConfirmDialog(RegisterActivity.this, "短信验证", "获取语音短信通知？", "取消", "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Same request as the SMS path, but with 2 instead of 1 as the last
                            // argument. On success the returned result is written into the code
                            // field; failures show nothing.
                            UrlHandle.GetCode(mContext, strTel, 1, 2, new StringMsgParser() {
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
        });
        // Prefills the phone field, asking for READ_PHONE_STATE first if needed.
        getPhoneDeviceNumber();

        String strProtocol = "<html>点击上面“注册”按钮，即表示你同意<a href='https://app.example/api/serviceItem.html'>《示例通软件许可协议》</a></html>";
        // fromHtml with a flags argument exists only from API 24, so older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            rsAgree.setText(Html.fromHtml(strProtocol, Html.FROM_HTML_MODE_LEGACY));
        } else {
            rsAgree.setText(Html.fromHtml(strProtocol));
        }
        ToolUtils.textHtmlClick(this, rsAgree);
        // Both buttons are routed through this activity's onClick.
        tvVerify.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
    }

    public void getPhoneDeviceNumber() {
        // Both paths end in message 4 on the handler, either at once or after the permission
        // callback grants READ_PHONE_STATE. Below API 23 the permission is granted at install
        // time.
        if (Build.VERSION.SDK_INT >= 23) {
            //申请读取手机状态权限
            int checkCallPhonePermission = ContextCompat.checkSelfPermission(RegisterActivity.this, Manifest.permission.READ_PHONE_STATE);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(RegisterActivity.this, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_CODE_ASK_READ_PHONE_STATE);
            } else {
                handler.sendEmptyMessage(UPDATE_PHONE_NUMBER);
            }
        } else {
            handler.sendEmptyMessage(UPDATE_PHONE_NUMBER);
        }
    }

    /**
     * Requires a non-empty, exactly 11-character number before asking for an SMS code. The button
     * is disabled before the request so it cannot be tapped twice. Success calls updateSendStatus
     * with the phone; failure re-enables the button and stops its timer.
     */
    public void onVerification() {
        final String phone = useridInput.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.showToast("请输入手机号码");
        } else if (phone.length() != 11) {
            ToastHelper.showToast("请输入正确的手机号码");
        } else {
            tvVerify.setEnabled(false);
            UrlHandle.GetCode(mContext, phone, 1, 1, new StringMsgParser() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    tvVerify.updateSendStatus(phone);
                    // The result string is also written into the code field.
                    verrifyInput.setText(result);
                    ToastHelper.showToast("短信验证码发送成功!");
                }

                @Override
                public void onFailed(String result) {
                    tvVerify.setEnabled(true);
                    tvVerify.stopTimer();
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 121:
                // grantResults may be empty when the request is cancelled, so its length is
                // checked before index 0 is read.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    ToastHelper.showToast("未开启读取通讯录权限，请设置");
                }
                break;
            case REQUEST_CODE_ASK_READ_PHONE_STATE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    handler.sendEmptyMessage(UPDATE_PHONE_NUMBER);
                } else {
                    ToastHelper.showToast("未开启读取SIM卡权限，请设置");
                }
                break;
            // On denial observer stays null, so onResume and onPause skip it and the code has to
            // be typed.
            case REQUEST_READ_SMS_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initSMSObserver();
                }
                break;
            // Other codes go to the base activity.
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the verification countdown before the activity is torn down.
        tvVerify.cancelCountSeconds();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // The base class handles its own clicks first; the switch then handles this screen's ids.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ivLeft:
                // Back only navigates here when the screen was opened with type=true; otherwise
                // this case does nothing further.
                if (isTypeState) {
                    startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                    finish();
                }
                break;
            case R.id.btnRegister:
                onRegister();
                break;
            case R.id.tvVerify:
                onVerification();
                break;
            case R.id.pwd_state:
                // Each tap swaps the transformation and icon and flips the flag; the first tap,
                // with the flag false, applies the password mask.
                if (isPwdVisable) {
                    pwdInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    pwdState.setImageResource(R.mipmap.pwd_visable);
                    isPwdVisable = false;
                } else {
                    pwdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    pwdState.setImageResource(R.mipmap.pwd_gone);
                    isPwdVisable = true;
                }
                break;
        }
    }

    public void onRegister() {
        // Checks run in order and stop at the first failure: phone non-empty, password non-empty,
        // password 6 to 15 characters, code non-empty. A 5-character password is rejected and a
        // 15-character one accepted; the phone length is not checked here.
        strTel = useridInput.getText().toString();
        strPass = pwdInput.getText().toString();
        String code = verrifyInput.getText().toString();
        if (strTel.equals("")) {
            ToastHelper.showToast("请输入注册手机号码");
        } else if (strPass.equals("")) {
            ToastHelper.showToast("密码不能为空，请输入");
        } else if (strPass.length() > 15 || strPass.length() < 6) {
            ToastHelper.showToast("密码长度为6-15位");
        } else if (code.equals("")) {
            ToastHelper.showToast("验证码不能为空，请输入");
        } else {
            // A successful registration goes straight on to LoginMain with the same strTel and
            // strPass.
            promptDialog.showLoading("正在注册", true);
            UrlHandle.Register(mContext, strTel, strPass, code, new StringMsgParser() {
                @Override
                public void onSuccess(String result) {
                    LoginMain();
                }

                @Override
                public void onFailed(String errorMsg) {
                    promptDialog.showError("注册失败");
                }
            });
        }
    }

    /**
     * Turns push on if it is off, then logs in with the credentials just registered. On success
     * LoginInfoTask processes the login result, and its callback saves login_id and password and
     * then finishes this screen.
     */
    public void LoginMain() {
        promptDialog.showLoading("正在登录");
        if (!PushManager.getInstance().isPushTurnedOn(this))
            PushManager.getInstance().turnOnPush(this);
        UrlHandle.Login(this, strTel, strPass, null, new StringMsgorIdParser() {
            @Override
            public void onSuccess(String result) {
                new LoginInfoTask(new LoginInfoTask.doFinshEvent() {
                    @Override
                    public void doFinshEvent() {
                        setResult(RESULT_OK);
                        promptDialog.showSuccess("登录成功");
                        CsipSharedPreferences.putString("login_id", strTel);
                        CsipSharedPreferences.putString("password", strPass);
                        // When MainActivity.instance is set, a loginReloadEvent is posted instead
                        // of starting another MainActivity.
                        if (MainActivity.instance != null) {
                            EventBus.getDefault().post(new Event.loginReloadEvent(false));
                        } else {
                            startActivity(new Intent(RegisterActivity.this, MainActivity.class).putExtra("type", true).putExtra("noLoginType", 0));
                        }
                        finish();
                    }
                }).execute(result);
            }

            @Override
            public void onFailed(int errorId, String errorMsg) {
                // A failed login after a successful registration sends the user to LoginActivity.
                promptDialog.showError("登录失败");
                startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                finish();
            }
        });
    }
}
