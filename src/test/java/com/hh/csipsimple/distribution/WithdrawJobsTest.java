package com.hh.csipsimple.distribution;

import static com.hh.csipsimple.distribution.EarningsJobsTest.clickText;
import static com.hh.csipsimple.distribution.EarningsJobsTest.dialogView;
import static com.hh.csipsimple.distribution.EarningsJobsTest.first;
import static com.hh.csipsimple.distribution.EarningsJobsTest.fromMeTab;
import static com.hh.csipsimple.distribution.EarningsJobsTest.rows;
import static com.hh.csipsimple.distribution.EarningsJobsTest.storedLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hh.csipsimple.R;
import com.hh.csipsimple.distribution.Bean.EarnIncomeBean;
import com.hh.csipsimple.distribution.activity.AccountIdActivity;
import com.hh.csipsimple.distribution.activity.PresentrecordActivity;
import com.hh.csipsimple.distribution.activity.WithdrawCashActivity;
import com.hh.csipsimple.host.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendServer;

/** Binding a withdraw account and withdrawing with the SMS code, from the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawJobsTest {

    private static final String PHONE = "13800138000";

    @Before
    public void setUp() {
        AppDriver.useBackend();
        BackendServer.reset();
        storedLogin(PHONE);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Adds an Alipay account on AccountIdActivity and returns to the withdraw page with it. */
    private static void bindAccount(Activity withdraw, String account, String name) {
        withdraw.findViewById(R.id.add_pay_layout).performClick();
        Activity acc = AppDriver.next();
        assertTrue(String.valueOf(acc), acc instanceof AccountIdActivity);
        acc.findViewById(R.id.ivRight).performClick();
        AppDriver.settle();
        EditText accountInput = first(dialogView(), EditText.class);
        android.view.ViewGroup box = (android.view.ViewGroup) accountInput.getParent();
        accountInput.setText(account);
        ((EditText) box.getChildAt(box.indexOfChild(accountInput) + 1)).setText(name);
        clickText(dialogView(), "确认");
        acc.findViewById(R.id.ivLeft).performClick();
        ShadowActivity sa = shadowOf(acc);
        shadowOf(withdraw).receiveResult(new Intent(withdraw, AccountIdActivity.class), sa.getResultCode(), sa.getResultIntent());
        AppDriver.settle();
    }

    /** Types the amount, presses withdraw, asks for the code and enters it; returns after the confirm dialog. */
    private static void withdraw(Activity w, String amount, String code) {
        AppDriver.type(w, R.id.input_content, amount);
        AppDriver.click(w, R.id.pay_btn);
        clickText(dialogView(), "获取验证码");
        first(dialogView(), EditText.class).setText(code == null ? BackendServer.lastSmsCode(PHONE) : code);
        clickText(dialogView(), "确定");      // SMS dialog
        clickText(dialogView(), "确定");      // "提现申请" confirmation
    }

    @Test
    public void bindAccountThenWithdrawLowersTheBalanceAndShowsInPresentRecords() {
        Activity w = fromMeTab(R.id.my_cash);
        assertTrue(String.valueOf(w), w instanceof WithdrawCashActivity);
        assertEquals("可提现金额88.80元", text(w, R.id.input_range));
        bindAccount(w, "alice@example.com", "张三");
        assertEquals("alice@example.com", text(w, R.id.pay_accound));

        withdraw(w, "50", null);
        assertEquals("提现审核受理中，请耐心等待...", ShadowToast.getTextOfLatestToast());
        assertEquals("alice@example.com", BackendServer.lastParams("voip/user/withdraw").get("accountNum"));
        assertEquals("张三", BackendServer.lastParams("voip/user/withdraw").get("realName"));

        AppDriver.click(w, R.id.ivRightBtn);
        Activity rec = AppDriver.next();
        assertTrue(String.valueOf(rec), rec instanceof PresentrecordActivity);
        EarnIncomeBean.DataBean top = (EarnIncomeBean.DataBean) rows((ListView) rec.findViewById(R.id.recoderList)).get(0);
        assertEquals(50.0, top.getTransMoney(), 0.001);
        assertEquals("提现到支付宝(alice@example.com)", top.getTitle());

        Activity again = AppDriver.launch(new Intent(w, WithdrawCashActivity.class));
        assertEquals("可提现金额38.80元", text(again, R.id.input_range));
    }

    @Test
    public void emptyOrTooLargeAmountOrNoAccountShowTheMessageAndAWrongCodeAsksAgain() {
        Activity w = fromMeTab(R.id.my_cash);
        AppDriver.type(w, R.id.input_content, "10");
        AppDriver.click(w, R.id.pay_btn);
        assertEquals("请选择提现类型", ShadowToast.getTextOfLatestToast());

        bindAccount(w, "alice@example.com", "张三");
        AppDriver.type(w, R.id.input_content, "");
        AppDriver.click(w, R.id.pay_btn);
        assertEquals("提现金额不能为空，请输入！", ShadowToast.getTextOfLatestToast());
        AppDriver.type(w, R.id.input_content, "88.81");
        AppDriver.click(w, R.id.pay_btn);
        assertEquals("可提现余额不足!", ShadowToast.getTextOfLatestToast());

        withdraw(w, "20", "000000");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(EarningsJobsTest.find(dialogView(), "获取验证码") != null);   // the SMS dialog opens again
        synchronized (BackendServer.instance().store()) {
            assertEquals(88.8, BackendServer.user(PHONE).canPostal, 0.001);
        }
    }
}
