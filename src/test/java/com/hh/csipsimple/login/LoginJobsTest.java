package com.hh.csipsimple.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.MainActivity;
import com.hh.csipsimple.NewGuideActivity;
import com.hh.csipsimple.R;
import com.hh.csipsimple.SplashActivity;
import com.hh.csipsimple.account.activity.ReBindPhoneActivity;
import com.hh.csipsimple.account.activity.UpdatePwdActivity;
import com.hh.csipsimple.host.AppDriver;
import com.hh.csipsimple.login.activity.FindPwdActivity;
import com.hh.csipsimple.login.activity.LoginActivity;
import com.hh.csipsimple.login.activity.PersonalDataActivity;
import com.hh.csipsimple.login.activity.RegisterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendServer;
import stubserver.Store;

/** The log-in area's jobs, each from the program's start (no token: guide, then LoginActivity). */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    static final String SEED = "13800138000";
    static final String NEW_PHONE = "13512345678";

    @Before
    public void setUp() {
        AppDriver.useBackend();
        BackendServer.reset();
        MainActivity.instance = null;
    }

    /** SplashActivity -> InitializeActivity -> guide; "跳过" leads to the log-in screen. */
    public static LoginActivity fromStart() {
        AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        Activity guide = AppDriver.followTo(NewGuideActivity.class);
        findText(guide.getWindow().getDecorView(), "跳过").performClick();
        return AppDriver.followTo(LoginActivity.class);
    }

    public static MainActivity logIn(Activity login, String phone, String pwd) {
        AppDriver.type(login, R.id.userid_input, phone);
        AppDriver.type(login, R.id.pwd_input, pwd);
        AppDriver.click(login, R.id.btnLogin);
        return AppDriver.followTo(MainActivity.class);
    }

    static MainActivity meTab(MainActivity main) {
        main.selectTab(MainActivity.TAB_MY);
        AppDriver.settle();
        return main;
    }

    static View findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void requestCode(Activity a, String phone) {
        AppDriver.type(a, R.id.userid_input, phone);
        AppDriver.click(a, R.id.tvVerify);
        AppDriver.type(a, R.id.verrify_input, BackendServer.lastSmsCode(phone));
    }

    static String hash(String pwd) {
        return Store.md5(Store.md5(pwd));
    }

    @Test
    public void registerNewPhoneWithSmsCodeLandsOnMainScreen() {
        LoginActivity login = fromStart();
        AppDriver.click(login, R.id.reginster_btn);
        RegisterActivity reg = AppDriver.followTo(RegisterActivity.class);
        requestCode(reg, NEW_PHONE);
        AppDriver.type(reg, R.id.pwd_input, "abc123");
        AppDriver.click(reg, R.id.btnRegister);

        assertNotNull(AppDriver.followTo(MainActivity.class));
        assertEquals(hash("abc123"), BackendServer.user(NEW_PHONE).pwdHash);
        assertEquals(BackendServer.tokenOf(NEW_PHONE), CsipSharedPreferences.getString("token", ""));
    }

    @Test
    public void logOutFromMeTabThenLogInAgain() {
        MainActivity main = meTab(logIn(fromStart(), SEED, "123456"));
        String firstToken = CsipSharedPreferences.getString("token", "");
        AppDriver.click(main, R.id.my_login_out);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle();

        LoginActivity login = AppDriver.followTo(LoginActivity.class);
        assertTrue(login.getIntent().getBooleanExtra("logout", false));
        assertNull(BackendServer.tokenOf(SEED));
        assertEquals("", CsipSharedPreferences.getString("token", ""));

        assertNotNull(logIn(login, SEED, "123456"));
        assertFalse(firstToken.equals(BackendServer.tokenOf(SEED)));
        assertEquals(BackendServer.tokenOf(SEED), CsipSharedPreferences.getString("token", ""));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = fromStart();
        assertNull(logIn(login, SEED, "wrong99"));
        assertTrue(ShadowToast.showedToast("密码错误"));
        assertEquals("", CsipSharedPreferences.getString("token", ""));
    }

    @Test
    public void emptyPhoneFieldIsRefusedByTheApp() {
        LoginActivity login = fromStart();
        assertFalse(login.findViewById(R.id.btnLogin).isEnabled());
        AppDriver.click(login, R.id.forget_pwd);
        FindPwdActivity find = AppDriver.followTo(FindPwdActivity.class);
        AppDriver.click(find, R.id.tvVerify);
        assertTrue(ShadowToast.showedToast("请输入手机号码"));
        assertEquals(0, BackendServer.hits("voip/v2/smsSecurityCode"));
    }

    @Test
    public void resetPasswordWithSmsCodeThenLogInWithTheNewOne() {
        LoginActivity login = fromStart();
        AppDriver.click(login, R.id.forget_pwd);
        FindPwdActivity find = AppDriver.followTo(FindPwdActivity.class);
        requestCode(find, SEED);
        AppDriver.type(find, R.id.etNewPwd, "newpass1");
        AppDriver.type(find, R.id.etconfirmPass, "newpass1");
        AppDriver.click(find, R.id.btnConfirm);
        assertTrue(ShadowToast.showedToast("修改密码成功"));
        assertTrue(find.isFinishing());

        assertNull(logIn(login, SEED, "123456"));
        assertTrue(ShadowToast.showedToast("密码错误"));
        assertNotNull(logIn(login, SEED, "newpass1"));
    }

    @Test
    public void changePasswordWhileLoggedIn() {
        MainActivity main = meTab(logIn(fromStart(), SEED, "123456"));
        AppDriver.click(main, R.id.my_change_pwd);
        UpdatePwdActivity upd = AppDriver.followTo(UpdatePwdActivity.class);
        AppDriver.type(upd, R.id.etOldPass, "123456");
        AppDriver.type(upd, R.id.etNewPwd, "654321");
        AppDriver.type(upd, R.id.etconfirmPass, "654321");
        AppDriver.click(upd, R.id.btnConfirm);

        assertTrue(ShadowToast.showedToast("修改密码成功"));
        assertEquals(hash("654321"), BackendServer.user(SEED).pwdHash);
        assertEquals("654321", CsipSharedPreferences.getString("password", ""));
    }

    @Test
    public void rebindPhoneMovesTheAccountToTheNewNumber() {
        logIn(fromStart(), SEED, "123456");
        String id = BackendServer.user(SEED).id;
        Activity rebind = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), ReBindPhoneActivity.class)
                .putExtra("title", "更换绑定手机号"));
        AppDriver.click(rebind, R.id.login_click);
        requestCode(rebind, NEW_PHONE);
        AppDriver.click(rebind, R.id.btnLogin);

        assertTrue(rebind.isFinishing());
        assertEquals(id, BackendServer.user(NEW_PHONE).id);
        assertNull(BackendServer.user(SEED));
        assertEquals(NEW_PHONE, CsipSharedPreferences.getString("phone", ""));
    }

    @Test
    public void personalDataIsShownAndSavedOnTheServer() {
        MainActivity main = meTab(logIn(fromStart(), SEED, "123456"));
        AppDriver.click(main, R.id.perfact_btn);
        PersonalDataActivity data = AppDriver.followTo(PersonalDataActivity.class);
        assertEquals("测试用户", ((TextView) data.findViewById(R.id.data_name_info)).getText().toString());

        AppDriver.click(data, R.id.data_gender_view);
        AlertDialog gender = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(gender).clickOnItem(1);
        AppDriver.click(data, R.id.data_name_view);
        Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(data).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("name", "小明"));
        AppDriver.click(data, R.id.ivRightBtn);

        Store.User u = BackendServer.user(SEED);
        assertEquals("小明", u.nick);
        assertEquals("0", u.gender);
        assertTrue(data.isFinishing());
    }
}
