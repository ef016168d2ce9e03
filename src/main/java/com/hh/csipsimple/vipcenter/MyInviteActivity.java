/*
 * Shows a paged list of the merchants the user invited, fetched from the server by location and
 * page and appended to a RecyclerView adapter. onCreate binds the views, then initView builds the
 * adapter, initData loads the first page and initListener hooks up pull-to-refresh and load-more.
 * initView must run before initData because the response callback writes into the adapter.
 * refresh, load-more and the response callback all share pageNum and adapter.
 */
package com.hh.csipsimple.vipcenter;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.csipsimple.CsipApp;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.ShopCenterListBean;
import com.hh.csipsimple.shopcenter.adapter.Shopcenteradapter;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.StatusBarUtil;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.json.JSONException;

public class MyInviteActivity extends BaseActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshlayhout;
    @BindView(R.id.activity_shop_center_list)
    RecyclerView shoplist;
    @BindView(R.id.actyivity_my_invite_num)
    TextView shopnum;
    @BindView(R.id.tvTitle)
    TextView titletext;
    @BindView(R.id.ivRight_text)
    TextView righttext;


    private Shopcenteradapter adapter;
    private ArrayList<ShopCenterListBean.NearbyStoresBean> shopCenterBeans;

    /**
     * Next page to request; it advances only after a non-empty page arrives.
     */
    int pageNum = 1;
    int limit = 20;

    @OnClick(R.id.ivLeft)
    public void left(){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_invite);
        ButterKnife.bind(this);
        // Context.getColor exists only from API 23, so older devices fall back to a black status
        // bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setStatusBarTranslucent(this, getColor(R.color.white), true);
        } else {
            StatusBarUtil.setStatusBarTranslucent(this, Color.BLACK, true);
        }
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        refreshlayhout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        refreshlayhout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more reuses initData, which requests whatever page pageNum currently holds.
                initData();
            }
        });
    }

    public void refresh() {
        // Clearing the adapter and resetting pageNum before fetching stops refreshed results from
        // being appended after the old ones.
        adapter.setNewData(null);
        pageNum = 1;
        initData();
    }

    @Override
    protected void initData() {
        UrlHandle.inviteShopList(pageNum, limit, CsipApp.longitude,CsipApp.latitude,new StringMsgParser() {
            @Override
            public void onSuccess(String msg) throws JSONException {
                Log.d("sss", "onSuccess: ");
                ShopCenterListBean shopCenterListBean = (ShopCenterListBean) DataFactory.getInstanceByJson(ShopCenterListBean.class, msg);
                // The count label is left unchanged when the server reports zero stores.
                if (shopCenterListBean.getStoreCount() > 0) {
                    shopnum.setText("共"+ shopCenterListBean.getStoreCount() +"位");
                }
                adapter.addData(shopCenterListBean.getNearbyStores());
                // For example, a full first page of 20 moves pageNum from 1 to 2. An empty reply
                // then leaves it at 2, so the next load-more asks for page 2 again.
                if (shopCenterListBean.getNearbyStores().size() > 0) {
                    pageNum++;
                }
                // Both spinners are stopped whichever gesture started the request, and the failure
                // path does the same.
                refreshlayhout.finishLoadmore();
                refreshlayhout.finishRefresh();
                // The empty placeholder is attached only when nothing has been loaded at all, not
                // when a later page comes back empty.
                if (adapter.getData().size() == 0) {
                    adapter.setEmptyView(R.layout.no_data_layout, (ViewGroup) shoplist.getParent());
                }
            }

            @Override
            public void onFailed(String msg) {
                refreshlayhout.finishLoadmore();
                refreshlayhout.finishRefresh();
            }
        });
    }

    @Override
    protected void initView() {
        shoplist.setLayoutManager(new LinearLayoutManager(this));
        adapter = new Shopcenteradapter(R.layout.item_shop_center,shopCenterBeans);
        adapter.setActivity(this);
        shoplist.setAdapter(adapter);

        titletext.setText("我邀请的联盟商家");
        righttext.setVisibility(View.GONE);
    }
}
