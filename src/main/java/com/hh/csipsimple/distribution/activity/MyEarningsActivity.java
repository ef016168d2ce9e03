/*
 * Shows a paged list of earnings records, with a header of account totals and a sticky day banner
 * above the list. Requests go out through ModeUtils. Results come back as EventBus events, and
 * their handlers append to mList and mtimeList, pass the list to the adapter and advance pageNum.
 * A header tab change, the time and type pickers, and pull-to-refresh all reset pageNum to 1 and
 * clear both lists before the next request. mtimeList holds per-day totals, and the scroll
 * listener looks them up by date to fill the banner for the top visible row.
 */
package com.hh.csipsimple.distribution.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.R;
import com.hh.csipsimple.distribution.Bean.CashAccountBean;
import com.hh.csipsimple.distribution.Bean.EarnIncomeBean;
import com.hh.csipsimple.distribution.ModeUtil.ModeUtils;
import com.hh.csipsimple.distribution.adapter.earnAdapter;
import com.hh.csipsimple.distribution.eranEvent.eranEvent;
import com.hh.csipsimple.distribution.view.earnHeaderView;
import com.hh.csipsimple.main.Smooth.SmoothListView.SmoothListView;
import com.hh.csipsimple.ui.base.BaseNoActivity;
import com.hh.csipsimple.utils.DateUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives pull-to-refresh and load-more callbacks from the SmoothListView, while the list and
 * banner contents are driven by the event handlers below.
 */
public class MyEarningsActivity extends BaseNoActivity implements SmoothListView.ISmoothListViewListener {

    @BindView(R.id.listview)
    SmoothListView smoothlistview;
    @BindView(R.id.earn_view_time_head)
    RelativeLayout headlayout;
    @BindView(R.id.earn_view_time)
    TextView timeviews;
    @BindView(R.id.earn_view_earn_info)
    TextView info;
    private earnHeaderView headerView;

    private earnAdapter mAdapter;
    /**
     * Records from every loaded page, kept in one list; the adapter is handed this same list each
     * time a page is added.
     */
    private List<EarnIncomeBean.DataBean> mList = new ArrayList<>();
    /**
     * Per-day order counts and money totals from every loaded page, searched by date string in the
     * scroll listener.
     */
    private List<EarnIncomeBean.CountZstamountlogBean> mtimeList = new ArrayList<>();
    CashAccountBean cashAccountBean;
    /**
     * Page number last applied; a response whose page number is not greater than this is not
     * appended.
     */
    int pageNum = 1;
    int limit = 10;
    /**
     * Time range bounds sent with every request; both stay 0 until a PopChooseTimeEvent parses new
     * values.
     */
    private long starttime = 0;
    private long endtime = 0;
    String currentYear;
    String currentMonth;
    /**
     * Selected header tab: 0 sends the amount log request, and any other value sends the income
     * request.
     */
    int findType = 0;
    /**
     * Record type filter taken from PopChooseTypeEvent and passed as the first argument of both
     * requests.
     */
    private int type = 0;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.TransTranslucentTheme);
        setContentView(R.layout.activity_my_earnings);
        // Binding must come before initView, which uses the bound list view and banner views.
        ButterKnife.bind(this);
        initView();
        initData();

    }


    /**
     * Sets the sticky banner's date and summary text. When both strings are empty it returns
     * early, so a call with ("", "") leaves the old text in place.
     */
    public void settimeandearninginfo(String time, String earninginfo) {
        if (time.isEmpty() && earninginfo.isEmpty()) {
            return;
        } else {
            timeviews.setText(time);
            info.setText(earninginfo);
        }
    }


    @Override
    protected void initView() {
        super.initView();
        headerView = new earnHeaderView(this);
        // The header is filled with the account data ModeUtils holds at this point; fresher totals
        // arrive later through onServiveEvent.
        headerView.fillView(ModeUtils.getAccountData(), smoothlistview);
        mAdapter = new earnAdapter(this);
        mAdapter.setClickEnable(false);
        smoothlistview.setAdapter(mAdapter);
        smoothlistview.setOnScrollListener(new SmoothListView.OnSmoothScrollListener() {
            @Override
            public void onSmoothScrolling(View view) {

            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The first two list positions come before the data rows, so the banner appears
                // only once a data row is at the top, and position p reads adapter item p - 2
                // (firstVisibleItem 5 reads item 3).
                if (firstVisibleItem > 1) {
                    headlayout.setVisibility(View.VISIBLE);
                    // Keeps the part before the first space, so a "yyyy-MM-dd HH:mm:ss" string
                    // becomes "yyyy-MM-dd" and can be compared with the banner text.
                    String str = mAdapter.getData().get(firstVisibleItem - 2).getCreateDateTimeStr().split(" ")[0];
                    if (!str.equals(timeviews.getText().toString())) {
                        // Scans every day total; each entry whose transaction time formats to that
                        // date rewrites the banner, so if dates repeat, the last match wins.
                        for (EarnIncomeBean.CountZstamountlogBean countZstamountlogBean : mtimeList) {
                            if (DateUtil.getTimeString(countZstamountlogBean.getTransTime(), "yyyy-MM-dd").equals(str)) {
                                settimeandearninginfo(str, "共" + countZstamountlogBean.getTotalOrder() + "笔收益 预估收入￥" + countZstamountlogBean.getTotalMoney() + "元");
                            }
                        }
                    }
                } else {
                    headlayout.setVisibility(View.GONE);
                }
            }
        });
        // Requests the account totals; the reply is handled by onServiveEvent.
        ModeUtils.getAccountDataForServer(this);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    protected void initData() {
        super.initData();

        smoothlistview.setRefreshEnable(true);
        smoothlistview.setLoadMoreEnable(true);
        smoothlistview.setSmoothListViewListener(this);
        // Current time divided by 1000 into seconds, formatted as yyyy-MM, then split on "-" into
        // year and month strings.
        Long timeTamp = System.currentTimeMillis() / 1000;
        String[] strs = DateUtil.getTimeString(timeTamp, "yyyy-MM").split("-");
        currentYear = strs[0];
        currentMonth = strs[1];
        headerView.setOnTabItemListen(new earnHeaderView.onTabItemClick() {
            @Override
            public void onTabItemClick(int pos) {
                // A tab switch restarts paging from page 1 with empty lists, and the new findType
                // picks which request getAmmountsData sends.
                pageNum = 1;
                mList.clear();
                mtimeList.clear();
                findType = pos;
                getAmmountsData();
            }

            @Override//监听返回键
            public void onBackClick() {
                onBackPressed();
            }
        });
        // The first load uses tab 0, type 0 and zero time bounds.
        getAmmountsData();

    }

    /**
     * Sends one request for the current page, type and time range; the reply returns through one
     * of the event handlers below.
     */
    private void getAmmountsData() {
        if (findType == 0)
            ModeUtils.getAmmountDataLog(type, this, starttime, endtime, pageNum, String.valueOf(limit));
        else
            ModeUtils.getIncomeAmmount(type, this, starttime, endtime, pageNum, String.valueOf(limit));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The header registers itself when it is built; it goes with this screen.
        EventBus.getDefault().unregister(headerView);

    }

    /**
     * Hands the account totals to the header; the null check covers an event that arrives before
     * initView creates the header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServiveEvent(eranEvent.getAmountDataEvent event) {
        cashAccountBean = event.getBean();
        if (headerView != null) {
            headerView.dealWithView(cashAccountBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServiceEvent(eranEvent.getIncomeLogEvent event) {
        // A non-empty response is appended only if its page number is newer. Either way, the
        // header and banner show the first day total of this response, so getCountZstamountlog
        // must have at least one entry whenever data is non-empty.
        if (event.getList() != null && event.getList().getData().size() != 0) {
            if (event.getPageNum() > pageNum) {
                mList.addAll(event.getList().getData());
                mtimeList.addAll(event.getList().getCountZstamountlog());
                mAdapter.setData(mList);
                pageNum = event.getPageNum();
            }
            headerView.settimeandearninginfo(
                    DateUtil.getTimeString(event.getList().getCountZstamountlog().get(0).getTransTime(), "yyyy-MM-dd"),
                    "共" + event.getList().getCountZstamountlog().get(0).getTotalOrder()
                            + "笔收益 预估收入￥" +
                            event.getList().getCountZstamountlog().get(0).getTotalMoney() + "元");
            settimeandearninginfo(
                    DateUtil.getTimeString(event.getList().getCountZstamountlog().get(0).getTransTime(), "yyyy-MM-dd"),
                    "共" + event.getList().getCountZstamountlog().get(0).getTotalOrder()
                            + "笔收益 预估收入￥" + event.getList().getCountZstamountlog().get(0).getTotalMoney() + "元");
        } else if (mList.size() == 0) {
            // Reached only when the response is empty and nothing is loaded yet; an empty later
            // page leaves the loaded rows as they are.
            smoothlistview.setFooterView("当前没有相关的数据！");
            mAdapter.setData(mList);
            headerView.settimeandearninginfo("", "");
            settimeandearninginfo("", "");
        }

    }

    /**
     * Follows the same flow as the income handler for the amount log response; only the footer
     * text differs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServiceEvent(eranEvent.getAmmountsLogEvent event) {
        if (event.getList() != null && event.getList().getData().size() != 0) {
            if (event.getPageNum() > pageNum) {
                mList.addAll(event.getList().getData());
                mtimeList.addAll(event.getList().getCountZstamountlog());
                mAdapter.setData(mList);
                pageNum = event.getPageNum();
            }
            settimeandearninginfo(
                    DateUtil.getTimeString(event.getList().getCountZstamountlog().get(0).getTransTime(), "yyyy-MM-dd"),
                    "共" + event.getList().getCountZstamountlog().get(0).getTotalOrder()
                            + "笔收益 预估收入￥" + event.getList().getCountZstamountlog().get(0).getTotalMoney() + "元");
            headerView.settimeandearninginfo(
                    DateUtil.getTimeString(event.getList().getCountZstamountlog().get(0).getTransTime(), "yyyy-MM-dd"),
                    "共" + event.getList().getCountZstamountlog().get(0).getTotalOrder()
                            + "笔收益 预估收入￥" + event.getList().getCountZstamountlog().get(0).getTotalMoney() + "元");
        } else if (mList.size() == 0) {
            smoothlistview.setFooterView("当前没有相关数据");
            mAdapter.setData(mList);
            headerView.settimeandearninginfo("", "");
            settimeandearninginfo("", "");
        }

    }

    @Override
    public void onRefresh() {
        // Resets paging and empties both lists; the refresh indicator stops after a fixed two
        // seconds, not when a reply arrives.
        mList.clear();
        mtimeList.clear();
        pageNum = 1;
        mAdapter.setData(mList);
        getAmmountsData();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                smoothlistview.stopRefresh();
                smoothlistview.setRefreshTime("刚刚");
            }
        }, 2000);
    }

    @Override
    public void onLoadMore() {
        // Requests the page numbered by pageNum; the load-more footer closes after two seconds
        // whatever the reply timing.
        getAmmountsData();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                smoothlistview.stopLoadMore();
            }
        }, 2000);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.PopChooseTimeEvent event) {
        Log.d("", "onUserEvent: ");
        event.getStarttime();
        try {
            // The end time is parsed first. If it fails, neither bound changes; if only the start
            // fails, the end is already updated. The reload runs in every case.
            endtime = DateUtil.getTimestamp3(event.getEndtime());
            starttime = DateUtil.getTimestamp3(event.getStarttime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        mList.clear();
        mtimeList.clear();
        pageNum = 1;
        getAmmountsData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.PopChooseTypeEvent event) {
        Log.d("", "onUserEvent: ");
        // A type change restarts paging from page 1 with empty lists before the new request.
        type = event.getType();
        mList.clear();
        mtimeList.clear();
        pageNum = 1;
        headerView.settimeandearninginfo("", "");
        getAmmountsData();
    }
}
