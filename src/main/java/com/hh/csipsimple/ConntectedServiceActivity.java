/*
 * Contact-support screen offering two routes, chosen by which of two bound views is clicked. The
 * first copies the stored "CONNECT_WEIXIN" value to the clipboard and shows a dialog whose button
 * launches an external app by component name. The second opens a chat URI built from the stored
 * "CONNECT_QQ" value, but only if the client check passes. onCreate picks the status bar colour by
 * API level, and initView sets the title and hides the right view.
 */
package com.hh.csipsimple;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.csipsimple.main.util.ToastUtil;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.StatusBarUtil;
import com.hh.csipsimple.utils.UtilsStyle;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.view.DialogFactory;

import java.lang.ref.WeakReference;

public class ConntectedServiceActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView titiletext;
    @BindView(R.id.ivRight_view)
    LinearLayout rightview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conntected_service);
        ButterKnife.bind(this);
        // Context.getColor(int) exists only from API 23, so older devices use plain black.
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarUtil.setStatusBarTranslucent(this, getColor(R.color.white), true);
        } else {
            StatusBarUtil.setStatusBarTranslucent(this, Color.BLACK, true);
        }
        initView();
    }

    @OnClick(R.id.ivLeft)
    public void left() {
        finish();
    }

    @OnClick({R.id.activity_connected_weixin, R.id.activity_connected_qq})
    public void connectedweixin(View view) {
        // Both contact views share this handler, and the clicked view's id picks the branch.
        switch (view.getId()) {
            case R.id.activity_connected_weixin:
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // If nothing is stored the empty string is copied. The copy happens before the
                // dialog, so it is on the clipboard whichever button is pressed.
                cmb.setPrimaryClip(ClipData.newPlainText("text", CsipSharedPreferences.getString("CONNECT_WEIXIN", "")));
                // The dialog factory gets the activity only through a WeakReference.
                DialogFactory.getConnectWXfrends(new WeakReference<>(this), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        jumptoweixin();
                    }
                }).show();
                break;
            case R.id.activity_connected_qq:
                toqq();
                break;
        }
    }

    private void jumptoweixin() {
        // The external app is started by explicit component with the LAUNCHER category in a new
        // task; if that activity cannot be found, a toast is shown instead of a crash.
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastHelper.showToast("检查到您手机没有安装微信，请安装后使用该功能");
        }
    }

    @Override
    protected void initView() {
        titiletext.setText("联系客服");
        rightview.setVisibility(View.GONE);
    }


    /**
     * 到QQ
     */
    public void toqq() {
        if (UtilsStyle.isQQClientAvailable(this)) {
            final String qqq = CsipSharedPreferences.getString("CONNECT_QQ", "");
            String a = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqq + "&version=1";
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(a)));
        } else {
            ToastUtil.show(this, "请安装qq后重试！");
        }
    }
}
