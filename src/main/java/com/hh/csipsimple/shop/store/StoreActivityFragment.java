/*
 * Shows one shop's activity posts in a pull-to-refresh list, fetching pages from
 * UrlHandle.queryHistoryData2 with a timestamp cursor rather than a page number. The first
 * onCreateView inflates and binds the layout, builds the StoreActivityAdapter over mList and
 * requests the first page; later calls reuse the cached root view. Refresh resets the cursor to
 * the current time and clears the list, while load-more fetches from the cursor left by the
 * previous response. setCurrentShopId must be called before the view is first created, because
 * that first request already sends the shop id.
 */
package com.hh.csipsimple.shop.store;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.StoreActivityBean;
import com.hh.csipsimple.shop.adapter.StoreActivityAdapter;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.LogUtils;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.hh.csipsimple.view.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class StoreActivityFragment extends Fragment {

    private Context mContext;
    private View rootView;
    /**
     * Cursor in Unix seconds: set to the current time on creation and refresh, then moved to the
     * last loaded item's createTime after each non-empty page.
     */
    private String timerStamp;
    @BindView(R.id.fragment_main_list_refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.fragment_store_activity_list)
    RecyclerView storeactvity;
    private StoreActivityAdapter adapter;
    int pageNum=1;
    int limit=20;
    List<StoreActivityBean> mList=new ArrayList<>();
    /**
     * Equal to 1 when the next successful response should clear mList first; raised after each
     * non-empty page.
     */
    int currentPage=1;
    private String currentShopId;

    public String getCurrentShopId() {
        return currentShopId;
    }

    public void setCurrentShopId(String currentShopId) {
        this.currentShopId = currentShopId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static StoreActivityFragment getInstance() {
        StoreActivityFragment fragment = new StoreActivityFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is kept across view re-creation; when reused it is first detached from its
        // old parent, since Android refuses to add a view that already has one.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_store_activity, container, false);
            mContext = getActivity();
            ButterKnife.bind(this, rootView);
            initView();
            initData();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        // Binding runs on both paths, so a reused root view is bound again to this fragment.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    protected void initView() {
        adapter = new StoreActivityAdapter(R.layout.item_store_activity,mList);
        storeactvity.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.bindToRecyclerView(storeactvity);
        timerStamp = String.valueOf(System.currentTimeMillis()/1000);
    }

    private void getmsg(){
        // Sends the cursor, the page size 20 as text, a fixed "0" and the shop id.
        UrlHandle.queryHistoryData2(getActivity(), timerStamp, limit+"", "0", currentShopId, new StringMsgParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Log.d("sss",  "onSuccess: " + result);
                // Both indicators are stopped, as the same callback serves refresh and load-more.
                refreshlayout.finishLoadmore();
                refreshlayout.finishRefresh();
                StoreActivityBean storeActivityBean = (StoreActivityBean) DataFactory.getInstanceByJson(StoreActivityBean.class, result);
                LogUtils.d("特惠商品=" + result);
                LoadingDialog.closeDialog();
                // An empty page shows the no-data layout inside the list's parent and leaves the
                // cursor and currentPage as they were.
                if(storeActivityBean.getData().size()==0){
                    adapter.setEmptyView(R.layout.no_data_layout,(ViewGroup) storeactvity.getParent());

                }else {
                    // paging continues from the creation time of the last loaded item
                    timerStamp=storeActivityBean.getData().get(storeActivityBean.getData().size()-1).getCreateTime()+"";
                    if(currentPage==1){
                        mList.clear();
                    }
                    currentPage++;
                }
                // The page is appended to the adapter in both branches, an empty page adding
                // nothing.
                adapter.addData(storeActivityBean.getData());
            }
            @Override
            public void onFailed(String errMsg) {
                adapter.setEmptyView(R.layout.no_data_layout,(ViewGroup) storeactvity.getParent());
                refreshlayout.finishLoadmore();
                refreshlayout.finishRefresh();
            }
        });
    }
    protected void initData() {
        getmsg();

        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts from page 1 with a cursor of now, emptying both mList and the
                // adapter before fetching.
                currentPage=1;
                mList.clear();
                adapter.setNewData(null);
                timerStamp = String.valueOf(System.currentTimeMillis()/1000);
                getmsg();

            }
        });
        refreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // Load-more reuses the cursor from the last non-empty response, so repeated pulls
                // after an empty page send the same request.
                getmsg();

            }
        });


    }

}
