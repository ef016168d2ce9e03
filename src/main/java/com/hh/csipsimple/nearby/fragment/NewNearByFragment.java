/*
 * Shows a list of nearby shops with optional industry, city and member filters, paged from a
 * server. The fragment loads industry types first, which fill a category bar and a channel header,
 * and then requests the first page of shops. Pull-to-refresh, category selection, city picking and
 * location events all go through refresh(), which clears the list and restarts at page one.
 * Load-more calls getNearBy() directly, which appends. The flags sertchmodel and hasback must be
 * set before onCreateView, because they decide which header views and listeners are built.
 */
package com.hh.csipsimple.nearby.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hh.csipsimple.CsipApp;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.GpsLocation;
import com.hh.csipsimple.bean.SearchBarBean;
import com.hh.csipsimple.bean.ShopTypeBean;
import com.hh.csipsimple.city.getCityInfoActivity;
import com.hh.csipsimple.db.Entity.external.regionCodeBean;
import com.hh.csipsimple.db.Entity.external.regionCodeBeanDao;
import com.hh.csipsimple.db.StoreDetailBean;
import com.hh.csipsimple.main.HeaderRecyclerBannerView;
import com.hh.csipsimple.main.MainRecyclerView;
import com.hh.csipsimple.main.MainSearchActivity;
import com.hh.csipsimple.main.util.DensityUtil;
import com.hh.csipsimple.main.util.ModelUtil;
import com.hh.csipsimple.nearby.INearByCallBack;
import com.hh.csipsimple.nearby.Model.ModeUtils;
import com.hh.csipsimple.nearby.adapter.NearByAdapter;
import com.hh.csipsimple.nearby.headview.HeaderShopChannelView;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.GpsUtil;
import com.hh.csipsimple.utils.LogUtils;
import com.hh.csipsimple.utils.StatusBarUtil;
import com.hh.csipsimple.utils.ToolUtils;
import com.hh.csipsimple.utils.helper.ToastHelper;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class NewNearByFragment extends Fragment implements INearByCallBack {
    /**
     * Search mode: when true the banner and channel headers are skipped, the title bar is shown
     * instead, and shops load at once without waiting for industry types.
     */
    private boolean sertchmodel = false;
    private String industrytype = null;
    private String industryId = null;
    private String sortField = null;
    private String activeType = null;
    private String isShopCoalition = null;
    /**
     * City code sent with each shop request; it is overwritten by updateLocationView and by a city
     * picked in the region screen.
     */
    private String cityCode = CsipApp.cityCode;
    /**
     * Next page to request, starting at 1. It advances only after a successful response that
     * returned at least one shop.
     */
    private int currentPage = 1;
    /**
     * Header banner height in dp; the default is replaced once the header view has been measured
     * during scrolling.
     */
    private int bannerViewHeight = 180;
    @BindView(R.id.search_share)
    ImageView searchshare;
    @BindView(R.id.nearby_city)
    TextView near_title;
    @BindView(R.id.nearby_layout)
    LinearLayout nearByLayout;
    @BindView(R.id.main_listview)
    RecyclerView smoothListView;
    //标题栏
    @BindView(R.id.title_layout)
    LinearLayout titilelayout;
    @BindView(R.id.search_txt)
    TextView searchtedxt;
    @BindView(R.id.acitivity_nead_by_new_back)
    ImageView newback;
    @BindView(R.id.img_mendian_txt)
    TextView sertchtext;
    private List<ShopTypeBean.DataBean> channelList = new ArrayList<>();
    private int pageLimit = 10;
    @BindView(R.id.shop_tabView)
    CommHorizontalNavigationBar nearfilterview;
    @BindView(R.id.fragment_main_list_refreshlayout)
    SmartRefreshLayout refreshLayout;
    private final int SHARE_CLICK_CLICK_CODE = 50;
    private List<String> bannerList = new ArrayList<>();
    private String currentCityCode = CsipApp.cityCode;
    private Context mContext;
    View rootView;
    private boolean hasback = false;

    public boolean isSertchmodel() {
        return sertchmodel;
    }

    public void setSertchmodel(boolean sertchmodel) {
        this.sertchmodel = sertchmodel;
    }

    public boolean isHasback() {
        return hasback;
    }

    public void setHasback(boolean hasback) {
        this.hasback = hasback;
    }

    private boolean isSmooth = false;
    private boolean firstclick = false;

    public boolean isIssvip() {
        return issvip;
    }

    public void setIssvip(boolean issvip) {
        this.issvip = issvip;
    }

    private boolean issvip = false;
    private boolean isfirstin = true;

    // 刷新主界面
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @OnClick(R.id.acitivity_nead_by_new_back)
    public void newback() {
        getActivity().finish();
    }

    public String getIndustrytype() {
        return industrytype;
    }

    public void setIndustrytype(String industrytype) {
        this.industrytype = industrytype;
    }

    public String getIndustryId() {
        return industryId;
    }

    public void setIndustryId(String industryId) {
        this.industryId = industryId;
    }

    /**
     * The adapter keeps its own data list; the shop data shown comes from mAdapter, not from this
     * list.
     */
    private List<StoreDetailBean> travelingList = new ArrayList<>();
    private NearByAdapter mAdapter;
    private HeaderRecyclerBannerView headerBannerView;
    private HeaderShopChannelView headerShopChannelView;

    private final int REQUEST_AREA_CODE = 49;
    @BindView(R.id.fab)
    ImageView fabButton;
    List<SearchBarBean> searchBarBeans = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The region screen returns the chosen city. Picking one resets the page and clears both
        // industry filters, so the new city starts unfiltered.
        if (requestCode == REQUEST_AREA_CODE && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            regionCodeBean region = data.getParcelableExtra("region");
            String cityname = region.getCity_name();
            near_title.setText(cityname);
            // The region's city number is mapped through GpsUtil.getAreaCityCode, the same mapping
            // updateLocationView applies to the app-wide city code.
            cityCode = GpsUtil.getAreaCityCode(region.getCity_num());
            travelingList.clear();
            currentPage = 1;
            isStickyTop = true;
            industrytype = null;
            industryId = null;
            refresh();
        }
        if (requestCode == SHARE_CLICK_CLICK_CODE && resultCode == Activity.RESULT_OK) {
            LogUtils.d("关闭弹窗");
        }
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    @OnClick(R.id.back)
    public void back() {
        getActivity().finish();
    }

    @OnClick({R.id.ension, R.id.search_pppp, R.id.search_share, R.id.bteb, R.id.mainsearch})
    public void seartch() {
        startActivity(new Intent(getActivity(), MainSearchActivity.class).putExtra("name", searchtedxt.getText().toString())
                .putExtra("industrytype", industrytype)
                .putExtra("issvip", issvip)
                .putExtra("industryId", industryId)
                .putExtra("citycode", cityCode)

        );
    }

    @OnClick(R.id.fabsvip)
    public void tosvip() {
        String url = ProfileDo.getInstance().getServer_URL2() + "/zst-wap/index.html#/mySvipCard?cardType=1";
        ToolUtils.toOpenForWebView(getActivity(), url, 0);
    }

    public NewNearByFragment() {
    }


    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_nead_by_new, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            // Registered once here and unregistered in onDestroy. Registering again on the
            // cached-view path would throw, because EventBus rejects a duplicate subscriber.
            EventBus.getDefault().register(this);
            mContext = getActivity();
            initView();
            // In normal mode the first shop page waits for the industry types (see gettype).
            // Search mode has no category bar, so it fetches straight away.
            if (!isSertchmodel()) {
                initData();
            } else {
                getNearBy();
            }
            initListener();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            unbinder = ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    /**
     * Called through the INearByCallBack interface to reload the top banner under the same key
     * that initView set.
     */
    private void updateNearBanner() {
        if (headerBannerView != null)
            headerBannerView.getTopBannerView().UpdateBanner("kataogoBanner");
    }

    private void initView() {
        // Search tips are stored as a JSON array. Only entries whose platform is "6" are used, and
        // they set the search hint. If several match, the last one wins.
        if (!CsipSharedPreferences.getString("SEARTCH_TIPS", "").isEmpty()) {
            searchBarBeans = DataFactory.jsonToArrayList(CsipSharedPreferences.getString("SEARTCH_TIPS", ""), SearchBarBean.class);
        }
        if (searchBarBeans.size() > 0) {
            for (SearchBarBean bean : searchBarBeans) {
                switch (bean.getPlatform()) {
                    case "0":
                        break;
                    case "1":
                        break;
                    case "2":
                        break;
                    case "3":
                        break;
                    case "4":
                        break;
                    case "5":
                        break;
                    case "6":
                        searchtedxt.setText(bean.getKeyword());
                        break;
                    default:
                        break;

                }
            }
        }
        //创建normalAdapter并设置给recylerView
        smoothListView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // The adapter starts empty and is filled by getNearBy. setHeaderAndEmpty(true) keeps the
        // header views visible when the empty view is shown.
        mAdapter = new NearByAdapter(R.layout.item_shop_info, new ArrayList<>());
        //设置头部和空数据状态视图
        mAdapter.setHeaderAndEmpty(true);
        mAdapter.bindToRecyclerView(smoothListView);
        if (!isSertchmodel()) {
            headerBannerView = new HeaderRecyclerBannerView(getActivity(), 750, 220);
            bannerList = ModelUtil.getBannerData();
            headerBannerView.fillView(bannerList, smoothListView);
            headerBannerView.setTopBannerView("kataogoBanner");
            // One placeholder entry lets the channel header lay out before the real industry types
            // arrive; gettype later replaces its adapter data.
            channelList.add(new ShopTypeBean.DataBean());
            headerShopChannelView = new HeaderShopChannelView(getActivity());
            headerShopChannelView.fillView(channelList, smoothListView);
            // This first call only sets the city name and code. isfirstin makes it skip the
            // refresh, so the page is not fetched twice.
            updateLocationView();
        } else {
            titilelayout.setVisibility(View.VISIBLE);
            nearByLayout.setVisibility(View.GONE);
            searchshare.setVisibility(View.GONE);

        }
        if (hasback) {
            newback.setVisibility(View.VISIBLE);
        } else {
            newback.setVisibility(View.GONE);
        }
    }

    private boolean isback = false;


    @Override
    public void onResume() {
        super.onResume();
        // isback is false only while the fragment is resumed. It gates ontypeEvent so a paused
        // fragment ignores category events.
        isback = false;

    }

    @Override
    public void onPause() {
        super.onPause();
        isback = true;

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ontypeEvent(Event.CloseShopType ev) {
        if (!isback) {
            isSmooth = true;
            firstclick = true;
            isStickyTop = false;
            String name = ev.getItem().getName();
            // The id is turned into a string because the list screen and the shop request take
            // industryId as a string.
            String id = ev.getItem().getId() + "";
            List<Channel> list = nearfilterview.getmItems();
            // Channels are matched by display name. If two channels share a name, the later index
            // is the one left selected.
            for (Channel chan : list) {
                if (chan.getChannelName().equals(name)) {
                    nearfilterview.setCurrentChannelItem(list.indexOf(chan));
                }
            }
            Intent intent = new Intent(getActivity(), NewNearByListActivity.class)
                    .putExtra("industrytype", name)
                    .putExtra("issvip", issvip)
                    .putExtra("industryId", id)
                    .putExtra("citycode", cityCode);
            startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationEvent(Event.LocationEvent event) {
        updateLocationView();
    }


    public void updateLocationView() {
        // Both cityCode (used for requests) and currentCityCode (used for the name lookup) come
        // from the app-wide CsipApp.cityCode, so a city picked earlier in the region screen is
        // replaced.
        cityCode = GpsUtil.getAreaCityCode(CsipApp.cityCode);
        currentCityCode = GpsUtil.getAreaCityCode(CsipApp.cityCode);
        if (currentCityCode != null) {
            // Looks up the city name in the local region table by city number. If there is no
            // matching row, the title keeps its old text.
            regionCodeBean bb = CsipApp.getExtendDaoSession().getRegionCodeBeanDao()
                    .queryBuilder().where(regionCodeBeanDao.Properties.City_num.eq(currentCityCode)).unique();
            if (bb != null)
                near_title.setText(bb.getCity_name());
        }
        // The first call comes from initView, and initData or search mode already loads the first
        // page. Each later call, such as a location event, reloads the list.
        if (!isfirstin)
            refresh();
        else
            isfirstin = false;
    }

    private boolean isloadingdata = false;

    /**
     * The isloadingdata flag lets only one request run at a time: later calls do nothing until
     * onSuccess or onFailed clears it. A refresh that arrives during a load therefore sends
     * nothing, but its isupdata flag stays set, so the next success replaces the list.
     */
    private synchronized void getNearBy() {
        if (!isloadingdata) {
            isloadingdata = true;

            // Exact zero for both coordinates is treated as no location fix. The user is warned,
            // but the request is still sent with those coordinates.
            if (CsipApp.longitude == 0 && CsipApp.latitude == 0) {
                ToastHelper.showToast("无法获取定位信息，请在通知栏开启位置信息开关后重新登陆！");
            }
            // App coordinates go through GpsUtil.gaoDeToBaidu before they are sent as the request
            // position.
            GpsLocation gpsLocation = GpsUtil.gaoDeToBaidu(CsipApp.longitude, CsipApp.latitude);

            UrlHandle.getNearByList(getActivity(), CsipApp.areaCode,
                    gpsLocation.getLongitude(), gpsLocation.getLatitude(), currentPage, pageLimit,
                    industryId, sortField, null,
                    activeType, isShopCoalition, null, cityCode, new StringMsgParser() {
                        @Override
                        public void onSuccess(String response) throws JSONException {
                            LogUtils.d("周边商家=========" + response);
                            isloadingdata = false;
                            ArrayList<StoreDetailBean> list = DataFactory.jsonToArrayList(response, StoreDetailBean.class);
                            // After refresh() the response replaces the whole list. Otherwise it
                            // is appended, unless its first shop id equals the first shop already
                            // shown. That stops a repeated page-one response from duplicating the
                            // list; for example, a second page-one reply beginning with the same
                            // id is dropped.
                            if (isupdata) {
                                isupdata = false;
                                mAdapter.replaceDatas(list);
                            } else {
                                if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                                    if (list != null && list.size() > 0) {
                                        if (!mAdapter.getData().get(0).getId().equals(list.get(0).getId())) {
                                            mAdapter.addData(list);
                                        }
                                    }
                                } else {
                                    mAdapter.addData(list);
                                }
                            }
                            if (list.size() > 0) {
                                currentPage++;
                            }
                            // Stops both spinners because either a pull-to-refresh or a load-more
                            // may have started this request. The null check covers a view that was
                            // already unbound.
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (refreshLayout != null) {
                                        refreshLayout.finishLoadmore();
                                        refreshLayout.finishRefresh();
                                    }
                                }
                            });

                            // The empty view is set only when nothing at all is shown, so an empty
                            // later page leaves the existing shops in place.
                            if (mAdapter.getData().size() == 0) {
                                mAdapter.setEmptyView(R.layout.no_data_layout);
                            }
                        }

                        @Override
                        public void onFailed(String data) {
                            refreshLayout.finishLoadmore();
                            refreshLayout.finishRefresh();
                            isloadingdata = false;
                        }
                    }, issvip);
        }
    }

    private boolean isupdata = false;

    /**
     * Used by every path that changes filters or city. It sets the replace flag, clears the
     * adapter at once so old shops disappear, and restarts at page 1 before fetching.
     */
    public void refresh() {
        isupdata = true;
        mAdapter.setNewData(null);
        currentPage = 1;
        getNearBy();
    }

    private ShopTypeBean typebean;

    /**
     * Only in normal mode. The industry types drive the category bar and channel header, and the
     * banner is requested separately through ModeUtils.
     */
    private void initData() {
        gettype();
        ModeUtils.getNearByBanner(getActivity());
    }

    private void gettype() {
        UrlHandle.GetIndustryType(new StringMsgorIdParser() {
            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("ssss", "onSuccess: " + data);
                // Parsing runs in the callback, and all view changes are posted to mHandler. The
                // nearfilterview null check skips the bar when the views have been unbound.
                typebean = DataFactory.getInstanceByJson(ShopTypeBean.class, data);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (nearfilterview != null) {
                            nearfilterview.setChannelSplit(true);
                            for (ShopTypeBean.DataBean bean : typebean.getData()) {
                                // Each industry becomes a Channel of (id as string, name).
                                // Channels are appended to categoryList, which is never cleared
                                // here.
                                categoryList.add(new Channel(bean.getId()+"",bean.getName()));
                            }
                            nearfilterview.setItems(categoryList);
                            nearfilterview.setCurrentChannelItem(0);
                        }
                        // Number of channel pages, at ten industries per page, rounded up: 23
                        // types give 23/10 = 2 plus 1 for the remainder 3, so 3 pages. 20 types
                        // give 2 pages and no types give 0.
                        int a = typebean.getData().size() > 0 ? typebean.getData().size() / 10 + (typebean.getData().size() % 10 == 0 ? 0 : 1) : 0;
                        headerShopChannelView.setIndecate(a);
                        headerShopChannelView.getAdapter().replaceDatas(typebean.getData());
                        // The first shop page is fetched here only if no industry filter was set
                        // from outside. On failure the same check still fetches, so the list loads
                        // without the category data.
                        if (industrytype == null && industryId == null)
                            getNearBy();
                    }
                });

            }

            @Override
            public void onFailed(int errorCode, String message) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (industrytype == null && industryId == null)
                            getNearBy();
                    }
                });
            }
        });
    }


    private boolean move = false;

    /**
     * Scrolls so that the given adapter position reaches the top, using the first and last
     * attached children. A target above the visible range is scrolled to directly. A visible
     * target is scrolled by its child's top offset, and one below the range is scrolled to
     * directly.
     */
    public void smoothMoveToPosition(int position, RecyclerView smoothListView) {
        int firstItem = smoothListView.getChildLayoutPosition(smoothListView.getChildAt(0));
        int lastItem = smoothListView.getChildLayoutPosition(smoothListView.getChildAt(smoothListView.getChildCount() - 1));
        if (position < firstItem) {
            //如果跳转的位置在第一个可见位置之前，就smoothScrollToPosition可以直接跳转
            smoothListView.smoothScrollToPosition(position);
            // For position 0 above the view, smoothScrollToPosition may stop with the item only
            // partly shown. move makes onScrollStateChanged call this method again when scrolling
            // goes idle, and the visible-range branch then aligns it exactly. Example: first
            // visible 4, target 0, so scroll, set move, then on idle scroll by child 0's top and
            // clear move.
            if (position == 0)
                move = true;
        } else if (position <= lastItem) {
            //跳转位置在第一个可见项之后，最后一个可见项之前
            //smoothScrollBy来滑动到指定位置
            int movePosition = position - firstItem;
            // The offset is checked against the child count, because getChildAt returns null
            // outside the attached range.
            if (movePosition >= 0 && movePosition < smoothListView.getChildCount()) {
                int top = smoothListView.getChildAt(movePosition).getTop();
                smoothListView.smoothScrollBy(0, top);
            }

            if (position == 0)
                move = false;
        } else {
            //如果要跳转的位置在最后可见项之后
            smoothListView.smoothScrollToPosition(position);

        }

    }

    private boolean isStickyTop = true;
    private boolean isScrollIdle = true;
    private int bannerViewTopMargin;
    private View itemHeaderBannerView;


    private ArrayList<Channel> categoryList = new ArrayList<>();

    /**
     * Category selection, scroll tracking, the back-to-top button and the city picker exist only
     * in normal mode. Refresh and load-more are wired in both modes.
     */
    private void initListener() {
        if (!isSertchmodel()) {
            nearfilterview.addOnHorizontalNavigationSelectListener(new HorizontalNavigationBar.OnHorizontalNavigationSelectListener() {
                @Override
                public void select(int position) {
                            Channel item = nearfilterview.getItem(position);
                        // Choosing a category sets both filter fields from the channel and reloads
                        // from page one.
                        industrytype = item.getChannelName();
                        industryId = item.getId();
                        refresh();
                }
            });

            //防止点击时scrollToPosition无效
            smoothListView.addOnScrollListener(new MainRecyclerView.OnSmoothScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                    int[] firstItems = layoutManager.findFirstVisibleItemPositions(null);
                    // Once scrolling is idle and the banner has moved above the top (negative
                    // margin in dp), further scroll callbacks are ignored.
                    if (isScrollIdle && bannerViewTopMargin < 0) {
                        return;
                    }
                    // The banner is the first child of the adapter's header layout. It is cached
                    // after the first lookup, and its top and height are converted from pixels to
                    // dp.
                    if (itemHeaderBannerView == null)
                        itemHeaderBannerView = mAdapter.getHeaderLayout().getChildAt(0);
                    if (itemHeaderBannerView != null) {
                        bannerViewTopMargin = DensityUtil.px2dip(mContext, itemHeaderBannerView.getTop());
                        bannerViewHeight = DensityUtil.px2dip(mContext, itemHeaderBannerView.getHeight());
                    }
                    // isStickyTop records whether the first visible item is past the header. In
                    // both cases the category bar stays hidden and the status bar white.
                    if (firstItems[0] > 0) {
                        isStickyTop = true;
                        nearfilterview.setVisibility(View.GONE);
                        setnavigationcolor(R.color.white);

                    } else {
                        isStickyTop = false;
                        nearfilterview.setVisibility(View.GONE);
                        setnavigationcolor(R.color.white);

                    }
                    if (isSmooth && isStickyTop) {
                        isSmooth = false;
                    }
                    // The back-to-top button appears once the first visible position is beyond 5,
                    // for example when position 6 is at the top.
                    if (firstItems[0] > 5) {
                        fabButton.setVisibility(View.VISIBLE);
                    } else {
                        fabButton.setVisibility(View.GONE);
                    }


                }

                @Override
                public void onSmoothScrolling(View view) {

                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // Completes the two-step scroll to the top that smoothMoveToPosition starts
                    // when move is set.
                    isScrollIdle = newState == RecyclerView.SCROLL_STATE_IDLE;
                    if (isScrollIdle && move) {
                        smoothMoveToPosition(0, smoothListView);
                    }
                }
            });
            //点击后scroll到position顶部
            fabButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    smoothMoveToPosition(0, smoothListView);
                    nearfilterview.setVisibility(View.GONE);
                    setnavigationcolor(R.color.white);

                }
            });
            nearByLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), getCityInfoActivity.class);
                    // The result comes back in onActivityResult under REQUEST_AREA_CODE, which
                    // sets the city and reloads.
                    startActivityForResult(intent, REQUEST_AREA_CODE);
                }
            });
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh resets the sticky state and replaces the list. Load-more below
                // only appends the page in currentPage.
                isStickyTop = true;
                refresh();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                getNearBy();
            }
        });

    }
    /**
     * On Android M and later it sets the status bar to the given color resource. Older versions
     * get a translucent status bar with opaque black through StatusBarUtil. Any exception, such as
     * no attached activity, is printed and ignored.
     */
    public void setnavigationcolor(int c) {
        try {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(c));
        }else {
            StatusBarUtil.setStatusBarTranslucent(getActivity(), 0xff000000,true);

        }}catch (Exception e){
            e.printStackTrace();

        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the view bindings are released here. The cached rootView and the EventBus
        // registration remain until onDestroy.
        unbinder.unbind();
    }

    @Override
    public void onChangedBanner() {
        updateNearBanner();
    }


}
