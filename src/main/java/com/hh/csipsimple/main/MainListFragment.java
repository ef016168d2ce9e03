/*
 * Runs the home screen's scrolling list: a two-column staggered RecyclerView whose adapter header
 * stacks a banner, a store card, channel shortcuts, a notice marquee, operation modules, a title
 * and a category tab bar, with a paged goods list below them. The goods pages come from
 * getGoodsList. Its network callback posts a refreshGoodsListEvent on EventBus, and the
 * main-thread handler either replaces the adapter's data (after a tab or source switch sets
 * isupdata) or appends to it. A scroll listener turns the header's position into a sticky copy of
 * the tab bar (realTabView), a swap between title bars, the status bar colour and a back-to-top
 * button. Other EventBus events (pushes, login, network state, category data) refresh badges and
 * reload data. The inflated view is kept in rootView and reused when the view is created again, so
 * setup and EventBus registration run only once per fragment instance.
 */
package com.hh.csipsimple.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.QuateVo.myCardActivity;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.flyco.tablayout.widget.MsgView;
import com.getui.push.GeTuiService;
import com.hh.csipsimple.Callback.TbAlibcTradeCallBack;
import com.hh.csipsimple.CsipApp;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.MainActivity;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.WebViewActivity;
import com.hh.csipsimple.account.activity.MySpreadActivity;
import com.hh.csipsimple.account.activity.QrCodeForPayActivity;
import com.hh.csipsimple.account.activity.QrScanActivity;
import com.hh.csipsimple.bean.DynamicBean;
import com.hh.csipsimple.bean.GpsLocation;
import com.hh.csipsimple.bean.SignInfoBean;
import com.hh.csipsimple.charge.activity.ChargeCardActivity;
import com.hh.csipsimple.db.PastMerchantBean;
import com.hh.csipsimple.db.StoreDetailBean;
import com.hh.csipsimple.db.StoreDetailBeanDao;
import com.hh.csipsimple.db.unReceiveCard;
import com.hh.csipsimple.db.unReceiveCardDao;
import com.hh.csipsimple.dial.activity.BindPhoneActivity;
import com.hh.csipsimple.dial.activity.DialActivity;
import com.hh.csipsimple.login.activity.LoginActivity;
import com.hh.csipsimple.main.Adapter.HeaderGoodViewAdapter;
import com.hh.csipsimple.main.Smooth.HeaderBuinessView;
import com.hh.csipsimple.main.Smooth.HeaderChannelView;
import com.hh.csipsimple.main.Smooth.HeaderDividerView;
import com.hh.csipsimple.main.Smooth.HeaderNoticeView;
import com.hh.csipsimple.main.Smooth.HeaderOperationView;
import com.hh.csipsimple.main.Smooth.HeaderTabView;
import com.hh.csipsimple.main.Smooth.HeaderTitleView;
import com.hh.csipsimple.main.Smooth.SmoothListView.SmoothListView;
import com.hh.csipsimple.main.model.ChannelEntity;
import com.hh.csipsimple.main.model.OperationEntity;
import com.hh.csipsimple.main.util.DensityUtil;
import com.hh.csipsimple.main.util.ModelUtil;
import com.hh.csipsimple.message.activity.MerchantActivity;
import com.hh.csipsimple.message.activity.ZstChatAcitivity;
import com.hh.csipsimple.nearby.NeadByActivity;
import com.hh.csipsimple.shop.ShopUtils;
import com.hh.csipsimple.shop.activity.PastmerChantActivity;
import com.hh.csipsimple.shopcenter.ShopCenterActivity;
import com.hh.csipsimple.tbk.bean.TbkCategoryBean;
import com.hh.csipsimple.tbk.bean.TbkShopItemBean;
import com.hh.csipsimple.tbk.utils.TbkUrlHandle;
import com.hh.csipsimple.ui.base.adapter.WrapRecyclerAdapter;
import com.hh.csipsimple.utils.AppUtils;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.GpsUtil;
import com.hh.csipsimple.utils.LogUtils;
import com.hh.csipsimple.utils.ToolUtils;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.StringMsgorIdParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.hh.csipsimple.view.Activity.SignForUserActivity;
import com.hh.csipsimple.view.DialogFactory;
import com.hh.csipsimple.view.LoadingDialog;
import com.hh.csipsimple.view.MarqueeView;
import com.hh.csipsimple.view.guide.GuideView;
import com.hh.csipsimple.view.tagBar.Channel;
import com.hh.csipsimple.view.tagBar.CommHorizontalNavigationBar;
import com.hh.csipsimple.view.tagBar.HorizontalNavigationBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONException;

/**
 * Acts as the list's refresh and load-more listener through ISmoothListViewListener, and as the
 * shared click listener for the title bar icons and the "more" popup items.
 */
public class MainListFragment extends Fragment implements SmoothListView.ISmoothListViewListener, View.OnClickListener {

    /**
     * The list holding the header views and the goods grid. The scroll listener and
     * smoothMoveToPosition both work on it.
     */
    @BindView(R.id.main_listview)
    RecyclerView smoothListView;
    /**
     * Reassigned on every onCreateView, so the unbind in onDestroyView always releases the latest
     * binding.
     */
    Unbinder unbinder;
    @BindView(R.id.search_view)
    RelativeLayout search_view;
    @BindView(R.id.main_scan)
    ImageView main_scan;
    private HeaderNoticeView headerNoticeView;
    private HeaderTitleView headerTitleView;
    private HeaderTabView headerTabView;
    private HeaderBuinessView headerBuinessView;
    private HeaderChannelView headerChannelView;
    private HeaderDividerView headerDividerView;
    private HeaderOperationView headerOperationView;
    private HeaderRecyclerBannerView headerBannerView;
    private WrapRecyclerAdapter adapter1;
    private HeaderGoodViewAdapter adapter;
    /**
     * Picks which goods source is queried. It is passed to ModelUtil.getTabCategoryData and
     * TbkUrlHandle.getTbkShopItem, and it is flipped only by viewclick and by
     * refreshUIForHeadtitle, each acting only when the value actually changes.
     */
    private boolean istaobao = true;


    /**
     * Local seed data from ModelUtil, used to fill the header views before any network result
     * arrives.
     */
    private List<String> bannerList = new ArrayList<>();
    private List<ChannelEntity> channelList = new ArrayList<>();
    private List<DynamicBean> noticeList = new ArrayList<>();
    /**
     * Tab channels. updateGoodList looks up the selected index here, and the
     * getTabCategoryDataEvent handler replaces the list.
     */
    private ArrayList<Channel> categoryList = new ArrayList<>();
    private List<TbkShopItemBean> goodsList = new ArrayList<>();


    /**
     * Title bar height in the same dp units as bannerViewHeight. handleTitleBarColorEvaluate
     * subtracts it from the banner height.
     */
    private int titleViewHeight = 5; //title bar height显示的时候
    /**
     * Read first from the banner header, then rewritten in dp by the scroll listener from the
     * banner view's measured height.
     */
    private int bannerViewHeight = 180; //banner height
    private int filterViewPosition = 7;     //过滤栏的位置
    private boolean isScrollIdle = true;    //是否停止滑动
    /**
     * Set when the header has scrolled off and the real tab bar is showing.
     * handleTitleBarColorEvaluate keeps the expanded title bar while it is true.
     */
    private boolean isStickyTop = false;    //是否开始吸顶
    /**
     * Set by a header tab click and cleared by the scroll listener once the list reports sticky
     * state.
     */
    private boolean isSmooth = false;       //点击tab就不需要处理第一个过滤栏的位置
    /**
     * One-based page number sent with each goods request. Each non-empty response advances it;
     * updateGoodList, setResetFilter and refashViewAndTop set it back to 1.
     */
    private int currentPage = 1;
    private int pageLimit = 20;
    /**
     * Channel name of the selected tab. It is sent as the category title of each goods request.
     */
    private String categorykey = "综合";
    /**
     * Guards onLoadMore. Both the success and failure paths of getGoodsList clear it.
     */
    private boolean isLoadMore = false;
    /**
     * Business unread count from UpdateShopMessageCount. It is passed as a string extra to the
     * merchant screens.
     */
    private int unReadCount = 0;
    /**
     * Last unreceived-card count read from the database. onCouponsView turns it into the card
     * screen's start page.
     */
    private int currentCardCount = 0;

    private final int REQUEST_SHOP_CODE = 112;
    private final int REQUEST_COUPONS_CODE = 113;
    private final int REQUEST_BINDPHONE_CODE = 114;
    private final int REQUEST_SERVICE_CODE = 115;
    private int mScreenHeight;
    /**
     * Inflated once and kept across view re-creation. Its non-null state is what skips the setup
     * block in onCreateView.
     */
    private View rootView;
    private Context mContext;
    private Activity mActivity;


    @BindView(R.id.main_bar)
    View main_bar;
    @BindView(R.id.expend_bar)
    View expend_bar;
    @BindView(R.id.fab)
    ImageButton fabButton;
    @BindView(R.id.real_tabView)
    CommHorizontalNavigationBar realTabView;
    @BindView(R.id.img_mendian_txt)
    TextView img_mendian_txt;//头部店铺文本
    @BindView(R.id.iv_call)
    ImageView iv_call;//头部电话拨打
    @BindView(R.id.iv_more)
    ImageView iv_more;//头部更多
    ZLoadingDialog loadingDialog;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.title_search)
    ImageView title_search;
    @BindView(R.id.fragment_main_list_refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.iv_scan)
    ImageView iv_scan;



    @BindView(R.id.system_msg_view)
    RelativeLayout systemMsgView;
    @BindView(R.id.system_msg_text)
    MsgView systemMsgText;
    @BindView(R.id.system_msg_bg)
    ImageView systemMsgBg;


    @BindView(R.id.v_collapse_mask)
    View vCollapseMask;
    @BindView(R.id.v_expand_mask)
    View vExpandMask;
    private int mMaskColor;


    Map<String, String> exParams;
    private AlibcShowParams alibcShowParams;
    private AlibcTaokeParams taokeParams;
    /**
     * The most recent "more" popup. Any click handled by onClick dismisses it first.
     */
    private PopupWindow pop;
    /**
     * Store shown in the business header. It is seeded from ModelUtil and replaced by the first
     * store returned from getCurrentShopInfo.
     */
    private StoreDetailBean currentStoreBean;
    private String nearTitle;
    /**
     * Cached header children and their tops in dp. They are filled lazily by the scroll listener.
     */
    private View itemHeaderBannerView;
    /**
     * Top of the banner header in dp. It goes negative as the banner scrolls above the list top,
     * and it decides whether the scroll listener does any work.
     */
    private int bannerViewTopMargin;
    private View itemHeaderFilterView;
    private int filterViewTopMargin;
    private int tabPosition = -1;

    TbkCategoryBean categoryBean;
    /**
     * Three guide overlays, created in GuildViewForMain. The first one's click listener refers to
     * mGVThree.
     */
    GuideView mGVOne;
    GuideView mGVTwo;
    GuideView mGVThree;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * Marks a pending jump to the top. If position 0 lies above the visible items,
     * smoothScrollToPosition only brings it into view, so the idle-state callback calls
     * smoothMoveToPosition again to align it exactly. That second call finds position 0 visible
     * and clears the flag.
     */
    private boolean move = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // First creation inflates and wires everything. A later call only detaches the cached view
        // from its old parent, because a View can have only one parent and adding it to a second
        // one throws IllegalStateException.
        if (rootView == null) {
            // Colour for the collapse and expand masks, read once from resources.
            mMaskColor = getResources().getColor(R.color.title_blue_bg);
            rootView = inflater.inflate(R.layout.fragment_main_list, container, false);
            final DisplayMetrics metric = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
            mScreenHeight = metric.heightPixels;
            // Views must be bound before initData and initView run, because both use bound fields
            // such as iv_call, refreshlayout and realTabView.
            ButterKnife.bind(this, rootView);
            // Registered only inside the first-creation block, because registering the same
            // subscriber twice makes EventBus throw. The matching unregister is in onDestroy.
            EventBus.getDefault().register(this); //订阅监听
            // Parameters for AlibcTrade.show, used by channel tags 10 and 11. The union id is the
            // user's phone from ProfileDo.
            taokeParams = new AlibcTaokeParams();
            taokeParams.adzoneid = "YOUR_ADZONE_ID";
            taokeParams.setUnionId(ProfileDo.getInstance().getPhone());
            taokeParams.setPid("YOUR_TAOKE_PID");
            taokeParams.extraParams = new HashMap<>();
            taokeParams.extraParams.put("taokeAppkey", "YOUR_TAOKE_APPKEY");
            // OpenType.Native asks the trade SDK to open the page in the native client.
            alibcShowParams = new AlibcShowParams(OpenType.Native, false);
            // initListener must run last because it attaches listeners to the header views that
            // initView creates.
            initData();
            initView();
            initListener();
        } else {
            ViewGroup p = (ViewGroup) rootView.getParent();
            if (p != null) {
                p.removeView(rootView);
            }
        }

        // Binding again on every call refreshes the Unbinder after an earlier onDestroyView
        // unbound it. On the first pass this is a second bind of the same views.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }


    private void initData() {
        mContext = getActivity();
        mActivity = getActivity();
        // City code derived from the app-wide CsipApp.cityCode through GpsUtil.
        cityCode = GpsUtil.getAreaCityCode(CsipApp.cityCode);

        iv_call.setOnClickListener(this);
        title_search.setOnClickListener(this);
        iv_more.setOnClickListener(this);
        search_view.setOnClickListener(this);
        iv_scan.setOnClickListener(this);
        main_scan.setOnClickListener(this);

        // The local category tabs fill the tab bars right away. A list that arrives later through
        // getTabCategoryDataEvent replaces them.
        categoryList = ModelUtil.getCategoryTab();
        ModelUtil.getTabCategoryData(getActivity(), istaobao);
        categoryBean = new TbkCategoryBean();
        bannerList = ModelUtil.getBannerData();
        channelList = ModelUtil.getChannelData();
        noticeList = ModelUtil.getNoticeData();
        currentStoreBean = ModelUtil.getStoreData(mContext);
        nearTitle = ModelUtil.getTitleData();
        updateSystemMessage();

        getCurrentShopInfo();
        // Shop nature 1 gates the goods grid. The same check decides, in initView, whether the tab
        // and title headers show and, in initListener, whether load-more is enabled.
        if (ProfileDo.getInstance().getShopNature() == 1) {
            getGoodsList(categorykey);
        }
        // A pull-to-refresh goes through onRefresh, which resets paging to page 1 before fetching.
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                MainListFragment.this.onRefresh();
            }
        });
        // Load-more fetches the current page directly, without the isLoadMore guard that
        // onLoadMore applies.
        refreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getGoodsList(categorykey);
            }
        });


    }

    private void initView() {
        // Two columns, vertical. The headers sit in the adapter's header layout above the goods
        // items.
        smoothListView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new HeaderGoodViewAdapter(R.layout.item_goods_info, new ArrayList<>());
        adapter.setIstaotejia(false);
        smoothListView.setAdapter(adapter);
        headerBannerView = new HeaderRecyclerBannerView(getActivity());
        // The banner's own reported height is used until the scroll listener measures it.
        bannerViewHeight = headerBannerView.getBannerHeight();
        // Header views are attached in this top-to-bottom order. The scroll listener treats header
        // child 0 as the banner and the last header child as the filter view.
        headerBannerView.fillView(bannerList, smoothListView);//添加图片
        headerBuinessView = new HeaderBuinessView(getActivity());
        headerBuinessView.fillView(currentStoreBean, smoothListView);//添加中间商铺数量
        headerChannelView = new HeaderChannelView(getActivity());
        headerChannelView.fillView(channelList, smoothListView);   //添加模块列表
        headerNoticeView = new HeaderNoticeView(getActivity());
        headerNoticeView.fillView(noticeList, smoothListView);//添加通知列表
        headerDividerView = new HeaderDividerView(getActivity());
        headerDividerView.fillView("", smoothListView); //模块和操作栏的间隔

        headerOperationView = new HeaderOperationView(getActivity());
        headerOperationView.fillView(smoothListView);  //添加操作数据

        headerTitleView = new HeaderTitleView(getActivity());
        headerTitleView.fillView(nearTitle, smoothListView);//添加附近

        headerTabView = new HeaderTabView(getActivity());
        headerTabView.fillView(categoryList, smoothListView); //添加分类
        //realTabview 实际头部的tab

        realTabView.setChannelSplit(true);
        // The real tab bar is a copy of headerTabView pinned under the title. It stays hidden
        // until the list reports sticky state, and the two are kept on the same index by their
        // listeners.
        realTabView.setItems(categoryList);
        realTabView.setCurrentChannelItem(0);

        // With shop nature 1 a trailing divider is added, and it becomes the last header child.
        // Otherwise the tab, the real tab and the title headers are hidden, since no goods list is
        // shown.
        if (ProfileDo.getInstance().getShopNature() == 1) {
            headerDividerView = new HeaderDividerView(getActivity());
            headerDividerView.fillView("", smoothListView); //再添加间隔
        } else {
            headerTabView.setTabView(View.GONE);
            realTabView.setVisibility(View.GONE);
            headerTitleView.setTitleView(View.GONE);
        }
        // Number of header children at this point, i.e. the index just past the last header view.
        filterViewPosition = ((HeaderGoodViewAdapter) smoothListView.getAdapter()).getHeaderLayout().getChildCount();        //获取过滤栏View的位置

        getNoticeData();                        //获取通知

        getOperationData();                     //获取核心数据
        // The guide overlay waits DelayTime (2000 ms). GuildViewForMain still checks that the main
        // activity's tab view exists before building anything.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                GuildViewForMain();
            }
        }, DelayTime);
        // Loads the top banner content under the "indexBanner" key.
        headerBannerView.setTopBannerView("indexBanner");
    }


    private void setOperationView(List<OperationEntity> list) {
        // Null check for when a module response comes back before the header exists.
        if (headerOperationView != null)
            headerOperationView.dealWiththeView(list);
    }


    //引导页
    private void GuildViewForMain() {
        // The guide runs until the "guild_frist" flag is stored, and only the click on the last
        // overlay stores it. Leaving the screen earlier means the guide shows again next time.
        if (!CsipSharedPreferences.getBoolean("guild_frist", false)) {
            if (MainActivity.instance.getTabMainRecouseId(0) != null) {
                ImageView guildImg = new ImageView(getActivity());
                guildImg.setImageResource(R.mipmap.main_guild_img);
                ImageView guildImg2 = new ImageView(getActivity());
                guildImg2.setImageResource(R.mipmap.guild_2);
                ImageView guildImg3 = new ImageView(getActivity());
                guildImg3.setImageResource(R.mipmap.guild_3);
                // Chain: mGVOne targets main tab 0, and clicking it hides it and shows mGVThree,
                // which targets main tab 2. mGVThree is built right after mGVOne.show(), before
                // any click can happen, so the listener finds it assigned.
                mGVOne = new GuideView.Builder(getActivity())
                        .setTargetView(MainActivity.instance.getTabMainRecouseId(0))
                        .setHintView(guildImg)
                        .setHintViewDirection(30)
                        .setTransparentOvalPadding(20)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mGVOne.hide();
                                mGVThree.show();
                            }
                        }).create();
                mGVOne.show();
                mGVThree = new GuideView.Builder(getActivity())
                        .setTargetView(MainActivity.instance.getTabMainRecouseId(2))
                        .setHintView(guildImg3)
                        .setHintViewDirection(30)
                        .setTransparentOvalPadding(20)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mGVThree.hide();
                                CsipSharedPreferences.putBoolean("guild_frist", true);
                            }
                        }).create();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Every click, including the popup's own items, closes the open popup. Its dismiss
        // listener then restores the window alpha.
        if (pop != null)
            pop.dismiss();
        switch (view.getId()) {
            case R.id.search_view:
            case R.id.title_search:
                //搜索
                startActivity(new Intent(getActivity(), goodsActivity.class));
                break;
            case R.id.iv_scan:
            case R.id.main_scan:
                //扫一扫
                startActivity(new Intent(getActivity(), QrScanActivity.class));
                break;
            // The popup items are routed here because their listeners are this fragment.
            case R.id.popup_item_qr:
                //二维码
                startActivity(new Intent(getActivity(), QrCodeForPayActivity.class).putExtra(QrCodeForPayActivity.PAY_TYPE_COUPON, 1));
                break;
            case R.id.popup_item_coupons:
                //卡包
                onCouponsView();
                break;
            case R.id.popup_item_shop:
                //商城
                String shopUrl = CsipSharedPreferences.getString("third_shop_url", "");
                onShop(shopUrl);
                break;
            case R.id.pupop_item_order:
                //订单
                startActivity(new Intent(getActivity(), ShopCenterActivity.class));
                break;
            case R.id.pupup_item_tbk:
                //集分宝
                onJfShop();
                break;
            case R.id.iv_call:
                //电话bar call_ico
                onCallPhoneView();
                break;
            case R.id.iv_more:
                //更多 more_ico
                View view3 = getActivity().getLayoutInflater().inflate(R.layout.popup_menu_main, null);
                pop = new PopupWindow(view3, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                pop.setOutsideTouchable(true);
                LinearLayout popup_item_qr = (LinearLayout) view3.findViewById(R.id.popup_item_qr);
                popup_item_qr.setOnClickListener(this);
                LinearLayout popup_item_coupons = (LinearLayout) view3.findViewById(R.id.popup_item_coupons);
                popup_item_coupons.setOnClickListener(this);
                LinearLayout popup_item_shop = (LinearLayout) view3.findViewById(R.id.popup_item_shop);
                popup_item_shop.setOnClickListener(this);
                LinearLayout pupop_item_order = (LinearLayout) view3.findViewById(R.id.pupop_item_order);
                pupop_item_order.setOnClickListener(this);
                LinearLayout pupup_item_tbk = (LinearLayout) view3.findViewById(R.id.pupup_item_tbk);
                pupup_item_tbk.setOnClickListener(this);
                // A background drawable is set so that touches outside the popup dismiss it.
                pop.setBackgroundDrawable(new BitmapDrawable());
                pop.setOutsideTouchable(true);
                int[] loc_int = new int[2];
                view.getLocationInWindow(loc_int);
                // Placed 100 px left of and above the anchor's window position, e.g. anchor at
                // (980, 60) gives (880, -40).
                pop.showAtLocation(view, Gravity.NO_GRAVITY, loc_int[0] - 100, loc_int[1] - 100);
                //设置背景变暗
                BackgroudAlpha(0.5f);
                pop.setOnDismissListener(new popupwindowdismisslistener());
                break;
        }
    }

    /**
     * Restores full window opacity when the "more" popup closes by any path.
     */
    class popupwindowdismisslistener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            BackgroudAlpha(1f);
        }
    }

    /**
     * Switching source only acts on a real change. It resets the adapter flag, the title hint and
     * the category data, then reloads tab 0 as a replacement list.
     */
    @OnClick({R.id.title_taobao, R.id.title_jingdong})
    public void viewclick(View view) {
        switch (view.getId()) {
            case R.id.title_taobao:
                //淘宝
                if (istaobao == false) {
                    istaobao = true;
                    adapter.setIstaotejia(false);
                    headerTitleView.updatatip(istaobao, getActivity());
                    ModelUtil.getTabCategoryData(getActivity(), istaobao);
                    updateGoodList(0);
                }
                break;
            case R.id.title_jingdong:
                //京东
                if (istaobao == true) {
                    istaobao = false;
                    adapter.setIstaotejia(false);
                    headerTitleView.updatatip(istaobao, getActivity());
                    ModelUtil.getTabCategoryData(getActivity(), istaobao);
                    updateGoodList(0);
                }
                break;
        }
    }

    /**
     * Scrolls so that pos ends at the top. It compares pos with the layout positions of the first
     * and last attached children. Example: with items 4..9 visible and pos 6, movePosition is 2
     * and the list scrolls by child 2's top, aligning it. Outside the visible range,
     * smoothScrollToPosition only brings pos into view.
     */
    public void smoothMoveToPosition(int pos, RecyclerView v) {

        int firstItem = v.getChildLayoutPosition(v.getChildAt(0));
        int lastItem = v.getChildLayoutPosition(v.getChildAt(v.getChildCount() - 1));
        if (pos < firstItem) {
            // 第一种可能:跳转位置在第一个可见项之前
            v.smoothScrollToPosition(pos);
            // Only a jump to the top is finished in a second step. The idle callback sees move and
            // calls this again.
            if (pos == 0) {
                move = true;
            }
        } else if (pos <= lastItem) {
            // 第二种可能:跳转位置在第一个可见项之后且在最后一个可见项之前
            // smoothScrollBy
            int movePosition = pos - firstItem;
            // Bounds check so getChildAt never gets an index past the attached children.
            if (movePosition >= 0 && movePosition < v.getChildCount()) {
                int top = v.getChildAt(movePosition).getTop();
                v.smoothScrollBy(0, top);
            }
            if (pos == 0) {
                move = false;
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            v.smoothScrollToPosition(pos);
        }
    }

    private void initListener() {

        // Back-to-top also hides the sticky tab bar and restores the white status bar at once,
        // without waiting for the scroll listener.
        fabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smoothMoveToPosition(0, smoothListView);
                realTabView.setVisibility(View.GONE);
                setnavigationcolor(R.color.white);
            }
        });

        systemMsgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(getActivity(), ZstChatAcitivity.class);
                // Opens the chat screen with REQUEST_SERVICE_CODE and hides the system badge
                // straight away. updateSystemMessage shows it again on the next systemPushEvent.
                ToolUtils.viewJumpIntentMethod(getActivity(), it, REQUEST_SERVICE_CODE);
                systemMsgText.setVisibility(View.GONE);
            }
        });
        //点击打开店铺详情
        headerBuinessView.setOnItemClickListen(new HeaderBuinessView.onItemClickListen() {
            @Override
            public void onItemClick(String userId) {
                // The app's current coordinates go through GpsUtil.gaoDeToBaidu before being
                // passed to the store details.
                GpsLocation location = GpsUtil.gaoDeToBaidu(CsipApp.longitude, CsipApp.latitude);
                ShopUtils.toStoreDetails(mContext, userId, location);
            }
        });

        //点击切换
        headerTabView.setOnItemTagListener(new HeaderTabView.onItemTagListener() {
            @Override
            public void onItemTag(int position) {
                // A header tab tap records the tab, marks isSmooth, syncs the real tab bar and
                // reloads the list. If the list is not yet sticky, it scrolls to adapter position
                // 1, the item just past position 0.
                tabPosition = position;
                isSmooth = true;
                realTabView.setCurrentChannelItem(tabPosition);
                updateGoodList(position);
                if (!isStickyTop) {
                    isStickyTop = true;
                    smoothMoveToPosition(1, smoothListView);
                }
            }
        });
        //顶部Tab view 添加 锚点定位
        realTabView.addOnHorizontalNavigationSelectListener(new HorizontalNavigationBar.OnHorizontalNavigationSelectListener() {
            @Override
            public void select(int position) {
                // A tap on the pinned bar updates the header tab to the same index so both bars
                // agree, then reloads the list.
                headerTabView.setCurrentItemTab(position);
                updateGoodList(position);
            }
        });
        //点击通知
        headerNoticeView.setonItemNoticeListen(new HeaderNoticeView.onItemNoticeListen() {
            @Override
            public void onIntmNoticeClick(DynamicBean dynamicBean) {
                GpsLocation location = GpsUtil.gaoDeToBaidu(CsipApp.longitude, CsipApp.latitude);
                // The notice's URL field is passed as the store id.
                ShopUtils.toStoreDetails(getActivity(), dynamicBean.getUrl(), location);
            }
        });

        headerChannelView.setOnChannelOnItemListen(new HeaderChannelView.OnChannelOnItemListen() {
            @Override
            public void onItemClick(ChannelEntity item) {
                // Dispatch by channel tag. Tags 4 and 9 both open the charge screen, and any tag
                // without a case does nothing.
                switch (item.getTag()) {
                    case 1:
                        onCallPhoneView();
                        break;
                    case 2:
                        Intent intent = new Intent(getActivity(), QrCodeForPayActivity.class).putExtra(QrCodeForPayActivity.PAY_TYPE_COUPON, 1);
                        ToolUtils.viewJumpIntentMethod(getActivity(), intent, 0);
                        break;
                    case 3:
                        onCouponsView();
                        break;
                    case 4:
                        onPay();
                        break;

                    case 8:
                        getPastmerchantListView();
                        break;
                    case 9:
                        onPay();
                        break;
                    case 7:
                        String shopUrl = CsipSharedPreferences.getString("third_shop_url", "");
                        onShop(shopUrl);
                        break;
                    case 6:
                        // The shop center needs a login token; without one the login screen opens
                        // instead.
                        if (!TextUtils.isEmpty(ProfileDo.getInstance().getToken())) {
                            startActivity(new Intent(getActivity(), ShopCenterActivity.class));
                        } else {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                        break;
                    case 10:
                        // Tags 10 and 11 open fixed trade pages through the SDK with the taoke
                        // parameters built in onCreateView.
                        AlibcTrade.show(getActivity(), new AlibcPage("https://s.click.taobao.com/Z4GA6Vw"), alibcShowParams, taokeParams, exParams, new TbAlibcTradeCallBack());
                        break;
                    case 11:
                        AlibcTrade.show(getActivity(), new AlibcPage("https://s.click.taobao.com/Qbm96Vw"), alibcShowParams, taokeParams, exParams, new TbAlibcTradeCallBack());
                        break;
                    case 12:
                        ToolUtils.toOpenForWebView(getActivity(), "http://m.portal.example/?s=portal/question/index", 0);
                        break;
                    case 13:
                        if (TextUtils.isEmpty(ProfileDo.getInstance().getToken())) {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        } else {
                            // A logged-in user with USER_ROLE 0, the default when the role is
                            // unset, gets a dialog that links to the member page. Any other role
                            // opens MySpreadActivity.
                            if (CsipSharedPreferences.getInt("USER_ROLE", 0) == 0) {
                                DialogFactory.getNotVipItem(getActivity(), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent itent = ToolUtils.getOpenWebview(getActivity(), ProfileDo.getInstance().getServer_URL2() + "/zst-wap/memberPage/showPage.html");
                                        startActivity(itent);
                                    }
                                }, false);
                            } else {
                                startActivity(new Intent(getActivity(), MySpreadActivity.class));
                            }
                        }
                        break;
                    case 14:
                        onSign();
                        break;
                }
            }
        });

        refreshlayout.setEnableRefresh(true);//是否开启下拉刷新
        // Load-more is offered only when the goods grid is shown, i.e. shop nature 1.
        if (ProfileDo.getInstance().getShopNature() == 1) {
            refreshlayout.setEnableLoadmore(true);//是否开启上拉加载
        } else {
            refreshlayout.setEnableLoadmore(false);//是否开启上拉加载
        }
        smoothListView.addOnScrollListener(new MainRecyclerView.OnSmoothScrollListener() {
            @Override
            public void onSmoothScrolling(View view) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // State 0 is RecyclerView.SCROLL_STATE_IDLE.
                isScrollIdle = newState == 0;
                // Completes the two-step jump to the top started in smoothMoveToPosition.
                if (isScrollIdle && move) {
                    smoothMoveToPosition(0, smoothListView);
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                StaggeredGridLayoutManager gridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                // First visible adapter position in span 0 of the staggered grid. Position 0 is
                // the header.
                int firstVisibleItem = gridLayoutManager.findFirstVisibleItemPositions(null)[0];
                // Work runs while the list is moving, or while the banner top is at or below the
                // list top. The field starts at 0, so the first callback always runs.
                if (!isScrollIdle || bannerViewTopMargin >= 0)
                {
                    if (itemHeaderBannerView == null) {
                        // Lazily cached. The first header child is the banner.
                        itemHeaderBannerView = ((HeaderGoodViewAdapter) smoothListView.getAdapter()).getHeaderLayout().getChildAt(0);
                    }
                    if (itemHeaderBannerView != null) {
                        // Both values are converted to dp so that handleTitleBarColorEvaluate
                        // compares them with titleViewHeight on the same scale.
                        bannerViewTopMargin = DensityUtil.px2dip(mContext, itemHeaderBannerView.getTop());
                        bannerViewHeight = DensityUtil.px2dip(mContext, itemHeaderBannerView.getHeight());

                    }
                    if (itemHeaderFilterView == null) {
                        // The last header child: the tab header, or the trailing divider when shop
                        // nature is 1.
                        itemHeaderFilterView = ((HeaderGoodViewAdapter) smoothListView.getAdapter()).getHeaderLayout().getChildAt(((HeaderGoodViewAdapter) smoothListView.getAdapter()).getHeaderLayout().getChildCount() - 1);
                    }
                    if (itemHeaderFilterView != null) {
                        filterViewTopMargin = DensityUtil.px2dip(mContext, itemHeaderFilterView.getTop());
                    }
                    // Sticky means the header item is no longer first visible. The pinned tab bar
                    // and the blue status bar then replace the in-list tab and the white status
                    // bar.
                    if (firstVisibleItem > 0) {
                        isStickyTop = true;
                        realTabView.setVisibility(View.VISIBLE);
                        setnavigationcolor(R.color.title_blue_bg);
                    } else {
                        isStickyTop = false;
                        realTabView.setVisibility(View.GONE);
                        setnavigationcolor(R.color.white);
                    }
                    //吸顶后普通的Tab不需要处理吸顶
                    if (isSmooth)
                        if (isStickyTop)
                        {
                        isSmooth = false;
                        }
                    // The back-to-top button appears only after adapter position 5 has scrolled
                    // past.
                    if (firstVisibleItem > 5) {
                        fabButton.setVisibility(View.VISIBLE);
                    } else {
                        fabButton.setVisibility(View.GONE);
                    }
                    handleTitleBarColorEvaluate();
                }
            }
        });


    }

    public void setnavigationcolor(int color) {
        //修改状态栏颜色打开
        try {
             // setStatusBarColor exists from API 21, and it only takes effect when
             // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
             if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                 Window window = getActivity().getWindow();
                             //需要设置这个才能设置状态栏颜色
                     window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                     window.setStatusBarColor(getResources().getColor(color));
             }
         }catch (Exception e)
         {
             // Failures such as a detached fragment with no activity are printed and otherwise
             // ignored.
             e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Glide.with(fragment) has to run on the main thread, so pausing is skipped on any other
        // thread.
        if (Util.isOnMainThread()) {
            Glide.with(this).pauseRequests();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the banner animation and the marquee before unbinding, since rootView and its
        // header views outlive this call.
        if (headerBannerView.getTopBannerView() != null)
            headerBannerView.getTopBannerView().stopAmation();
        if (headerNoticeView.getMarqueeViewId() != null) {
            headerNoticeView.getMarqueeViewId().stopFlipping();
        }
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released in onDestroy, not onDestroyView, because the SDK parameters and the EventBus
        // registration belong to the fragment instance, not to one view.
        AlibcTradeSDK.destory();
        EventBus.getDefault().unregister(this);
    }

    public void updateGoodList(int position) {
        //切换不同的商品列表
        this.tabPosition = position;
        // Switching lists restarts at page 1. isupdata makes the next refreshGoodsListEvent
        // replace the adapter data instead of appending to it.
        this.currentPage = 1;
        this.isupdata = true;
        // position must be a valid index into categoryList, e.g. tab 2 selects the channel name of
        // entry 2.
        this.categorykey = categoryList.get(position).getChannelName();
        // The loading dialog stays open until getGoodsList's success or failure callback closes
        // it.
        LoadingDialog.creatDialog(getActivity(), Z_TYPE.ROTATE_CIRCLE, getResources().getColor(R.color.title_blue_bg), "正在加载中", false);//自定义属性

        getGoodsList(categorykey);
    }


    /* 设置未读消息的状态数量*/
    public void UpdateShopMessageCount() {
        int countShop = 0;
        // countShop is always 0 here, so the badge shows exactly the business unread count from
        // GeTuiService. It is hidden at 0.
        int countPushShop = GeTuiService.getInstance().getBuinessUnreadCount();
        unReadCount = countShop + countPushShop;
        if (unReadCount == 0) {
            headerChannelView.setBuinessTipsViable(false);
        } else {
            headerChannelView.setBuinessTipsViable(true);
            headerChannelView.setBuinessTips(String.valueOf(unReadCount));
        }
    }

    /* 设置未领取卡券的状态数量*/
    public void UpdateCouponsUnreadCount() {
        // Reads the user's unreceived-card row off the main thread; onPostExecute applies it on
        // the main thread.
        new AsyncTask<Void, Void, Integer>() {

            Integer unReadcount = null;

            @Override
            protected Integer doInBackground(Void... voids) {

                unReceiveCardDao mDao = CsipApp.getDaoSession().getUnReceiveCardDao();
                QueryBuilder<unReceiveCard> qb = mDao.queryBuilder();
                qb.where(unReceiveCardDao.Properties.Userid.eq(ProfileDo.getInstance().getUserId()));
                try {
                    // unique() throws if more than one row matches. That exception, and any parse
                    // error, is swallowed and leaves the result null.
                    unReceiveCard bean = qb.unique();
                    if (bean != null) {
                        unReadcount = Integer.valueOf(bean.getUnReceivecount());
                    }
                } catch (Exception e) {

                }
                return unReadcount;
            }

            @Override
            protected void onPostExecute(Integer s) {
                super.onPostExecute(s);
                // A null result leaves both the badge and currentCardCount unchanged. A zero hides
                // the badge, and any other value shows it with the count.
                if (s != null) {
                    if (s == 0) {
                        currentCardCount = 0;
                        headerChannelView.setCouponsTips(String.valueOf(s));
                        headerChannelView.setCouponsTipsViable(false);
                    } else {
                        headerChannelView.setCouponsTipsViable(true);
                        headerChannelView.setCouponsTips(String.valueOf(s));
                        currentCardCount = s;
                    }
                }
            }
        }.execute();


    }

    @Override
    public void onRefresh() {
        // Clears paging and the adapter, then fetches page 1. isupdata is not set, so the result
        // is appended to the now empty adapter.
        setResetFilter();
        getGoodsList(categorykey);
    }

    private void setResetFilter() {
        currentPage = 1;
        goodsList.clear();
        // Passing null to setNewData empties the adapter's list.
        adapter.setNewData(null);
    }

    @Override
    public void onLoadMore() {
        // Skips the request while isLoadMore is set.
        if (!isLoadMore) {
            getGoodsList(categorykey);
        }
    }


    private void handleTitleBarColorEvaluate() {

        // When the banner top is still below the list top, neither title bar is changed.
        if (bannerViewTopMargin > 0)
        {
            float fraction = 1 - ((float) bannerViewTopMargin / (float) 60);
        }
        else
            {

            // fraction is how far the banner has scrolled, relative to its height minus the title
            // bar, clamped to [0, 1]. Example: height 180 dp, title 5, top -90 gives 90/175 ≈
            // 0.51, so main_bar stays. A top of -200 gives about 1.14, clamped to 1, which
            // switches to expend_bar.
            float space = (float) Math.abs(bannerViewTopMargin) * 1;
            float fraction = (float) space / (float) (bannerViewHeight - titleViewHeight);

            if (fraction < 0f) {
                fraction = 0.f;
            }
            if (fraction > 1.0) {
                fraction = 1.0f;
            }
            // Once isStickyTop is set, the expanded bar stays until the scroll listener clears the
            // flag, which happens when the header is first visible again.
            if (fraction >= 1 || isStickyTop) {
                isStickyTop = true;
                main_bar.setVisibility(View.GONE);
                expend_bar.setVisibility(View.VISIBLE);
                main_bar.setBackgroundColor(mContext.getResources().getColor(R.color.title_blue_bg));
            } else {
                main_bar.setVisibility(View.VISIBLE);
                expend_bar.setVisibility(View.GONE);
                main_bar.setBackgroundColor(mContext.getResources().getColor(R.color.title_blue_bg));
            }
        }
    }

    private String cityCode = null;
    /**
     * Replace-instead-of-append flag for the next goods result. updateGoodList sets it, and the
     * event handler clears it.
     */
    private boolean isupdata = false;

    /**
     * Fetches page currentPage of pageLimit items for the given category title. Only the first
     * optional condition string is sent. The result is not applied here: it travels as a
     * refreshGoodsListEvent to the main-thread subscriber, which updates the adapter and ends the
     * refresh and load-more spinners.
     */
    private void getGoodsList(String title, String... condition) {
        //更新列表数据
        String cond = "";
        if (condition != null && condition.length > 0) {
            cond = condition[0];
        }

        TbkUrlHandle.getTbkShopItem(cond,
                istaobao,
                String.valueOf(currentPage),
                String.valueOf(pageLimit),
                "",
                "0", "150", "", "",
                title,
                new StringMsgParser() {
                    @Override
                    public void onSuccess(String result) throws JSONException {
                        LogUtils.d("特惠商品=" + result);
                        LoadingDialog.closeDialog();
                        isLoadMore = false;
                        // An empty page still posts an empty-list event so that the subscriber
                        // finishes the spinners. currentPage is not advanced, so the next
                        // load-more asks for the same page.
                        if (result.equals("[]")) {
                            ToastHelper.showToast("已经没有可加载的数据了！");
                            EventBus.getDefault().post(new Event.refreshGoodsListEvent(new ArrayList<TbkShopItemBean>()));
                        } else {

                            // Only a successful non-empty page advances currentPage. The failure
                            // path leaves it, so a retry requests the same page.
                            if (currentPage == 1) {
                                goodsList.clear();
                            }
                            currentPage++;
                            List<TbkShopItemBean> list = DataFactory.jsonToArrayList(result, TbkShopItemBean.class);
                            EventBus.getDefault().post(new Event.refreshGoodsListEvent(list));
                        }
                    }

                    @Override
                    public void onFailed(String result) {
                        // A failure posts no event, so the spinners are stopped here directly.
                        isLoadMore = false;
                        LoadingDialog.closeDialog();
                        refreshlayout.finishLoadmore();//完成加载
                        refreshlayout.finishRefresh();//完成刷新
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.JumpToJD event) {
        event.getUrl();
        // Builds the goods detail URL from the event's skuid, the stored JDPID (0 if unset), the
        // user id, and isLogin=1 or 0 by token presence. Example: skuid 123 with no JDPID and no
        // token ends in "?skuid=123&positionId=0&userName=<id>&isLogin=0".
        String TBKUrl = "http://wap.portal.example/zst-wap/jdkItemDetail/jdkItemDetail.html";
        String goodsUrl = TBKUrl + "?skuid=" + event.getSkuid() + "&positionId=" + CsipSharedPreferences.getInt("JDPID", 0) + "&userName=" + ProfileDo.getInstance().getUserId();
        if (!TextUtils.isEmpty(ProfileDo.getInstance().getToken()))
            goodsUrl += "&isLogin=1";
        else
            goodsUrl += "&isLogin=0";
        Intent webIt = ToolUtils.getOpenWebview(mContext, goodsUrl);
        mContext.startActivity(webIt);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.refreshGoodsListEvent event) {
        // After a tab or source switch, the page replaces the list. Otherwise it is appended, as
        // it is after a pull-to-refresh or load-more.
        if (isupdata) {
            isupdata = false;
            adapter.replaceDatas(event.getResult());
        } else
            adapter.addData(event.getResult());

        refreshlayout.finishLoadmore();//完成加载
        refreshlayout.finishRefresh();//完成刷新
    }

    private void getOperationData() {
        // Asks for module type 2 for the running app version. Failures leave the operation header
        // unchanged.
        UrlHandle.getMainModules(getActivity(), 2, AppUtils.getAppVersionName(mContext), new StringMsgParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                List<OperationEntity> list = DataFactory.jsonToArrayList(result, OperationEntity.class);
                setOperationView(list);
            }

            @Override
            public void onFailed(String result) {

            }
        });

    }


    private void getNoticeData() {
        UrlHandle.getUnionDynamic(getActivity(), new StringMsgParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                List<DynamicBean> nList = DataFactory.jsonToArrayList(result, DynamicBean.class);
                // The marquee is refreshed only when the seeded notice list already has entries.
                // In that case it is replaced by the response, and the titles restart the marquee.
                if (noticeList.size() > 0) {
                    noticeList.clear();
                    noticeList.addAll(nList);
                    if (headerNoticeView != null) {
                        List<String> noticeL = new ArrayList<>();
                        MarqueeView mqText = headerNoticeView.getMarqueeViewId();
                        for (DynamicBean bean : noticeList) {
                            noticeL.add(bean.getTitle());
                        }
                        mqText.startWithList(noticeL);
                    }
                }
            }

            @Override
            public void onFailed(String result) {

            }
        });


    }

    private void getCurrentShopInfo() {
        // Loads the store for the saved custom_business_id. The first store in the response
        // becomes the header store and the user's cached copy.
        UrlHandle.getCurrentShop(getActivity(),
                CsipSharedPreferences.getString("custom_business_id", ""),
                "1",
                new StringMsgParser() {
                    @Override
                    public void onSuccess(String result) throws JSONException {
                        List<StoreDetailBean> list = DataFactory.jsonToArrayList(result, StoreDetailBean.class);
                        if (list != null && list.size() > 0) {
                            headerBuinessView.setViewEnable(true);
                            currentStoreBean = list.get(0);
                            StoreDetailBeanDao mDao = CsipApp.getDaoSession().getStoreDetailBeanDao();
                            QueryBuilder<StoreDetailBean> qb = mDao.queryBuilder();
                            qb.where(StoreDetailBeanDao.Properties.UserId.eq(ProfileDo.getInstance().getUserId()));
                            // Any rows cached for this user are deleted before the insert, so this
                            // path leaves one stored store per user.
                            if (qb.list().size() > 0) {
                                mDao.deleteInTx(qb.list());
                            }
                            // A distance is computed only when the store has both coordinates. The
                            // app position is converted with gaoDeToBaidu first.
                            if (currentStoreBean.getLatitude() != null && currentStoreBean.getLongitude() != null) {
                                //百度地图算出距离
                                GpsLocation loc = GpsUtil.gaoDeToBaidu(CsipApp.longitude, CsipApp.latitude);
                                Double distance = GpsUtil.GetDistance(loc.getLatitude(), loc.getLongitude(), Double.valueOf(currentStoreBean.getLatitude()), Double.valueOf(currentStoreBean.getLongitude()));
                                currentStoreBean.setDistance(String.valueOf(distance));
                            }
                            currentStoreBean.setUserId(ProfileDo.getInstance().getUserId());
                            mDao.insert(currentStoreBean);
                            if (headerBuinessView != null)
                                headerBuinessView.updateStoreView(currentStoreBean);
                        } else {
                            // An empty or missing store list disables the business header.
                            headerBuinessView.setViewEnable(false);
                        }
                    }

                    @Override
                    public void onFailed(String result) {

                    }
                });
    }


    public void onCallPhoneView() {
        // A verify code of 0 or -1 opens the dial screen directly. Any other value opens phone
        // binding for a result, and BindCallSucessEvent then calls this method again.
        int VerifyCode = ToolUtils.VerifycountAMethod();
        if (VerifyCode == 0 || VerifyCode == -1) {
            ToolUtils.viewJumpPagemethod(getActivity(), DialActivity.class, null, REQUEST_BINDPHONE_CODE);
        } else {
            startActivityForResult(new Intent(getActivity(), BindPhoneActivity.class), REQUEST_BINDPHONE_CODE);
        }
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    private void onCouponsView() {
        // When logged in, any nonzero count becomes 1, so the card screen gets pageNum 0 or 1.
        // Without a token the raw count is passed.
        if (!TextUtils.isEmpty(ProfileDo.getInstance().getToken())) {
            if (currentCardCount == 0)
                currentCardCount = 0;
            else
                currentCardCount = 1;
        }
        Intent it = new Intent(getActivity(), myCardActivity.class);
        it.putExtra("pageNum", currentCardCount);
        ToolUtils.viewJumpIntentMethod(getActivity(), it, REQUEST_COUPONS_CODE);
    }


    public void getPastmerchantListView() {
        if (!TextUtils.isEmpty(ProfileDo.getInstance().getToken())) {
            // Fetches up to 200 shops from page 1. An "[]" response sends an empty list, and a
            // failure falls back to the single merchant screen.
            UrlHandle.getShopsList(getActivity(), 1, 200, new StringMsgParser() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    ArrayList<PastMerchantBean> myArray = new ArrayList<>();
                    if (!result.equals("[]")) {
                        myArray = DataFactory.jsonToArrayList(result, PastMerchantBean.class);
                    }
                    Intent intent = new Intent(getActivity(), PastmerChantActivity.class);
                    intent.putParcelableArrayListExtra("shopinfo", myArray);
                    intent.putExtra("unreadcount", String.valueOf(unReadCount));
                    startActivityForResult(intent, REQUEST_SHOP_CODE);
                }

                @Override
                public void onFailed(String result) {
                    ToMerchatView();
                }
            });
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    private void ToMerchatView() {
        // Opens the merchant screen for the saved business id as user type 2, carrying the
        // business unread count.
        if (!TextUtils.isEmpty(ProfileDo.getInstance().getToken())) {

            String busInfoName = CsipSharedPreferences.getString("custom_business_id", "");
            Intent intent2 = new Intent(getActivity(), MerchantActivity.class);
            intent2.putExtra("unreadcount", String.valueOf(unReadCount));
            intent2.putExtra("usertype", 2);
            intent2.putExtra("username", busInfoName);
            startActivityForResult(intent2, REQUEST_SHOP_CODE);
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    private void onJfShop() {
        // Opens the URL stored under jfshop_url in the inward web view.
        String jfUrl = CsipSharedPreferences.getString("jfshop_url", "");
        ToolUtils.toOpenForWebViewInward(getActivity(), jfUrl, null, 0);
    }

    private void onNearBy() {
        ToolUtils.viewJumpPagemethod(getActivity(), NeadByActivity.class, null, 0);
    }

    /**
     * Delay before the guide overlay, in milliseconds.
     */
    private static final long DelayTime = 2000L;

    public void onShop(String shopUrl) {
        if (TextUtils.isEmpty(ProfileDo.getInstance().getToken())) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            // The page and share URL both come from the shop_url preference. The shopUrl argument
            // is not read.
            String shopId = CsipSharedPreferences.getString("shop_url", "");
            String shareShopUrl = shopId;
            Intent kataoIntent = new Intent(getActivity(), WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString(WebViewActivity.WEB_TITLE, "");
            bundle.putString(WebViewActivity.WEB_URL, shareShopUrl);
            // WEB_SHRE_TYPE 1 and the share URL are handed to WebViewActivity inside a bundle
            // under WEB_ELEMENT.
            bundle.putBoolean(WebViewActivity.WEB_TYPE, false);
            bundle.putString(WebViewActivity.WEB_SHARE_URL, shareShopUrl);
            bundle.putInt(WebViewActivity.WEB_SHRE_TYPE, 1);
            kataoIntent.putExtra(WebViewActivity.WEB_ELEMENT, bundle);
            startActivity(kataoIntent);
        }
    }


    private void onSign() {
        if (TextUtils.isEmpty(ProfileDo.getInstance().getToken())) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            // Same role gate as channel tag 13. Role 0 shows the member-page dialog, here with its
            // flag set to true.
            if (CsipSharedPreferences.getInt("USER_ROLE", 0) == 0) {
                DialogFactory.getNotVipItem(getActivity(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent itent = ToolUtils.getOpenWebview(getActivity(), ProfileDo.getInstance().getServer_URL2() + "/zst-wap/memberPage/showPage.html");
                        startActivity(itent);
                    }
                }, true);
            } else {
                UrlHandle.Sign(getActivity(), new StringMsgorIdParser() {
                    @Override
                    public void onSuccess(String result) throws JSONException {
                        // On success, the sign-in info opens SignForUserActivity with a slide-up
                        // transition, and the main activity's signInfo is reset to 0.
                        SignInfoBean bean = (SignInfoBean) DataFactory.getInstanceByJson(SignInfoBean.class, result);
                        getActivity().startActivity(new Intent(getActivity(), SignForUserActivity.class).putExtra("signInfo", bean));
                        getActivity().overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                        MainActivity.instance.signInfo = 0;
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        // Code 900501 carries sign-in info in the message. It is shown only while
                        // signInfo is 0, and is otherwise silent. Any other code shows a toast
                        // with the message. signInfo is reset to 0 on every failure.
                        if (code == 900501 && MainActivity.instance.signInfo == 0) {
                            SignInfoBean bean = (SignInfoBean) DataFactory.getInstanceByJson(SignInfoBean.class, message);
                            getActivity().startActivity(new Intent(getActivity(), SignForUserActivity.class).putExtra("signInfo", bean));
                            getActivity().overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                        } else {
                            if (code != 900501)
                                ToastHelper.showToast(message);
                        }
                        MainActivity.instance.signInfo = 0;
                    }
                });
            }
        }
    }

    private void onPay() {
        ToolUtils.viewJumpPagemethod(getActivity(), ChargeCardActivity.class, null, 0);
    }

    private void BackgroudAlpha(float a) {
        // Sets the whole activity window's alpha, from 0 for transparent to 1 for opaque.
        WindowManager.LayoutParams l = getActivity().getWindow().getAttributes();
        l.alpha = a;
        getActivity().getWindow().setAttributes(l);
    }

    /**
     * Reloads goods, modules, the store and both badge counts. It runs after a login reload and
     * when the network state event reports -1.
     */
    public void reloadDataForService() {
        getGoodsList(categorykey);
        getOperationData();
        getCurrentShopInfo();
        UpdateShopMessageCount();
        UpdateCouponsUnreadCount();
    }

    private void updateSystemMessage() {
        int unReadNumber = GeTuiService.getInstance().getSystemUnreaderCount();
        if (unReadNumber != 0) {
            // The badge text is capped: 150 shows "99+", 7 shows "7", and 0 hides the badge.
            if (unReadNumber > 99) {
                systemMsgText.setText("99+");
            } else {
                systemMsgText.setText(String.valueOf(unReadNumber));
            }
            systemMsgText.setVisibility(View.VISIBLE);
        } else {
            systemMsgText.setVisibility(View.GONE);
        }
    }

    //====================================EventBus======================================


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.LocationEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.refreshUIForHeadtitle event) {
        // Same switch as the header title buttons in viewclick, driven by the event's flag and
        // applied only on a real change.
        if (istaobao != event.isIstaobao()) {
            adapter.setIstaotejia(false);
            istaobao = event.isIstaobao();
            headerTitleView.updatatip(istaobao, getActivity());
            ModelUtil.getTabCategoryData(getActivity(), istaobao);
            updateGoodList(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.userInfoEvent event) {
        if (headerBannerView != null) {
            // Reloads the top banner's "indexBanner" content after user info changes.
            headerBannerView.getTopBannerView().UpdateBanner("indexBanner");
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.CPushMsgEvent event) {
        // Push of this type refreshes the main activity's unread label, if that activity instance
        // exists, and the coupon badge.
        if (MainActivity.instance != null) {
            MainActivity.instance.updateUnreadLabel();
        }
        UpdateCouponsUnreadCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.clickSignItemEvent event) {
        onSign();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.BPushMsgEvent event) {
        UpdateShopMessageCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.netStateEvent event) {
        int state = event.getState();
        if (headerBannerView != null) {
            // State -1 shows the banner's network notification and reloads all data. Any other
            // state hides the notification.
            if (state == -1) {
                headerBannerView.setNetwork_notification(true);
                reloadDataForService();
            } else {
                headerBannerView.setNetwork_notification(false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.systemPushEvent event) {
        updateSystemMessage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.mainReashEvent event) {
        refashViewAndTop();
    }

    /**
     * Jumps to the top and resets the bars and the status bar. Paging is cleared, then autoRefresh
     * starts a pull-to-refresh whose listener calls onRefresh. main_bar is shown again last, so
     * only it stays visible.
     */
    private void refashViewAndTop() {
        smoothMoveToPosition(0, smoothListView);
        main_bar.setVisibility(View.GONE);
        expend_bar.setVisibility(View.GONE);
        realTabView.setVisibility(View.GONE);
        setnavigationcolor(R.color.white);
        currentPage = 1;
        goodsList.clear();
        refreshlayout.autoRefresh();
        main_bar.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.buinessViewFinishEvent event) {
        UpdateShopMessageCount();//更新未读消息数量
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.conpousViewFinishEvent event) {
        LogUtils.d("更新卡券控件====================");
        UpdateCouponsUnreadCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.loginReloadEvent event) {
        reloadDataForService();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.getTabCategoryDataEvent event) {

        // A new category list replaces categoryList and resets both tab bars to index 0, since
        // updateGoodList indexes into this list.
        if (event.getList() != null) {

            categoryList = ModelUtil.getTabCategoryItem(event.getList());
            if (headerTabView != null) {
                headerTabView.setData(categoryList);
            }
            headerTabView.setCurrentItemTab(0);
            realTabView.setItems(categoryList);
            realTabView.setCurrentChannelItem(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageEvent(Event.BindCallSucessEvent event) {
        // After a successful binding, the call view opens again. UpdateTitleView is posted whether
        // or not binding succeeded.
        if (event.isSucess()) {
            onCallPhoneView();
        }
        EventBus.getDefault().post(new Event.UpdateTitleView());
    }
}
