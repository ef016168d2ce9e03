/*
 * Searches the user's favorites by the typed product name and lists the results page by page.
 * Tapping the search button checks that text was entered, resets paging and the list, then asks
 * the server for the first page with the current text. Each reply appends its items, advances the
 * page when it brought items, stops any refresh or load-more animation, and shows an empty-state
 * view when nothing is listed. Nothing is fetched until the first search, and the back button
 * closes the screen.
 */
package com.hh.csipsimple.main;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.MyFavoriteBean;
import com.hh.csipsimple.main.Adapter.MyFavoriteadapter;
import com.hh.csipsimple.main.util.ToastUtil;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.http.StringMsgorIdParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.hh.csipsimple.view.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import org.json.JSONException;

public class SertchFavoriteActivity extends BaseActivity {
    @BindView(R.id.img_mendian_txt)
    ClearEditText mendiantxt;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerlist)
    RecyclerView recyclerlist;
    MyFavoriteadapter adapter;
    /**
     * Backing list handed to the adapter at construction; a search clears it before fetching
     * again.
     */
    private ArrayList<MyFavoriteBean.DataBean> newOrderBeans = new ArrayList<>();
    /**
     * Next page to request, starting at 1; limit is the page size sent with every request.
     */
    int page = 1;
    int limit = 10;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sertch_favorite);

        ButterKnife.bind(this);

        // Only view setup runs at creation; loading waits until the first search.
        initView();
    }

    @Override
    protected void initView() {
        mendiantxt.setHint("请输入商品名称");
        recyclerlist.setLayoutManager(new LinearLayoutManager(this));
        adapter=new MyFavoriteadapter(R.layout.item_my_favorite,newOrderBeans);
        adapter.setActivity(this);
        recyclerlist.setAdapter(adapter);
    }

    @OnClick(R.id.search_canel)
    public void sertch(){
        // Empty text stops here with a toast and leaves the current results as they are.
        if(mendiantxt.getText().toString().length()==0){
            ToastUtil.show(this,"没有输入内容");
            return;
        }
         // A new search restarts from page 1 with an emptied list, so its results do not mix with
         // the previous ones.
         page = 1;
        newOrderBeans.clear();
        adapter.setNewData(null);

        initData();
    }
    @Override
    protected void initData() {
        // The search text is read when the request is made, so it matches what is in the box at
        // that moment.
        UrlHandle.getMyFavorite(this, page, limit, new StringMsgorIdParser() {
            @Override
            public void onSuccess(String obj) throws JSONException {
                MyFavoriteBean myFavoriteBean= (MyFavoriteBean) DataFactory.getInstanceByJson(MyFavoriteBean.class, obj);
                adapter.addData(myFavoriteBean.getData());
                // The page only advances when the reply held items. For example, after page 2
                // returns 10 items page becomes 3, while an empty page 3 leaves page at 3.
                if(myFavoriteBean.getData().size()>0){
                    page++;
                }
                refreshLayout.finishLoadmore();
                refreshLayout.finishRefresh();
                // This checks the whole adapter list, not only this reply, so the empty view
                // appears only when there are no results at all.
                if(adapter.getData().size()==0){
                    adapter.setEmptyView(R.layout.no_data_layout,(ViewGroup) recyclerlist.getParent());
                }

            }

            @Override
            public void onFailed(int showStatus, String msg) {
                // On failure the list and page stay as they were; only the refresh and load-more
                // indicators are stopped.
                refreshLayout.finishLoadmore();
                refreshLayout.finishRefresh();
            }
        }, mendiantxt.getText().toString());
    }

    @OnClick(R.id.sertch_back_btn)
    public void backbtn(){
        finish();
    }
}
