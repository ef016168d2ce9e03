package com.hh.csipsimple.account.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.InitializeActivity;
import com.hh.csipsimple.MainActivity;
import com.hh.csipsimple.R;
import com.hh.csipsimple.SplashActivity;
import com.hh.csipsimple.account.Model.NewOrderBean;
import com.hh.csipsimple.host.AppDriver;
import com.hh.csipsimple.view.tagBar.CommHorizontalNavigationBar;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stubserver.BackendServer;

/**
 * The order area's jobs, from the program's start with a stored token (Me tab order tiles); the
 * screens nothing in the program starts (detail, refund, write-off) are opened with the extras
 * they read.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    static final String ME = "13800138000";

    @Before
    public void setUp() {
        AppDriver.useBackend();
        BackendServer.reset();
        CsipSharedPreferences.putString("token", BackendServer.instance().store().issueToken(BackendServer.user(ME)));
        CsipSharedPreferences.putString("phone", ME);
        CsipSharedPreferences.putBoolean(InitializeActivity.GUIDE_SHOWN, true);
        MainActivity.instance = null;
        freshEventBus();
    }

    /** Screens of earlier tests stay subscribed to the process-wide bus: start each test with a new one. */
    public static void freshEventBus() {
        try {
            java.lang.reflect.Field f = EventBus.class.getDeclaredField("defaultInstance");
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Start -> main screen -> Me tab -> the order tile with this id. */
    static NewOrderActivity orders(int tile) {
        AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        MainActivity main = AppDriver.followTo(MainActivity.class);
        main.selectTab(MainActivity.TAB_MY);
        AppDriver.settle();
        AppDriver.click(main, tile);
        return AppDriver.followTo(NewOrderActivity.class);
    }

    static JsonObject stored(int id) {
        for (JsonObject o : BackendServer.user(ME).onlineOrders) {
            if (o.get("id").getAsInt() == id) {
                return o;
            }
        }
        return null;
    }

    static NewOrderBean.DataBean item(int id) {
        return new Gson().fromJson(stored(id), NewOrderBean.DataBean.class);
    }

    static void tap(Activity a, String text) {
        AppDriver.findText(a, text).performClick();
        AppDriver.settle();
    }

    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void confirm() {
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle();
    }

    /** Taps the row of the latest list dialog that shows text. */
    static void pick(String text) {
        ListView list = (ListView) find(dialog().getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getCount(); i++) {
            if (text.equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
            }
        }
        AppDriver.settle();
    }

    static View find(View v, Class<?> type) {
        if (type.isInstance(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), type);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void orderListByStateTab() {
        NewOrderActivity a = orders(R.id.frament_for_pay_layout);
        CommHorizontalNavigationBar tabs = a.findViewById(R.id.real_tabView);
        assertEquals(1, tabs.getCurrentChannelItem());
        assertNotNull(AppDriver.findText(a, "订单编号:ZST2024050100001"));
        assertNull(AppDriver.findText(a, "订单编号:ZST2024050100003"));

        tabs.getChannelItem(3).performClick();
        AppDriver.settle();
        assertNotNull(AppDriver.findText(a, "待收货"));
        assertNotNull(AppDriver.findText(a, "订单编号:ZST2024050100003"));
        assertNull(AppDriver.findText(a, "订单编号:ZST2024050100001"));
    }

    @Test
    public void orderDetailAndItsExpressSteps() {
        MyOrderInfoActivity info = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), MyOrderInfoActivity.class)
                .putExtra("item", item(5003)));
        assertNotNull(AppDriver.findText(info, "订单编号：ZST2024050100003"));
        assertNotNull(AppDriver.findText(info, "收件人:张三"));
        assertNotNull(AppDriver.findText(info, "所属店铺：好味餐厅"));

        NewOrderActivity a = orders(R.id.frament_for_received_layout);
        tap(a, "查看物流");
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(web.getExtras().toString().contains("ShipperCode=SF&LogisticCode=SF1234567890"));
    }

    @Test
    public void orderDetailThatDidNotLoadOffersNoCallOrReview() {
        NewOrderBean.DataBean unknown = item(5003);
        unknown.setOrderNum("ZST2024059999999");
        MyOrderInfoActivity info = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), MyOrderInfoActivity.class)
                .putExtra("item", unknown));
        AppDriver.click(info, R.id.service_phone);
        AppDriver.click(info, R.id.item_my_order_red_btn);
        assertNull(ShadowAlertDialog.getLatestDialog());
    }

    @Test
    public void confirmReceiptMovesTheOrderOnAndTheCounts() {
        NewOrderActivity a = orders(R.id.frament_for_received_layout);
        tap(a, "确认收货");
        confirm();
        assertEquals(4, stored(5003).get("deliveryState").getAsInt());
        assertEquals("收货成功", shadowOf(dialog()).getTitle().toString());
        confirm();
        assertNull(AppDriver.findText(a, "订单编号:ZST2024050100003"));
        // The counts come again from the stand-in: one to pay, one to send, none to receive.
        CommHorizontalNavigationBar tabs = a.findViewById(R.id.real_tabView);
        assertEquals("1", tabs.getChannelItem(1).getMsgview().getText().toString());
        assertEquals("1", tabs.getChannelItem(2).getMsgview().getText().toString());
        assertEquals(View.GONE, tabs.getChannelItem(3).getMsgview().getVisibility());
    }

    @Test
    public void commentOnAReceivedOrder() {
        NewOrderActivity a = orders(R.id.frament_for_say_layout);
        assertNull(AppDriver.findText(a, "订单编号:ZST2024050100005"));
        tap(a, "立即评价");
        ((EditText) find(dialog().getWindow().getDecorView(), EditText.class)).setText("唱得很开心");
        confirm();
        assertEquals("评论成功！", toast());
        assertEquals(1, stored(5004).get("evaluationState").getAsInt());
        assertEquals("唱得很开心", stored(5004).get("comment").getAsString());
    }

    /** Stands in for the device's media store, which answers the path query with no rows. */
    public static class Media extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return new MatrixCursor(p); }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void refundReceivedOrderWithReasonAndPicture() throws IOException {
        Robolectric.buildContentProvider(Media.class).create("media");
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "proof.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        PayBackActivity a = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), PayBackActivity.class)
                .putExtra("item", item(5004)));
        AppDriver.click(a, R.id.activity_pay_back_reason);
        pick("不想买了");
        AppDriver.type(a, R.id.activity_order_detail_back_peoplename, "张三");
        AppDriver.type(a, R.id.acitivvty_pay_back_reamark, "包装破损");
        AppDriver.click(a, R.id.activity_order_detail_express);
        pick("顺丰速运");
        AppDriver.type(a, R.id.activity_order_detail_num_text, "SF0001");

        RecyclerView grid = a.findViewById(R.id.activity_tips_imglist);
        grid.getChildAt(0).performClick();
        AppDriver.settle();
        ShadowActivity sa = shadowOf(a);
        sa.receiveResult(sa.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("selected", 1001));
        sa.receiveResult(sa.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        sa.receiveResult(sa.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        AppDriver.settle();
        assertEquals(2, grid.getAdapter().getItemCount());

        AppDriver.click(a, R.id.acitivity_connect_service);
        assertEquals("申请退款成功", toast());
        assertTrue(a.isFinishing());
        JsonObject o = stored(5004);
        assertEquals(6, o.get("deliveryState").getAsInt());
        JsonObject r = o.getAsJsonObject("refund");
        assertEquals("不想买了", r.get("reason").getAsString());
        assertEquals("SF", r.get("expressCode").getAsString());
        assertEquals(1, r.getAsJsonArray("imgs").size());
    }

    @Test
    public void verifyOrderWhenTheStoreScansItsCode() {
        MyOrderVeryfyActivity a = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), MyOrderVeryfyActivity.class)
                .putExtra("orderNum", "ZST2024050100002"));
        String shown = ((TextView) a.findViewById(R.id.writeoffcode_id)).getText().toString();
        assertTrue(shown.startsWith("ID："));
        assertEquals(View.GONE, a.findViewById(R.id.activity_be_used_tips).getVisibility());

        BackendServer.writeOffOrder(shown.substring(3));
        AppDriver.settle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.activity_be_used_tips).getVisibility());
        assertEquals(4, stored(5002).get("deliveryState").getAsInt());
    }

    @Test
    public void putTaobaoOrderNumberThenSeeItInTheList() {
        NewOrderActivity a = orders(R.id.frament_for_pay_layout);
        AppDriver.click(a, R.id.ivRight_switchview);
        pick("淘宝");
        assertNotNull(AppDriver.findText(a, "夏季新款碎花连衣裙女"));
        AppDriver.click(a, R.id.fab);
        PutOrderActivity put = AppDriver.followTo(PutOrderActivity.class);
        AppDriver.type(put, R.id.order_input, "123456789012345");
        AppDriver.click(put, R.id.put_order_btn);
        assertEquals("", ((TextView) put.findViewById(R.id.order_input)).getText().toString());
        put.finish();

        AppDriver.click(a, R.id.ivRight_switchview);
        pick("淘宝");
        assertNotNull(AppDriver.findText(a, "123456789012345"));
    }

    @Test
    public void payingAnOrderEndsUnpaid() {
        NewOrderActivity a = orders(R.id.frament_for_pay_layout);
        tap(a, "立即付款");
        // The Alipay SDK answers from its own thread, after its own time-outs.
        for (int i = 0; i < 15 && !"支付失败".equals(toast()); i++) {
            AppDriver.settle();
        }
        assertEquals("支付失败", toast());
        assertEquals(1, stored(5001).get("deliveryState").getAsInt());
        assertNotNull(AppDriver.findText(a, "订单编号:ZST2024050100001"));
    }
}
