/*
 * Drives a password-reset screen. The user enters an 11-digit phone number and requests a text or
 * voice verification code through UrlHandle.GetCode, then submits a new password with that code
 * through UrlHandle.FindPass, which closes the screen on success. On API 23 and up, once READ_SMS
 * is granted, an SmsObserver is registered on the SMS content URI and given the handler, whose
 * 4001 case fills the code field and locks the verify button. The observer is unregistered in
 * onPause and re-registered in onResume. Below API 23 it is never created, so both of those steps
 * do nothing.
 */
package com.hh.csipsimple.login.activity;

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
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.ui.base.BaseNoActivity;
import com.hh.csipsimple.utils.SmsObserver;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.StringMsgorIdParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.hh.csipsimple.view.ClearEditText;
import com.hh.csipsimple.view.DialogFactory;
import com.hh.csipsimple.view.VerificationButton;

import org.json.JSONException;

public class FindPwdActivity extends BaseNoActivity {
    /**
     * Request code matched in onRequestPermissionsResult; any other code is ignored there.
     */
    private final int REQUEST_READ_SMS_CODE = 1;
    private String phone;
    private Context mContext;
    /**
     * Stays null until READ_SMS is confirmed granted; every lifecycle method tests for null before
     * touching it.
     */
    private SmsObserver observer ;

    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.userid_input)
    ClearEditText useridInput;
    @BindView(R.id.verrify_input)
    ClearEditText verrifyInput;
    @BindView(R.id.voice_sms_notice)
    TextView voiceSmsNotice;
    @BindView(R.id.etNewPwd)
    EditText etNewPwd;
    @BindView(R.id.etconfirmPass)
    EditText etconfirmPass;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    @BindView(R.id.tvVerify)
    VerificationButton tvVerify;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.BlueTranslucentTheme);
        setContentView(R.layout.activity_find_pwd);
        // Must precede initView, which dereferences bound fields such as flHead and useridInput.
        ButterKnife.bind(this);
        initView();

        // Runtime permissions exist only from API 23; on older versions this whole block is
        // skipped and no observer is ever registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasReadSmsPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_SMS);
            if (hasReadSmsPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.READ_SMS},REQUEST_READ_SMS_CODE);
            } else {
                initSMSObserver();

            }
        }
    }

    private void initSMSObserver(){
            observer = new SmsObserver(FindPwdActivity.this, handler);
            //注册内容观察者
            Uri uri = Uri.parse("content://sms");
            getContentResolver().registerContentObserver(uri, true, observer);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode){
            case REQUEST_READ_SMS_CODE:
                // Re-reads the permission state instead of inspecting grantResults; a denial
                // leaves observer null.
                if (ActivityCompat.checkSelfPermission(this,Manifest.permission.READ_SMS)== PackageManager.PERMISSION_GRANTED){
                    initSMSObserver();
                }
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(R.string.findPwd);
        flHead.setBackgroundColor(getResources().getColor(R.color.title_blue_bg));
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        ivBack.setImageResource(R.mipmap.btn_back_white);
        ivRight.setVisibility(View.GONE);
        mContext = this;

        // Prefills the phone from the stored profile; the user may still edit it before requesting
        // a code.
        useridInput.setText(ProfileDo.getInstance().getPhone());
        voiceSmsNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                phone = useridInput.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastHelper.showToast("请输入手机号码");
                    return;
                }
                // Only the untrimmed length is checked, so a 10-digit entry or 11 digits plus a
                // trailing space is rejected, while any 11 characters pass.
                if (phone.length() != 11) {
                    ToastHelper.showToast("请输入正确的手机号码");
                    return;
                }
                Dialog dialog = DialogFactory.getConfirmDialog(FindPwdActivity.this, "短信验证", "获取语音短信通知？", "取消", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击取消
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //获取短信验证 type: 2：语音
                        UrlHandle.GetCode(mContext, phone, 0, 2, new StringMsgParser() {
                            @Override
                            public void onSuccess(String result) throws JSONException {
                                // The result string from the request is written straight into the
                                // code field.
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
        });

        // The activity itself is the listener; onClick below routes each tap by view id.
        tvVerify.setOnClickListener(this);
        Button btnConfirm = (Button) findViewById(R.id.btnConfirm);
        btnConfirm.setOnClickListener(this);
    }

    /**
     * Created on the UI thread, so messages posted to it are handled there and may safely update
     * views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // verification code read from an incoming SMS
                case 4001:
                    String code = (String) msg.obj;
                    verrifyInput.setText(code);
                    // Stopping the countdown and disabling the button prevents any further code
                    // request once a code has arrived.
                    tvVerify.stopTimer();
                    tvVerify.setEnabled(false);
                    tvVerify.setText("已验证");
                    break;
            }
        }
    };


    @Override
    protected void onPause() {
        super.onPause();
        if(observer!=null) {
            // Stops SMS notifications while the screen is not in the foreground.
            getContentResolver().unregisterContentObserver(observer);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(observer!=null) {
            // Unregistering first keeps the observer from being registered twice, since onResume
            // also runs right after onCreate has registered it.
            getContentResolver().unregisterContentObserver(observer);
            getContentResolver().registerContentObserver(Uri.parse("content://sms"), true, observer);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btnConfirm:
                onConfirm(v);
                break;
            case R.id.tvVerify:
                onVerification(v);
                break;
        }
    }

    public void onVerification(View view) {

        phone = useridInput.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            ToastHelper.showToast("请输入手机号码");
            return;
        }

        if (phone.length() != 11) {
            ToastHelper.showToast("请输入正确的手机号码");
            return;
        }

        // Disabled before the request so repeated taps cannot send duplicate requests; onFailed
        // re-enables it.
        tvVerify.setEnabled(false);
        //获取短信验证 type: 1：文本
        UrlHandle.GetCode(mContext, phone, 0, 1, new StringMsgParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                verrifyInput.setText(result);
                //设置发送状态
                tvVerify.updateSendStatus(phone);
            }

            @Override
            public void onFailed(String result) {
                tvVerify.setEnabled(true);
                tvVerify.stopTimer();

            }
        });


    }



    @Override
    protected void onDestroy() {
        // Cancels the button's countdown before the base class tears the activity down.
        tvVerify.cancelCountSeconds();

        super.onDestroy();
    }


    public void onConfirm(View view) {

        // Both password fields are trimmed, so surrounding spaces neither count toward the length
        // nor break the equality check.
        String newPass = this.etNewPwd.getText().toString().trim();
        String confirmPass = this.etconfirmPass.getText().toString().trim();


        // Checks run in this order: new password, confirmation, match, phone, then code. Only the
        // first problem found is reported.
        if (TextUtils.isEmpty(newPass)) {
            ToastHelper.showToast("请输入新密码！");
            return;
        } else if (newPass.length()<6||newPass.length()>16){
            ToastHelper.showToast("请输入6-16位长度的密码！");
            return;
        }

        if (TextUtils.isEmpty(confirmPass)) {
            ToastHelper.showToast("请再次输入新密码！");
            return;
        }

        if (!newPass.equals(confirmPass)) {
            ToastHelper.showToast("两次密码不一致，请重新输入");
            return;
        }

        // This local phone shadows the field and is trimmed, unlike in onVerification. Here only
        // emptiness is checked, not the 11-digit length.
        String phone = useridInput.getText().toString().trim();
        String verrifyCode = verrifyInput.getText().toString().trim();
        if(TextUtils.isEmpty(phone)){
            ToastHelper.showToast("请输入手机号码！");
            return;
        }
        if(TextUtils.isEmpty(verrifyCode)){
            ToastHelper.showToast("请输入短信验证码！");
            return;
        }


      UrlHandle.FindPass(mContext, phone, newPass, verrifyCode, new StringMsgorIdParser() {
            @Override
            public void onSuccess(String error) {

                ToastHelper.showToast("修改密码成功");
                // Closing the activity returns the user to the screen that launched it.
                FindPwdActivity.this.finish();

            }

            @Override
            public void onFailed(int errorId, String result) {

            }
        });

    }


}
