package com.hh.csipsimple.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.InitializeActivity;
import com.hh.csipsimple.MainActivity;
import com.hh.csipsimple.SplashActivity;
import com.hh.csipsimple.WebViewActivity;
import com.hh.csipsimple.R;
import com.hh.csipsimple.city.getCityInfoActivity;
import com.hh.csipsimple.db.StoreDetailBean;
import com.hh.csipsimple.host.AppDriver;
import com.hh.csipsimple.nearby.adapter.NearByAdapter;
import com.hh.csipsimple.nearby.adapter.NearByTypeAdapter;
import com.hh.csipsimple.nearby.fragment.NewNearByListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stubserver.BackendServer;

/** The nearby tab: shops around the position, by type, and the city picker. */
@RunWith(RobolectricTestRunner.class)
public class NearbyJobsTest {

    @Before
    public void setUp() {
        AppDriver.useBackend();
        BackendServer.reset();
        AppDriver.storedLogin("13800138000");
    }

    /** A location fix as AMap reports it (GCJ-02), in Shenzhen's Luohu district. */
    static AMapLocation fix(double lat, double lng) {
        AMapLocation l = new AMapLocation("test");
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setAdCode("440303");
        l.setCityCode("0755");
        l.setErrorCode(0);
        return l;
    }

    /** From the start: MainActivity with a fix near the Luohu stores, on the nearby tab. */
    static MainActivity nearbyTab() {
        CsipSharedPreferences.putBoolean(InitializeActivity.GUIDE_SHOWN, true);
        AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        MainActivity main = AppDriver.followTo(MainActivity.class);
        main.onLocationChanged(fix(22.540, 114.105));
        main.selectTab(MainActivity.TAB_NEARBY);
        AppDriver.settle();
        return main;
    }

    /** The nearby page of MainActivity, or the content of another activity. */
    static android.view.View page(Activity a) {
        if (a instanceof MainActivity) {
            return ((MainActivity) a).getSupportFragmentManager().findFragmentByTag("main_tab_nearby").getView();
        }
        return a.getWindow().getDecorView();
    }

    static String stores(Activity a) {
        RecyclerView list = (RecyclerView) page(a).findViewById(R.id.main_listview);
        StringBuilder sb = new StringBuilder();
        for (StoreDetailBean s : ((NearByAdapter) list.getAdapter()).getData()) {
            sb.append(s.getStoreName()).append(';');
        }
        return sb.toString();
    }

    @Test
    public void nearbyTabListsStoresNearestFirstAStoreOpensItsPageAndAChannelShowsOneType() {
        MainActivity main = nearbyTab();
        assertEquals("深圳市", ((TextView) page(main).findViewById(R.id.nearby_city)).getText().toString());
        assertEquals("搜索附近商家、门店", ((TextView) page(main).findViewById(R.id.search_txt)).getText().toString());
        assertEquals("丽人美发(罗湖店);丽人美发(东门店);悦享KTV(会展中心店);好味餐厅(福田店);好味餐厅(南山店);", stores(main));

        RecyclerView storeList = (RecyclerView) page(main).findViewById(R.id.main_listview);
        StoreDetailBean ktv = ((NearByAdapter) storeList.getAdapter()).getData().get(2);
        AppDriver.row(storeList, 2).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://shop-test.app.example:10087/zst-wap/svipcard/recommendShop.html?shopStoreId=" + ktv.getId()
                        + "&distance=" + ktv.getDistance(),
                web.getBundleExtra(WebViewActivity.WEB_ELEMENT).getString(WebViewActivity.WEB_URL));

        RecyclerView channels = (RecyclerView) page(main).findViewById(R.id.gv_channel);
        NearByTypeAdapter types = (NearByTypeAdapter) channels.getAdapter();
        assertEquals("丽人", types.getData().get(2).getName());
        channels.measure(0, 0);
        channels.layout(0, 0, 1000, 400);
        channels.findViewHolderForAdapterPosition(2).itemView.performClick();
        AppDriver.settle();
        Activity list = AppDriver.next();
        assertTrue(String.valueOf(list), list instanceof NewNearByListActivity);
        assertEquals("丽人美发(罗湖店);丽人美发(东门店);", stores(list));
        assertEquals("4", BackendServer.lastParams("voip/periphery/list").get("industrytype"));
    }

    @Test
    public void choosingACityReloadsTheListForThatCity() {
        MainActivity main = nearbyTab();
        page(main).findViewById(R.id.nearby_layout).performClick();
        AppDriver.settle();
        Activity city = AppDriver.next();
        assertTrue(String.valueOf(city), city instanceof getCityInfoActivity);
        ListView cities = (ListView) city.findViewById(R.id.listview);
        pick(cities, "广东省");
        assertEquals("广东省", ((com.hh.csipsimple.db.Entity.external.regionCodeBean) cities.getItemAtPosition(0)).getCity_name());
        pick(cities, "广州市");
        ShadowActivity sc = shadowOf(city);
        assertTrue(city.isFinishing());
        shadowOf(main).receiveResult(new Intent(main, getCityInfoActivity.class), sc.getResultCode(), sc.getResultIntent());
        AppDriver.settle();
        assertEquals("广州市", ((TextView) page(main).findViewById(R.id.nearby_city)).getText().toString());
        assertEquals("440100", BackendServer.lastParams("voip/periphery/list").get("cityCode"));
        assertEquals("", stores(main));
    }

    @Test
    public void nearbyPageListsStoresNearestFirstAndItsCategoryFilterKeepsOneIndustry() {
        com.hh.csipsimple.CsipApp.latitude = 22.540;
        com.hh.csipsimple.CsipApp.longitude = 114.105;
        Activity a = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), NeadByActivity.class));
        assertEquals("丽人美发(罗湖店);丽人美发(东门店);悦享KTV(会展中心店);好味餐厅(福田店);好味餐厅(南山店);", listed(a));

        com.hh.csipsimple.main.Smooth.FilterView filter =
                (com.hh.csipsimple.main.Smooth.FilterView) a.findViewById(R.id.near_filterView);
        filter.show(0);
        android.widget.GridView grid = (android.widget.GridView) filter.findViewById(R.id.lv_left_grid_view);
        for (int i = 0; i < grid.getCount(); i++) {
            if (((com.hh.csipsimple.main.model.FilterEntity) grid.getItemAtPosition(i)).getKey().equals("丽人")) {
                grid.performItemClick(null, i, i);
            }
        }
        AppDriver.settle();
        assertEquals("丽人美发(罗湖店);丽人美发(东门店);", listed(a));
    }

    private static String listed(Activity a) {
        ListView list = (ListView) a.findViewById(R.id.near_listview);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object o = list.getAdapter().getItem(i);
            if (o instanceof StoreDetailBean) {
                sb.append(((StoreDetailBean) o).getStoreName()).append(';');
            }
        }
        return sb.toString();
    }

    private static void pick(ListView list, String name) {
        for (int i = 0; i < list.getCount(); i++) {
            Object o = list.getItemAtPosition(i);
            if (((com.hh.csipsimple.db.Entity.external.regionCodeBean) o).getCity_name().equals(name)) {
                list.performItemClick(null, i, i);
                AppDriver.settle();
                return;
            }
        }
        throw new AssertionError("no region " + name);
    }
}
