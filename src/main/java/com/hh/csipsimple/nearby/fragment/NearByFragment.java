/*
 * Shows a scrolling list of nearby stores fetched page by page from the server, topped by a
 * banner, a location header and a filter bar. A second copy of the filter bar sticks to the top
 * once the list scrolls past the first. Category, sort and filter choices, a picked city or a
 * location event each reset the page to 1, clear travelingList and call getNearBy. getNearBy tags
 * every request with a sequence number, so only the newest response is applied. Non-empty
 * responses are parsed by getNearByTask off the main thread and appended to travelingList, which
 * the adapter shows. The root view outlives view destruction, so setup runs once while view
 * binding runs on each creation.
 */
package com.hh.csipsimple.nearby.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import com.hh.csipsimple.nearby.INearByCallBack;
import com.hh.csipsimple.nearby.Model.ModeUtils;
import com.hh.csipsimple.nearby.headview.HeaderNearView;
import com.hh.csipsimple.ui.base.BaseStyleActivity;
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
 * Acts as the list's refresh and load-more listener, and as the callback ModeUtils uses to report
 * banner changes.
 */
public class NearByFragment extends Fragment implements
        SmoothListView.ISmoothListViewListener, INearByCallBack {
    private Context mContext;
    private HeaderBannerView headerBannerView;
    private HeaderNearView headerNearView;
    private HeaderFilterView headerFilterView;
    private FilterData filterData;
    private TravelingAdapter mAdapter;
    private String industrytype = null;//搜索类型
    private String sortField = null;
    private String activeType = null;  //特价活动
    private String isShopCoalition = null;
    private String cityCode = null;
    private List<String> bannerList = new ArrayList<>();
    private List<StoreDetailBean> travelingList = new ArrayList<>();
    /**
     * Next page to request; it is reset to 1 whenever the list is rebuilt and advanced only after
     * a non-empty page arrives.
     */
    private int currentPage = 1;
    private int pageLimit = 10;
    private String currentCityCode = CsipApp.cityCode;
    /**
     * Top offset in dp used when scrolling the filter header into place; dip2px converts it to
     * pixels.
     */
    private int titleViewHeight = 35;
    /**
     * Set while a load-more request is outstanding, so repeated load-more callbacks send only one
     * request; the request's success or failure handler clears it.
     */
    private boolean isLoadMore = false;
    /**
     * Incremented by each getNearBy call; a response whose captured number no longer matches it is
     * dropped.
     */
    private int requestSeq = 0;
    private View itemHeaderBannerView;//广告条的view
    private View itemHeaderFilterView;
    private int bannerViewHeight = 180;    //广告条的高度
    /**
     * Banner header's top in dp, measured in onScroll; while it is 0 or more, the scroll handler
     * keeps running even when scrolling is idle.
     */
    private int bannerViewTopMargin;
    /**
     * Replaced in initView by the list's header count once all headers are attached.
     */
    private int filterViewPosition = 3;
    private int filterViewTopMargin;
    private boolean isScrollIdle = true;
    private boolean isStickyTop = false;
    /**
     * isSmooth marks that the in-list filter bar was tapped and the list is still scrolling it up;
     * once the sticky copy appears, its panel for filterPosition is opened.
     */
    private boolean isSmooth = false;
    private int filterPosition = -1;
    View rootView;
    Unbinder unbinder;
    @BindView(R.id.search_back)
    ImageView search_back;
    @BindView(R.id.search_share)
    ImageView search_share;
    @BindView(R.id.search_txt)
    TextView search_txt;
    @BindView(R.id.near_listview)
    SmoothListView nearlistview;
    @BindView(R.id.near_filterView)
    FilterView nearfilterview;
    @BindView(R.id.fab)
    ImageView fabButton;  //返回顶部
    @BindView(R.id.title_bar_view)
    TextView titleBarView;//title的view
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult.
     */
    private final int REQUEST_AREA_CODE = 49;
    private final int SHARE_CLICK_CLICK_CODE = 50;
    private String shareUrl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is kept across view re-creation; on reuse it is detached from its old
        // parent and its views are bound again, so EventBus registration and the first load happen
        // once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_nead_by, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            EventBus.getDefault().register(this);
            ModeUtils.setNearByCallBack(this);
            mContext = getActivity();
            initData();
            initView();
            initListener();
        } else {
            unbinder = ButterKnife.bind(this, rootView);
            ViewGroup p = (ViewGroup) rootView.getParent();
            if (p != null) {
                p.removeView(rootView);
            }
        }
        return rootView;
    }

    private void initView() {
        // Sizes the title bar to BaseStyleActivity.barHeight; on API 23 and above its background
        // is white, below that it uses title_main_bg.
        LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams) titleBarView.getLayoutParams();
        lParams.height = BaseStyleActivity.barHeight;
        titleBarView.setLayoutParams(lParams);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            titleBarView.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            titleBarView.setBackgroundColor(getResources().getColor(R.color.title_main_bg));
        }
        titleBarView.setVisibility(View.VISIBLE);
        search_back.setVisibility(View.GONE);
        bannerList = ModelUtil.getBannerData();
        // Headers are added in the order banner, location, filter; the scroll handler reads the
        // banner view from child 1 of the list.
        headerBannerView = new HeaderBannerView(getActivity(), 750, 220);
        bannerViewHeight = headerBannerView.getBannerHeight();
        headerBannerView.setTopBannerView("kataogoBanner");
        headerBannerView.fillView(bannerList, nearlistview);
        headerNearView = new HeaderNearView(getActivity());
        headerNearView.fillView("", nearlistview);
        headerFilterView = new HeaderFilterView(getActivity());
        headerFilterView.fillView(new Object(), nearlistview);

        // The sticky copy of the filter bar shares filterData with the header bar and stays hidden
        // until the header bar scrolls off.
        nearfilterview.setFilterData(getActivity(), filterData);
        nearfilterview.setVisibility(View.GONE);


        mAdapter = new TravelingAdapter(mContext, travelingList);
        nearlistview.setAdapter(mAdapter);

        headerBannerView.setTopBannerView("kataogoBanner");
        // getTrade appends categories to filterData asynchronously. getNearBy here, and again
        // inside updateLocationView, sends two requests, and the sequence check keeps only the
        // later one's result.
        getTrade();
        getNearBy();
        ModeUtils.getNearByBanner(getActivity());
        updateLocationView();
        filterViewPosition = nearlistview.getHeaderViewsCount();
    }

    public void updateLocationView() {
        // Maps CsipApp.cityCode through GpsUtil.getAreaCityCode and, when that yields a code,
        // looks up the matching region row to show its name. cityCode is replaced only when a code
        // was found, so a null result keeps the previous one; either way the list is reset and
        // reloaded.
        currentCityCode = GpsUtil.getAreaCityCode(CsipApp.cityCode);
        if (currentCityCode != null) {
            regionCodeBeanDao mDao = CsipApp.getExtendDaoSession().getRegionCodeBeanDao();
            // unique() returns null when no row matches, which the next check handles.
            regionCodeBean bean = mDao.queryBuilder()
                    .where(regionCodeBeanDao.Properties.City_num.eq(currentCityCode))
                    .unique();
            if (bean != null) {
                headerNearView.setNearByCodeName(bean.getCity_name());
            }
            cityCode = currentCityCode;
        }
        currentPage = 1;
        travelingList.clear();
        getNearBy();
    }

    private void initData() {
        // Sets the initial city code for requests. filterData gets its static category, sort and
        // filter options here, before initView hands it to the filter views; shareUrl is empty if
        // the preference is unset.
        cityCode = GpsUtil.getAreaCityCode(CsipApp.cityCode);
        filterData = new FilterData();
        filterData.setCategory(ModelUtil.getCategoryData());
        filterData.setSorts(ModelUtil.getSortData());
        filterData.setFilters(ModelUtil.getFilterData());
        shareUrl = CsipSharedPreferences.getString("peripheryUrl", "");
    }

    private void initListener() {
        fabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReashViewAndTop();
            }
        });
        search_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharedWindow();
            }
        });
        search_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        search_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), MainSearchActivity.class));
            }
        });
        headerNearView.setOnItemClickListen(new HeaderNearView.onItemClickListen() {
            @Override
            public void onItemClick() {
                Intent it = new Intent(getActivity(), getCityInfoActivity.class);
                startActivityForResult(it, REQUEST_AREA_CODE);
            }
        });
        // Tapping the in-list filter bar scrolls it to the top and sets isSmooth, so onScroll
        // opens the chosen panel only once the sticky copy is showing.
        headerFilterView.getFilterView().setOnFilterClickListener(new FilterView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                filterPosition = position;
                isSmooth = true;
                nearlistview.smoothScrollToPositionFromTop(filterViewPosition, DensityUtil.dip2px(mContext, titleViewHeight));
            }
        });
        // The sticky bar is already at the top, so its panel opens at once.
        nearfilterview.setOnFilterClickListener(new FilterView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                filterPosition = position;
                nearfilterview.show(position);
                nearlistview.smoothScrollToPositionFromTop(filterViewPosition, DensityUtil.dip2px(mContext, titleViewHeight));
            }
        });

        // The category filter sends the entity key, not its value, as industrytype, and the 全部
        // entry clears it. Both bars' titles are kept in step.
        nearfilterview.setOnItemCategoryClickListener(new FilterView.OnItemCategoryClickListener() {
            @Override
            public void onItemCategoryClick(FilterEntity entity) {
                if (entity.getKey().equals("全部")) {
                    industrytype = null;
                    nearfilterview.setTvCategoryTitle("分类");
                    headerFilterView.setTvCategoryTitle("分类");
                } else {
                    industrytype = entity.getKey();
                    nearfilterview.setTvCategoryTitle(industrytype);//设置显示
                    headerFilterView.setTvCategoryTitle(industrytype);//设置显示
                }
                currentPage = 1;
                travelingList.clear();
                getNearBy();
            }
        });

        // An entry with an empty value means no sort; otherwise the value is sent and its key is
        // shown as the title.
        nearfilterview.setOnItemSortClickListener(new FilterView.OnItemSortClickListener() {
            @Override
            public void onItemSortClick(FilterEntity entity) {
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
        // filters is read by position and must hold at least five entries: 0 to 2 are activity
        // types, 3 and 4 are the shop-coalition choices.
        nearfilterview.setOnItemFilterClickListener(new FilterView.OnItemFilterClickListener() {
            @Override
            public void onItemFilterClick(List<FilterEntity> filters) {
                boolean isFilter = false;
                StringBuilder sb = new StringBuilder();
                // Selected values among the first three are joined with commas and the trailing
                // comma is cut, so selecting entries 0 and 2 with values a and c gives "a,c".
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

                // Selecting both 3 and 4 means no restriction (null), only 3 sends "1" and only 4
                // sends "0"; each of these still marks the filter title as active.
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

        nearlistview.setRefreshEnable(true);
        nearlistview.setLoadMoreEnable(true);
        nearlistview.setSmoothListViewListener(this);

        nearlistview.setOnScrollListener(new SmoothListView.OnSmoothScrollListener() {
            @Override
            public void onSmoothScrolling(View view) {
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                isScrollIdle = (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Layout is measured only while scrolling, or while the banner top is still 0 or
                // more.
                if (!isScrollIdle || bannerViewTopMargin >= 0) {
                    // The banner and filter header views are cached after their first lookup;
                    // later passes only re-read their top and height.
                    if (itemHeaderBannerView == null) {
                        itemHeaderBannerView = nearlistview.getChildAt(1);
                    }
                    if (itemHeaderBannerView != null) {
                        bannerViewTopMargin = DensityUtil.px2dip(mContext, itemHeaderBannerView.getTop());
                        bannerViewHeight = DensityUtil.px2dip(mContext, itemHeaderBannerView.getHeight());
                    }
                    if (itemHeaderFilterView == null) {
                        // Child index of the filter header among the visible rows: with
                        // filterViewPosition 4 and firstVisibleItem 0 it is child 3.
                        itemHeaderFilterView = nearlistview.getChildAt(filterViewPosition - firstVisibleItem - 1);
                    }
                    if (itemHeaderFilterView != null) {
                        filterViewTopMargin = DensityUtil.px2dip(mContext, itemHeaderFilterView.getTop());
                    }
                    // The sticky copy shows once the header bar's top reaches 0 dp or the first
                    // visible row is past it.
                    if (itemHeaderFilterView != null && (filterViewTopMargin <= 0 || firstVisibleItem > filterViewPosition)) {
                        isStickyTop = true;
                        nearfilterview.setVisibility(View.VISIBLE);
                    } else {
                        isStickyTop = false;
                        nearfilterview.setVisibility(View.GONE);
                    }

                    if (isSmooth && isStickyTop) {
                        isSmooth = false;
                        nearfilterview.show(filterPosition);
                    }

                    // The back-to-top button appears once the first visible row is beyond row 5.
                    if (firstVisibleItem > 5) {
                        fabButton.setVisibility(View.VISIBLE);
                    } else {
                        fabButton.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chosen region comes back as a parcelable under "region". Its city number goes
        // through getAreaCityCode before being used as cityCode, and then the list is rebuilt.
        if (requestCode == REQUEST_AREA_CODE && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            } else {
                regionCodeBean bean = data.getParcelableExtra("region");
                String area = bean.getCity_name();

                if (headerNearView != null) headerNearView.setNearByCodeName(area);
                cityCode = GpsUtil.getAreaCityCode(bean.getCity_num());
                travelingList.clear();
                currentPage = 1;
                getNearBy();
            }
        }

        // -1 is Activity.RESULT_OK; this closes the share window opened by sharedWindow.
        if (requestCode == SHARE_CLICK_CLICK_CODE && resultCode == -1) {
            mShareWindow.closeWindowsView();
            LogUtils.d("关闭弹窗");
        }
    }

    /**
     * Delivered on the main thread, since updateLocationView touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationEvent(Event.LocationEvent event) {
        updateLocationView();
    }

    /**
     * Unlike onRefresh, this keeps the current filters. The refresh header is shown and then
     * stopped after a fixed 2 seconds, whenever the response arrives.
     */
    private void ReashViewAndTop() {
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

    private void getTrade() {
        UrlHandle.getTrade(getActivity(), new StringMsgParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // An empty JSON array adds nothing. Otherwise each trade name is added with a
                // value counting from 2: the first gets "2", the third gets "4".
                if (!result.equals("[]")) {
                    List<String> list = DataFactory.jsonToListString(result);
                    for (int i = 0; i < list.size(); i++) {
                        filterData.getCategory().add(new FilterEntity(list.get(i), String.valueOf(i + 2)));
                    }
                }
            }

            @Override
            public void onFailed(String result) {
            }
        });
    }

    /**
     * Reached through onChangedBanner when ModeUtils reports new banner data.
     */
    private void updateNearBanner() {
        if (headerBannerView != null) {
            headerBannerView.getTopBannerView().UpdateBanner("kataogoBanner");
        }
    }

    private void getNearBy() {
        // Coordinates are taken from CsipApp at call time and converted with gaoDeToBaidu. Paging,
        // filter fields and cityCode are read from the fragment's current state.
        GpsLocation loc = GpsUtil.gaoDeToBaidu(CsipApp.longitude, CsipApp.latitude);
        // If a filter change sends request 5 while request 4 is pending, the late reply to 4 finds
        // seq 4 unequal to 5 and is ignored.
        final int seq = ++requestSeq;
        UrlHandle.getNearByList(getActivity(), CsipApp.areaCode, loc.getLongitude(), loc.getLatitude(),
                currentPage, pageLimit, industrytype, sortField, null, activeType,
                isShopCoalition, null, cityCode, new StringMsgParser() {
                    @Override
                    public void onSuccess(String result) throws JSONException {
                        LogUtils.d("周边商家=========" + result);
                        if (seq != requestSeq) {
                            return;
                        }
                        isLoadMore = false;
                        // An empty array ends paging: currentPage stays put, and the adapter is
                        // given the current list, which is empty after a reset.
                        if (result.equals("[]")) {
                            ToastHelper.showToast("已经没有可加载的数据了！");
                            mAdapter.setData(travelingList);
                        } else {
                            // currentPage advances before parsing, so the next load-more asks for
                            // the following page.
                            currentPage++;
                            new getNearByTask().execute(result);
                        }
                    }

                    @Override
                    public void onFailed(String result) {
                        isLoadMore = false;
                    }
                });
    }

    @Override
    public void onChangedBanner() {
        updateNearBanner();
    }

    protected UmengShareWindow mShareWindow;

    /**
     * A new share window is created for each tap and kept in mShareWindow so onActivityResult can
     * close it.
     */
    protected void sharedWindow() {
        mShareWindow = new UmengShareWindow(getActivity());
        mShareWindow.showAtLocation(nearlistview,
                Gravity.BOTTOM, 0, 0);
        ShareBean bean = new ShareBean();
        bean.setTitle("助商通--一款为自用省钱，分享赚钱的APP");
        bean.setContent("吃喝玩乐尽在助商通周边商家");
        bean.setShareImage(CsipSharedPreferences.getString("nearby_logo", ""));
        bean.setUrl(shareUrl);
        mShareWindow.setShareDataInfo(nearlistview, bean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the one-time registration in onCreateView; view re-creation does not touch
        // it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh clears category, sort, activity and shop filters.
        setResetFilter();
        // The indicator stops after 2 seconds regardless of the response.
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
     * Resets paging and every filter field to null and restores the default titles on both filter
     * bars; it sends no request itself.
     */
    private void setResetFilter() {
        currentPage = 1;
        travelingList.clear();
        isShopCoalition = null;
        activeType = null;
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
    public void onLoadMore() {
        // Only one load-more request runs at a time; further pulls just schedule the indicator to
        // stop.
        if (!isLoadMore) {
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the bindings are released; rootView and the fragment's data survive for the next
        // onCreateView.
        unbinder.unbind();
    }

    /**
     * Parses a JSON page into StoreDetailBean objects on a background thread, appends them on the
     * main thread and then hands the whole list to the adapter.
     */
    private class getNearByTask extends AsyncTask<String, Void, List<StoreDetailBean>> {

        @Override
        protected List<StoreDetailBean> doInBackground(String... strings) {
            return DataFactory.jsonToArrayList(strings[0], StoreDetailBean.class);
        }

        @Override
        protected void onPostExecute(List<StoreDetailBean> storeDetailBeen) {
            super.onPostExecute(storeDetailBeen);
            travelingList.addAll(storeDetailBeen);
            mAdapter.setData(travelingList);
        }
    }
}
