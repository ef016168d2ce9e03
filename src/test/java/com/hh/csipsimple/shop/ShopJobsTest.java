package com.hh.csipsimple.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gd.location.ShowLocationActivity;
import com.hh.csipsimple.CsipApp;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.MainActivity;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.ShopCenterListBean;
import com.hh.csipsimple.bean.StoreActivityBean;
import com.hh.csipsimple.tbk.bean.TbkShopItemBean;
import com.hh.csipsimple.db.PastMerchantBean;
import com.hh.csipsimple.host.AppDriver;
import com.hh.csipsimple.main.MainListFragment;
import com.hh.csipsimple.shop.activity.MerchantDetailsActivity;
import com.hh.csipsimple.shop.activity.PastmerChantActivity;
import com.hh.csipsimple.shop.store.StoreMainActivity;
import com.hh.csipsimple.shopcenter.ShopCenterActivity;
import com.hh.csipsimple.utils.ToolUtils;
import com.hh.csipsimple.view.tagBar.CommHorizontalNavigationBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.BackendServer;

/** A shop's page, following it, the past merchants, the shop centre and a store's location. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    @Before
    public void setUp() {
        AppDriver.useBackend();
        BackendServer.reset();
        AppDriver.storedLogin("13800138000");
        CsipSharedPreferences.putString("custom_business_id", "101");
        CsipApp.latitude = 22.540;
        CsipApp.longitude = 114.105;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> data(Activity a, int listId) {
        return ((BaseQuickAdapter<T, ?>) ((RecyclerView) a.findViewById(listId)).getAdapter()).getData();
    }

    private static String pastMerchants() {
        MainActivity main = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((MainListFragment) main.getSupportFragmentManager().findFragmentByTag("main_tab_home")).getPastmerchantListView();
        AppDriver.settle();
        Activity past = AppDriver.followTo(PastmerChantActivity.class);
        ListView list = (ListView) past.findViewById(R.id.buiness_list);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) {
            sb.append(((PastMerchantBean) list.getItemAtPosition(i)).getShopName()).append(';');
        }
        return sb.toString();
    }

    @Test
    public void shopPageShowsGoodsAndNewsAndFollowingPutsItFirstInPastMerchants() throws InterruptedException {
        BackendServer.addMessage("0", "102", "悦享KTV周末特惠", "周末欢唱8折");
        Thread.sleep(1100);   // the news tab asks for messages sent before the current second
        StoreMainActivity shop = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), StoreMainActivity.class)
                .putExtra("shopid", "102"));
        assertEquals("悦享KTV", text(shop, R.id.store_name));
        assertEquals("56人关注", text(shop, R.id.watch_num));
        assertEquals("+关注", text(shop, R.id.if_follow));

        CommHorizontalNavigationBar tabs = (CommHorizontalNavigationBar) shop.findViewById(R.id.real_tabView);
        tabs.getChannelItem(1).performClick();
        AppDriver.settle();
        List<TbkShopItemBean> goods = data(shop, R.id.fragment_store_good_list);
        assertEquals(1, goods.size());
        assertEquals("KTV欢唱3小时券", goods.get(0).getTitle());
        tabs.getChannelItem(2).performClick();
        AppDriver.settle();
        List<StoreActivityBean.DataBean> news = data(shop, R.id.fragment_store_activity_list);
        assertEquals("悦享KTV周末特惠", news.get(0).getTitle());
        assertEquals("102", BackendServer.lastParams("voip/push/history").get("shopId"));

        assertEquals("好味餐厅;悦享KTV;", pastMerchants());
        AppDriver.click(shop, R.id.if_follow);
        assertEquals("已关注", text(shop, R.id.if_follow));
        assertEquals("57人关注", text(shop, R.id.watch_num));
        assertEquals("102", BackendServer.lastParams("voip/shop/follow").get("shopId"));
        assertEquals("悦享KTV;好味餐厅;", pastMerchants());

        AppDriver.click(shop, R.id.if_follow);
        assertEquals("+关注", text(shop, R.id.if_follow));
        assertEquals("56人关注", text(shop, R.id.watch_num));
    }

    @Test
    public void shopCentreListsTheBoundShopsStoresNearestFirstAndOpensAStoresLocation() {
        Activity centre = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), ShopCenterActivity.class));
        assertEquals("好味餐厅", text(centre, R.id.shop_name));
        assertEquals("共2个门店", text(centre, R.id.activity_shop_center_shopnum));
        List<ShopCenterListBean.NearbyStoresBean> stores = data(centre, R.id.activity_shop_center_list);
        assertEquals("好味餐厅(福田店)", stores.get(0).getStoreName());
        assertEquals("好味餐厅(南山店)", stores.get(1).getStoreName());

        RecyclerView list = (RecyclerView) centre.findViewById(R.id.activity_shop_center_list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.store_distance).performClick();
        Activity map = AppDriver.next();
        assertTrue(String.valueOf(map), map instanceof ShowLocationActivity);
        assertEquals("去这里", text(map, R.id.tv_Title));
        assertEquals(22.5431, map.getIntent().getDoubleExtra("latitude", 0), 1e-6);
    }

    @Test
    public void merchantDetailsOfAShopAccountShowItsStores() {
        Activity any = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), ShopCenterActivity.class));
        ToolUtils.goToRemoteDetails(any, "sj103", MerchantDetailsActivity.class, 1);
        AppDriver.settle();
        Activity m = AppDriver.next();
        assertTrue(String.valueOf(m), m instanceof MerchantDetailsActivity);
        String screen = AppDriver.screen(m);
        assertTrue(screen, screen.contains("丽人美发"));
        assertTrue(screen, screen.contains("门店(2)"));
        assertTrue(screen, screen.contains("13500135103"));
        assertTrue(screen, screen.contains("丽人美发(罗湖店)"));
    }
}
