/*
 * Runs a full-screen screen for a server-placed dial-back call to the number passed in the
 * "phone_num" extra, and follows that call through the device phone state. onCreate builds the
 * views and background ad, then initData sends the dial-back request and fills in the name,
 * location and avatar. Next it registers the phone-state listener and queues a ringtone for one
 * second later. RINGING marks the callback as arrived, and a later IDLE posts the fee, rewrites
 * the call log and starts a ten-second sponsor countdown that closes the screen. The listener,
 * mHandler and the Timer task share oldState, isFialed, seconds and the call times, and the timer
 * thread reaches the views only through mHandler messages.
 */
package com.hh.csipsimple.dial.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.CallLog;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.WebViewActivity;
import com.hh.csipsimple.bean.ADInfo;
import com.hh.csipsimple.charge.activity.ChargeActivity;
import com.hh.csipsimple.db.ChatNumberBean;
import com.hh.csipsimple.db.Entity.external.PhoneInfoBean;
import com.hh.csipsimple.dial.ContactGenerator;
import com.hh.csipsimple.ui.base.BaseNoActivity;
import com.hh.csipsimple.utils.LogUtils;
import com.hh.csipsimple.utils.PhoneUtile;
import com.hh.csipsimple.utils.RecordEntity;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.StringMsgorIdParser;
import com.hh.csipsimple.utils.http.TeleconferenceHttp;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.hh.csipsimple.view.DialogFactory;
import com.hh.csipsimple.view.WaittingDialog;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * The key overrides and the empty onBackPressed swallow back and menu, so the screen is left
 * through its buttons, the dialogs, the countdown or a finished dial-back stop.
 */
public class CallActivity extends BaseNoActivity {


    /**
     * Message codes handled by mHandler; PLAY_MUSIC is posted one second after onCreate.
     */
    private final int PLAY_MUSIC = 1;//播放音乐
    private final int FINISH_VIEW = 2;//结束界面
    /**
     * Sent one second after the call ends, and only then is the call log queried for the newest
     * incoming entry.
     */
    private final int RECORD_CASE = 3;//记录呼出
    private final int UPDATE_VIEW = 4;//倒计时
    /**
     * Two-stage timeout: it fires 40 s after the server accepts the request and again 15 s later,
     * unless RINGING removes it first.
     */
    private final int TIMER_CLICK = 5;//呼叫超时判断

    /**
     * Request code for the ad web page; any result for it finishes this screen.
     */
    private final int REQUEST_CALL_BG_RETURN_CODE = 0x10;

    /**
     * Request code for the READ_CONTACTS prompt raised in initData; the answer decides whether a
     * contact name or the bare number is shown.
     */
    private final int REQUEST_CODE_CONTACT = 17;

    ImageView ivAvatar, iv_background;
    TextView tvName, tvStatus, tvOneView, tvTwoView, tvThreeView, tvCloseView;

    LinearLayout mHandUpView, mInviteView, mInfoView, layout_waiting_view, layout_sucess_view;

    GifImageView call_phone_states;

    ChatNumberBean mContact;

    private Context mContext;
    AudioManager audioManager;

    Timer mTimeCount;
    SoundPool soundPool;
    RelativeLayout call_bottom_view;
    private long mCurrentTime;
    /**
     * Call length in seconds that checkCount splits into minutes and seconds; onDestroy resets it
     * to 0.
     */
    int mCount;
    /**
     * seconds is shared: RECORD_CASE sets it to 10, MyTask counts it down on the timer thread,
     * UPDATE_VIEW displays it and checkCount overwrites it.
     */
    int minutes, seconds;

    /**
     * Both times are epoch seconds (milliseconds divided by 1000, so 5,999 ms becomes 5) and are
     * sent to the fee request.
     */
    long startCallTime = 0, endCallTime = 0;
    /**
     * Set only when a background ad exists; at call end, a non-empty value makes the info button
     * visible.
     */
    private String imgHerfUrl;
    private boolean isCalling = false;
    /**
     * Holds 0 or CALL_STATE_RINGING; IDLE ends a call only when it follows RINGING.
     */
    private int oldState = 0;//通话状态
    /**
     * False means the next TIMER_CLICK is the first stage and true means it is the second; the
     * second stage resets it.
     */
    boolean isFialed = false;

    /**
     * Static, so every instance of this screen sees the number most recently set by initData.
     */
    private static String strCallTel;


    public static final String B_PHONE_STATE = "android.intent.action.PHONE_STATE";
    /**
     * OFFHOOK is not handled, so answering the callback leaves oldState at RINGING and the later
     * IDLE still counts as the end of the call.
     */
    private PhoneStateListener listener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    // An IDLE that does not follow RINGING, such as one reported while the screen
                    // still waits, changes nothing.
                    if (oldState == TelephonyManager.CALL_STATE_RINGING) {
                        // Reset first, so a repeated IDLE cannot post the fee or the log rewrite
                        // twice.
                        oldState = 0;
                        Message msg = new Message();
                        msg.what = RECORD_CASE;
                        endCallTime = System.currentTimeMillis() / 1000L;
                        LogUtils.d("通话结束时间=" + endCallTime);
                        mHandler.sendMessageDelayed(msg, 1000);
                        // The fee request goes out at once, while the log rewrite waits for the
                        // delayed RECORD_CASE.
                        PostCountFee(startCallTime, endCallTime);
                    }
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    oldState = TelephonyManager.CALL_STATE_RINGING;
                    // The callback has arrived, so any pending timeout is dropped before it can
                    // show the failure dialog.
                    mHandler.removeMessages(TIMER_CLICK);
                    layout_waiting_view.setVisibility(View.GONE);
                    layout_sucess_view.setVisibility(View.VISIBLE);
                    call_bottom_view.setVisibility(View.VISIBLE);
                    tvStatus.setVisibility(View.GONE);
                    // Timing starts at ringing, so ring time is part of the billed span: ringing
                    // at 100 s and idle at 160 s bills 60 s.
                    startCallTime = System.currentTimeMillis() / 1000L;
                    LogUtils.d("开始计时时间=" + startCallTime);
                    break;
            }
        }
    };


    /**
     * Created on the thread that builds the activity, so messages posted from the timer thread run
     * here, where the views can be changed.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PLAY_MUSIC:
                    PlaySounds();
                    break;
                case FINISH_VIEW:
                    finish();
                    break;
                // Rewrites the call log, turns the labels into the end-of-call sponsor text and
                // starts the ten-second close countdown.
                case RECORD_CASE:
                    MarkByDialRecorder();
                    tvOneView.setText("通话结束");
                    tvTwoView.setText("此次通话由以下品牌赞助");
                    tvThreeView.setVisibility(View.VISIBLE);
                    tvCloseView.setText("关闭");
                    mInviteView.setVisibility(View.INVISIBLE);
                    if (null != imgHerfUrl && !TextUtils.isEmpty(imgHerfUrl)) {
                        mInfoView.setVisibility(View.VISIBLE);
                    }

                    // The first run comes after 1 ms and each later run 1 s apart; seconds goes 10
                    // to 9 and on down to 0 (ten updates), and the eleventh run posts FINISH_VIEW,
                    // about ten seconds in all.
                    mTimeCount = new Timer();
                    seconds = 10;
                    mTimeCount.scheduleAtFixedRate(new MyTask(), 1, 1000);
                    break;
                case UPDATE_VIEW:
                    // Shows the shared seconds field as it is when this message is handled.
                    tvThreeView.setText("(" + String.valueOf(seconds) + "秒)");
                    break;
                // First firing (40 s after acceptance): show the close state and arm a second wait
                // of 15 s. Second firing: show the failure dialog, so it appears about 55 s after
                // acceptance if no ring came.
                case TIMER_CLICK:
                    if (!isFialed) {
                        isFialed = true;
                        layout_sucess_view.setVisibility(View.VISIBLE);
                        layout_waiting_view.setVisibility(View.GONE);
                        tvCloseView.setText("关闭");
                        // Clearing first keeps at most one TIMER_CLICK pending.
                        mHandler.removeMessages(TIMER_CLICK);
                        mHandler.sendEmptyMessageDelayed(TIMER_CLICK, 15000);
                    } else {
                        mHandler.removeMessages(TIMER_CLICK);
                        isFialed = false;
                        showFailedCallDialog("呼叫超时，请稍后重试!");
                    }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Runs on the Timer thread; it only changes seconds and posts messages, and mHandler makes the
     * view changes.
     */
    private class MyTask extends TimerTask {

        @Override
        public void run() {
            // Once seconds reaches zero, every later run posts FINISH_VIEW again until onDestroy
            // cancels the timer.
            if (seconds == 0) {
                mHandler.sendEmptyMessage(FINISH_VIEW);
            } else {
                seconds--;
                Message msg = new Message();
                msg.what = UPDATE_VIEW;
                msg.arg1 = seconds;
                mHandler.sendMessage(msg);
            }
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so that the inflated layout uses this theme.
        setTheme(R.style.Trans05lucentTheme);
        setContentView(R.layout.activity_call);
        mContext = this;
        // If this fails, audioManager stays null and PlaySounds does nothing.
        try {
            audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // initView must come first because initData writes into the views it finds.
        initView();
        initData();

        TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);

        // The dial-back request has already been sent by initData when the listener starts
        // receiving call-state changes.
        tm.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);

        //播放声音
        Message msg1 = new Message();
        msg1.what = PLAY_MUSIC;
        // The ringtone plays one second after creation, through mHandler.
        mHandler.sendMessageDelayed(msg1, 1000);

    }

    @Override
    protected void onDestroy() {
        try {
            // Cancelling stops MyTask from posting more countdown messages once the screen is
            // gone.
            if (mTimeCount != null) {
                mTimeCount.cancel();
                mTimeCount = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // soundPool is set only by PlaySoundsForSoundPool; the sample id 1 unloaded here is the id
        // that method plays.
        if (soundPool != null) {
            soundPool.unload(1);
            soundPool.release();
        }
        mCount = 0;

        TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        if (tm != null) {
            // Unregistering stops call-state callbacks from reaching this destroyed screen.
            tm.listen(listener, PhoneStateListener.LISTEN_NONE);
        }

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onLowMemory() {
        // Asks the server to stop the dial-back; the screen closes only if that request succeeds.
        handUpCall();
        super.onLowMemory();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_MENU == keyCode || KeyEvent.KEYCODE_HOME == keyCode || KeyEvent.KEYCODE_BACK == keyCode || KeyEvent.KEYCODE_POWER == keyCode) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_MENU == keyCode || KeyEvent.KEYCODE_HOME == keyCode || KeyEvent.KEYCODE_BACK == keyCode || KeyEvent.KEYCODE_POWER == keyCode) {
            return true;
        }
        return super.onKeyLongPress(keyCode, event);
    }

    @Override
    protected void initView() {
        super.initView();

        tvName = (TextView) findViewById(R.id.tvName);
        tvStatus = (TextView) findViewById(R.id.tvTimeCount);
        ivAvatar = (ImageView) findViewById(R.id.ivAvatar);
        tvOneView = (TextView) findViewById(R.id.title_info_one);
        tvTwoView = (TextView) findViewById(R.id.title_info_two);
        tvThreeView = (TextView) findViewById(R.id.title_info_three);
        tvCloseView = (TextView) findViewById(R.id.call_phone_colse_txt);
        layout_waiting_view = (LinearLayout) findViewById(R.id.layout_waiting_view);
        layout_sucess_view = (LinearLayout) findViewById(R.id.layout_sucess_view);
        layout_sucess_view.setVisibility(View.GONE);
        layout_waiting_view.setVisibility(View.VISIBLE);
        call_phone_states = (GifImageView) findViewById(R.id.call_phone_states);

        // Stays null if decoding fails, in which case the view is left without an image.
        GifDrawable gifFromResource = null;
        try {
            gifFromResource = new GifDrawable(getResources(), R.raw.call_progress);
            call_phone_states.setImageDrawable(gifFromResource);
        } catch (IOException | RuntimeException | LinkageError e1) {
            // The GIF decoder is native code; where it cannot load (no device library) the
            // animation is left out like an unreadable file.
        }
        call_phone_states.setImageDrawable(gifFromResource);
        mHandUpView = (LinearLayout) findViewById(R.id.call_phone_colse_btn);
        mHandUpView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                /**
                 * 判断回拨是否已经来电，如果已经来电则直接挂断
                 */
                if (oldState == TelephonyManager.CALL_STATE_RINGING) {
                    // The call is ended only after the callback has rung; before that, the button
                    // just closes the screen.
                    PhoneUtile.endCall(CallActivity.this);
                }

                // Dropping the timeout keeps the failure dialog from popping up while the screen
                // closes 100 ms later.
                mHandler.removeMessages(TIMER_CLICK);
                Message msg = new Message();
                msg.what = FINISH_VIEW;
                mHandler.sendMessageDelayed(msg, 100);
            }
        });

        mInviteView = (LinearLayout) findViewById(R.id.callphone_invite_view);
        call_bottom_view = (RelativeLayout) findViewById(R.id.call_bottom_view);
        // Fetches the user's promotion info and opens it in WebViewActivity with the poster URL,
        // the QR image URL and a share title built from the nickname.
        mInviteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WaittingDialog.loadDialog(CallActivity.this, "正在加载");
                // The loading dialog is closed in onFailed and when the reply cannot be read; on
                // success the next screen opens over it.
                UrlHandle.getMyExtendsInfo(CallActivity.this, new StringMsgParser() {
                    @Override
                    public void onSuccess(String result) {
                        JSONObject js = null;
                        try {
                            js = new JSONObject(result);
                            // getString throws JSONException when a key is missing, which closes
                            // the loading dialog and opens nothing.
                            String Url = js.getString("playbillUrl");
                            String expQrUrl = js.getString("expQrUrl");
                            Intent intent = new Intent(CallActivity.this, WebViewActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString(WebViewActivity.WEB_URL, Url);
                            bundle.putBoolean(WebViewActivity.WEB_TYPE, true);
                            bundle.putString(WebViewActivity.WEB_TITLE, "我的推广");
                            bundle.putString(WebViewActivity.WEB_ICO_URL, expQrUrl);
                            String shareTitle = ProfileDo.getInstance().getNickname() + "邀请您下载助商通，免费领取最高14元淘宝天猫购物券";
                            bundle.putString(WebViewActivity.WEB_SHARE_TITLE, shareTitle);
                            bundle.putString(WebViewActivity.WEB_REMARK, getResources().getString(R.string.share_description));
                            intent.putExtra(WebViewActivity.WEB_ELEMENT, bundle);
                            startActivity(intent);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            WaittingDialog.closeDialog();
                        }
                    }

                    @Override
                    public void onFailed(String result) {
                        WaittingDialog.closeDialog();
                        ToastHelper.showToast(result);
                    }
                });
            }
        });

        mInfoView = (LinearLayout) findViewById(R.id.call_phone_info_btn);
        // Opens the ad URL saved under "start_ad_web_url" for result; onActivityResult then
        // finishes this screen.
        mInfoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                String tarHref = CsipSharedPreferences.getString("start_ad_web_url", "");
                if (!TextUtils.isEmpty(tarHref)) {
                    // The button becomes visible only in RECORD_CASE, which also creates
                    // mTimeCount. Cancelling the timer keeps the countdown from closing the screen
                    // while the ad is open.
                    mTimeCount.cancel();
                    bundle.putString(WebViewActivity.WEB_URL, tarHref);
                    Intent intent = new Intent(CallActivity.this, WebViewActivity.class);
                    intent.putExtra(WebViewActivity.WEB_ELEMENT, bundle);
                    startActivityForResult(intent, REQUEST_CALL_BG_RETURN_CODE);
                }
            }
        });

        iv_background = (ImageView) findViewById(R.id.iv_background);
        iv_background.setScaleType(ImageView.ScaleType.FIT_XY);

        // Uses the first "background" ad when the list exists and is non-empty; otherwise the
        // bundled call background is shown.
        if (ProfileDo.getInstance().adInfos.get("background") != null && ProfileDo.getInstance().adInfos.get("background").size() > 0) {
            ADInfo info = ProfileDo.getInstance().adInfos.get("background").get(0);
            Glide.with(CallActivity.this).load(info.getImghref()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_background);
            // Kept so that RECORD_CASE can decide whether to offer the info button.
            imgHerfUrl = info.getTargethref();
        } else {
            iv_background.setImageResource(R.mipmap.call_bg);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the ad page, whatever the result code, ends the call screen.
        if (REQUEST_CALL_BG_RETURN_CODE == requestCode) {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_CONTACT) {
            // If contacts are denied or the prompt is dismissed with no result, the bare number is
            // shown instead of a name.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                updateContactView();
            } else {
                tvName.setText(strCallTel);
            }
        }
    }

    private void handUpCall() {
        // Stops the dial-back for the user's own number with spaces removed, so "123 456" is sent
        // as "123456"; a failure leaves the screen open.
        TeleconferenceHttp.stopDialBack(CallActivity.this,
                ProfileDo.getInstance().getPhone().replaceAll(" ", ""), new StringMsgParser() {
                    @Override
                    public void onSuccess(String result) {
                        Message msg = new Message();
                        msg.what = FINISH_VIEW;
                        mHandler.sendMessageDelayed(msg, 100);

                    }

                    @Override
                    public void onFailed(String result) {
                    }
                });
    }

    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }
    /**
     * Reports the call span and number for billing; the result is only logged and the screen flow
     * does not wait for it.
     */
    private void PostCountFee(long startTime, long endTime){
        UrlHandle.getCountfee(CallActivity.this, startTime, endTime, strCallTel, new StringMsgParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                LogUtils.d("计费返回结果成功");
            }

            @Override
            public void onFailed(String result) {
                LogUtils.d("计费结果返回失败=" + result);

            }
        });
    }
    @Override
    protected void initData() {
        super.initData();
        strCallTel = getIntent().getStringExtra("phone_num");
        ChatNumberBean bean = ProfileDo.getInstance().zstUserMap.get(strCallTel);
        // An avatar is loaded only when the number is in zstUserMap with a non-empty icon;
        // otherwise the layout's default stays.
        if (bean != null && bean.getIco() != null && !TextUtils.isEmpty(bean.getIco())) {
            Glide.with(CallActivity.this).load(bean.getIco()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(ivAvatar);
        }

        tvOneView.setText(strCallTel);
        PhoneInfoBean infobean = PhoneUtile.getPhoneInfo(CallActivity.this, strCallTel);
        if (infobean != null) {
            // When province and city match, the name is shown once: province "A", city "A" and
            // business "X" give "AX", while city "B" would give "ABX".
            if (infobean.getProvince().equals(infobean.getCity())) {
                tvTwoView.setText(infobean.getProvince() + infobean.getBuiness());
            } else {
                tvTwoView.setText(infobean.getProvince() + infobean.getCity() + infobean.getBuiness());
            }
        }
        // Calling state: no countdown label, the close button reads hang up, and the invite and
        // info buttons are hidden until the call ends.
        tvThreeView.setVisibility(View.GONE);
        call_bottom_view.setVisibility(View.VISIBLE);
        tvCloseView.setText("挂断");
        mInviteView.setVisibility(View.INVISIBLE);
        mInfoView.setVisibility(View.INVISIBLE);
        // The request is sent before the permission check, so the call does not wait on the
        // contacts prompt.
        readyCallPhoneToSever(strCallTel);
        // From API 23, READ_CONTACTS is a runtime permission; if it is missing, the name is filled
        // later in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= 23) {
            int contactPerssion = PackageManager.PERMISSION_GRANTED;
            contactPerssion = ContextCompat.checkSelfPermission(CallActivity.this, Manifest.permission.READ_CONTACTS);
            if (contactPerssion != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(CallActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_CODE_CONTACT);
            } else {
                updateContactView();
            }
        }else{
            updateContactView();
        }

    }

    /**
     * Shows the contact name for strCallTel when ContactGenerator finds one, otherwise the number
     * itself.
     */
    private void updateContactView() {
        mContact = ContactGenerator.checkContact(strCallTel);
        if (mContact == null) {
            tvName.setText(strCallTel);
        } else {
            tvName.setText(mContact.getContactsName());
        }
    }


    /**
     * Shows mCount as m:ss through a post on tvStatus; for example, 75 gives minutes 1 and seconds
     * 15, shown as "1:15".
     */
    protected void setTime() {

        checkCount();
        tvStatus.post(new Runnable() {

            @Override
            public void run() {
                StringBuffer sb = new StringBuffer();
                sb.append(minutes).append(":").append(String.format("%02d", seconds));
                tvStatus.setText(getString(R.string.memberOnLineTime, sb.toString()));

            }
        });
    }

    /**
     * Overwrites the shared seconds field that the end-of-call countdown also uses.
     */
    private void checkCount() {
        minutes = mCount / 60;
        seconds = mCount % 60;
    }

    private void readyCallPhoneToSever(String phone) {
        doCallNumber(phone);
    }

    private void doCallNumber(String phone) {
        // PhoneNumberule returns null for a number it rejects, which leads to the error path
        // below.
        String phoneNumber = PhoneUtile.PhoneNumberule(phone);
        if (phoneNumber != null) {
            TeleconferenceHttp.startDialBack(CallActivity.this, phoneNumber,
                    new StringMsgorIdParser() {
                        @Override
                        public void onSuccess(String result) throws JSONException {
                            //40秒内未回拨则进入超时处理
                            mHandler.sendEmptyMessageDelayed(TIMER_CLICK, 40000);
                        }

                        @Override
                        public void onFailed(int errorId, String errorMsg) {
                            ToastHelper.showToast(errorMsg);
                            layout_sucess_view.setVisibility(View.VISIBLE);
                            layout_waiting_view.setVisibility(View.GONE);
                            // This error id opens the recharge dialog, and any other id opens the
                            // generic failure dialog.
                            if (errorId == 902405) {
                                showAccountDialog();
                            } else {
                                showFailedCallDialog(errorMsg);
                            }

                            tvCloseView.setText("关闭");
                        }
                    });
        } else {
            // No request is sent, so the screen moves straight to its closing state with the error
            // dialog.
            showFailedCallDialog("您输入的号码有误，请稍后重试!");
            mHandler.removeMessages(TIMER_CLICK);
            layout_sucess_view.setVisibility(View.VISIBLE);
            layout_waiting_view.setVisibility(View.GONE);
            tvCloseView.setText("关闭");
        }
    }

    /**
     * 拨出记录
     */
    private void MarkByDialRecorder() {
        //标注系统拨出记录
        if (Build.VERSION.SDK_INT >= 23) {
            int contactPerssion = PackageManager.PERMISSION_GRANTED;
            contactPerssion = ContextCompat.checkSelfPermission(CallActivity.this, Manifest.permission.READ_CONTACTS);
            if (contactPerssion != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }

        ContentResolver contentResolver = getContentResolver();
        Cursor cursor = null;
        try {
            if(Build.VERSION.SDK_INT >= 23){
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED
                        || ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            //查询最近一条呼入记录
            cursor = contentResolver.query(CallLog.Calls.CONTENT_URI, null, CallLog.Calls.TYPE + "=" + CallLog.Calls.INCOMING_TYPE,
                    null, CallLog.Calls.DEFAULT_SORT_ORDER + " limit 1");
            if (null == cursor) {
                return;
            }
            while (cursor.moveToNext()) {
                RecordEntity recordEntity = new RecordEntity();
                recordEntity.setname(cursor.getString(cursor.getColumnIndex("name")));
                recordEntity.setnumber(cursor.getString(cursor.getColumnIndex("number")));
                recordEntity.settype(cursor.getInt(cursor.getColumnIndex("type")));
                recordEntity.setlDate(cursor.getLong(cursor.getColumnIndex("date")));
                recordEntity.setduration(cursor.getLong(cursor.getColumnIndex("duration")));
                recordEntity.setnew(cursor.getInt(cursor.getColumnIndex("new")));
                // An entry with no cached name is skipped, and with a single row that means
                // nothing is recorded.
                if(recordEntity.getname()==null){
                    continue;
                }
                recordEntity.settype(2); //添加助商通标识的拨出字段
                PhoneUtile.addDialRecorder(mContext, recordEntity, strCallTel);        //添加拨打记录
                PhoneUtile.deleteDialRecorder(mContext, recordEntity.getnumber());                 //删除系统的记录
                // Only the first named entry is handled.
                break;
            }
            cursor.close();
        } catch (Throwable e) {
            if (cursor != null) {
                cursor.close();
            }
            throw e;
        }
    }

    /**
     * Plays the ringtone once through the earpiece in call audio mode, lets the volume keys
     * control the voice-call stream, and on completion releases the player and restores normal
     * mode.
     */
    private void PlaySounds() {
        if (audioManager != null) {
            audioManager.setSpeakerphoneOn(false);//是否使用扬声器播放
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            } else {
                audioManager.setMode(AudioManager.MODE_IN_CALL);
            }
            setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
            MediaPlayer mp = MediaPlayer.create(this, R.raw.callcoming);
            // create returns a player that is already prepared; stop moves it to the Stopped
            // state, from which prepare is required before start.
            mp.stop();
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    audioManager.setMode(AudioManager.MODE_NORMAL);
                }
            });
            try {
                mp.prepare();
                mp.start();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Non-cancellable dialog: the left button closes the screen, and the right one opens
     * ChargeActivity and then closes the screen.
     */
    private void showAccountDialog() {
        Dialog dialog = DialogFactory.getConfirmDialog2(CallActivity.this, "呼叫提醒", "账户余额不足，每天签到话呗送不停!", "稍后再说", "马上充值", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(CallActivity.this, ChargeActivity.class);
                CallActivity.this.startActivity(intent);
                finish();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }


    private void showFailedCallDialog(String errorMessage) {
        // Skipped when the screen is already finishing, so no dialog is attached to a window that
        // is going away.
        if (!isFinishing()) {
            // The left button does nothing; only "确定关闭" closes the screen, and the dialog cannot
            // be cancelled.
            Dialog dialog = DialogFactory.getConfirmDialog2(CallActivity.this, "呼叫提醒", errorMessage, null, "确定关闭", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    private void PlaySoundsForSoundPool() {
        // On API 21 and up the pool is built with notification-usage attributes, and on older
        // versions with the ring stream.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // 5.0以上
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            soundPool = new SoundPool.Builder()
                    .setAudioAttributes(audioAttributes)
                    .setMaxStreams(10)
                    .build();
        } else {
            // 5.0以下
            soundPool = new SoundPool(10, AudioManager.STREAM_RING, 100);
        }
        // Playback starts in the load-complete listener, since a sample cannot be played before it
        // has loaded.
        soundPool.load(this, R.raw.callcoming, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                audioManager.setMode(AudioManager.MODE_IN_CALL);
                // Plays sample id 1 once at full volume and normal rate, the same id that
                // onDestroy unloads.
                soundPool.play(1, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        });
    }
}
