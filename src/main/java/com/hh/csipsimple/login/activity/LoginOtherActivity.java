/*
 * Phone-and-password login screen. onCreate binds the views, then initView reads the "isfromweb"
 * extra, creates the PromptDialog and prefills the saved login id; initlisten switches the login
 * button background as the fields change. A login tap is refused until the agreement toggle is on;
 * onLogin then validates the input and calls UrlHandle.Login. On success it runs LoginInfoTask,
 * which either opens the main page with the credentials saved or returns RESULT_OK to the caller.
 * promptDialog is shared by the login callbacks and onDestroy, so initView must run first.
 */
package com.hh.csipsimple.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.MainActivity;
import com.hh.csipsimple.R;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.NumberUtil;
import com.hh.csipsimple.utils.StatusBarUtil;
import com.hh.csipsimple.utils.ToolUtils;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.utils.http.StringMsgorIdParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.hh.csipsimple.utils.task.LoginInfoTask;
import com.hh.csipsimple.view.ClearEditText;
import com.igexin.sdk.PushManager;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;

public class LoginOtherActivity extends BaseActivity {
    @BindView(R.id.ivLeft)
    LinearLayout leftlayout;
    @BindView(R.id.ivRight_view)
    LinearLayout rightview;
    @BindView(R.id.tvTitle)
    TextView titiletext;
    @BindView(R.id.userid_input)
    ClearEditText useridInput;
    @BindView(R.id.pwd_input)
    ClearEditText pwdInput;
    @BindView(R.id.activity_login_other)
    TextView loginother;
    @BindView(R.id.pwd_state)
    ImageView pwdState;
    @BindView(R.id.my_yinsizhengce)
    TextView myyinsizhengce;
    @BindView(R.id.service_list)
    TextView servicelist;
    @BindView(R.id.activity_login_new_agreement)
    TextView newagreement;
    private PromptDialog promptDialog;
    /**
     * Set from the "isfromweb" extra; when true, a successful login only returns RESULT_OK and
     * finishes instead of going to the main page.
     */
    private boolean isfrompage = false;
    /**
     * True after pwdstate has masked the password; the next tap then shows plain text and resets
     * it to false.
     */
    private boolean isPwdVisable = false;
    /**
     * Toggled by newagreement; otherlogin refuses to log in while it is false.
     */
    private boolean isagreement=false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // promptDialog is created in initView, so this assumes onCreate completed.
        promptDialog.dismiss();
    }

    @OnClick({R.id.ivLeft})
    public void leftclick() {
        this.finish();
    }

    @OnClick({R.id.pwd_state})
    public void pwdstate() {
        // Trace: starting at false, the first tap masks the field and sets true, and the second
        // shows plain text and sets false.
        if (isPwdVisable) {
            pwdInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            pwdState.setImageResource(R.mipmap.pwd_visable);
            isPwdVisable = false;
        } else {
            pwdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            pwdState.setImageResource(R.mipmap.pwd_gone);
            isPwdVisable = true;
        }
    }

    @OnClick({R.id.activity_login_other_forgot})
    public void fogot() {
        startActivity(new Intent(this, FindPwdActivity.class));
    }

    private void onLogin() {
        final String phone = useridInput.getText().toString();
        final String password = pwdInput.getText().toString();
        // Empty fields stop here with a toast before the phone-format check runs.
        if (phone.equals("") || phone == null) {
            ToastHelper.showToast("用户名不能为空,请输入!");
            return;
        }
        if (password.equals("") || password == null) {
            ToastHelper.showToast("密码不能为空,请输入!");
            return;
        }
        if (!NumberUtil.isCellPhone(phone)) {
            ToastHelper.showToast("只支持手机号码登入！");
            return;
        }
        // The loading dialog stays up until a callback below replaces it with a success or error
        // state.
        promptDialog.showLoading("正在登录...");
        UrlHandle.Login(this, phone, password, "", new StringMsgorIdParser() {
            @Override
            public void onSuccess(String result) {
                // The raw login result goes to LoginInfoTask; only its completion callback shows
                // success and chooses where to navigate.
                new LoginInfoTask(new LoginInfoTask.doFinshEvent() {
                    @Override
                    public void doFinshEvent() {
                        promptDialog.showSuccess("登录成功");
                        // Push is switched on only when it is currently off.
                        if (!PushManager.getInstance().isPushTurnedOn(LoginOtherActivity.this)) {
                            PushManager.getInstance().turnOnPush(LoginOtherActivity.this);
                        }
                        if (!isfrompage) {
                            JumpToMainPage(phone, password);
                        } else {
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    }
                }).execute(result);
            }
            @Override
            public void onFailed(int code, String msg) {
                promptDialog.showError("登录失败");
                // Only for failure code 900004 is the typed password still stored under
                // "password".
                if(code == 900004){
                    CsipSharedPreferences.putString("password", password);
                }
            }
        });
    }


    /**
     * Saves login_id, password and sso_login 0. If MainActivity.instance is null it starts
     * MainActivity with "type" true; otherwise it sets RESULT_OK and posts a reload event. Both
     * paths then post CloseLogin and finish.
     */
    private void JumpToMainPage(String phone, String psd) {
        PushManager.getInstance().turnOnPush(LoginOtherActivity.this);
        CsipSharedPreferences.putString("login_id", phone);
        CsipSharedPreferences.putString("password", psd);
        CsipSharedPreferences.putInt("sso_login", 0);
        if (MainActivity.instance == null) {
            startActivity(new Intent(this, MainActivity.class).putExtra("type", true));
        } else {
            setResult(Activity.RESULT_OK);
            EventBus.getDefault().post(new Event.loginReloadEvent(false));
        }
        EventBus.getDefault().post(new Event.CloseLogin());
        finish();
    }

    @OnClick({R.id.my_yinsizhengce, R.id.service_list})
    public void xieyi(View o) {
        switch (o.getId()) {
            case R.id.my_yinsizhengce:
                startActivity(ToolUtils.getOpenWebview(this, "https://app.example/api/privacy.html", "隐私政策"));
                break;
            case R.id.service_list:
                startActivity(ToolUtils.getOpenWebview(this, "https://app.example/api/serviceItem.html", "用户服务协议"));
                break;
        }
    }

    @OnClick({R.id.activity_login_other})
    public void otherlogin() {
        if (!isagreement) {
            ToastHelper.showLongToast("请先同意服务协议和隐私政策");
            return;
        }
        onLogin();
    }

    @OnClick(R.id.activity_login_new_agreement)
    public void newagreement() {
        // The current left compound drawable's bounds are reused because setCompoundDrawables
        // draws with the bounds as given; this needs the layout to supply a left drawable, or
        // index 0 is null.
        Drawable drawable = newagreement.getCompoundDrawables()[0];
        Rect rect = drawable.getBounds();
        Drawable drawabl = this.getResources().getDrawable(R.mipmap.relation_selected_not);
        Drawable drawable_select = this.getResources().getDrawable(R.mipmap.relation_selected);
        //setBounds一定要添加否则显示不正常
        drawabl.setBounds(rect);
        drawable_select.setBounds(rect);
        // Each tap flips isagreement and shows the matching selected or unselected icon.
        if(isagreement){
            isagreement = !isagreement;
            newagreement.setCompoundDrawables(drawabl, null, null, null);
        }else{
            isagreement = !isagreement;
            newagreement.setCompoundDrawables(drawable_select, null, null, null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_other);
        ButterKnife.bind(this);
        setnavigationcolor(R.color.white);
        initView();
        initlisten();
    }
    /**
     * On API 23 and above it colours the status bar with the given colour resource; below that it
     * uses StatusBarUtil with opaque black. Any exception is printed and ignored.
     */
    public void setnavigationcolor(int color) {
        try {
            if (Build.VERSION.SDK_INT >= 23) {
                Window window = this.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(this.getResources().getColor(color));
            } else {
                StatusBarUtil.setStatusBarTranslucent(this, 0xff000000, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void initlisten() {
        // Both fields drive the same button, so its background reflects whichever field changed
        // last; clearing the password after typing a phone number shows the normal background even
        // though the phone field is filled.
        useridInput.setOnTextChange(new ClearEditText.onTextChange() {
            @Override
            public void doClearText() {
                loginother.setBackgroundResource(R.drawable.contact_login_other_nor);
            }

            @Override
            public void doViewText() {
                loginother.setBackgroundResource(R.drawable.contact_login_other_pre);
            }
        });
        pwdInput.setOnTextChange(new ClearEditText.onTextChange() {
            @Override
            public void doClearText() {
                loginother.setBackgroundResource(R.drawable.contact_login_other_nor);
            }

            @Override
            public void doViewText() {
                loginother.setBackgroundResource(R.drawable.contact_login_other_pre);
            }
        });
    }

    @Override
    protected void initView() {
        isfrompage = getIntent().getBooleanExtra("isfromweb", false);
        rightview.setVisibility(View.GONE);
        titiletext.setText("欢迎来到助商通");
        promptDialog = new PromptDialog(this);
        useridInput.setInputType(InputType.TYPE_CLASS_PHONE);
        // Prefills the last saved login id and moves focus to the password field so only the
        // password has to be typed.
        String loginid = CsipSharedPreferences.getString("login_id", "");
        if (!TextUtils.isEmpty(loginid)) {
            useridInput.setText(loginid);
            pwdInput.requestFocus();
        }

    }
}
