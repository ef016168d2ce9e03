/*
 * Builds the "My" tab: one cached root view is inflated and bound with ButterKnife, and a
 * logged-out or a logged-in panel is chosen by whether ProfileDo holds a token. The logged-in
 * panel reads stored values from CsipSharedPreferences (role, avatar URL, remaining member days,
 * balance). It also starts UrlHandle requests whose callbacks fill in the balance, distribution
 * and profile figures. EventBus subscribers run on the main thread and refresh parts of the screen
 * when login, profile, membership, binding or order-count events arrive. Clicks reach either
 * ButterKnife @OnClick methods or onClick, which dispatches by view id to activities, web pages, a
 * bind popup or the logout flow.
 */
package com.hh.csipsimple;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.flyco.tablayout.widget.MsgView;
import com.gd.location.service.GpsService;
import com.gd.location.untils.PollintUtils;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.account.Model.BindIdMothed;
import com.hh.csipsimple.account.activity.AdvanceSetActivity;
import com.hh.csipsimple.account.activity.MyAccountActivity;
import com.hh.csipsimple.account.activity.ServiceCenterActivity;
import com.hh.csipsimple.account.activity.UpdatePwdActivity;
import com.hh.csipsimple.account.order.NewOrderActivity;
import com.hh.csipsimple.bean.BindBean;
import com.hh.csipsimple.bean.DistrubutionBean;
import com.hh.csipsimple.bean.OrdercountBean;
import com.hh.csipsimple.charge.activity.DrawRecordActivity;
import com.hh.csipsimple.dial.activity.AboutUsActivity;
import com.hh.csipsimple.dial.activity.BindPhoneActivity;
import com.hh.csipsimple.distribution.ModeUtil.ModeUtils;
import com.hh.csipsimple.distribution.activity.MyEarningsActivity;
import com.hh.csipsimple.distribution.activity.MyTeamActivity;
import com.hh.csipsimple.distribution.activity.WithdrawCashActivity;
import com.hh.csipsimple.distribution.eranEvent.eranEvent;
import com.hh.csipsimple.login.activity.LoginActivity;
import com.hh.csipsimple.login.activity.PersonalDataActivity;
import com.hh.csipsimple.main.util.ToastUtil;
import com.hh.csipsimple.profile.activity.MyProfileActivity;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.LogUtils;
import com.hh.csipsimple.utils.ToolUtils;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.StringMsgorIdParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.hh.csipsimple.victory.crop.ImageUtil;
import com.hh.csipsimple.view.BindAccountWindow;
import com.hh.csipsimple.view.DialogFactory;
import com.hh.csipsimple.view.WaittingDialog;
import com.hh.csipsimple.view.WebRomoteActivity;
import com.igexin.sdk.PushManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * Fragment for the "My" tab. It registers with EventBus in onCreate and, when not registered,
 * in onCreateView, and unregisters in
 * onDestroyView. Several panels depend on whether ProfileDo holds a token, so each click handler
 * checks the login itself instead of relying on the views being hidden.
 */
public class MyFragment extends Fragment implements View.OnClickListener {

    public MyFragment() {
        // Required empty public constructor
    }

    /**
     * Scratch holder for the avatar URL, reassigned from "avatar_url" before each Glide load in
     * onResume, initData and onActivityResult. The my_avatar case in onClick declares a local of
     * the same name that shadows it.
     */
    private String IcoUrl = null;
    private static final String TAG = "";
    /**
     * Anchor view for the bind-account popup, which is shown at its bottom edge.
     */
    @BindView(R.id.my_layout)
    FrameLayout myLayout;

    @BindView(R.id.my_bind)
    TextView myBind;


    @BindView(R.id.pre_income)
    TextView preincome;

    @BindView(R.id.gain)
    TextView gain;

    @BindView(R.id.fragment_coin_text_view)
    TextView cointext;

    @BindView(R.id.today_new)
    TextView todaynew;


    /**
     * Latest order counts from OrderCountEvent. It stays null until the first such event arrives,
     * so tomydingdan passes a null "msg" extra if an order row is tapped before then.
     */
    private OrdercountBean bean;

    @BindView(R.id.user_login)
    LinearLayout userLogin;

    @BindView(R.id.userinfoview)
    LinearLayout userinfoview;

    /**
     * Opens the call-fee page in WebRomoteActivity. Login is checked against the ProfileDo token,
     * but the token in the URL is read from the "token" preference, so the two must agree for the
     * page to see the same user.
     */
    @OnClick(R.id.fragment_coin_text_view)
    public void coinlayouy() {
         if (!TextUtils.isEmpty(ProfileDo.getInstance().getToken())){

             Intent rechargeInent = new Intent(getActivity(), WebRomoteActivity.class);
             // Base from "wapslit" plus fixed paging. For example, base B and token T give B +
             // "/callfee/?token=T&pageNum=1&limit=20".
             String url = CsipSharedPreferences.getString("wapslit", "") + "/callfee/?token=" + CsipSharedPreferences.getString("token", "") + "&pageNum=1&limit=20";
             rechargeInent.putExtra("weburl", url);
             startActivity(rechargeInent);
         }else {
             ToastUtil.show(getActivity(), "请先登录");
         }

    }

    @BindView(R.id.my_avatar)
    CircleImageView myAvatar;

    @BindView(R.id.my_nick)
    TextView myNick;

    @BindView(R.id.my_id_view)
    LinearLayout myIdView;

    @BindView(R.id.my_id)
    TextView myId;

    @BindView(R.id.my_phone_view)
    LinearLayout myPhoneView;

    /**
     * Profile-completion prompt, shown or hidden only by the refashForDetailsEvent handler.
     */
    @BindView(R.id.perfect_view)
    RelativeLayout perfectView;
    @BindView(R.id.perfact_text)
    TextView perfactText;
    @BindView(R.id.perfact_btn)
    TextView perfactBtn;

    @BindView(R.id.my_phone)
    TextView myPhone;

    @BindView(R.id.my_config)
    RelativeLayout myConfig;

    @BindView(R.id.my_account)
    RelativeLayout myAccount;
    @BindView(R.id.my_order)
    RelativeLayout myOrder;
    @BindView(R.id.my_service_center)
    RelativeLayout myServiceCenter;
    @BindView(R.id.my_join_shop)
    RelativeLayout myJoinShop;
    @BindView(R.id.my_join_zst)
    RelativeLayout myJoinZst;
    @BindView(R.id.my_about_us)
    RelativeLayout myAboutUs;
    @BindView(R.id.my_change_pwd)
    RelativeLayout myChangePwd;
    @BindView(R.id.my_advace_config)
    RelativeLayout myAdvaceConfig;
    @BindView(R.id.my_login_out)
    RelativeLayout myLoginOut;

    @BindView(R.id.my_charge_balance)
    TextView myChargeBalance;
    @BindView(R.id.my_commision)
    TextView myCommision;
    @BindView(R.id.my_agent_center)
    RelativeLayout myAgentCenter;


    @BindView(R.id.my_spread)
    LinearLayout mySpread;

    @BindView(R.id.my_cash)
    LinearLayout myCash;

    @BindView(R.id.my_team)
    LinearLayout myTeam;

    @BindView(R.id.my_earnings)
    LinearLayout myEarnings;

    /**
     * Membership-expiry row, visible only for members (USER_ROLE not 0) or after a RefreshTime
     * event.
     */
    @BindView(R.id.fragment_my_last_time_layout)
    RelativeLayout timelayout;

    /**
     * Full-width track of the expiry bar. Its measured width is the 100% reference for
     * lasttimeview.
     */
    @BindView(R.id.fragment_my_last_time_total)
    View totalview;

    /**
     * Filled part of the expiry bar. Its width is set in proportion to the remaining member days.
     */
    @BindView(R.id.fragment_my_last_time_last)
    View lasttimeview;


    @BindView(R.id.fragment_my_last_time)
    TextView lasttime;


    /**
     * Badges over the pay, send and receive order entries. getOrderState shows each one only for a
     * count above zero.
     */
    @BindView(R.id.frament_for_pay_hint)
    MsgView forpayhint;

    @BindView(R.id.frament_for_send_hint)
    MsgView forsendhint;

    @BindView(R.id.frament_for_received_hint)
    MsgView receivedhint;

    @BindView(R.id.tanhao)
    ImageView tanhao;

    /**
     * Binding from the first inflation only. onDestroyView releases unbinder1 instead.
     */
    Unbinder unbinder;
    /**
     * Kept across onDestroyView because the fragment still holds the reference. A later
     * onCreateView reuses it instead of inflating again, so initView and initData run only on the
     * first inflation.
     */
    View mRootView;
    Unbinder unbinder1;

    /**
     * Account data from the last successful bind in the popup: open id, name, union id and type.
     */
    BindBean bindBean;

    /**
     * Right-hand drawable of the nickname, taken from the layout. It is saved before being cleared
     * for non-members so RefreshTime or a later initData can put it back. Once cleared, index 2
     * reads null and the saved value is kept.
     */
    private Drawable nickBadge;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers before any view is bound. onCreateView registers again only after
        // onDestroyView has unregistered.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        if (null == mRootView) {

            // Inflated with a null parent, so the container is not used to resolve the root's
            // layout params. The fragment manager attaches the returned view.
            mRootView = inflater.inflate(R.layout.fragment_my, null);

            // Must precede initView and initData, because both touch bound fields.
            unbinder = ButterKnife.bind(this, mRootView);
            initView();
            initData();

        } else {
            // A reused view can still be attached to the old container. Adding a view that already
            // has a parent throws IllegalStateException, so it is detached first.
            ViewGroup p = (ViewGroup) mRootView.getParent();
            if (null != p) {
                p.removeView(mRootView);
            }
        }
        // This binds a second time on every call, including the first, so unbinder1 always holds
        // the latest binding. onDestroyView releases that latest one.
        unbinder1 = ButterKnife.bind(this, mRootView);
        // The isRegistered check is needed because EventBus throws if the same subscriber
        // registers twice. The first call finds it already registered from onCreate.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return mRootView;
    }

    /**
     * Shows the change-password row only when a phone number is stored, then fills the id and
     * phone rows.
     */
    private void initView() {
        if (!TextUtils.isEmpty(ProfileDo.getInstance().getPhone())) {
            myChangePwd.setVisibility(View.VISIBLE);
        } else {
            myChangePwd.setVisibility(View.GONE);
        }
        updateIdInfo();
    }

    /**
     * Picks one of three layouts. With no phone, it shows a bind prompt and the IM account id, and
     * makes the phone row open BindPhoneActivity. When the phone equals the IM account id, the id
     * row is hidden. Otherwise both rows show, and the id text comes from getUserId.
     */
    private void updateIdInfo() {
        if (TextUtils.isEmpty(ProfileDo.getInstance().getPhone())) {
            myPhoneView.setVisibility(View.VISIBLE);
            myPhone.setText("点击绑定手机号码");
            myIdView.setVisibility(View.VISIBLE);
            myId.setText(String.format(getResources().getString(R.string.userId), ProfileDo.getInstance().getImAccountId()));
            // The phone row is clickable only in this branch. The other branch removes the
            // listener, so a bound phone cannot be rebound from here.
            myPhoneView.setOnClickListener(this);
        } else {
            // equals is called on getImAccountId, so that value must be non-null once a phone is
            // stored. For example, account "13800000000" with the same phone hides the id row.
            if(ProfileDo.getInstance().getImAccountId().equals(ProfileDo.getInstance().getPhone())){
                myIdView.setVisibility(View.GONE);
                myPhone.setText(ProfileDo.getInstance().getPhone());
            }else {
                myIdView.setVisibility(View.VISIBLE);
                myPhoneView.setVisibility(View.VISIBLE);
                myId.setText(String.format(getResources().getString(R.string.userId), ProfileDo.getInstance().getUserId()));
                myPhone.setText(ProfileDo.getInstance().getPhone());
            }
            myPhoneView.setOnClickListener(null);
        }
    }


    /**
     * A view keeps one click listener, so whichever ran last wins: ButterKnife's binding or
     * setOnClickListener(this) in initData. The second bind in onCreateView runs after initData,
     * so this method handles my_cash until a loginReloadEvent reruns initData and hands it to
     * onClick.
     */
    @OnClick(R.id.my_cash)
    public void cash() {

        if (!TextUtils.isEmpty(ProfileDo.getInstance().getToken())){

            startActivity(new Intent(getActivity(), WithdrawCashActivity.class));
        }else {

            ToastUtil.show(getActivity(), "请先登录");
        }
    }

    /**
     * initData runs only on the first inflation, so returning from other activities refreshes the
     * avatar and nickname here, and only while logged in.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(ProfileDo.getInstance().getToken())){
            IcoUrl = CsipSharedPreferences.getString("avatar_url", "");
            if (!TextUtils.isEmpty(IcoUrl)) {
                // DiskCacheStrategy.SOURCE makes Glide cache the original downloaded data rather
                // than the resized result.
                Glide.with(this)
                        .load(IcoUrl)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(myAvatar);
            }
            myNick.setText(ProfileDo.getInstance().getNickname());

        }
    }

    /**
     * Four rows get click listeners in both states. Without a token, the login row is shown and
     * the user-info, balance, agent and bind views are hidden. With a token, it sets member
     * styling from USER_ROLE, fills stored values, attaches listeners, and starts the profile,
     * bind, balance and distribution refreshes.
     */
    private void initData() {
        myJoinShop.setOnClickListener(this);
        myJoinZst.setOnClickListener(this);
        myAboutUs.setOnClickListener(this);
        myServiceCenter.setOnClickListener(this);

        if (TextUtils.isEmpty(ProfileDo.getInstance().getToken())) {
            userinfoview.setVisibility(View.GONE);
            userLogin.setVisibility(View.VISIBLE);
            userLogin.setOnClickListener(this);
            myChargeBalance.setVisibility(View.GONE);
            myAgentCenter.setVisibility(View.GONE);
            myBind.setVisibility(View.GONE);

        } else {

            // getCompoundDrawables returns left, top, right and bottom, so index 2 is the badge on
            // the nickname's right.
            Drawable[] drawables = myNick.getCompoundDrawables();
            if (drawables[2] != null) {
                nickBadge = drawables[2];
            }

            // An unset USER_ROLE reads as 0 and counts as non-member: the expiry row and nickname
            // badge are removed, and the plain background is used.
            if (CsipSharedPreferences.getInt("USER_ROLE", 0)==0){

                timelayout.setVisibility(View.GONE);
                myNick.setCompoundDrawables(null,null,null,null);
                myConfig.setBackgroundResource(R.mipmap.my_fragment_vip_not);
            }else {
                myConfig.setBackgroundResource(R.mipmap.my_fragment_vip);
                myNick.setCompoundDrawables(null,null,nickBadge,null);
                timelayout.setVisibility(View.VISIBLE);
                // Inserts the stored day count, for example MEMBERRESTDAY 12 gives "剩12天到期".
                lasttime.setText("剩"+CsipSharedPreferences.getInt("MEMBERRESTDAY",0)+"天到期");

            }


            userLogin.setVisibility(View.GONE);
            userinfoview.setVisibility(View.VISIBLE);
            myChargeBalance.setVisibility(View.VISIBLE);
            myBind.setVisibility(View.VISIBLE);

            // The agent row is only ever made visible here; it is hidden in the logged-out branch.
            if(!TextUtils.isEmpty(CsipSharedPreferences.getString("bind_agent_id",""))) {
                myAgentCenter.setVisibility(View.VISIBLE);
            }

            // Shows 0.00 until the updateAccount callback replaces it with the stored balance.
            myChargeBalance.setText(String.format(getString(R.string.telephonefare), "0.00"));
            IcoUrl = CsipSharedPreferences.getString("avatar_url", "");
            if (!TextUtils.isEmpty(IcoUrl)) {
                Glide.with(this)
                        .load(IcoUrl)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(myAvatar);
            }
            myNick.setText(ProfileDo.getInstance().getNickname());
            updateIdInfo();
            myAvatar.setOnClickListener(this);
            myConfig.setOnClickListener(this);
            myAdvaceConfig.setOnClickListener(this);
            myChangePwd.setOnClickListener(this);
            myJoinShop.setOnClickListener(this);
            myJoinZst.setOnClickListener(this);
            myLoginOut.setOnClickListener(this);
            myAccount.setOnClickListener(this);
            mySpread.setOnClickListener(this);
            perfactBtn.setOnClickListener(this);
            myTeam.setOnClickListener(this);
            myEarnings.setOnClickListener(this);
            myCash.setOnClickListener(this);
            myOrder.setOnClickListener(this);
            if (!TextUtils.isEmpty(ProfileDo.getInstance().getToken())) {

                // A profile fetch whose only effect here is ToolUtils.CheckPersonalInfo on
                // success. Failures are ignored.
                UrlHandle.GetUserProfile(getActivity(), new StringMsgParser() {
                    @Override
                    public void onSuccess(String result) throws JSONException {
                        ToolUtils.CheckPersonalInfo();
                    }

                    @Override
                    public void onFailed(String result) {

                    }
                });
            }

            updateBindUserInfo();
            updateAccount();
        }

        // Attached in both login states, but the row is visible only when logged in with a
        // bind_agent_id. It opens a fixed agent page with "title" false and "agent" true extras.
        myAgentCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String agentUrl = "http://wap.mallapp.example/zst-wap/agentcenter/zst/agent.html";
                Intent it = ToolUtils.getOpenWebview(getActivity(),agentUrl);
                it.putExtra("title",false);
                it.putExtra("agent",true);
                getActivity().startActivity(it);
            }
        });
            // Checks the "token" preference rather than ProfileDo, so distribution figures load
            // only when the stored token is non-empty.
            if (!CsipSharedPreferences.getString("token","").equals("")){
                getdistribution();

                }
    }


    /**
     * Parses the response into DistrubutionBean and writes three labels. Today's invite count gets
     * a "人" suffix; monthly pre-income and withdrawable amount get a "￥" prefix. For example, 3
     * invites shows "3人". On failure the labels keep their previous text.
     */
    private void getdistribution() {
        UrlHandle.getDistribution(getActivity(), new StringMsgorIdParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                DistrubutionBean bean = DataFactory.getInstanceByJson(DistrubutionBean.class, result);

                todaynew.setText(bean.getData().getTodayInviteCount() + "人");
                preincome.setText("￥" + bean.getData().getThisMthPreincome());
                gain.setText("￥" + bean.getData().getCanPostalAmounts());
            }

            @Override
            public void onFailed(int errorId, String errorMsg) {

            }
        });

    }


    /**
     * Each of five order entries opens NewOrderActivity with a fixed status label as "type" and
     * the latest order counts as "msg". Any other id does nothing.
     */
    @OnClick({R.id.frament_for_pay_layout, R.id.frament_for_send_layout, R.id.frament_for_received_layout, R.id.frament_for_say_layout, R.id.frament_for_back_layout})
    public void tomydingdan(View view) {
        if (!TextUtils.isEmpty(ProfileDo.getInstance().getToken())){

            switch (view.getId()) {

                case R.id.frament_for_pay_layout:

                    startActivity(new Intent(getActivity(), NewOrderActivity.class).putExtra("type", "待付款").putExtra("msg", bean));


                    break;

                case R.id.frament_for_send_layout:

                    startActivity(new Intent(getActivity(), NewOrderActivity.class).putExtra("type", "待发货").putExtra("msg", bean));


                    break;

                case R.id.frament_for_received_layout:

                    startActivity(new Intent(getActivity(), NewOrderActivity.class).putExtra("type", "待收货").putExtra("msg", bean));


                    break;

                case R.id.frament_for_say_layout:
                    startActivity(new Intent(getActivity(), NewOrderActivity.class).putExtra("type", "待评价").putExtra("msg", bean));


                    break;

                case R.id.frament_for_back_layout:

                    startActivity(new Intent(getActivity(), NewOrderActivity.class).putExtra("type", "退款").putExtra("msg", bean));


                    break;
                default:break;
            }
        }else {
            ToastUtil.show(getActivity(), "请先登录");
        }

    }


    /**
     * Without a stored open_id, the bind text is shown and the view becomes clickable. With one,
     * the view is hidden and disabled. initData makes myBind visible just before calling this, so
     * the open_id check decides the final state.
     */
    private void updateBindUserInfo() {
        LogUtils.d("OPENID2 =============" + CsipSharedPreferences.getString("open_id", ""));
        if (TextUtils.isEmpty(CsipSharedPreferences.getString("open_id", ""))) {
            myBind.setText(getResources().getString(R.string.bindAccount));
            myBind.setOnClickListener(this);
        } else {
            myBind.setVisibility(View.GONE);
            myBind.setEnabled(false);
        }
    }

    /**
     * onSuccess ignores the response body and reads "remain_money" from preferences, defaulting to
     * "0.00". The same value fills the balance line and the coin text. Failures leave both
     * unchanged.
     */
    private void updateAccount() {
        UrlHandle.getAccountAggregateAmount(getActivity(), new StringMsgorIdParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                myChargeBalance.setText(String.format(getString(R.string.telephonefare), CsipSharedPreferences.getString("remain_money", "0.00")));
                cointext.setText("￥"+CsipSharedPreferences.getString("remain_money","0.00"));

            }

            @Override
            public void onFailed(int errorId, String errorMsg) {

            }
        });

        // Runs right after the request is started, not from its callback, so it does not wait for
        // the balance.
        ModeUtils.getAccountData();
    }

    /**
     * Only the latest Unbinder is released here. Unregistering here means events posted while the
     * view is destroyed but the fragment is still alive are not received.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder1.unbind();

        EventBus.getDefault().unregister(this);

    }


    /**
     * CheckPersonalInfo runs for every result, whatever the request or result code. USER_INFO_CODE
     * then refreshes the nickname and avatar, USER_BIND_PHONE_CODE refreshes the id rows, and
     * USER_PERFECT_CODE gets nothing more.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        ToolUtils.CheckPersonalInfo();
        if (requestCode == USER_INFO_CODE) {
            myNick.setText(ProfileDo.getInstance().getNickname());
            IcoUrl = CsipSharedPreferences.getString("avatar_url", "");
            if (!TextUtils.isEmpty(IcoUrl)) {
                Glide.with(this)
                        .load(IcoUrl)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(myAvatar);
            }
        } else if (requestCode == USER_BIND_PHONE_CODE) {
            updateIdInfo();
        }
    }

    /**
     * Handles my_spread while ButterKnife's listener is the active one and opens
     * DrawRecordActivity. When initData's setOnClickListener(this) is active instead, onClick
     * opens WithdrawCashActivity for the same view.
     */
    @OnClick(R.id.my_spread)
    public void historylist() {
        if (!TextUtils.isEmpty(ProfileDo.getInstance().getToken())){
            getActivity().startActivity(new Intent(getActivity(), DrawRecordActivity.class));
        } else {
            ToastUtil.show(getActivity(), "请先登录");
        }
    }

    /**
     * Dispatches by view id for every view given this fragment as listener in initData and
     * updateIdInfo. Ids not listed do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_avatar: {
                String IcoUrl = CsipSharedPreferences.getString("avatar_url", "");
                if (!TextUtils.isEmpty(IcoUrl)) {

                    // Downloads the full-size avatar and opens it in the image viewer. Glide's
                    // get() blocks until the file is in its cache, so it runs in doInBackground.
                    // Any exception leaves the file null, which leads to the failure toast.
                    new AsyncTask<String, Void, File>() {
                        @Override
                        protected File doInBackground(String... strings) {
                            File file = null;
                            try {
                                file = Glide.with(MyFragment.this).load(strings[0])
                                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                            } catch (Exception e) {
                            }
                            return file;
                        }

                        @Override
                        protected void onPostExecute(File file) {
                            super.onPostExecute(file);
                            if (file != null) {
                                ImageUtil.showImage(getActivity(),
                                        file.getPath());
                            } else {
                                ToastHelper.showToast("预览图片失败,请重试！");
                            }
                        }
                    }.execute(IcoUrl);
                }

                break;
            }
            case R.id.perfact_btn:
                // The result comes back to onActivityResult, which only calls CheckPersonalInfo
                // for this request code.
                startActivityForResult(new Intent(getActivity(), PersonalDataActivity.class), USER_PERFECT_CODE);
                break;
            case R.id.my_config:
                // USER_INFO_CODE makes onActivityResult reload the nickname and avatar when the
                // profile screen returns.
                ToolUtils.goToRemoteDetails(getActivity(), ProfileDo.getInstance().getImAccountId(), MyProfileActivity.class, USER_INFO_CODE);
                break;

            case R.id.my_bind:
                // On success, the popup sets isBind and posts MainActivityShowEvent, which this
                // fragment receives itself. onViewEvent then shows the bind confirmation once and
                // clears the flag. Failure only clears the flag.
                BindAccountWindow popup = new BindAccountWindow(getActivity(), new BindAccountWindow.BindResultListener() {
                    @Override
                    public void success(String openId, String name, String unionId, int type) {

                        isBind = true;
                        bindBean = new BindBean(openId, name, unionId, type);

                        EventBus.getDefault().post(new Event.MainActivityShowEvent(openId, name, unionId, type));

                    }

                    @Override
                    public void failed() {

                        isBind = false;
                    }
                });

                // Shown at the bottom of the root frame layout.
                popup.showAtLocation(myLayout, Gravity.BOTTOM, 0, 0);
                popup.setFocusable(false);
                break;


            case R.id.user_login:
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.my_phone_view:
                // USER_BIND_PHONE_CODE makes onActivityResult rerun updateIdInfo after binding.
                startActivityForResult(new Intent(getActivity(), BindPhoneActivity.class), USER_BIND_PHONE_CODE);
                break;

            case R.id.my_earnings:
                startActivity(new Intent(getActivity(), MyEarningsActivity.class));
                break;
            case R.id.my_team:
                startActivity(new Intent(getActivity(), MyTeamActivity.class));
                break;
            case R.id.my_spread:
                startActivity(new Intent(getActivity(), WithdrawCashActivity.class));
                break;

            case R.id.my_cash:
                startActivity(new Intent(getActivity(), WithdrawCashActivity.class));
                break;
            case R.id.my_account:
                // refresh the balance first, then open the account page either way
                UrlHandle.getAccountAggregateAmount(getActivity(), new StringMsgorIdParser() {
                    @Override
                    public void onSuccess(String result) {

                        Intent accountIntent = new Intent(getActivity(), MyAccountActivity.class);
                        startActivity(accountIntent);
                    }

                    @Override
                    public void onFailed(int errorId, String errorMsg) {
                        Intent accountIntent = new Intent(getActivity(), MyAccountActivity.class);
                        startActivity(accountIntent);
                    }
                });
                break;
            case R.id.my_order:
                startActivity(new Intent(getActivity(), NewOrderActivity.class));
                break;
            case R.id.my_service_center:
                startActivity(new Intent(getActivity(), ServiceCenterActivity.class));
                break;

            case R.id.my_join_shop: {
                String shopUrl = "http://www.mallapp.example/zst-wap/JoinUs/JoinUs.html";
                ToolUtils.toOpenForWebView(getActivity(), shopUrl, 0);
                break;
            }
            case R.id.my_join_zst: {
                String zstUrl = "http://www.mallapp.example/zst-wap/toutiao/index.html";

                ToolUtils.toOpenForWebView(getActivity(), zstUrl, 0);
                break;
            }

            case R.id.my_about_us:
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
            case R.id.my_change_pwd:
                startActivity(new Intent(getActivity(), UpdatePwdActivity.class));
                break;
            case R.id.my_advace_config:
                startActivity(new Intent(getActivity(), AdvanceSetActivity.class));
                break;
            case R.id.my_login_out: {

                // The first listener belongs to the cancel button and does nothing. The confirm
                // listener starts the server logout.
                Dialog dialog = DialogFactory.getConfirmDialog2(getActivity(), "退出提醒", "退出当前账号,则接收不到相关信息", "取消", "确定",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LogoutZst();
                            }
                        });
                dialog.show();
                break;
            }
        }
    }

    /**
     * Requires a token. Both role branches open the same member page, built from getServer_URL2
     * plus a fixed path.
     */
    @OnClick(R.id.gain)
    public void openvip() {

        if (TextUtils.isEmpty(ProfileDo.getInstance().getToken())){
            ToastUtil.show(getActivity(), "请先登录");
        }else {

            if (CsipSharedPreferences.getInt("USER_ROLE",0)!=0) {
                Intent itent = ToolUtils.getOpenWebview(getActivity(),ProfileDo.getInstance().getServer_URL2() + "/zst-wap/memberPage/showPage.html");
                startActivity(itent);

            } else {
                Intent itent = ToolUtils.getOpenWebview(getActivity(),ProfileDo.getInstance().getServer_URL2() + "/zst-wap/memberPage/showPage.html");
                startActivity(itent);
            }

        }
    }

    /**
     * Asks the server to log out. On success it clears the stored token, business id, phone and
     * SSO fields and the ProfileDo maps. It also turns off push, stops the GPS polling service,
     * opens LoginActivity with "logout" true and finishes MainActivity. On failure it clears only
     * the token, shows the message, turns off push and ends the process with System.exit(0).
     */
    private void LogoutZst() {
        LogUtils.d("设置页面退出>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        UrlHandle.LoginOut(getActivity(), new StringMsgParser() {
            @Override
            public void onSuccess(String result) {
                WaittingDialog.closeDialog();
                CsipSharedPreferences.putString("token", "");
                CsipSharedPreferences.putString("custom_business_id", "");
                CsipSharedPreferences.putString("phone", "");
                PushManager.getInstance().turnOffPush(getActivity());
                PollintUtils.stopPollingService(getActivity(), GpsService.class,
                        "com.gd.location.service.GpsService");
                ProfileDo.getInstance().userInfoMap.clear();
                ProfileDo.getInstance().adInfos.clear();
                ProfileDo.getInstance().zstUserMap.clear();
                CsipSharedPreferences.putString("sso_userid", "");
                CsipSharedPreferences.putString("sso_nick", "");
                CsipSharedPreferences.putString("sso_gender", "");
                CsipSharedPreferences.putString("sso_ico", "");
                CsipSharedPreferences.putString("sso_province", "");
                CsipSharedPreferences.putString("sso_city", "");
                CsipSharedPreferences.putInt("sso_login", 0);
                Intent intent = new Intent(getActivity(), LoginActivity.class).putExtra("logout", true);
                startActivity(intent);
                // MainActivity.instance must be non-null here. The static reference is cleared
                // after finishing so it no longer points at the finished activity.
                MainActivity.instance.finish();
                MainActivity.instance = null;
            }

            @Override
            public void onFailed(String result) {
                WaittingDialog.closeDialog();
                CsipSharedPreferences.putString("token", "");
                ToastHelper.showToast(result);
                PushManager.getInstance().turnOffPush(getActivity());
                System.exit(0);

            }
        });

    }


    /**
     * Called when the fragment is shown or hidden by a transaction. On showing, it refreshes the
     * id rows, nickname and balance if logged in, then resizes the expiry bar for members.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        LogUtils.d("页面显示===="+hidden);
        if (!hidden){
            if (!TextUtils.isEmpty(ProfileDo.getInstance().getToken())) {
                updateIdInfo();
                myNick.setText(ProfileDo.getInstance().getNickname());
                updateAccount();
            }
            // Posted so it runs after layout. Before the first layout pass, totalview.getWidth()
            // returns 0 and the bar would collapse.
            totalview.post(new Runnable() {

                @Override
                public void run() {
                    if (CsipSharedPreferences.getInt("USER_ROLE", 0)!=0) {
                        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) lasttimeview.getLayoutParams();

                        int restday = CsipSharedPreferences.getInt("MEMBERRESTDAY", 0);

                        int allday = CsipSharedPreferences.getInt("MEMBERTOALDAY", 0);
                        int width = totalview.getWidth();
                        int value = 0;
                        // allday > 0 prevents division by zero. The full width is used once
                        // restday exceeds allday.
                        // For example, a width of 300 with rest 10 of 30 days gives 300×10/30 =
                        // 100 px.
                        if (allday > 0) {
                            if (restday > allday) {

                                value = width;
                            } else
                                value = width * restday / allday;
                        }
                        // A negative total skips the division above and leaves value at 0, so the
                        // bar collapses to zero width. A zero total leaves the width as it was.
                        if (CsipSharedPreferences.getInt("MEMBERTOALDAY", 0) != 0) {
                            layoutParams2.width = value;
                            lasttimeview.setLayoutParams(layoutParams2);
                        }
                    }
                }
            });
        }

        super.onHiddenChanged(hidden);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServiceEvent(eranEvent.getAmountDataEvent event) {
        event.getBean();
    }

    /**
     * Skips the refresh when the fragment has no activity or the activity is finishing. Otherwise
     * it updates the id rows and nickname from ProfileDo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.userInfoEvent event) {

        if (getActivity()==null || getActivity().isFinishing()){

        }else {
            updateIdInfo();
            myNick.setText(ProfileDo.getInstance().getNickname());

        }
    }

    /**
     * Only re-runs ToolUtils.CheckPersonalInfo; no view of this fragment is touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.updateIdInfoEvent event) {
        LogUtils.d("刷新个人信息============================================");
        ToolUtils.CheckPersonalInfo();
    }

    /**
     * Reruns the whole logged-in or logged-out setup after a login, including every listener and
     * network request in initData. initView is not rerun, so the change-password row keeps its
     * first visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.loginReloadEvent event) {
        updateIdInfo();
        initData();
    }


    /**
     * This event turns on the member display no matter what USER_ROLE holds. It puts back the
     * badge kept from the nickname's drawable at index 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.RefreshTime event) {
        // Refreshes the balance before applying the member styling below.
        updateAccount();

        myConfig.setBackgroundResource(R.mipmap.my_fragment_vip);
        Drawable[] drawables = myNick.getCompoundDrawables();
        if (drawables[2] != null) {
            nickBadge = drawables[2];
        }
        myNick.setCompoundDrawables(null,null,nickBadge,null);
        timelayout.setVisibility(View.VISIBLE);
        lasttime.setText("剩"+CsipSharedPreferences.getInt("MEMBERRESTDAY",0)+"天到期");


        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lasttimeview.getLayoutParams();


        totalview.post(new Runnable() {

            @Override
            public void run() {

                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) lasttimeview.getLayoutParams();

                int restday = CsipSharedPreferences.getInt("MEMBERRESTDAY",0);

                int allday = CsipSharedPreferences.getInt("MEMBERTOALDAY",0);
                int width = totalview.getWidth();
                int value = 0;
                // Same proportion as in onHiddenChanged: width × rest ÷ total, capped at the full
                // width when rest exceeds total. With rest =
                // 45, total = 30, width = 300, the result is 300 px.
                if (allday > 0) {
                    if (restday > allday) {

                        value = width;
                    } else
                        value = width * restday / allday;
                }
                if (CsipSharedPreferences.getInt("MEMBERTOALDAY",0)  != 0) {
                    layoutParams2.width = value;
                    lasttimeview.setLayoutParams(layoutParams2);
                }
            }
        });



    }

    /**
     * A percent of 0 hides the completion prompt. Any other value is formatted into the prompt
     * text and shown, for example 40 is passed as the string "40".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.refashForDetailsEvent event) {
        if (event.getPercent() == 0) {
            perfectView.setVisibility(View.GONE);
        } else {
            String strInfo = String.format(getResources().getString(R.string.perfect_toast), String.valueOf(event.getPercent()));
            perfactText.setText(strInfo);
            perfectView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the bind confirmation only after this fragment's own popup reported success, then
     * clears isBind, so one successful bind produces one dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onViewEvent(Event.MainActivityShowEvent event) {
        if (isBind) {
            BindIdMothed.showBindAlertDialog(getActivity(), event.getName(), event.getId(), event.getWxUnionId(), event.getType());
            isBind = false;
        }
    }

    /**
     * Rechecks open_id after a bind completes elsewhere, hiding the bind entry once an id is
     * stored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindIdEvent(Event.BindIdSucessEvent event) {
        updateBindUserInfo();
    }
    //打开推广链接
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openExtendsWebview(Event.OpenExtendsWebView event) {
        ToolUtils.openSpreadView(getActivity());

    }

    /**
     * Set true only by the bind popup's success callback, and cleared by its failure callback and
     * by onViewEvent. A MainActivityShowEvent that arrives without a prior successful bind here
     * shows nothing.
     */
    private boolean isBind = false;
    /**
     * Request codes that onActivityResult compares to pick the refresh for the returning screen.
     */
    private final int USER_INFO_CODE = 501;
    private final int USER_PERFECT_CODE = 502;
    private final int USER_BIND_PHONE_CODE = 503;


    /**
     * Stores the counts for tomydingdan and updates three badges. A count above zero shows its
     * badge; zero hides it. For example, 2 unpaid orders shows "2" on the pay badge. The text is
     * set even for hidden badges.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getOrderState(Event.OrderCountEvent event) {

        Log.d("ss", "getOrderState: "+event);
        bean = event.getItem();





        bean.getData().getWaitdeliveryCount();
        bean.getData().getWaitpayOrderCount();
        bean.getData().getWaitreceivedCount();

        forpayhint.setVisibility(bean.getData().getWaitpayOrderCount()>0?View.VISIBLE:View.GONE);
        forsendhint.setVisibility(bean.getData().getWaitdeliveryCount()>0?View.VISIBLE:View.GONE);
        receivedhint.setVisibility(bean.getData().getWaitreceivedCount()>0?View.VISIBLE:View.GONE);

        forpayhint.setText(""+bean.getData().getWaitpayOrderCount());
        forsendhint.setText(""+bean.getData().getWaitdeliveryCount());
        receivedhint.setText(""+bean.getData().getWaitreceivedCount());


    }

}
