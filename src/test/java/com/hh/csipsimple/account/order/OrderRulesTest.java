package com.hh.csipsimple.account.order;

import static com.hh.csipsimple.account.order.OrderJobsTest.confirm;
import static com.hh.csipsimple.account.order.OrderJobsTest.item;
import static com.hh.csipsimple.account.order.OrderJobsTest.orders;
import static com.hh.csipsimple.account.order.OrderJobsTest.pick;
import static com.hh.csipsimple.account.order.OrderJobsTest.stored;
import static com.hh.csipsimple.account.order.OrderJobsTest.tap;
import static com.hh.csipsimple.account.order.OrderJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.hh.csipsimple.R;
import com.hh.csipsimple.host.AppDriver;
import com.hh.csipsimple.view.tagBar.CommHorizontalNavigationBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import stubserver.BackendServer;

/** The rules the order jobs rest on: tile presets, checks made before sending, delete and refund branches. */
@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {

    @Before
    public void setUp() {
        new OrderJobsTest().setUp();
    }

    @Test
    public void refundTilePresetsItsTabAndFilter() {
        NewOrderActivity a = orders(R.id.frament_for_back_layout);
        assertEquals(5, ((CommHorizontalNavigationBar) a.findViewById(R.id.real_tabView)).getCurrentChannelItem());
        Map<String, String> sent = BackendServer.lastParams("voip/zst/onlineorder/list");
        assertEquals("6", sent.get("deliveryState"));
        assertNull(sent.get("evaluationState"));
    }

    @Test
    public void emptyCommentShowsTheMessageAndSendsNothing() {
        NewOrderActivity a = orders(R.id.frament_for_say_layout);
        tap(a, "立即评价");
        confirm();
        assertEquals("评论不能为空！", toast());
        assertEquals(0, BackendServer.hits("voip/zst/onlineorder/commit/comment"));
    }

    @Test
    public void deletingAnUnpaidOrderTakesItOffTheList() {
        NewOrderActivity a = orders(R.id.frament_for_pay_layout);
        tap(a, "删除订单");
        confirm();
        assertEquals("删除成功", toast());
        assertEquals("1", stored(5001).get("deleted").getAsString());
        assertNull(AppDriver.findText(a, "订单编号:ZST2024050100001"));
    }

    @Test
    public void refundOfAnUnreceivedOrderAsksNoLogisticsAndNeedsAReason() {
        PayBackActivity a = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), PayBackActivity.class)
                .putExtra("item", item(5002)));
        assertEquals(View.GONE, a.findViewById(R.id.upload_img).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.activity_order_detail_express).getVisibility());
        assertEquals("13800138000", ((TextView) a.findViewById(R.id.activity_order_detail_back_phonename)).getText().toString());

        AppDriver.click(a, R.id.acitivity_connect_service);
        assertEquals("请选择退款原因", toast());
        assertEquals(0, BackendServer.hits("voip/zst/onlineorder/refund"));

        AppDriver.click(a, R.id.activity_pay_back_reason);
        pick("重复下单/误下单");
        AppDriver.type(a, R.id.activity_order_detail_back_peoplename, "张三");
        AppDriver.type(a, R.id.acitivvty_pay_back_reamark, "拍错了");
        AppDriver.click(a, R.id.acitivity_connect_service);
        assertEquals(6, stored(5002).get("deliveryState").getAsInt());
        assertEquals(2, stored(5002).get("preRefundState").getAsInt());
        assertEquals(1, stored(5002).getAsJsonObject("refund").get("returnType").getAsInt());
    }

    @Test
    public void returningGoodsWithoutAPictureIsRefusedBeforeSending() {
        PayBackActivity a = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), PayBackActivity.class)
                .putExtra("item", item(5004)));
        AppDriver.click(a, R.id.activity_pay_back_reason);
        pick("不想买了");
        AppDriver.type(a, R.id.activity_order_detail_back_peoplename, "张三");
        AppDriver.type(a, R.id.acitivvty_pay_back_reamark, "包装破损");
        AppDriver.click(a, R.id.activity_order_detail_express);
        pick("顺丰速运");
        AppDriver.type(a, R.id.activity_order_detail_num_text, "SF0001");
        AppDriver.click(a, R.id.acitivity_connect_service);
        assertEquals("请上传商品图片", toast());
        assertEquals(0, BackendServer.hits("voip/zst/onlineorder/refund"));
    }

    @Test
    public void putOrderChecksTheNumberAndShowsTheServersAnswer() {
        PutOrderActivity put = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), PutOrderActivity.class));
        AppDriver.click(put, R.id.put_order_btn);
        assertEquals("亲，请输入订单号！", toast());
        assertEquals(0, BackendServer.hits("voip/tbk/commit/order"));

        AppDriver.type(put, R.id.order_input, "2024050112345678901");
        AppDriver.click(put, R.id.put_order_btn);
        assertEquals("该订单已提交过", toast());
        assertEquals("2024050112345678901", ((TextView) put.findViewById(R.id.order_input)).getText().toString());
    }
}
