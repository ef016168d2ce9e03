/*
 * Shows a goods screen: a two-column staggered RecyclerView topped by a banner, a brand block and
 * an operation block, with a category navigation bar, pull-to-refresh and load-more. On first
 * creation it builds the headers with placeholder data, then asks the server for categories and
 * banners. That reply picks the current category id and starts the brand, goods and operation
 * requests for it. Choosing a category or pulling to refresh clears the list and reloads all
 * three, while load-more fetches only the next page of goods. The page counter and currentpid are
 * the state these requests share.
 */
package com.hh.csipsimple.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.BrandBean;
import com.hh.csipsimple.bean.IntegerGoodBean;
import com.hh.csipsimple.bean.IntegerTypeAndBanerBean;
import com.hh.csipsimple.main.Adapter.HeaderGoodViewAdapter;
import com.hh.csipsimple.main.GoodsActivity;
import com.hh.csipsimple.main.HeaderRecyclerBannerView;
import com.hh.csipsimple.main.IntegerOperationView;
import com.hh.csipsimple.main.Smooth.HeaderBrandView;
import com.hh.csipsimple.main.model.OperationEntity;
import com.hh.csipsimple.main.util.ModelUtil;
import com.hh.csipsimple.tbk.bean.TbkShopItemBean;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.StringMsgorIdParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.hh.csipsimple.view.tagBar.Channel;
import com.hh.csipsimple.view.tagBar.CommHorizontalNavigationBar;
import com.hh.csipsimple.view.tagBar.HorizontalNavigationBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class IntegerFragment extends Fragment {
    @BindView(R.id.fragment_main_list_refreshlayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvTitle)
    TextView titleview;
    @BindView(R.id.ivRight_text)
    TextView righttext;
    @BindView(R.id.fake_tabView)
    CommHorizontalNavigationBar navigationbar;
    @BindView(R.id.ivLeft)
    LinearLayout leftlayout;
    @BindView(R.id.main_listview)
    RecyclerView smoothListView;
    /**
     * Next goods page to request. refresh resets it to 1, and it advances only when a page comes
     * back non-empty.
     */
    int page = 1;
    /**
     * Page size sent with every goods request.
     */
    int limit = 10;
    private int mMaskColor;
    private int mScreenHeight;
    /**
     * Starting list handed to the adapter; loaded goods are added through the adapter, not this
     * field.
     */
    private ArrayList<IntegerGoodBean.DataBean> datalist;
    private HeaderGoodViewAdapter adapter;
    private View rootView;
    private HeaderRecyclerBannerView headerBannerView;
    private IntegerOperationView headerOperationView;
    private List<String> bannerList = new ArrayList<>();
    /**
     * Id path of the selected category; it stays empty until the category reply sets it.
     */
    private String currentpid = "";
    /**
     * Navigation tabs: placeholders at first, then rebuilt from the server categories in the same
     * order as item.getData().
     */
    private ArrayList<Channel> categoryList = new ArrayList<>();
    private HeaderBrandView headerbrandview;
    Unbinder unbinder;
    /**
     * Last category-and-banner reply; while it is null, the category listener ignores selections.
     */
    private IntegerTypeAndBanerBean item;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once the views are unbound, later network callbacks find these fields null, which is why
        // getgood checks refreshLayout and getbrand checks smoothListView.
        unbinder.unbind();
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
                // Load-more keeps the current list, so the next page is appended.
                getgood();
            }

        });

    }

    public void refresh() {
        // Clearing first makes the page-1 reply replace the old goods instead of appending to
        // them.
        adapter.setNewData(null);
        page = 1;
        getgood();
        getopration();
        getbrand(currentpid);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView == null) {// 如果找不到fragment对应的布局,则进行布局的加载~
            mMaskColor = getResources().getColor(R.color.title_blue_bg);
            rootView = inflater.inflate(R.layout.fragment_integer, container, false);
            DisplayMetrics outMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
            mScreenHeight = outMetrics.heightPixels;
            // Views must be bound before initView, initData and initListener touch them.
            ButterKnife.bind(this, rootView);
            initView();
            initData();
            initListener();
        } else {
            // 如果找到了布局且它仍挂在某个父布局上,则先从父布局中移除
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        // Binding on every call gives onDestroyView an unbinder for the view returned now,
        // including when rootView is reused.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    private void initData() {
        gettypeandBanner();
        navigationbar.addOnHorizontalNavigationSelectListener(new HorizontalNavigationBar.OnHorizontalNavigationSelectListener() {
            @Override
            public void select(int position) {
                // Selections made before the category reply arrives do nothing.
                if (item == null) {
                    return;
                }
                // position indexes categoryList, whose order matches item.getData(); for example,
                // position 2 picks the third category's id path.
                currentpid = categoryList.get(position).getId();
                for (IntegerTypeAndBanerBean.DataBean data : item.getData()) {
                    if (data.getIdPath().equals(currentpid)) {
                        // The banner is shown only when the chosen category has at least one
                        // advert image; otherwise it is hidden.
                        if (data.getAdvertImgs() != null && data.getAdvertImgs().size() > 0) {
                            headerBannerView.getTopBannerView().setVisibility(View.VISIBLE);
                            headerBannerView.getTopBannerView().init(getActivity(), data.getAdvertImgs(), true);
                        } else {
                            headerBannerView.getTopBannerView().setVisibility(View.GONE);
                        }
                    }
                }
                // Reloads goods from page 1, plus operation data and brands, for the new
                // currentpid.
                refresh();
            }
        });


    }

    private void gettypeandBanner() {
        UrlHandle.getIntegerTypeAndBanner(1, new StringMsgParser() {
            @Override
            public void onSuccess(String msg) throws JSONException {
                Log.d("ss", "onSuccess: " + msg);
                item = (IntegerTypeAndBanerBean) DataFactory.getInstanceByJson(IntegerTypeAndBanerBean.class, msg);
                categoryList = new ArrayList<>();
                for (IntegerTypeAndBanerBean.DataBean data : item.getData()) {
                    // Tabs are rebuilt in reply order, keeping the position-to-category match the
                    // select listener relies on.
                    Channel c = new Channel(data.getIdPath() + "", data.getTypeName());
                    categoryList.add(c);
                }
                // An earlier selection is kept; only a reply that arrives with no selection falls
                // back to the first category's id.
                if (currentpid.isEmpty()) {
                    currentpid = item.getData().get(0).getIdPath();
                }
                // For the category whose id path matches currentpid, set the banner and start the
                // brand, goods and operation requests.
                for (IntegerTypeAndBanerBean.DataBean data : item.getData()) {
                    if (data.getIdPath().equals(currentpid)) {
                        if (data.getAdvertImgs() != null && data.getAdvertImgs().size() > 0) {
                            headerBannerView.getTopBannerView().setVisibility(View.VISIBLE);
                            headerBannerView.getTopBannerView().init(getActivity(), data.getAdvertImgs(), true);
                        } else {
                            headerBannerView.getTopBannerView().setVisibility(View.GONE);
                        }
                        getbrand(currentpid);
                        getgood();
                        getopration();
                    }
                }
                // Replaces the placeholder tabs set in initView.
                navigationbar.setItems(categoryList);
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    private void getgood() {
        // Requests page `page` of `limit` goods for currentpid. Replies are appended, so a caller
        // that wants a fresh list clears the adapter first, as refresh does.
        UrlHandle.getIntegerGoodList2(1, page, limit, currentpid, -1, 5, "desc", "", new StringMsgParser() {
            @Override
            public void onSuccess(String msg) throws JSONException {
                Log.d("ss", "onSuccess: " + msg);
                List<TbkShopItemBean> item = DataFactory.jsonToArrayList(msg, TbkShopItemBean.class);
                adapter.addData(item);
                // Only a non-empty reply moves the counter. A filled page 1 moves it to 2, while
                // an empty page leaves it unchanged, so the next load-more asks for the same page
                // again.
                if (item.size() > 0) {
                    page++;
                }
                // After unbind refreshLayout is null, so the reply stops here once its data has
                // been added.
                if (refreshLayout == null) {
                    return;
                }
                // Stops whichever of the load-more or refresh indicators is running.
                refreshLayout.finishLoadmore();
                refreshLayout.finishRefresh();
                // The empty view appears only when the whole list has no goods, not when a later
                // page comes back empty.
                if (adapter.getData().size() == 0) {
                    adapter.setEmptyView(R.layout.no_data_layout, (ViewGroup) smoothListView.getParent());
                }
            }

            @Override
            public void onFailed(String msg) {
                // On failure only the indicators stop; page and list stay as they were.
                if (refreshLayout != null) {
                    refreshLayout.finishLoadmore();
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    private void initView() {
        leftlayout.setVisibility(View.GONE);
        titleview.setText("话呗购");
        righttext.setText("搜索");
        righttext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The search opens GoodsActivity and passes the screen title under the
                // "sertchname" extra.
                startActivity(new Intent(getActivity(), GoodsActivity.class).putExtra("sertchname", "话呗购"));

            }
        });
        datalist = new ArrayList<IntegerGoodBean.DataBean>();
        adapter = new HeaderGoodViewAdapter(R.layout.item_goods_info, datalist);
        smoothListView.setAdapter(adapter);
        // Two spans, so goods are placed two per row.
        smoothListView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        headerBannerView = new HeaderRecyclerBannerView(getActivity());
        bannerList = ModelUtil.getBannerData();
        headerBannerView.fillView(bannerList, smoothListView);
        // 3000 is the delay handed to the banner; the category reply later decides whether the
        // banner is shown and which images it holds.
        headerBannerView.getTopBannerView().setDelayTime(3000);

        // Placeholder tabs, replaced when the category reply arrives.
        categoryList = ModelUtil.getCategoryTab();
        navigationbar.setChannelSplit(true);

        navigationbar.setItems(categoryList);
        navigationbar.setCurrentChannelItem(0);
        headerbrandview = new HeaderBrandView(getActivity());
        // A single empty brand entry fills the brand header until getbrand swaps in server data
        // through getAdapter().replaceDatas.
        ArrayList<BrandBean.DataBean> list = new ArrayList<>();
        list.add(new BrandBean.DataBean());
        headerbrandview.fillView(list, smoothListView);


        // Built without data; getopration hands server blocks to it later through
        // setOperationView.
        headerOperationView = new IntegerOperationView(getActivity());
        headerOperationView.fillView(smoothListView);
    }

    /**
     * On success, replaces the brand header's data and scrolls the list back to the top. On
     * failure nothing happens, so the previous brands stay.
     */
    public void getbrand(String pid) {
        UrlHandle.GetGoodBrands(pid, new StringMsgorIdParser() {
            @Override
            public void onSuccess(String msg) throws JSONException {
                BrandBean item = (BrandBean) DataFactory.getInstanceByJson(BrandBean.class, msg);
                headerbrandview.getAdapter().replaceDatas(item.getData());
                // The view may already be unbound when the reply arrives.
                if (smoothListView != null) {
                    smoothListView.scrollToPosition(0);
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    public void getopration() {
        UrlHandle.getBlock(3, new StringMsgParser() {
            @Override
            public void onSuccess(String msg) throws JSONException {
                ArrayList<OperationEntity> operationEntityList = DataFactory.jsonToArrayList(msg, OperationEntity.class);
                setOperationView(operationEntityList);
            }

            @Override
            public void onFailed(String msg) {
            }
        }, currentpid);
    }

    private void setOperationView(List<OperationEntity> data) {
        // Guards against a reply that arrives before initView has created the operation header.
        if (headerOperationView != null) {
            headerOperationView.dealWiththeView(data);
        }
    }
}
