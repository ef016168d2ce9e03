package com.hh.csipsimple.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.InitializeActivity;
import com.hh.csipsimple.MainActivity;
import com.hh.csipsimple.R;
import com.hh.csipsimple.SplashActivity;
import com.hh.csipsimple.account.activity.AdvanceSetActivity;
import com.hh.csipsimple.account.activity.CallingSetActivity;
import com.hh.csipsimple.account.activity.MyAccountActivity;
import com.hh.csipsimple.account.activity.MySpreadActivity;
import com.hh.csipsimple.account.activity.PhoneDataActivity;
import com.hh.csipsimple.account.activity.QrCodeForPayActivity;
import com.hh.csipsimple.account.activity.QrScanActivity;
import com.hh.csipsimple.account.activity.ReBindPhoneActivity;
import com.hh.csipsimple.account.activity.ServiceCenterActivity;
import com.hh.csipsimple.account.activity.SystemConfigActivity;
import com.hh.csipsimple.charge.activity.ActivityRuleActivity;
import com.hh.csipsimple.charge.activity.ChargeActivity;
import com.hh.csipsimple.charge.activity.ChargeCardActivity;
import com.hh.csipsimple.charge.activity.DrawRecordActivity;
import com.hh.csipsimple.charge.activity.GetRewordAddressActivity;
import com.hh.csipsimple.charge.activity.PayFinishActivity;
import com.hh.csipsimple.charge.activity.SetMenuActivity;
import com.hh.csipsimple.charge.activity.TelDataActivity;
import com.hh.csipsimple.host.AppDriver;
import com.hh.csipsimple.login.activity.LoginActivity;
import com.hh.csipsimple.profile.activity.ActionSheetActivity;
import com.hh.csipsimple.view.BindAccountWindow;
import com.hh.csipsimple.view.GuaGuaKaView;
import com.hh.csipsimple.view.TopBannerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

import stubserver.BackendServer;
import stubserver.Store;

/** Account, recharge and settings jobs, from the program's start with a stored session (Me tab). */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    public static final String ME = "13800138000";

    @Before
    public void setUp() {
        storedSession();
    }

    /** What a login left stored (token and the user's basics), and the guide already shown. */
    public static Store.User storedSession() {
        AppDriver.useBackend();
        BackendServer.reset();
        Store st = BackendServer.instance().store();
        Store.User u = BackendServer.user(ME);
        JsonObject info = u.userinfo(st);
        CsipSharedPreferences.putString("token", st.issueToken(u));
        CsipSharedPreferences.putString("phone", ME);
        CsipSharedPreferences.putString("user_nick", u.nick);
        CsipSharedPreferences.putString("im_accountid", info.get("imAccount").getAsString());
        CsipSharedPreferences.putString("user_id", info.get("username").getAsString());
        CsipSharedPreferences.putBoolean(InitializeActivity.GUIDE_SHOWN, true);
        MainActivity.instance = null;
        return u;
    }

    /** Start -> main screen -> Me tab. */
    public static MainActivity meTab() {
        AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        MainActivity main = AppDriver.followTo(MainActivity.class);
        main.selectTab(MainActivity.TAB_MY);
        AppDriver.settle();
        return main;
    }

    static MyAccountActivity account() {
        AppDriver.click(meTab(), R.id.my_account);
        return AppDriver.followTo(MyAccountActivity.class);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static PayFinishActivity chargeCard(String num, String pwd) {
        AppDriver.click(account(), R.id.account_view_recharge_query);
        ChargeCardActivity c = AppDriver.followTo(ChargeCardActivity.class);
        AppDriver.type(c, R.id.etCardNum, num);
        AppDriver.type(c, R.id.etCardPwd, pwd);
        AppDriver.click(c, R.id.btnCharge);
        return AppDriver.followTo(PayFinishActivity.class);
    }

    @Test
    public void accountShowsBalanceAndTraffic() {
        MyAccountActivity a = account();
        assertEquals("25.5", text(a, R.id.account_txt_total));
        assertEquals("500.0", text(a, R.id.account_txt_data));
        assertEquals("包年套餐", text(a, R.id.account_txt_package));
    }

    @Test
    public void rechargeCardRaisesTheBalance() {
        AppDriver.click(account(), R.id.account_view_recharge_query);
        ChargeCardActivity c = AppDriver.followTo(ChargeCardActivity.class);
        AppDriver.click(c, R.id.btnCharge);
        assertEquals("卡号或密码不能为空", ShadowToast.getTextOfLatestToast());
        AppDriver.type(c, R.id.etCardNum, "88880003");
        AppDriver.type(c, R.id.etCardPwd, "000000");
        AppDriver.click(c, R.id.btnCharge);
        assertEquals("卡密错误", ShadowToast.getTextOfLatestToast());
        AppDriver.type(c, R.id.etCardPwd, "345678");
        AppDriver.click(c, R.id.btnCharge);
        PayFinishActivity done = AppDriver.followTo(PayFinishActivity.class);
        assertEquals("成功充值30.0元话呗", text(done, R.id.pay_result_info));
        assertEquals(55.5, BackendServer.user(ME).balance, 0.001);
        assertEquals("55.5", CsipSharedPreferences.getString("remain_money", ""));
    }

    @Test
    public void scannedCardNumberFillsTheForm() {
        AppDriver.click(account(), R.id.account_view_recharge_query);
        ChargeCardActivity c = AppDriver.followTo(ChargeCardActivity.class);
        AppDriver.click(c, R.id.accountid_scan);
        Intent started = shadowOf(c).getNextStartedActivity();
        QrScanActivity scan = AppDriver.launch(started);
        scan.onScanQRCodeSuccess("88880002");
        shadowOf(c).receiveResult(started, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        assertEquals("88880002", text(c, R.id.etCardNum).replace(" ", ""));
    }

    @Test
    public void lotteryDrawRulesRecordsAndRewardAddress() throws Exception {
        PayFinishActivity done = chargeCard("88880001", "123456");
        assertEquals("本次充值\n有机会赢得充值卡刮刮乐，100%中奖", text(done, R.id.activity_pay_finish_tip));
        AppDriver.click(done, R.id.click_me_togua);
        // the card is scratched clean: the view reports it as complete
        GuaGuaKaView card = done.findViewById(R.id.activity_pay_guaguaka);
        Field f = GuaGuaKaView.class.getDeclaredField("mGuaGuaComplemeteListener");
        f.setAccessible(true);
        ((GuaGuaKaView.setOnGuaGuaComplemeteListener) f.get(card)).complemete("");
        AlertDialog win = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("恭喜中奖", shadowOf(win).getTitle().toString());
        win.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        AppDriver.settle();
        GetRewordAddressActivity stores = AppDriver.followTo(GetRewordAddressActivity.class);
        assertTrue(text(stores, R.id.tvTitle).startsWith("领奖地址("));

        AppDriver.click(done, R.id.pay_result_remark);
        ActivityRuleActivity rules = AppDriver.followTo(ActivityRuleActivity.class);
        assertNotNull(AppDriver.findText(rules, "电影票一张"));
        assertTrue(text(rules, R.id.tv_marquee).startsWith("138****8000于"));

        MainActivity main = MainActivity.instance;
        AppDriver.click(main, R.id.my_service_draw_history_list);
        DrawRecordActivity records = AppDriver.followTo(DrawRecordActivity.class);
        assertNotNull(AppDriver.findText(records, "待领取"));
    }

    @Test
    public void trafficRecordsAndExchange() {
        AppDriver.click(account(), R.id.account_view_data);
        PhoneDataActivity data = AppDriver.followTo(PhoneDataActivity.class);
        assertEquals("500.00", text(data, R.id.charge_data_value));
        assertNotNull(AppDriver.findText(data, "签到奖励"));
        AppDriver.click(data, R.id.charge_data_btn);
        TelDataActivity tel = AppDriver.followTo(TelDataActivity.class);
        GridView grid = tel.findViewById(R.id.tr_grid_view);
        assertEquals(2, grid.getAdapter().getCount());
        grid.getAdapter().getView(0, null, grid).performClick();
        AppDriver.settle();
        PayFinishActivity done = AppDriver.followTo(PayFinishActivity.class);
        assertEquals("流量兑换", text(done, R.id.tvTitle));
        assertEquals(410, BackendServer.user(ME).realTraffic, 0.001);
    }

    @Test
    public void payCodeSettledShowsTheOrder() {
        AppDriver.click(account(), R.id.account_view_pay_query);
        QrCodeForPayActivity pay = AppDriver.followTo(QrCodeForPayActivity.class);
        AppDriver.click(pay, R.id.activity_qr_code_for_pay_svip);
        assertEquals(View.VISIBLE, pay.findViewById(R.id.activity_qrr_code_svip_layout).getVisibility());
        AppDriver.click(pay, R.id.activity_qr_code_for_pay_1);
        assertEquals(View.GONE, pay.findViewById(R.id.activity_qrr_code_svip_layout).getVisibility());
        String code = text(pay, R.id.one_code_number).replace(" ", "");
        assertTrue(code.length() > 0);
        String order = BackendServer.scanBarcode(code, 100);
        AppDriver.settle();
        Activity info = AppDriver.next();
        assertEquals("com.QuateVo.OrderInfoActivity", info.getClass().getName());
        assertNotNull(AppDriver.findText(info, order));
    }

    @Test
    public void settingsAndLogout() {
        MainActivity main = meTab();
        AppDriver.click(main, R.id.my_advace_config);
        AdvanceSetActivity adv = AppDriver.followTo(AdvanceSetActivity.class);
        AppDriver.click(adv, R.id.switch_sound);
        assertEquals(1, CsipSharedPreferences.getInt("key_sounds", 0));
        AppDriver.click(adv, R.id.activity_advance_bindphone);
        assertNotNull(AppDriver.followTo(ReBindPhoneActivity.class));
        AppDriver.click(adv, R.id.activity_advance_bindweixin);
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sheet instanceof BindAccountWindow && sheet.isShowing());

        CallingSetActivity call = AppDriver.launch(new Intent(main, CallingSetActivity.class));
        AppDriver.click(call, R.id.rb_huibo);
        assertEquals(1, CsipSharedPreferences.getInt("dial_config", 0));

        SystemConfigActivity cfg = AppDriver.launch(new Intent(main, SystemConfigActivity.class));
        AppDriver.click(cfg, R.id.config_quit);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle();
        assertNotNull(AppDriver.followTo(LoginActivity.class));
        assertEquals("", CsipSharedPreferences.getString("token", ""));
        assertEquals(null, BackendServer.tokenOf(ME));
    }

    @Test
    public void onlinePaymentEndsUnpaid() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ChargeActivity charge = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), ChargeActivity.class));
        assertEquals("话费：25.5元", text(charge, R.id.charge_balance));
        AppDriver.click(charge, R.id.charge_online_view);
        SetMenuActivity menu = AppDriver.followTo(SetMenuActivity.class);
        GridView grid = menu.findViewById(R.id.tel_grid_view);
        grid.getAdapter().getView(0, null, grid).performClick();
        Intent sheet = shadowOf(menu).getNextStartedActivity();
        Intent choice = new Intent(sheet).putExtra("selected", 20001);
        shadowOf(menu).receiveResult(sheet, Activity.RESULT_OK, choice);
        AppDriver.settle();
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertEquals(1, BackendServer.hits("voip/recharge/ordernum/wx"));

        grid.getAdapter().getView(1, null, grid).performClick();
        sheet = shadowOf(menu).getNextStartedActivity();
        shadowOf(menu).receiveResult(sheet, Activity.RESULT_OK, new Intent(sheet).putExtra("selected", 20000));
        // the Alipay SDK answers from its own thread once it finds no way to pay
        for (int i = 0; i < 10 && !"支付失败".equals(ShadowToast.getTextOfLatestToast()); i++) {
            AppDriver.settle();
        }
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(1, BackendServer.hits("voip/recharge/ordernum"));
        assertEquals(25.5, BackendServer.user(ME).balance, 0.001);
    }

    /** Composing a poster draws real pictures (native graphics) on a phone-sized screen. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void spreadPosterIsComposedFromTheServersPictures() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        MainActivity main = AppDriver.followTo(MainActivity.class);
        MySpreadActivity spread = AppDriver.launch(new Intent(main, MySpreadActivity.class));
        for (int i = 0; i < 5; i++) {
            AppDriver.settle();
        }
        TopBannerView banner = spread.findViewById(R.id.banner);
        assertEquals("专属推广海报", text(spread, R.id.tvTitle));
        assertEquals(2, banner.getAdInfos().size());
        assertTrue(new File(banner.getAdInfos().get(0).getImghref()).length() > 0);
    }

    @Test
    public void serviceCenterSendsFeedback() {
        AppDriver.click(meTab(), R.id.my_service_center);
        ServiceCenterActivity service = AppDriver.followTo(ServiceCenterActivity.class);
        AppDriver.click(service, R.id.service_center_send);
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());
        AppDriver.type(service, R.id.service_center_feedback, "希望增加夜间模式");
        AppDriver.click(service, R.id.service_center_send);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertEquals("希望增加夜间模式", BackendServer.lastParams("voip/sys/feedback").get("content"));
    }
}
