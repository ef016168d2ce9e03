/*
 * Fragment form of the order list that can switch between platforms. The platform field is sent
 * with each order request, and setPlatform resets paging, clears the list and reloads. The root
 * view is inflated and set up once, then reused on later onCreateView calls after being detached
 * from its old parent. Refresh, load-more and setPlatform all go through getOrderData, which
 * numbers each request and drops any response that is not the newest. setPlatform touches nodata,
 * so the view must already be created and bound when it is called.
 */
package com.hh.csipsimple.account.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.hh.csipsimple.R;
import com.hh.csipsimple.account.order.adapter.orderAdapter;
import com.hh.csipsimple.bean.OrderBean;
import com.hh.csipsimple.ui.base.WrapRecyclerView;
import com.hh.csipsimple.ui.base.adapter.MultiTypeSupport;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.ToolUtils;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Has no base activity, so it implements the click listener itself, and initData registers it on
 * three views.
 */
public class MyOrderFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.taobao_order)
    TextView taobaoOrder;
    @BindView(R.id.jd_order)
    TextView jdOrder;
    @BindView(R.id.recyclerlist)
    WrapRecyclerView recyclerlist;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fab)
    ImageButton fab;
    View headView;
    @BindView(R.id.acitivity_my_order_nodata)
    TextView nodata;

    private AlibcShowParams alibcShowParams;
    private Map<String, String> exParams;

    private Context mContext;
    private View rootView;

    int pageNum = 1;
    int limit = 20;
    orderAdapter mAdapter;
    List<OrderBean> mList = new ArrayList<>();
    /**
     * Starts at 1, the same platform value the activity sends.
     */
    private int platform = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public int getPlatform() {
        return platform;
    }

    /**
     * Resets paging and clears the list before requesting, so the first response for the new
     * platform fills page 1; mAdapter is null-checked here but nodata is not.
     */
    public void setPlatform(int platform) {
        this.platform = platform;
        nodata.setVisibility(View.GONE);
        pageNum = 1;
        mList.clear();
        if (mAdapter != null) {
            // Clears the shown rows at once, before the new platform's data arrives.
            mAdapter.notifyDataSetChanged();
            mAdapter.setPlatform(platform);
        }
        getOrderData();
    }

    /**
     * Factory with no arguments; the platform is chosen later through setPlatform.
     */
    public static MyOrderFragment getInstance() {
        MyOrderFragment mf = new MyOrderFragment();
        return mf;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates and runs setup, so listeners and the first autoRefresh
        // happen once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_order, container, false);
            // The host activity is the context used for the layout manager, adapter, web view and
            // new intents.
            mContext = getActivity();
            ButterKnife.bind(this, rootView);
            alibcShowParams = new AlibcShowParams(OpenType.Native, false);
            exParams = new HashMap<>();
            exParams.put("isv_code", "appisvcode");
            exParams.put("alibaba", "zst");

            initView();
            initData();
        } else {
            // reuse the cached view: detach it from its old parent first
            ViewGroup p = (ViewGroup) rootView.getParent();
            if (p != null) {
                p.removeView(rootView);
            }

        }
        // Binding runs on both paths, so the bound fields point at the children of rootView.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    protected void initView() {
        recyclerlist.setLayoutManager(new LinearLayoutManager(mContext));
        // Same rule as the activity: state 0 picks item_oeder_false, and any other state picks
        // item_oeder_true.
        mAdapter = new orderAdapter(mContext, mList, new MultiTypeSupport<OrderBean>() {
            @Override
            public int getLayoutId(OrderBean item, int postion) {

                if (item.getState() == 0) {
                    return R.layout.item_oeder_false;
                } else {
                    return R.layout.item_oeder_true;
                }
            }
        });
        recyclerlist.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                mList.clear();
                // Unlike the activity, refresh also hides the no-data view before reloading.
                nodata.setVisibility(View.GONE);
                getOrderData();
                refreshlayout.finishRefresh();
            }
        });
        refreshLayout.setEnableAutoLoadmore(true);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Asks for the current pageNum on the current platform.
                getOrderData();
                refreshlayout.finishLoadmore();
            }
        });
    }

    protected void initData() {
        fab.setOnClickListener(this);
        taobaoOrder.setOnClickListener(this);
        jdOrder.setOnClickListener(this);
        // Starts the first load through the refresh listener.
        refreshLayout.autoRefresh();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivRightBtn:
                ToolUtils.toOpenForWebView(mContext, "http://app.example/zst-wap/explain/guadan.html", 0);
                break;
            case R.id.taobao_order:
                AlibcPage alibcPage = new AlibcPage("https://taoquan.taobao.com/framework/got_bonus.htm?&tabIndex=1&display=true&tabDomId=shopCouponTab");
                // The host activity is the context for the trade page, and the callback results
                // are ignored.
                AlibcTrade.show(getActivity(), alibcPage, alibcShowParams, null, exParams, new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {

                    }

                    @Override
                    public void onFailure(int i, String s) {

                    }
                });
                break;
            case R.id.fab:
                startActivity(new Intent(mContext, PutOrderActivity.class));
                break;
            default:
                break;
        }
    }


    /**
     * Counts getOrderData calls, and each callback compares its own number against it.
     */
    private int requestSeq = 0;

    private void getOrderData() {
        // The platform is turned into a string for the request, for example 2 becomes "2".
        // Only the newest request's response is used, so an older one cannot append to the new
        // list after a platform switch.
        final int seq = ++requestSeq;
        UrlHandle.getShopingOrder("" + platform, pageNum, limit, new StringMsgParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // For example, after a platform switch the old request holds seq 1 while
                // requestSeq is 2, so its result is dropped.
                if (seq != requestSeq) {
                    return;
                }
                List<OrderBean> list = DataFactory.jsonToArrayList(result, OrderBean.class);
                // If page 1 is empty the no-data view shows, and if a later page is empty the view
                // is hidden.
                if (list.size() == 0) {
                    ToastHelper.showToast("没有更多的数据了!");
                    if (pageNum == 1) {
                        nodata.setVisibility(View.VISIBLE);
                    } else {
                        nodata.setVisibility(View.GONE);
                    }
                } else {
                    // Unlike the activity, a non-empty page does not touch nodata here; refresh
                    // and setPlatform hide it before they load.
                    pageNum++;
                    mList.addAll(list);
                    mAdapter.setData(mList);
                }
            }

            @Override
            public void onFailed(String result) {

            }
        });
    }
}
