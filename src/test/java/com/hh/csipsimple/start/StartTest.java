package com.hh.csipsimple.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.InitializeActivity;
import com.hh.csipsimple.MainActivity;
import com.hh.csipsimple.NewGuideActivity;
import com.hh.csipsimple.SplashActivity;
import com.hh.csipsimple.WebViewActivity;
import com.hh.csipsimple.host.AppDriver;
import com.hh.csipsimple.login.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.BackendServer;

/** The start: SplashActivity -> InitializeActivity -> guide, login or the main screen; deep links. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        BackendServer.start();
        BackendServer.reset();
        AppDriver.useBackend();
    }

    private static Activity startSplash(Uri link) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
        if (link != null) {
            intent.setAction(Intent.ACTION_VIEW).setData(link);
        }
        return AppDriver.launch(intent);
    }

    private static String url(WebViewActivity web) {
        return web.getIntent().getBundleExtra(WebViewActivity.WEB_ELEMENT).getString(WebViewActivity.WEB_URL);
    }

    @Test
    public void firstLaunchShowsTheGuideThenLogin() {
        startSplash(null);
        Activity guide = AppDriver.followTo(NewGuideActivity.class);
        assertNotNull(guide);
        AppDriver.findText(guide, "跳过").performClick();
        AppDriver.settle();
        assertNotNull(AppDriver.followTo(LoginActivity.class));
    }

    @Test
    public void laterLaunchWithoutTokenOpensLogin() {
        CsipSharedPreferences.putBoolean(InitializeActivity.GUIDE_SHOWN, true);
        startSplash(null);
        assertNotNull(AppDriver.followTo(InitializeActivity.class));
        // the start images of the backend lead through the ad page; without a token it ends at login
        assertNotNull(AppDriver.followTo(LoginActivity.class));
    }

    @Test
    public void storedTokenOpensTheMainScreen() {
        CsipSharedPreferences.putBoolean(InitializeActivity.GUIDE_SHOWN, true);
        CsipSharedPreferences.putString("token", "demo-token-13800138000");
        startSplash(null);
        MainActivity main = AppDriver.followTo(MainActivity.class);
        assertNotNull(main);
        assertTrue(AppDriver.screen(main).contains("tv_tab_title"));
    }

    @Test
    public void linkWithUserIdOpensTheShopPage() {
        startSplash(Uri.parse("https://m.app.example/s?userId=7&id=12"));
        WebViewActivity web = AppDriver.followTo(WebViewActivity.class);
        assertNotNull(web);
        assertEquals("7", CsipSharedPreferences.getString("MOCHUANGUSERID", ""));
        assertTrue(url(web).endsWith("/zst-wap/app-shop/index.html?id=12"));
        assertTrue(url(web).startsWith("http://shop-test.app.example:10087/"));
    }

    @Test
    public void linkWithoutUserIdOpensTheMemberPage() {
        startSplash(Uri.parse("https://m.app.example/s?id=12"));
        WebViewActivity web = AppDriver.followTo(WebViewActivity.class);
        assertNotNull(web);
        assertEquals("http://shop-test.app.example:10087/zst-wap/memberPage/showPage.html", url(web));
    }
}
