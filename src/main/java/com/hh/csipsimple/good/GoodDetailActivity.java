/*
 * Shows one item's detail screen for a store type code (1, 2, 4 or 5) and lets the user buy, share
 * or favorite it. onCreate binds the views, then initView settles the type and item id, either
 * from a serialized list item in the "item" extra or from the "goodid", "activityId" and "type"
 * extras. initAliTrade prepares the trade SDK parameters, and initData requests the detail and
 * fills the banner, prices, coupon card, favorite state and commission labels from the response.
 * The parsed response is kept in taobaoitem, jditem or pdditem, and sharing, favoriting, buying,
 * the share popup and recommendations read whichever of these matches type, so they depend on that
 * request having succeeded. Types 1 and 5 also fetch an image-text URL for the WebView, and buying
 * them needs a stored relation id that is fetched, or asked for through a dialog.
 */
package com.hh.csipsimple.good;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.ali.auth.third.ui.context.CallbackContext;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.google.gson.Gson;
import com.hh.csipsimple.AliVerFyWebViewActivity;
import com.hh.csipsimple.CsipApp;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.ADInfo;
import com.hh.csipsimple.bean.JDGoodDetailBean;
import com.hh.csipsimple.bean.JDImgDetailBean;
import com.hh.csipsimple.bean.PDDGoodDetailBean;
import com.hh.csipsimple.bean.PddOpenBean;
import com.hh.csipsimple.bean.ShareBean;
import com.hh.csipsimple.bean.TKLBean;
import com.hh.csipsimple.bean.TaoBaoGoodDetailBean;
import com.hh.csipsimple.bean.TaobaoImgDetailBean;
import com.hh.csipsimple.bean.URLBean;
import com.hh.csipsimple.login.activity.LoginActivity;
import com.hh.csipsimple.main.Adapter.HeaderGoodViewAdapter;
import com.hh.csipsimple.main.util.ToastUtil;
import com.hh.csipsimple.tbk.bean.TbkShopItemBean;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.AndroidWorkaround;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.DateUtil;
import com.hh.csipsimple.utils.LogUtils;
import com.hh.csipsimple.utils.ToolUtils;
import com.hh.csipsimple.utils.UtilsStyle;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.StringMsgorIdParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.hh.csipsimple.view.DialogFactory;
import com.hh.csipsimple.view.LoadingDialog;
import com.hh.csipsimple.view.TopBannerView;
import com.hh.csipsimple.view.UmengShareWindow;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.zyao89.view.zloading.Z_TYPE;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * @Description: 商品详情
 */
public class GoodDetailActivity extends BaseActivity {

    /**
     * Empty log tag used by the Log calls in showLogin.
     */
    private static final String TAG = "";
    /**
     * Store type code read by every switch in this class. Types 1, 2, 4 and 5 each have branches,
     * and 0 is the default when the intent gives none. initView sets it, and the detail callback
     * rewrites 5 to 1, so after loading the type 1 branches serve both; sharelayout rebuilds 5
     * from the item's user_type.
     */
    private int type = 0;
    /**
     * Item id from the "goodid" extra, used only when no list item was passed; otherwise
     * goodlistitem's num_iid is sent in every request.
     */
    private String goodid;
    /**
     * Coupon activity id from the "activityId" extra; sent as the coupon id for type 1 detail
     * requests and for favoriting when there is no list item.
     */
    private String activityId = "";
    /**
     * Serialized item from the "item" extra, or null. When present it overrides the intent ids,
     * decides the type in initView and supplies the commission text, coupon URL, title and
     * picture.
     */
    private TbkShopItemBean goodlistitem;
    /**
     * Banner entries, rebuilt by each detail response; cleared first so a reload does not append
     * to the old images.
     */
    private List<ADInfo> list = new ArrayList<>();
    @BindView(R.id.activity_good_detail_type_img)
    ImageView typeimg;
    @BindView(R.id.activity_good_detail_img)
    TopBannerView detailimglist;
    @BindView(R.id.activity_good_detail_titile)
    TextView titletext;
    /**
     * Holds ￥ followed by the after-coupon price; tofavorite drops the first character and parses
     * the rest.
     */
    @BindView(R.id.activity_good_detail_price)
    TextView finalprice;
    /**
     * Holds a price label ending in 价 followed by the list price; tofavorite splits on 价 to get
     * the number back.
     */
    @BindView(R.id.taobao_price)
    TextView taobaoprice;
    /**
     * Holds a two-character sales prefix followed by the count; tofavorite drops those two
     * characters and parses a long.
     */
    @BindView(R.id.sailer_num)
    TextView sailernum;
    /**
     * Coupon text shown on the card, e.g. amount 10 gives 10元优惠券; tofavorite sends it as it
     * stands.
     */
    @BindView(R.id.activity_good_detail_counpon)
    TextView couponprice;
    @BindView(R.id.coupon_out_data)
    TextView outdata;
    /**
     * Full-width track of the coupon-remaining bar; its measured width is the 100% reference for
     * the fill.
     */
    @BindView(R.id.coupon_total_num)
    View totalnum;
    /**
     * Fill of the remaining bar; its layout width is set to the remaining share of the track
     * width.
     */
    @BindView(R.id.coupon_last_num)
    View lastnum;
    @BindView(R.id.activity_good_detail_counpon_num)
    TextView lastnumtext;
    @BindView(R.id.activity_nice_select)
    RecyclerView niceselect;
    @BindView(R.id.detail_page)
    WebView detailpage;
    @BindView(R.id.to_buy_now)
    TextView buynow;
    @BindView(R.id.coupon_img)
    ImageView couponimg;
    @BindView(R.id.activity_good_detail_detail)
    ImageView detailimg;
    /**
     * Coupon card: its background shows the store style, or coupon_empty when no usable coupon
     * exists, in which case the coupon text, buy button, validity line and bar are hidden.
     */
    @BindView(R.id.activity_good_detail_counpon_layout)
    RelativeLayout couplayout;
    @BindView(R.id.activity_good_detail_text)
    TextView seedetail;
    @BindView(R.id.coupon_price)
    TextView couponprice2;
    @BindView(R.id.detail_layout)
    RelativeLayout detaillayout;
    /**
     * Self-buy label: the plain buy text when there is no list item, otherwise the commission
     * amount.
     */
    @BindView(R.id.back_price)
    TextView backprice;
    @BindView(R.id.share_reward)
    TextView sharereward;
    @BindView(R.id.activity_good_detail_updata_income)
    TextView updataincome;
    @BindView(R.id.buy_now_2)
    RelativeLayout buynow2;
    /**
     * Upgrade offer bar; getuserstate hides it whenever there is no list item, and for role 0 with
     * a list item it fills in the income and click action.
     */
    @BindView(R.id.activity_good_detail_updata)
    RelativeLayout updatalayout;
    @BindView(R.id.share_layout)
    RelativeLayout sharelayout;
    /**
     * Favorite toggle. Its label text doubles as the favorite state that tofavorite reads, so the
     * label strings set in the callbacks must match the one it compares against.
     */
    @BindView(R.id.to_favorite)
    TextView tofavorite;
    /**
     * Estimated-income line; hidden when getuserstate finds no list item or when sharegain is
     * below 0.01 after loading.
     */
    @BindView(R.id.item_goods_info_pre_income)
    TextView goodsinfopreincome;


    /**
     * Grid adapter for recommended items; replaced with an empty one on RefreshTime so
     * getRecommend's appended data starts from nothing.
     */
    private HeaderGoodViewAdapter adapter;
    // 请求回来的数据，对象解析保存
    private Map<String, String> exParams;
    /**
     * Built by initAliTrade during onCreate and passed to every AlibcTrade.openByUrl call.
     */
    private AlibcShowParams alibcShowParams;
    /**
     * Affiliate parameters from initAliTrade; adzone and pid both come from the stored TAOPID
     * value.
     */
    private AlibcTaokeParams taokeParams;
    private JDImgDetailBean detailbean;
    /**
     * Result of getImgDetail, holding the URL the detail WebView loads for types 1 and 5; null
     * until that request succeeds.
     */
    private TaobaoImgDetailBean taobaoimgbean;

    /**
     * Whether the image-text panel is expanded; seetetail flips it on every tap.
     */
    private boolean hasdetail = false;
    /**
     * Checked before loading the detail URL; while it is false, each expand loads the page again.
     */
    private boolean isloadding = false;


    /**
     * Hands every activity result to the auth SDK's CallbackContext, through which the login pages
     * opened by AlibcLogin.showLogin report back. super is not called, so no other result handling
     * happens in this activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        CallbackContext.onActivityResult(requestCode, resultCode, data);
    }


    // 授权登录
    public void showLogin() {
        // Opens the trade SDK's login flow. On success it toasts and reads the session,
        // serializing it with Gson and logging it; on failure it toasts a request to authorize and
        // logs the message. Nothing here changes the screen.
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        alibcLogin.showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int loginResult, String openId, String nickname) {
                Toast.makeText(GoodDetailActivity.this, "淘宝授权登录成功 ", Toast.LENGTH_LONG).show();
                String json = new Gson().toJson(AlibcLogin.getInstance().getSession());
                Log.i(TAG, "获取淘宝用户信息: " + AlibcLogin.getInstance().getSession());
                String userid = AlibcLogin.getInstance().getSession().nick;
                String icon = AlibcLogin.getInstance().getSession().avatarUrl;
            }

            @Override
            public void onFailure(int code, String msg) {
                Toast.makeText(GoodDetailActivity.this, "请您进行淘宝授权后再进行操作", Toast.LENGTH_LONG).show();
                Log.i(TAG, "淘宝授权登录失败信息=" + msg);
            }
        });
    }


    /**
     * One default attach-parameter object, reused for every page opened by openjd.
     */
    private KeplerAttachParameter mKeplerAttachParameter = new KeplerAttachParameter();


    /**
     * Setup order matters: views are bound before initView touches them, initView sets type before
     * initData switches on it, and initAliTrade fills the show and affiliate parameters that
     * buying later hands to AlibcTrade.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilsStyle.fullScreen(this);
        UtilsStyle.setStatusBarMode(this, true);
        setContentView(R.layout.activity_good_detail);
        if (AndroidWorkaround.checkDeviceHasNavigationBar(this)) {
            AndroidWorkaround.assistActivity(findViewById(R.id.detail_layout));
        }
        ButterKnife.bind(this);
        initView();
        initAliTrade();
        initData();
    }


    /**
     * Back with no login token opens LoginActivity before closing this screen; with a token it
     * only closes. back() applies the same rule to the on-screen back button.
     */
    @Override
    public void onBackPressed() {
        //如果token为空，启动登录界面
        if (TextUtils.isEmpty(CsipApp.TOKEN)) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

    /**
     * Share action for both share views. Types 1 and 5 first need a share command from gettkl; the
     * other types open CreateGoodShareActivity at once with the parsed detail item and commission
     * text built from sharegain.
     */
    @OnClick({R.id.share_layout, R.id.layout_share})
    public void sharelayout() {
        int jumpType;
        // The detail callback rewrites type 5 to 1, so the 5 is rebuilt here from the item's
        // user_type: type 1 with user_type 1 gives jumpType 5, anything else keeps type. Before
        // the detail arrives taobaoitem is null and type is used unchanged.
        if (type == 1 && taobaoitem != null && taobaoitem.getData().getUser_type() == 1) {
            jumpType = 5;
        } else {
            jumpType = type;
        }
        if (jumpType == 1 || jumpType == 5) {
            //获取淘口令
            gettkl(jumpType);
        } else {
            // Each branch refuses to open the share screen when the detail item for its type has
            // not been parsed, showing a toast instead.
            Intent td = new Intent(this, CreateGoodShareActivity.class).putExtra("type", jumpType).putExtra("commission", "分享赚￥+" + sharegain);
            switch (jumpType) {
                case 1:
                    if (taobaoitem == null) {
                        ToastUtil.show(this, "无法获取商品信息！");
                        return;
                    }
                    td.putExtra("item", taobaoitem);
                    break;
                case 5:

                    if (taobaoitem == null) {
                        ToastUtil.show(this, "无法获取商品信息！");
                        return;
                    }
                    td.putExtra("item", taobaoitem);

                    break;
                case 2:
                    if (jditem == null) {
                        ToastUtil.show(this, "无法获取商品信息！");
                        return;
                    }
                    td.putExtra("item", jditem);
                    break;
                case 4:
                    if (pdditem == null) {
                        ToastUtil.show(this, "无法获取商品信息！");
                        return;
                    }
                    td.putExtra("item", pdditem);
                    break;
            }
            startActivity(td);
        }


    }

    /**
     * Requests a share command for the loaded type 1 or 5 item, stores it on the item and opens
     * the share screen. Needs taobaoitem from the detail request; without it only a toast is
     * shown. The only caller passes jumptype 1 or 5.
     */
    private void gettkl(int jumptype) {
        if (taobaoitem != null) {

            // The request takes the numeric item id as text, the stored TAOPID value, the title
            // and the coupon activity id from the parsed coupon data, not the activityId field.
            String numIid = "" + taobaoitem.getData().getNum_iid();
            String pic = CsipSharedPreferences.getString("TAOPID", "");
            String title = taobaoitem.getData().getTitle();
            String activityId1 = taobaoitem.getCouponData().getCoupon_activity_id();
            String couponUrl = "";
            // The coupon URL is sent only when the list item carries a non-empty one; otherwise an
            // empty string is sent.
            if (goodlistitem != null && goodlistitem.getCoupon_url() != null && !goodlistitem.getCoupon_url().isEmpty()) {
                couponUrl = goodlistitem.getCoupon_url();
            }

            UrlHandle.GetTKLPwd(numIid, pic, title, activityId1, couponUrl, new StringMsgorIdParser() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    TKLBean tklbean = (TKLBean) DataFactory.getInstanceByJson(TKLBean.class, result);
                    Intent td = new Intent(GoodDetailActivity.this, CreateGoodShareActivity.class).putExtra("type", jumptype).putExtra("commission", "分享赚￥" + sharegain);
                    switch (jumptype) {
                        case 1:
                            if (taobaoitem == null) {
                                ToastUtil.show(GoodDetailActivity.this, "无法获取商品信息！");
                                return;
                            }
                            // The command from TKLBean's data is written onto taobaoitem before
                            // the item goes into the intent, so CreateGoodShareActivity receives
                            // it inside the serialized item.
                            taobaoitem.getData().setTbkPwd(tklbean.getData());
                            td.putExtra("item", taobaoitem);
                            break;
                        case 5:

                            if (taobaoitem == null) {
                                ToastUtil.show(GoodDetailActivity.this, "无法获取商品信息！");
                                return;
                            }
                            taobaoitem.getData().setTbkPwd(tklbean.getData());
                            td.putExtra("item", taobaoitem);

                            break;
                        case 2:
                            if (jditem == null) {
                                ToastUtil.show(GoodDetailActivity.this, "无法获取商品信息！");
                                return;
                            }
                            td.putExtra("item", jditem);
                            break;
                        case 4:
                            if (pdditem == null) {
                                ToastUtil.show(GoodDetailActivity.this, "无法获取商品信息！");
                                return;
                            }
                            td.putExtra("item", pdditem);
                            break;
                    }
                    startActivity(td);
                }

                // Failure is ignored: no toast and no share screen.
                @Override
                public void onFailed(int errorId, String error) {

                }

            });
        } else {
            ToastUtil.show(GoodDetailActivity.this, "无法获取数据请稍后再试！");
        }
    }

    /**
     * Finishes this screen when a CLOSE_DETAIL event is posted; it runs on an EventBus background
     * thread and does nothing but call finish.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onUserEvent(Event.CLOSE_DETAIL detail) {
        finish();
    }

    /**
     * The button's label is the favorite state: the cancel label means the item is favorited, so a
     * tap removes it, and any other label adds it. The detail callback sets the label from the
     * server's collection state, and each success callback here flips it.
     */
    @OnClick({R.id.to_favorite})
    public void tofavorite() {
        if (tofavorite.getText().equals("取消收藏")) {
            int jumptype = type;
            String gid;
            // The id sent is the list item's num_iid when one was passed, otherwise the goodid
            // extra, matching the id initData requested.
            if (goodlistitem == null) {
                gid = goodid;
            } else {
                gid = goodlistitem.getNum_iid();
            }
            UrlHandle.discollectionGood(jumptype, gid, new StringMsgParser() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    Log.d("ss", "onSuccess: ");
                    ToastUtil.show(GoodDetailActivity.this, "取消收藏成功");
                    tofavorite.setText("加入收藏");
                    // setCompoundDrawables uses each drawable's bounds as given, so the new icon
                    // copies the bounds of the current left icon to keep the same size and
                    // position.
                    Drawable drawableleft = tofavorite.getCompoundDrawables()[0];
                    Drawable drawable = getResources().getDrawable(R.mipmap.good_favorite_not);
                    drawable.setBounds(drawableleft.getBounds());
                    tofavorite.setCompoundDrawables(drawable, null, null, null);
                }

                @Override
                public void onFailed(String error) {

                }
            });
        } else {

            // Adding reads its values back from the labels the detail callback wrote, so it works
            // only after that callback has filled them; a label not in the expected shape makes
            // the parse throw.
            float finalprice1, counp;
            long saves;
            String couitem = couponprice.getText().toString();
            int jumptype = type;
            String goodid1 = "";
            String goodurl = "";
            String title = "";
            String goodimg = "";
            // Worked example: a price label ending in 价 then 25.9 splits to 25.9; ￥19.9 loses its
            // first character to 19.9; a two-character sales prefix then 1234 gives 1234.
            finalprice1 = Float.parseFloat(taobaoprice.getText().toString().split("价")[1]);
            counp = Float.parseFloat(finalprice.getText().toString().substring(1,finalprice.getText().length()));
            saves = Long.parseLong(sailernum.getText().toString().substring(2, sailernum.getText().length()));


            // The saved image is the first banner entry, or an empty string when the banner has
            // none.
            if (detailimglist.getAdInfos().size() > 0) {
                goodimg = ((ADInfo) detailimglist.getAdInfos().get(0)).getImghref();
            }
            // Without a list item, URL and title come from the parsed detail of the current type;
            // type 4 supplies only a title, so its URL stays empty. With a list item its own URL
            // and title are used for any type.
            if (goodlistitem == null) {
                switch (jumptype) {
                    case 1:
                        goodurl = taobaoitem.getData().getItem_url();
                        title = taobaoitem.getData().getTitle();
                        break;
                    case 2:
                        goodurl = jditem.getData().getMateriaUrl();
                        title = jditem.getData().getSkuName();

                        break;
                    case 4:
                        title = pdditem.getData().getGoods_name();

                        break;
                }
            } else {
                goodurl = goodlistitem.getItem_url();
                title = goodlistitem.getTitle();
            }

            if (goodlistitem == null) {
                goodid1 = goodid;
            } else {
                goodid1 = goodlistitem.getNum_iid();
            }
            // Coupon id follows the same source rule: the activityId extra without a list item,
            // the item's coupon_id with one.
            String couponid;
            if (goodlistitem == null) {
                couponid = activityId;
            } else {
                couponid = goodlistitem.getCoupon_id();
            }
            // Sends type, ids, URL, title, both parsed prices, coupon text, sales count, a fixed 0
            // and the image; on success the icon and label switch to the favorited state, and a
            // failure leaves the button unchanged.
            UrlHandle.collectionGood(jumptype, goodid1, couponid, goodurl, title, finalprice1, counp, couitem, saves, 0, goodimg, new StringMsgParser() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    Log.d("ss", "onSuccess: ");
                    ToastUtil.show(GoodDetailActivity.this, "收藏成功");
                    Drawable drawableleft = tofavorite.getCompoundDrawables()[0];
                    Drawable drawable = getResources().getDrawable(R.mipmap.good_favorite);
                    drawable.setBounds(drawableleft.getBounds());
                    tofavorite.setCompoundDrawables(drawable, null, null, null);
                    tofavorite.setText("取消收藏");
                }

                @Override
                public void onFailed(String error) {

                }
            });
        }
    }

    /**
     * Opens the item in the installed app through a deep link built from the bean's goods id and
     * pid; when the app package is missing it shows a dialog offering to install it instead.
     */
    public void openpdd(PddOpenBean bean) {
        //判断是否安装了app
        if (UtilsStyle.checkPackage(this, "com.xunmeng.pinduoduo")) {
            // Example: goods id 123 and pid P give a link ending in
            // duo_coupon_landing.html?goods_id=123&pid=P, sent as an ACTION_VIEW intent.
            String appUrl = "pinduoduo://com.xunmeng.pinduoduo/duo_coupon_landing.html?goods_id=" + bean.getGoodsId() + "&pid=" + bean.getPid();
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri uri = Uri.parse(appUrl);
            intent.setData(uri);
            startActivity(intent);
        } else {
            new MaterialDialog.Builder(this)
                    .title("安装提醒")
                    .theme(Theme.LIGHT)
                    .titleGravity(GravityEnum.CENTER)
                    .content("亲，您还未安装拼多多客户端")
                    .positiveText("安装拼多多客户端")
                    .negativeText("稍后再说")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Tries the market intent built by ToolUtils.jumpToMarket for the
                            // target package; if that throws, for example when no activity can
                            // handle it, a browser VIEW intent for a download page is started
                            // instead.
                            try {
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
                    .build()
                    .show();
        }
    }

    /**
     * Divides in double, then rounds the quotient half-up to two decimals through BigDecimal.
     * Examples: 1/3 gives 0.33, 2/3 gives 0.67, and 0.6/0.4, which is 1.4999999999999998 in
     * double, rounds to 1.5. A zero divisor yields Infinity or NaN, which the BigDecimal
     * constructor rejects with NumberFormatException.
     */
    private static double deciMal(double num1, double num2) {
        BigDecimal big1 = new BigDecimal(num1 / num2);
        big1 = big1.setScale(2, BigDecimal.ROUND_HALF_UP);
        return big1.doubleValue();
    }

    //获取商品信息
    private TaoBaoGoodDetailBean taobaoitem;
    private PDDGoodDetailBean pdditem;
    private JDGoodDetailBean jditem;

    /**
     * Runs on the main thread because it touches views. A new empty adapter replaces the old one
     * before initData runs again, since getRecommend appends with addData and would otherwise add
     * a second set of recommendations to the first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.RefreshTime credit) {
        getuserstate();
        adapter = new HeaderGoodViewAdapter(R.layout.item_goods_info, new ArrayList<>());
        niceselect.setAdapter(adapter);
        initData();
    }

    /**
     * Adjusts the bottom bar for the stored USER_ROLE, where 0 gets the upgrade offer. Without a
     * list item no commission is known, so both roles get the plain buy label, no income line, the
     * share area and no upgrade bar. Only role 0 with a list item computes an upgrade income.
     */
    private void getuserstate() {
        if (CsipSharedPreferences.getInt("USER_ROLE", 0) == 0) {
            updatalayout.setVisibility(View.VISIBLE);
            if (goodlistitem == null) {
                backprice.setText("立即购买");
                goodsinfopreincome.setVisibility(View.GONE);
                sharelayout.setVisibility(View.VISIBLE);
                updatalayout.setVisibility(View.GONE);
            } else {
                // Income example: commissionfinal text ending in ￥12.5 splits to 12.5; with
                // VIPSHARECOMMISSIONRATE 0.6 and SHARECOMMISSIONRATE 0.4 the ratio rounds to 1.5,
                // giving 18.75. The text must contain ￥ and both rates must be stored as numbers,
                // or the split index or parseDouble throws.
                String sear = goodlistitem.getCommissionfinal().split("￥")[1];
                Double vipradio = Double.parseDouble(CsipSharedPreferences.getString("VIPSHARECOMMISSIONRATE", ""));
                double d = Double.parseDouble(sear) * deciMal(Double.parseDouble(CsipSharedPreferences.getString("VIPSHARECOMMISSIONRATE", "")), Double.parseDouble(CsipSharedPreferences.getString("SHARECOMMISSIONRATE", "")));
                updataincome.setText("现在升级VIP，立即赚￥" + d);
                // Tapping the upgrade bar needs a profile token; with one it opens
                // UPGRADE_TO_VIPUSERURL with ?userId= and the stored user_guid appended, the same
                // URL whichever role is stored at tap time.
                updatalayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //如果token为空，提示先登录
                        if (TextUtils.isEmpty(ProfileDo.getInstance().getToken())) {
                            ToastUtil.show(GoodDetailActivity.this, "请先登录");
                        } else {
                            if (CsipSharedPreferences.getInt("USER_ROLE", 0) == 0) {
                                Intent intent = ToolUtils.getOpenWebview(GoodDetailActivity.this, CsipSharedPreferences.getString("UPGRADE_TO_VIPUSERURL", "") + "?userId=" + CsipSharedPreferences.getString("user_guid", ""));
                                startActivity(intent);
                            } else {
                                Intent intent = ToolUtils.getOpenWebview(GoodDetailActivity.this, CsipSharedPreferences.getString("UPGRADE_TO_VIPUSERURL", "") + "?userId=" + CsipSharedPreferences.getString("user_guid", ""));
                                startActivity(intent);
                            }

                        }
                    }
                });
            }

        } else {
            // For a non-zero role with a list item the layout is left alone here; the detail
            // callback later sets its commission labels.
            if (goodlistitem == null) {
                backprice.setText("立即购买");
                goodsinfopreincome.setVisibility(View.GONE);
                sharelayout.setVisibility(View.VISIBLE);
                updatalayout.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Commission text passed to the share screens and tested against 0.01 after each detail load.
     * Every case branch of the detail callback assigns it, from the list item's commissionfinal or
     * from the common or VIP share commission for the stored role.
     */
    private String sharegain = "";

    /**
     * Reads the intent and settles type before any request is made. The serialized "item" extra
     * wins; only without it are goodid, activityId and type read from the extras.
     */
    @Override
    protected void initView() {
        goodlistitem = (TbkShopItemBean) getIntent().getSerializableExtra("item");
        getuserstate();
        if (goodlistitem == null) {
            goodid = getIntent().getStringExtra("goodid");
            activityId = getIntent().getStringExtra("activityId");
            type = getIntent().getIntExtra("type", 0);
            // Each known type picks a matching coupon card background and badge; any other type,
            // such as the default 0, leaves both as the layout has them.
            switch (type) {
                case 1:
                    couplayout.setBackgroundResource(R.mipmap.taobao_quan);
                    typeimg.setImageResource(R.mipmap.goods_taobao);
                    break;
                case 5:
                    couplayout.setBackgroundResource(R.mipmap.tianmao_quan);
                    typeimg.setImageResource(R.mipmap.goods_tianmao);
                    break;
                case 2:
                    couplayout.setBackgroundResource(R.mipmap.jingdong_quan);
                    typeimg.setImageResource(R.mipmap.jingdong_icon);
                    break;
                case 4:
                    couplayout.setBackgroundResource(R.mipmap.pinduoduo_quan);
                    typeimg.setImageResource(R.mipmap.pinduoduo_icon);
                    break;
            }
        } else {
            // With a list item the type is inferred: isIspinduoduo() true gives 4, a null platform
            // gives 2, any platform value gives 1. Type 5 is never chosen here; a type 1 item
            // takes its user_type style once the detail arrives.
            if (goodlistitem.isIspinduoduo()) {
                type = 4;
                couplayout.setBackgroundResource(R.mipmap.pinduoduo_quan);
                typeimg.setImageResource(R.mipmap.pinduoduo_icon);

            } else {
                if (goodlistitem.getPlatform() == null) {
                    couplayout.setBackgroundResource(R.mipmap.jingdong_quan);
                    type = 2;
                    typeimg.setImageResource(R.mipmap.jingdong_icon);
                } else {
                    couplayout.setBackgroundResource(R.mipmap.taobao_quan);
                    type = 1;
                    typeimg.setImageResource(R.mipmap.goods_taobao);
                }
            }
        }
        // JavaScript is on for the detail page and for imgReset's injected script; wide viewport
        // with overview mode fits the page width to the view.
        detailpage.getSettings().setJavaScriptEnabled(true);
        detailpage.getSettings().setUseWideViewPort(true);
        detailpage.getSettings().setLoadWithOverviewMode(true);
        detailpage.setWebViewClient(new WebViewClient() {
            @Override

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            // Images are resized after each page finishes, when its img tags are in the document.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                imgReset();//重置webview中img标签的图片大小
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            // Every link followed inside the page loads in this same WebView rather than in
            // another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            // Any SSL error cancels that load, so the page is not shown.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

        });
        // Two-column grid for recommendations; nested scrolling is off so the grid scrolls with
        // the surrounding page.
        niceselect.setLayoutManager(new GridLayoutManager(this, 2));
        niceselect.setNestedScrollingEnabled(false);
        adapter = new HeaderGoodViewAdapter(R.layout.item_goods_info, new ArrayList<>());
        niceselect.setAdapter(adapter);
    }

    /**
     * Injects a script through a javascript: URL that sets max-width 100% and auto height on every
     * img in the current page, so wide images scale down to the view width and keep their aspect.
     */
    private void imgReset() {
        detailpage.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++) " +
                " {" +
                "var img = objs[i]; " +
                "      img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }

    /**
     * Toggles the image-text panel. Expanding shows the WebView and loads the detail URL for the
     * type; collapsing only hides it, so the loaded page stays in the view.
     */
    @OnClick(R.id.activity_good_detail_text)
    public void seetetail() {
        if (!hasdetail) {
            detailimg.setImageResource(R.mipmap.good_detail_up);
            seedetail.setText("收起图文详情");
            detailpage.setVisibility(View.VISIBLE);
            hasdetail = true;
            // Types 1 and 5 load the URL from getImgDetail's result, and nothing loads if that
            // request has not returned; type 2 loads getJdImgTextUrl() only when it is non-empty.
            // Type 4 has no branch, and the detail callback hides its toggle.
            if (!isloadding) {
                switch (type) {
                    case 1:
                        if (taobaoimgbean != null) {
                            detailpage.loadUrl(taobaoimgbean.getData());
                        }
                        break;
                    case 5:
                        if (taobaoimgbean != null) {
                            detailpage.loadUrl(taobaoimgbean.getData());
                        }
                        break;
                    case 2:
                        if (jditem != null && jditem.getJdImgTextUrl() != null && !jditem.getJdImgTextUrl().isEmpty()) {
                            detailpage.loadUrl(jditem.getJdImgTextUrl());
                        }
                        break;
                }
            }
        } else {
            hasdetail = false;
            seedetail.setText("查看图文详情");
            detailimg.setImageResource(R.mipmap.good_detail_down);
            detailpage.setVisibility(View.GONE);
        }
    }

    /**
     * Wraps an HTML fragment in a full page with a device-width viewport and an img rule capping
     * width at 100%. Example: <p>x</p> becomes the head markup, then <p>x</p>, then
     * </body></html>.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto!important;}</style>" +
                "</head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    /**
     * Starts the detail load: shows a non-cancelable loading dialog, requests the detail with the
     * affiliate id stored for the type, fills the screen in the callback, and for types 1 and 5
     * also requests the image-text URL. Each run sets the title's long-press listener again.
     */
    @Override
    protected void initData() {
        LoadingDialog.creatDialog(this, Z_TYPE.ROTATE_CIRCLE, getResources().getColor(R.color.title_blue_bg), "正在加载中", false);
        // Chooses which stored id key is sent: TAOPID for types 1 and 5, JDPID for 2, PDDID for 4
        // and for any other value.
        String appkey = "PDDID";
        switch (type) {
            case 1:
                appkey = "TAOPID";
                break;
            case 2:
                appkey = "JDPID";
                break;
            case 4:
                appkey = "PDDID";
                break;
            case 5:
                appkey = "TAOPID";
                break;
        }
        // Coupon URL and commission rate come only from a list item; without one both are sent as
        // empty strings.
        String couurl = "", sharerate = "";
        if (goodlistitem != null && goodlistitem.getCoupon_url() != null) {
            couurl = goodlistitem.getCoupon_url();
        }
        if (goodlistitem != null && goodlistitem.getCommission() != null) {
            sharerate = goodlistitem.getCommission();
        }
        String goodid;
        if (goodlistitem == null) {
            goodid = this.goodid;
        } else {
            goodid = goodlistitem.getNum_iid();
        }
        // A coupon id is sent only for type 1; every other type, 5 included, sends null.
        String couponid = null;
        if (type == 1) {
            if (goodlistitem == null) {
                couponid = activityId;
            } else {
                couponid = goodlistitem.getCoupon_id();
            }
        }
        UrlHandle.getGoodDetail(CsipSharedPreferences.getString(appkey, ""), couurl, sharerate, goodid, type, new StringMsgParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Log.d("sss", "onSuccess: " + result);
                // The coupon card is shown, the banner list cleared and the loading dialog closed
                // before parsing, so a reload starts from an empty image list.
                couplayout.setVisibility(View.VISIBLE);
                list.clear();
                LoadingDialog.closeDialog();
                switch (type) {
                    case 1:
                        taobaoitem = (TaoBaoGoodDetailBean) DataFactory.getInstanceByJson(TaoBaoGoodDetailBean.class, result);
                        // Both branches set type to 1; user_type 1 only switches the card and
                        // badge to the tianmao_quan and goods_tianmao resources.
                        if (taobaoitem.getData().getUser_type() == 1) {
                            type = 1;
                            couplayout.setBackgroundResource(R.mipmap.tianmao_quan);
                            typeimg.setImageResource(R.mipmap.goods_tianmao);
                        } else {
                            type = 1;
                            couplayout.setBackgroundResource(R.mipmap.taobao_quan);
                            typeimg.setImageResource(R.mipmap.goods_taobao);
                        }
                        // Collection state 0 shows the add label and plain icon; any other value
                        // shows the favorited icon and the cancel label that tofavorite reads as
                        // the state.
                        if (taobaoitem.getCollectionState() == 0) {
                            tofavorite.setText("加入收藏");
                            Drawable drawableleft = tofavorite.getCompoundDrawables()[0];
                            Drawable drawable = getResources().getDrawable(R.mipmap.good_favorite_not);
                            drawable.setBounds(drawableleft.getBounds());
                            tofavorite.setCompoundDrawables(drawable, null, null, null);
                        } else {
                            Drawable drawableleft = tofavorite.getCompoundDrawables()[0];
                            Drawable drawable = getResources().getDrawable(R.mipmap.good_favorite);
                            drawable.setBounds(drawableleft.getBounds());
                            tofavorite.setCompoundDrawables(drawable, null, null, null);
                            tofavorite.setText("取消收藏");
                        }
                        // Banner images come from the thumb list, each URL used as both image and
                        // target; without a thumb list the single pic_url is used.
                        if (taobaoitem.getData().getThumb() != null) {
                            List<String> urllist = taobaoitem.getData().getThumb();
                            for (int listitem = 0; listitem < urllist.size(); listitem++) {
                                ADInfo adInfo = new ADInfo();
                                adInfo.setImghref(urllist.get(listitem));
                                adInfo.setTargethref(urllist.get(listitem));
                                list.add(adInfo);
                            }
                        } else {
                            ADInfo adInfo = new ADInfo();
                            adInfo.setImghref(taobaoitem.getData().getPic_url());
                            adInfo.setTargethref(taobaoitem.getData().getPic_url());
                            list.add(adInfo);
                        }
                        couponprice2.setText("领券￥" + taobaoitem.getCouponData().getCoupon_amount());
                        titletext.setText("    " + taobaoitem.getData().getTitle());
                        DecimalFormat decimalFormat = new DecimalFormat("0.##");

                        // After-coupon price is coupon_price minus coupon_amount, formatted with
                        // 0.## so trailing zeros drop: 39.9 minus 10 shows ￥29.9, and 30 minus 10
                        // shows ￥20.
                        finalprice.setText("￥" + decimalFormat.format(Float.parseFloat(taobaoitem.getData().getCoupon_price()) - Float.parseFloat(taobaoitem.getCouponData().getCoupon_amount())));
                        taobaoprice.setText("淘宝价" + taobaoitem.getData().getCoupon_price());
                        sailernum.setText("销量" + taobaoitem.getData().getVolume());
                        // A coupon amount of 0 turns the card into a plain buy prompt and hides
                        // the coupon text, buy button, validity line and both bar parts.
                        if (Float.parseFloat(taobaoitem.getCouponData().getCoupon_amount()) == 0) {
                            couponprice2.setText("立即购买");
                            couponimg.setImageResource(R.mipmap.buy_good);
                            buynow.setText("立即购买");
                            couponprice.setText("券已失效");
                            couponprice.setVisibility(View.GONE);
                            buynow.setVisibility(View.GONE);
                            buynow.setVisibility(View.GONE);
                            couplayout.setBackgroundResource(R.mipmap.coupon_empty);
                            couponprice.setVisibility(View.GONE);
                            buynow.setVisibility(View.GONE);
                            buynow.setVisibility(View.GONE);
                            outdata.setVisibility(View.GONE);
                            totalnum.setVisibility(View.GONE);
                            lastnum.setVisibility(View.GONE);
                        } else {
                            couponprice.setText(taobaoitem.getCouponData().getCoupon_amount() + "元优惠券");
                        }

                        couponimg.setImageResource(R.mipmap.coupon_img);
                        outdata.setText("有效期:" + taobaoitem.getCouponData().getCoupon_start_time() + "~" + taobaoitem.getCouponData().getCoupon_end_time());
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lastnum.getLayoutParams();

                        // Remaining bar example: with a track 300 px wide, 25 left of 100 gives
                        // 300*25/100 = 75 px and the text 余25/总100. If either count is 0 or less,
                        // the card is collapsed as for an empty coupon.
                        int lastnum2 = taobaoitem.getCouponData().getCoupon_remain_count();
                        int sumnum2 = taobaoitem.getCouponData().getCoupon_total_count();
                        if (lastnum2 > 0 && sumnum2 > 0) {
                            int mlastnum = totalnum.getWidth();
                            if (sumnum2 > 0) {
                                if (lastnum2 / sumnum2 <= 1) {
                                    mlastnum = mlastnum * ((int) lastnum2) / ((int) sumnum2);
                                }
                            } else {
                                mlastnum = 0;
                            }
                            layoutParams.width = mlastnum;
                            lastnum.setLayoutParams(layoutParams);
                            lastnumtext.setText("余" + lastnum2 + "/总" + sumnum2);
                        } else {
                            couplayout.setBackgroundResource(R.mipmap.coupon_empty);
                            couponprice.setVisibility(View.GONE);
                            buynow.setVisibility(View.GONE);
                            buynow.setVisibility(View.GONE);
                            outdata.setVisibility(View.GONE);
                            totalnum.setVisibility(View.GONE);
                            lastnum.setVisibility(View.GONE);
                        }
                        // Commission source: a list item's commissionfinal wins, using the text
                        // after ￥ (ending ￥3.2 gives 3.2) for the income line, the self-buy label
                        // and sharegain; otherwise role 0 gets the common share commission and any
                        // other role the VIP one.
                        if (goodlistitem != null && goodlistitem.getCommissionfinal() != null) {
                            String sear = goodlistitem.getCommissionfinal().split("￥")[1];
                            sharereward.setText("分享");
                            goodsinfopreincome.setVisibility(View.VISIBLE);
                            goodsinfopreincome.setText("预估赚￥" + sear);
                            backprice.setText("自买返￥" + sear);
                            sharegain = sear;
                        } else {
                            if (CsipSharedPreferences.getInt("USER_ROLE", 0) == 0) {
                                sharereward.setText("分享");
                                goodsinfopreincome.setVisibility(View.VISIBLE);
                                goodsinfopreincome.setText("预估赚￥" + taobaoitem.getData().getCommonShareCommission());
                                backprice.setText("自买返￥" + taobaoitem.getData().getCommonShareCommission());
                                sharegain = taobaoitem.getData().getCommonShareCommission() + "";
                            } else {
                                sharereward.setText("分享");
                                goodsinfopreincome.setVisibility(View.VISIBLE);
                                goodsinfopreincome.setText("预估赚￥" + taobaoitem.getData().getVipShareCommission());
                                backprice.setText("自买返￥" + taobaoitem.getData().getVipShareCommission());
                                sharegain = taobaoitem.getData().getVipShareCommission() + "";
                            }
                        }
                        break;
                    case 2:
                        // Type 2 parses JDGoodDetailBean; the banner gets at most one image,
                        // pic_url, and the sales label is hidden, since no count is shown for this
                        // type.
                        jditem = (JDGoodDetailBean) DataFactory.getInstanceByJson(JDGoodDetailBean.class, result);

                        if (jditem.getCollectionState() == 0) {
                            tofavorite.setText("加入收藏");
                            Drawable drawableleft = tofavorite.getCompoundDrawables()[0];
                            Drawable drawable = getResources().getDrawable(R.mipmap.good_favorite_not);
                            drawable.setBounds(drawableleft.getBounds());
                            tofavorite.setCompoundDrawables(drawable, null, null, null);
                        } else {
                            Drawable drawableleft = tofavorite.getCompoundDrawables()[0];
                            Drawable drawable = getResources().getDrawable(R.mipmap.good_favorite);
                            drawable.setBounds(drawableleft.getBounds());
                            tofavorite.setCompoundDrawables(drawable, null, null, null);
                            tofavorite.setText("取消收藏");
                        }
                        if (jditem.getData().getPicUrl() != null) {
                            ADInfo adInfo = new ADInfo();
                            adInfo.setImghref(jditem.getData().getPicUrl());
                            adInfo.setTargethref(jditem.getData().getPicUrl());
                            list.add(adInfo);
                        }
                        titletext.setText("    " + jditem.getData().getSkuName());
                        DecimalFormat decimalFormat2 = new DecimalFormat(".00");
                        // The after-coupon price wlPrice_after is formatted with .00, so 59 shows
                        // ￥59.00; the list price and discount are shown as received.
                        finalprice.setText("￥" + decimalFormat2.format(Float.parseFloat(jditem.getData().getWlPrice_after())));
                        taobaoprice.setText("京东价" + jditem.getData().getWlPrice());
                        couponprice2.setText("领券省￥" + jditem.getData().getDiscount());
                        sailernum.setVisibility(View.GONE);
                        // A discount of 0 collapses the card in the same way as a zero coupon
                        // amount for type 1.
                        if (Float.parseFloat(jditem.getData().getDiscount()) == 0) {
                            couponimg.setImageResource(R.mipmap.buy_good);
                            couponprice2.setText("立即购买");
                            buynow.setText("立即购买");
                            couponprice.setText("券已失效");
                            couplayout.setBackgroundResource(R.mipmap.coupon_empty);
                            couponprice.setVisibility(View.GONE);
                            buynow.setVisibility(View.GONE);
                            buynow.setVisibility(View.GONE);
                            outdata.setVisibility(View.GONE);
                            totalnum.setVisibility(View.GONE);
                            lastnum.setVisibility(View.GONE);
                        } else {
                            couponprice.setText(jditem.getData().getDiscount() + "元优惠券");
                        }

                        couponimg.setImageResource(R.mipmap.coupon_img);
                        // Validity dates for types 2 and 4 are formatted as yyyy.MM.dd by
                        // DateUtil.getTimeString; types 1 and 5 show the server's start and end
                        // text unchanged.
                        outdata.setText("有效期:" + DateUtil.getTimeString(jditem.getData().getBeginTime(), "yyyy.MM.dd")
                                + "~" + DateUtil.getTimeString(jditem.getData().getEndTime(), "yyyy.MM.dd"));
                        // The card is collapsed when the coupon link text is empty or no coupon
                        // data came back; otherwise the bar uses the first coupon data entry, and
                        // is left as it was when its counts are not both positive.
                        if (jditem.getData().getCouponList().isEmpty() || jditem.getCouponData() == null) {
                            couplayout.setBackgroundResource(R.mipmap.coupon_empty);
                            couponprice.setVisibility(View.GONE);
                            buynow.setVisibility(View.GONE);
                            buynow.setVisibility(View.GONE);
                            outdata.setVisibility(View.GONE);
                            totalnum.setVisibility(View.GONE);
                            lastnum.setVisibility(View.GONE);
                        } else {
                            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) lastnum.getLayoutParams();

                            int lastnum4 = ((JDGoodDetailBean.CouponDataBean) jditem.getCouponData().get(0)).getRemainNum();
                            int sumnum4 = ((JDGoodDetailBean.CouponDataBean) jditem.getCouponData().get(0)).getNum();
                            if (lastnum4 > 0 && sumnum4 > 0) {
                                int mlastnum = totalnum.getWidth();
                                if (sumnum4 > 0) {
                                    if (lastnum4 / sumnum4 <= 1) {
                                        mlastnum = mlastnum * lastnum4 / sumnum4;
                                    }
                                } else {
                                    mlastnum = 0;
                                }
                                layoutParams2.width = mlastnum;
                                lastnum.setLayoutParams(layoutParams2);
                                lastnumtext.setText("余" + lastnum4 + "/总" + sumnum4);
                            }
                        }
                        if (goodlistitem != null && goodlistitem.getCommissionfinal() != null) {
                            String sear = goodlistitem.getCommissionfinal().split("￥")[1];
                            sharereward.setText("分享");
                            goodsinfopreincome.setVisibility(View.VISIBLE);
                            goodsinfopreincome.setText("预估赚￥" + sear);
                            backprice.setText("自买返￥" + sear);
                            sharegain = sear;
                        } else {
                            if (CsipSharedPreferences.getInt("USER_ROLE", 0) == 0) {
                                sharereward.setText("分享");
                                goodsinfopreincome.setVisibility(View.VISIBLE);
                                goodsinfopreincome.setText("预估赚￥" + jditem.getData().getCommonShareCommission());
                                backprice.setText("自买返￥" + jditem.getData().getCommonShareCommission());
                                sharegain = jditem.getData().getCommonShareCommission() + "";
                            } else {
                                sharereward.setText("分享");
                                goodsinfopreincome.setVisibility(View.VISIBLE);
                                goodsinfopreincome.setText("预估赚￥" + jditem.getData().getVipShareCommission());
                                backprice.setText("自买返￥" + jditem.getData().getVipShareCommission());
                                sharegain = jditem.getData().getVipShareCommission() + "";
                            }
                        }

                        break;
                    case 4:
                        // Type 4 parses PDDGoodDetailBean and hides the image-text toggle, since
                        // seetetail has no URL for this type.
                        pdditem = (PDDGoodDetailBean) DataFactory.getInstanceByJson(PDDGoodDetailBean.class, result);
                        seedetail.setVisibility(View.GONE);
                        if (pdditem.getCollectionState() == 0) {
                            tofavorite.setText("加入收藏");
                            Drawable drawableleft = tofavorite.getCompoundDrawables()[0];
                            Drawable drawable = getResources().getDrawable(R.mipmap.good_favorite_not);
                            drawable.setBounds(drawableleft.getBounds());
                            tofavorite.setCompoundDrawables(drawable, null, null, null);
                        } else {
                            Drawable drawableleft = tofavorite.getCompoundDrawables()[0];
                            Drawable drawable = getResources().getDrawable(R.mipmap.good_favorite);
                            drawable.setBounds(drawableleft.getBounds());
                            tofavorite.setCompoundDrawables(drawable, null, null, null);
                            tofavorite.setText("取消收藏");
                        }
                        // Gallery URLs fill the banner when the list is present and non-empty;
                        // otherwise the thumbnail URL alone is used.
                        if (pdditem.getData().getGoods_gallery_urls() != null && pdditem.getData().getGoods_gallery_urls().size() > 0) {//获取轮播图
                            List<String> urllist = pdditem.getData().getGoods_gallery_urls();
                            for (String imgurl : urllist) {
                                ADInfo adInfo = new ADInfo();
                                adInfo.setImghref(imgurl);
                                adInfo.setTargethref(imgurl);
                                list.add(adInfo);
                            }
                        } else {
                            ADInfo adInfo = new ADInfo();
                            adInfo.setImghref(pdditem.getData().getGoods_thumbnail_url());
                            adInfo.setTargethref(pdditem.getData().getGoods_thumbnail_url());
                            list.add(adInfo);
                        }
                        titletext.setText("    " + pdditem.getData().getGoods_name());

                        DecimalFormat decimalFormat1 = new DecimalFormat(".00");
                        // Prices arrive in hundredths and are divided by 100: min_group_price 2990
                        // with coupon_discount 500 shows ￥24.90 after coupon (format .00), 29.9 as
                        // group price and 5.0 as the saving.
                        finalprice.setText("￥" + decimalFormat1.format(pdditem.getData().getMin_group_price() / 100f - pdditem.getData().getCoupon_discount() / 100f));
                        taobaoprice.setText("拼团价" + pdditem.getData().getMin_group_price() / 100f);
                        sailernum.setText("销量" + pdditem.getData().getSold_quantity());
                        couponprice2.setText("领券省￥" + pdditem.getData().getCoupon_discount() / 100f);
                        // A coupon discount of 0 collapses the card; otherwise the coupon label
                        // shows the discount in whole units, e.g. 500 gives 5.0元优惠券.
                        if (pdditem.getData().getCoupon_discount() == 0) {
                            couponimg.setImageResource(R.mipmap.buy_good);
                            couponprice2.setText("立即购买");
                            buynow.setText("立即购买");
                            couponprice.setText("券已失效");
                            couplayout.setBackgroundResource(R.mipmap.coupon_empty);
                            couponprice.setVisibility(View.GONE);
                            buynow.setVisibility(View.GONE);
                            buynow.setVisibility(View.GONE);
                            outdata.setVisibility(View.GONE);
                            totalnum.setVisibility(View.GONE);
                            lastnum.setVisibility(View.GONE);
                        } else {
                            couponprice.setText(pdditem.getData().getCoupon_discount() / 100f + "元优惠券");
                        }
                        couponimg.setImageResource(R.mipmap.coupon_img);
                        outdata.setText("有效期:" + DateUtil.getTimeString(pdditem.getData().getCoupon_start_time(), "yyyy.MM.dd")
                                + "~" + DateUtil.getTimeString(pdditem.getData().getCoupon_end_time(), "yyyy.MM.dd"));
                        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) lastnum.getLayoutParams();

                        // Same remaining-bar calculation as type 1, using the remain and total
                        // quantities from the goods data.
                        int lastnum1 = pdditem.getData().getCoupon_remain_quantity();
                        int sumnum1 = pdditem.getData().getCoupon_total_quantity();
                        if (lastnum1 > 0 && sumnum1 > 0) {
                            int mlastnum = totalnum.getWidth();
                            if (sumnum1 > 0) {
                                if (lastnum1 / sumnum1 <= 1) {
                                    mlastnum = mlastnum * lastnum1 / sumnum1;
                                }
                            } else {
                                mlastnum = 0;
                            }
                            layoutParams1.width = mlastnum;
                            lastnum.setLayoutParams(layoutParams1);
                            lastnumtext.setText("余" + lastnum1 + "/总" + sumnum1);
                        } else {
                            couplayout.setBackgroundResource(R.mipmap.coupon_empty);
                            couponprice.setVisibility(View.GONE);
                            buynow.setVisibility(View.GONE);
                            buynow.setVisibility(View.GONE);
                            outdata.setVisibility(View.GONE);
                            totalnum.setVisibility(View.GONE);
                            lastnum.setVisibility(View.GONE);
                        }
                        if (goodlistitem != null && goodlistitem.getCommissionfinal() != null) {
                            String sear = goodlistitem.getCommissionfinal().split("￥")[1];
                            sharereward.setText("分享");
                            goodsinfopreincome.setVisibility(View.VISIBLE);
                            goodsinfopreincome.setText("预估赚￥" + sear);
                            backprice.setText("自买返￥" + sear);
                            sharegain = sear;
                        } else {
                            if (CsipSharedPreferences.getInt("USER_ROLE", 0) == 0) {
                                sharereward.setText("分享");
                                goodsinfopreincome.setVisibility(View.VISIBLE);
                                goodsinfopreincome.setText("预估赚￥" + pdditem.getData().getCommonShareCommission());
                                backprice.setText("自买返￥" + pdditem.getData().getCommonShareCommission());
                                sharegain = pdditem.getData().getCommonShareCommission() + "";
                            } else {
                                sharereward.setText("分享");
                                goodsinfopreincome.setVisibility(View.VISIBLE);
                                goodsinfopreincome.setText("预估赚￥" + pdditem.getData().getVipShareCommission());
                                backprice.setText("自买返￥" + pdditem.getData().getVipShareCommission());
                                sharegain = pdditem.getData().getVipShareCommission() + "";
                            }
                        }

                        break;
                    case 5:

                        // Type 5 is handled like type 1 and also rewrites type to 1, so later
                        // switches take the type 1 branches.
                        taobaoitem = (TaoBaoGoodDetailBean) DataFactory.getInstanceByJson(TaoBaoGoodDetailBean.class, result);
                        if (taobaoitem.getData().getUser_type() == 1) {
                            type = 1;
                            couplayout.setBackgroundResource(R.mipmap.tianmao_quan);
                            typeimg.setImageResource(R.mipmap.goods_tianmao);
                        } else {
                            type = 1;
                            couplayout.setBackgroundResource(R.mipmap.taobao_quan);
                            typeimg.setImageResource(R.mipmap.goods_taobao);
                        }
                        if (taobaoitem.getCollectionState() == 0) {
                            tofavorite.setText("加入收藏");
                            Drawable drawableleft = tofavorite.getCompoundDrawables()[0];
                            Drawable drawable = getResources().getDrawable(R.mipmap.good_favorite_not);
                            drawable.setBounds(drawableleft.getBounds());
                            tofavorite.setCompoundDrawables(drawable, null, null, null);
                        } else {
                            Drawable drawableleft = tofavorite.getCompoundDrawables()[0];
                            Drawable drawable = getResources().getDrawable(R.mipmap.good_favorite);
                            drawable.setBounds(drawableleft.getBounds());
                            tofavorite.setCompoundDrawables(drawable, null, null, null);
                            tofavorite.setText("取消收藏");
                        }
                        if (taobaoitem.getData().getThumb() != null) {
                            List<String> urllist = taobaoitem.getData().getThumb();
                            for (int listitem = 0; listitem < urllist.size(); listitem++) {
                                ADInfo adInfo = new ADInfo();
                                adInfo.setImghref(urllist.get(listitem));
                                adInfo.setTargethref(urllist.get(listitem));
                                list.add(adInfo);
                            }
                        } else {
                            ADInfo adInfo = new ADInfo();
                            adInfo.setImghref(taobaoitem.getData().getPic_url());
                            adInfo.setTargethref(taobaoitem.getData().getPic_url());
                            list.add(adInfo);
                        }
                        couponprice2.setText("领券￥" + taobaoitem.getCouponData().getCoupon_amount());
                        titletext.setText("    " + taobaoitem.getData().getTitle());
                        DecimalFormat decimalFormat3 = new DecimalFormat("0.##");
                        finalprice.setText("￥" + decimalFormat3.format(Float.parseFloat(taobaoitem.getData().getCoupon_price()) - Float.parseFloat(taobaoitem.getCouponData().getCoupon_amount())));
                        taobaoprice.setText("淘宝价" + taobaoitem.getData().getCoupon_price());
                        sailernum.setText("销量" + taobaoitem.getData().getVolume());
                        if (Float.parseFloat(taobaoitem.getCouponData().getCoupon_amount()) == 0) {
                            couponprice2.setText("立即购买");
                            couponimg.setImageResource(R.mipmap.buy_good);
                            buynow.setText("立即购买");
                            couponprice.setText("券已失效");
                            couponprice.setVisibility(View.GONE);
                            buynow.setVisibility(View.GONE);
                            buynow.setVisibility(View.GONE);
                            couplayout.setBackgroundResource(R.mipmap.coupon_empty);
                            couponprice.setVisibility(View.GONE);
                            buynow.setVisibility(View.GONE);
                            buynow.setVisibility(View.GONE);
                            outdata.setVisibility(View.GONE);
                            totalnum.setVisibility(View.GONE);
                            lastnum.setVisibility(View.GONE);
                        } else {
                            couponprice.setText(taobaoitem.getCouponData().getCoupon_amount() + "元优惠券");
                        }
                        couponimg.setImageResource(R.mipmap.coupon_img);
                        outdata.setText("有效期:" + taobaoitem.getCouponData().getCoupon_start_time() + "~" + taobaoitem.getCouponData().getCoupon_end_time());
                        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) lastnum.getLayoutParams();

                        int lastnum3 = taobaoitem.getCouponData().getCoupon_remain_count();
                        int sumnum3 = taobaoitem.getCouponData().getCoupon_total_count();
                        if (lastnum3 > 0 && sumnum3 > 0) {
                            int mlastnum = totalnum.getWidth();
                            if (sumnum3 > 0) {
                                if (lastnum3 / sumnum3 <= 1) {
                                    mlastnum = mlastnum * lastnum3 / sumnum3;
                                }
                            } else {
                                mlastnum = 0;
                            }
                            layoutParams3.width = mlastnum;
                            lastnum.setLayoutParams(layoutParams3);
                            lastnumtext.setText("余" + lastnum3 + "/总" + sumnum3);
                        } else {
                            couplayout.setBackgroundResource(R.mipmap.coupon_empty);
                            couponprice.setVisibility(View.GONE);
                            buynow.setVisibility(View.GONE);
                            buynow.setVisibility(View.GONE);
                            outdata.setVisibility(View.GONE);
                            totalnum.setVisibility(View.GONE);
                            lastnum.setVisibility(View.GONE);
                        }
                        if (goodlistitem != null && goodlistitem.getCommissionfinal() != null) {
                            String sear = goodlistitem.getCommissionfinal().split("￥")[1];
                            sharereward.setText("分享");
                            goodsinfopreincome.setVisibility(View.VISIBLE);
                            goodsinfopreincome.setText("预估赚￥" + sear);
                            backprice.setText("自买返￥" + sear);
                            sharegain = sear;
                        } else {
                            if (CsipSharedPreferences.getInt("USER_ROLE", 0) == 0) {
                                sharereward.setText("分享");
                                goodsinfopreincome.setVisibility(View.VISIBLE);
                                goodsinfopreincome.setText("预估赚￥" + taobaoitem.getData().getCommonShareCommission());
                                backprice.setText("自买返￥" + taobaoitem.getData().getCommonShareCommission());
                                sharegain = taobaoitem.getData().getCommonShareCommission() + "";
                            } else {
                                sharereward.setText("分享");
                                goodsinfopreincome.setVisibility(View.VISIBLE);
                                goodsinfopreincome.setText("预估赚￥" + taobaoitem.getData().getVipShareCommission());
                                backprice.setText("自买返￥" + taobaoitem.getData().getVipShareCommission());
                                sharegain = taobaoitem.getData().getVipShareCommission() + "";
                            }
                        }
                        break;
                }
                // Runs after the switch: the income line is hidden when the commission is below
                // 0.01, e.g. 0.00. A non-numeric sharegain makes parseDouble throw here.
                if (Double.parseDouble(sharegain) < 0.01) {
                    goodsinfopreincome.setVisibility(View.GONE);
                }
                // Recommendations are requested only now, since getRecommend reads the category id
                // or name from pdditem or jditem parsed above. The banner is then built from list
                // and turns every 4000 ms.
                getRecommend();
                detailimglist.init(GoodDetailActivity.this, list, true);
                detailimglist.setDelayTime(4000);
            }

            // Any failure closes the loading dialog; an error text containing 914006 also closes
            // the screen, and any other failure leaves it open with whatever was already shown.
            @Override
            public void onFailed(String error) {
                LoadingDialog.closeDialog();
                if (error.contains("914006")) {
                    finish();
                }
            }
        }, couponid);

        // For types 1 and 5 the image-text URL is requested as well; its result is needed only
        // when the panel is expanded.
        if (type == 1 || type == 5) {
            getImgDetail();
        }
        // Long-pressing the title copies its text, including the leading spaces the callback adds,
        // to the clipboard as plain text.
        titletext.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("text", titletext.getText().toString()));
                ToastUtil.show(GoodDetailActivity.this, "复制成功！");
                return true;
            }
        });

    }

    /**
     * Requests the image-text detail URL for the item id (the list item's num_iid or the goodid
     * extra) and keeps the parsed result for seetetail. A success also closes the loading dialog;
     * a failure is ignored.
     */
    private void getImgDetail() {
        String gid;
        if (goodlistitem == null) {
            gid = goodid;
        } else {
            gid = goodlistitem.getNum_iid();
        }
        UrlHandle.taoBaoDetail(gid, new StringMsgParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Log.d("sss", "onSuccess: " + result);
                taobaoimgbean = (TaobaoImgDetailBean) DataFactory.getInstanceByJson(TaobaoImgDetailBean.class, result);
                LoadingDialog.closeDialog();
            }

            @Override
            public void onFailed(String error) {

            }
        });
    }

    /**
     * Asks for recommended items of the current type: type 4 sends its category id as text, type 2
     * its category name, other types empty strings. It must run after the matching detail item is
     * parsed, since it reads that item.
     */
    private void getRecommend() {
        UrlHandle.getRecommendGood(type, (type == 4 ? pdditem.getData().getCategory_id() + "" : "")
                , (type == 2 ? jditem.getData().getCname() : ""), new StringMsgParser() {
                    @Override
                    public void onSuccess(String result) throws JSONException {
                        LoadingDialog.closeDialog();
                        LogUtils.d("特惠商品=" + result);
                        List<TbkShopItemBean> shopItem = DataFactory.jsonToArrayList(result, TbkShopItemBean.class);
                        // Results are appended to the adapter; RefreshTime installs an empty
                        // adapter before a reload so the list is not doubled.
                        adapter.addData(shopItem);
                    }

                    @Override
                    public void onFailed(String error) {
                    }
                });
    }


    /**
     * Same token rule as onBackPressed, for the screen's back button.
     */
    @OnClick(R.id.activity_good_detail_back)
    public void back() {
        //如果token为空，启动登录界面
        if (TextUtils.isEmpty(CsipApp.TOKEN)) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

    /**
     * Appends apptype=1 with the matching separator: a URL without ? gets ?apptype=1, one that
     * already has a query gets &apptype=1. A null URL returns null.
     */
    private String addShareUrl(String shareUrl) {
        if (shareUrl == null) return null;
        if (shareUrl.indexOf("?") == -1) {
            shareUrl += "?apptype=1";
        } else {
            shareUrl += "&apptype=1";
        }
        return shareUrl;
    }

    //分享窗口
    protected UmengShareWindow mShareWindow;




    /**
     * Builds and shows the share popup at the bottom of the detail layout, filling a ShareBean
     * with a title, promo text, picture and the given URL. Title, text and picture read the parsed
     * detail for the type, so it needs that detail loaded.
     */
    protected void sharedWindow(String shareUrl) {
        //初始化分享窗口,并显示
        mShareWindow = new UmengShareWindow(this);
        mShareWindow.showAtLocation(detaillayout, Gravity.BOTTOM, 0, 0);
        ShareBean shareBean = new ShareBean();
        String title;
        // Without a list item the title comes from the parsed detail; any type other than 1 or 2
        // takes the type 4 item's goods name.
        if (goodlistitem == null) {
            switch (type) {
                case 1:
                    title = taobaoitem.getData().getTitle();
                    break;
                case 2:
                    title = jditem.getData().getSkuName();
                    break;
                default:
                    title = pdditem.getData().getGoods_name();
                    break;
            }
        } else {
            title = goodlistitem.getTitle();
        }
        shareBean.setTitle(title);
        switch (type) {
            case 1:
                // Promo text: with no coupon only the purchase price is given; otherwise the
                // original price, after-coupon price formatted .00 and the saving. Example: 39.9
                // and 10 give 39.9, 29.90 and 10.
                if (Float.parseFloat(taobaoitem.getCouponData().getCoupon_amount()) == 0) {
                    shareBean.setContent("购买价格" + taobaoitem.getData().getCoupon_price() + "元，更多淘宝、京东、拼多多爆款、精品尽在【 助商通-省.赚.超级VIP】");
                } else {
                    DecimalFormat decimalFormat = new DecimalFormat(".00");
                    shareBean.setContent("原价" + taobaoitem.getData().getCoupon_price() + "元，领券价" + decimalFormat.format(Float.parseFloat(taobaoitem.getData().getCoupon_price()) - Float.parseFloat(taobaoitem.getCouponData().getCoupon_amount())) + "元，立省" + taobaoitem.getCouponData().getCoupon_amount() + "元，更多淘宝、京东、拼多多爆款、精品尽在【 助商通-省.赚.超级VIP】");
                }
                break;
            case 2:
                DecimalFormat decimalFormat2 = new DecimalFormat(".00");
                if (Float.parseFloat(jditem.getData().getDiscount()) == 0) {
                    shareBean.setContent("购买价格" + jditem.getData().getWlPrice() + "元，更多淘宝、京东、拼多多爆款、精品尽在【 助商通-省.赚.超级VIP】");
                } else {
                    shareBean.setContent("原价" + jditem.getData().getWlPrice() + "元，领券价" + decimalFormat2.format(Float.parseFloat(jditem.getData().getWlPrice_after())) + "元，立省" + jditem.getData().getDiscount() + "元，更多淘宝、京东、拼多多爆款、精品尽在【 助商通-省.赚.超级VIP】");
                }
                break;
            case 4:
                DecimalFormat decimalFormat1 = new DecimalFormat(".00");
                // Type 4 prices are divided by 100 as on screen: 2990 and 500 give 29.9, 24.90 and
                // 5.0.
                if (pdditem.getData().getCoupon_discount() == 0) {
                    shareBean.setContent("购买价格" + pdditem.getData().getMin_group_price() / 100f + "元，更多淘宝、京东、拼多多爆款、精品尽在【 助商通-省.赚.超级VIP】");
                } else {
                    shareBean.setContent("原价" + pdditem.getData().getMin_group_price() / 100f + "元，领券价" + decimalFormat1.format(pdditem.getData().getMin_group_price() / 100f - pdditem.getData().getCoupon_discount() / 100f) + "元，立省" + pdditem.getData().getCoupon_discount() / 100f + "元，更多淘宝、京东、拼多多爆款、精品尽在【 助商通-省.赚.超级VIP】");
                }
                break;
        }
        // The picture follows the same source rule as the title: the list item's pict_url, or the
        // detail's main image for the type.
        String pic;
        if (goodlistitem == null) {
            switch (type) {
                case 1:
                    pic = taobaoitem.getData().getPic_url();
                    break;
                case 2:
                    pic = jditem.getData().getPicUrl();
                    break;
                default:
                    pic = pdditem.getData().getGoods_thumbnail_url();
                    break;
            }
        } else {
            pic = goodlistitem.getPict_url();
        }

        shareBean.setShareImage(pic);
        shareBean.setUrl(shareUrl);
        // The share_save extra turns the popup's save-image option on.
        if (getIntent().getBooleanExtra("share_save", false)) {
            mShareWindow.setSaveViewEnable();//设置保存图片功能默认打开
        }

        //可以分享图文进来
        mShareWindow.setShareDataInfo(detaillayout, shareBean);
        mShareWindow.setFocusable(false);

        // Saving writes the detail layout's drawing cache to the gallery, and any exception is
        // swallowed, so a failed save shows nothing; share success and failure each show a toast.
        mShareWindow.setOnUmengSharedListener(new UmengShareWindow.OnUmengSharedListener() {
            @Override
            public void doSavePic() {
                try {
                    Bitmap bitmap = detaillayout.getDrawingCache();
                    ToolUtils.saveImageToGallery(GoodDetailActivity.this, bitmap);
                } catch (Exception e) {

                }
            }

            @Override
            public void success() {
                ToastUtil.show(GoodDetailActivity.this, "分享成功！");
            }

            @Override
            public void failed() {
                ToastUtil.show(GoodDetailActivity.this, "分享失败！");
            }
        });
    }

    /**
     * Buy action for both buy views. No login token opens LoginActivity and closes this screen.
     * Type 1 needs a stored RELATION_ID and fetches one first when it is empty; types 2 and 4 open
     * their app once the detail item exists and do nothing before that. Type 5 has no branch, but
     * the detail callback turns it into 1.
     */
    @OnClick({R.id.buy_now_2, R.id.to_buy_now})
    public void buynow() {
        if (TextUtils.isEmpty(CsipApp.TOKEN)) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        } else {
            switch (type) {
                case 1:
                    String rela = CsipSharedPreferences.getString("RELATION_ID", "");
                    if (rela.isEmpty()) {
                        getRelationId();
                    } else {
                        ToTaobaoAndroidPage();
                    }
                    break;
                case 2:
                    //京东
                    if (jditem == null) {
                        break;
                    }
                    // openjd receives the coupon link text from the detail as the page URL to
                    // open.
                    openjd(jditem.getData().getCouponList());
                    break;
                case 4:
                    if (pdditem == null) {
                        break;
                    }
                    PddOpenBean bean = new PddOpenBean();

                    bean.setGoodsId(pdditem.getData().getGoods_id() + "");
                    // The pid is a fixed prefix joined to the stored PDDID value.
                    bean.setPid("YOUR_PDD_PID_PREFIX_" + CsipSharedPreferences.getString("PDDID", ""));
                    bean.setUrl("");
                    openpdd(bean);
                    break;
            }
        }

    }

    /**
     * Handler created with the activity on the main thread; openjd posts its status work through
     * it so the dialog is built on that thread. handleMessage adds nothing beyond super.
     */
    Handler handle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * Relation-id dialog, created once by getrelationid and reused on later taps.
     */
    private Dialog dialog = null;

    /**
     * Decides how a type 1 purchase continues: with a stored RELATION_ID it goes straight to
     * ToTaobaoAndroidPage; without one it shows the relation-id dialog, whose button opens
     * RELATION_URL in AliVerFyWebViewActivity.
     */
    public void getrelationid() {
        String url = CsipSharedPreferences.getString("RELATION_URL", "");
        String id = CsipSharedPreferences.getString("RELATION_ID", "");
        boolean isclose = CsipSharedPreferences.getBoolean("ISHIDE_RELATIONID", false);
        if (id.isEmpty()) {
            // The dialog is built only the first time; after that the same instance is shown again
            // unless it is already on screen.
            if (dialog == null) {
                dialog = DialogFactory.getRelationIdDialog(new WeakReference<Activity>(GoodDetailActivity.this), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Logged-out users go through AlibcLogin.showLogin first and the page
                        // opens only on success; a login failure is only logged. The bundle
                        // carries an empty title, the URL, WEB_TYPE false and share type 1, and
                        // the URL is also passed as the alibcurl extra.
                        AlibcLogin alibcLogin = AlibcLogin.getInstance();
                        if (!alibcLogin.isLogin()) {
                            alibcLogin.showLogin(new AlibcLoginCallback() {
                                @SuppressLint("JavascriptInterface")
                                @Override
                                public void onSuccess(int loginResult, String openId, String nickname) {
                                    LogUtils.d("用户信息======" + AlibcLogin.getInstance().getSession().nick);
                                    Bundle bundle = new Bundle();
                                    bundle.putString(AliVerFyWebViewActivity.WEB_TITLE, "");
                                    bundle.putString(AliVerFyWebViewActivity.WEB_URL, url);
                                    bundle.putBoolean(AliVerFyWebViewActivity.WEB_TYPE, false);
                                    bundle.putInt(AliVerFyWebViewActivity.WEB_SHRE_TYPE, 1);
                                    Intent intent = new Intent(GoodDetailActivity.this, AliVerFyWebViewActivity.class);
                                    intent.putExtra(AliVerFyWebViewActivity.WEB_ELEMENT, bundle);
                                    startActivity(intent.putExtra("alibcurl", url));
                                }

                                @Override
                                public void onFailure(int code, String msg) {
                                    Log.d("sss", "onFailure: " + msg);
                                }
                            });
                        } else {
                            LogUtils.d("用户信息======" + AlibcLogin.getInstance().getSession().nick);
                            Bundle bundle = new Bundle();
                            bundle.putString(AliVerFyWebViewActivity.WEB_TITLE, "");
                            bundle.putString(AliVerFyWebViewActivity.WEB_URL, url);
                            bundle.putBoolean(AliVerFyWebViewActivity.WEB_TYPE, false);
                            bundle.putInt(AliVerFyWebViewActivity.WEB_SHRE_TYPE, 1);
                            Intent intent = new Intent(GoodDetailActivity.this, AliVerFyWebViewActivity.class);
                            intent.putExtra(AliVerFyWebViewActivity.WEB_ELEMENT, bundle);
                            startActivity(intent.putExtra("alibcurl", url));
                        }
                    }
                });
                dialog.show();
            } else {
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        } else {
            ToTaobaoAndroidPage();
        }
    }

    /**
     * Opens the given URL through the Kepler web view service with the shared attach parameter;
     * status callbacks are moved onto the main thread through handle.
     */
    private void openjd(String couponUrl) {
         OpenAppAction mOpenAppAction = new OpenAppAction() {
            @Override
            public void onStatus(final int status, String url) {
                // Only status 3 is acted on, with an install dialog; any other status is ignored.
                handle.post(new Runnable() {
                    @Override
                    public void run() {

                        if (status == 3) {//没有安装京东app，
                            new MaterialDialog.Builder(GoodDetailActivity.this)
                                    .title("安装提醒")
                                    .theme(Theme.LIGHT)
                                    .titleGravity(GravityEnum.CENTER)
                                    .content("亲，您还未安装京东客户端")
                                    .positiveText("安装京东客户端")
                                    .negativeText("稍后再说")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            // Same market-then-browser fallback as openpdd, for
                                            // the target app's package.
                                            try {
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
                                    .build()
                                    .show();

                        }

                    }
                });
            }
        };
        KeplerApiManager.getWebViewService().openAppWebViewPage(GoodDetailActivity.this, couponUrl, mKeplerAttachParameter, mOpenAppAction);
    }


    /**
     * 淘宝跳转页面
     */
    public void ToTaobaoAndroidPage() {
        //判断是否安装了app
        if (UtilsStyle.checkPackage(GoodDetailActivity.this, "com.taobao.taobao")) {
            // Reached only when the app package is installed. It needs the parsed type 1 or 5
            // detail; without it a toast says the item cannot get a coupon.
            if (taobaoitem != null && taobaoitem.getData() != null) {
                String taokesharelink = "";
                String rela = CsipSharedPreferences.getString("RELATION_ID", "");
                String userId = CsipSharedPreferences.getString("TB_USERID", "");
                int pid = CsipSharedPreferences.getInt("TAOKEPROMOTIONWAY", 1);
                // The link is the coupon click URL, with &relation_id= and the stored id appended
                // when one exists; e.g. stored 123 gives the click URL followed by
                // &relation_id=123.
                if (rela.isEmpty()) {
                    taokesharelink = "" + taobaoitem.getData().getCoupon_click_url();
                } else {
                    taokesharelink = taobaoitem.getData().getCoupon_click_url() + "&relation_id=" + rela;
                }
                AlibcLogin.getInstance();
                // Opens the link with the show and affiliate parameters from initAliTrade, plain
                // WebViewClient and WebChromeClient instances and exParams; trade success and
                // failure are only logged.
                AlibcTrade.openByUrl(GoodDetailActivity.this, "detail", taokesharelink, null,
                        new android.webkit.WebViewClient(), new WebChromeClient(), alibcShowParams, taokeParams, exParams, new AlibcTradeCallback() {
                            @Override
                            public void onTradeSuccess(AlibcTradeResult tradeResult) {
                                //商品打开完全成功。
                                Log.d("", "onTradeSuccess: " + tradeResult);
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                Log.d("", "onTradeSuccess: " + msg);

                            }
                        });
            } else {
                ToastHelper.showToast("该商品无法领券,请更换其他产品");
            }

        } else {
            // Without the app installed, offers the same install dialog and market-then-browser
            // fallback as openpdd.
            new MaterialDialog.Builder(this)
                    .title("安装提醒")
                    .theme(Theme.LIGHT)
                    .titleGravity(GravityEnum.CENTER)
                    .content("亲，您还未安装淘宝客户端")
                    .positiveText("安装淘宝客户端")
                    .negativeText("稍后再说")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            try {
                                startActivity(ToolUtils.jumpToMarket("com.taobao.taobao", "com.tencent.android.qqdownloader"));
                            } catch (Exception e) {
                                Uri uri = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.taobao.taobao");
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
                    .build()
                    .show();
        }
    }

    /**
     * Prepares the parameters ToTaobaoAndroidPage passes to AlibcTrade. The affiliate adzone is
     * the stored TAOPID value, the union id is the profile phone, and the pid is a fixed prefix
     * joined to TAOPID; extraParams carries the app key under taokeAppkey.
     */
    private void initAliTrade() {
        taokeParams = new AlibcTaokeParams("", "", "");
        taokeParams.adzoneid = "" + CsipSharedPreferences.getString("TAOPID", "");
        taokeParams.setUnionId(ProfileDo.getInstance().getPhone());
        taokeParams.setPid("mm_YOUR_MEMBER_ID_YOUR_SITE_ID_" + CsipSharedPreferences.getString("TAOPID", ""));
        taokeParams.extraParams = new HashMap<>();
        /**这里需要应用自己的taokey*/
        taokeParams.extraParams.put("taokeAppkey", "YOUR_TAOKE_APPKEY");
        alibcShowParams = new AlibcShowParams(OpenType.Native);
        alibcShowParams.setClientType("taobao");
        alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpBROWER);
        alibcShowParams.setBackUrl("alisdk://");
    }

    /**
     * Fetches the relation id from the server, stores it only when non-empty, then lets
     * getrelationid choose between opening the item and showing the dialog. A failure does
     * nothing, so the buy tap has no visible result.
     */
    public void getRelationId() {
        UrlHandle.GetRelationid(new StringMsgorIdParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                URLBean relation = (URLBean) DataFactory.getInstanceByJson(URLBean.class, result);
                if (relation.getData() != null && !relation.getData().isEmpty()) {
                    CsipSharedPreferences.putString("RELATION_ID", relation.getData());
                }
                getrelationid();

            }

            @Override
            public void onFailed(int errorId, String error) {

            }
        });
    }

}
