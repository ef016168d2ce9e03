package com.hh.csipsimple;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.flyco.tablayout.widget.MsgView;
import com.getui.push.GeTuiService;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.bean.OrdercountBean;
import com.hh.csipsimple.brand.BrandFragment;
import com.hh.csipsimple.dial.activity.DialActivity;
import com.hh.csipsimple.main.MainListFragment;
import com.hh.csipsimple.nearby.fragment.NewNearByFragment;
import com.hh.csipsimple.ui.base.BaseStyleActivity;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.LogUtils;
import com.hh.csipsimple.utils.ToolUtils;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.StringMsgorIdParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.hh.csipsimple.utils.downLoad.upgrade.UpgradeActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen: four tab pages (home, brands, nearby, me) above the bottom bar of a
 * CommTabLayout, plus the middle button that opens the dialer. Pages are added once and then shown
 * or hidden, so each keeps its state. On start it takes one location fix for the pages, loads the
 * local contact caches, fetches the order counts for the "me" page and, when it was opened from
 * the ad page with a link, opens that link.
 */
public class MainActivity extends BaseStyleActivity {

    /**
     * The running main screen, or null; other screens use it to refresh or close it.
     */
    public static MainActivity instance;

    public static final int TAB_HOME = 0;
    public static final int TAB_BRAND = 1;
    public static final int TAB_NEARBY = 2;
    public static final int TAB_MY = 3;

    private static final String[] TAB_TITLES = {"首页", "品牌", "附近", "我的"};
    private static final int[] TAB_ICONS = {R.drawable.main_tab_home, R.drawable.main_tab_brand,
            R.drawable.main_tab_nearby, R.drawable.main_tab_my};
    private static final String[] FRAGMENT_TAGS = {"main_tab_home", "main_tab_brand", "main_tab_nearby", "main_tab_my"};

    /**
     * 0 lets the home page open the sign-in sheet for a "signed already" reply; the page resets
     * it after every sign attempt.
     */
    public int signInfo = 0;

    private final View[] tabViews = new View[4];
    private final ImageView[] tabIcons = new ImageView[4];
    private final TextView[] tabTitles = new TextView[4];
    private final MsgView[] tabMsgs = new MsgView[4];
    private final Fragment[] fragments = new Fragment[4];
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        CsipApp.TOKEN = ProfileDo.getInstance().getToken();
        setContentView(R.layout.activity_main);
        barHeight = getStatusBarHeight();
        initUI();
        initView();
        initData();
    }

    private int getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }

    @Override
    protected void initView() {
        super.initView();
        int[] tabIds = {R.id.tab1_view, R.id.tab2_view, R.id.tab3_view, R.id.tab4_view};
        int[] iconIds = {R.id.iv_tab_icon, R.id.iv_tab2_icon, R.id.iv_tab3_icon, R.id.iv_tab4_icon};
        int[] titleIds = {R.id.tv_tab_title, R.id.tv_tab2_title, R.id.tv_tab3_title, R.id.tv_tab4_title};
        int[] msgIds = {R.id.rtv_msg_tab1, R.id.rtv_msg_tab2, R.id.rtv_msg_tab3, R.id.rtv_msg_tab4};
        for (int i = 0; i < 4; i++) {
            final int index = i;
            tabViews[i] = findViewById(tabIds[i]);
            tabIcons[i] = (ImageView) findViewById(iconIds[i]);
            tabTitles[i] = (TextView) findViewById(titleIds[i]);
            tabMsgs[i] = (MsgView) findViewById(msgIds[i]);
            tabIcons[i].setImageResource(TAB_ICONS[i]);
            tabTitles[i].setText(TAB_TITLES[i]);
            tabViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
        }
        ImageView middleImg = (ImageView) findViewById(R.id.tab_middle_img);
        TextView middleTxt = (TextView) findViewById(R.id.tab_middle_txt);
        middleImg.setImageResource(R.drawable.main_tab_dial);
        middleTxt.setText("拨号");
        View.OnClickListener toDial = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, DialActivity.class));
            }
        };
        middleImg.setOnClickListener(toDial);
        middleTxt.setOnClickListener(toDial);

        for (int i = 0; i < 4; i++) {
            fragments[i] = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAGS[i]);
        }
        selectTab(TAB_HOME);
        updateUnreadLabel();
    }

    @Override
    protected void initData() {
        // Opened from an ad page link: the link is shown on top of the main screen.
        String firstUrl = getIntent().getStringExtra("towebfirsturl");
        if (!TextUtils.isEmpty(firstUrl)) {
            ToolUtils.toOpenForWebViewInward(this, firstUrl, null, 0);
        }
        startGps();
        if (!TextUtils.isEmpty(CsipApp.TOKEN)) {
            loadUserData();
        }
    }

    /**
     * Data of a logged-in user: local contact caches, the contact sync when the phone book may be
     * read, the order counts and the banners (stored by UrlHandle.getAdvert, which then tells the
     * home tab to show them).
     */
    private void loadUserData() {
        dataFromService.getInstance(this).getLocalData();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            dataFromService.getInstance(this).AsyncUploadContacts();
            dataFromService.getInstance(this).DownZstFriendList();
        }
        getOrderCount();
        UrlHandle.getAdvert(this, CsipApp.TOKEN, new StringMsgParser() {
            @Override
            public void onSuccess(String msg) {
            }

            @Override
            public void onFailed(String msg) {
                LogUtils.e("advert: " + msg);
            }
        });
    }

    private Fragment createFragment(int index) {
        switch (index) {
            case TAB_HOME:
                return new MainListFragment();
            case TAB_BRAND:
                return BrandFragment.newInstance("", "");
            case TAB_NEARBY:
                return new NewNearByFragment();
            default:
                return new MyFragment();
        }
    }

    /**
     * Shows the page of tab index and hides the one shown before; a page is created the first time
     * its tab is chosen.
     */
    public void selectTab(int index) {
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0 && fragments[currentTab] != null) {
            transaction.hide(fragments[currentTab]);
        }
        if (fragments[index] == null) {
            fragments[index] = createFragment(index);
            transaction.add(R.id.id_content_page, fragments[index], FRAGMENT_TAGS[index]);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commitAllowingStateLoss();
        for (int i = 0; i < 4; i++) {
            tabIcons[i].setSelected(i == index);
            tabTitles[i].setSelected(i == index);
        }
        currentTab = index;
        // The me page shows the order counts; it only exists from its first showing on, so the
        // counts are fetched again whenever it is shown.
        if (index == TAB_MY && !TextUtils.isEmpty(ProfileDo.getInstance().getToken())) {
            getOrderCount();
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * The bottom-bar view of tab index (0 home ... 3 me), e.g. as the target of a guide overlay;
     * null for another index.
     */
    public View getTabMainRecouseId(int index) {
        if (index < 0 || index >= tabViews.length) {
            return null;
        }
        return tabViews[index];
    }

    /**
     * Shows the number of unread system messages on the home tab, "99+" above 99, nothing at 0.
     */
    public void updateUnreadLabel() {
        int count = GeTuiService.getInstance().getSystemUnreaderCount();
        MsgView msgView = tabMsgs[TAB_HOME];
        if (count > 0) {
            msgView.setText(count > 99 ? "99+" : String.valueOf(count));
            msgView.setVisibility(View.VISIBLE);
        } else {
            msgView.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for the order counts and hands them to the order views as an OrderCountEvent.
     */
    private void getOrderCount() {
        UrlHandle.getOrdercount(this, new StringMsgorIdParser() {
            @Override
            public void onSuccess(String result) {
                OrdercountBean bean = (OrdercountBean) DataFactory.getInstanceByJson(OrdercountBean.class, result);
                if (bean != null) {
                    EventBus.getDefault().post(new Event.OrderCountEvent(bean));
                }
            }

            @Override
            public void onFailed(int id, String msg) {
                LogUtils.e("order count: " + msg);
            }
        });
    }

    @Override
    protected void handleIntent(@Nullable Intent intent) {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        CsipApp.TOKEN = ProfileDo.getInstance().getToken();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        super.onLocationChanged(aMapLocation);
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            CsipApp.latitude = aMapLocation.getLatitude();
            CsipApp.longitude = aMapLocation.getLongitude();
            CsipApp.cityCode = aMapLocation.getAdCode();
            CsipApp.areaCode = aMapLocation.getCityCode();
            EventBus.getDefault().post(new Event.LocationEvent(aMapLocation.getLongitude(), aMapLocation.getLatitude()));
        }
        stopGps();
    }

    //====================================EventBus======================================

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.loginReloadEvent event) {
        CsipApp.TOKEN = ProfileDo.getInstance().getToken();
        if (!TextUtils.isEmpty(CsipApp.TOKEN)) {
            loadUserData();
        }
    }

    /**
     * An order changed somewhere (paid, confirmed, reviewed): the counts are fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.onRereshMsgEvent event) {
        if (!TextUtils.isEmpty(ProfileDo.getInstance().getToken())) {
            getOrderCount();
        }
    }

    /**
     * Orders paid in the Taobao trade pages are reported to the server automatically (isManual 0).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.AlibcTradeOrderEvent event) {
        List<String> orders = event.getOrderNum();
        if (orders == null || TextUtils.isEmpty(ProfileDo.getInstance().getToken())) {
            return;
        }
        for (String order : orders) {
            UrlHandle.putAliapayorderNums(this, order, 0, new StringMsgParser() {
                @Override
                public void onSuccess(String strMsg) {
                    LogUtils.d("订单上传成功 " + strMsg);
                }

                @Override
                public void onFailed(String strMsg) {
                }
            });
        }
    }

    /**
     * A newer app version was announced at start: the user is told once and may open the upgrade
     * sheet, which downloads and installs it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUserEvent(final Event.downloadEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        new android.app.AlertDialog.Builder(this)
                .setTitle("发现新版本 " + event.getVersion())
                .setMessage(event.getMessage())
                .setNegativeButton("知道了", null)
                .setPositiveButton("立即更新", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        startActivity(new Intent(MainActivity.this, UpgradeActivity.class)
                                .putExtra("version", event.getVersion()).putExtra("remark", event.getMessage()));
                    }
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }
}
