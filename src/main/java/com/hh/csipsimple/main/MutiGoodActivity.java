/*
 * An Android screen that lists goods for one shopping platform, chosen by the "platform" intent
 * extra. onCreate prepares trade parameters, builds the list and its header views, and then
 * requests the category list. That request's success picks the current category (currentpid and
 * categorykey) and starts three independent requests: banner/brand/channel headers, operation
 * blocks and the first goods page. Goods loading picks one of three endpoints by platform, appends
 * each page to the adapter and advances page only after a non-empty page. Tab selection and
 * pull-to-refresh reset page and reload all three; load-more only requests the next goods page.
 * Header channel clicks are routed by the bean's open mode.
 */
package com.hh.csipsimple.main;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.BannerAndBrandBean;
import com.hh.csipsimple.bean.IntegerGoodBean;
import com.hh.csipsimple.bean.IntegerTypeAndBanerBean;
import com.hh.csipsimple.bean.MutiGoodTypeBean;
import com.hh.csipsimple.main.Adapter.HeaderGoodViewAdapter;
import com.hh.csipsimple.main.Smooth.HeaderChannelView;
import com.hh.csipsimple.main.Smooth.HeaderMultiBrandView;
import com.hh.csipsimple.main.model.ChannelEntity;
import com.hh.csipsimple.main.model.OperationEntity;
import com.hh.csipsimple.main.util.ModelUtil;
import com.hh.csipsimple.tbk.bean.TbkShopItemBean;
import com.hh.csipsimple.tbk.utils.TbkUrlHandle;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.StatusBarUtil;
import com.hh.csipsimple.utils.ToolUtils;
import com.hh.csipsimple.utils.UtilsStyle;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.StringMsgorIdParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.hh.csipsimple.view.LoadingDialog;
import com.hh.csipsimple.view.tagBar.Channel;
import com.hh.csipsimple.view.tagBar.CommHorizontalNavigationBar;
import com.hh.csipsimple.view.tagBar.HorizontalNavigationBar;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * Overrides initView and initData from BaseActivity, and onCreate calls them itself in a fixed
 * order.
 */
public class MutiGoodActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView titleview;
    @BindView(R.id.ivRight_text)
    TextView righttext;
    @BindView(R.id.ivLeft)
    LinearLayout leftlayout;
    private View rootView;
    @BindView(R.id.fragment_main_list_refreshlayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.main_listview)
    RecyclerView smoothListView;
    /**
     * Next page to request; starts at 1, refresh resets it to 1, and it only grows after a
     * non-empty page, so an empty reply makes the next load-more ask for the same page again.
     */
    int page = 1;
    int limit = 10;
    Unbinder unbinder;
    private List<String> bannerList = new ArrayList<>();
    @BindView(R.id.fake_tabView)
    CommHorizontalNavigationBar navigationbar;
    private HeaderMultiBrandView headerbrandview;
    private HeaderRecyclerBannerView headerBannerView;
    /**
     * Empty until the category reply arrives; getType fills it from the first category only while
     * it is still empty.
     */
    private String currentpid = "";
    private ArrayList<Channel> categoryList = new ArrayList<>();
    private HeaderGoodViewAdapter adapter;
    /**
     * Stays -1 until initView reads the intent extra, which defaults to 1; it drives the title,
     * the goods endpoint and the request parameters.
     */
    private int platform = -1;
    private List<TbkShopItemBean> goodsList = new ArrayList<>();
    private ArrayList<IntegerGoodBean.DataBean> datalist;
    private HeaderChannelView headerChannelView;
    /**
     * Used as the query text for goods searches, except on platform 4 where getgood sends
     * currentpid instead.
     */
    private String categorykey = "综合";
    /**
     * Replaced by the event handler below and forwarded to the adapter.
     */
    private String seartchtype = "1";
    private List<ChannelEntity> channelList = new ArrayList<>();
    /**
     * Channel beans kept in the same order as the ChannelEntity items built from them, so an
     * adapter position maps back to its bean on click.
     */
    private ArrayList<BannerAndBrandBean.ChannelListBean> clicklist;
    private AlibcTaokeParams taokeParams;
    private AlibcShowParams alibcShowParams;
    private Map<String, String> exParams;
    private IntegerOperationView headerOperationView;
    private IntegerTypeAndBanerBean item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: initView sets platform and creates the header views before initData's
        // requests read platform, and before initListener attaches listeners to those views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_muti_good);
        ButterKnife.bind(this);
        // Context.getColor(int) exists only from API 23, so older devices get a fixed black status
        // bar colour instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setStatusBarTranslucent(this, getColor(R.color.white), true);
        } else {
            StatusBarUtil.setStatusBarTranslucent(this, Color.BLACK, true);
        }
        initAliTrade();
        initView();
        initData();
        initListener();

    }

    @Override
    protected void initData() {
        getType();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.SeartchType searchType) {
        seartchtype = searchType.getSearch_type();
        adapter.setSeartchtype(seartchtype);
    }


    /**
     * On success it rebuilds categoryList from the reply and pushes it to the tab bar. Only after
     * currentpid is set does it start the banner, operation and goods requests, because all three
     * read it. On failure nothing else is requested, so the screen keeps its placeholder headers
     * and no goods.
     */
    private void getType() {
        UrlHandle.GetMutiType(platform, new StringMsgorIdParser() {
            @Override
            public void onSuccess(String msg) throws JSONException {
                Log.d("sss", "onSuccess: " + msg);
                categoryList = new ArrayList<>();
                MutiGoodTypeBean instanceByJson = (MutiGoodTypeBean) DataFactory.getInstanceByJson(MutiGoodTypeBean.class, msg);
                for (MutiGoodTypeBean.DataBean dataBean : instanceByJson.getData()) {
                    Channel chl = new Channel(dataBean.getId() + "", dataBean.getName());
                    categoryList.add(chl);
                }
                // A category already chosen by tapping a tab before the reply arrived is kept and
                // not overwritten by the first entry.
                if (currentpid.isEmpty()) {
                    currentpid = instanceByJson.getData().get(0).getId() + "";
                    categorykey = instanceByJson.getData().get(0).getName();

                }
                navigationbar.setItems(categoryList);
                getBannerandBrand();
                getopration();
                getgood();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
            }
        });
    }

    /**
     * Fetches the operation block list for the platform and current category and hands it to the
     * operation header; a failed reply leaves that header unchanged.
     */
    public void getopration() {
        UrlHandle.getBlock(platform, new StringMsgParser() {
            @Override
            public void onSuccess(String msg) throws JSONException {
                ArrayList<OperationEntity> list = DataFactory.jsonToArrayList(msg, OperationEntity.class);
                setOperationView(list);
            }

            @Override
            public void onFailed(String msg) {

            }
        }, currentpid);

    }

    private void setOperationView(final List<OperationEntity> list) {
        // headerOperationView is created in initView, so this only skips replies that arrive
        // before initView has run.
        if (headerOperationView != null) {
            headerOperationView.dealWiththeView(list);
        }
    }

    /**
     * Refreshes the three header sections for the current category. The banner is shown only when
     * the reply has banner data, and otherwise it is hidden. Channel items are rebuilt from the
     * reply, and the same beans are stored in clicklist for click handling.
     */
    private void getBannerandBrand() {
        UrlHandle.GetMutiBanner(platform, currentpid, new StringMsgorIdParser() {
            @Override
            public void onSuccess(String msg) throws JSONException {
                // Cleared first so that repeated calls on refresh or tab changes don't pile up old
                // channel items.
                channelList.clear();
                Log.d("sss", "onSuccess: " + msg);
                BannerAndBrandBean instanceByJson = (BannerAndBrandBean) DataFactory.getInstanceByJson(BannerAndBrandBean.class, msg);

                headerbrandview.getAdapter().replaceDatas(instanceByJson.getBrandList());
                // Jumps back to the top so a new category is seen from its header.
                smoothListView.scrollToPosition(0);
                if (instanceByJson.getData() != null && instanceByJson.getData().size() > 0) {
                    headerBannerView.getTopBannerView().setVisibility(View.VISIBLE);
                    headerBannerView.getTopBannerView().init(MutiGoodActivity.this, instanceByJson.getData(), true);
                } else {
                    headerBannerView.getTopBannerView().setVisibility(View.GONE);
                }
                if (instanceByJson.getChannelList() != null && instanceByJson.getChannelList().size() > 0) {
                    clicklist = (ArrayList<BannerAndBrandBean.ChannelListBean>) instanceByJson.getChannelList();
                    for (BannerAndBrandBean.ChannelListBean item : instanceByJson.getChannelList()) {
                        channelList.add(new ChannelEntity(item.getChannelName(), 25, false, item.getChannelImg(), true));
                    }
                }
                headerChannelView.getAdapter().clearAll();
                headerChannelView.getAdapter().addALL(channelList);
                // Columns are capped at 5: 3 channels give 3 columns, and 8 channels give 5
                // columns over two rows.
                headerChannelView.setNumColumns(channelList.size() > 5 ? 5 : channelList.size());
                headerChannelView.getAdapter().notifyDataSetChanged();

            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }
        });
    }


    /**
     * Clears the list before resetting page, so getgood's addData starts from an empty list with
     * page 1. page must be reset before getgood because getgood reads it when building the
     * request.
     */
    public void refresh() {
        adapter.setNewData(null);
        page = 1;
        getgood();
        getopration();
        getBannerandBrand();
    }

    /**
     * Goods endpoint used for platform 3, paged by page and limit and filtered by currentpid.
     */
    private void getintegergood() {
        UrlHandle.getIntegerGoodList2(1, page, limit, currentpid, -1, 5, "desc", "", new StringMsgParser() {
            @Override
            public void onSuccess(String msg) throws JSONException {
                List<TbkShopItemBean> list = DataFactory.jsonToArrayList(msg, TbkShopItemBean.class);
                adapter.addData(list);
                // Only a non-empty page advances the counter; the empty view is shown only when
                // the whole adapter is still empty.
                if (list.size() > 0)
                    page++;
                if (adapter.getData().size() == 0) {
                    adapter.setEmptyView(R.layout.no_data_layout, (ViewGroup) smoothListView.getParent());
                }
                // Both indicators are finished because this reply may answer either a
                // pull-to-refresh or a load-more.
                refreshLayout.finishLoadmore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFailed(String msg) {
                // Failure also closes any loading dialog and stops both indicators, so the list
                // can be pulled or scrolled again.
                LoadingDialog.closeDialog();
                refreshLayout.finishLoadmore();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Search-based goods request used for platforms 1 and 5. The optional pid is the first vararg,
     * or "" when none is given; getgood calls it without one.
     */
    private void getSearchGoods(String Q, String... pids) {
        String pid = "";
        if (pids != null && pids.length > 0) {
            pid = pids[0];
        } else {
            pid = "";
        }
        // The platform code is sent as text, and Q is the category name chosen in the tab bar.
        UrlHandle.goodSertch(platform + "", pid, page, limit, true, Q, new StringMsgParser() {
            @Override
            public void onSuccess(String msg) throws JSONException {
                List<TbkShopItemBean> list = DataFactory.jsonToArrayList(msg, TbkShopItemBean.class);
                adapter.addData(list);
                if (list.size() > 0) {
                    page++;
                }
                refreshLayout.finishLoadmore();
                refreshLayout.finishRefresh();
                if (adapter.getData().size() == 0) {
                    adapter.setEmptyView(R.layout.no_data_layout, (ViewGroup) smoothListView.getParent());
                }
                refreshLayout.finishLoadmore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFailed(String msg) {
                refreshLayout.finishLoadmore();
                refreshLayout.finishRefresh();
            }
        });

    }

    /**
     * Maps platform to the plat code sent by the shop-item request: 1 gives 0, 2 gives 1, 4 gives
     * 2, 5 and 6 give 0, and 3 or anything else gives -1. Only the last branch below sends plat; 1
     * and 5 go to the search request and 3 goes to getintegergood.
     */
    private void getgood() {
        int plat = -1;
        switch (platform) {
            case 1:
                plat = 0;
                break;
            case 2:

                plat = 1;
                break;
            case 3:
                break;
            case 4:
                plat = 2;
                break;
            // No break here, so 5 falls through and shares case 6's value of 0.
            case 5:

            case 6:
                plat = 0;
                break;
            default:
                plat = -1;
        }

        String Q = categorykey;
        if (platform == 1 || platform == 5) {
            getSearchGoods(Q);
        } else if (platform == 3) {
            getintegergood();
        } else {
            if (platform == 4) {
                // Platform 4 sends the category id instead of its name as the query; for example,
                // with currentpid "12" the request carries Q = "12".
                Q = currentpid;
            }
            // Page and limit are sent as strings; the other positional arguments are fixed values
            // for every call.
            TbkUrlHandle.getTbkShopItem("", plat, String.valueOf(page), String.valueOf(limit),
                    "", "0", "150", "", "", Q, new StringMsgParser() {
                        @Override
                        public void onSuccess(String msg) throws JSONException {
                            List<TbkShopItemBean> list = DataFactory.jsonToArrayList(msg, TbkShopItemBean.class);
                            adapter.addData(list);
                            if (list.size() > 0)
                                page++;
                            refreshLayout.finishLoadmore();
                            refreshLayout.finishRefresh();
                            if (adapter.getData().size() == 0) {
                                adapter.setEmptyView(R.layout.no_data_layout, (ViewGroup) smoothListView.getParent());
                            }
                            refreshLayout.finishLoadmore();
                            refreshLayout.finishRefresh();
                        }

                        @Override
                        public void onFailed(String msg) {
                            refreshLayout.finishLoadmore();
                            refreshLayout.finishRefresh();
                        }
                    });
        }

    }

    /**
     * Builds the trade parameters used later when a channel opens a URL through AlibcTrade. The ad
     * zone id and pid come from the stored "TAOPID" preference, and the union id is the profile's
     * phone. Pages open with OpenType.Native.
     */
    private void initAliTrade() {
        taokeParams = new AlibcTaokeParams("", "", "");
        taokeParams.adzoneid = CsipSharedPreferences.getString("TAOPID", "") + "";
        taokeParams.setUnionId(ProfileDo.getInstance().getPhone());
        taokeParams.setPid("YOUR_TAOKE_PID_PREFIX_" + CsipSharedPreferences.getString("TAOPID", ""));
        taokeParams.extraParams = new HashMap<>();
        taokeParams.extraParams.put("taokeAppkey", "YOUR_TAOKE_APPKEY");
        alibcShowParams = new AlibcShowParams(OpenType.Native);


    }

    private void initListener() {
        // Pull-to-refresh reloads the goods and both header requests; load-more only requests the
        // next goods page.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getgood();
            }
        });
        //列表界面的标签
        navigationbar.addOnHorizontalNavigationSelectListener(new HorizontalNavigationBar.OnHorizontalNavigationSelectListener() {

            @Override
            public void select(int selection) {
                // The selected index reads from categoryList, which getType replaces, so a tab
                // always maps to the current list. refresh then reloads everything for the new
                // category.
                currentpid = categoryList.get(selection).getId();
                categorykey = categoryList.get(selection).getChannelName();
                refresh();
            }
        });

        headerChannelView.setOnChannelOnItemListen(new HeaderChannelView.OnChannelOnItemListen() {
            @Override
            public void onItemClick(ChannelEntity entity) {
                // The clicked entity's position in the adapter is used as the index into
                // clicklist. This relies on both lists being built in the same order in
                // getBannerandBrand.
                int index = headerChannelView.getAdapter().getData().indexOf(entity);
                // clicklist stays null until a reply with channels arrives, so clicks on the
                // placeholder channel do nothing.
                if (clicklist == null) {
                    return;
                }
                // Open mode 1 opens the target link in a web view with its keywords, and mode 0
                // starts the search screen with the bean as a Serializable extra. Mode 2 opens the
                // link in the app chosen by the bean's platform; any other mode does nothing.
                if (clicklist.get(index).getOpenMode() == 1) {
                    ToolUtils.toOpenForWebView(MutiGoodActivity.this, clicklist.get(index).getTargetHref(), 0, clicklist.get(index).getKeyWords());
                } else if (clicklist.get(index).getOpenMode() == 0) {
                    Intent intent = new Intent(MutiGoodActivity.this, ServiceCustomSertchActivity.class).putExtra("item", (Serializable) clicklist.get(index));
                    startActivity(intent);
                } else if (clicklist.get(index).getOpenMode() == 2) {
                    int platform = clicklist.get(index).getPlatform();
                    switch (platform) {
                        case 1:
                            String url = clicklist.get(index).getTargetHref();
                            // Opens the link through the trade SDK using the show and taoke
                            // parameters set in initAliTrade; both result callbacks are empty.
                            AlibcTrade.openByUrl(MutiGoodActivity.this, "", url, null, new WebViewClient(), new WebChromeClient(), alibcShowParams, taokeParams, exParams, new AlibcTradeCallback() {
                                @Override
                                public void onTradeSuccess(AlibcTradeResult result) {
                                    //打开电商组件成功



                                }

                                @Override
                                public void onFailure(int code, String msg) {
                                    //打开电商组件失败

                                }
                            });

                            break;
                        case 2:
                            String jthref = clicklist.get(index).getTargetHref();
                            // Opens the link through the Kepler SDK, as described in openjd.
                            openjd(jthref);
                            break;
                        case 3:
                            break;
                        case 4:
                            // When the package is installed, the link is rewritten into an app
                            // link. The "https" scheme becomes the package-specific scheme and the
                            // web host becomes the package name, then it is opened with
                            // ACTION_VIEW.
                            if (UtilsStyle.checkPackage(MutiGoodActivity.this, "com.xunmeng.pinduoduo")) {
                                String uri = clicklist.get(index).getTargetHref();
                                String pddkeyword = uri.replace("https", "pinduoduo");
                                String pddkeyword2 = pddkeyword.replace("mobile.yangkeduo.com", "com.xunmeng.pinduoduo");
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(pddkeyword2));
                                startActivity(intent);


                            } else {
                                // When the package is missing, an install prompt is shown.
                                // Confirming goes to an app store, and dismissing does nothing.
                                new MaterialDialog.Builder(MutiGoodActivity.this)
                                        .title("安装提醒")
                                        .theme(Theme.LIGHT)
                                        .titleGravity(GravityEnum.CENTER)
                                        .content("亲，您还未安装拼多多客户端")
                                        .positiveText("安装拼多多客户端")
                                        .negativeText("稍后再说")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                try {
                                                    // Tries a store intent built by ToolUtils with a
                                                    // preferred store package. If starting it throws, it
                                                    // falls back to opening the store's web download
                                                    // page in a browser.
                                                    startActivity(ToolUtils.jumpToMarket("com.xunmeng.pinduoduo", "com.tencent.android.qqdownloader"));
                                                } catch (Exception e) {
                                                    Uri uri = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.xunmeng.pinduoduo");
                                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                                    startActivity(intent);

                                                }
                                            }
                                        })
                                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                            }
                                        })
                                        .build().show();
                            }
                            break;

                    }

                }
            }

        });
    }

    /**
     * Opens the link through the Kepler web-view service with the shared attach parameters. The
     * status callback posts its work through handle so the dialog is built on the thread that owns
     * the handler. Only status 3 shows the install prompt; every other status is ignored here.
     */
    private void openjd(String tbkurl) {
        OpenAppAction openAppAction = new OpenAppAction() {
            @Override
            public void onStatus(final int status, final String url) {
                handle.post(new Runnable() {
                    @Override
                    public void run() {
                        if (status == 3) {
                            new MaterialDialog.Builder(MutiGoodActivity.this)
                                    .title("安装提醒")
                                    .theme(Theme.LIGHT)
                                    .titleGravity(GravityEnum.CENTER)
                                    .content("亲，您还未安装京东客户端")
                                    .positiveText("安装京东客户端")
                                    .negativeText("稍后再说")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            try {
                                                // Same store-then-web fallback as the branch for the
                                                // other package, here for the package named in this
                                                // call.
                                                startActivity(ToolUtils.jumpToMarket("com.jingdong.app.mall", "com.tencent.android.qqdownloader"));
                                            } catch (Exception e) {
                                                Uri uri = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.jingdong.app.mall");
                                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                                startActivity(intent);

                                            }
                                        }
                                    })
                                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                        }
                                    })
                                    .build().show();
                        }
                    }
                });
            }
        };

        KeplerApiManager.getWebViewService().openAppWebViewPage(MutiGoodActivity.this, tbkurl, mKeplerAttachParameter, openAppAction);
    }

    /**
     * One parameter object is created with the activity and reused for every Kepler open.
     */
    private KeplerAttachParameter mKeplerAttachParameter = new KeplerAttachParameter();
    /**
     * A Handler built with the no-argument constructor binds to the Looper of the thread
     * constructing the activity, which is the main thread. It is used only for post, so
     * handleMessage does nothing beyond its super call.
     */
    Handler handle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    protected void initView() {
        leftlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Defaults to 1 when the extra is absent, and every later request reads this value.
        platform = getIntent().getIntExtra("platform", 1);
        // Platforms 1 to 4 each get their own title, and any other value, including 5 and 6, gets
        // the last title.
        titleview.setText(platform == 1 ? "淘宝" : platform == 2 ? "京东" : platform == 3 ? "话呗购" : platform == 4 ? "拼多多" : "天猫");
        righttext.setText("搜索");
        righttext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The search screen receives the current title text as its search name.
                startActivity(new Intent(MutiGoodActivity.this, GoodsActivity.class).putExtra("sertchname", titleview.getText().toString()));
            }
        });
        datalist = new ArrayList<>();
        // datalist is only the adapter's initial list; later pages go in through addData and
        // setNewData.
        adapter = new HeaderGoodViewAdapter(R.layout.item_goods_info, datalist);
        // The flag is on for the two platforms that use the search request in getgood.
        adapter.setIstaotejia(platform == 1 || platform == 5);
        smoothListView.setAdapter(adapter);
        // Two vertical columns in a staggered grid; the header views below are attached to this
        // list by their fillView calls.
        smoothListView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        headerBannerView = new HeaderRecyclerBannerView(this);
        bannerList = ModelUtil.getBannerData();
        headerBannerView.fillView(bannerList, smoothListView);
        // The top banner waits 3000 ms between pages.
        headerBannerView.getTopBannerView().setDelayTime(3000);
        // Placeholder tabs fill the bar until getType replaces them with the server's categories,
        // and the first tab is marked as current.
        categoryList = ModelUtil.getCategoryTab();
        navigationbar.setChannelSplit(true);
        navigationbar.setItems(categoryList);
        navigationbar.setCurrentChannelItem(0);


        headerbrandview = new HeaderMultiBrandView(this);
        ArrayList<BannerAndBrandBean.BrandListBean> brandListBeans = new ArrayList<>();
        // One empty brand bean fills the brand header until the banner reply replaces it through
        // replaceDatas.
        brandListBeans.add(new BannerAndBrandBean.BrandListBean());
        headerbrandview.fillView(brandListBeans, smoothListView);
        //各种图标,列
        headerChannelView = new HeaderChannelView(this);
        // A single placeholder channel fills the channel header; getBannerandBrand clears it on
        // its first successful reply.
        ChannelEntity entity = new ChannelEntity("商家中心", "", 6, R.mipmap.default_icon);
        channelList.add(entity);
        headerChannelView.fillView(channelList, smoothListView);
        // The operation header is created last and stays empty until getopration's reply reaches
        // setOperationView.
        headerOperationView = new IntegerOperationView(this);
        headerOperationView.fillView(smoothListView);
    }
}
