/*
 * A full-screen popup that offers to link a WeChat or QQ account through ShareSDK and reports the
 * outcome to a BindResultListener. The constructor inflates the layout, binds its views with
 * ButterKnife and initialises ShareSDK, so setTitle works as soon as construction returns.
 * Choosing a platform starts its authorization and closes the popup. The ShareSDK callback later
 * reads the user id, nickname and "unionid" from the platform's stored data and passes them to
 * success; it calls failed on cancel and, for WeChat, on error. Tapping cancel or the root layout
 * only closes the popup.
 */
package com.hh.csipsimple.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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

public class BindAccountWindow extends PopupWindow implements View.OnClickListener {
    /**
     * May be null; every callback checks it before use.
     */
    BindResultListener listener;


    @BindView(R.id.popupWindow_bind)
    RelativeLayout popupWindowBind;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bind_wx)
    LinearLayout bindWx;
    @BindView(R.id.bind_qq)
    LinearLayout bindQq;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    private Context mContext;
    private View mView;

    public BindAccountWindow(Context context, BindResultListener listener) {
        // MATCH_PARENT in both directions makes the popup cover the screen, and its root layout
        // popupWindow_bind also dismisses the popup when clicked.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mContext = context;
        this.listener = listener;
        initView();
    }

    public void setTitle(String t) {
        title.setText(t);
    }

    private void initView() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.popup_bind, null);
        ButterKnife.bind(this, mView);
        ShareSDK.initSDK(mContext);
        /* 设置监听 */
        bindWx.setOnClickListener(this);
        bindQq.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        popupWindowBind.setOnClickListener(this);
        mView.getAnimation();
        /* 设置弹出窗体可点击 */
        this.setFocusable(false);
        this.setTouchable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(true);
        this.update();
        /*设置视图*/
        this.setContentView(mView);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bind_wx:
                // The popup closes right after authorization starts; the listener attached to the
                // platform still receives the result later.
                BindWeixin();
                this.dismiss();
                break;
            case R.id.bind_qq:
                BindQQ();
                this.dismiss();
                break;
            case R.id.tv_cancel:
                this.dismiss();
                break;
            case R.id.popupWindow_bind:
                this.dismiss();
                break;
        }
    }

    private void BindWeixin() {
        // The progress dialog stays up until one of the three WeChat callbacks closes it.
        CoustonProgressDialog.creatDialog(mContext, "正在等待微信授权", true);
        final Platform wxchat = ShareSDK.getPlatform(Wechat.NAME);
        // Any existing valid login is removed first, so authorize starts a new login instead of
        // reusing the stored account.
        if (wxchat.isAuthValid()) {
            wxchat.removeAccount(true);
        }
        wxchat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                dismiss();
                CoustonProgressDialog.closeDialog();
                // Values come from the platform's local store; the type passed to success is 1.
                String openId = platform.getDb().getUserId();
                String name = platform.getDb().getUserName();//昵称
                String wxUnionId = platform.getDb().get("unionid");
                if (listener != null) {
                    listener.success(openId, name, wxUnionId, 1);
                }

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                CoustonProgressDialog.closeDialog();
                ToastHelper.showToast("关联微信账号失败了！");
                if (listener != null) {
                    listener.failed();
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                dismiss();
                CoustonProgressDialog.closeDialog();
                ToastHelper.showToast("关联微信账号取消了！");
                if (listener != null) {
                    listener.failed();
                }
            }
        });
        // authorize starts the login, and showUser(null) requests the current user's details;
        // results arrive in the listener set above.
        wxchat.authorize();
        wxchat.showUser(null);
    }

    private void BindQQ() {
        final Platform qqChat = ShareSDK.getPlatform(QQ.NAME);
        qqChat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Reports the same fields and type 1 as WeChat, but these callbacks show no
                // progress dialog and do not dismiss the popup.
                String openId = platform.getDb().getUserId();
                String name = platform.getDb().getUserName();//昵称
                String unionid = platform.getDb().get("unionid");
                if (listener != null) {
                    listener.success(openId, name, unionid, 1);
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastHelper.showToast("关联QQ账号取消了！");
                if (listener != null) {
                    listener.failed();
                }
            }
        });
        qqChat.authorize();
        qqChat.showUser(null);
    }

    /**
     * Result callback; type is the last argument of success, and both platforms here pass 1.
     */
    public interface BindResultListener {
        void success(String openId, String name, String unionId, int type);

        void failed();
    }
}
