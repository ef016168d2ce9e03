/*
 * Stand-in for Alibaba Baichuan's com.alibaba.baichuan.trade.biz.login.AlibcLogin (Taobao sign-in,
 * not served by any registry). Plain: nobody is signed in; showLogin reports onFailure and logout
 * onSuccess, both on the main looper; the session is empty.
 */
package com.alibaba.baichuan.trade.biz.login;

import android.os.Handler;
import android.os.Looper;

import com.ali.auth.third.core.model.Session;

public class AlibcLogin {

    private static final AlibcLogin INSTANCE = new AlibcLogin();

    private AlibcLogin() {
    }

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return false;
    }

    public Session getSession() {
        return new Session();
    }

    public void showLogin(final AlibcLoginCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(-1, "Taobao sign-in is not available");
            }
        });
    }

    public void logout(final AlibcLoginCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(0, null, null);
            }
        });
    }
}
