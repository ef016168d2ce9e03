/*
 * Shows a swipeable banner of personal promotion posters above a web page of rules, and lets the
 * user share or save the poster on screen. initData creates a Model, shows a loading dialog and
 * asks the model for poster data. When the model reports success through onSucess, write
 * permission is obtained if needed and the model's download starts; updateExtendBannerEvent then
 * builds or refreshes the banner from model.getAdInfos(). Sharing needs a stored open_id, and
 * without one a dialog offers binding, which runs through BindAccountWindow and a
 * BindWxDialogEvent. A banner item event stores an image path and opens a menu activity whose
 * result decides whether that file is saved to the gallery.
 */
package com.hh.csipsimple.account.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.MainActivity;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.account.Model.BindIdMothed;
import com.hh.csipsimple.account.Model.Model;
import com.hh.csipsimple.bean.ShareBean;
import com.hh.csipsimple.ui.base.BaseNoActivity;
import com.hh.csipsimple.utils.BitmapUtil;
import com.hh.csipsimple.utils.LogUtils;
import com.hh.csipsimple.utils.StatusBarUtil;
import com.hh.csipsimple.view.Activity.ContextMenuActivity;
import com.hh.csipsimple.view.BindAccountWindow;
import com.hh.csipsimple.view.CoustonProgressDialog;
import com.hh.csipsimple.view.LoadingDialog;
import com.hh.csipsimple.view.TopBannerView;
import com.hh.csipsimple.view.UmengShareWindow;
import com.zyao89.view.zloading.Z_TYPE;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *@category 专属推广海报
 */
public class MySpreadActivity extends BaseNoActivity implements Model.onResultListen{

    @BindView(R.id.ivLeft)
    LinearLayout leftlayout;

    @BindView(R.id.tvTitle)
    TextView titiletext;

    @BindView(R.id.banner)
    TopBannerView banner;

    @BindView(R.id.spreadBtn)
    TextView spreadBtn;

    @BindView(R.id.ivRight_text)
    TextView righttext;

    @BindView(R.id.spared_layout)
    RelativeLayout sparedLayout;

    @BindView(R.id.spared_layout_scrollview)
    ScrollView scrollView;

    @BindView(R.id.acitivity_my_spread_rule)
    WebView ruleview;

    /**
     * Supplies the poster data read by the click handler and the banner events; it is created in
     * initData, so it is null before that runs.
     */
    Model model;
    /**
     * False until the banner has been initialised once; after that each update event refreshes the
     * existing banner instead of calling init again.
     */
    boolean isBannerStart=false;
    /**
     * Request code for the ContextMenuActivity launch; onActivityResult matches on it.
     */
    private final int REQUEST_SAVE_CODE=0x11;
    /**
     * Path of the image chosen through onItemBannerEvent, kept across the ContextMenuActivity
     * round trip and reset to empty when the result arrives.
     */
    private String saveFilePath;
    /**
     * Request code for the storage permission prompt raised in onSucess.
     */
    private  final int REQUEST_WRITE_PERMISSION_CODE=0x21;

    /**
     * Replaced with a new window on every share tap made with a stored open_id.
     */
    UmengShareWindow umengShareWindow;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_spread);
        // Context.getColor(int) exists only from API 23, so older versions fall back to a black
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setStatusBarTranslucent(this, getColor(R.color.white), true);
        }else {
            StatusBarUtil.setStatusBarTranslucent(this, Color.BLACK, true);
        }
        // Views must be bound before initData and initView, because both use the bound fields.
        ButterKnife.bind(this);
        ShareSDK.initSDK(this);
        initData();
        initView();
    }

    @OnClick(R.id.ivLeft)
    public void backpress(){
        finish();
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.spreadBtn:
                // An empty or absent open_id means no linked account, so poster sharing is refused
                // and a dialog offers binding, sharing the promotion link instead, or cancelling.
                if(TextUtils.isEmpty(CsipSharedPreferences.getString("open_id",""))){

                    new MaterialDialog.Builder(this)
                            .title("提醒")
                            .content("亲！您还未关联微信,分享专属海报需先关联微信号")
                            .positiveText("关联微信号")
                            .negativeText("分享推广链接")
                            .neutralText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    showBindWxWindows();
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Posts the event that opens the promotion link page, then
                                    // closes this screen.
                                    EventBus.getDefault().post(new Event.OpenExtendsWebView());
                                    finish();
                                }
                            })
                            .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                }
                            })
                            .show();

                }else {
                    umengShareWindow = new UmengShareWindow(this,true, 1);
                    umengShareWindow.showAtLocation(sparedLayout,Gravity.BOTTOM, 0, 0);

                    ShareBean bean = new ShareBean();
                    bean.setType(1);
                    // The banner's current item index goes through toRealPosition before it
                    // indexes getAdInfos(), so the shared image matches the poster being shown.
                    int postion=banner.toRealPosition(banner.getCurrentItem());
                    bean.setSharePath(model.getAdInfos().get(postion).getImghref());
                    umengShareWindow.setShareDataInfo(sparedLayout,bean);
                    umengShareWindow.setFocusable(false);
                }

                break;
        }
    }


    @OnClick(R.id.to_downbtn)
    public  void todownbtn(){
        // Posting moves the scroll to a later main-loop turn instead of running it inside the
        // click dispatch.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    @Override
    protected void initView() {

        righttext.setVisibility(View.GONE);
        titiletext.setText("专属推广海报");

        //banner的高度调整 -- 宽高 - 372 * 467
         LinearLayout.LayoutParams params=(LinearLayout.LayoutParams) banner.getLayoutParams();
         // Keeps the banner at the posters' 372:467 width-to-height ratio. With screenwidth 1080
         // the height is 1080*467/372 = 1355 after integer division. Multiplying first avoids an
         // early truncation, since 1080/372 alone would already be 2.
         params.height=MainActivity.screenwidth * 467 / 372;
         banner.setLayoutParams(params);

        ruleview.loadUrl(ProfileDo.getInstance().getServer_URL2()+"/zst-wap/memberPage/rule.html");

    }

    @Override
    protected void initData() {
        super.initData();
        model = new Model();
        // The dialog stays open until updateExtendBannerEvent closes it, at the point where the
        // banner is first built.
        LoadingDialog.creatDialog(this, Z_TYPE.CIRCLE_CLOCK,getResources().getColor(R.color.title_blue_bg),"正在生成专属海报...",false);
        model.getSpeardInfoData();
        model.setListen(this);
        spreadBtn.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case REQUEST_SAVE_CODE:
                // Result code 2 is the only one that saves; the bitmap is decoded from
                // saveFilePath as onItemBannerEvent stored it.
                if(resultCode==2){
                    //保存图片
                    CoustonProgressDialog.creatDialog(this,"正在保存图片...",true);
                    Bitmap bitmap=BitmapFactory.decodeFile(saveFilePath);
                    BitmapUtil.saveImageToGallery(MySpreadActivity.this,bitmap);
                }
                // Cleared for every result, including a cancel, so a later result never reuses an
                // old path.
                saveFilePath="";
                break;
        }
    }

    private  void  showBindWxWindows(){
        BindAccountWindow popup = new BindAccountWindow(this, new BindAccountWindow.BindResultListener() {
            @Override
            public void success(String openId, String name, String unionId,int accoundType) {
                // The bind result is passed on through EventBus to the BindWxDialogEvent
                // subscriber below rather than handled here.
                EventBus.getDefault().post(new Event.BindWxDialogEvent(openId,name,unionId,accoundType));
            }

            @Override
            public void failed() {

            }
        });
        popup.showAtLocation(sparedLayout, Gravity.BOTTOM, 0, 0);
        popup.setFocusable(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,  @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode){
            case REQUEST_WRITE_PERMISSION_CODE:
                // grantResults can be empty when the request is interrupted; the download starts
                // only on an explicit grant, and a denial downloads nothing.
                if(grantResults.length>0&&
                        grantResults[0]== PackageManager.PERMISSION_GRANTED){
                    model.onDownLoad(this);
                }
                break;
        }
    }

    @Override
    public void onSucess() {
        if (Build.VERSION.SDK_INT >= 23) {
            int i = ContextCompat.checkSelfPermission(this,android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (i!= PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},REQUEST_WRITE_PERMISSION_CODE);
            }else {
                model.onDownLoad(this);
            }
        }else {
            model.onDownLoad(this);
        }

    }

    @Override
    public void onFailed() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBannerEvent(Event.updateExtendBannerEvent event){
        LogUtils.d("刷新Banner========"+model.getAdInfos().size());
        // After the first init, each event hands the current list to updateBanner and closes the
        // loading dialog.
        if(isBannerStart){
            LoadingDialog.closeDialog();
            banner.updateBanner(model.getAdInfos());
        }else {
            // When the carousel list has more than one entry, init waits until getAdInfos() holds
            // more than one poster, so the multi-item arguments are never applied to a single
            // item; earlier events leave the loading dialog open.
            if(model.getSpreadInfo().getListKtCarousel().size()>1){
                if(model.getAdInfos().size()>1){
                 LoadingDialog.closeDialog();
                    banner.init(this, model.getAdInfos(),false,0.85f,160,-10,false);
                    isBannerStart=true;
                }
            }else {
                // With one carousel entry, the banner is built at once with its own single-item
                // arguments.
                LoadingDialog.closeDialog();
                banner.init(this, model.getAdInfos(),false,0.8f,30,30,false);
                isBannerStart=true;
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemBannerEvent(Event.onItemBannerEvent event){
        // The path has to be stored before launching, because onActivityResult reads it when the
        // menu returns.
        saveFilePath=event.getFilePath();
        startActivityForResult(new Intent(this, ContextMenuActivity.class).putExtra("tag","保存图片"),REQUEST_SAVE_CODE);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BindWxDialogEvent(Event.BindWxDialogEvent event){
        // Opens the bind confirmation using the account details carried by the event.
        BindIdMothed.showBindAlertDialog(this,event.getName(),event.getOpenId(),event.getUnionId(),event.getAccoundType());
    }


}
