package com.QuateVo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.QuateVo.Utils.CouponHttp;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hh.csipsimple.CsipApp;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.InitializeActivity;
import com.hh.csipsimple.MainActivity;
import com.hh.csipsimple.R;
import com.hh.csipsimple.SplashActivity;
import com.hh.csipsimple.account.activity.MyAccountActivity;
import com.hh.csipsimple.account.activity.QrCodeForPayActivity;
import com.hh.csipsimple.host.AppDriver;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.view.Activity.ActionMoreActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.BackendServer;

/** The coupon area's jobs, from the program's start with a stored token (Me tab -> account -> coupons). */
@RunWith(RobolectricTestRunner.class)
public class CouponJobsTest {

    static final String ME = "13800138000";
    static final String FRIEND = "13900139000";

    @Before
    public void setUp() {
        AppDriver.useBackend();
        BackendServer.reset();
        CsipSharedPreferences.putString("token", BackendServer.instance().store().issueToken(BackendServer.user(ME)));
        CsipSharedPreferences.putString("phone", ME);
        CsipSharedPreferences.putBoolean(InitializeActivity.GUIDE_SHOWN, true);
        MainActivity.instance = null;
        com.hh.csipsimple.account.order.OrderJobsTest.freshEventBus();
        // A location fix near the Futian stores (as GPS would give it).
        CsipApp.latitude = 22.5400;
        CsipApp.longitude = 114.0500;
    }

    /** Start -> main screen -> Me tab -> my account -> coupons. */
    static myCardActivity coupons() {
        AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        MainActivity main = AppDriver.followTo(MainActivity.class);
        main.selectTab(MainActivity.TAB_MY);
        AppDriver.settle();
        AppDriver.click(main, R.id.my_account);
        MyAccountActivity account = AppDriver.followTo(MyAccountActivity.class);
        AppDriver.click(account, R.id.account_view_card);
        return AppDriver.followTo(myCardActivity.class);
    }

    static JsonObject coupon(String phone, String num) {
        for (JsonObject c : BackendServer.user(phone).coupons) {
            if (c.get("couponNum").getAsString().equals(num)) {
                return c;
            }
        }
        return null;
    }

    static void confirm() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle();
    }

    @Test
    public void couponListByTabWithCountsAndLoadMore() {
        myCardActivity a = coupons();
        SlidingTabLayout tabs = a.findViewById(R.id.zst_tabs);
        assertEquals("未使用(1)", tabs.getTitleView(0).getText().toString());
        assertEquals("待领取(1)", tabs.getTitleView(1).getText().toString());
        assertEquals("已使用(1)", tabs.getTitleView(2).getText().toString());
        assertEquals("已过期(1)", tabs.getTitleView(3).getText().toString());
        assertNotNull(AppDriver.findText(a, "好味餐厅满50减10"));
        assertNotNull(AppDriver.findText(a, "满50元可用"));

        PullToRefreshListView list = a.findViewById(R.id.pull_refresh_list);
        AppDriver.drag(list, 400, 100);
        assertEquals("2", BackendServer.lastParams("voip/coupon/list").get("pageNum"));
        assertNotNull(AppDriver.findText(a, "好味餐厅满50减10"));
    }

    @Test
    public void couponDetailWithItsStoresAndDistance() {
        myCardActivity a = coupons();
        PullToRefreshListView list = a.findViewById(R.id.pull_refresh_list);
        ListView rows = list.getRefreshableView();
        rows.performItemClick(rows.getChildAt(1), 1, 0);
        AppDriver.settle();
        CardDetailActivity detail = AppDriver.followTo(CardDetailActivity.class);
        assertNotNull(AppDriver.findText(detail, "好味餐厅(福田店)"));
        assertNotNull(AppDriver.findText(detail, "满50元减10元"));
        assertTrue(((TextView) detail.findViewById(R.id.details_distance)).getText().toString().startsWith("距您"));

        AppDriver.click(detail, R.id.details_more_view);
        MoreShopActivity more = AppDriver.followTo(MoreShopActivity.class);
        assertNotNull(AppDriver.findText(more, "好味餐厅(福田店)"));
        assertNotNull(AppDriver.findText(more, "好味餐厅(南山店)"));
        assertEquals(2, ((ListView) more.findViewById(R.id.more_list)).getCount());
    }

    static List<String> give(String num, String phone) {
        final List<String> out = new ArrayList<>();
        CouponHttp.GiveCoupon(RuntimeEnvironment.getApplication(), num, phone, new StringMsgParser() {
            @Override
            public void onSuccess(String result) {
                out.add("ok " + result);
            }

            @Override
            public void onFailed(String result) {
                out.add("failed " + result);
            }
        });
        AppDriver.settle();
        return out;
    }

    /** Nothing on screen offers giving (CardDetailActivity's 赠送 choice does nothing): CouponHttp is called as a screen would. */
    @Test
    public void giveCouponToAnotherUsersPhone() {
        assertEquals("[failed 请输入对方手机号]", give("C1001", "").toString());
        assertEquals("请输入对方手机号", ShadowToast.getTextOfLatestToast());

        assertEquals("[ok 赠送成功]", give("C1001", FRIEND).toString());
        assertNull(coupon(ME, "C1001"));
        assertEquals("1", coupon(FRIEND, "C1001").get("state").getAsString());
    }

    @Test
    public void receiveACoupon() {
        myCardActivity a = coupons();
        ((android.support.v4.view.ViewPager) a.findViewById(R.id.zst_pager)).setCurrentItem(1);
        AppDriver.settle();
        View get = AppDriver.findText(a, "领取");
        get.performClick();
        AppDriver.settle();
        assertEquals("2", coupon(ME, "C1002").get("state").getAsString());
        // The unused page reloads (contactChangeEvent) and now lists it.
        ((android.support.v4.view.ViewPager) a.findViewById(R.id.zst_pager)).setCurrentItem(0);
        AppDriver.settle();
        assertNotNull(AppDriver.findText(a, "悦享KTV满100减20"));
    }

    @Test
    public void removeACouponByLongPress() {
        myCardActivity a = coupons();
        ListView rows = ((PullToRefreshListView) a.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getChildAt(1), 1, 0);
        confirm();
        assertNull(coupon(ME, "C1001"));
        assertNull(AppDriver.findText(a, "好味餐厅满50减10"));
    }

    @Test
    public void removeAReceivedCouponFromItsDetailsMorePane() {
        myCardActivity a = coupons();
        ListView rows = ((PullToRefreshListView) a.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        rows.performItemClick(rows.getChildAt(1), 1, 0);
        AppDriver.settle();
        CardDetailActivity detail = AppDriver.followTo(CardDetailActivity.class);
        AppDriver.click(detail, R.id.details_mores);
        Intent started = shadowOf(detail).getNextStartedActivity();
        ActionMoreActivity pane = AppDriver.launch(started);
        AppDriver.click(pane, R.id.delete_coupons);
        shadowOf(detail).receiveResult(started, shadowOf(pane).getResultCode(), shadowOf(pane).getResultIntent());
        confirm();
        assertNull(coupon(ME, "C1001"));
    }

    @Test
    public void orderInfoAfterPayingByQrCode() {
        myCardActivity a = coupons();
        ListView rows = ((PullToRefreshListView) a.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        rows.performItemClick(rows.getChildAt(1), 1, 0);
        AppDriver.settle();
        CardDetailActivity detail = AppDriver.followTo(CardDetailActivity.class);
        AppDriver.click(detail, R.id.details_btn);
        QrCodeForPayActivity qr = AppDriver.followTo(QrCodeForPayActivity.class);
        String code = ((TextView) qr.findViewById(R.id.one_code_number)).getText().toString().replace(" ", "");

        String orderNum = BackendServer.scanBarcode(code, 120);
        AppDriver.settle();
        OrderInfoActivity info = AppDriver.followTo(OrderInfoActivity.class);
        assertNotNull(AppDriver.findText(info, orderNum));
        assertNotNull(AppDriver.findText(info, "好味餐厅(福田店)"));
        assertNotNull(AppDriver.findText(info, "￥120.00"));
        assertNotNull(AppDriver.findText(info, "￥110.00"));
        assertEquals("3", coupon(ME, "C1001").get("state").getAsString());
    }
}
