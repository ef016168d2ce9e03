/*
 * Shows the user's favorites as a paged list with pull-to-refresh and load-more, plus a header
 * action that opens SertchFavoriteActivity. initView builds the adapter over newOrderBeans before
 * initData requests the current page. Each success appends rows and advances page only when rows
 * came back. refresh empties the list and restarts at page 1 through the same initData call that
 * load-more uses.
 */
package com.hh.csipsimple.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.MyFavoriteBean;
import com.hh.csipsimple.main.Adapter.MyFavoriteadapter;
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

public class MyFavoriteActivity  extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight_text)
    TextView righttext;
    @BindView(R.id.recyclerlist)
    RecyclerView recyclerlist;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ivRight_view)
    LinearLayout rightview;
    /**
     * page is the next page to fetch, starting at 1; limit is the page size sent with each
     * request.
     */
    int page=1;
    int limit=10;
    private ArrayList<MyFavoriteBean.DataBean> newOrderBeans=new ArrayList<>();
    MyFavoriteadapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_favorite);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setStatusBarTranslucent(this, getColor(R.color.white), true);
        } else {
            StatusBarUtil.setStatusBarTranslucent(this, Color.BLACK, true);
        }
        initView();
        initData();
        initListener();
    }

    @OnClick(R.id.ivLeft)
    public void ivleft(){
        finish();
    }

    /**
     * Both gestures end in initData; they differ only in that refresh first clears the rows and
     * resets page.
     */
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
    }
    public void refresh(){
        adapter.setNewData(null);
        page = 1;
        initData();
    }

    @Override
    protected void initView() {
        recyclerlist.setLayoutManager(new LinearLayoutManager(this));
        tvTitle.setText("我的收藏");
        righttext.setText("搜索");
        // The whole right-hand header area, not just its text, opens the favorites search screen.
        rightview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyFavoriteActivity.this,SertchFavoriteActivity.class));
            }
        });
        adapter = new MyFavoriteadapter(R.layout.item_my_favorite, newOrderBeans);
        adapter.setActivity(this);
        recyclerlist.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The request carries this activity plus the current page and limit.
        UrlHandle.getMyFavorite(this, page, limit, new StringMsgorIdParser() {
            @Override
            public void onSuccess(String content) throws JSONException {
                MyFavoriteBean item = (MyFavoriteBean) DataFactory.getInstanceByJson(MyFavoriteBean.class, content);
                adapter.addData(item.getData());
                // An empty page leaves page as it is, so the next load-more retries it. Example:
                // after two full pages page is 3, and an empty reply keeps it at 3.
                if (item.getData().size() > 0) {
                    page++;
                }
                refreshLayout.finishLoadmore();
                refreshLayout.finishRefresh();
                // The no-data placeholder appears only when the list has no rows at all after a
                // successful reply.
                if (adapter.getData().size() == 0) {
                    adapter.setEmptyView(R.layout.no_data_layout, (ViewGroup) recyclerlist.getParent());
                }
            }

            // A failure ends the refresh and load-more indicators but adds no rows and sets no
            // empty view.
            @Override
            public void onFailed(int errorNo, String content) {
                refreshLayout.finishLoadmore();
                refreshLayout.finishRefresh();
            }
        });
    }
}
