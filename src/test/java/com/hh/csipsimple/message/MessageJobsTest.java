package com.hh.csipsimple.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.getui.push.GeTuiService;
import com.getui.push.ZstGTIntentService;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hh.csipsimple.CsipApp;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.InitializeActivity;
import com.hh.csipsimple.MainActivity;
import com.hh.csipsimple.R;
import com.hh.csipsimple.SplashActivity;
import com.hh.csipsimple.WebViewActivity;
import com.hh.csipsimple.bean.ImFriendBean;
import com.hh.csipsimple.db.PastMerchantBean;
import com.hh.csipsimple.db.SystemMsg;
import com.hh.csipsimple.host.AppDriver;
import com.hh.csipsimple.main.MainListFragment;
import com.hh.csipsimple.main.SmartSertchActivity;
import com.hh.csipsimple.message.activity.ContactDetailActivity;
import com.hh.csipsimple.message.activity.MerchantActivity;
import com.hh.csipsimple.message.activity.MerchantDitalActivity;
import com.hh.csipsimple.message.activity.ZstChatAcitivity;
import com.hh.csipsimple.service.ClipboardService;
import com.hh.csipsimple.shop.activity.PastmerChantActivity;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.http.StringMsgorIdParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.hh.csipsimple.view.Activity.ContextMenuActivity;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.BackendServer;
import stubserver.Store;

/** The messages area's jobs, from the program's start with a stored token (home page). */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    static final String ME = "13800138000";

    /** Screens of earlier tests stay subscribed to the process-wide bus: each test gets a new one. */
    static void freshEventBus() {
        try {
            java.lang.reflect.Field f = EventBus.class.getDeclaredField("defaultInstance");
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Before
    public void setUp() {
        freshEventBus();
        AppDriver.useBackend();
        BackendServer.reset();
        Store.User u = BackendServer.user(ME);
        CsipSharedPreferences.putString("token", BackendServer.instance().store().issueToken(u));
        CsipSharedPreferences.putString("phone", ME);
        CsipSharedPreferences.putString("user_id", ME);
        CsipSharedPreferences.putString("custom_business_id", "101");
        CsipSharedPreferences.putString("custom_business_name", "好味餐厅");
        CsipSharedPreferences.putBoolean(InitializeActivity.GUIDE_SHOWN, true);
        MainActivity.instance = null;
    }

    static MainActivity start() {
        AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        MainActivity main = AppDriver.followTo(MainActivity.class);
        assertNotNull(main);
        return main;
    }

    /** Hands a message to the app's Getui receiver the way the push SDK does. */
    static void push(String id, String pushType, String shopId, String shopName, String title) throws JSONException {
        long now = System.currentTimeMillis() / 1000;
        JSONObject m = new JSONObject().put("id", id).put("pushType", pushType).put("title", title)
                .put("remark", title + "，详情请查看").put("url", "https://shop-test.app.example/zst-wap/notice/" + id + ".html")
                .put("coverPhoto", "").put("shareIcoUrl", "").put("mediaType", "1")
                .put("company", new JSONObject().put("companyId", shopId).put("companyName", shopName)
                        .put("imServiceNum", "sj" + shopId).toString())
                .put("createTime", String.valueOf(now)).put("createDate", "2026-12-18 10:00");
        GTTransmitMessage message = new GTTransmitMessage();
        message.setPayload(m.toString().getBytes(StandardCharsets.UTF_8));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZstGTIntentService.class)
                .putExtra(GTIntentService.EXTRA_MESSAGE, message);
        long stored = CsipApp.getDaoSession().getSystemMsgDao().count();
        Robolectric.buildService(ZstGTIntentService.class, intent).create().startCommand(0, 1);
        for (int i = 0; i < 20 && CsipApp.getDaoSession().getSystemMsgDao().count() == stored; i++) {
            AppDriver.settle();   // the receiver works on its own thread
        }
        AppDriver.settle();
    }

    /** The stored messages a screen lists (below the pull-to-refresh header). */
    static ListAdapter messages(android.app.Activity a) {
        ListAdapter adapter = ((PullToRefreshListView) a.findViewById(R.id.pull_refresh_list)).getRefreshableView().getAdapter();
        return ((HeaderViewListAdapter) adapter).getWrappedAdapter();
    }

    static int shop(ListView list, String id) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (id.equals(((PastMerchantBean) list.getAdapter().getItem(i)).getId())) {
                return i;
            }
        }
        return -1;
    }

    static String title(ListAdapter list, int position) {
        return ((SystemMsg) list.getItem(position)).getTitle();
    }

    @Test
    public void aSystemPushIsStoredCountedListedAndOpened() throws JSONException {
        MainActivity main = start();
        push("9101", "1", "0", "助商通", "系统维护通知");
        assertEquals(1, GeTuiService.getInstance().getSystemUnreaderCount());
        assertEquals("1", ((TextView) main.findViewById(R.id.system_msg_text)).getText().toString());

        AppDriver.click(main, R.id.system_msg_view);
        ZstChatAcitivity chat = AppDriver.followTo(ZstChatAcitivity.class);
        assertEquals(0, GeTuiService.getInstance().getSystemUnreaderCount());
        ListAdapter list = messages(chat);
        assertEquals(1, list.getCount());
        assertEquals("系统维护通知", title(list, 0));

        ListView lv = ((PullToRefreshListView) chat.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        lv.performItemClick(null, 1, 0);
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getBundleExtra(WebViewActivity.WEB_ELEMENT).getString(WebViewActivity.WEB_URL).startsWith(
                "https://shop-test.app.example/zst-wap/notice/9101.html?k="));
    }

    @Test
    public void withNothingStoredTheHistoryComesFromTheServer() {
        MainActivity main = start();
        AppDriver.click(main, R.id.system_msg_view);
        ZstChatAcitivity chat = AppDriver.followTo(ZstChatAcitivity.class);
        assertEquals("1", BackendServer.lastParams("voip/push/history").get("pushType"));
        ListAdapter list = messages(chat);
        assertEquals(2, list.getCount());
        assertEquals("欢迎使用助商通", title(list, 0));
        assertEquals("话费充值9折优惠", title(list, 1));

        ListView lv = ((PullToRefreshListView) chat.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, 2, 2);
        ContextMenuActivity menu = (ContextMenuActivity) AppDriver.next();
        AppDriver.click(menu, R.id.context_menu_action);
        shadowOf(chat).receiveResult(menu.getIntent(), shadowOf(menu).getResultCode(), shadowOf(menu).getResultIntent());
        AppDriver.settle();
        assertEquals(1, list.getCount());
        assertEquals("欢迎使用助商通", title(list, 0));
        assertEquals(1, CsipApp.getDaoSession().getSystemMsgDao().count());
        AppDriver.drag(chat.findViewById(R.id.pull_refresh_list), 100, 500);   // scrolled to the top
        AppDriver.drag(chat.findViewById(R.id.pull_refresh_list), 100, 500);   // and pulled down: nothing older comes
        assertEquals(2, BackendServer.hits("voip/push/history"));
        assertEquals(1, list.getCount());

        AppDriver.click(chat, R.id.zst_phone);
        AlertDialog call = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("助商通全国客服热线", shadowOf(call).getTitle().toString());
    }

    @Test
    public void aMerchantPushShowsInItsShopAndOtherShopsShowTheirHistory() throws Exception {
        MainActivity main = start();
        push("9102", "0", "101", "好味餐厅", "好味餐厅今日特价");
        assertEquals(1, GeTuiService.getInstance().getBuinessUnreadCount("101"));

        Fragment home = main.getSupportFragmentManager().findFragmentByTag("main_tab_home");
        ((MainListFragment) home).getPastmerchantListView();
        AppDriver.settle();
        PastmerChantActivity shops = AppDriver.followTo(PastmerChantActivity.class);
        ListView list = (ListView) shops.findViewById(R.id.buiness_list);
        list.performItemClick(null, shop(list, "101"), 0);
        MerchantActivity merchant = AppDriver.followTo(MerchantActivity.class);
        assertEquals(0, GeTuiService.getInstance().getBuinessUnreadCount("101"));
        assertEquals("好味餐厅今日特价", title(messages(merchant), 0));
        assertEquals(View.VISIBLE, merchant.findViewById(R.id.custom_bottom_view).getVisibility());

        BackendServer.addMessage("0", "102", "悦享KTV开业", "全场五折");
        Thread.sleep(1100);   // the screen asks for messages sent before the current second
        list.performItemClick(null, shop(list, "102"), 0);
        MerchantDitalActivity other = AppDriver.followTo(MerchantDitalActivity.class);
        assertEquals("102", BackendServer.lastParams("voip/push/history").get("shopId"));
        assertEquals(1, messages(other).getCount());
        assertEquals("悦享KTV开业", title(messages(other), 0));
    }

    @Test
    public void theClipboardWatcherStartsWithTheAppAndOffersASearchForCopiedTitles() {
        start();
        Application app = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ClipboardService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(ClipboardService.class, started).create();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens the start opened
        }
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("t", "13512345678"));
        assertNull(shadowOf(app).getNextStartedActivity());

        String title = "夏季新款碎花连衣裙女 收腰显瘦中长款";
        clipboard.setPrimaryClip(ClipData.newPlainText("t", title));
        Intent search = shadowOf(app).getNextStartedActivity();
        assertEquals(SmartSertchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(title, search.getStringExtra("sertchname"));

        clipboard.setPrimaryClip(ClipData.newPlainText("t", title));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aTeamMembersCardOpensWithTheirProfile() {
        // as the team list does: ask the server for the member's card, then open it
        final String[] card = new String[1];
        UrlHandle.getIMFriendInfo(RuntimeEnvironment.getApplication(), BackendServer.user("13700137000").imAccount(),
                new StringMsgorIdParser() {
                    @Override
                    public void onSuccess(String result) {
                        card[0] = result;
                    }

                    @Override
                    public void onFailed(int id, String msg) {
                    }
                });
        AppDriver.settle();
        ImFriendBean friend = (ImFriendBean) DataFactory.getInstanceByJson(ImFriendBean.class, card[0]);
        ContactDetailActivity detail = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(),
                ContactDetailActivity.class).putExtra("friends_info", friend));
        assertEquals("小红", ((TextView) detail.findViewById(R.id.details_nick)).getText().toString());
        assertEquals("女", ((TextView) detail.findViewById(R.id.details_phoneNumber)).getText().toString());
        assertEquals("广东.深圳", ((TextView) detail.findViewById(R.id.details_area)).getText().toString());
    }
}
