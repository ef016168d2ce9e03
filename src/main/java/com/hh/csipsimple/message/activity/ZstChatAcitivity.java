package com.hh.csipsimple.message.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.getui.push.GeTuiService;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.MainActivity;
import com.hh.csipsimple.R;
import com.hh.csipsimple.dataFromService;
import com.hh.csipsimple.db.unReadMsgBeanDao;
import com.hh.csipsimple.message.fragment.PushViewFragment;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.ui.base.WebViewFragment;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.view.DialogFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//进入助手的聊天
public class ZstChatAcitivity extends BaseActivity implements OnTabSelectListener {
    private int userType = 1;
    private ImageView mImageBack;
    public static final String zstName="msgw1";
    private TextView mTitleView;
    private ImageView mImagePhone;
    private unReadMsgBeanDao unReadMsgBeanDao;
    private PushViewFragment mPushFragment;
    private WebViewFragment mWebviewFragment;
    private SlidingTabLayout tabs;
    private String unreadCount; //未读消息
    private String superUserName;
    public int pageIndex=0;
    private DisplayMetrics dm;
    private ViewPager pager;
    /**
     * Tab buttons of the older layout, bound by ZstChatAcitivity_ViewBinding: the system one shows
     * the push page, the other the common questions page.
     */
    TextView systemtext;
    TextView shoptext;
    /**
     * Tab constants count from 1 while pager positions count from 0, so every comparison with a
     * pager index subtracts one (push is position 0, common questions position 1).
     */
    private final int PAGE_TAB_SYSTEN_PUSH = 1;  //系统推送消息
    private final int PAGE_TAB_SYSTEN_COMMON = 2;  //常见问题

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zst_chat_acitivity);
        dm = getResources().getDisplayMetrics();
        pager = (ViewPager) findViewById(R.id.zst_pager);
            tabs = (SlidingTabLayout) findViewById(R.id.zst_tabs);

        tabs.setOnTabSelectListener(this);
        boolean isService   = getIntent().getBooleanExtra("service",false);

        mImageBack = (ImageView) findViewById(R.id.zst_title_Left);
        mTitleView = (TextView) findViewById(R.id.zst_title_textview);
        mImagePhone = (ImageView) findViewById(R.id.zst_phone);
        unreadCount =getIntent().getStringExtra("unreadcount");
        superUserName = getIntent().getStringExtra("username");

        pager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                pageIndex=i;
                switch (i){
                    // Selecting the push page clears the stored system unread count and hides the
                    // tab badge, but only once the push fragment has been built by the adapter.
                    case PAGE_TAB_SYSTEN_PUSH-1 :
                        if(mPushFragment!=null){
                            if (MainActivity.instance != null) {
                                GeTuiService.getInstance().clearPushUnreadCount(GeTuiService.SYSTEM_SHOP_ID);
                            }
                            tabs.hideMsg(0);
                        }
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        tabs.setViewPager(pager);

        dm = getResources().getDisplayMetrics();
        mTitleView.setText("系统消息");
        mImageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mImagePhone.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                String id = CsipSharedPreferences.getString("custom_zst_im","");

                doPhoneCall(id);
            }
        });
        tabs.setMsgMargin(0, 10, 10);
        // The system unread count is cleared on entry whatever page is shown first, so the badge
        // starts hidden until a new push arrives.
        GeTuiService.getInstance().clearPushUnreadCount(GeTuiService.SYSTEM_SHOP_ID);
        // Position 0 is the pager's default, so this call leaves the page unchanged.
        if(isService){
            pager.setCurrentItem(0);
        }

    }

    /**
     * Fragments are kept in fields and reused, so the event handlers below can reach the push
     * fragment directly.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        private final String[] titles = {"系统通知", "常见问题"};
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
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
            Fragment fragment = null;
            switch (position) {
                case 0:
                    if (mPushFragment == null) {
                        mPushFragment = new PushViewFragment();
                    }
                    // The name is read from preferences each time a page is requested, so it
                    // follows later changes to the stored id.
                    mPushFragment.name = CsipSharedPreferences.getString("custom_zst_im","");
                    mPushFragment.pushtype = "1";
                    fragment = mPushFragment;
                    break;

                case 1:
                    if (mWebviewFragment == null) {
                        mWebviewFragment = new WebViewFragment();
                    }
                    mWebviewFragment.setWebviewUrl("http://m.helpdesk.example/?s=portal/question/index");
                    fragment = mWebviewFragment;
                    break;
            }
            return fragment;
        }
    }

    /**
     * 拨打电话
     * @param strNumber
     */
    public void doPhoneCall(String strNumber) {

        // The preference is read with an empty default, so an empty id still passes this check and
        // opens the dialog.
        if(strNumber!=null){
            Dialog callToNumberDialog = null;
            callToNumberDialog = DialogFactory.getConfirmDialog2(
                    ZstChatAcitivity.this,
                    "助商通全国客服热线",
                    "400-1234-567",
                    "取消","",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    },
                    new View.OnClickListener() {
                        public void onClick(View v) {
                            // Dialing goes through the permission request with the hotline digits,
                            // not the formatted number shown in the dialog.
                            dataFromService.getInstance(ZstChatAcitivity.this).getCallPermission(ZstChatAcitivity.this, "4001234567", 0);
                        }
                    });
            callToNumberDialog.show();
        }else {
            ToastHelper.showToast("该用户无效，你将无法给ta拨打电话!");
        }
    }


    public void selecttab(View view) {
        pager.setCurrentItem(view == systemtext ? PAGE_TAB_SYSTEN_PUSH - 1 : PAGE_TAB_SYSTEN_COMMON - 1);
    }

    @Override
    public void onTabSelect(int position) {
        pageIndex=position;
    }

    @Override
    public void onTabReselect(int position) {
        pageIndex=position;

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 展示推送消息
     * @param pushEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.systemPushEvent pushEvent) {

        // Away from the push page the badge is updated through the handler; on it the list
        // refreshes in place and the count is cleared so no badge appears. On the push page the
        // fragment is assumed to exist, because the pager creates page 0 at start.
        if(pageIndex!=PAGE_TAB_SYSTEN_PUSH-1){
            handler.sendEmptyMessage(1);
        }else {
            mPushFragment.onRefreshAsView();
            if (MainActivity.instance != null) {
                GeTuiService.getInstance().clearPushUnreadCount(GeTuiService.SYSTEM_SHOP_ID);
            }
        }

    }


    /**
     * 展示推送消息
     * @param pushEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.serviceMsgEvent pushEvent) {
        // Posts message 2, which the handler does not act on, so service messages change nothing
        // on screen.
        if(pageIndex!=PAGE_TAB_SYSTEN_COMMON-1) {
            handler.sendEmptyMessage(2);
        }
    }


    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    if (MainActivity.instance != null) {
                        int unReadNumber = GeTuiService.getInstance().getSystemUnreaderCount();
                        // A zero count leaves the badge as it is, so a badge hidden earlier stays
                        // hidden.
                        if(unReadNumber!=0){
                            tabs.showMsg(0, unReadNumber);
                            tabs.setMsgMargin(0, 10, 10);
                        }
                    }
                    break;
            }
        }
    };

}
