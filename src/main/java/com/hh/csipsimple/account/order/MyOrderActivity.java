/*
 * Order list screen where a SmartRefreshLayout drives paged loading of OrderBean items into a
 * WrapRecyclerView through orderAdapter. Pull-to-refresh resets pageNum to 1 and clears mList,
 * while load-more reuses the current pageNum. Each non-empty response appends to mList and
 * advances pageNum. ButterKnife binds the views in onCreate before initView and initData use them,
 * and initData starts the first load through autoRefresh. Clicks open a coupon page through
 * AlibcTrade or start PutOrderActivity.
 */
package com.hh.csipsimple.account.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.hh.csipsimple.ui.base.BaseActivity;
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

public class MyOrderActivity extends BaseActivity {

    /**
     * ButterKnife binds into these fields, so they cannot be private.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * This field hides the inherited tvTitle, so the title text set in initView goes to the view
     * bound here.
     */
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.ivRightBtn)
    TextView ivRightBtn;
    @BindView(R.id.taobao_order)
    TextView taobaoOrder;
    @BindView(R.id.jd_order)
    TextView jdOrder;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.recyclerlist)
    WrapRecyclerView recyclerlist;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.fab)
    ImageButton fab;
    View headView;
    @BindView(R.id.acitivity_my_order_nodata)
    TextView nodata;

    /**
     * Display options and extra params handed to AlibcTrade.show: open natively, with fixed
     * isv_code and alibaba entries.
     */
    private AlibcShowParams alibcShowParams;
    private Map<String, String> exParams;

    /**
     * pageNum is the next page to request, starting at 1; limit is the page size sent with each
     * request.
     */
    int pageNum = 1;
    int limit = 20;
    orderAdapter mAdapter;
    /**
     * Holds every loaded page in order and is the list given to the adapter.
     */
    List<OrderBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        // Binding must come before initView, which dereferences the bound views.
        ButterKnife.bind(this);
        alibcShowParams = new AlibcShowParams(OpenType.Native, false);
        exParams = new HashMap<>();
        exParams.put("isv_code", "appisvcode");
        exParams.put("alibaba", "zst");

        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("我的订单");
        ivRightBtn.setVisibility(View.GONE);
        recyclerlist.setLayoutManager(new LinearLayoutManager(this));
        // The layout is chosen per item: state 0 uses item_oeder_false and any other state uses
        // item_oeder_true, so state 2 gives item_oeder_true.
        mAdapter = new orderAdapter(this, mList, new MultiTypeSupport<OrderBean>() {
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
                // Paging is reset before loading, so the response for page 1 starts the list
                // again.
                pageNum = 1;
                mList.clear();
                getOrderData();
                // finishRefresh is called as soon as getOrderData returns, not from the response
                // callback.
                refreshlayout.finishRefresh();
            }
        });
        refreshLayout.setEnableAutoLoadmore(true);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Asks for the current pageNum, which the last non-empty response already
                // advanced.
                getOrderData();
                refreshlayout.finishLoadmore();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        fab.setOnClickListener(this);
        taobaoOrder.setOnClickListener(this);
        jdOrder.setOnClickListener(this);
        // autoRefresh triggers the refresh listener set in initView, which loads page 1.
        refreshLayout.autoRefresh();

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ivRightBtn:
                ToolUtils.toOpenForWebView(this, "http://app.example/zst-wap/explain/guadan.html", 0);
                break;
            case R.id.taobao_order:
                // Opens the coupon page with the native display params; both callback bodies are
                // empty, so the outcome is ignored.
                AlibcPage alibcPage = new AlibcPage("https://taoquan.taobao.com/framework/got_bonus.htm?&tabIndex=1&display=true&tabDomId=shopCouponTab");
                AlibcTrade.show(this, alibcPage, alibcShowParams, null, exParams, new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {

                    }

                    @Override
                    public void onFailure(int i, String s) {

                    }
                });
                break;
            case R.id.fab:
                startActivity(new Intent(MyOrderActivity.this, PutOrderActivity.class));
                break;
            default:
                break;
        }
    }


    private void getOrderData() {
        // The platform argument is fixed to "1" here, while the fragment sends its platform field.
        UrlHandle.getShopingOrder("1", pageNum, limit, new StringMsgParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                List<OrderBean> list = DataFactory.jsonToArrayList(result, OrderBean.class);
                // An empty page means there is no more data: if page 1 is empty the no-data view
                // shows, and if a later page is empty the view is hidden because earlier pages are
                // on screen.
                if (list.size() == 0) {
                    ToastHelper.showToast("没有更多的数据了!");
                    if (pageNum == 1) {
                        nodata.setVisibility(View.VISIBLE);
                    } else {
                        nodata.setVisibility(View.GONE);
                    }
                } else {
                    nodata.setVisibility(View.GONE);
                    // pageNum advances only on a non-empty page; after page 3 returns items the
                    // next load asks for page 4, while an empty reply leaves it unchanged.
                    pageNum++;
                    mList.addAll(list);
                    // The whole accumulated list is handed back to the adapter after each append.
                    mAdapter.setData(mList);
                }
            }

            @Override
            public void onFailed(String result) {

            }
        });
    }
}
