package com.hh.csipsimple.goodshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.ListView;

import com.hh.csipsimple.R;
import com.hh.csipsimple.good.GoodSession;
import com.hh.csipsimple.host.AppDriver;
import com.hh.csipsimple.nearby.Model.ModeUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Base64;

import jp.wasabeef.richeditor.RichEditor;
import stubserver.BackendServer;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class GoodShowJobsTest {

    static final String TEXT = "手工红糖糍粑，软糯香甜，每天现做，不加防腐剂，欢迎到店品尝或者微信下单，同城可送";

    /** The device's media store: a picture's file path is its own row. */
    public static class Media extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] args, String o) {
            MatrixCursor c = new MatrixCursor(p);
            c.addRow(new Object[]{1, args[0]});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    Store.User me;

    @Before
    public void setUp() {
        me = GoodSession.login(GoodSession.ME);
        Robolectric.buildContentProvider(Media.class).create("media");
        ModeUtils.getNearByBanner(RuntimeEnvironment.getApplication());
        AppDriver.settle();
    }

    static Uri picture(int n) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "show" + n + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        }
        return Uri.fromFile(f);
    }

    static void result(Activity a, int request, Intent data) {
        ReflectionHelpers.callInstanceMethod(a, "onActivityResult", ClassParameter.from(int.class, request),
                ClassParameter.from(int.class, Activity.RESULT_OK), ClassParameter.from(Intent.class, data));
        AppDriver.settle();
    }

    static void pickFromList(int position) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = (ListView) shadowOf(d).getView();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        AppDriver.settle();
    }

    /** Fills a new post: title, text, type, reach everyone, three covers, three more pictures, WeChat id. */
    static GoodShowActivity write() throws Exception {
        GoodShowActivity a = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), GoodShowActivity.class));
        AppDriver.type(a, R.id.acitivty_good_show_title, "手工红糖糍粑");
        ((RichEditor) a.findViewById(R.id.acitivty_good_show_remark)).setHtml(TEXT);
        AppDriver.click(a, R.id.activity_good_show_type);
        pickFromList(0);
        AppDriver.click(a, R.id.select_loc);
        Intent locRequest = shadowOf(a).getNextStartedActivityForResult().intent;
        Activity loc = AppDriver.launch(locRequest);
        AppDriver.click(loc, R.id.loc_all);
        AppDriver.click(loc, R.id.choose_loc_ok);
        shadowOf(a).receiveResult(locRequest, shadowOf(loc).getResultCode(), shadowOf(loc).getResultIntent());
        int[] covers = {R.id.show_img1_layout, R.id.show_img2_layout, R.id.show_img3_layout};
        for (int i = 0; i < 3; i++) {
            AppDriver.click(a, covers[i]);
            result(a, 0x40, new Intent().setData(picture(i)));
            result(a, 0x10, new Intent().setData(picture(i + 3)));
        }
        AppDriver.type(a, R.id.activity_good_wxaccount, "tangmama");
        return a;
    }

    /** Publishes a new post reaching everyone; returns its id. */
    static int publish() throws Exception {
        GoodShowActivity a = write();
        AppDriver.click(a, R.id.activity_good_show_send);
        return Integer.parseInt(BackendServer.instance().store().goodShows().get(0).get("id").getAsString());
    }

    static GoodShowActivity open(int id) {
        return AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), GoodShowActivity.class).putExtra("id", id));
    }

    @Test
    public void publishAPost() throws Exception {
        GoodSession.balance(me, 150);
        GoodShowActivity a = write();
        AppDriver.click(a, R.id.activity_good_show_send);
        assertEquals("发布成功", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle());
        assertEquals(6, BackendServer.lastParams("voip/goodshow/add").get("imgUrls").split(",").length);
        assertEquals(50, me.balance, 0.001);
    }

    @Test
    public void editAPost() throws Exception {
        GoodSession.balance(me, 150);
        GoodShowActivity a = open(publish());
        assertTrue(AppDriver.screen(a).contains("acitivty_good_show_title: 手工红糖糍粑"));
        AppDriver.type(a, R.id.acitivty_good_show_title, "古法红糖糍粑");
        AppDriver.click(a, R.id.activity_good_show_send);
        assertEquals("编辑成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("古法红糖糍粑", BackendServer.instance().store().goodShows().get(0).get("goodsName").getAsString());
        assertEquals(50, me.balance, 0.001);
    }

    @Test
    public void startAndEndAShareTask() throws Exception {
        GoodSession.balance(me, 150);
        GoodShowActivity a = open(publish());
        AppDriver.click(a, R.id.to_set_commission);
        Activity type = AppDriver.launch(shadowOf(a).getNextStartedActivityForResult().intent);
        AppDriver.click(type, R.id.activity_select_commission_type_huabei);
        Activity set = AppDriver.next();
        AppDriver.type(set, R.id.activity_set_commission_times, "10");
        AppDriver.type(set, R.id.acitivity_set_commission_money, "2");
        AppDriver.click(set, R.id.create_commmision);
        assertEquals("设置任务成功", ShadowToast.getTextOfLatestToast());
        assertEquals(30, me.balance, 0.001);
        assertTrue(AppDriver.screen(a).contains("to_set_commission_text: 已设置任务"));

        Activity end = AppDriver.launch(new Intent(a, SetCommissionActivity.class).putExtra("type", 1)
                .putExtra("detailitem", (java.io.Serializable) ReflectionHelpers.getField(a, "detailbean")));
        assertTrue(AppDriver.screen(end).contains("create_commmision: 结束任务"));
        AppDriver.click(end, R.id.create_commmision);
        assertEquals("结束任务成功", ShadowToast.getTextOfLatestToast());
        assertEquals(50, me.balance, 0.001);
    }

    @Test
    public void tooLittleCallFeeOffersARecharge() throws Exception {
        GoodSession.balance(me, 12);
        GoodShowActivity a = write();
        AppDriver.click(a, R.id.activity_good_show_send);
        assertEquals("发布失败", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle());
        assertTrue(BackendServer.instance().store().goodShows().isEmpty());
        assertEquals(12, me.balance, 0.001);
    }

    @Test
    public void checksOnThePhoneComeFirst() throws Exception {
        GoodShowActivity a = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), GoodShowActivity.class));
        AppDriver.click(a, R.id.activity_good_show_send);
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        AppDriver.type(a, R.id.acitivty_good_show_title, "手工红糖糍粑");
        AppDriver.click(a, R.id.activity_good_show_send);
        assertEquals("描述长度不能小于30位或者大于1000位", ShadowToast.getTextOfLatestToast());
        Activity set = AppDriver.launch(new Intent(a, SetCommissionActivity.class).putExtra("type", 1));
        AppDriver.type(set, R.id.activity_set_commission_times, "5");
        AppDriver.type(set, R.id.acitivity_set_commission_money, "2");
        AppDriver.click(set, R.id.create_commmision);
        assertEquals("次数不能小于10", ShadowToast.getTextOfLatestToast());
        assertEquals(0, BackendServer.hits("voip/goodshow/add") + BackendServer.hits("voip/goodshow/mission/create"));
    }

    @Test
    public void aCashTaskWaitsForItsPayment() {
        Activity set = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), SetCommissionActivity.class).putExtra("type", 2));
        AppDriver.type(set, R.id.activity_set_commission_times, "10");
        AppDriver.type(set, R.id.acitivity_set_commission_money, "1");
        AppDriver.click(set, R.id.create_commmision);
        pickFromList(0);
        // the pay stand-in answers unpaid: the order for the reward was made, the task was not
        assertEquals("5", BackendServer.lastParams("voip/recharge/ordernum").get("productType"));
        assertEquals(0, BackendServer.hits("voip/goodshow/mission/create"));
    }
}
