/*
 * Shows the signed-in user's profile and account screen, where the user edits profile fields,
 * changes the avatar, binds a phone, WeChat or Alipay account, clears the cache and logs out.
 * onCreate binds the views, asks for location permission and then runs initView and initData.
 * initData loads the profile from the server and wires each row to onClick. Each row opens an
 * editor activity whose result comes back through onActivityResult, which updates the cached
 * profile fields and usually calls onSave to send them all in one request. Bind flows decide their
 * next step from the current label text, and WeChat binding also relies on the isBind flag plus an
 * EventBus round trip.
 */
package com.hh.csipsimple.login.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.alipay.sdk.app.AuthTask;
import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gd.location.service.GpsService;
import com.gd.location.untils.PollintUtils;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.MainActivity;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.account.Model.BindIdMothed;
import com.hh.csipsimple.account.activity.AdvanceSetActivity;
import com.hh.csipsimple.account.activity.ReBindPhoneActivity;
import com.hh.csipsimple.account.activity.UpdatePwdActivity;
import com.hh.csipsimple.bean.AuthResult;
import com.hh.csipsimple.bean.ImFriendBean;
import com.hh.csipsimple.charge.activity.AliPayAvtivity;
import com.hh.csipsimple.city.getCityInfoActivity;
import com.hh.csipsimple.db.Entity.external.regionCodeBean;
import com.hh.csipsimple.dial.activity.BindPhoneActivity;
import com.hh.csipsimple.dial.contact.widget.pinyin.PinYin;
import com.hh.csipsimple.main.util.ToastUtil;
import com.hh.csipsimple.profile.activity.ActionSheetActivity;
import com.hh.csipsimple.profile.activity.MyAddressActivity;
import com.hh.csipsimple.profile.activity.MyInfoMsgActivity;
import com.hh.csipsimple.profile.activity.PersonalActivity;
import com.hh.csipsimple.ui.base.BaseGpsActivity;
import com.hh.csipsimple.utils.ActionItem;
import com.hh.csipsimple.utils.CleanDataUtils;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.LogUtils;
import com.hh.csipsimple.utils.StatusBarUtil;
import com.hh.csipsimple.utils.ToolUtils;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.StringMsgorIdParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.hh.csipsimple.view.BindAccountWindow;
import com.hh.csipsimple.view.ClipImgActivity;
import com.hh.csipsimple.view.CoustonProgressDialog;
import com.hh.csipsimple.view.DialogFactory;
import com.hh.csipsimple.view.WaittingDialog;
import com.igexin.sdk.PushManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import me.iwf.photopicker.utils.ImageCaptureManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 个人资料界面
 */
public class NewPersonalDataActivity extends BaseGpsActivity {

    /**
     * Title text; initData fills it from the launching intent's "title" extra when present.
     */
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Avatar row; a tap starts the avatar flow through getPhotoFromCameraOrAlbum.
     */
    @BindView(R.id.avatar_view)
    RelativeLayout avatarView;
    @BindView(R.id.data_heal_img)
    CircleImageView dataHealImg;
    @BindView(R.id.data_name_view)
    RelativeLayout dataNameView;
    @BindView(R.id.data_name_info)
    TextView dataNameInfo;
    @BindView(R.id.data_gender_view)
    RelativeLayout dataGenderView;
    @BindView(R.id.data_gender_info)
    TextView dataGenderInfo;
    @BindView(R.id.data_area_view)
    RelativeLayout dataAreaView;
    @BindView(R.id.data_area_info)
    TextView dataAreaInfo;
    @BindView(R.id.data_birthday_view)
    RelativeLayout dataBirthdayView;
    @BindView(R.id.data_birthday_info)
    TextView dataBirthdayInfo;
    @BindView(R.id.data_realname_view)
    RelativeLayout dataRealnameView;
    @BindView(R.id.data_real_name_info)
    TextView dataRealNameInfo;
    @BindView(R.id.data_sign_view)
    RelativeLayout dataSignView;
    @BindView(R.id.data_signature_info)
    TextView dataSignatureInfo;

    /**
     * Request codes for the editor activities. onActivityResult switches on them, so each value
     * must stay distinct from the literal codes 1 and 421 that are used there.
     */
    public final int NAME_CODE = 0x21;
    public final int SIGN_CODE = 0x22;
    public final int AREA_CODE = 0x23;
    public final int REAL_NAME_CODE = 0x24;
    /**
     * Handler message type for a gender pick, sent by showSelectDialog; the handler matches it as
     * the literal 0x01.
     */
    public final int DIALOG_RESULT = 0x01;
    public final int DAILOG_DATE_RESULT = 0x02;
    /**
     * Handler message type that upLoadAvatar posts after a successful upload to show the success
     * toast.
     */
    public final int CLOSE_DIALOG_CODE = 0x03;
    /**
     * Request code for the system image picker; a result under it is passed on to clipGallery.
     */
    public final int REQUEST_CODE_GALLERY = 0x101;
    public final int REQUEST_CODE_TAKE_PICTURE = 0x2;
    /**
     * Request code for ClipImgActivity, used after both the camera path and the gallery path; its
     * result reaches onClipPhotoFinished.
     */
    public final int REQUEST_CODE_CLIP_PHOTO = 0x301;
    /**
     * Permission request codes checked in onRequestPermissionsResult.
     */
    private final int REQUEST_CODE_ASK_CAMERA = 401;
    private final int REQUEST_LOACTION_CODE = 402;
    /**
     * Cached profile values. initData, the editor results and location updates write them, and
     * onSave reads them to build the update request; a null or empty value is left out of that
     * request.
     */
    private String myArea;
    private String myGender;
    private String myHeadUrl;
    private String myBirthday;
    private String mySign;
    private String mystrNick;
    private String myStrRealName;
    /**
     * Kept as pinyin when set from the area picker, but as plain text when set from a location
     * fix.
     */
    private String myProvince = "";
    private String myCity = "";
    /**
     * Region code for the area. It is set from the picker's region or from the location adCode,
     * with the last two digits replaced by "00".
     */
    private String cityCode;

    /**
     * Only dismissed in onDestroy if it was ever set.
     */
    ProgressDialog pd;
    /**
     * Created lazily on the first showDatePicker call and reused after that.
     */
    DatePickerDialog mDialog;

    /**
     * Keeps the file path of the photo being taken, so the camera result can be located later. It
     * is saved and restored with the instance state.
     */
    private ImageCaptureManager captureManager;
    @BindView(R.id.acticity_advance_set_base)
    View baseview;
    @BindView(R.id.activity_advance_bindphone_text)
    TextView bindphonetext;
    /**
     * Right-hand title bar button; initView hides it.
     */
    @BindView(R.id.ivRight_view)

    LinearLayout rightview;

    /**
     * Main-thread handler that applies a gender choice to the view and shows the avatar-upload
     * toast.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.arg1 carries the gender code already mapped by showSelectDialog: 1 for the first
            // item, 0 for the second.
            switch (msg.what) {
                case 0x01:
                    UpdateSexView(String.valueOf(msg.arg1));
                    break;
                case CLOSE_DIALOG_CODE:
                    ToastHelper.showToast("头像上传成功!");
                    break;
                default:
                    break;
            }
        }

    ;
    };
    /**
     * 36 equals REAL_NAME_CODE (0x24), so onActivityResult handles a result for this request in
     * the real-name branch.
     */
    public final int INFO_CODE = 36;
    @BindView(R.id.cash_size)
    TextView cashsize;
    /**
     * Set just before a WeChat bind window posts its MainActivityShowEvent; onViewEvent acts only
     * while it is true and then resets it.
     */
    private boolean isBind = false;
    /**
     * Filled by initAliTrade with trade parameters built from the stored "TAOPID" preference and
     * the user's phone.
     */
    private AlibcTaokeParams taokeParams;
    private AlibcShowParams alibcShowParams;
    /**
     * Opens MyInfoMsgActivity for a result under INFO_CODE.
     */
    @OnClick(R.id.data_birthday_view)
    public void touserinfo(){
        startActivityForResult(new Intent(this,MyInfoMsgActivity.class),INFO_CODE);
    }
    /**
     * Closes the screen.
     */
    @OnClick(R.id.ivRight_view)
    public void ivleft()
    {
        this.finish();
    }

    /**
     * Asks for confirmation before logging out. The first button does nothing, and only the
     * confirm button calls LogoutZst.
     */
    @OnClick(R.id.btn_logout)
    public void logout()//退出登录
    {
        DialogFactory.getConfirmDialog2(this, "退出提醒", "退出当前账号,则接收不到相关信息", "取消", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogoutZst();
            }
        }).show();

    }
    /**
     * Logs out of the Alibc trade session (ignoring its callbacks) and then of the app's server.
     * On success it wipes the local session, and on failure it ends the process.
     */
    private void LogoutZst()
    {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        alibcLogin.logout(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int i, String s, String s1) {

            }

            @Override
            public void onFailure(int i, String s) {
            }
        });
        LogUtils.d("设置页面退出>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        // The steps inside onSuccess run in a fixed order: close the wait dialog, drop the token
        // and stored identity, stop push and the GPS polling service, clear the in-memory profile
        // maps, then open LoginActivity and finish MainActivity.
        UrlHandle.LoginOut(this, new StringMsgParser() {
            @Override
            public void onSuccess(String response) {
                WaittingDialog.closeDialog();
                ProfileDo.getInstance().clearToken();
                CsipSharedPreferences.putString("custom_business_id", "");
                CsipSharedPreferences.putString("phone", "");
                PushManager.getInstance().turnOffPush(NewPersonalDataActivity.this);
                // Stops the background location polling, so no location work continues for the
                // logged-out user.
                PollintUtils.stopPollingService(NewPersonalDataActivity.this, GpsService.class, "com.gd.location.service.GpsService");

                ProfileDo.getInstance().userInfoMap.clear();
                ProfileDo.getInstance().adInfos.clear();
                ProfileDo.getInstance().zstUserMap.clear();
                CsipSharedPreferences.putString("sso_userid", "");
                CsipSharedPreferences.putString("sso_nick", "");
                CsipSharedPreferences.putString("sso_gender", "");
                CsipSharedPreferences.putString("sso_ico", "");
                CsipSharedPreferences.putString("sso_province", "");
                CsipSharedPreferences.putString("sso_city", "");
                // A value of 0 for "sso_login" marks that no SSO login is stored.
                CsipSharedPreferences.putInt("sso_login", 0);

                // The "logout" extra tells LoginActivity the user arrived here by logging out.
                Intent intent = new Intent(NewPersonalDataActivity.this, LoginActivity.class).putExtra("logout", true);
                startActivity(intent);
                // Finishes the main screen when it is still open, clears its static instance and
                // closes this screen.
                if (MainActivity.instance != null) {
                    MainActivity.instance.finish();
                }
                MainActivity.instance = null;
                finish();

            }

            @Override
            public void onFailed(String message) {
                // Even when the server call fails, the local token is dropped and push is turned
                // off before System.exit ends the whole process.
                WaittingDialog.closeDialog();
                ProfileDo.getInstance().clearToken();
                ToastHelper.showToast(message);
                PushManager.getInstance().turnOffPush(NewPersonalDataActivity.this);

                System.exit(0);
            }

        });

    }
    /**
     * Opens the password change screen.
     */
    @OnClick(R.id.modifyPwd)
    public void modifypwd()//修改密码
    {
        startActivity(new Intent(this, UpdatePwdActivity.class));
    }
    /**
     * Opens the system settings screen.
     */
    @OnClick(R.id.toSystem)
    public void tosysset()//系统设置
    {
        startActivity(new Intent(this, AdvanceSetActivity.class));
    }
    /**
     * Prepares the trade parameters: an adzone id from the stored "TAOPID", the phone as union id,
     * a pid built from the same "TAOPID", an app key in the extra params and a native open type.
     */
    private void initAliTrade()
    {

        taokeParams = new AlibcTaokeParams("", "", "");
        // Prefixing with "" turns the stored value into a string; an absent preference gives "".
        taokeParams.adzoneid=""+ CsipSharedPreferences.getString("TAOPID","");
        taokeParams.setUnionId(ProfileDo.getInstance().getPhone());
        taokeParams.setPid("YOUR_PID_PREFIX_"+CsipSharedPreferences.getString("TAOPID",""));
        Map<String, String> exParams = new HashMap<>();
        exParams.put("taokeAppkey","YOUR_TAOKE_APPKEY");//请填写appkey申请得到的key
        taokeParams.extraParams = exParams;
        alibcShowParams = new AlibcShowParams(OpenType.Native);
    }
    /**
     * Order matters here: ButterKnife.bind must run before any bound view is used, and initView
     * and initData both depend on those views. Location starts right away when permission is
     * already granted or not needed before API 23. Otherwise it starts from
     * onRequestPermissionsResult.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_personal_data);

        ButterKnife.bind(this);
        // getColor(int) on Context exists only from API 23, so older devices get a black status
        // bar instead.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            StatusBarUtil.setStatusBarTranslucent(this, this.getColor(R.color.white), true);
        } else {
            StatusBarUtil.setStatusBarTranslucent(this, Color.BLACK, true);

        }
        initAliTrade();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!(ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOACTION_CODE);
                } else {
                    startGps();//开始定位服务
                }
            } else {
                startGps();//开始定位服务
            }

        initView();
        initData();
    }
    /**
     * WeChat bind label; its text ("绑定微信" or "更换绑定微信") doubles as the record of whether WeChat is
     * bound.
     */
    @BindView(R.id.activity_advance_bindweixin_text)
    TextView weinxintext;
    /**
     * Shows the WeChat account window at the bottom of the screen. On success it sets isBind and
     * posts a MainActivityShowEvent, which onViewEvent turns into the bind confirmation dialog.
     */
    public  void  bindweixin()
    {
        BindAccountWindow window=new BindAccountWindow(this, new BindAccountWindow.BindResultListener() {

            @Override
            public void failed() {
            }

            @Override
            public void success(String name, String img, String id, int gender) {
                isBind = true;
                EventBus.getDefault().post(new Event.MainActivityShowEvent(name, img, id, gender));

            }
        });
        window.showAtLocation(baseview, Gravity.BOTTOM, 0, 0);
        window.setFocusable(false);
    }
    /**
     * Runs on the main thread after a phone bind succeeds. Switching the label to "更换绑定手机号码" also
     * changes what the next tap on the phone row does in bind.
     */
    @Subscribe(threadMode=ThreadMode.MAIN)
    public void onPageEvent(Event.BindCallSucessEvent1 event){
        bindphonetext.setText("更换绑定手机号码");
        ToastUtil.show(this,"绑定成功");

    }
    /**
     * Account binding hub. Because the phone and WeChat cases switch on the current label text,
     * the exact strings set in initView and onPageEvent must match these case labels. A text that
     * matches neither case does nothing.
     */
    @OnClick({R.id.activity_advance_bindphone,R.id.activity_advance_bindweixin,R.id.activity_advance_bindzhifubao})//绑定账户
    public void bind(View view) {

        switch(view.getId())
        {
            case R.id.activity_advance_bindphone:
                // Unbound phone ("绑定手机号码") goes to a first bind. A bound phone can only be changed
                // once WeChat is bound; otherwise the user is asked to bind WeChat first.
                String bindphontext = bindphonetext.getText().toString();
                switch (bindphontext)
                {
                    case "绑定手机号码":
                        startActivity(new Intent(this, BindPhoneActivity.class).putExtra("firstbind",true).putExtra("title","更换绑定手机号"));

                        break;
                    case  "更换绑定手机号码":
                        if(weinxintext.getText().toString().equals("绑定微信"))
                            DialogFactory.getDeleteItem(this, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    bindweixin();
                                }
                            }, "抱歉！您的账号未绑定微信，解绑需先绑定微信，是否绑定？");
                        else
                            startActivity(new Intent(this, ReBindPhoneActivity.class).putExtra("title","更换绑定手机号"));

                        break;
                }

                break;
            case R.id.activity_advance_bindweixin:
                // The WeChat case mirrors the phone case: unbound WeChat starts a bind, and
                // changing it requires a bound phone first.
                String bindweixintext = weinxintext.getText().toString();
                switch (bindweixintext)
                {
                    case "绑定微信":
                        bindweixin();
                        break;
                    case  "更换绑定微信":

                        if(bindphonetext.getText().toString().equals("绑定手机号码"))
                            DialogFactory.getDeleteItem(this, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(NewPersonalDataActivity.this, BindPhoneActivity.class).putExtra("firstbind",true));

                                }
                            }, "抱歉！您的账号未绑定手机号，解绑需先绑定手机号，是否绑定？");
                        else
                            rebindweixin();
                        break;
                }

                break;
            // Alipay has no label state; each tap runs the authorization flow again.
            case R.id.activity_advance_bindzhifubao:
                getaliaccount();

                break;
        }

    }
    /**
     * Message type that getaliaccount uses to hand the authorization result back to mHandler.
     */
    private static final int FLAG_ALIPAY_LOGIN = 273;
    /**
     * Built during construction, so it is tied to the main thread's looper. The authorization
     * result that the worker thread posts is therefore handled, and bindaliaccount called, on the
     * main thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case FLAG_ALIPAY_LOGIN:


                    // msg.obj is the Map that AuthTask.authV2 returned in getaliaccount.
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    // The auth code is sent to the server only when the result status is "9000"
                    // and the result code is "200". Any other result is dropped without telling
                    // the user.
                    if (TextUtils.equals(authResult.getResultStatus(), "9000")
                            && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Log.d("s", "handleMessage: " + authResult.getAlipayOpenId() + authResult.getAuthCode());
                        bindaliaccount(authResult.getAuthCode());

                    }
                    break;
            }
        }
    };
    /**
     * Builds and signs an authorization request on a new thread. It runs authV2, which waits for
     * the user, and then posts the result map to mHandler as a FLAG_ALIPAY_LOGIN message.
     */
    private void getaliaccount() {

        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                String authInfo = AliPayAvtivity.getLoginInfo("com.alipay.account.auth", "alipay.open.auth.sdk.code.get", "YOUR_ALIPAY_APP_ID", "mc", "openservice", "YOUR_ALIPAY_PID",
                        "APP_FAST_LOGIN", "kuaijie", "kkkkk091125",
                        "AUTHACCOUNT");
                // The signature covers authInfo exactly as built here. The signed string and
                // payInfo must therefore use the same authInfo.
                String sign = AliPayAvtivity.sign(authInfo);
                try {
                    /**
                     * 仅需对sign做URL编码
                     */
                    sign = URLEncoder.encode(sign, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                /**
                 * 完整的符合支付宝参数规范的授权信息
                 */
                final String payInfo = authInfo + "&sign=\"" + sign + "\"&" + AliPayAvtivity.getSignType();

                // authV2 blocks until the user finishes or cancels, which is why this runs off the
                // main thread.
                AuthTask authTask = new AuthTask(NewPersonalDataActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(payInfo, true);

                Message msg = new Message();
                msg.what = FLAG_ALIPAY_LOGIN;
                msg.obj = result;
                // Hands the result from the worker thread to the main thread.
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }
    /**
     * Sends the auth code to the server to bind the Alipay account and shows either a success
     * toast or the server's message.
     */
    private void bindaliaccount(String authcode)
    {
        UrlHandle.reBindAliAccount(authcode, new StringMsgParser() {
            @Override
            public void onSuccess(String response) throws JSONException {
                Log.d("sss", "onSuccess: "+response);
                ToastHelper.showToast("绑定支付宝账号成功！");

            }

            @Override
            public void onFailed(String message) {
                ToastHelper.showToast(message);
            }
        });
    }
    /**
     * Receives the account details posted by bindweixin or rebindweixin. The label text picks the
     * rebind dialog (already bound) or the first-bind dialog. Resetting isBind makes one bind
     * window lead to one dialog at most.
     */
    @Subscribe(threadMode=ThreadMode.MAIN)
    public void onViewEvent(Event.MainActivityShowEvent event){
        if(isBind){
            if(weinxintext.getText().toString().equals("更换绑定微信"))
                BindIdMothed.showReBindAlertDialog(this, event.getName(), event.getId(), event.getWxUnionId(), event.getType());
            else
                BindIdMothed.showBindAlertDialog(this, event.getName(), event.getId(), event.getWxUnionId(), event.getType());
            isBind = false;
        }
    }
    /**
     * Same window and event flow as bindweixin. The difference between a bind and a rebind is made
     * later in onViewEvent from the label text.
     */
    public  void  rebindweixin()
    {
        BindAccountWindow window=new BindAccountWindow(this, new BindAccountWindow.BindResultListener() {

            @Override
            public void failed() {
            }

            @Override
            public void success(String name, String img, String id, int gender) {
                isBind = true;
                EventBus.getDefault().post(new Event.MainActivityShowEvent(name, img, id, gender));

            }
        });
        window.showAtLocation(baseview, Gravity.BOTTOM, 0, 0);
        window.setFocusable(false);
    }
    /**
     * Sets the bind labels from the stored "phone" and "open_id" preferences, where an empty value
     * means unbound. It also hides the right button and shows the current cache size.
     */
    @Override
    protected void initView() {
        if (CsipSharedPreferences.getString("phone", "").isEmpty()) {
            bindphonetext.setText("绑定手机号码");
        } else {
            bindphonetext.setText("更换绑定手机号码");
        }
        if (CsipSharedPreferences.getString("open_id", "").isEmpty()) {
            weinxintext.setText("绑定微信");
        } else {
            weinxintext.setText("更换绑定微信");
        }
        rightview.setVisibility(View.GONE);

        // Stays "0.0M" if reading the cache size throws.
        String  cacheSize = "0.0M";
        try {
            cacheSize = CleanDataUtils.getTotalCacheSize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        cashsize.setText(cacheSize);
    }
    /**
     * Clears all cache and then shows the new total. If either step throws, nothing is shown and
     * the exception is only printed.
     */
    @OnClick(R.id.clear_cache)
    public void clearcache()//清除缓存
    {
        try {
            CleanDataUtils.clearAllCache(this);
            String cacheSize = CleanDataUtils.getTotalCacheSize(this);

            cashsize.setText(cacheSize);
            ToastUtil.show(this,"清除成功！");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Asks the server for this user's IM profile and fills the rows from it. It then sends row
     * taps to onClick, prepares the camera helper and sets the title.
     */
    @Override
    protected void initData() {
        super.initData();
        UrlHandle.getIMFriendInfo(this, ProfileDo.getInstance().getImAccountId(), new StringMsgorIdParser() {

            @Override
            public void onSuccess(String response) throws JSONException {
                // Parses the JSON response into ImFriendBean. The real name is not part of this
                // response, so myStrRealName shows only if it was already set.
                ImFriendBean imBean = (ImFriendBean) DataFactory.getInstanceByJson(ImFriendBean.class, response);
                mystrNick = imBean.getNick();
                myGender = imBean.getGender();
                myArea = imBean.getCityName();
                myHeadUrl = imBean.getIco();
                myBirthday = imBean.getBirthDay();
                mySign = imBean.getSignture();

                // An empty nick, birthday or signature leaves the row at its layout text instead
                // of blanking it.
                if (!TextUtils.isEmpty(mystrNick)) {
                    dataNameInfo.setText(mystrNick);
                }

                // Only an exact empty string shows the default avatar. A null URL goes to the
                // Glide branch.
                if (myHeadUrl != null && myHeadUrl.equals("")) {
                    dataHealImg.setImageResource(R.mipmap.default_avatar1);
                } else {
                    Glide.with(NewPersonalDataActivity.this)
                            .load(myHeadUrl)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(dataHealImg);
                }
                // Also stores the server's gender in myGender. Any value other than "0", including
                // null, shows 男.
                UpdateSexView(myGender);
                if (!TextUtils.isEmpty(myBirthday)) {
                    dataBirthdayInfo.setText(myBirthday);
                }

                if (!TextUtils.isEmpty(myStrRealName)) {
                    dataRealNameInfo.setText(myStrRealName);
                }

                if (!TextUtils.isEmpty(mySign)) {
                    dataSignatureInfo.setText(mySign);
                }
            }

            @Override
            public void onFailed(int resultCode, String errorMsg) {

            }
        });


        // Each row's tap now goes through this activity's onClick.
        avatarView.setOnClickListener(this);
        dataNameView.setOnClickListener(this);
        dataGenderView.setOnClickListener(this);
        dataAreaView.setOnClickListener(this);
        dataBirthdayView.setOnClickListener(this);
        dataRealnameView.setOnClickListener(this);
        dataSignView.setOnClickListener(this);


        captureManager = new ImageCaptureManager(this);
        // A non-empty "title" extra replaces the default title 完善资料.
        if(getIntent().getStringExtra("title")!=null&&!getIntent().getStringExtra("title").isEmpty())
            tvTitle.setText(getIntent().getStringExtra("title"));
        else
            tvTitle.setText("完善资料");
    }

    /**
     * Saving the capture manager's state keeps the pending photo path if the activity is recreated
     * while the camera app is open.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        captureManager.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        captureManager.onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * super.onClick runs first for any handling in BaseGpsActivity. The profile rows then open
     * editors for a result or show dialogs, and ivRightBtn saves all fields.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.avatar_view:
                getPhotoFromCameraOrAlbum();
                break;
            // PersonalActivity gets the current value in "name", a screen title, a hint in "text"
            // and an input "type" (0 for the names, 1 for the signature). It returns the edited
            // value in "name".
            case R.id.data_name_view://姓名

                Intent intent = new Intent(NewPersonalDataActivity.this, PersonalActivity.class);
                intent.putExtra("name", mystrNick);
                intent.putExtra("title", "编辑昵称");
                intent.putExtra("type", 0);
                intent.putExtra("text", "好的名字可以让你的朋友更容易记住你");
                startActivityForResult(intent, NAME_CODE);
                break;
            case R.id.data_sign_view://签名
                Intent intent1 = new Intent(NewPersonalDataActivity.this, PersonalActivity.class);
                intent1.putExtra("name", mySign);
                intent1.putExtra("title", "编辑个性签名");
                intent1.putExtra("type", 1);
                intent1.putExtra("text", "");
                startActivityForResult(intent1, SIGN_CODE);
                break;
            case R.id.data_realname_view://真实姓名
                Intent intentspec = new Intent();
                // Passes the displayed text, a CharSequence, instead of myStrRealName, so the
                // editor opens with whatever the row shows.
                intentspec.putExtra("name", dataRealNameInfo.getText());
                intentspec.putExtra("title", "编辑真实姓名");
                intentspec.putExtra("text", "写入您的真实姓名");
                intentspec.putExtra("type", 0);
                intentspec.setClass(this, PersonalActivity.class);
                startActivityForResult(intentspec, REAL_NAME_CODE + 0);
                break;
            case R.id.data_area_view://地区
                Intent mIntent = new Intent(NewPersonalDataActivity.this, getCityInfoActivity.class);
                startActivityForResult(mIntent, AREA_CODE);
                break;
            // showSelectDialog(0) preselects the first item, 男, whatever the current gender is.
            case R.id.data_gender_view://性别
                showSelectDialog(0);
                break;
            case R.id.data_birthday_view://生日
                showDatePicker();
                break;


            case R.id.ivRightBtn://确定
                onSave();
                break;
            default:
                break;
        }
    }

    /**
     * Dismisses pd if it was set, so no dialog window outlives the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pd != null) {
            pd.dismiss();
        }
    }

    /**
     * The camera case returns before calling super. The location case breaks and then reaches
     * super. Each reads only the first grant result, because each request asked for a single
     * permission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        switch (requestCode) {
            case REQUEST_CODE_ASK_CAMERA:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                } else {
                    ToastHelper.showToast("未开启允许使用相机权限，请设置！");
                }

                return;
            case REQUEST_LOACTION_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startGps();//开始定位
                } else {
                    ToastHelper.showToast("未允许定位权限，请设置！");
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Results arrive here from the action sheet (421), the camera (1), the gallery, the clip step
     * and the field editors. Each OK result from the nickname, signature or area editor updates
     * the field and calls onSave at once. The real-name result only updates the view, and that
     * value is sent with the next onSave.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The "selected" values 1000 and 1001 are the ActionItem ids that
            // getPhotoFromCameraOrAlbum puts in the sheet. A missing extra gives 0, which matches
            // neither.
            case 421: //选择拍照或相册
                if (resultCode == Activity.RESULT_OK) {
                    int selected = data.getIntExtra("selected", 0);
                    if (selected == 1000) {
                        takePhoto();
                    } else if (selected == 1001) {
                        openGallery();
                    }
                } else if (resultCode == ActionSheetActivity.PERMISSION_ERROR_CAMERA) {
                    ToastHelper.showToast("未允许摄像头权限，请设置！");
                }
                break;
            case REQUEST_CODE_GALLERY:
                if (resultCode == RESULT_OK) {
                    clipGallery(resultCode, data);
                }
                break;
            // Code 1 is the literal request code that takePhoto uses. The photo's location comes
            // from the path captureManager kept, not from the result intent.
            case 1: //拍照
                if (resultCode == RESULT_OK) {
                    // Recreates the manager if it is missing; the restored state set up in
                    // onRestoreInstanceState is what keeps the path available after recreation.
                    if (captureManager == null) {
                        captureManager = new ImageCaptureManager(NewPersonalDataActivity.this);
                    }
                    clipTakePhoto(resultCode, Uri.parse(captureManager.getCurrentPhotoPath()));
                } else if (resultCode == ActionSheetActivity.PERMISSION_ERROR_CAMERA) {
                    ToastHelper.showToast("未允许使用摄像头权限，请设置！");
                } else if (resultCode == ActionSheetActivity.PERMISSION_ERROR_STORE) {
                    ToastHelper.showToast("未允许使用存储权限，请设置！");
                } else if (resultCode == RESULT_CANCELED) {
                    ToastHelper.showToast("拍照取消！");
                } else {
                    ToastHelper.showToast("未允许使用摄像头和存储权限，请设置！");
                }
                break;
            case REQUEST_CODE_CLIP_PHOTO:
                if (resultCode == RESULT_OK) {
                    onClipPhotoFinished(resultCode, data);
                }
                break;
            // Each editor returns its edited text in the "name" extra.
            case SIGN_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    mySign = data.getStringExtra("name");
                    dataSignatureInfo.setText(mySign);
                    onSave();
                }
                break;
            // "grade" is the higher-level region (the province) and "region" the chosen city. Both
            // are combined into myArea, and both are turned into pinyin without their 省 or 市
            // suffix for the request.
            case AREA_CODE://地区
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null) return;
                    regionCodeBean region = data.getParcelableExtra("region");
                    regionCodeBean grade = data.getParcelableExtra("grade");
                    if (grade != null) {
                        // Example: grade 广东省 and region 广州市 give 广东省.广州市 here. After the replace
                        // below this becomes 广东.广州, with province "广东" and city "广州" in pinyin.
                        myArea = grade.getCity_name() + "." + region.getCity_name();
                        myProvince = PinYin.getPinYin(grade.getCity_name().replace("省", ""));
                        myCity = PinYin.getPinYin(region.getCity_name().replace("市", ""));
                    } else {
                        myArea = (region.getCity_name());
                        myProvince = "";
                        myCity = PinYin.getPinYin(region.getCity_name().replace("市", ""));
                    }
                    myArea = myArea.replace("省", "").replace("市", "");
                    // The region's city number becomes cityCode and replaces any code taken
                    // earlier from location.
                    cityCode = region.getCity_num();
                    dataAreaInfo.setText(myArea);
                    onSave();
                }
                break;
            case NAME_CODE://昵称
                if (resultCode == Activity.RESULT_OK) {
                    mystrNick = data.getStringExtra("name");
                    dataNameInfo.setText(mystrNick);
                    onSave();
                }
                break;
            case REAL_NAME_CODE://真实姓名
                if (resultCode == Activity.RESULT_OK) {
                    myStrRealName = data.getStringExtra("name");
                    dataRealNameInfo.setText(myStrRealName);
                }
                break;

            default:
                break;

        }
    }

    /**
     * Opens the address list.
     */
    @OnClick(R.id.toAddress)
    public void tomyaddress() {
        Intent intent = new Intent();
        intent.setClass(this, MyAddressActivity.class);
        startActivity(intent);
    }


    private void getUserInfoStates() {
        CsipSharedPreferences.getString("user_name", "");
        CsipSharedPreferences.getString("user_gender", "");
        CsipSharedPreferences.getString("user_date", "");
    }

    /**
     * Fills the area from a location fix. Unlike the area picker, it keeps province and city in
     * plain text and joins them with a space.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        super.onLocationChanged(aMapLocation);
        if (aMapLocation.getAdCode() == null || aMapLocation.getAdCode().length() < 2 || aMapLocation.getProvince() == null) {
            return;
        }
        String provinceName = aMapLocation.getProvince();
        String cityName = aMapLocation.getCity();
        cityCode = aMapLocation.getAdCode();
        // Drops the last two characters of the adCode and appends "00". For example "110105"
        // becomes "110100". The code is assumed to have at least two characters.
        cityCode = cityCode.substring(0, cityCode.length() - 2);
        cityCode = cityCode + "00";


        // When the fix has no city name, the province name without 市 stands for both the area and
        // the city, and myProvince is cleared.
        if (cityName != null) {
            provinceName = provinceName.replace("省", "");
            cityName = cityName.replace("市", "");
            myArea = (provinceName + " " + cityName);
            myProvince = provinceName;
            myCity = cityName;

        } else {
            myProvince = "";
            myArea = provinceName.replace("市", "");
            myCity = myArea;
        }

        // Only the view is updated here, and nothing is saved until the next onSave.
        dataAreaInfo.setText(myArea);

    }

    /**
     * Sends every non-empty cached field in one update request under a progress dialog. Both
     * server callbacks close the dialog. On success the values are also stored locally and an
     * updateIdInfoEvent is posted.
     */
    private void onSave() {
        CoustonProgressDialog.creatDialog(this, "正在上传资料", false);
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(myHeadUrl)) {
            params.put("userIco", myHeadUrl);
        }
        if (!TextUtils.isEmpty(myGender)) {
            params.put("gender", myGender);
        }
        if (!TextUtils.isEmpty(mystrNick)) {
            params.put("nick", mystrNick);
        }
        if (!TextUtils.isEmpty(myProvince)) {
            params.put("province", myProvince);
        }
        if (!TextUtils.isEmpty(myCity)) {
            params.put("city", myCity);
        }
        // Birthdays must split into three parts on "-", like "1990-1-5" from showDatePicker. Any
        // other shape is left out with a toast while the rest is still sent.
        if (!TextUtils.isEmpty(myBirthday)) {
            if (myBirthday.split("-").length == 3) {
                params.put("birthDay", myBirthday);
            } else {
                ToastUtil.show(this, "请重新选择日期！");
            }
        }
        if (!TextUtils.isEmpty(mySign)) {
            params.put("signature", mySign);
        }
        if (!TextUtils.isEmpty(myStrRealName)) {
            params.put("realName", myStrRealName);
        }

        UrlHandle.updateSSOInfo(this, params, new StringMsgParser() {

            @Override
            public void onSuccess(String response) throws JSONException {
                // Stores the non-empty fields after success; stored values of null or empty
                // fields are kept.
                if (!TextUtils.isEmpty(mystrNick)) CsipSharedPreferences.putString("user_nick", mystrNick);
                if (!TextUtils.isEmpty(myHeadUrl)) CsipSharedPreferences.putString("avatar_url", myHeadUrl);
                if (!TextUtils.isEmpty(myGender)) CsipSharedPreferences.putString("user_SEX", myGender);
                if (!TextUtils.isEmpty(myArea)) CsipSharedPreferences.putString("user_area", myArea);
                if (!TextUtils.isEmpty(myBirthday)) CsipSharedPreferences.putString("user_date", myBirthday);
                if (!TextUtils.isEmpty(myStrRealName)) CsipSharedPreferences.putString("user_name", myStrRealName);
                if (!TextUtils.isEmpty(mySign)) CsipSharedPreferences.putString("user_sign", mySign);

                CoustonProgressDialog.closeDialog();
                // Tells subscribers that the profile changed so they can reload it.
                EventBus.getDefault().post(new Event.updateIdInfoEvent());

            }


            @Override
            public void onFailed(String message) {
                CoustonProgressDialog.closeDialog();
            }
        });

    }

    /**
     * Opens ActionSheetActivity with two choices whose ids, 1000 for camera and 1001 for album,
     * come back in the "selected" extra of the 421 result.
     */
    public void getPhotoFromCameraOrAlbum() {
        Intent mIntent = new Intent(this, ActionSheetActivity.class);
        ArrayList<ActionItem> items = new ArrayList<ActionItem>();
        items.add(new ActionItem(1000, "拍 照", 0));
        items.add(new ActionItem(1001, "从手机相册选择", 1));
        mIntent.putParcelableArrayListExtra("actionList", items);
        mIntent.putExtra("actionList", items);
        // 421 is the literal request code that onActivityResult matches for the sheet's answer.
        startActivityForResult(mIntent, 421);
    }

    /**
     * The capture manager makes the image file and the camera intent. If the file can't be made,
     * the IOException is printed, a toast tells of it and the camera never opens.
     */
    private void takePhoto() {
        try {
            Intent intent = captureManager.dispatchTakePictureIntent();
            startActivityForResult(intent, 1);
        } catch (IOException e) {
            e.printStackTrace();
            ToastHelper.showToast("拍照失败！");
        }
    }

    /**
     * Opens the system picker for any image type. The chosen URI comes back under
     * REQUEST_CODE_GALLERY.
     */
    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_GALLERY);
    }

    /**
     * 裁剪相册中选取的图片
     *
     * @param data
     */
    private void clipGallery(int resultCode, Intent data) {
        // Sends the picked image's URI to ClipImgActivity. Its result comes back under
        // REQUEST_CODE_CLIP_PHOTO.
        if (resultCode == RESULT_CANCELED) {
            ToastHelper.showToast("相册获取图片取消！");
        } else if (resultCode != RESULT_OK) {
            ToastHelper.showToast("相册获取图像失败！");
        } else {
            Uri sourceUri = data.getData();
            Intent clipIntent = new Intent(this, ClipImgActivity.class);
            clipIntent.setData(sourceUri);
            startActivityForResult(clipIntent, REQUEST_CODE_CLIP_PHOTO);
        }
    }

    /**
     * Sends the captured photo to ClipImgActivity the same way the gallery path does. A null URI
     * stops the flow without a message.
     */
    private void clipTakePhoto(int resultCode, Uri photoUri) {
        if (resultCode == RESULT_CANCELED) {
            ToastHelper.showToast("拍照取消！");
        } else if (resultCode != RESULT_OK) {
            ToastHelper.showToast("拍照失败！");
        } else {
            if (photoUri != null) {
                Intent clipIntent = new Intent(this, ClipImgActivity.class);
                clipIntent.setData(photoUri);
                startActivityForResult(clipIntent, REQUEST_CODE_CLIP_PHOTO);
            }
        }
    }

    /**
     * Takes the cropped image URI and uploads it in the background. A missing intent or URI ends
     * the flow silently. The progress dialog is closed in upLoadAvatar's callbacks.
     */
    private void onClipPhotoFinished(int resultCode, Intent data) {
        if (resultCode == RESULT_CANCELED) {
            ToastHelper.showToast("裁剪图片取消！");
            return;
        } else if (resultCode != RESULT_OK) {
            ToastHelper.showToast("裁剪图片失败！");
        }
        if (data == null) {
            return;
        }
        Uri uri = data.getData();
        if (uri == null) {
            return;
        }
        CoustonProgressDialog.creatDialog(this, "正在上传头像", false);

        // The file lookup and the upload start off the main thread. The URI is passed to the task
        // as its single argument.
        new AsyncTask<Uri, Void, Void>() {

            @Override
            protected Void doInBackground(Uri... uris) {
                Uri avatarUri = uris[0];
                // Turns the content URI into a File for the multipart upload.
                File file = ToolUtils.getFileByUri(NewPersonalDataActivity.this, avatarUri);
                upLoadAvatar(file);
                return null;
            }
        }.execute(uri);

    }

    /**
     * resID is the item checked when the dialog opens. The choice is not applied directly; it goes
     * through handler as a DIALOG_RESULT message.
     */
    public void showSelectDialog(int resID) {

        final String[] items = new String[2];
        items[0] = "男";
        items[1] = "女";

        new AlertDialog.Builder(this).setTitle("您的性别").setSingleChoiceItems(items, resID,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        Message msg = new Message();
                        msg.what = DIALOG_RESULT;
                        // Maps the list index to the server's gender code: index 0 (男) sends 1,
                        // index 1 (女) sends 0.
                        msg.arg1 = arg1 == 0 ? 1 : 0;//性别取值："1"为男，"0"为女
                        handler.sendMessage(msg);
                        arg0.dismiss();
                    }
                }).create().show();
    }

    /**
     * Stores the gender code and shows it. Only "0" shows 女, and every other value, null included,
     * shows 男.
     */
    public void UpdateSexView(String sex) {
        myGender = sex;
        if ("0".equals(sex)) {
            dataGenderInfo.setText("女");
        } else {
            dataGenderInfo.setText("男");
        }
    }

    /**
     * Uploads the avatar file, and the server replies with the new image URL. On success the URL
     * is stored in memory and in preferences, loaded into the avatar view, and a login reload
     * event and the success toast follow.
     */
    public void upLoadAvatar(final File file) {
        UrlHandle.EditUserAvatar(file, new StringMsgParser() {

            @Override
            public void onSuccess(String url) throws JSONException {
                // Posts loginReloadEvent(false) so other screens can refresh the user's data after
                // the avatar change.
                EventBus.getDefault().post(new Event.loginReloadEvent(false));
                CoustonProgressDialog.closeDialog();
                // Later onSave calls send this URL as userIco.
                myHeadUrl = url;
                CsipSharedPreferences.putString("avatar_url", url);

                Glide.with(NewPersonalDataActivity.this)
                        .load(myHeadUrl)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(dataHealImg);
                // The toast goes through handler, so it is shown on the main thread.
                handler.sendEmptyMessage(CLOSE_DIALOG_CODE);

            }


            @Override
            public void onFailed(String message) {
                CoustonProgressDialog.closeDialog();
            }
        });

    }

    /**
     * The dialog opens on today's date the first time and is then reused. The picked date is only
     * shown here and is sent with the next onSave.
     */
    private void showDatePicker() {
        Calendar c = Calendar.getInstance();
        if (mDialog == null) {
            mDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker dp, int year, int month,
                                      int dayOfMonth) {
                    //注：在Java中month的显示为0表示1、1表示2、2表示三月
                    //所以这里需要+1来现实正确的日期
                    myBirthday = String.valueOf(year) + "-" + String.valueOf(month + 1)
                            + "-" + String.valueOf(dayOfMonth);//完成时间;
                    // Example: picking month index 0, day 5 of 1990 gives "1990-1-5", with no zero
                    // padding. This keeps the three-part shape that onSave checks for.
                    dataBirthdayInfo.setText(myBirthday);
                }
            }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        }

        mDialog.show();
    }

    /**
     * 获取今日时间
     *
     * @return
     */
    public static String getStringToday() {
        // Returns the current local time as a 14-digit string: four digits of year, then two
        // digits each for month, day, 24-hour hour, minute and second.
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        String dateString = formatter.format(currentTime);
        return dateString;
    }

    /**
     * Dismisses the dialog only if it exists and is showing, so a null or closed dialog is
     * ignored.
     */
    private void hideDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
