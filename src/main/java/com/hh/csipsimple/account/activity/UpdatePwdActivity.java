/*
 * Password change screen. It shows the profile phone number, and on confirm it reads three fields
 * and checks them locally against the stored password. Only after those checks does it ask the
 * server to make the change. On success the new password is saved to CsipSharedPreferences and the
 * screen closes, while a server failure leaves the screen as it is.
 */
package com.hh.csipsimple.account.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.UrlHandle;

public class UpdatePwdActivity extends BaseActivity {

    private Button confirmButton;
    private EditText etOldPass, etNewPass, etConfirmPass;
    private TextView phoneTxt;
    private String oldPass, newPass, confirmPass;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_update_pwd);
        initView();
    }


    @Override
    protected void initView() {
        super.initView();

        phoneTxt = (TextView) findViewById(R.id.tvPhone_text);
        String phone = ProfileDo.getInstance().getPhone();
        phoneTxt.setText(phone);
        tvTitle.setText(R.string.updatePwd);
        ivRight.setVisibility(View.GONE);
        etOldPass = (EditText) findViewById(R.id.etOldPass);
        etNewPass = (EditText) findViewById(R.id.etNewPwd);
        etConfirmPass = (EditText) findViewById(R.id.etconfirmPass);

        confirmButton = (Button) findViewById(R.id.btnConfirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {

                // Inputs are trimmed, so leading or trailing spaces never count toward the
                // comparisons or the length check.
                oldPass = etOldPass.getText().toString().trim();
                newPass = etNewPass.getText().toString().trim();
                confirmPass = etConfirmPass.getText().toString().trim();

                // The old password is checked against the locally stored copy, not against the
                // server.
                String password = CsipSharedPreferences.getString("password", "");

                // Checks run in a fixed order and only the first failing one shows its toast:
                // empty field, wrong old password, mismatch, length, then same as old.
                if (TextUtils.isEmpty(oldPass) || TextUtils.isEmpty(newPass) || TextUtils.isEmpty(confirmPass)) {
                    ToastHelper.showToast("亲，请输入您的密码");
                } else {
                    if (!password.equals(oldPass)) {
                        ToastHelper.showToast("输入的原密码不正确，请重新输入！");
                    } else if (!(newPass.equals(confirmPass))) {
                        ToastHelper.showToast("两次密码输入不一致");
                    } else if (newPass.length() > 16 || newPass.length() < 6) {
                        ToastHelper.showToast("输入密码长度6~16个字符长度内，请重新输入");
                    } else if (oldPass.equals(newPass)) {
                        ToastHelper.showToast("旧密码与新密码不能相同，请重新输入！");
                    } else {
                        // The request is sent only when every local check has passed.
                        UrlHandle.MotifyPass(UpdatePwdActivity.this, oldPass, newPass, new StringMsgParser() {

                            @Override
                            public void onSuccess(String result) {
                                // Saving the new value keeps the local copy in step, so the next
                                // change is checked against it.
                                CsipSharedPreferences.putString("password", newPass);
                                ToastHelper.showToast("修改密码成功");
                                finish();
                            }

                            @Override
                            public void onFailed(String result) {

                            }
                        });
                    }
                }
            }
        });


    }

}
