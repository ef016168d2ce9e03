/*
 * Shows a shop screen: a header with the shop's name, logo, remark and a rating bar, a store-count
 * label, an unread-count label, and a pull-to-refresh list of nearby stores fetched page by page
 * from the server. onCreate binds the views, then initView sets up the header, builds the adapter
 * and requests the header data, then initData fetches the first page. Refresh and load-more both
 * go through initData, sharing pageNum and limit. Tapping the shop-info area opens the merchant
 * screen when a login token exists, otherwise the login screen.
 */
package com.hh.csipsimple.shopcenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.getui.push.GeTuiService;
import com.hh.csipsimple.CsipApp;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.ShopCenterBean;
import com.hh.csipsimple.bean.ShopCenterListBean;
import com.hh.csipsimple.login.activity.LoginActivity;
import com.hh.csipsimple.message.activity.MerchantActivity;
import com.hh.csipsimple.shopcenter.adapter.Shopcenteradapter;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.StatusBarUtil;
import com.hh.csipsimple.utils.http.StringMsgorIdParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.json.JSONException;

public class ShopCenterActivity extends BaseActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshlayhout;
    @BindView(R.id.shop_name)
    TextView shopname;
    @BindView(R.id.activity_shop_center_logo)
    CircleImageView logimg;
    @BindView(R.id.activity_shop_center_ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.activity_shop_center_info)
    TextView infotext;
    @BindView(R.id.activity_shop_center_list)
    RecyclerView shoplist;
    /**
     * Created in initView and filled by initData's callback, so it must exist before the first
     * list request returns.
     */
    private Shopcenteradapter adapter;
    @BindView(R.id.activity_shop_center_shopnum)
    TextView shopnum;
    @BindView(R.id.activity_shop_new_count)
    TextView newcount;
    /**
     * Height in pixels of the star image, 0 until decoded; while it is 0 the rating bar's layout
     * is left unchanged.
     */
    private int scroeHeight = 0;
    private ArrayList<ShopCenterListBean.NearbyStoresBean> shopCenterBeans;

    /**
     * Next page to request, starting at 1; refresh resets it and it only advances after a page
     * that returned stores.
     */
    int pageNum = 1;
    /**
     * Page size sent with every list request.
     */
    int limit = 20;
    @BindView(R.id.ivRight_text)
    TextView righttext;
    @BindView(R.id.tvTitle)
    TextView titletext;

    /**
     * Read once in initView, then shown in the header and passed to the merchant screen; it is not
     * updated later.
     */
    private int unReadCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_center);
        ButterKnife.bind(this);

        // Order matters: views are bound above, initView creates the adapter, and only then can
        // initData's results be added to it.
        initView();
        initData();
        initListener();
    }

    /**
     * A non-empty token opens the merchant screen with the unread count as a string, usertype 2
     * and the saved business id (empty string if none was saved); with no token the login screen
     * opens instead.
     */
    private void ToMerchatView() {
        if (!TextUtils.isEmpty(ProfileDo.getInstance().getToken())) {
            String busInfoName = CsipSharedPreferences.getString("custom_business_id", "");
            Intent intent2 = new Intent(ShopCenterActivity.this, MerchantActivity.class);
            intent2.putExtra("unreadcount", String.valueOf(unReadCount));
            intent2.putExtra("usertype", 2);
            intent2.putExtra("username", busInfoName);
            startActivity(intent2);
        } else {
            Intent intent2 = new Intent(ShopCenterActivity.this, LoginActivity.class);
            startActivity(intent2);
        }
    }

    @OnClick(R.id.to_shop_info)
    public void toshop() {
        ToMerchatView();
    }

    private void initListener() {
        // Pull-down restarts from page 1, while pull-up requests the page currently held in
        // pageNum.
        refreshlayhout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
        refreshlayhout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                initData();
            }
        });
    }

    public void refresh() {
        // The rows are cleared before pageNum is reset, so the first page replaces the old rows
        // instead of being appended to them.
        adapter.setNewData(null);
        pageNum = 1;
        initData();
    }

    @Override
    protected void initData() {

        // One callback serves both refresh and load-more, so both outcomes finish both indicators.
        UrlHandle.getShopCenterList(this, limit, pageNum, CsipApp.longitude, CsipApp.latitude, new StringMsgorIdParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Log.d("sss", "onSuccess: ");
                ShopCenterListBean item = DataFactory.getInstanceByJson(ShopCenterListBean.class, result);
                // A count of 0 or less keeps the label text set in initView.
                if (item.getStoreCount() > 0)
                    shopnum.setText("共" + item.getStoreCount() + "个门店");

                adapter.addData(item.getNearbyStores());

                // Example: with limit 20, page 1 returns 20 stores, so pageNum becomes 2 and the
                // next pull-up asks for page 2. If page 2 returns none, pageNum stays 2 and that
                // page is requested again on the next pull.
                if (item.getNearbyStores().size() > 0)
                    pageNum++;
                refreshlayhout.finishLoadmore();
                refreshlayhout.finishRefresh();
                // The empty view is attached only when the list is still empty after this page was
                // added.
                if (adapter.getData().size() == 0) {
                    adapter.setEmptyView(R.layout.no_data_layout, (ViewGroup) shoplist.getParent());
                }
            }

            @Override
            public void onFailed(int errorId, String errorMsg) {
                // On failure pageNum and the rows stay as they were, so the next pull asks for the
                // same page.
                refreshlayhout.finishLoadmore();
                refreshlayhout.finishRefresh();
            }
        });
    }

    @Override
    protected void initView() {
        shopnum.setText("共0个门店");
        unReadCount = GeTuiService.getInstance().getBuinessUnreadCount();
        newcount.setText("(" + unReadCount + ")");
        shoplist.setNestedScrollingEnabled(false);
        // Context.getColor(int) exists only from API 23, so older versions use plain black.
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarUtil.setStatusBarTranslucent(this, getColor(R.color.white), true);
        } else {

            StatusBarUtil.setStatusBarTranslucent(this, Color.BLACK, true);
        }
        titletext.setText("商家中心");
        righttext.setVisibility(View.GONE);
        // Fixes the rating bar's height to the star image's height. If decoding throws, including
        // when it yields null, the height stays 0 and the layout is left alone.
        try {
            Bitmap bmp = BitmapFactory.decodeResource(getResources(),
                    R.mipmap.xing_no);
            scroeHeight = bmp.getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (scroeHeight != 0) {
            RelativeLayout.LayoutParams llp = (RelativeLayout.LayoutParams) ratingbar
                    .getLayoutParams();
            llp.width = RecyclerView.LayoutParams.WRAP_CONTENT;
            llp.height = scroeHeight;
            ratingbar.setLayoutParams(llp);
        }
        shoplist.setLayoutManager(new LinearLayoutManager(this));
        adapter = new Shopcenteradapter(R.layout.item_shop_center, shopCenterBeans);
        // The adapter uses this activity when a row's phone area asks for call permission.
        adapter.setActivity(this);
        shoplist.setAdapter(adapter);

        // The header comes from its own request, separate from the list. Its failure is ignored,
        // so the header keeps the layout's defaults.
        UrlHandle.getShopCenter(this, CsipApp.longitude, CsipApp.latitude, new StringMsgorIdParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Log.d("sss", "onSuccess: ");
                ShopCenterBean item = DataFactory.getInstanceByJson(ShopCenterBean.class, result);
                shopname.setText(item.getShop().getShopName());
                Glide.with(ShopCenterActivity.this).load(item.getShop().getSupplierLogo()).into(logimg);
                infotext.setText(item.getShop().getRemark());
            }

            @Override
            public void onFailed(int errorId, String errorMsg) {
            }
        });
    }

    /**
     * The title bar's back arrow closes the screen.
     */
    @OnClick(R.id.ivLeft)
    public void left() {
        finish();
    }
}
