/*
 * Shows the product list of a channel, which is passed in through the intent under "item", with
 * sortable tabs, a category filter and paging. Start-up binds the views and builds an empty
 * one-column list. It then fetches the sort options that fill the filter and the tab labels, loads
 * the first page, and hooks up pull-to-refresh and load-more. Sort tabs, filter choices and
 * refresh all reset to page 1 and reload through getgood, which sends the current condition string
 * and appends the returned goods. The shared page, condition, sortby, selecttab and type fields
 * carry the current state between these calls, and type also sets each item's layout mode.
 */
package com.hh.csipsimple.main;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.BannerAndBrandBean;
import com.hh.csipsimple.bean.GoodSortBean;
import com.hh.csipsimple.main.Adapter.MultiGoodNewAdapter;
import com.hh.csipsimple.main.Smooth.FilterView;
import com.hh.csipsimple.main.model.FilterData;
import com.hh.csipsimple.main.model.FilterEntity;
import com.hh.csipsimple.tbk.bean.TbkShopItemBean;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.StatusBarUtil;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.StringMsgorIdParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.hh.csipsimple.view.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ServiceCustomSertchActivity extends BaseActivity {
    /**
     * Backing list given to the adapter when the view is built.
     */
    private ArrayList<TbkShopItemBean> goodslist;
    private MultiGoodNewAdapter adapter;
    @BindView(R.id.discount_img)
    ImageView discountimg;
    @BindView(R.id.price_img)
    ImageView priceimg;
    @BindView(R.id.volume_img)
    ImageView volumeimg;
    @BindView(R.id.discount)
    TextView discounttext;
    @BindView(R.id.volume)
    TextView volumetext;
    @BindView(R.id.ivRight_view)
    LinearLayout rightview;
    @BindView(R.id.tvTitle)
    TextView titleview;
    @BindView(R.id.no_data_view)
    LinearLayout nodata;
    @BindView(R.id.fragment_main_list_refreshlayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.result_view)
    RecyclerView resultview;
    @BindView(R.id.activity_goods_filter_bottom)
    FilterView filterView;
    /**
     * Numeric sort code set by the tabs: 5 for volume, 1 for price, 4 for discount.
     */
    private int sort = 5;
    /**
     * Layout mode stamped on every item: 0 while the list has one column, 1 with two columns.
     */
    private int type = 0;
    /**
     * Current direction for the selected tab, "asc" or "desc", which is appended to the condition
     * string.
     */
    private String sortby = "desc";
    /**
     * Active tab: 1 price, 2 volume, 3 discount. It starts at 1, so the first tap on volume or
     * discount sorts ascending.
     */
    private int selecttab = 1;
    /**
     * Next page to fetch, starting at 1.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Sort or filter value sent with each goods request; an empty string means no condition.
     */
    private String condition = "";
    /**
     * Sort rules from the server. Index 0 serves the volume tab and index 1 the discount tab,
     * matching the labels set after loading.
     */
    private ArrayList<GoodSortBean.LstSpGoodssortrulesettingsBean> sortrightlist;
    BannerAndBrandBean.ChannelListBean channelListBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_custom);
        ButterKnife.bind(this);
        // The channel is required: its platform, target link and name are all read during setup.
        channelListBean = (BannerAndBrandBean.ChannelListBean) getIntent().getSerializableExtra("item");
        // Context.getColor(int) needs API 23, so older devices get black instead of white.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setStatusBarTranslucent(this, getColor(R.color.white), true);
        } else {
            StatusBarUtil.setStatusBarTranslucent(this, 0xff000000, true);
        }
        // initView must run before initData because the fetch callbacks use the adapter and filter
        // view it creates.
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
        // Load-more calls getgood without a reset, so the next page is appended.
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getgood();
            }
        });
    }

    /**
     * Empties the adapter and restarts from page 1 before fetching, so a new sort or filter
     * replaces the list instead of appending to it.
     */
    public void refresh(){
         adapter.setNewData(null);
         page=1;
         getgood();
    }
    @Override
    protected void initData() {
        // The sort options and the first page are requested together; the list does not wait for
        // the filter to be ready.
        getselectedtype();
        getgood();
    }
    public void onRefreh() {
         adapter.setNewData(null);
         page=1;
         getgood();

    }


    private void getselectedtype() {
        // The filter is built from the server's sort list for this channel's platform.
        UrlHandle.GetMutiSortList(channelListBean.getPlatform(), new StringMsgorIdParser() {
            @Override
            public void onSuccess(String obj) throws JSONException {
                Log.d("", "onSuccess: "+obj);
                final GoodSortBean sortBean = (GoodSortBean) DataFactory.getInstanceByJson(GoodSortBean.class, obj);
                List<FilterEntity> list=new ArrayList<>();
                // The first entry has an empty value, so choosing it clears the condition.
                list.add(new FilterEntity("综合",""));
                for (GoodSortBean.DataBean dataBean : sortBean.getData()) {
                    // Each server entry becomes a filter option labelled by its remark, with its
                    // sort field as the value that is sent.
                    list.add(new FilterEntity(dataBean.getRemark(),dataBean.getSortField()));
                }
                FilterData filterData=new FilterData();
                filterData.setCategory(list);
                filterView.setFilterData(ServiceCustomSertchActivity.this, filterData);
                filterView.setTvCategoryTitle("综合");
                // Tab labels come from the first two rule settings, so the reply must contain at
                // least two.
                volumetext.setText(sortBean.getLstSpGoodssortrulesettings().get(0).getRemark());
                discounttext.setText(sortBean.getLstSpGoodssortrulesettings().get(1).getRemark());
                sortrightlist = (ArrayList<GoodSortBean.LstSpGoodssortrulesettingsBean>) sortBean.getLstSpGoodssortrulesettings();
            }

            // On failure the filter stays empty and sortrightlist stays null, so the tabs then
            // leave the condition unchanged.
            @Override
            public void onFailed(int showStatus, String msg) {

            }
        });
    }

    @OnClick(2131298546)
    public void switchstyle() {
        // Toggles between one and two columns. For example, a one-column list becomes two columns,
        // and every loaded item gets type 1 so the adapter draws it in grid form.
        if (((StaggeredGridLayoutManager) (resultview.getLayoutManager())).getSpanCount() == 1) {
            type = 1;
            ((StaggeredGridLayoutManager) (resultview.getLayoutManager())).setSpanCount(2);
            for (TbkShopItemBean datum : adapter.getData()) {
                datum.setType(1);
            }
            // A full redraw is needed because every item's layout type changed.
            adapter.notifyDataSetChanged();
        } else {
            type = 0;
            ((StaggeredGridLayoutManager) (resultview.getLayoutManager())).setSpanCount(1);
            for (TbkShopItemBean datum : adapter.getData()) {
                datum.setType(0);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initView() {
        // Only the category part of the filter bar is used here; the sort and filter sections are
        // hidden but keep their space.
        filterView.getLlSort().setVisibility(View.INVISIBLE);
        filterView.getLlFilter().setVisibility(View.INVISIBLE);
        filterView.getViewByposition(0).setTextColor(Color.BLACK);
        filterView.getViewByposition(0).setTextSize(15);
        filterView.setIssertch(true);
       filterView.setOnFilterClickListener(new FilterView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                // Tapping a header opens its panel; the label is tinted blue while the panel shows
                // and black once it closes.
                TextView view = filterView.getViewByposition(position);
                filterView.show(position);
                if (!filterView.isShowing()) {
                    view.setTextColor(Color.BLACK);
                }else {
                    view.setTextColor(getResources().getColor(R.color.title_blue_bg));
                }
            }
        });
       filterView.setOnItemCategoryClickListener(new FilterView.OnItemCategoryClickListener() {
            @Override
            public void onItemCategoryClick(FilterEntity item) {
                // Picking a category replaces the condition with that category's value, resets the
                // volume and discount arrows, and reloads from page 1.
                filterView.setTvCategoryTitle(item.getKey());
                condition=item.getValue();
                volumeimg.setImageResource(R.mipmap.inter_des);
                discountimg.setImageResource(R.mipmap.inter_des);
                onRefreh();
            }
        });
        rightview.setVisibility(View.GONE);
        titleview.setText(channelListBean.getChannelName());
        nodata.setVisibility(View.GONE);
        resultview.setVisibility(View.VISIBLE);
        resultview.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        goodslist = new ArrayList<>();
        adapter = new MultiGoodNewAdapter(goodslist);
        // Platforms 1 and 5 turn on the adapter's istaotejia mode.
        adapter.setIstaotejia((channelListBean.getPlatform()==1||channelListBean.getPlatform()==5)?true:false);
        resultview.setAdapter(adapter);

    }

    @OnClick(R.id.ivLeft)
    public void backbtn() {
        finish();
    }

    private void getgood() {
        // A loading dialog covers every fetch and is closed in both callbacks.
        LoadingDialog.creatDialog(this, Z_TYPE.ROTATE_CIRCLE, getResources().getColor(R.color.title_blue_bg), "正在加载中", false);
        UrlHandle.MultiGood(channelListBean.getTargetHref(), page, limit, condition, new StringMsgParser() {
            @Override
            public void onSuccess(String obj) throws JSONException {
                Log.d("ss", "onSuccess: "+obj);
                List<TbkShopItemBean> shopbeans = DataFactory.jsonToArrayList(obj, TbkShopItemBean.class);
                ArrayList<TbkShopItemBean> newshops = new ArrayList<>();
                for (TbkShopItemBean shopItemBean : shopbeans) {
                    // New items get the current layout type, so pages loaded after a column switch
                    // match the rest of the list.
                    shopItemBean.setType(type);
                    newshops.add(shopItemBean);
                }
                adapter.addData(newshops);
                // page advances only when the reply held goods. An empty page leaves page
                // unchanged, so the next load-more asks for it again.
                if (shopbeans.size() > 0) {
                    page++;
                }
                refreshLayout.finishLoadmore();
                refreshLayout.finishRefresh();
                // The empty view is shown only when the whole list is empty, not when a later page
                // comes back empty.
                if (adapter.getData().size() == 0) {
                    adapter.setEmptyView(R.layout.no_data_layout, (ViewGroup) resultview.getParent());
                }
                LoadingDialog.closeDialog();

            }

            @Override
            public void onFailed(String msg) {
                // A failed request keeps the list and page as they were.
                refreshLayout.finishLoadmore();
                refreshLayout.finishRefresh();
                LoadingDialog.closeDialog();
            }
        });
    }

    @OnClick({R.id.dicount_sort, R.id.volume_sort, R.id.price_sort})
    public void sort(View v) {
        switch (v.getId()) {
            case R.id.volume_sort:
                // The volume and discount tabs reset the category title and close an open filter
                // panel; the price tab does neither.
                filterView.setTvCategoryTitle("综合");
                if (filterView.isShowing()) {
                    filterView.hide();
                }
                priceimg.setImageResource(R.mipmap.inter_des);
                discountimg.setImageResource(R.mipmap.inter_des);

                sort = 5;
                // Example: tapping volume while price is active gives asc, a second tap gives
                // desc, and a third gives asc again.
                if (selecttab == 2) {
                    if (sortby.equals("asc")) {
                        volumeimg.setImageResource(R.mipmap.inter_desc);
                        sortby = "desc";
                    } else {
                        volumeimg.setImageResource(R.mipmap.inter_asc);
                        sortby = "asc";
                    }
                } else {
                    volumeimg.setImageResource(R.mipmap.inter_asc);
                    sortby = "asc";
                }
                selecttab = 2;
                break;
            case R.id.price_sort:
                volumeimg.setImageResource(R.mipmap.inter_des);
                discountimg.setImageResource(R.mipmap.inter_des);
                sort = 1;
                if (selecttab == 1) {
                    if (sortby.equals("asc")) {
                        priceimg.setImageResource(R.mipmap.inter_desc);
                        sortby = "desc";
                    } else {
                        priceimg.setImageResource(R.mipmap.inter_asc);
                        sortby = "asc";
                    }
                } else {
                    priceimg.setImageResource(R.mipmap.inter_asc);
                    sortby = "asc";
                }
                selecttab = 1;
                break;
            case R.id.dicount_sort:
                filterView.setTvCategoryTitle("综合");
                if (filterView.isShowing()) {
                    filterView.hide();
                }
                priceimg.setImageResource(R.mipmap.inter_des);
                volumeimg.setImageResource(R.mipmap.inter_des);

                sort = 4;
                if (selecttab == 3) {
                    if (sortby.equals("asc")) {
                        discountimg.setImageResource(R.mipmap.inter_desc);
                        sortby = "desc";
                    } else {
                        discountimg.setImageResource(R.mipmap.inter_asc);
                        sortby = "asc";
                    }
                } else {
                    discountimg.setImageResource(R.mipmap.inter_asc);
                    sortby = "asc";
                }
                selecttab = 3;
                break;
        }
        // Tabs 2 and 3 build the condition from the matching rule. For example, volume ascending
        // uses sortrightlist index 0 and gives its sort field followed by "-asc". The price tab
        // keeps the previous condition.
        if (sortrightlist != null && selecttab > 1) {
            condition = sortrightlist.get(selecttab - 2).getSortField() + "-" + sortby;
        }
        // Every tap reloads from page 1 with the new condition.
        refresh();
    }
}
