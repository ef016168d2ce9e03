package com.hh.csipsimple.good;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.InitializeActivity;
import com.hh.csipsimple.MainActivity;
import com.hh.csipsimple.SplashActivity;
import com.hh.csipsimple.host.AppDriver;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import stubserver.BackendServer;
import stubserver.Store;

/** Test setup of the good-detail and good-show tests: a signed-in user as LoginActivity leaves it. */
public final class GoodSession {

    public static final String ME = "13800138000";

    private GoodSession() {
    }

    /** Fresh stand-in state; phone is signed in (token, user id, role and Taobao ad zone as login stores them). */
    public static Store.User login(String phone) {
        // screens of earlier tests stay subscribed to the process-wide bus: start from a new one
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        AppDriver.useBackend();
        BackendServer.reset();
        Store.User u = AppDriver.storedLogin(phone);
        CsipSharedPreferences.putInt("USER_ROLE", u.userRole);
        CsipSharedPreferences.putInt("TAOPID", 10001);
        CsipSharedPreferences.putBoolean(InitializeActivity.GUIDE_SHOWN, true);
        return u;
    }

    /** Starts the app (SplashActivity) and follows it to the home screen. */
    public static MainActivity home() {
        MainActivity.instance = null;
        AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        MainActivity main = AppDriver.followTo(MainActivity.class);
        assertNotNull(main);
        return main;
    }

    /** Sets the user's call-fee balance in the stand-in. */
    public static void balance(Store.User u, double money) {
        synchronized (BackendServer.instance().store()) {
            u.balance = money;
        }
    }
}
