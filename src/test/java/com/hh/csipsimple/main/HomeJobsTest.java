package com.hh.csipsimple.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.csipsimple.CsipApp;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.InitializeActivity;
import com.hh.csipsimple.MainActivity;
import com.hh.csipsimple.R;
import com.hh.csipsimple.SplashActivity;
import com.hh.csipsimple.bean.IntegerGoodBean;
import com.hh.csipsimple.bean.MyFavoriteBean;
import com.hh.csipsimple.db.GoodsKeyBeanDao;
import com.hh.csipsimple.host.AppDriver;
import com.hh.csipsimple.main.model.ChannelEntity;
import com.hh.csipsimple.main.model.FilterEntity;
import com.hh.csipsimple.shop.store.StoreMainActivity;
import com.hh.csipsimple.tbk.bean.TbkShopItemBean;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.hh.csipsimple.view.Activity.SignForUserActivity;
import com.hh.csipsimple.view.TopBannerView;
import com.hh.csipsimple.view.tagBar.Channel;
import com.hh.csipsimple.view.tagBar.HorizontalNavigationBar;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendServer;
import stubserver.Store;

/** The home and goods-list jobs, from the program's start with a stored token (home tab). */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    static final String ME = "13800138000";

    @Before
    public void setUp() throws Exception {
        // screens of earlier tests stay subscribed to the process-wide bus: start from a new one
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        AppDriver.useBackend();
        BackendServer.reset();
        Store.User u = AppDriver.storedLogin(ME);
        CsipSharedPreferences.putString("user_id", u.id);
        CsipSharedPreferences.putInt("USER_ROLE", 1);
        CsipSharedPreferences.putBoolean(InitializeActivity.GUIDE_SHOWN, true);
        MainActivity.instance = null;
    }

    static MainActivity home() {
        AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        MainActivity main = AppDriver.followTo(MainActivity.class);
        assertNotNull(main);
        return main;
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> items(Activity a, int listId) {
        return ((BaseQuickAdapter<T, ?>) ((RecyclerView) a.findViewById(listId)).getAdapter()).getData();
    }

    static List<String> titles(Activity a, int listId) {
        List<String> out = new ArrayList<>();
        for (Object o : items(a, listId)) {
            out.add(o instanceof TbkShopItemBean ? ((TbkShopItemBean) o).getTitle() : ((IntegerGoodBean.DataBean) o).getGoodsName());
        }
        return out;
    }

    /** The text of a view in the row of the list's item i (counted after the list's headers). */
    static String rowText(Activity a, int listId, int i, int viewId) {
        View row = AppDriver.row((RecyclerView) a.findViewById(listId), i);
        return ((TextView) row.findViewById(viewId)).getText().toString();
    }

    /** Scrolls a list to its end, which makes its refresh layout load the next page. */
    static void scrollToEnd(Activity a, int listId) {
        ((RecyclerView) a.findViewById(listId)).scrollBy(0, 100000);
        AppDriver.settle();
    }

    static void search(Activity a, int editId, String keyword) {
        AppDriver.type(a, editId, keyword);
        ((TextView) a.findViewById(editId)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        AppDriver.settle();
    }

    static void selectTab(Activity a, int barId, String name) {
        HorizontalNavigationBar<Channel> bar = a.findViewById(barId);
        for (int i = 0; i < bar.getmItems().size(); i++) {
            if (name.equals(bar.getItem(i).getChannelName())) {
                bar.getChannelItem(i).performClick();
                AppDriver.settle();
                return;
            }
        }
        throw new AssertionError("no tab " + name);
    }

    static void clickChannel(Activity a, String title) {
        GridView grid = a.findViewById(R.id.gv_channel);
        for (int i = 0; i < grid.getCount(); i++) {
            if (title.equals(((ChannelEntity) grid.getItemAtPosition(i)).getTitle())) {
                grid.performItemClick(null, i, i);
                AppDriver.settle();
                return;
            }
        }
        throw new AssertionError("no channel " + title);
    }

    @Test
    public void homeShowsModulesBannersAndGoodsThenAsksForTheNextPage() {
        MainActivity main = home();
        assertEquals(5, ((RecyclerView) main.findViewById(R.id.gv_operation)).getAdapter().getItemCount());
        TopBannerView banner = main.findViewById(R.id.top_banner_view);
        assertEquals("https://img.app.example/banner/index1.jpg", banner.getAdInfos().get(0).getImghref());
        assertTrue(AppDriver.screen(main), AppDriver.screen(main).contains("好味餐厅联盟店本周满100减20"));
        // goods of 0..150 yuan, in the stand-in's order
        List<String> goods = titles(main, R.id.main_listview);
        assertEquals(7, goods.size());
        assertEquals("夏季新款碎花连衣裙女", goods.get(0));

        scrollToEnd(main, R.id.main_listview);
        assertEquals("2", BackendServer.lastParams("voip/tbk/item/list").get("pageNum"));
        assertEquals("已经没有可加载的数据了！", ShadowToast.getTextOfLatestToast());
        // an empty page does not advance the page: the next load asks for page 2 again
        scrollToEnd(main, R.id.main_listview);
        assertEquals("2", BackendServer.lastParams("voip/tbk/item/list").get("pageNum"));
        assertEquals(7, titles(main, R.id.main_listview).size());
        // the first good's row: its platform, its price after the 10 yuan coupon, and the coupon
        assertEquals("淘宝价￥79.00", rowText(main, R.id.main_listview, 0, R.id.goods_price_normal));
        assertEquals("券后￥69.00", rowText(main, R.id.main_listview, 0, R.id.goods_price_real));
        assertEquals("10元券", rowText(main, R.id.main_listview, 0, R.id.goods_quan_value));
    }

    @Test
    public void pickCategoryAndSourceReloadsTheGoods() {
        MainActivity main = home();
        selectTab(main, R.id.fake_tabView, "数码");
        assertEquals("数码", BackendServer.lastParams("voip/tbk/item/list").get("title"));
        assertEquals("[无线蓝牙耳机降噪运动, 手机壳全包防摔硅胶]", titles(main, R.id.main_listview).toString());

        // the source tabs sit in the list's header, which may be scrolled away
        ((BaseQuickAdapter<?, ?>) ((RecyclerView) main.findViewById(R.id.main_listview)).getAdapter())
                .getHeaderLayout().findViewById(R.id.brand_jingdong_tab).performClick();
        AppDriver.settle();
        assertEquals("手机", ((HorizontalNavigationBar<Channel>) main.findViewById(R.id.real_tabView)).getItem(1).getChannelName());
        // JD's first tab: goods with a coupon
        assertEquals(4, titles(main, R.id.main_listview).size());
        assertEquals("智能手机 8GB+128GB 星空蓝", titles(main, R.id.main_listview).get(0));
    }

    @Test
    public void brandTabFiltersByCategoryAndSorts() {
        MainActivity main = home();
        main.selectTab(MainActivity.TAB_BRAND);
        AppDriver.settle();
        // Taobao goods of 5..500 yuan with a coupon
        assertEquals(7, titles(main, R.id.brand_list).size());
        AppDriver.click(main, R.id.ll_category);
        GridView categories = main.findViewById(R.id.lv_left_grid_view);
        assertEquals("女装", ((FilterEntity) categories.getItemAtPosition(1)).getKey());
        categories.performItemClick(null, 1, 1);
        AppDriver.settle();
        assertEquals("[夏季新款碎花连衣裙女, 纯棉宽松短袖T恤女]", titles(main, R.id.brand_list).toString());
        assertEquals("券后￥69.00", rowText(main, R.id.brand_list, 0, R.id.goods_price_real));
        AppDriver.click(main, R.id.ll_filter);
        assertEquals("total_sales_des", BackendServer.lastParams("voip/tbk/find/dgMaterial").get("sortCondition"));
        assertEquals("[纯棉宽松短袖T恤女, 夏季新款碎花连衣裙女]", titles(main, R.id.brand_list).toString());
        AppDriver.click(main, R.id.ll_sort);
        ((ListView) main.findViewById(R.id.lv_left)).performItemClick(null, 1, 1);
        AppDriver.settle();
        assertEquals("price_asc", BackendServer.lastParams("voip/tbk/find/dgMaterial").get("sortCondition"));
        assertEquals("[纯棉宽松短袖T恤女, 夏季新款碎花连衣裙女]", titles(main, R.id.brand_list).toString());
    }

    @Test
    public void searchByKeywordSortsAndKeepsTheKeyword() {
        MainActivity main = home();
        AppDriver.click(main, R.id.search_view);
        goodsActivity search = AppDriver.followTo(goodsActivity.class);
        search(search, R.id.img_mendian_txt, "");
        assertEquals("请输入搜索的内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, BackendServer.hits("voip/tbk/find/dgMaterial"));

        search(search, R.id.img_mendian_txt, "女");
        assertEquals("[夏季新款碎花连衣裙女, 纯棉宽松短袖T恤女]", titles(search, R.id.result_view).toString());
        AppDriver.click(search, R.id.ll_sort);
        ListView sorts = search.findViewById(R.id.lv_left);
        sorts.performItemClick(null, 1, 1);
        AppDriver.settle();
        assertEquals("price_asc", BackendServer.lastParams("voip/tbk/find/dgMaterial").get("sortCondition"));
        assertEquals("[纯棉宽松短袖T恤女, 夏季新款碎花连衣裙女]", titles(search, R.id.result_view).toString());

        search(search, R.id.img_mendian_txt, "女");
        search.finish();
        AppDriver.click(main, R.id.search_view);
        goodsActivity again = AppDriver.followTo(goodsActivity.class);
        assertNotNull(AppDriver.findText(again, "女"));
        assertEquals(1, CsipApp.getDaoSession().getGoodsKeyBeanDao().queryBuilder()
                .where(GoodsKeyBeanDao.Properties.Key.eq("女")).count());
    }

    @Test
    public void pointsGoodsPageListsByCategoryBrandAndSearch() {
        MutiGoodActivity page = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), MutiGoodActivity.class)
                .putExtra("platform", 3));
        assertEquals("话呗购", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("[招牌烧鹅饭套餐, 手工月饼礼盒]", titles(page, R.id.main_listview).toString());
        selectTab(page, R.id.fake_tabView, "生活");
        assertEquals("[洗剪吹造型套餐, KTV欢唱3小时券]", titles(page, R.id.main_listview).toString());

        // a brand of the category opens its goods; sorting by price asks the stand-in again
        RecyclerView brands = page.findViewById(R.id.item_brand_list);
        brands.findViewHolderForAdapterPosition(0).itemView.performClick();
        IntegerSertchActivity brand = AppDriver.followTo(IntegerSertchActivity.class);
        assertEquals("悦享", ((TextView) brand.findViewById(R.id.tvTitle)).getText().toString());
        AppDriver.click(brand, R.id.price_sort);
        assertEquals("asc", BackendServer.lastParams("voip/integral/goods/list").get("sortBy"));
        assertEquals("[洗剪吹造型套餐, KTV欢唱3小时券]", titles(brand, R.id.result_view).toString());
        AppDriver.click(brand, R.id.price_sort);
        assertEquals("[KTV欢唱3小时券, 洗剪吹造型套餐]", titles(brand, R.id.result_view).toString());

        AppDriver.click(page, R.id.ivRight_text);
        GoodsActivity search = AppDriver.followTo(GoodsActivity.class);
        search(search, R.id.img_mendian_txt, "月饼");
        assertEquals("[手工月饼礼盒]", titles(search, R.id.result_view).toString());
        assertEquals("月饼", BackendServer.lastParams("voip/integral/goods/list").get("keyword"));
    }

    @Test
    public void shopPageSearchesItsGoodsAndShowsWhenNothingMatches() {
        Activity shop = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), StoreMainActivity.class)
                .putExtra("shopid", "101"));
        AppDriver.click(shop, R.id.search_view);
        GoodsActivity search = AppDriver.followTo(GoodsActivity.class);
        search(search, R.id.img_mendian_txt, "月饼");
        assertEquals("101", BackendServer.lastParams("voip/shop/goods/list").get("shopId"));
        assertEquals("[手工月饼礼盒]", titles(search, R.id.result_view).toString());
        search(search, R.id.img_mendian_txt, "火锅");
        assertEquals(View.VISIBLE, search.findViewById(R.id.no_data_view).getVisibility());
        // both keywords are kept, the newest first, and shown when the search opens again
        search.finish();
        AppDriver.click(shop, R.id.search_view);
        GoodsActivity again = AppDriver.followTo(GoodsActivity.class);
        RecyclerView history = again.findViewById(R.id.history_view);
        assertEquals(2, history.getAdapter().getItemCount());
        assertNotNull(AppDriver.findText(again, "火锅"));
    }

    @Test
    public void jdAndPinduoduoPagesAskTheirOwnSourceByCategory() {
        Intent jd = new Intent(RuntimeEnvironment.getApplication(), MutiGoodActivity.class).putExtra("platform", 2);
        assertEquals("[智能手机 8GB+128GB 星空蓝]", titles(AppDriver.launch(jd), R.id.main_listview).toString());
        assertEquals("手机", BackendServer.lastParams("voip/jdk/find/goodslist").get("cname"));

        Intent pdd = new Intent(RuntimeEnvironment.getApplication(), MutiGoodActivity.class).putExtra("platform", 4);
        assertEquals("[辣条零食大礼包]", titles(AppDriver.launch(pdd), R.id.main_listview).toString());
        assertEquals("401", BackendServer.lastParams("voip/pdd/find/goodslist").get("categoryId"));
    }

    @Test
    public void channelOpensItsGoodsAndSortsThem() {
        MutiGoodActivity page = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), MutiGoodActivity.class)
                .putExtra("platform", 1));
        assertEquals("[夏季新款碎花连衣裙女, 纯棉宽松短袖T恤女]", titles(page, R.id.main_listview).toString());
        clickChannel(page, "9.9包邮");
        ServiceCustomSertchActivity channel = AppDriver.followTo(ServiceCustomSertchActivity.class);
        assertEquals("9.9包邮", ((TextView) channel.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("[手机壳全包防摔硅胶, 纯棉宽松短袖T恤女, 加厚珊瑚绒毛毯, 麻辣小龙虾即食零食]",
                titles(channel, R.id.result_view).toString());
        AppDriver.click(channel, R.id.volume_sort);
        assertEquals("volume-asc", BackendServer.lastParams("voip/goods/channel/cheap").get("sortField"));
        assertEquals("麻辣小龙虾即食零食", titles(channel, R.id.result_view).get(0));
    }

    @Test
    public void collectedGoodsShowInFavouritesAndTheirSearch() {
        home();
        UrlHandle.collectionGood(1, "600000000003", "cp3", "", "无线蓝牙耳机降噪运动", 149f, 129f, "20", 5600, 1,
                "https://img.app.example/tb/3.jpg", new StringMsgParser() {
                    @Override
                    public void onSuccess(String msg) {
                    }

                    @Override
                    public void onFailed(String msg) {
                    }
                });
        AppDriver.settle();
        MyFavoriteActivity favourites = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), MyFavoriteActivity.class));
        List<MyFavoriteBean.DataBean> list = items(favourites, R.id.recyclerlist);
        assertEquals(1, list.size());
        assertEquals("无线蓝牙耳机降噪运动", list.get(0).getGoodsName());

        AppDriver.click(favourites, R.id.ivRight_view);
        SertchFavoriteActivity search = AppDriver.followTo(SertchFavoriteActivity.class);
        AppDriver.type(search, R.id.img_mendian_txt, "耳机");
        AppDriver.click(search, R.id.search_canel);
        assertEquals("耳机", BackendServer.lastParams("voip/user/collection/list").get("keyword"));
        assertEquals(1, items(search, R.id.recyclerlist).size());
    }

    @Test
    public void signInOnHomeTabOncePerDay() {
        MainActivity main = home();
        double before = BackendServer.user(ME).balance;
        clickChannel(main, "签到");
        assertNotNull(AppDriver.followTo(SignForUserActivity.class));
        assertEquals(before + 0.1, BackendServer.user(ME).balance, 1e-9);

        // signed already: the stand-in answers 900501 with the sign info, the sign screen opens again
        clickChannel(main, "签到");
        assertNotNull(AppDriver.followTo(SignForUserActivity.class));
        assertEquals(before + 0.1, BackendServer.user(ME).balance, 1e-9);
    }

    @Test
    public void signInAsOrdinaryUserOnlyOffersMembership() {
        CsipSharedPreferences.putInt("USER_ROLE", 0);
        MainActivity main = home();
        clickChannel(main, "签到");
        assertEquals(0, BackendServer.hits("voip/signin"));
    }
}
