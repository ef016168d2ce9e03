package com.hh.csipsimple.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import com.hh.csipsimple.R;
import com.hh.csipsimple.utils.helper.ToastHelper;

/**
 * Root of the main-screen activities: hands the start intent (and every later one) to
 * handleIntent, lets the subclass build its UI in initUI, and offers an optional two-press Back
 * exit: the first press shows a hint, a second press within 2 seconds closes the activity.
 */
public abstract class BaseMainActivity extends FragmentActivity {

    private static final long EXIT_INTERVAL = 2000;

    private boolean pressBackToExit;
    private long lastBackTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
        initUI(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    protected abstract void handleIntent(@Nullable Intent intent);

    protected abstract void initUI(Bundle savedInstanceState);

    protected abstract void initData();

    protected void setPressBackToExit(boolean flag) {
        pressBackToExit = flag;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && pressBackToExit) {
            long now = System.currentTimeMillis();
            if (now - lastBackTime > EXIT_INTERVAL) {
                lastBackTime = now;
                ToastHelper.showToast(getResources().getString(R.string.pressAgainToExit));
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
