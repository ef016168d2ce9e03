/*
 * Shows the user's lottery draw records in a paged list with pull-to-refresh and load-more.
 * initData asks for page `page` of `limit` records around CsipApp's stored location and appends
 * them to the adapter. refresh empties the adapter and starts over from page 1. A ShowQRcodeEvent
 * delivered on the main thread opens a QR code dialog.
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
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.DrawRecordBean;
import com.hh.csipsimple.charge.activity.adapter.DrawRecordadapter;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.StatusBarUtil;
import com.hh.csipsimple.utils.http.StringMsgorIdParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.hh.csipsimple.view.DialogFactory;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class DrawRecordActivity extends BaseActivity {
    @BindView(R.id.recyclerlist)
    RecyclerView recyclerlist;
    @BindView(R.id.ivRight_view)
    LinearLayout ivrightview;
    @BindView(R.id.tvTitle)
    TextView titletext;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private DrawRecordadapter adapter;
    private ArrayList<DrawRecordBean.DataBean> datalist;
    /**
     * Next page to request, starting at 1; it advances only after a non-empty reply.
     */
    int page=1;
    int limit=10;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_record);
        ButterKnife.bind(this);
        // initView must run before initData, because the request callback appends to the adapter
        // that initView creates.
        initView();
        initData();
        initListener();
    }
    public void refresh(){
        // The list is cleared and the page reset before the request, so fresh results are not
        // appended after stale ones.
        adapter.setNewData(null);
        page=1;
        initData();
    }
    private void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more reuses initData with the current page, so it fetches whatever page
                // follows the last non-empty one.
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        UrlHandle.getUserShoplotterylist(this, CsipApp.longitude, CsipApp.latitude,page,limit, new StringMsgorIdParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Log.d("ss","onSuccess: "+result);
                DrawRecordBean item=(DrawRecordBean)DataFactory.getInstanceByJson(DrawRecordBean.class,result);
                adapter.addData(item.getData());
                // With limit 10, a full first page moves page to 2. An empty reply leaves page at
                // 2, so the next load-more asks for page 2 again.
                if(item.getData().size()>0){
                    page++;
                }
                // Both are finished because either gesture may have started this request.
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
                // The empty view appears only when nothing at all has been loaded, not when a
                // later page comes back empty.
                if(adapter.getData().size()==0){
                    adapter.setEmptyView(R.layout.no_data_layout,(ViewGroup)recyclerlist.getParent());
                }
            }

            @Override
            public void onFailed(int errorId, String errorMsg) {
                // On failure page is unchanged, so the next gesture retries the same page.
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected void initView() {
        ivrightview.setVisibility(View.GONE);
        titletext.setText("抽奖记录");
        // Context.getColor(int) exists only from API 23 (M), so older devices fall back to a black
        // status bar.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setStatusBarTranslucent(this,getColor(R.color.white),true );
        }else{
            StatusBarUtil.setStatusBarTranslucent(this,Color.BLACK,true );
        }
        // The adapter is built on this list; addData and setNewData act on the adapter's data.
        datalist=new ArrayList<>();
        adapter=new DrawRecordadapter(R.layout.item_draw_record,datalist);
        adapter.setmActivity(this);
        recyclerlist.setLayoutManager(new LinearLayoutManager(this));
        recyclerlist.setAdapter(adapter);
    }

    @OnClick(R.id.ivLeft)
    public void back() {
        finish();
    }

    /**
     * MAIN thread mode means the dialog is always built on the UI thread, whatever thread posted
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.ShowQRcodeEvent event) {
        DialogFactory.getQRCodedDia(this, event.getCode(), event.getBitmap(), "测试测绘师");
    }
}
