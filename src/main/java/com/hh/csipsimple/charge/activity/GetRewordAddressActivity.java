/*
 * Lists the stores where a won prize can be collected. initData reads the GetLoftBean passed in
 * the "item" extra and requests stores for its receive-store shop id, lottery activity id and
 * prize id, together with CsipApp's stored location. The results are appended to the adapter, and
 * the title shows how many came back. Refresh and load-more listeners are registered, but
 * initListener then disables both gestures, so the list is loaded once from onCreate.
 */
package com.hh.csipsimple.charge.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.csipsimple.CsipApp;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.GetLoftBean;
import com.hh.csipsimple.bean.GetRewordAddressBean;
import com.hh.csipsimple.charge.activity.adapter.GetrewordAddressadapter;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.StatusBarUtil;
import com.hh.csipsimple.utils.http.StringMsgorIdParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.json.JSONException;

public class GetRewordAddressActivity extends BaseActivity {
    @BindView(R.id.recyclerlist)
    RecyclerView recyclerlist;
    @BindView(R.id.ivRight_view)
    LinearLayout ivrightview;
    @BindView(R.id.tvTitle)
    TextView titletext;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private GetrewordAddressadapter adapter;
    private ArrayList<GetRewordAddressBean.MoreReceiveStoresBean> itembean;
    /**
     * Advanced after a non-empty reply.
     */
    int page=1;
    int limit=10;

    /**
     * Clears the list and restarts from page 1; with refresh disabled, only a direct call reaches
     * it.
     */
    public void refresh(){
        adapter.setNewData(null);
        page=1;
        initData();
    }
    private void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                initData();
            }
        });

        // Both gestures are switched off after their listeners are set, so neither listener fires
        // from user input.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_reword_address);
        ButterKnife.bind(this);
        // Context.getColor(int) needs API 23 (M); older devices get a black status bar instead.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setStatusBarTranslucent(this,getColor(R.color.white),true );
        }else{
            StatusBarUtil.setStatusBarTranslucent(this,Color.BLACK,true );
        }
        // initView must come first, because initData's callback writes to the title and the
        // adapter created there.
        initView();
        initData();
        initListener();
    }

    @Override
    protected void initData() {
        // Precondition: the activity must be started with an "item" extra holding a GetLoftBean
        // whose data, receive store and prize are set. Otherwise the chain of getters below throws
        // before any request is sent.
        GetLoftBean item=(GetLoftBean)getIntent().getSerializableExtra("item");
        UrlHandle.getMoreReceivestores(this,
                item.getData().getReceiveStore().getShopId(),
                item.getData().getPrize().getLotteryactiveId(),
                item.getData().getPrize().getId()
                , CsipApp.longitude, CsipApp.latitude, new StringMsgorIdParser() {
                    @Override
                    public void onSuccess(String result) throws JSONException {
                        Log.d("ss","onSuccess: "+result);
                        // This local shadows the intent bean above; from here on, item is the
                        // server's store list.
                        GetRewordAddressBean item=(GetRewordAddressBean)DataFactory.getInstanceByJson(GetRewordAddressBean.class,result);
                        // The title shows the reply's store count; three stores give "领奖地址(3)".
                        titletext.setText("领奖地址("+item.getMoreReceiveStores().size()+")");
                        adapter.addData(item.getMoreReceiveStores());
                        if(item.getMoreReceiveStores().size()>0){
                            page++;
                        }
                        refreshLayout.finishLoadmore();
                        refreshLayout.finishRefresh();
                        // The empty view shows only when no stores have been loaded at all.
                        if(adapter.getData().size()==0){
                            adapter.setEmptyView(R.layout.no_data_layout,(ViewGroup)recyclerlist.getParent());
                        }
                    }

                    @Override
                    public void onFailed(int errorId, String errorMsg) {
                        refreshLayout.finishLoadmore();
                        refreshLayout.finishRefresh();
                        // On failure with nothing loaded, the same empty view is shown, so a
                        // failed first load looks the same as an empty result.
                        if(adapter.getData().size()==0){
                            adapter.setEmptyView(R.layout.no_data_layout,(ViewGroup)recyclerlist.getParent());
                        }

                    }
                });
    }
    @OnClick(R.id.ivLeft)
    public void back() {
        finish();
    }
    @Override
    protected void initView() {
        ivrightview.setVisibility(View.GONE);
        titletext.setText("领奖地址");
        // Backing list handed to the adapter, which addData extends.
        itembean=new ArrayList<>();
        adapter=new GetrewordAddressadapter(R.layout.item_getreword_address,itembean);
        adapter.setActivity(this);
        recyclerlist.setLayoutManager(new LinearLayoutManager(this));
        recyclerlist.setAdapter(adapter);
    }
}
