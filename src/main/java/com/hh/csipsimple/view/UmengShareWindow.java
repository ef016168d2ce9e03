/*
 * Shows a full-screen popup where the user can share one ShareBean through ShareSDK to WeChat,
 * WeChat Moments, QQ, QZone or Sina Weibo, open its URL with an ACTION_VIEW intent, or ask the
 * host to save a picture. A constructor stores the visibility flags, then initView inflates and
 * binds the layout and hides buttons based on login state and those flags. The caller passes data
 * through setShareDataInfo and gets results through setOnUmengSharedListener. A tap in onClick
 * dismisses the window and then runs the matching action. Each share method builds platform params
 * from shareBean, either as a web page or as a local image, and reports the outcome as a toast
 * plus a listener call.
 */
package com.hh.csipsimple.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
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
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.ShareBean;
import com.hh.csipsimple.utils.helper.ToastHelper;

import java.util.HashMap;

public class UmengShareWindow extends PopupWindow implements View.OnClickListener {

    /**
     * ButterKnife.bind in initView fills each annotated view field from the inflated popup layout,
     * so these fields are null until a constructor finishes. UmengShareWindow_ViewBinding assigns
     * them directly, so they need package access rather than private.
     */
    @BindView(R.id.ll_share_wx)
    LinearLayout llShareWx;
    @BindView(R.id.ll_share_cicle)
    LinearLayout llShareCicle;
    @BindView(R.id.ll_share_qq)
    LinearLayout llShareQq;
    @BindView(R.id.ll_share_qqzone)
    LinearLayout llShareQqzone;
    @BindView(R.id.ll_share_weibo)
    LinearLayout llShareWeibo;
    @BindView(R.id.ll_ie_open)
    LinearLayout llIeOpen;
    @BindView(R.id.ll_save_pic)
    LinearLayout llSavePic;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.popupWindow_layout)
    RelativeLayout popupWindowLayout;
    /**
     * This entry is only ever hidden, when isTentent is true.
     */
    @BindView(R.id.ll_share_qita)
    LinearLayout llShareQita;
    /**
     * mView is the root of the inflated popup layout; initView sets it as the window content as
     * its last step.
     */
    private View mView, partentView;
    private Context mContext;
    /**
     * When this is 1, initView hides both the QQ and QZone entries; any other value leaves them
     * shown.
     */
    private int hideqq = 0; //是否隐藏qq分享
    /**
     * When true, initView hides the Weibo, save-picture, open-in-browser and other-share entries,
     * so WeChat, Moments, QQ and QZone remain.
     */
    private boolean isTentent = false;

    /**
     * All four constructors make the window fill its parent and assign their flags before calling
     * initView. The order matters because initView reads hideqq and isTentent only once. The flags
     * have no setters, so the button set is fixed at construction.
     */
    public UmengShareWindow(Context mContext) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.mContext = mContext;
        initView();
    }

    public UmengShareWindow(Context mContext, int hideqq) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.mContext = mContext;
        this.hideqq = hideqq;
        initView();
    }

    public UmengShareWindow(Context mContext, boolean isTentent) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.mContext = mContext;
        this.isTentent = isTentent;
        initView();
    }

    public UmengShareWindow(Context mContext, boolean isTentent, int hideqq) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.mContext = mContext;
        this.isTentent = isTentent;
        this.hideqq = hideqq;
        initView();
    }

    /**
     * Applies the visibility rules one after another, and they only ever hide entries, so they
     * combine. For example, with a token present, hideqq 1 and isTentent true, only WeChat and
     * Moments stay visible.
     */
    private void initView() {
        this.mView = LayoutInflater.from(mContext).inflate(R.layout.popup_umengshare, null);
        ButterKnife.bind(this, mView);
        // A null or empty token from the profile singleton hides the save-picture and
        // open-in-browser entries; setSaveViewEnable can show the save entry again later.
        if (TextUtils.isEmpty(ProfileDo.getInstance().getToken())) {
            llSavePic.setVisibility(View.GONE);
            llIeOpen.setVisibility(View.GONE);
        }
        llShareWx.setOnClickListener(this);
        llShareCicle.setOnClickListener(this);
        llShareQq.setOnClickListener(this);
        llShareQqzone.setOnClickListener(this);
        llShareWeibo.setOnClickListener(this);
        llSavePic.setOnClickListener(this);
        llIeOpen.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        if (hideqq == 1) {
            llShareQq.setVisibility(View.GONE);
            llShareQqzone.setVisibility(View.GONE);
        }

        // The root layout fills the whole window, so a tap anywhere outside the inner buttons
        // reaches onClick and closes the popup.
        popupWindowLayout.setOnClickListener(this);
        if (isTentent) {
            llShareWeibo.setVisibility(View.GONE);
            llSavePic.setVisibility(View.GONE);
            llIeOpen.setVisibility(View.GONE);
            llShareQita.setVisibility(View.GONE);
        }
        mView.getAnimation();
        // The window is not focusable but is touchable and outside-touchable. A background
        // drawable is set because PopupWindow relies on one to handle outside touches on older
        // platform versions.
        this.setFocusable(false);
        this.setTouchable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(true);
        // 刷新状态
        this.update();
        // 设置弹出窗体的布局
        this.setContentView(mView);
    }

    @Override
    public void onClick(View v) {
        // Every case dismisses the window before acting, so the share screen or browser opens with
        // the popup already closed. Cancel and the full-screen root share the plain dismiss case.
        switch (v.getId()) {
            case R.id.tv_cancel:
            case R.id.popupWindow_layout:
                this.dismiss();
                break;
            case R.id.ll_share_wx:
                this.dismiss();
                sharedWeixin();
                break;
            case R.id.ll_share_cicle:
                this.dismiss();
                sharedFriend();
                break;
            case R.id.ll_share_qq:
                this.dismiss();
                sharedQQ();
                break;
            case R.id.ll_share_qqzone:
                this.dismiss();
                sharedQQzone();
                break;
            case R.id.ll_share_weibo:
                this.dismiss();
                sharedWeibo();
                break;
            case R.id.ll_ie_open:
                this.dismiss();
                isOpen();
                break;
            case R.id.ll_save_pic:
                this.dismiss();
                savePic();
                break;
        }
    }

    /**
     * 隐藏内置的分享按钮
     */
    public void hidenternalshare() {
        // INVISIBLE keeps the space of the two entries in the layout, unlike the GONE used in
        // initView, so the other buttons do not move.
        llSavePic.setVisibility(View.INVISIBLE);
        llIeOpen.setVisibility(View.INVISIBLE);
    }

    /**
     * 设置分享数据
     */
    public void setShareDataInfo(View view, ShareBean shareBean) {
        // Call this before the user taps any share or open entry. Every share method and isOpen
        // read shareBean without a null check.
        partentView = view;
        this.shareBean = shareBean;
    }

    /**
     * Undoes the hiding of the save entry that initView applies when there is no token or
     * isTentent is true.
     */
    public void setSaveViewEnable() {
        //保存按钮的显示开关
        llSavePic.setVisibility(View.VISIBLE);
    }

    /**
     * 分享到微信
     */
    private void sharedWeixin() {
        // An isType() of 0 builds a web-page share with text, title, link and a remote image URL;
        // any other value shares only the local image at getSharePath(). The other share methods
        // use the same split.
        Wechat.ShareParams weixinparams = new Wechat.ShareParams();
        if (shareBean.isType() == 0) {
            weixinparams.setText(shareBean.getContent());
            weixinparams.setTitle(shareBean.getTitle());
            weixinparams.setUrl(shareBean.getUrl());
            weixinparams.setShareType(Platform.SHARE_WEBPAGE);
            weixinparams.setImageUrl(shareBean.getShareImage());
        } else {
            weixinparams.setShareType(Platform.SHARE_IMAGE);
            weixinparams.setImagePath(shareBean.getSharePath());
        }
        Platform weixin = ShareSDK.getPlatform(Wechat.NAME);
        // The callbacks report only when a listener is set; with none, the share still runs but no
        // toast is shown. A user cancel is reported as failed(), the same as an error.
        weixin.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                if (listener != null) {
                    // The toast text is the platform name followed by the result, both taken from
                    // string resources.
                    getShareResultMsg(R.string.wx, R.string.share_fail);
                    listener.failed();
                }
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                if (listener != null) {
                    getShareResultMsg(R.string.wx, R.string.share_ok);
                    listener.success();
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                if (listener != null) {
                    getShareResultMsg(R.string.wx, R.string.share_cancel);
                    listener.failed();
                }
            }
        });
        weixin.share(weixinparams);
    }

    /**
     * 分享到朋友圈
     */
    private void sharedFriend() {
        // Builds the same request as sharedWeixin but sends it to Moments, and labels results with
        // the Moments string.
        WechatMoments.ShareParams weixinparams = new WechatMoments.ShareParams();
        if (shareBean.isType() == 0) {
            weixinparams.setText(shareBean.getContent());
            weixinparams.setTitle(shareBean.getTitle());
            weixinparams.setUrl(shareBean.getUrl());
            weixinparams.setShareType(Platform.SHARE_WEBPAGE);
            weixinparams.setImageUrl(shareBean.getShareImage());
        } else {
            weixinparams.setShareType(Platform.SHARE_IMAGE);
            weixinparams.setImagePath(shareBean.getSharePath());
        }
        Platform friend = ShareSDK.getPlatform(WechatMoments.NAME);
        friend.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                if (listener != null) {
                    getShareResultMsg(R.string.wx_circle, R.string.share_fail);
                    listener.failed();
                }
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                if (listener != null) {
                    getShareResultMsg(R.string.wx_circle, R.string.share_ok);
                    listener.success();
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                if (listener != null) {
                    getShareResultMsg(R.string.wx_circle, R.string.share_cancel);
                    listener.failed();
                }
            }
        });
        friend.share(weixinparams);
    }


    /**
     * 分享QQ
     */
    private void sharedQQ() {
        QQ.ShareParams qqsharepamars = new QQ.ShareParams();
        if (shareBean.isType() == 0) {
            qqsharepamars.setTitle(shareBean.getTitle());
            qqsharepamars.setText(shareBean.getContent());
            qqsharepamars.setShareType(Platform.SHARE_WEBPAGE);
            // QQ receives the link through setTitleUrl rather than the setUrl used by the WeChat
            // params; sharedQQzone does the same.
            qqsharepamars.setTitleUrl(shareBean.getUrl());
            qqsharepamars.setImageUrl(shareBean.getShareImage());
        } else {
            qqsharepamars.setShareType(Platform.SHARE_IMAGE);
            qqsharepamars.setImagePath(shareBean.getSharePath());
        }
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                if (listener != null) {
                    getShareResultMsg(R.string.qqtitle, R.string.share_fail);
                    listener.failed();
                }
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                if (listener != null) {
                    getShareResultMsg(R.string.qqtitle, R.string.share_ok);
                    listener.success();
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                if (listener != null) {
                    getShareResultMsg(R.string.qqtitle, R.string.share_cancel);
                    listener.failed();
                }
            }
        });
        qq.share(qqsharepamars);
    }


    /**
     * 分享到qzone
     */
    private void sharedQQzone() {
        QZone.ShareParams qzoneshareparams = new QZone.ShareParams();
        if (shareBean.isType() == 0) {
            qzoneshareparams.setText(shareBean.getContent());
            qzoneshareparams.setTitle(shareBean.getTitle());
            qzoneshareparams.setShareType(Platform.SHARE_WEBPAGE);
            qzoneshareparams.setTitleUrl(shareBean.getUrl());
            qzoneshareparams.setImageUrl(shareBean.getShareImage());
        } else {
            qzoneshareparams.setShareType(Platform.SHARE_IMAGE);
            qzoneshareparams.setImagePath(shareBean.getSharePath());
        }
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        qzone.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                if (listener != null) {
                    getShareResultMsg(R.string.qqzone, R.string.share_fail);
                    listener.failed();
                }
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                if (listener != null) {
                    getShareResultMsg(R.string.qqzone, R.string.share_ok);
                    listener.success();
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                if (listener != null) {
                    getShareResultMsg(R.string.qqzone, R.string.share_cancel);
                    listener.failed();
                }
            }
        });
        qzone.share(qzoneshareparams);
    }


    /**
     * 分享微博
     */
    private void sharedWeibo() {
        SinaWeibo.ShareParams weiboparams = new SinaWeibo.ShareParams();
        if (shareBean.isType() == 0) {
            // The Weibo params get no separate link, so the URL is appended directly to the post
            // text with no separator. For example, content "A" and url "B" give "AB", and a null
            // part becomes the text "null".
            String strText = shareBean.getContent() + shareBean.getUrl();
            weiboparams.setText(strText);
            weiboparams.setTitle(shareBean.getTitle());
            weiboparams.setShareType(Platform.SHARE_WEBPAGE);
            weiboparams.setImageUrl(shareBean.getShareImage());
        } else {
            weiboparams.setShareType(Platform.SHARE_IMAGE);
            weiboparams.setImagePath(shareBean.getSharePath());
        }
        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        weibo.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                if (listener != null) {
                    getShareResultMsg(R.string.weibo, R.string.share_fail);
                    listener.failed();
                }
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                if (listener != null) {
                    getShareResultMsg(R.string.weibo, R.string.share_ok);
                    listener.success();
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                if (listener != null) {
                    getShareResultMsg(R.string.weibo, R.string.share_cancel);
                    listener.failed();
                }
            }
        });
        weibo.share(weiboparams);
    }

    //保存图片
    private void savePic() {
        // Saving is left to the host; without a listener, the tap only closes the window.
        if (listener != null) {
            listener.doSavePic();
        }
    }


    /**
     * Opens the share URL through mContext; if the URL is null, nothing happens beyond the dismiss
     * already done in onClick.
     */
    private void isOpen() {
        Intent watermark = new Intent(Intent.ACTION_VIEW);
        if (null != shareBean.getUrl()) {
            watermark.setData(Uri.parse(shareBean.getUrl()));
            mContext.startActivity(watermark);
        }
    }


    //分享结果的通知
    public void getShareResultMsg(int typeid, int resultId) {
        // Joins the two resolved strings with no separator: typeid names the platform and resultId
        // the outcome.
        ToastHelper.showToast(mContext.getResources().getString(typeid) + mContext.getResources().getString(resultId));
    }


    /**
     * 分享初始化数据
     */
    private ShareBean shareBean;
    /**
     * Receives share outcomes and save requests. It may be null, in which case share results
     * produce neither a toast nor a callback.
     */
    private OnUmengSharedListener listener;

    /**
     * success() follows only onComplete; failed() follows both onError and onCancel; doSavePic()
     * follows a tap on the save entry.
     */
    public interface OnUmengSharedListener {
        void success();

        void failed();

        void doSavePic();
    }

    public void setOnUmengSharedListener(OnUmengSharedListener onlistener) {
        this.listener = onlistener;
    }

    /**
     * 关闭分享窗口
     */
    public void closeWindowsView() {
        // Lets the host close the popup without running any share action or callback.
        this.dismiss();
    }

}
