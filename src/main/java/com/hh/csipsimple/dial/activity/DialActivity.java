/*
 * Contacts screen with two segment tabs, recent calls (DialFragment) and contacts
 * (singleFragment), which SegmentTabLayout swaps inside fl_change. currentTab, set by the tab
 * listener, decides what the addNumber button does. On the recent-calls tab it posts a
 * deleteRecorderEvent, and its icon follows deleteIconEvent. On the contacts tab it opens the
 * system insert-contact screen. onCreate starts the call and contact permission requests before
 * building the views and tabs.
 */
package com.hh.csipsimple.dial.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hh.csipsimple.CsipApp;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.R;
import com.hh.csipsimple.dial.fragment.DialFragment;
import com.hh.csipsimple.dial.fragment.singleFragment;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.LogUtils;
import com.hh.csipsimple.utils.StatusBarUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DialActivity extends BaseActivity{
    /**
     * Titles are matched to mFragments by index, so index 0 must stay DialFragment and index 1
     * singleFragment.
     */
    private String[] mTitles = {"最近通话", "联系人"};
    @BindView(R.id.tl_1)
    SegmentTabLayout tl1;
    @BindView(R.id.add_number)
    ImageView addNumber;
    @BindView(R.id.contact_title_view)
    LinearLayout contactTitleView;
    private singleFragment mSingleFragment;//联系人
    private DialFragment dialogFragment;//最近通话
    @BindView(R.id.fl_change)
    FrameLayout flChange;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    /**
     * 0 for the recent-calls tab and 1 for contacts; read by the addNumber click handler.
     */
    private int currentTab = 0;
    Context mContext;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.main_tab_contact);
        ButterKnife.bind(this);

        // Status bar tinting is applied only from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            StatusBarUtil.setStatusBarTranslucent(this,
                    getResources().getColor(R.color.title_blue_bg), true);
        }
        // 动态权限
        String[] permissionStrs = new String[]{Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_CONTACTS};
        // Permission handling starts before the views and tabs are set up; results come back
        // through onRequestPermissionsResult.
        verfypermision(permissionStrs);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        mContext = this;
        addNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On tab 0 the button only posts deleteRecorderEvent for subscribers. Its icon
                // changes only when a deleteIconEvent comes back through onUserEvent.
                if (currentTab == 0) {
                    EventBus.getDefault().post(new Event.deleteRecorderEvent());
                } else {
                    Intent intent = new Intent(Intent.ACTION_INSERT);
                    intent.setType("vnd.android.cursor.dir/person");
                    intent.setType("vnd.android.cursor.dir/contact");
                    intent.setType("vnd.android.cursor.dir/raw_contact");
                    startActivity(intent);
                }
            }
        });
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void initData() {
        LogUtils.d("联系人点击===============" + System.currentTimeMillis());

        mSingleFragment = new singleFragment();
        dialogFragment = new DialFragment();

        mFragments.add(dialogFragment);
        mFragments.add(mSingleFragment);
        // The list order decides which fragment each tab shows. The addNumber icon is then reset
        // to match tab 0.
        tl1.setTabData(mTitles, this, R.id.fl_change, mFragments);
        tl1.setCurrentTab(0);
        addNumber.setImageResource(R.mipmap.dial_edit_img);
        tl1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only positions 0 and 1 exist, so any non-zero position is treated as the
                // contacts tab.
                tl1.setCurrentTab(position);
                if (position == 0) {
                    currentTab = 0;
                    addNumber.setImageResource(R.mipmap.dial_edit_img);
                } else {
                    currentTab = 1;
                    addNumber.setImageResource(R.drawable.selector_main_add);
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * Runs on the main thread, so it may change the icon. getEdit() of 0 shows the finish icon;
     * any other value shows the edit icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.deleteIconEvent deleteIconEvent) {
        if (deleteIconEvent.getEdit() == 0) {
            addNumber.setImageResource(R.mipmap.dial_edit_finsh_img);
        } else {
            addNumber.setImageResource(R.mipmap.dial_edit_img);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0 is handled, and only on API 23 and above. readCallInfo runs whenever
        // grantResults is non-empty, whatever the individual results are.
        if (requestCode == 0) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (grantResults.length > 0) {
                    CsipApp.getInstance().readCallInfo();
                }
            }
        }
    }
}
