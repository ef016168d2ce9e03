package com.hh.csipsimple.view.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.hh.csipsimple.R;
import com.hh.csipsimple.utils.helper.ToastHelper;

import java.util.HashMap;

/**
 * Screen form of the account-linking sheet: links a WeChat or QQ account through ShareSDK and
 * returns the account (extras openId, name, unionId, type) with RESULT_OK; cancel or a tap
 * beside the sheet closes it.
 */
public class BindIdActivity extends Activity implements View.OnClickListener {

    @BindView(R.id.bind_wx)
    LinearLayout bindWx;
    @BindView(R.id.bind_qq)
    LinearLayout bindQq;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.popupWindow_bind)
    RelativeLayout popupWindowBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_bind);
        ButterKnife.bind(this);
        ShareSDK.initSDK(this);
        bindWx.setOnClickListener(this);
        bindQq.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        popupWindowBind.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bind_wx:
                authorize(ShareSDK.getPlatform(Wechat.NAME), "微信");
                break;
            case R.id.bind_qq:
                authorize(ShareSDK.getPlatform(QQ.NAME), "QQ");
                break;
            case R.id.tv_cancel:
            case R.id.popupWindow_bind:
                finish();
                break;
        }
    }

    private void authorize(Platform platform, final String platformName) {
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform p, int action, HashMap<String, Object> map) {
                Intent data = new Intent();
                data.putExtra("openId", p.getDb().getUserId());
                data.putExtra("name", p.getDb().getUserName());
                data.putExtra("unionId", p.getDb().get("unionid"));
                // 1 is the account type the bind request uses for a linked third-party account.
                data.putExtra("type", 1);
                setResult(RESULT_OK, data);
                finish();
            }

            @Override
            public void onError(Platform p, int action, Throwable throwable) {
                ToastHelper.showToast("关联" + platformName + "账号失败了！");
            }

            @Override
            public void onCancel(Platform p, int action) {
                ToastHelper.showToast("关联" + platformName + "账号取消了！");
            }
        });
        platform.authorize();
        platform.showUser(null);
    }
}
