/*
 * Shows the rules of a lottery activity passed in the intent. onCreate binds views, configures the
 * screen and an empty three-column grid, then requests the rule data from the server. On success
 * the response fills a scrolling marquee of winners, the activity time range and the prize items
 * in the grid. The organiser's shop name comes from the intent item rather than the response.
 */
package com.hh.csipsimple.charge.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalong.marqueeview.MarqueeView;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.ActivityItemBean;
import com.hh.csipsimple.bean.ActivityRuleBean;
import com.hh.csipsimple.charge.activity.adapter.ActivityRuleadapter;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.DateUtil;
import com.hh.csipsimple.utils.StatusBarUtil;
import com.hh.csipsimple.utils.http.StringMsgorIdParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import org.json.JSONException;

public class ActivityRuleActivity extends BaseActivity {

    @BindView(R.id.ivRight_view)
    LinearLayout ivrightview;
    @BindView(R.id.tvTitle)
    TextView titletext;
    @BindView(R.id.recyclerlist)
    RecyclerView recyclerView;
    @BindView(R.id.tv_marquee)
    MarqueeView marqueeView;
    @BindView(R.id.shop_name)
    TextView shopname;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private ArrayList<ActivityRuleBean.ActiveItemsBean> datalist;
    private ActivityRuleadapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rule);
        ButterKnife.bind(this);
        // initView must run before initData because the success callback appends to the adapter
        // that initView creates.
        initView();
        initData();
    }

    @Override
    protected void initData() {
        getRule();
    }

    private void getRule() {
        // Expects a serializable ActivityItemBean under the key item; without it, or with no
        // activeRules, the next line throws a NullPointerException.
        final ActivityItemBean item = (ActivityItemBean) getIntent().getSerializableExtra("item");
        UrlHandle.getRule(this, item.getActiveRules().getShopId(), item.getActiveRules().getId(), new StringMsgorIdParser() {

            @Override
            public void onSuccess(String result) throws JSONException {
                Log.d("sss", "onSuccess: ");
                ActivityRuleBean data = (ActivityRuleBean) DataFactory.getInstanceByJson(ActivityRuleBean.class, result);
                StringBuffer titme = new StringBuffer();
                // All winners are joined into one marquee string. Each entry is phone, 于,
                // formatted time, 获得, remark, followed by seven spaces that separate entries in
                // the scroll. An empty winner list yields an empty marquee that still starts
                // scrolling.
                for (ActivityRuleBean.WinningUsersBean winningUsersBean : data.getWinningUsers()) {
                    titme.append(winningUsersBean.getPhone() + "于" + DateUtil.getTimeString(winningUsersBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss") + "获得" + winningUsersBean.getRemark()+"       ");
                }
                marqueeView.setText(titme.toString());
                marqueeView.startScroll();
                // Begin and end times are formatted with the same pattern and joined by a tilde
                // after the 活动时间 label.
                time.setText("活动时间："+DateUtil.getTimeString(data.getActiveRules().getBeginTime(),"yyyy-MM-dd HH:mm:ss")+"~"+DateUtil.getTimeString(data.getActiveRules().getEndTime(),"yyyy-MM-dd HH:mm:ss"));
                shopname.setText("此抽奖活动由"+item.getActiveRules().getShop().getShopName()+"举办");
                // addData appends, so every successful call adds its items after any already
                // shown.
                adapter.addData(data.getActiveItems());
            }

            @Override
            public void onFailed(int errorId, String errorMsg) {

            }
        });

    }

    @Override
    protected void initView() {
        // Refresh and load-more are both disabled; the layout serves only as a container, and the
        // data is loaded once.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(false);
        ivrightview.setVisibility(View.GONE);
        titletext.setText("活动规则");
        // Context.getColor(int) exists only from API 23, so older devices fall back to a black
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //沉浸式 （白色背景）
            StatusBarUtil.setStatusBarTranslucent(this, getColor(R.color.white), true);
        } else {
            StatusBarUtil.setStatusBarTranslucent(this, Color.BLACK, true);
        }
        recyclerView.setLayoutManager(new GridLayoutManager(this,3));
        datalist = new ArrayList<>();
        adapter = new ActivityRuleadapter(R.layout.item_activity_rule, datalist);
       recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }


}
