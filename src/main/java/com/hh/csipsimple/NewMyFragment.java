package com.hh.csipsimple;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.QuateVo.myCardActivity;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.widget.MsgView;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.account.activity.MyAccountActivity;
import com.hh.csipsimple.account.activity.SystemConfigActivity;
import com.hh.csipsimple.account.order.NewOrderActivity;
import com.hh.csipsimple.bean.OrdercountBean;
import com.hh.csipsimple.charge.activity.DrawRecordActivity;
import com.hh.csipsimple.dial.activity.AboutUsActivity;
import com.hh.csipsimple.distribution.activity.MyEarningsActivity;
import com.hh.csipsimple.distribution.activity.MyTeamActivity;
import com.hh.csipsimple.distribution.activity.PresentrecordActivity;
import com.hh.csipsimple.distribution.activity.WithdrawCashActivity;
import com.hh.csipsimple.login.activity.LoginActivity;
import com.hh.csipsimple.main.MyFavoriteActivity;
import com.hh.csipsimple.message.activity.ZstChatAcitivity;
import com.hh.csipsimple.utils.ToolUtils;
import com.hh.csipsimple.view.TopBannerView;
import com.hh.csipsimple.view.WebRomoteActivity;
import com.hh.csipsimple.vipcenter.MyInviteActivity;
import com.hh.csipsimple.vipcenter.VipCenterActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The member version of the "my" page: profile head with VIP state, income and team figures,
 * order shortcuts with badges (from OrderCountEvent) and the service entries. Every entry needs a
 * login and opens the login screen without one.
 */
public class NewMyFragment extends Fragment {

    TextView cointext;
    TopBannerView topbannerview;
    CircleImageView myAvatar;
    TextView myNick;
    TextView myId;
    ImageView mynewbg;
    RelativeLayout timelayout;
    TextView lasttime;
    View totalview;
    View lasttimeview;
    ImageView openbtn;
    ImageView isvipicon;
    TextView phonenumb;
    View phonedevide;
    TextView todaynew;
    TextView viptotalinvite;
    TextView preincome;
    MsgView forpayhint;
    MsgView forsendhint;
    MsgView receivedhint;
    TextView gain;
    RelativeLayout centerlayout;
    TextView todayincome;
    TextView lastmonthover;
    TextView unover;
    TextView todaymeb;
    TextView todayserviceshop;
    TextView servicetotalvip;
    TextView totalshop;

    private View rootView;
    private Unbinder unbinder;
    private OrdercountBean orderCount;

    public NewMyFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_new, container, false);
            unbinder = ButterKnife.bind(this, rootView);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateUserInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            updateUserInfo();
        }
    }

    /**
     * Fills the head from the stored profile; a VIP (USER_ROLE not 0) gets the VIP badge instead of
     * the "open VIP" button.
     */
    private void updateUserInfo() {
        if (myNick == null) {
            return;
        }
        boolean logged = !TextUtils.isEmpty(ProfileDo.getInstance().getToken());
        if (logged) {
            myNick.setText(ProfileDo.getInstance().getNickname());
            myId.setText("ID:" + ProfileDo.getInstance().getUserId());
            String phone = ProfileDo.getInstance().getPhone();
            phonenumb.setText(phone);
            phonenumb.setVisibility(TextUtils.isEmpty(phone) ? View.GONE : View.VISIBLE);
            phonedevide.setVisibility(TextUtils.isEmpty(phone) ? View.GONE : View.VISIBLE);
            String avatar = ProfileDo.getInstance().getAvatarUrl();
            if (!TextUtils.isEmpty(avatar)) {
                Glide.with(this).load(avatar).into(myAvatar);
            }
            boolean isVip = CsipSharedPreferences.getInt("USER_ROLE", 0) != 0;
            isvipicon.setVisibility(isVip ? View.VISIBLE : View.GONE);
            openbtn.setVisibility(isVip ? View.GONE : View.VISIBLE);
            int restDay = CsipSharedPreferences.getInt("MEMBERRESTDAY", 0);
            timelayout.setVisibility(isVip ? View.VISIBLE : View.GONE);
            lasttime.setText(restDay + "天到期");
            cointext.setText(ProfileDo.getInstance().getRemainMoney());
            viptotalinvite.setText(String.valueOf(CsipSharedPreferences.getInt("MEMBER", 0)));
            totalshop.setText(String.valueOf(CsipSharedPreferences.getInt("COMMONNUM", 0)));
        } else {
            myNick.setText("点击登录");
            myId.setText("");
            phonenumb.setVisibility(View.GONE);
            phonedevide.setVisibility(View.GONE);
            isvipicon.setVisibility(View.GONE);
            openbtn.setVisibility(View.VISIBLE);
            timelayout.setVisibility(View.GONE);
        }
        showOrderHints();
    }

    private void showOrderHints() {
        if (orderCount == null || orderCount.getData() == null || forpayhint == null) {
            return;
        }
        setHint(forpayhint, orderCount.getData().getWaitpayOrderCount());
        setHint(forsendhint, orderCount.getData().getWaitdeliveryCount());
        setHint(receivedhint, orderCount.getData().getWaitreceivedCount());
    }

    private void setHint(MsgView hint, int count) {
        hint.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        hint.setText(String.valueOf(count));
    }

    /**
     * True with a login; otherwise the login screen opens.
     */
    private boolean checkLogin() {
        if (TextUtils.isEmpty(ProfileDo.getInstance().getToken())) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return false;
        }
        return true;
    }

    public void openvip() {
        if (checkLogin()) {
            startActivity(ToolUtils.getOpenWebview(getActivity(),
                    ProfileDo.getInstance().getServer_URL2() + "/zst-wap/memberPage/showPage.html"));
        }
    }

    public void vipcenter(View view) {
        if (checkLogin()) {
            startActivity(new Intent(getActivity(), VipCenterActivity.class));
        }
    }

    public void cash() {
        if (checkLogin()) {
            startActivity(new Intent(getActivity(), WithdrawCashActivity.class));
        }
    }

    public void tosetbtn() {
        if (checkLogin()) {
            startActivity(new Intent(getActivity(), SystemConfigActivity.class));
        }
    }

    public void clicktojump(View view) {
        if (!checkLogin()) {
            return;
        }
        Intent intent = null;
        switch (view.getId()) {
            case R.id.frament_for_pay_layout:
                intent = new Intent(getActivity(), NewOrderActivity.class).putExtra("type", "待付款").putExtra("msg", orderCount);
                break;
            case R.id.frament_for_send_layout:
                intent = new Intent(getActivity(), NewOrderActivity.class).putExtra("type", "待发货").putExtra("msg", orderCount);
                break;
            case R.id.frament_for_received_layout:
                intent = new Intent(getActivity(), NewOrderActivity.class).putExtra("type", "待收货").putExtra("msg", orderCount);
                break;
            case R.id.frament_for_say_layout:
                intent = new Intent(getActivity(), NewOrderActivity.class).putExtra("type", "待评价").putExtra("msg", orderCount);
                break;
            case R.id.frament_for_back_layout:
                intent = new Intent(getActivity(), NewOrderActivity.class).putExtra("type", "退款").putExtra("msg", orderCount);
                break;
            case R.id.last_month:
            case R.id.last_month_un_over:
            case R.id.my_income_today:
            case R.id.my_earnings:
                intent = new Intent(getActivity(), MyEarningsActivity.class);
                break;
            case R.id.service_total:
            case R.id.my_team:
            case R.id.my_service_new:
            case R.id.fragment_my_new_today_new_store:
                intent = new Intent(getActivity(), MyTeamActivity.class);
                break;
            case R.id.frament_to_normal_invite_shop:
                intent = new Intent(getActivity(), MyInviteActivity.class);
                break;
            case R.id.my_bill:
                intent = new Intent(getActivity(), MyAccountActivity.class);
                break;
            case R.id.fragment_my_cut:
            case R.id.my_service_draw_record:
                intent = new Intent(getActivity(), DrawRecordActivity.class);
                break;
            case R.id.my_service_cash:
                intent = new Intent(getActivity(), PresentrecordActivity.class);
                break;
            case R.id.my_service_draw_my_favorite:
                intent = new Intent(getActivity(), MyFavoriteActivity.class);
                break;
            case R.id.my_card_page:
                intent = new Intent(getActivity(), myCardActivity.class);
                break;
            case R.id.fragment_coin_layout:
                intent = new Intent(getActivity(), WebRomoteActivity.class);
                intent.putExtra("weburl", CsipSharedPreferences.getString("wapslit", "") + "/callfee/?token="
                        + ProfileDo.getInstance().getToken() + "&pageNum=1&limit=20");
                break;
            case R.id.frament_to_aboutus_page:
            case R.id.frament_to_version_page:
                intent = new Intent(getActivity(), AboutUsActivity.class);
                break;
            case R.id.frament_service_phone_page: {
                String tel = CsipSharedPreferences.getString("custom_service", "");
                if (!TextUtils.isEmpty(tel)) {
                    dataFromService.getInstance(getActivity()).getCallPermission(getActivity(), tel, 0);
                }
                break;
            }
            case R.id.frament_to_video_page:
            case R.id.frament_to_normal_question_page:
            case R.id.frament_to_addqq_page:
            case R.id.frament_to_qq_service_page:
                intent = new Intent(getActivity(), ZstChatAcitivity.class);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getOrderState(Event.OrderCountEvent event) {
        orderCount = event.getItem();
        showOrderHints();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.loginReloadEvent event) {
        updateUserInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
