package com.hh.csipsimple.login;

import static com.hh.csipsimple.login.LoginJobsTest.NEW_PHONE;
import static com.hh.csipsimple.login.LoginJobsTest.SEED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.MainActivity;
import com.hh.csipsimple.R;
import com.hh.csipsimple.account.activity.ReBindPhoneActivity;
import com.hh.csipsimple.account.activity.UpdatePwdActivity;
import com.hh.csipsimple.dial.activity.BindPhoneActivity;
import com.hh.csipsimple.host.AppDriver;
import com.hh.csipsimple.login.activity.LoginActivity;
import com.hh.csipsimple.login.activity.NewPersonalDataActivity;
import com.hh.csipsimple.login.activity.RegisterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendServer;

/** Checks the log-in screens make before calling the server, and the server's refusals they show. */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest {

    @Before
    public void setUp() {
        AppDriver.useBackend();
        BackendServer.reset();
        MainActivity.instance = null;
    }

    private static Activity open(Class<? extends Activity> cls) {
        return AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    @Test
    public void loginTakesOnlyCellPhoneNumbers() {
        LoginActivity login = LoginJobsTest.fromStart();
        assertNull(LoginJobsTest.logIn(login, "12345", "123456"));
        assertTrue(ShadowToast.showedToast("只支持手机号码登入！"));
        assertEquals(0, BackendServer.hits("voip/login"));
    }

    @Test
    public void registerWithAWrongSmsCodeShowsTheServersMessage() {
        Activity reg = open(RegisterActivity.class);
        LoginJobsTest.requestCode(reg, NEW_PHONE);
        String code = BackendServer.lastSmsCode(NEW_PHONE);
        AppDriver.type(reg, R.id.verrify_input, code.equals("000000") ? "111111" : "000000");
        AppDriver.type(reg, R.id.pwd_input, "abc123");
        AppDriver.click(reg, R.id.btnRegister);

        assertTrue(ShadowToast.showedToast("验证码错误"));
        assertNull(BackendServer.user(NEW_PHONE));
        assertFalse(reg.isFinishing());
    }

    @Test
    public void passwordChangeIsCheckedBeforeTheServerIsAsked() {
        LoginJobsTest.logIn(LoginJobsTest.fromStart(), SEED, "123456");
        Activity upd = open(UpdatePwdActivity.class);
        AppDriver.type(upd, R.id.etOldPass, "999999");
        AppDriver.type(upd, R.id.etNewPwd, "654321");
        AppDriver.type(upd, R.id.etconfirmPass, "654321");
        AppDriver.click(upd, R.id.btnConfirm);
        assertTrue(ShadowToast.showedToast("输入的原密码不正确，请重新输入！"));

        AppDriver.type(upd, R.id.etOldPass, "123456");
        AppDriver.type(upd, R.id.etconfirmPass, "654320");
        AppDriver.click(upd, R.id.btnConfirm);
        assertTrue(ShadowToast.showedToast("两次密码输入不一致"));
        assertEquals(0, BackendServer.hits("voip/modifypwd"));
    }

    @Test
    public void rebindToAPhoneOfAnotherAccountIsRefused() {
        LoginJobsTest.logIn(LoginJobsTest.fromStart(), SEED, "123456");
        Activity rebind = open(ReBindPhoneActivity.class);
        AppDriver.click(rebind, R.id.login_click);
        LoginJobsTest.requestCode(rebind, "13900139000");
        AppDriver.click(rebind, R.id.btnLogin);

        assertTrue(ShadowToast.showedToast("该手机号已被其他账号绑定"));
        assertFalse(rebind.isFinishing());
        assertNotNull(BackendServer.user(SEED));
    }

    @Test
    public void accountScreenSavesAnEditedNicknameAtOnce() {
        LoginJobsTest.logIn(LoginJobsTest.fromStart(), SEED, "123456");
        Activity account = open(NewPersonalDataActivity.class);
        assertEquals("更换绑定手机号码", ((TextView) account.findViewById(R.id.activity_advance_bindphone_text)).getText().toString());
        AppDriver.click(account, R.id.data_name_view);
        Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(account).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("name", "阿明"));
        AppDriver.settle();
        assertEquals("阿明", BackendServer.user(SEED).nick);
        assertEquals("阿明", CsipSharedPreferences.getString("user_nick", ""));
    }

    @Test
    public void bindPhoneNeedsAPasswordAndSetsIt() {
        LoginJobsTest.logIn(LoginJobsTest.fromStart(), SEED, "123456");
        Activity bind = open(BindPhoneActivity.class);
        AppDriver.click(bind, R.id.login_click);
        LoginJobsTest.requestCode(bind, NEW_PHONE);
        AppDriver.type(bind, R.id.pwd_input, "123");
        AppDriver.click(bind, R.id.btnLogin);
        assertTrue(ShadowToast.showedToast("请输入6-16位长度的密码！"));
        assertEquals(0, BackendServer.hits("voip/user/bindphone"));

        AppDriver.type(bind, R.id.pwd_input, "bind1234");
        AppDriver.click(bind, R.id.btnLogin);
        assertTrue(bind.isFinishing());
        assertEquals(LoginJobsTest.hash("bind1234"), BackendServer.user(NEW_PHONE).pwdHash);
    }
}
