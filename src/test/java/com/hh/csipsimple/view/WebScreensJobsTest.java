package com.hh.csipsimple.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.MainActivity;
import com.hh.csipsimple.R;
import com.hh.csipsimple.WebViewActivity;
import com.hh.csipsimple.account.activity.QrScanActivity;
import com.hh.csipsimple.dial.activity.AboutUsActivity;
import com.hh.csipsimple.host.AppDriver;
import com.hh.csipsimple.login.LoginJobsTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import cn.sharesdk.framework.Platform;
import stubserver.BackendServer;

/** The web screens: the account query page of the web site, a titled page shared, and scanned text shown as a page. */
@RunWith(RobolectricTestRunner.class)
public class WebScreensJobsTest {

    @Before
    public void setUp() {
        AppDriver.useBackend();
        BackendServer.reset();
        MainActivity.instance = null;
    }

    @Test
    public void accountQueryPageOfTheSiteOpensFromTheMeTabAndGoesBack() throws Exception {
        MainActivity main = LoginJobsTest.logIn(LoginJobsTest.fromStart(), "13800138000", "123456");
        main.selectTab(MainActivity.TAB_MY);
        AppDriver.settle();
        AppDriver.click(main, R.id.fragment_coin_layout);
        WebRomoteActivity web = AppDriver.followTo(WebRomoteActivity.class);
        String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals("http://shop-test.app.example:10087/zst-wap/callfee/?token="
                + CsipSharedPreferences.getString("token", "") + "&pageNum=1&limit=20", url);
        try (InputStream in = new URL(url).openStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page, page.contains("话费余额 25.50元"));
        }
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    @Test
    public void productIntroductionShowsItsTitleAndSharesUnderIt() {
        MainActivity main = LoginJobsTest.logIn(LoginJobsTest.fromStart(), "13800138000", "123456");
        main.selectTab(MainActivity.TAB_MY);
        AppDriver.settle();
        AppDriver.click(main, R.id.my_about_us);
        AppDriver.click(AppDriver.followTo(AboutUsActivity.class), R.id.about_gnjs_view);
        WebViewActivity web = AppDriver.followTo(WebViewActivity.class);
        assertEquals("产品介绍", ((TextView) web.findViewById(R.id.tvTitle)).getText().toString());
        AppDriver.click(web, R.id.ivRight_text);
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sheet instanceof UmengShareWindow && sheet.isShowing());
        sheet.getContentView().findViewById(R.id.ll_share_wx).performClick();
        assertEquals("产品介绍", Platform.lastShare().getTitle());
    }

    @Test
    public void scannedTextThatIsNoAddressIsShownAsAPage() {
        QrScanActivity scan = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), QrScanActivity.class)
                .putExtra("sacrType", 2));
        scan.onScanQRCodeSuccess("<p>SF1234567890</p>");
        BlackWebViewActivity page = AppDriver.followTo(BlackWebViewActivity.class);
        assertEquals("<p>SF1234567890</p>",
                shadowOf((WebView) page.findViewById(R.id.black_webview)).getLastLoadDataWithBaseURL().data);
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }
}
