/*
 * Shows one shop's goods in a two-column staggered grid with four sort tabs. getgood requests a
 * page with the shop id, page number, page size, sort code and direction; a non-empty result is
 * parsed and posted on the default EventBus, and onUserEvent, run on the main thread, adds it to
 * the adapter. requestSeq is raised on every refresh and sort change, so a response to an earlier
 * request is dropped. The fragment registers when its view is first built and unregisters in
 * onDestroy; as the default bus is shared, any refreshGoodsListEvent posted meanwhile reaches
 * onUserEvent.
 */
package com.hh.csipsimple.shop.store;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.R;
import com.hh.csipsimple.main.Adapter.HeaderGoodViewAdapter;
import com.hh.csipsimple.tbk.bean.TbkShopItemBean;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.LogUtils;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.hh.csipsimple.view.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class StoreGoodFragment extends Fragment implements View.OnClickListener {
    private Context mContext;
    private View rootView;
    @BindView(R.id.fragment_main_list_refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.fragment_store_good_list)
    RecyclerView goodlist;
    /**
     * Sort arrows for the sales, new, price and discount tabs, indexed 0 to 3 in that order;
     * setimg reaches them by tab index.
     */
    @BindViews({R.id.sailler_num_doa, R.id.sailler_new_doa,R.id.good_price_doa,R.id.good_discount_doa})
    ImageView[] ims;
    private HeaderGoodViewAdapter adapter;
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

    public static StoreGoodFragment getInstance() {
        StoreGoodFragment fragment = new StoreGoodFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_store_good, container, false);
            mContext = getActivity();
            ButterKnife.bind(this, rootView);
            // Registration happens only when the root view is first built, because registering the
            // same subscriber twice on EventBus throws.
            EventBus.getDefault().register(this);
            initView();
            initData();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    protected void initView() {
        goodlist.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new HeaderGoodViewAdapter(R.layout.item_goods_info, new ArrayList<TbkShopItemBean>());
        adapter.bindToRecyclerView(goodlist);

    }

    protected void initData() {
        getgood();
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh discards any pending response by raising requestSeq, then restarts from
                // page 1 with an empty adapter.
                currentPage = 1;
                requestSeq++;
                goodsList.clear();
                adapter.setNewData(null);
                getgood();
            }
        });
        refreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {

                // Load-more asks for currentPage, which was already advanced by the last non-empty
                // response.
                getgood();
            }
        });

    }

    /**
     * Page number sent with the next request; it goes up by one only after a non-empty response.
     */
    int currentPage = 1;
    int limit = 20;
    /**
     * Sort code sent to the server, set by setimg to 5, 6, 0 or 4 for tabs 0 to 3; sortby holds
     * "desc" or "asc".
     */
    private int sort = 0;
    private String sortby="desc";
    /**
     * Index of the tab whose arrow shows descending order, or -1 when none does, including right
     * after a tab was switched to ascending.
     */
    private int selecttab=-1;
    private boolean isupdata = false;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.refreshGoodsListEvent event) {
        if (isupdata) {
            isupdata = false;
            adapter.replaceDatas(event.getResult());
        } else {
            adapter.addData(event.getResult());
        }
        refreshlayout.finishLoadmore();
        refreshlayout.finishRefresh();

    }
    private List<TbkShopItemBean> goodsList = new ArrayList<>();
    private boolean isLoadMore=false;
    /**
     * Raised on each refresh and sort change; each request captures its value and ignores its
     * response if it has changed since.
     */
    private int requestSeq = 0;
    private void getgood() {
        final int seq = requestSeq;
        UrlHandle.getshopIntegerGoodList(currentShopId, currentPage, limit, sort, sortby, new StringMsgParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // A stale response returns before touching the indicators, which the newer
                // request's response stops instead.
                if (seq != requestSeq) {
                    return;
                }
                refreshlayout.finishLoadmore();
                refreshlayout.finishRefresh();
                LogUtils.d("特惠商品=" + result);
                LoadingDialog.closeDialog();
                isLoadMore = false;
                // Only the exact text "[]" counts as the end of data: the page is not advanced and
                // a toast says nothing more can be loaded.
                if (result.equals("[]")) {
                    ToastHelper.showToast("已经没有可加载的数据了！");
                } else {
                    if (currentPage == 1) {
                        goodsList.clear();
                    }
                    currentPage++;
                    // The parsed page is not added here but posted, and reaches the adapter
                    // through onUserEvent.
                    final ArrayList<TbkShopItemBean> tbkShopItemBeans = DataFactory.jsonToArrayList(result, TbkShopItemBean.class);
                    EventBus.getDefault().post(new Event.refreshGoodsListEvent(tbkShopItemBeans));
                }
            }
            @Override
            public void onFailed(String errMsg) {
                // On failure the page number stays, so the next load-more asks for the same page
                // again.
                refreshlayout.finishLoadmore();
                refreshlayout.finishRefresh();
            }
        });
    }

    /**
     * Maps the four tab headers to tab indices 0 to 3 for setimg.
     */
    @OnClick({R.id.sailer_num, R.id.new_num, R.id.price,R.id.discount})
    public void selectcondition(View v) {
        switch (v.getId()) {
            case R.id.sailer_num://销量
                setimg(0);
                break;
            case R.id.new_num:
                setimg(1);
                break;
            case R.id.price:
                setimg(2);
                break;
            case R.id.discount:
                setimg(3);
                break;

        }

    }
    /**
     * Example for price (tab 2): the first tap sets sort 0, shows a descending arrow on ims[2],
     * hides ims[0], ims[1] and ims[3], and sets selecttab to 2; a second tap shows the ascending
     * arrow and resets selecttab to -1; a third tap finds selecttab at -1 and returns to
     * descending.
     */
    private void setimg(int i) {
        // tapping the already selected tab switches it to ascending order
        switch (i) {
            case 0:
                sort = 5;
                if(selecttab==i){
                    ims[selecttab].setImageResource(R.mipmap.good_asc);
                    selecttab=-1;
                    sortby="asc";
                }else{
                    selecttab=i;
                    ims[selecttab].setVisibility(View.VISIBLE);
                    ims[selecttab].setImageResource(R.mipmap.good_desc);
                    // The offsets 1 to 3 from tab 0 hide the other three arrows; each case uses
                    // offsets that reach exactly the other three indices.
                    ims[selecttab+1].setVisibility(View.GONE);
                    ims[selecttab+2].setVisibility(View.GONE);
                    ims[selecttab+3].setVisibility(View.GONE);
                    sortby="desc";
                }
                break;
            case 1:
                sort = 6;
                if(selecttab==i){
                    ims[selecttab].setImageResource(R.mipmap.good_asc);
                    selecttab=-1;
                    sortby="asc";
                }else{
                    selecttab=i;
                    ims[selecttab].setVisibility(View.VISIBLE);
                    ims[selecttab].setImageResource(R.mipmap.good_desc);
                    ims[selecttab-1].setVisibility(View.GONE);
                    ims[selecttab+1].setVisibility(View.GONE);
                    ims[selecttab+2].setVisibility(View.GONE);
                    sortby="desc";
                }
                break;
            case 2:
                sort = 0;
                if(selecttab==i){
                    ims[selecttab].setImageResource(R.mipmap.good_asc);
                    selecttab=-1;
                    sortby="asc";
                }else{
                    selecttab=i;
                    ims[selecttab].setVisibility(View.VISIBLE);
                    ims[selecttab].setImageResource(R.mipmap.good_desc);
                    ims[selecttab-1].setVisibility(View.GONE);
                    ims[selecttab-2].setVisibility(View.GONE);
                    ims[selecttab+1].setVisibility(View.GONE);
                    sortby="desc";
                }
                break;
            case 3:
                sort = 4;
                if(selecttab==i){
                    ims[selecttab].setImageResource(R.mipmap.good_asc);
                    selecttab=-1;
                    sortby="asc";
                }else{
                    selecttab=i;
                    ims[selecttab].setVisibility(View.VISIBLE);
                    ims[selecttab].setImageResource(R.mipmap.good_desc);
                    ims[selecttab-1].setVisibility(View.GONE);
                    ims[selecttab-2].setVisibility(View.GONE);
                    ims[selecttab-3].setVisibility(View.GONE);
                    sortby="desc";
                }
                break;
        }
        // Every tab tap reloads from page 1 with an empty adapter, and raising requestSeq drops a
        // response still pending for the previous order.
        currentPage = 1;
        requestSeq++;
        goodsList.clear();
        adapter.setNewData(null);
        getgood();

    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistration waits until onDestroy, so the fragment keeps receiving events while its
        // view is detached but the fragment lives.
        EventBus.getDefault().unregister(this);
    }
}
