/*
 * Shows one store's page. The header holds the logo, background, name, follower count and a follow
 * toggle, all filled from a shop-center request. The search bar opens a goods search limited to
 * this shop, and three tab fragments (a web page, goods and activity) are switched by a horizontal
 * navigation bar. onCreate binds the views, runs initView to resolve the shop id and build the
 * tabs, and only then runs initData, so the request uses the resolved id. A follow tap disables
 * the button and sends the follow request; success reloads the header and failure re-enables the
 * button.
 */
package com.hh.csipsimple.shop.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gcssloop.widget.RCImageView;
import com.hh.csipsimple.CsipApp;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.ShopCenterBean;
import com.hh.csipsimple.main.GoodsActivity;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.ui.base.WebViewFragment;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.UtilsStyle;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.StringMsgorIdParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.hh.csipsimple.view.tagBar.Channel;
import com.hh.csipsimple.view.tagBar.CommHorizontalNavigationBar;
import com.hh.csipsimple.view.tagBar.HorizontalNavigationBar;

import java.util.ArrayList;

import org.json.JSONException;

public class StoreMainActivity  extends BaseActivity{


    @BindView(R.id.real_tabView)
    CommHorizontalNavigationBar navigationbar;

    @BindView(R.id.store_icon)
    RCImageView storeicon;
    @BindView(R.id.store_bg_icon)
    ImageView storebg;
    @BindView(R.id.store_name)
    TextView storename;
    @BindView(R.id.watch_num)
    TextView watchnum;
    @BindView(R.id.if_follow)
    TextView iffollow;
    @BindView(R.id.img_mendian_txt)
    TextView sertchtext;
    /**
     * Labels for the navigation bar; their indexes line up with mFragments.
     */
    private ArrayList<Channel> categoryList = new ArrayList<>();
    private WebViewFragment mainFragment;
    private StoreActivityFragment activityFragment;
    private StoreGoodFragment goodFragment;

    /**
     * Holds the web page, goods and activity fragments in that order; a tab position is used
     * directly as an index into this list.
     */
    private ArrayList<Fragment> mFragments;
    /**
     * The last parsed shop-center response; it stays null until the first successful fetch.
     */
    private ShopCenterBean item;
    /**
     * Empty until initView replaces it with the intent extra, or with the stored preference when
     * that extra is missing or empty.
     */
    private String shopid="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilsStyle.fullScreen(this);
        UtilsStyle.setStatusBarMode(this,true);
        setContentView(R.layout.activity_store_main);
        ButterKnife.bind(this);
        // initView must come first because it sets shopid, which getshopinfo sends in the request.
        initView();
        initData();
    }

    @Override
    protected void initData() {
        getshopinfo();
    }

    private void getshopinfo(){
        // The device position kept in CsipApp's static fields is sent along with the shop id.
        UrlHandle.getShopCenter(this, CsipApp.longitude, CsipApp.latitude, shopid, new StringMsgorIdParser() {
            @Override
            public void onSuccess(String respone) throws JSONException {
                // Re-enables the follow button. The button may have been disabled by a tap,
                // because a successful follow request calls this method again.
                iffollow.setEnabled(true);
                Log.d("sss", "onSuccess: ");
                item = (ShopCenterBean) DataFactory.getInstanceByJson(ShopCenterBean.class,respone);
                Glide.with(StoreMainActivity.this).load(item.getShop().getSupplierLogo()).into(storeicon);
                Glide.with(StoreMainActivity.this).load(item.getShop().getOnlineStoreImg()).into(storebg);
                storename.setText(item.getShop().getShopName());
                watchnum.setText(item.getShop().getFollowCount()+"人关注");
                // The follow state arrives as a string. Only "1" shows the followed label; any
                // other value shows the follow prompt.
                iffollow.setText(item.getShop().getIsfollow().equals("1")?"已关注":"+关注");
                // setOnClickListener replaces the earlier listener, so repeated refreshes do not
                // stack handlers. Until the first success the button has no listener at all.
                iffollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button stays disabled until the follow request or the following
                        // refetch reports back, which blocks repeated taps.
                        iffollow.setEnabled(false);
                        switchfollow(shopid);
                    }
                });
            }

            @Override
            public void onFailed(int code, String msg) {
                iffollow.setEnabled(true);
            }
        });
    }

    /**
     * Sends the follow request for shopid. On success the label and count are not flipped locally;
     * getshopinfo reloads them, so they show whatever the server now returns.
     */
    private void switchfollow(String shopid){
        UrlHandle.followshop(shopid, new StringMsgParser() {
            @Override
            public void onSuccess(String respone) throws JSONException {
                getshopinfo();
            }

            @Override
            public void onFailed(String msg) {
                iffollow.setEnabled(true);
            }
        });
    }


    @OnClick(R.id.sertch_back_btn)
    public void backbtn(){
        finish();
    }


    @OnClick({R.id.search_canel,R.id.search_view})
    public void seartch(){
    // Passes the current search text and the shop id, plus a flag, so GoodsActivity searches
    // within this store.
    startActivity(new Intent(this, GoodsActivity.class).putExtra("isshopseartch",true).putExtra("name",sertchtext.getText().toString()).putExtra("shopId",shopid));
    }

    @Override
    protected void initView() {
        // getStringExtra returns null when the extra is absent, which the check below handles.
        shopid = getIntent().getStringExtra("shopid");
        sertchtext.setHint("搜索商品");
        activityFragment = StoreActivityFragment.getInstance();
        goodFragment = StoreGoodFragment.getInstance();
        mainFragment = new WebViewFragment();
        mainFragment.setBarEnable(false);
        if (shopid==null||shopid.isEmpty()){
            // Falls back to the stored business id, or "" if none is stored.
            shopid = CsipSharedPreferences.getString( "custom_business_id", "");
        }
        // The web tab's URL is built after the fallback so it always carries the resolved shop id.
        mainFragment.setWebviewUrl(ProfileDo.getInstance().getServer_URL2()+"/zst-wap/shopDetail/index.html?shopId="+shopid);
        goodFragment.setCurrentShopId(shopid);
        activityFragment.setCurrentShopId(shopid);
        mFragments = new ArrayList<>();
        mFragments.add(mainFragment);
        mFragments.add(goodFragment);
        mFragments.add(activityFragment);
        Fragment restored;
        // Removes any fragments still in the container, for example ones restored after the
        // activity was recreated. executePendingTransactions applies each removal at once, so
        // findFragmentById moves on to the next fragment and the loop ends when none are left.
        while ((restored = getSupportFragmentManager().findFragmentById(R.id.activity_new_order_content)) != null) {
            getSupportFragmentManager().beginTransaction().remove(restored).commit();
            getSupportFragmentManager().executePendingTransactions();
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        // Each fragment is added hidden in its own transaction; setFragments(0) below then shows
        // the first tab.
        fragmentTransaction.add(R.id.activity_new_order_content, mFragments.get(0)).hide(mFragments.get(0)).commit();
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.activity_new_order_content, mFragments.get(1)).hide(mFragments.get(1)).commit();
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.activity_new_order_content, mFragments.get(2)).hide(mFragments.get(1)).commit();
        setFragments(0);

        categoryList.add(new Channel("首页", "首页"));
        categoryList.add(new Channel("商品", "商品"));
        categoryList.add(new Channel("动态", "动态"));
        navigationbar.setColor(getResources().getColor(R.color.white));
        navigationbar.setChannelSplit(true);
        // Three slots, one for each channel added above.
        navigationbar.setSize(3);
        navigationbar.setItems(this.categoryList);
        navigationbar.setCurrentChannelItem(0);
        // The position the bar reports is passed straight to setFragments as an index into
        // mFragments.
        navigationbar.addOnHorizontalNavigationSelectListener(new HorizontalNavigationBar.OnHorizontalNavigationSelectListener() {
            @Override
            public void select(int position) {
                setFragments(position);
            }
        });

    }



    /**
     * Commits one transaction per fragment, showing the one at position and hiding the rest.
     * Example: position 1 hides index 0, shows index 1 and hides index 2. A position outside 0..2
     * hides all three.
     */
    public void setFragments(int position) {
        for (int i = 0; i < mFragments.size(); i++) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            Fragment fragment = mFragments.get(i);
            if (i == position) {
                fragmentTransaction.show(fragment);
            } else {
                fragmentTransaction.hide(fragment);
            }
            fragmentTransaction.commit();
        }
    }



}
