/*
 * Settings screen with three rows: the password and advanced rows each open their own activity,
 * and the quit row asks for confirmation before logging out through UrlHandle.LoginOut. Logout
 * always clears the stored token and turns push off. On success it also stops the GPS polling
 * service, opens LoginActivity, and finishes both MainActivity.instance and this screen. On
 * failure it kills the process instead. initView must run before initData, because initData
 * attaches listeners to the rows that initView looks up.
 */
package com.hh.csipsimple.account.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.gd.location.service.GpsService;
import com.gd.location.untils.PollintUtils;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.MainActivity;
import com.hh.csipsimple.R;
import com.hh.csipsimple.login.activity.LoginActivity;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.hh.csipsimple.view.DialogFactory;
import com.hh.csipsimple.view.WaittingDialog;
import com.igexin.sdk.PushManager;

/**
 * tvTitle, ivRight and the onClick hook are not declared here; they come from BaseActivity, and
 * setOnClickListener(this) relies on that type being a click listener.
 */
public class SystemConfigActivity extends BaseActivity {

    RelativeLayout config_pass;
    RelativeLayout config_advance;
    RelativeLayout config_quit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_config);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        config_pass = (RelativeLayout) findViewById(R.id.config_pass);
        config_advance = (RelativeLayout) findViewById(R.id.config_advance);
        config_quit = (RelativeLayout) findViewById(R.id.config_quit);
        // The title view and the right-hand icon are inherited fields, so super.initView() runs
        // first in this method.
        tvTitle.setText("系统设置");
        ivRight.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();
        config_advance.setOnClickListener(this);
        config_pass.setOnClickListener(this);
        config_quit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs before the switch, and any id not matched below falls to default and
        // does nothing here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.config_pass:
                Intent updateIntent = new Intent(this, UpdatePwdActivity.class);
                startActivity(updateIntent);
                break;
            case R.id.config_advance:
                Intent advanceIntent = new Intent(this, AdvanceSetActivity.class);
                startActivity(advanceIntent);
                break;
            case R.id.config_quit:
                // Only the confirm listener acts, by calling LogoutZst; the cancel listener's body
                // is empty.
                Dialog mLogoutDialog = DialogFactory.getConfirmDialog2(this, "退出提醒",
                        "退出当前账号,则接收不到相关信息", "取消", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LogoutZst();
                    }
                });
                mLogoutDialog.show();
                break;
            default:

                break;
        }
    }

    /**
     * Does not call super, so nothing is written into outState by this override.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Logout variant that stops the push service outright rather than turning push off, and ends
     * by killing the process on both outcomes instead of returning to the login screen.
     */
    private void quitZst() {
        UrlHandle.LoginOut(SystemConfigActivity.this, new StringMsgParser() {
            @Override
            public void onSuccess(String result) {
                WaittingDialog.closeDialog();
                // The token is emptied before the process is killed, so the stored value no longer
                // holds the old session token.
                CsipSharedPreferences.putString("token", "");
                PushManager.getInstance().stopService(SystemConfigActivity.this);
                PollintUtils.stopPollingService(SystemConfigActivity.this, GpsService.class, "com.gd.location.service.GpsService");
                finish();
                //关闭后台
                android.os.Process.killProcess(android.os.Process.myPid());
            }

            @Override
            public void onFailed(String result) {
                WaittingDialog.closeDialog();
                PushManager.getInstance().stopService(SystemConfigActivity.this);
                CsipSharedPreferences.putString("token", "");
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
        });

    }

    /**
     * Shows a loading dialog from DialogFactory with the R.string.hint_quit text.
     */
    public void showLogoutDialog() {
        Dialog mLogoutDialog = DialogFactory.getLoadingDialog(this,
                getString(R.string.hint_quit), false, null);
        mLogoutDialog.show();
    }


    /**
     * Logs out on the server; both outcomes close the waiting dialog, empty the token and turn
     * push off, but only success keeps the app alive and moves to LoginActivity.
     */
    private void LogoutZst() {
        UrlHandle.LoginOut(SystemConfigActivity.this, new StringMsgParser() {
            @Override
            public void onSuccess(String result) {
                WaittingDialog.closeDialog();
                CsipSharedPreferences.putString("token", "");
                PushManager.getInstance().turnOffPush(SystemConfigActivity.this);
                // The GPS polling service is stopped only on this path; the failure path ends the
                // whole process instead.
                PollintUtils.stopPollingService(SystemConfigActivity.this, GpsService.class, "com.gd.location.service.GpsService");
                // LoginActivity is started before the finish calls, so a screen remains once
                // MainActivity and this activity close.
                Intent intent = new Intent(SystemConfigActivity.this, LoginActivity.class);
                startActivity(intent);
                // Finishes the static MainActivity instance when it is set, and this screen. The
                // activity stack underneath the login screen is closed this way.
                if (MainActivity.instance != null) {
                    MainActivity.instance.finish();
                }
                finish();
            }

            @Override
            public void onFailed(String result) {
                WaittingDialog.closeDialog();
                CsipSharedPreferences.putString("token", "");
                PushManager.getInstance().turnOffPush(SystemConfigActivity.this);
                // Killing the process right after clearing state ends the app without showing the
                // login screen.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);

            }
        });
    }

}
