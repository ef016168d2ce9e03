/*
 * Shows a paged list of nearby merchants below a banner, an area-picker header and an in-list
 * filter header, plus a floating filter bar. onCreate runs initData before initView, so the
 * FilterData and cityCode exist before the headers and the floating bar are built. initListener
 * then wires up clicks and scrolling. Every filter, area or refresh path resets currentPage to 1,
 * clears travelingList and calls getNearBy, which appends each returned page to that shared list
 * and hands it to the adapter. The scroll listener measures header positions and shows the
 * floating bar once the in-list filter header reaches the top.
 */
package com.hh.csipsimple.nearby;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.csipsimple.CsipApp;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.GpsLocation;
import com.hh.csipsimple.bean.ShareBean;
import com.hh.csipsimple.city.getCityInfoActivity;
import com.hh.csipsimple.db.Entity.external.regionCodeBean;
import com.hh.csipsimple.db.Entity.external.regionCodeBeanDao;
import com.hh.csipsimple.db.StoreDetailBean;
import com.hh.csipsimple.main.Adapter.TravelingAdapter;
import com.hh.csipsimple.main.MainSearchActivity;
import com.hh.csipsimple.main.Smooth.FilterView;
import com.hh.csipsimple.main.Smooth.HeaderBannerView;
import com.hh.csipsimple.main.Smooth.HeaderFilterView;
import com.hh.csipsimple.main.Smooth.SmoothListView.SmoothListView;
import com.hh.csipsimple.main.model.FilterData;
import com.hh.csipsimple.main.model.FilterEntity;
import com.hh.csipsimple.main.util.DensityUtil;
import com.hh.csipsimple.main.util.ModelUtil;
import com.hh.csipsimple.nearby.headview.HeaderNearView;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.GpsUtil;
import com.hh.csipsimple.utils.LogUtils;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.hh.csipsimple.view.UmengShareWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 周边商家
 */
public class NeadByActivity extends BaseActivity implements SmoothListView.ISmoothListViewListener {

    @BindView(R.id.near_listview)
    SmoothListView nearlistview;
    private Context mContext;

    @BindView(R.id.fab)
    ImageView fabButton;
    @BindView(R.id.near_filterView)
    FilterView nearfilterview;

    @BindView(R.id.search_txt)
    TextView search_txt;
    @BindView(R.id.search_back)
    ImageView search_back;
    @BindView(R.id.search_share)
    ImageView search_share;

    private HeaderBannerView headerBannerView;//轮播管理
    private HeaderNearView headerNearView;    // 头部管理
    private HeaderFilterView headerFilterView;//Filter管理
    private TravelingAdapter mAdapter;           //周边商家列表适配器

    private List<String> bannerList = new ArrayList<>();//banner数据
    private List<StoreDetailBean> travelingList = new ArrayList<>();//列表数据

    private View itemHeaderBannerView, itemHeaderFilterView;//轮播布局、Filter布局
    /**
     * Holds the category, sort and filter options. getTrade later appends server categories to
     * this object's category list.
     */
    private FilterData filterData;  //筛选对象

    /**
     * These four values are passed straight to getNearBy. A null means no selection, as set by the
     * default branches of the filter listeners and by setResetFilter.
     */
    private String industrytype = null; //行业全部
    private String sortField = null;//排序
    private String activeType = null;//全部优惠
    private String isShopCoalition = null;//联盟商家
    /**
     * The next page to request. It starts at 1, advances only after a non-empty page arrives, and
     * is reset to 1 whenever travelingList is cleared.
     */
    private int currentPage = 1;
    private int pageLimit = 10;
    /**
     * Used only in initView to look up the displayed area name. Requests use cityCode instead.
     */
    private String currentCityCode = CsipApp.cityCode;
    /**
     * Holds the banner header's top in dp, measured in onScroll. A negative value means the banner
     * has scrolled above the list top.
     */
    private int bannerViewTopMargin;
    private int titleViewHeight = 35;                    //标题高度
    /**
     * Guards onLoadMore so that only one load-more request is pending at a time. Both request
     * callbacks clear it.
     */
    private boolean isLoadMore = false;                  //是否正在加载
    private int bannerViewHeight = 180;                  //banner高度
    /**
     * Replaced in initView by the list's header count. Since the filter header is added last, it
     * sits at index filterViewPosition - 1, which onScroll relies on.
     */
    private int filterViewPosition = 3;                 //filter位置
    private String cityCode = null;                      //城市Code

    protected UmengShareWindow mShareWindow;              //分享

    private int filterViewTopMargin;
    private boolean isScrollIdle = true;                 //页面静止
    private boolean isStickyTop = false;                 //是否到头部
    /**
     * Set when the in-list filter header is tapped. The drop-down opens only once scrolling makes
     * the floating bar sticky, and then the flag is cleared.
     */
    private boolean isSmooth = false;                    //是否等待滚动到筛选栏后展开
    /**
     * Index of the filter tab to open. Both filter bars write it, and onScroll reads it.
     */
    private int filterPosition = -1;
    /**
     * Request codes that let onActivityResult tell the area-picker result apart from the share
     * result.
     */
    private final int REQUEST_AREA_CODE = 0x31;  //请求地区代码
    private final int SHARE_CLICK_CLICK_CODE = 0x32;//分享请求代码
    private String shareUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nead_by);
        ButterKnife.bind(this);
        mContext = this;
        // initData must run first, because initView passes filterData to the floating bar.
        // initListener also needs the header views that initView creates.
        initData();
        initView();
        initListener();
    }


    @Override
    protected void initView() {
        super.initView();
        /*设置数据*/
        bannerList = ModelUtil.getBannerData();
        /*设置头部试图*/
        headerBannerView = new HeaderBannerView(this, 750, 220);
        // The banner is built with a 750x220 ratio. Its reported height replaces the default 180
        // until onScroll measures the real view.
        bannerViewHeight = headerBannerView.getBannerHeight();
        headerBannerView.setTopBannerView("kataogoBanner");
        headerBannerView.fillView(bannerList, nearlistview);

        headerNearView = new HeaderNearView(this);
        headerNearView.fillView("", nearlistview);
        headerFilterView = new HeaderFilterView(this);
        // Headers are added in the order banner, area picker, filter. The filter header's index is
        // derived from that order at the end of this method.
        headerFilterView.fillView(new Object(), nearlistview);

        nearfilterview.setFilterData(this, filterData);
        // The floating bar starts hidden. onScroll shows it when the in-list filter header reaches
        // the top.
        nearfilterview.setVisibility(View.GONE);

        /*设置列表适配器*/
        mAdapter = new TravelingAdapter(mContext, travelingList);
        nearlistview.setAdapter(mAdapter);

        headerBannerView.setTopBannerView("kataogoBanner");

        // Both requests start here, so the first list page loads with no filters and with the
        // cityCode set in initData.
        getTrade();//分类条目
        getNearBy(); // 周边列表
        // Converts the app's city code so it can match City_num in the region table. If no row
        // matches, the area header keeps its default text.
        currentCityCode = GpsUtil.getAreaCityCode(CsipApp.cityCode);
        //城市Code转换
        if (currentCityCode != null) {
            regionCodeBeanDao mDao = CsipApp.getExtendDaoSession().getRegionCodeBeanDao();
            regionCodeBean bean = mDao.queryBuilder().where(regionCodeBeanDao.Properties.City_num.eq(currentCityCode)).unique();
            if (bean != null) {
                headerNearView.setNearByCodeName(bean.getCity_name());
            }
        }

        // Read only after all three headers are added, so the count includes the filter header.
        filterViewPosition = nearlistview.getHeaderViewsCount();
    }

    @Override
    protected void initData() {
        cityCode = GpsUtil.getAreaCityCode(CsipApp.cityCode);
        filterData = new FilterData();
        filterData.setCategory(ModelUtil.getCategoryData());
        filterData.setSorts(ModelUtil.getSortData());
        filterData.setFilters(ModelUtil.getFilterData());
        // The share link is read once here and is an empty string if it was never stored.
        shareUrl = CsipSharedPreferences.getString("peripheryUrl","");
        super.initData();
    }

    private void initListener() {

        //刷新布局
        fabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReashViewAndTop();
            }
        });

        // 分享
        search_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharedWindow();
            }
        });

        // 返回
        search_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        /*跳转搜索页面*/
        search_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NeadByActivity.this, MainSearchActivity.class));
            }
        });

        //选择行政地址
        headerNearView.setOnItemClickListen(new HeaderNearView.onItemClickListen() {
            @Override
            public void onItemClick() {
                Intent it = new Intent(NeadByActivity.this, getCityInfoActivity.class);
                startActivityForResult(it, REQUEST_AREA_CODE);
            }
        });

        //Filter点击 快速筛选索引
        headerFilterView.getFilterView().setOnFilterClickListener(new FilterView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                // Tapping the in-list filter only scrolls it under the title area. The drop-down
                // opens later, in onScroll, when isSmooth meets a sticky bar.
                filterPosition = position;
                isSmooth = true;
                // The offset converts titleViewHeight from dp to px. For example, 35 dp at density
                // 3 gives about 105 px, leaving room for the title bar.
                nearlistview.smoothScrollToPositionFromTop(filterViewPosition, DensityUtil.dip2px(mContext, titleViewHeight));
            }
        });
        //筛选条件
        nearfilterview.setOnFilterClickListener(new FilterView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                filterPosition = position;
                // The floating bar is already at the top, so its drop-down opens at once instead
                // of waiting for onScroll.
                nearfilterview.show(position);
                nearlistview.smoothScrollToPositionFromTop(filterViewPosition, DensityUtil.dip2px(mContext, titleViewHeight));
            }
        });
        //行业分类
        nearfilterview.setOnItemCategoryClickListener(new FilterView.OnItemCategoryClickListener() {
            @Override
            public void onItemCategoryClick(FilterEntity entity) {
                // The 全部 key clears the category and restores the default title. Any other key is
                // sent as industrytype and shown as the title of both bars.
                if (entity.getKey().equals("全部")) {
                    industrytype = null;
                    nearfilterview.setTvCategoryTitle("分类");
                    headerFilterView.setTvCategoryTitle("分类");
                } else {
                    industrytype = entity.getKey();
                    nearfilterview.setTvCategoryTitle(industrytype);
                    headerFilterView.setTvCategoryTitle(industrytype);
                }
                // Each selection restarts from page 1 with an emptied list, so new results are not
                // appended to the old ones.
                currentPage = 1;
                travelingList.clear();
                getNearBy();
            }
        });
        //排序条目
        nearfilterview.setOnItemSortClickListener(new FilterView.OnItemSortClickListener() {
            @Override
            public void onItemSortClick(FilterEntity entity) {
                // An empty value means the default order and clears sortField. Otherwise the value
                // is sent and the item's key becomes the title.
                if (entity.getValue().equals("")) {
                    sortField = null;
                    nearfilterview.setTvSortTitle("排序");
                    headerFilterView.setTvSortTitle("排序");
                } else {
                    sortField = entity.getValue();
                    nearfilterview.setTvSortTitle(entity.getKey());
                    headerFilterView.setTvSortTitle(entity.getKey());
                }
                currentPage = 1;
                travelingList.clear();
                getNearBy();
            }
        });

        //筛选条目
        nearfilterview.setOnItemFilterClickListener(new FilterView.OnItemFilterClickListener() {
            @Override
            public void onItemFilterClick(List<FilterEntity> filters) {
                boolean isFilter = false;
                StringBuilder sb = new StringBuilder();
                // Needs at least five entries. Selected entries 0 to 2 are joined with commas,
                // with the trailing comma cut off; for example, selected values a and c give
                // "a,c". If none are selected, activeType is null.
                for (int i = 0; i < 3; i++) {
                    if (filters.get(i).isSelected()) {
                        isFilter = true;
                        sb.append(filters.get(i).getValue());
                        sb.append(",");
                    }
                }
                if (isFilter) {
                    activeType = sb.toString().substring(0, sb.toString().length() - 1);
                } else {
                    activeType = null;
                }

                // Only entry 3 gives "1", only entry 4 gives "0", and both or neither give null.
                // Selecting both still counts as a filter for the title.
                if (filters.get(3).isSelected() && filters.get(4).isSelected()) {
                    isShopCoalition = null;
                    isFilter = true;
                } else if (filters.get(3).isSelected()) {
                    isShopCoalition = "1";
                    isFilter = true;
                } else if (filters.get(4).isSelected()) {
                    isShopCoalition = "0";
                    isFilter = true;
                } else {
                    isShopCoalition = null;
                }

                // The title shows 有筛选条件 when any of entries 0 to 4 is selected.
                if (isFilter) {
                    nearfilterview.setTvFilterTitle("有筛选条件");
                    headerFilterView.setTvFilterTitle("有筛选条件");
                } else {
                    nearfilterview.setTvFilterTitle("筛选");
                    headerFilterView.setTvFilterTitle("筛选");
                }
                currentPage = 1;
                travelingList.clear();
                getNearBy();
            }
        });

        //加载刷新
        nearlistview.setRefreshEnable(true);
        nearlistview.setLoadMoreEnable(true);
        nearlistview.setSmoothListViewListener(this);

        //listView滑动监听---控制筛选隐藏显示等
        nearlistview.setOnScrollListener(new SmoothListView.OnSmoothScrollListener() {
            @Override
            public void onSmoothScrolling(View view) {

            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Records the idle state so onScroll can skip its work once the list has stopped
                // with the banner scrolled away.
                isScrollIdle = scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE;

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // 页面静止且banner已移出顶部时不处理
                if (isScrollIdle && bannerViewTopMargin < 0) {
                    return;
                }
                // Child 1 is taken as the banner view and cached on first lookup. getChildAt
                // counts only visible rows, so a null result is retried on later scrolls.
                if (itemHeaderBannerView == null) {
                    itemHeaderBannerView = nearlistview.getChildAt(1);
                }
                if (itemHeaderBannerView != null) {
                    // Positions are converted from px to dp. For example, a banner scrolled 60 px
                    // up at density 3 gives a margin of -20.
                    bannerViewTopMargin = DensityUtil.px2dip(mContext, itemHeaderBannerView.getTop());
                    bannerViewHeight = DensityUtil.px2dip(mContext, itemHeaderBannerView.getHeight());
                }

                // The filter header's visible child index is its list index, filterViewPosition -
                // 1, minus firstVisibleItem. With 3 headers and first visible item 0, that is
                // child 2. The view is cached after the first hit.
                if (itemHeaderFilterView == null) {
                    itemHeaderFilterView = nearlistview.getChildAt(filterViewPosition - firstVisibleItem
                            - 1);

                }
                if (itemHeaderFilterView != null) {
                    filterViewTopMargin = DensityUtil.px2dip(mContext,
                            itemHeaderFilterView.getTop());
                }

                // The floating bar appears once the cached filter header's top reaches 0 dp, or
                // once the list has scrolled past that header. Otherwise it is hidden.
                if (itemHeaderFilterView != null && (filterViewTopMargin <= 0 || firstVisibleItem > filterViewPosition)) {
                    isStickyTop = true;
                    nearfilterview.setVisibility(View.VISIBLE);
                } else {
                    isStickyTop = false;
                    nearfilterview.setVisibility(View.GONE);
                }

                // Opens the drop-down that a tap on the in-list filter left pending, now that the
                // floating bar is visible.
                if (isSmooth && isStickyTop) {
                    isSmooth = false;
                    nearfilterview.show(filterPosition);
                }

                // The back-to-top button shows only after more than five rows have scrolled off
                // the top.
                if (firstVisibleItem > 5) {
                    fabButton.setVisibility(View.VISIBLE);
                } else {
                    fabButton.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_AREA_CODE && resultCode == RESULT_OK) {
            if(null == data){ return ;}
            regionCodeBean bean = data.getParcelableExtra("region");
            regionCodeBean gradeBean = data.getParcelableExtra("grade");
            String area ;
            // With a grade result, the label is the grade name, a dot, then the region name.
            // Otherwise it is the region name alone.
            if (gradeBean != null) {
                area = gradeBean.getCity_name() + "." + bean.getCity_name();
            } else {
                area = bean.getCity_name() ;
            }
            int Mark = area.indexOf("省") ;
            if(Mark != -1 && Mark != area.length()-1){
                area = area.substring((Mark+2),area.length());
            }
            if(headerNearView != null){
                headerNearView.setNearByCodeName(area);
            }
            // 重定向 cityCode
            cityCode = GpsUtil.getAreaCityCode(bean.getCity_num());
            travelingList.clear();
            currentPage = 1;
            getNearBy();
        }

        // Relies on sharedWindow having already created mShareWindow.
        if (requestCode == SHARE_CLICK_CLICK_CODE && resultCode == RESULT_OK) {
            mShareWindow.closeWindowsView();
            LogUtils.d("关闭弹窗");
        }
    }

    /**
     * 返回到顶部
     */
    private void ReashViewAndTop() {
        // Scrolls to the top, hides the floating bar and reloads page 1 while keeping the current
        // filters, unlike onRefresh. The refresh indicator is stopped after 2 seconds whether or
        // not the response has arrived.
        nearlistview.smoothScrollToPositionFromTop(0, 0);
        nearfilterview.setVisibility(View.GONE);
        currentPage = 1;
        travelingList.clear();
        getNearBy();
        nearlistview.startReashView();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                nearlistview.stopRefresh();
                nearlistview.setRefreshTime("刚刚");
            }
        }, 2000);
    }

    /**
     * 行业分类获取
     */
    private void getTrade() {
        UrlHandle.getTrade(this, new StringMsgParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // An empty JSON array adds nothing. Each returned name is appended with i + 2 as
                // its second field, so the first gets "2" and the second gets "3", after the
                // default categories from ModelUtil.
                if (!result.equals("[]")) {
                    List<String> list = DataFactory.jsonToListString(result);
                    for (int i = 0; i < list.size(); i++) {
                        filterData.getCategory().add(new FilterEntity(list.get(i), String.valueOf((i + 2))));
                    }
                }

            }

            @Override
            public void onFailed(String result) {

            }
        });
    }

    /**
     * Each getNearBy call increments this counter. A response whose captured number is no longer
     * current is dropped, so only the latest request updates the list.
     */
    private int requestSeq = 0;

    /**
     * 周边商家列表
     */
    private void getNearBy() {
        final int seq = ++requestSeq;
        // The stored coordinates are converted by GpsUtil.gaoDeToBaidu before being sent.
        GpsLocation loc = GpsUtil.gaoDeToBaidu(CsipApp.longitude, CsipApp.latitude);//转换百度经纬度
        UrlHandle.getNearByList(this, CsipApp.areaCode, loc.getLongitude(), loc.getLatitude(),
                currentPage, pageLimit,
                industrytype, sortField, null, activeType, isShopCoalition, null, cityCode, new StringMsgParser() {
                    @Override
                    public void onSuccess(String result) throws JSONException {
                        LogUtils.d("周边商家========="+result);
                        // A stale response returns before clearing isLoadMore. The newer request's
                        // callback clears it instead.
                        if (seq != requestSeq) {
                            return;
                        }
                        isLoadMore = false;
                        // An empty array leaves currentPage unchanged, so the next load-more asks
                        // for the same page again.
                        if (result.equals("[]")) {
                            ToastHelper.showToast("已经没有可加载的数据了！");
                        } else {
                            currentPage++;
                            List<StoreDetailBean> list = DataFactory.jsonToArrayList(result, StoreDetailBean.class);
                            travelingList.addAll(list);
                        }
                        // The adapter receives the whole accumulated list, even when no new rows
                        // arrived.
                        mAdapter.setData(travelingList);
                    }

                    @Override
                    public void onFailed(String result) {
                        isLoadMore = false;
                    }
                });
    }

    /*分享自定义事件*/
    protected void sharedWindow() {
        // A new share window is created on each tap and kept in mShareWindow, so onActivityResult
        // can close it.
        mShareWindow = new UmengShareWindow(this);
        mShareWindow.showAtLocation(nearlistview, Gravity.BOTTOM, 0, 0);
        ShareBean bean = new ShareBean();
        bean.setTitle("助商通--周边商圈");
        bean.setContent("话噜抵现金，助商通联盟商家，优惠多多，折扣多多");
        bean.setShareImage(CsipSharedPreferences.getString("nearby_logo",""));
        bean.setUrl(shareUrl);
        mShareWindow.setShareDataInfo(nearlistview, bean);
        mShareWindow.setOnUmengSharedListener(new UmengShareWindow.OnUmengSharedListener() {
            @Override
            public void success() {

            }

            @Override
            public void failed() {

            }

            @Override
            public void doSavePic() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles the nearby-banner event on the main thread by asking the top banner to update with
     * the same key set in initView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.nearBannerEvent event) {
        if (headerBannerView != null) {
            headerBannerView.getTopBannerView().UpdateBanner("kataogoBanner");
        }
    }

    @Override
    public void onRefresh() {//下拉刷新
        // Pull-to-refresh clears all filters and titles before loading page 1. The indicator stops
        // after 2 seconds whether or not the response has arrived.
        setResetFilter();
        getNearBy();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                nearlistview.stopRefresh();
                nearlistview.setRefreshTime("刚刚");
            }
        }, 2000);
    }

    /**
     * 重置筛选
     */
    private void setResetFilter() {
        // Resets paging together with the list, so the next getNearBy replaces the rows rather
        // than appending to them.
        currentPage = 1;
        travelingList.clear();

        activeType = null;
        isShopCoalition = null;
        nearfilterview.setTvFilterTitle("筛选");
        headerFilterView.setTvFilterTitle("筛选");

        sortField = null;
        nearfilterview.setTvSortTitle("排序");
        headerFilterView.setTvSortTitle("排序");

        industrytype = null;
        nearfilterview.setTvCategoryTitle("分类");
        headerFilterView.setTvCategoryTitle("分类");
    }

    @Override
    public void onLoadMore() {//上拉加载
        // Skips a new request while one is pending, but always schedules the footer to stop after
        // 2 seconds.
        if (!isLoadMore){
            isLoadMore = true;
            getNearBy();
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                nearlistview.stopLoadMore();
            }
        }, 2000);
    }
}
