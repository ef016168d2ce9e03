/*
 * Handles sign-in either by phone number and password or by WeChat authorization, then stores the
 * returned profile locally and hands control to the main screen. onCreate binds the views and
 * initializes the sharing SDK. initView and initData prefill the last login id and tie the login
 * button's enabled state to the id field, and onClick routes taps. Both login paths call a
 * UrlHandle endpoint, pass the server result to a LoginInfoTask, and in its finish callback enable
 * push, then either post a reload event to an existing MainActivity or start a new one, and
 * finish. onSaveBaseInfo copies a UserBaseInfoBean into shared preferences and ProfileDo.
 */
package com.hh.csipsimple.login.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.MainActivity;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.UserBaseInfoBean;
import com.hh.csipsimple.ui.base.BaseNoActivity;
import com.hh.csipsimple.utils.LogUtils;
import com.hh.csipsimple.utils.NumberUtil;
import com.hh.csipsimple.utils.ProgressGenerator;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.utils.http.StringMsgorIdParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.hh.csipsimple.utils.task.LoginInfoTask;
import com.hh.csipsimple.view.ClearEditText;
import com.igexin.sdk.PushManager;

import java.util.HashMap;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class LoginActivity extends BaseNoActivity implements ProgressGenerator.OnCompleteListener {

    @BindView(R.id.login_back)
    ImageView loginBack;
    @BindView(R.id.reginster_btn)
    TextView reginsterBtn;
    @BindView(R.id.login_wx)
    ImageView loginWx;
    @BindView(R.id.login_qq)
    ImageView loginQq;
    @BindView(R.id.userid_input)
    ClearEditText useridInput;
    @BindView(R.id.pwd_input)
    ClearEditText pwdInput;
    @BindView(R.id.btnLogin)
    ImageView btnLogin;
    @BindView(R.id.forget_pwd)
    TextView forgetPwd;


    /**
     * Guards the WeChat flow: 0 means no SSO login is running and 1 means one has started. It is
     * also sent to the server as the login type and to MainActivity as "noLoginType", and it is
     * set back to 0 when the server call succeeds or fails.
     */
    private int loginType = 0;

    public static final int LOGIN_HX_IM = 1;
    public static final int LOGIN_SUCESS = 2;

    /**
     * Loading, success and error overlay shared by both login paths; it is created in initView, so
     * onDestroy relies on initView having run.
     */
    private PromptDialog promptDialog;
    @BindView(R.id.pwd_state)
    ImageView pwdState;

    /**
     * Inverted on each tap of pwdState: on a tap, true leads to plain text with the pwd_visable
     * icon and false leads to masked text with the pwd_gone icon.
     */
    private boolean isPwdVisable = false;
    @BindView(R.id.btn_loginwx)
    ImageView btnLoginwx;
    /**
     * Request code for RegisterActivity; onActivityResult closes this screen when that activity
     * returns RESULT_OK.
     */
    public static final int RESGISTER_CODE = 3;

    /**
     * Read from the "logout" intent extra in initData, defaulting to false.
     */
    private boolean isLogout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated layout uses it.
        setTheme(R.style.BlueTranslucentTheme);
        setContentView(R.layout.activity_login);
        // Binding must come before initView and initData, which use the injected view fields.
        ButterKnife.bind(this);
        // ShareSDK is initialized here so the WeChat platform is available when onLoginForWx runs.
        ShareSDK.initSDK(this);
        // initView runs first because it may fill the id field that initData then checks.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any loading or result overlay still shown when the screen is destroyed.
        promptDialog.dismiss();
    }

    @Override
    protected void initView() {
        super.initView();
        promptDialog = new PromptDialog(this);
        final View rootview = getWindow().getDecorView().findViewById(android.R.id.content);
        // Uses a phone keypad for the id field, matching the cell-number check in onLogin.
        useridInput.setInputType(InputType.TYPE_CLASS_PHONE);

        // "login_id" is written by JumpToMainPage after a successful password login, so the last
        // number is prefilled and focus moves to the password field.
        String userPhone = CsipSharedPreferences.getString("login_id", "");
        if (!TextUtils.isEmpty(userPhone)) {
            useridInput.setText(userPhone);
            pwdInput.requestFocus();
        }

        forgetPwd.setOnClickListener(this);
        reginsterBtn.setOnClickListener(this);
        // The register button gets a click handler but is hidden, so the registration branch in
        // onClick is reached only if the button is shown again.
        this.reginsterBtn.setVisibility(View.GONE);
        btnLogin.setOnClickListener(this);
        loginBack.setOnClickListener(this);

        loginWx.setOnClickListener(this);
        loginQq.setOnClickListener(this);
        btnLoginwx.setOnClickListener(this);
        pwdState.setOnClickListener(this);
        rootview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

            }
        });
    }


    @Override
    protected void initData() {
        super.initData();
        isLogout = getIntent().getBooleanExtra("logout", false);

        // Keeps the login button in step with the id field: clearing the field shows the pressed
        // image and disables the button, and entering text restores the normal image and enables
        // it.
        this.useridInput.setOnTextChange(new ClearEditText.onTextChange() {
            @Override
            public void doClearText() {
                btnLogin.setImageResource(R.mipmap.login_btn_press);
                btnLogin.setEnabled(false);
            }

            @Override
            public void doViewText() {
                btnLogin.setImageResource(R.mipmap.login_btn_normal);
                btnLogin.setEnabled(true);
            }
        });
        // The text set in initView was applied before this listener was registered, so the
        // starting state is set here directly; an empty field starts with the button disabled.
        if (TextUtils.isEmpty(this.useridInput.getText())) {

            btnLogin.setImageResource(R.mipmap.login_btn_press);
            btnLogin.setEnabled(false);
        } else {

            btnLogin.setImageResource(R.mipmap.login_btn_normal);
            btnLogin.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles the tap first; the switch then acts only on the ids listed below,
        // and other ids do nothing here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.login_back:
                finish();
                break;
            case R.id.btnLogin:
                onLogin();
                break;
            case R.id.reginster_btn:
                Intent regIntent = new Intent(this, RegisterActivity.class);
                startActivityForResult(regIntent, RESGISTER_CODE);
                break;
            case R.id.btn_loginwx:
                onLoginForWx();
                break;
            case R.id.forget_pwd:
                Intent findIntent = new Intent(this, FindPwdActivity.class);
                startActivity(findIntent);
                break;

            case R.id.pwd_state://切换密码状态
                // For example, starting with isPwdVisable false, the first tap applies the
                // password mask and the pwd_gone icon and sets the flag to true; the second tap
                // shows plain text with pwd_visable and sets it back to false.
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

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.d("==============onResume=================");
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtils.d("==============onStart=================");
    }


    private void onLoginForWx() {
        // The overlay stays up until a listener callback dismisses it or a server result replaces
        // it.
        promptDialog.showLoading("正在登录");
        final Platform wxchat = ShareSDK.getPlatform(Wechat.NAME);
        // Any stored WeChat authorization is removed first so authorize() goes through a fresh
        // grant instead of reusing an earlier session.
        if (wxchat.isAuthValid()) {
            wxchat.removeAccount(true);
        }
        wxchat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Only the first onComplete gets through while loginType is 0; it sets the type to
                // 1, and later callbacks, such as one from the showUser request below, are ignored
                // until the type is reset.
                if (loginType == 0) {
                    loginType = 1;
                    String openId = platform.getDb().getUserId();
                    String unionid = platform.getDb().get("unionid");
                    // Profile data from the platform's local database is cached under "sso_" keys
                    // before the server call.
                    CsipSharedPreferences.putString("sso_userid", unionid);
                    CsipSharedPreferences.putString("sso_nick", platform.getDb().getUserName());
                    String userGender = platform.getDb().getUserGender();
                    // Any exception in this block, such as a missing gender or country value, is
                    // swallowed; keys after the failing line are then not written, but the login
                    // still continues.
                    try {
                        // "m" maps to "1"; any other value maps to "0".
                        String gender = userGender.equals("m") ? "1" : "0";
                        CsipSharedPreferences.putString("sso_gender", gender);
                        CsipSharedPreferences.putString("sso_ico", platform.getDb().getUserIcon());
                        // The region is kept only when the country is "CN"; for any other country,
                        // province and city are both stored as empty strings.
                        if (platform.getDb().get("country").equals("CN")) {
                            CsipSharedPreferences.putString("sso_province", platform.getDb().get("province"));
                            CsipSharedPreferences.putString("sso_city", platform.getDb().get("city"));
                        } else {
                            CsipSharedPreferences.putString("sso_province", "");
                            CsipSharedPreferences.putString("sso_city", "");
                        }
                    } catch (Exception e) {

                    }
                    // Marks the session as a WeChat login; JumpToMainPage writes 0 for password
                    // logins.
                    CsipSharedPreferences.putInt("sso_login", 1);
                    LogUtils.d("OPENID===========" + openId);
                    // loginType is 1 at this point, so the server receives "1" as the type.
                    onLogonForSSO(String.valueOf(loginType), openId, unionid);
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // On error only the overlay is closed, and the cause goes to the log.
                promptDialog.dismiss();
                LogUtils.d(throwable.toString());

            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastHelper.showToast("用户取消授权");
                promptDialog.dismiss();
            }
        });
        // authorize starts the WeChat grant and showUser(null) requests the user's profile; the
        // results arrive in the listener above.
        wxchat.authorize();//执行登录，登录后在回调里面获取用户资料
        wxchat.showUser(null);//获取用户资料

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A registration that returns RESULT_OK closes the login screen as well.
        if (requestCode == RESGISTER_CODE && resultCode == RESULT_OK) { //注册成功直接关闭当前activity
            finish();
        }
    }

    /**
     * Sends the WeChat identifiers through UrlHandle.loginForOpenId. On success, LoginInfoTask
     * processes the raw result and its finish callback completes the login. On failure, an error
     * overlay is shown and loginType is reset so that a new attempt can pass the guard in
     * onLoginForWx.
     */
    private void onLogonForSSO(String type, String openId, String unionId) {
        LogUtils.d("调用登录接口");
        UrlHandle.loginForOpenId(this, type, openId, unionId, new StringMsgorIdParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                //保存本地信息，完成后，跳转主页面
                new LoginInfoTask(new LoginInfoTask.doFinshEvent() {
                    @Override
                    public void doFinshEvent() {
                        //跳转页面
                        promptDialog.showSuccess("登录成功");
                        LogUtils.d("调用登录成功");
                        // Push is switched on only if the push SDK reports it as off.
                        if (!PushManager.getInstance().isPushTurnedOn(LoginActivity.this)) {//推送未开启则开启
                            PushManager.getInstance().turnOnPush(LoginActivity.this);
                        }
                        //校验定位权限
                        verfypermision(Manifest.permission.ACCESS_FINE_LOCATION);
                        // An existing MainActivity is refreshed through EventBus; otherwise a new
                        // one is started with "type" true and the current loginType as
                        // "noLoginType", read before loginType is reset below.
                        if (MainActivity.instance != null) {//通知主界面刷新
                            EventBus.getDefault().post(new Event.loginReloadEvent(false));
                        } else {

                            startActivity(new Intent(LoginActivity.this, MainActivity.class).putExtra("type", true).putExtra("noLoginType", loginType));//直接跳转主界面
                        }
                        loginType = 0;//恢复loginType
                        finish();
                    }
                }).execute(result);
            }

            @Override
            public void onFailed(int errorId, String errorMsg) {
                LogUtils.d("调用登录失败");
                promptDialog.showError("登录失败");
                loginType = 0;
            }
        });
    }


    /**
     * Validates the input in order (empty phone, empty password, not a cell number), showing a
     * toast and stopping at the first failure. Only after that does it call UrlHandle.Login with
     * an empty fourth argument, and on success it runs LoginInfoTask before JumpToMainPage.
     */
    private void onLogin() {
        final String phone = useridInput.getText().toString();
        final String password = pwdInput.getText().toString();
        // Emptiness is tested with equals(""), so a phone value made only of spaces passes this
        // check and is left to NumberUtil.isCellPhone.
        if (phone.equals("") || phone == null) {
            ToastHelper.showToast("用户名不能为空,请输入!");
        } else if (password.equals("") || password == null) {
            ToastHelper.showToast("密码不能为空,请输入!");
        } else {
            if (!NumberUtil.isCellPhone(phone)) {
                ToastHelper.showToast("只支持手机号码登入！");
            } else {
                promptDialog.showLoading("正在登录...");
                String loginId;
                // The phone number is used unchanged as the login id.
                loginId = phone;
                UrlHandle.Login(this, loginId, password, "", new StringMsgorIdParser() {
                    @Override
                    public void onSuccess(String result) {
                        //保存本地信息，完成后，跳转主页面
                        new LoginInfoTask(new LoginInfoTask.doFinshEvent() {
                            @Override
                            public void doFinshEvent() {
                                //跳转页面
                                promptDialog.showSuccess("登录成功");
                                if (!PushManager.getInstance().isPushTurnedOn(LoginActivity.this)) {//推送未开启则开启
                                    PushManager.getInstance().turnOnPush(LoginActivity.this);
                                }
                                // phone and password are the values captured when the button was
                                // tapped, not the fields' current text.
                                JumpToMainPage(phone, password);
                            }
                        }).execute(result);
                    }

                    @Override
                    public void onFailed(int errorId, String errorMsg) {
                        promptDialog.showError("登录失败");
                        // Only for error id 900004 is the typed password still stored under
                        // "password"; other errors just show the overlay.
                        if (errorId == 900004) {
                            CsipSharedPreferences.putString("password", password);
                        }
                    }
                });
            }
        }
    }

    /**
     * Saves the credentials and the login kind, then either starts MainActivity or, when one
     * already exists, sets a result and posts a reload event; finish() runs in both cases.
     */
    private void JumpToMainPage(String phone, String password) {
        // Push is turned on here unconditionally, in addition to the conditional check in
        // onLogin's callback.
        PushManager.getInstance().turnOnPush(LoginActivity.this);
        // "login_id" is what initView reads to prefill the id field next time.
        CsipSharedPreferences.putString("login_id", phone);
        CsipSharedPreferences.putString("password", password);
        // 0 marks a password login, as opposed to the 1 written by the WeChat path.
        CsipSharedPreferences.putInt("sso_login", 0);
        if (MainActivity.instance == null) {//没有打开主界面
            startActivity(new Intent(LoginActivity.this, MainActivity.class).putExtra("type", true));
        }else{
            // -1 equals RESULT_OK, so a caller that started this screen for a result sees success.
            this.setResult(-1);//设置成功返回值
            EventBus.getDefault().post(new Event.loginReloadEvent(false));
        }
        finish();
    }


    @Override
    public void onComplete() {

    }

    /**
     * Copies the user, shop and system properties of a login response into shared preferences, and
     * mirrors the two balances into the ProfileDo singleton. Being static, it needs no
     * LoginActivity instance. It expects userinfo, usershop, sysprop, adzone and the shop mall
     * input to be non-null, since each is dereferenced directly; only zstwapsiteUrl is checked.
     */
    public static void onSaveBaseInfo(UserBaseInfoBean bean) {
        CsipSharedPreferences.putString("WXNICK", bean.getUserinfo().getWxNick());
        CsipSharedPreferences.putString("custom_buiness_phonenumber", bean.getUsershop().getContactPhone());
        CsipSharedPreferences.putString("custom_business_im", bean.getUsershop().getImServiceNum());
        CsipSharedPreferences.putString("custom_business_logo", bean.getUsershop().getShopLogo());
        CsipSharedPreferences.putString("custom_business_name", bean.getUsershop().getShopName());
        CsipSharedPreferences.putString("custom_business_remark", bean.getUsershop().getRemark());
        CsipSharedPreferences.putString("custom_business_type", bean.getUsershop().getShopType());
        CsipSharedPreferences.putString("custom_business_id", bean.getUsershop().getShopId());
        CsipSharedPreferences.putString("custom_buiness_longitude", bean.getUsershop().getLongitude());
        CsipSharedPreferences.putString("custon_buiness_latitude", bean.getUsershop().getLatitude());
        CsipSharedPreferences.putInt("USER_ROLE", bean.getUserinfo().getUserRole());
        CsipSharedPreferences.putInt("MEMBERRESTDAY", bean.getUserinfo().getMemberRestDay());
        CsipSharedPreferences.putInt("MEMBERTOALDAY", bean.getUserinfo().getMemberScale());
        CsipSharedPreferences.putString("inviterId", bean.getUserinfo().getInviterId());
        CsipSharedPreferences.putString("USER_SHOP", bean.getUsershop().getShopUrl());
        CsipSharedPreferences.putInt("is_show_main_state", bean.getUsershop().getIsShowOthers());
        CsipSharedPreferences.putString("remain_money", bean.getUserinfo().getTotalmoney());
        // Remain and reward money are written to the ProfileDo singleton as well as to
        // preferences.
        ProfileDo.getInstance().remain_money = bean.getUserinfo().getTotalmoney();
        CsipSharedPreferences.putString("reward_money", bean.getUserinfo().getTotalreward());
        ProfileDo.getInstance().reward_money = bean.getUserinfo().getTotalreward();
        CsipSharedPreferences.putString("package_expiry", bean.getUserinfo().getPackageexpiry());
        CsipSharedPreferences.putString("package_money", bean.getUserinfo().getPackagemoney());
        //用户信息
        CsipSharedPreferences.putString("avatar_url", bean.getUserinfo().getIco());
        CsipSharedPreferences.putString("im_accountid", bean.getUserinfo().getImAccount());
        CsipSharedPreferences.putString("user_nick", bean.getUserinfo().getNick());
        CsipSharedPreferences.putString("user_id", bean.getUserinfo().getUsername());
        CsipSharedPreferences.putString("user_area", bean.getUserinfo().getCityName());
        CsipSharedPreferences.putString("user_gender", bean.getUserinfo().getGender());
        CsipSharedPreferences.putString("user_guid", bean.getUserinfo().getId());
        CsipSharedPreferences.putFloat("personal_info", bean.getUserinfo().getReward());
        CsipSharedPreferences.putString("phone", bean.getUserinfo().getPhone());
        //添加openid
        CsipSharedPreferences.putString("open_id", bean.getUserinfo().getOpenid());
        CsipSharedPreferences.putInt("account_type", bean.getUserinfo().getOpenidType());
        CsipSharedPreferences.putInt("TAOPID", bean.getUserinfo().getAdzone().getAndroidAdzoneId());
        CsipSharedPreferences.putInt("JDPID", bean.getUserinfo().getAdzone().getJdAdzoneId());

        // Reads back the just-written open id and type for the log; 1 is used only as the default
        // if the type were absent.
        LogUtils.d("OPENID =============" + CsipSharedPreferences.getString("open_id", ""));
        LogUtils.d("OPENTYPE =============" + CsipSharedPreferences.getInt("account_type", 1));
        //代理id
        CsipSharedPreferences.putString("agent_id", bean.getUserinfo().getAgentId());
        CsipSharedPreferences.putString("bind_agent_id", bean.getUserinfo().getBindAgentId());
        //中转页地址
        if (bean.getSysprop().getZstwapsiteUrl() != null) {
            CsipSharedPreferences.putString("agent_center", bean.getSysprop().getZstwapsiteUrl().getAgCenter());
        }
        String shopUrl = bean.getSysprop().getShopMallInput();
        int indexProtoStart = shopUrl.indexOf("http://");
        if (indexProtoStart == -1 && shopUrl.indexOf("https://") == -1) { //如果不包含  需要拼接
            shopUrl = "http://" + shopUrl;//拼地址
        }
        int index = shopUrl.indexOf("?");
        if (index > 0) {
            String sskm = shopUrl.substring(0, index);//商城地址

            CsipSharedPreferences.putString("shop_url", shopUrl);
            CsipSharedPreferences.putString("ktg_url", sskm);
        } else {
            CsipSharedPreferences.putString("shop_url", "");
            CsipSharedPreferences.putString("ktg_url", shopUrl);
        }
        //保存其他信息
        CsipSharedPreferences.putString("custom_service", bean.getSysprop().getServiceTel());
        CsipSharedPreferences.putString("appVersion", bean.getSysprop().getAppVersion());
        CsipSharedPreferences.putString("shareLink", bean.getSysprop().getShareLink());
        CsipSharedPreferences.putString("shareimage", bean.getSysprop().getShareLogo());
        //语音服务器地址
        CsipSharedPreferences.putString("voip_url", bean.getSysprop().getDirectCallServer());
        //客服IM
        CsipSharedPreferences.putString("custom_zst_im", bean.getSysprop().getImServiceNum());
        CsipSharedPreferences.putString("third_shop_url", bean.getSysprop().getThirdPartyShopUrl());
        CsipSharedPreferences.putString("jfshop_url", bean.getSysprop().getIntegralShopmall());
        CsipSharedPreferences.putString("wapslit", bean.getSysprop().getZstwapsite());
        //周边链接url
        CsipSharedPreferences.putString("peripheryUrl", bean.getSysprop().getPeripheryUrl());
        CsipSharedPreferences.putString("nearby_logo", bean.getSysprop().getPeripheryShareLogo());
    }
}
