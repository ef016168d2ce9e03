/*
 * Hosts four coupon lists in a ViewPager under a sliding tab strip whose titles show a count for
 * each status. onCreate builds the fragments, asks for fine location where the platform requires
 * it and starts GPS, then setUpView attaches the pager and requests statistics through CouponHttp.
 * The network callback stores the parsed CardCountBean in countBean and messages the handler,
 * which rewrites the tab titles; a conpousInfoEvent repeats that refresh. The first location fix
 * is copied into CsipApp and broadcast as a LocationEvent before GPS stops.
 */
package com.QuateVo;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.QuateVo.Utils.CouponHttp;
import com.amap.api.location.AMapLocation;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.getui.push.GeTuiService;
import com.hh.csipsimple.CsipApp;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.CardCountBean;
import com.hh.csipsimple.ui.base.BaseGpsActivity;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.view.DialogFactory;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class myCardActivity extends BaseGpsActivity implements OnTabSelectListener {

    /**
     * List order is tab order. The getInstance arguments 2, 1, 3 and 4 line up with mTitles and
     * with the count fields used in UpdateTitleCount.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();

    /**
     * Starting labels with zero counts. The array itself never changes, so every setUpView call
     * shows these again until getCardStatistics answers.
     */
    private final String[] mTitles = {
        "未使用(0)", "待领取(0)"
        , "已使用(0)", "已过期(0)"
    };
    private static Double longitude = null;
    private static Double latitude = null;
    private SlidingTabLayout tabs;
    private DisplayMetrics dm;
    private int indexPage = 0;
    private CardCountBean countBean;

    private final int UPDATE_COUNT_CODE = 0x21;
    private final int UPDATE_VIEW_VODE = 0x22;
    private final int REQUEST_CODE_ASK_LOCATION = 0x61;

    /**
     * Created as a field during construction, so it runs on the main thread; the statistics
     * callback posts here instead of touching tab views directly.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case UPDATE_COUNT_CODE:{
                    // Reads countBean, which onSuccess assigns before it sends this message.
                    UpdateTitleCount(countBean);
                }break;
                case UPDATE_VIEW_VODE:{
                    setUpView(indexPage);
                }break;
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_card);
        mFragments.add(MyCardFragment.getInstance(2));
        mFragments.add(MyCardFragment.getInstance(1));
        mFragments.add(MyCardFragment.getInstance(3));
        mFragments.add(MyCardFragment.getInstance(4));
        // Chooses the starting tab; when the extra is absent this is the first tab.
        indexPage = (int)getIntent().getIntExtra("pageNum",0);
        // Runtime permission checks only apply from Android M. Older versions grant the permission
        // at install time, so GPS starts directly.
        if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.M){
            //判断是否有定位权限
            int locationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
            if(locationPermission != PackageManager.PERMISSION_GRANTED){
                // Starting GPS is deferred to onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.ACCESS_FINE_LOCATION},REQUEST_CODE_ASK_LOCATION);
            }else {
                //已有权限，启动定位
                startGps();
            }
        }else {
            startGps();
        }
        initView();
        initData();
        // Must follow initView, because setUpView binds the pager to tabs.
        setUpView(indexPage);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == REQUEST_CODE_ASK_LOCATION){
            // grantResults can be empty when the request is interrupted, so its length is checked
            // before reading index 0.
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                //已授权，启动定位
                startGps();
            }else {
                ToastHelper.showToast("未允许位置定位权限,请设置");
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        ImageView imageBack = (ImageView) findViewById(R.id.iv_back);
        imageBack.setOnClickListener(this);

        TextView title = (TextView)findViewById(R.id.tv_Title);
        title.setText("优惠券");

        TextView right_t = (TextView)findViewById(R.id.ivRightBtn);
        right_t.setText("投诉");
        right_t.setOnClickListener(this);

        dm = getResources().getDisplayMetrics();
        tabs = (SlidingTabLayout) findViewById(R.id.zst_tabs);
        tabs.setOnTabSelectListener(this);
    }
    private void setUpView(int page){
        ViewPager pager = (ViewPager) findViewById(R.id.zst_pager);
        // Each call builds a new adapter, but it serves the same fragment instances from
        // mFragments.
        pager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        tabs.setViewPager(pager);
        // Set after setViewPager so that the strip highlights the same page.
        pager.setCurrentItem(page);
        // Counts are fetched only once the tabs exist, since UpdateTitleCount reads title views
        // from tabs.
        getCardStatistics();
    }
    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.iv_back:{
                onBackPressed();
            }break;

            case R.id.ivRightBtn:{
                // Cancel does nothing. Confirm opens the dialer with the number prefilled;
                // ACTION_DIAL needs no call permission, and the user still places the call.
                Dialog dialog = DialogFactory.getConfirmDialog2(this,"投诉","拨打助商通客服电话？","取消","马上拨打",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        },new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String phone ="4000000000";
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
                dialog.show();
            }break;
        }
    }
    @Override
    public void onTabSelect(int i) {

    }

    @Override
    public void onTabReselect(int i) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts a CPushMsgEvent carrying "0" to subscribers before unregistering.
        EventBus.getDefault().post(new Event.CPushMsgEvent("0"));
        EventBus.getDefault().unregister(this);
    }
    public static Double getGpsLocation(int type){
        // A type of 0 returns longitude; any other value returns latitude.
        if(type==0){
            return longitude;
        }else {
            return latitude;
        }
    }

    private void UpdateTitleCount(CardCountBean bean){
        // Title index i must match mFragments position i: 0 is received, 1 unreceived, 2 consumed
        // and 3 obsoleted. For example, an unreceiveCount of 3 turns tab 1 into 待领取(3).
        TextView x = tabs.getTitleView(0);
        x.setText("未使用("+bean.getReceivedCount()+")");
        TextView x1 = tabs.getTitleView(1);
        x1.setText("待领取("+bean.getUnreceiveCount()+")");
        TextView x2 = tabs.getTitleView(2);
        x2.setText("已使用("+bean.getConsumedCount()+")");
        TextView x3 = tabs.getTitleView(3);
        x3.setText("已过期("+bean.getObsoletedCount()+")");
    }
    private void getCardStatistics(){
        CouponHttp.getCardStatistics(this,new StringMsgParser(){
            @Override
            public void onSuccess(String result) throws JSONException {
                // Parses the response into countBean, passes the unreceived count to GeTuiService,
                // and only then messages the handler so that it reads the new bean.
                countBean = (CardCountBean) DataFactory.getInstanceByJson(CardCountBean.class,result);
                //更新抽屉接口优惠券数据个数
                GeTuiService.getInstance().UpdateUnreadCouponsCount(countBean.getUnreceiveCount());
                handler.sendEmptyMessage(UPDATE_COUNT_CODE);
            }

            @Override
            public void onFailed(String result) {

            }
        });
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles always come from the fixed array, not from the counts written by
            // UpdateTitleCount.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {

            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            // Always four pages, one for each fragment added in onCreate.
            return mFragments.size();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        super.onLocationChanged(amapLocation);
        // A null or failed location is ignored and GPS keeps running. The first good fix is stored
        // app-wide and GPS is stopped; the event carries longitude before latitude.
        if(amapLocation!=null && amapLocation.getErrorCode()==0){
            CsipApp.latitude = amapLocation.getLatitude();
            CsipApp.longitude = amapLocation.getLongitude();
            latitude = amapLocation.getLatitude();
            longitude = amapLocation.getLongitude();
            stopGps();
            EventBus.getDefault().post(new Event.LocationEvent(CsipApp.longitude,CsipApp.latitude));
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event.conpousInfoEvent event){
        // Any coupon-info event fetches the counts again. It is delivered on the main thread, and
        // the reply still goes through the handler.
        getCardStatistics();
    }
}
