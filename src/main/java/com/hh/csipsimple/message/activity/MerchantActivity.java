package com.hh.csipsimple.message.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.getui.push.GeTuiService;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.MainActivity;
import com.hh.csipsimple.R;
import com.hh.csipsimple.db.PastMerchantBean;
import com.hh.csipsimple.message.fragment.PushViewFragment;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.PhoneUtile;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.view.Activity.ActionPhoneActivity;
import com.hh.csipsimple.view.DialogFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Merchant message screen: one tab hosting a PushViewFragment for the shop whose id is stored
 * under "custom_business_id".
 */
public class MerchantActivity extends BaseActivity {

    public static final String zstName = "msgw2";
    private DisplayMetrics dm;
    private PushViewFragment mCoustomFragment;
    private SlidingTabLayout tabs;
    private ImageView mImageBack;
    private ImageView mImagePhone;
    private TextView mTitleView;
    private String unreadCount;
    private String supereUserName;
    /**
     * Not read anywhere in this class.
     */
    private int userType = 2;
    public int pageIndex = 0;
    /**
     * Handler message codes; they must stay distinct from each other.
     */
    private final int PAGE_TAB_SYSTEN_PUSH = 1;
    private final int PAGE_TAB_SYSTEN_COMMON = 2;
    private String currentShopId;

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant);
        dm = getResources().getDisplayMetrics();
        boolean isService = getIntent().getBooleanExtra("service", false);
        currentShopId = CsipSharedPreferences.getString("custom_business_id", "");
        ViewPager pager = (ViewPager) findViewById(R.id.buiness_pager);
        tabs = (SlidingTabLayout) findViewById(R.id.buiness_tabs);
        mImageBack = (ImageView) findViewById(R.id.buiness_title_Left);
        mTitleView = (TextView) findViewById(R.id.buiness_title_textview);
        mImagePhone = (ImageView) findViewById(R.id.buiness_phone);
        // The phone button starts hidden and is never shown here, so its click handler cannot be
        // reached through the UI.
        mImagePhone.setVisibility(View.GONE);
        unreadCount = getIntent().getStringExtra("unreadcount");
        supereUserName = getIntent().getStringExtra("username");

        // Only one title, so the adapter has a single page at index 0 and the tab strip is hidden
        // below.
        String[] sjTitles = new String[]{
                "商家专区"
        };

        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), sjTitles);
        pager.setAdapter(adapter);
        tabs.setViewPager(pager);
        dm = getResources().getDisplayMetrics();

        String buinessTitle = CsipSharedPreferences.getString("custom_business_name", "");
        if (TextUtils.isEmpty(buinessTitle)) {
            mTitleView.setText("商家专区");
        } else {
            mTitleView.setText(buinessTitle);
        }

        tabs.setMsgMargin(0, 40, 10);
        tabs.setVisibility(View.GONE);
        mImageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mImagePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String id = CsipSharedPreferences.getString("custom_buiness_phonenumber", "");
                if (TextUtils.isEmpty(id)) {
                    ToastHelper.showToast("该商家未注册联系电话!");
                    return;
                }
                //将  id==》转换为手机号
                doPhoneCall(id);
            }
        });

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pageIndex = position;
                switch (position) {
                    case 0:
                        if (mCoustomFragment != null) {
                            if (MainActivity.instance != null) {
                                GeTuiService.getInstance().clearPushUnreadCount(currentShopId);
                            }
                            tabs.hideMsg(0);
                        }
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //清空未读数
        GeTuiService.getInstance().clearPushUnreadCount(CsipSharedPreferences.getString("custom_business_id", ""));
        // There is no page 1 with a single title, so this request is ignored by the pager.
        if (isService) {
            pager.setCurrentItem(1);
        }

    }

    /**
     * getItem must return non-null for every position below getCount; positions other than 0
     * return null, so adding a title requires a new case.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        private String[] titles;

        public MyPagerAdapter(FragmentManager fm, String[] titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // The fragment is reused, but its arguments are replaced on each call;
                    // setArguments throws if the fragment is already attached.
                    if (mCoustomFragment == null) {
                        mCoustomFragment = new PushViewFragment();
                    }
                    // These are static fields on PushViewFragment, so they are shared by every
                    // instance, including the one in MerchantDitalActivity.
                    PushViewFragment.pushtype = "0";
                    PushViewFragment.superUsername = supereUserName;
                    PastMerchantBean pastMerchantBean = new PastMerchantBean();
                    pastMerchantBean.setId(CsipSharedPreferences.getString("custom_business_id", ""));
                    pastMerchantBean.setContactPhone(CsipSharedPreferences.getString("custom_buiness_phonenumber", ""));
                    pastMerchantBean.setImServiceNum(CsipSharedPreferences.getString("custom_business_im", ""));
                    pastMerchantBean.setLongitude(CsipSharedPreferences.getString("custom_buiness_longitude", ""));
                    // The key is spelled "custon_buiness_latitude"; it must match whatever writer
                    // stores the latitude.
                    pastMerchantBean.setLatitude(CsipSharedPreferences.getString("custon_buiness_latitude", ""));
                    pastMerchantBean.setShopUrl(CsipSharedPreferences.getString("shop_url", ""));
                    Bundle bundle1 = new Bundle();
                    bundle1.putParcelable("chatinfo", pastMerchantBean);
                    mCoustomFragment.setArguments(bundle1);
                    PushViewFragment.name = CsipSharedPreferences.getString("custom_business_im", "");
                    return mCoustomFragment;
            }
            return null;
        }
    }

    /**
     * A null number shows a toast; otherwise a confirm dialog opens the call screen with request
     * code 421. Cancel does nothing beyond closing.
     */
    public void doPhoneCall(String str) {
        if (str != null) {
            String strMsg = "";
            final String phone = PhoneUtile.PhoneNumberule(str);
            Dialog callToNumberDialog = DialogFactory.getConfirmDialog2(this, phone, strMsg, "取消", "", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent it = new Intent(MerchantActivity.this, ActionPhoneActivity.class);
                    it.putExtra("phonenumber", phone);
                    startActivityForResult(it, 421);

                }
            });
            callToNumberDialog.show();
        } else {
            ToastHelper.showToast("该用户无效，你将无法给ta拨打电话!");
        }
    }

    /**
     * Reacts only to pushes for the shop shown here. Off page 0 it posts a badge update; on page 0
     * it refreshes the list and clears the unread count. getShopid() must not be null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.BPushMsgEvent event) {
        String shopId = event.getShopid();
        if (shopId.equals(currentShopId)) {
            if (pageIndex != 0) {
                handler.sendEmptyMessage(PAGE_TAB_SYSTEN_PUSH);
            } else {
                // Assumes the fragment exists, which holds once the adapter has built page 0.
                mCoustomFragment.onRefreshAsView();
                if (MainActivity.instance != null) {
                    GeTuiService.getInstance().clearPushUnreadCount(currentShopId);
                }

            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.BCOMMONMsgEvent event) {
        // Posts code 2, which the handler ignores, so common messages have no visible effect.
        if (pageIndex != 1) {
            handler.sendEmptyMessage(PAGE_TAB_SYSTEN_COMMON);
        }
    }

    /**
     * A main-looper Handler; messages still queued when the activity is destroyed are delivered to
     * its views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case PAGE_TAB_SYSTEN_PUSH:
                    if (MainActivity.instance != null) {
                        int unReadNumber = GeTuiService.getInstance().getBuinessUnreadCount();
                        // A zero count leaves the badge as it is instead of showing 0.
                        if (unReadNumber != 0) {
                            tabs.showMsg(0, unReadNumber);
                            tabs.setMsgMargin(0, 10, 10);
                        }
                    }
                    break;
                case PAGE_TAB_SYSTEN_COMMON:
                    break;
            }
        }
    };
}
