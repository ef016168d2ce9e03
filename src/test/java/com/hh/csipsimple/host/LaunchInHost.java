package com.hh.csipsimple.host;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.InitializeActivity;
import com.hh.csipsimple.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app at SplashActivity in Robolectric (run by HostMain), follows each activity it starts
 * and prints each screen. System properties: app.link (a data URI), app.token (a stored token),
 * app.guideShown (true: not the first launch).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchInHost {

    @Test
    public void launch() {
        AppDriver.useBackend();
        String token = System.getProperty("app.token", "");
        if (!token.isEmpty()) {
            CsipSharedPreferences.putString("token", token);
        }
        if (Boolean.getBoolean("app.guideShown")) {
            CsipSharedPreferences.putBoolean(InitializeActivity.GUIDE_SHOWN, true);
        }
        Intent intent = new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        String link = System.getProperty("app.link", "");
        if (!link.isEmpty()) {
            intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(link));
        }
        Activity a = AppDriver.launch(intent);
        for (int i = 0; a != null && i < 10; i++) {
            System.out.println("[host] screen " + a.getClass().getName());
            System.out.print(AppDriver.screen(a));
            Activity next = AppDriver.next();
            View skip = next == null ? AppDriver.findText(a, "跳过") : null;
            if (skip != null) {
                System.out.println("[host] tap 跳过 (skip the guide)");
                skip.performClick();
                AppDriver.settle();
                next = AppDriver.next();
            }
            a = next;
        }
    }
}
