/*
 * Drives the VIP member centre screen. It shows the remaining membership days from shared
 * preferences and a count of invited merchants fetched from the server. Two tabs swap the benefit
 * texts. The tab handler btn sets isinvite, and callservice reads it to decide whether the main
 * button opens a share window with an invitation link or sends the user to an app store page.
 * Other buttons open the payment web page, a feedback dialog and the invited-merchant list.
 */
package com.hh.csipsimple.vipcenter;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.csipsimple.CsipApp;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.ShareBean;
import com.hh.csipsimple.bean.ShopCenterListBean;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.StatusBarUtil;
import com.hh.csipsimple.utils.ToolUtils;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.hh.csipsimple.view.DialogFactory;
import com.hh.csipsimple.view.UmengShareWindow;

import org.json.JSONException;

public class VipCenterActivity extends BaseActivity {

    @BindView(R.id.enter_now_layout)
    RelativeLayout nowlayout;
    @BindView(R.id.tvTitle)
    TextView titletext;
    @BindView(R.id.ivRight_text)
    TextView righttext;

    @BindView(R.id.activity_vip_center_total)
    TextView total;

    @BindView(R.id.activity_vip_center_lastdate)
    TextView lastdate;
    @BindView(R.id.acitivity_vip_center_overdata)
    RelativeLayout overdata;

    @BindView(R.id.acitivty_vip_ask)
    TextView asktext;
    @BindView(R.id.acitivty_vip_invite)
    TextView invitetext;

    @BindView(R.id.activity_vip_center_quanyi)
    TextView quanyi;

    @BindView(R.id.activity_vip_center_will)
    TextView will;

    @BindView(R.id.activity_vip_center_pay_shouyi)
    TextView shouyi;

    @BindView(R.id.devide)
    View devide;

    @BindView(R.id.activity_vip_center_pay_enter_tips1)
    TextView tips1;
    @BindView(R.id.activity_vip_center_pay_enter_tips2)
    TextView tips2;

    @BindView(R.id.activity_vip_center_pay_card)
    TextView paycard;
    @BindView(R.id.activity_vip_center_maneger)
    TextView maneger;

    @BindView(R.id.activity_vip_center_zige)
    TextView zige;
    @BindView(R.id.activity_vip_center_code)
    TextView code;

    @BindView(R.id.enter_now)
    TextView enternow;
    @BindView(R.id.activity_vip_center_service)
    TextView service;
    @BindView(R.id.activity_vip_center_enter_tips)
    TextView entertips;


    /**
     * Set only by btn; while it is false, callservice takes the app-store branch.
     */
    private boolean isinvite = false;
    protected UmengShareWindow mShareWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_center);
        ButterKnife.bind(this);
        // Context.getColor needs API 23, hence the black colour on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setStatusBarTranslucent(this, getColor(R.color.white), true);
        } else {
            StatusBarUtil.setStatusBarTranslucent(this, Color.BLACK, true);
        }
        initView();
        initData();
    }

    @Override
    protected void initView() {
        titletext.setText("VIP会员中心");
        righttext.setVisibility(View.GONE);
        // Days left default to 0 when the preference is unset.
        lastdate.setText("您的会员还有"+CsipSharedPreferences.getInt("MEMBERRESTDAY", 0) + "天到期");
        // The expiry notice stays visible at 20 days or fewer; with 21 or more, for example 25, it
        // is hidden.
        if (CsipSharedPreferences.getInt("MEMBERRESTDAY",0) > 20) {
            overdata.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ivLeft})
    public void left() {
        finish();
    }

    //缴费
    @OnClick({R.id.activity_vip_center_pay})
    public void pay() {
        // The user id is appended unencoded and is empty when no user_guid has been stored.
        Intent data = ToolUtils.getOpenWebview(VipCenterActivity.this, ProfileDo.getInstance().getServer_URL2() + "/zst-wap/memberPage/showPage.html?userId=" + CsipSharedPreferences.getString("user_guid", ""));
        startActivity(data);
    }

    @OnClick({
            R.id.acitivty_vip_ask,
            R.id.acitivty_vip_invite
    })
    public void btn(View view) {
        // The apply case resets every property that the invite case changes. The invite case
        // changes the same set except the button's compound drawables, which stay as the apply
        // case left them.
        switch (view.getId()) {
            case R.id.acitivty_vip_ask:
                tips2.setVisibility(View.VISIBLE);
                asktext.setTextSize(16);
                invitetext.setTextSize(14);
                asktext.setTextColor(getResources().getColor(R.color.white));
                invitetext.setTextColor(getResources().getColor(R.color.cor_f7dee1));
                isinvite = false;
                entertips.setVisibility(View.VISIBLE);
                tips1.setVisibility(View.VISIBLE);
                quanyi.setText("联盟商家权益");
                devide.setVisibility(View.VISIBLE);
                will.setText("免费获得");
                shouyi.setText("拥有助商通推广收益资格");
                paycard.setText("赠送2万元话呗（200张100面值话呗充值卡）");
                maneger.setText("赠送价值19800元CRM会员管理系统+ERP订单管理系统");
                code.setVisibility(View.VISIBLE);
                enternow.setCompoundDrawables(null, null, null, null);
                enternow.setText("立即入驻");
                service.setVisibility(View.VISIBLE);
                zige.setVisibility(View.VISIBLE);
                break;
            case R.id.acitivty_vip_invite:

                tips2.setVisibility(View.GONE);
                devide.setVisibility(View.GONE);
                tips1.setVisibility(View.GONE);
                entertips.setVisibility(View.GONE);
                asktext.setTextSize(14);
                invitetext.setTextSize(16);
                invitetext.setTextColor(getResources().getColor(R.color.white));
                asktext.setTextColor(getResources().getColor(R.color.cor_f7dee1));
                isinvite = true;
                // INVISIBLE keeps these views' space in the layout, unlike the GONE used for the
                // tips above.
                service.setVisibility(View.INVISIBLE);
                quanyi.setText("邀请联盟商家权益");
                will.setText("您将获得");
                shouyi.setText("推荐成功联盟商家获得300元奖金/人");
                paycard.setText("可获得推荐联盟商家直属会员充值奖励");
                zige.setVisibility(View.INVISIBLE);
                maneger.setText("可获得推荐联盟商家会员网购返佣奖励");
                code.setVisibility(View.INVISIBLE);
                enternow.setText("马上分享");
                break;
        }
    }

    @OnClick({R.id.enter_now})
    public void callservice() {
        if (isinvite) {
            mShareWindow = new UmengShareWindow(this);
            mShareWindow.showAtLocation(nowlayout, Gravity.BOTTOM, 0, 0);
            ShareBean shareBean = new ShareBean();
            shareBean.setTitle("百万商家大联盟");
            shareBean.setContent("助商通，你开店，我帮你交房租");

            // The share image is the stored nearby_logo, which is empty when unset.
            shareBean.setShareImage(CsipSharedPreferences.getString("nearby_logo",""));
            String path = "";
            // app_servers is read as an int that defaults to 0. Values 1 and 2 select a fixed test
            // link with fixed ids; any other value builds the production link from the stored ids.
            int server = CsipSharedPreferences.getInt("app_servers", 0);
            String s1 = CsipSharedPreferences.getString("bind_agent_id", "");
            String s2 = CsipSharedPreferences.getString("user_guid", "");
            String s3 = CsipSharedPreferences.getString("agent_id", "");
            String s4 = CsipSharedPreferences.getString("user_id", "");
            if (server == 2 || CsipSharedPreferences.getInt("app_servers", 0) == 1) {
                path = "https://zst-test.shop.example:8443/zst-wap/shareAdmission/shareAdmission.html?referenceId=test-agent-id&referenceType=1&agentId=test-agent-id&username=000000";
            } else {
                // With a bound agent id, the referrer is that agent and referenceType is 1.
                // Without one, for example when bind_agent_id is empty, the referrer falls back to
                // the user's guid with referenceType 4.
                if (s1.length() > 0) {
                    path = "https://shopapi.shop.example/zst-wap/shareAdmission/shareAdmission.html?referenceId=" + s1 + "&agentId=" + s3 + "&referenceType=1&username=" + s4;
                } else {
                    path = "https://shopapi.shop.example/zst-wap/shareAdmission/shareAdmission.html?referenceId=" + s2 + "&agentId=" + s3 + "&referenceType=4&username=" + s4;
                }
            }

            // Strips every "#/" occurrence from the link before it is shared.
            path = path.replace("#/", "");
            shareBean.setUrl(path);

            // The save option appears only when the launching intent passed share_save as true; it
            // defaults to false.
            boolean isneedsave = getIntent().getBooleanExtra("share_save", false);
            if (isneedsave) {
                mShareWindow.setSaveViewEnable();
            }
            mShareWindow.setShareDataInfo(nowlayout, shareBean);
            mShareWindow.setFocusable(false);
            // The callbacks do nothing, so share results are not acted on here.
            mShareWindow.setOnUmengSharedListener(new UmengShareWindow.OnUmengSharedListener() {
                @Override
                public void success() {

                }

                @Override
                public void failed() {

                }

                @Override
                public void doSavePic() {

                }
            });
        } else {
            // Any exception from building or starting the market intent, such as no app being able
            // to handle it, falls back to opening the same package's web page in whatever handles
            // ACTION_VIEW.
            try {
                //跳转到应用宝详情页
                Intent intent = ToolUtils.jumpToMarket("com.hh.zstseller", "com.tencent.android.qqdownloader");
                startActivity(intent);

            } catch (Exception e) {
                Uri uri = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.hh.zstseller");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void initData() {

        // Only the first page of 20 is requested, because only the store count from the response
        // is used.
        UrlHandle.inviteShopList(1, 20, CsipApp.longitude,CsipApp.latitude,new StringMsgParser() {
            @Override
            public void onSuccess(String msg) throws JSONException {
                Log.d("sss", "onSuccess: ");
                ShopCenterListBean shopCenterListBean = (ShopCenterListBean) DataFactory.getInstanceByJson(ShopCenterListBean.class, msg);
                // A zero count leaves the total label with its layout text.
                if (shopCenterListBean.getStoreCount() > 0) {
                    total.setText("共"+ shopCenterListBean.getStoreCount() +"位");
                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    @OnClick(R.id.activity_vip_center_service)
    public void service() {
        DialogFactory.getFeedBack(this);
    }

    @OnClick(R.id.activity_vip_center_invite)
    public void inviteto() {
        // Opens the full paged invite list, which issues the same request again with paging.
        Intent intent = new Intent(VipCenterActivity.this, MyInviteActivity.class);
        startActivity(intent);
    }
}
