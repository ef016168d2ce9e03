/*
 * Shows a carousel of shop invitation posters, a share button and a rules web page. On create it
 * asks Model for the shop spread data and shows a loading dialog. When Model reports success, the
 * download starts once write-storage permission is confirmed or granted. Banner refreshes and
 * poster item taps arrive as EventBus events, which are handled on the main thread. The first
 * banner event initialises the banner and later events only update it, as tracked by
 * isBannerStart. A poster is saved through ContextMenuActivity, and its file path is kept in
 * saveFilePath until that activity's result returns.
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
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.MainActivity;
import com.hh.csipsimple.R;
import com.hh.csipsimple.account.Model.Model;
import com.hh.csipsimple.bean.ShareBean;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.BitmapUtil;
import com.hh.csipsimple.utils.LogUtils;
import com.hh.csipsimple.utils.StatusBarUtil;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.view.Activity.ContextMenuActivity;
import com.hh.csipsimple.view.CoustonProgressDialog;
import com.hh.csipsimple.view.LoadingDialog;
import com.hh.csipsimple.view.TopBannerView;
import com.hh.csipsimple.view.UmengShareWindow;
import com.tencent.smtt.sdk.WebView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyShopSpreadActivity extends BaseActivity implements Model.onResultListen {
    @BindView(R.id.tvTitle)
    TextView titiletext;
    @BindView(R.id.banner)
    TopBannerView banner;
    /**
     * Stays false until the banner has been initialised once. After that, banner events call
     * updateBanner instead of init.
     */
    boolean isBannerStart=false;
    @BindView(R.id.ivLeft)
    LinearLayout leftlayout;
    @BindView(R.id.spreadBtn)
    TextView spreadBtn;
    UmengShareWindow umengShareWindow;
    @BindView(R.id.ivRight_text)
    TextView righttext;
    @BindView(R.id.spared_layout_scrollview)
    ScrollView scrollView;
    @BindView(R.id.spared_layout)
    RelativeLayout sparedLayout;
    @BindView(R.id.acitivity_my_spread_rule)
    WebView ruleview;
    /**
     * Request codes for the save-menu result and the storage permission prompt. Each one is
     * checked in its own callback.
     */
    private final int REQUEST_SAVE_CODE = 17;
    private final int REQUEST_WRITE_PERMISSION_CODE = 33;
    /**
     * Path of the poster chosen in onItemBannerEvent. It is read when the save menu returns and
     * reset to an empty string afterwards.
     */
    private String saveFilePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shop_spread);
        // Context.getColor(int) exists only from API 23, so older devices fall back to a black
        // status bar.
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarUtil.setStatusBarTranslucent(this,getColor(R.color.white),true);
        }else {
            StatusBarUtil.setStatusBarTranslucent(this,Color.BLACK,true);
        }
        // The views must be bound before initData and initView run, because both methods use bound
        // fields.
        ButterKnife.bind(this);
        initData();
        initView();
    }
    @OnClick(R.id.ivLeft) public void backpress(){
        finish();
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.spreadBtn:
                // A new share window is created on every tap and shown before its data is set. If
                // reading the current poster fails, the window is dismissed again.
                umengShareWindow = new UmengShareWindow(this);
                umengShareWindow.showAtLocation(sparedLayout,Gravity.BOTTOM,0,0);
                ShareBean shareBean = new ShareBean();
                shareBean.setType(1);
                try {
                    // The banner's current item is mapped through toRealPosition before it indexes
                    // Model's ad list. Any exception here, such as an index past the end of the
                    // list, goes to the catch.
                    int currentItem = banner.toRealPosition(banner.getCurrentItem());
                    shareBean.setSharePath(model.getAdInfos().get(currentItem).getImghref());
                    umengShareWindow.setShareDataInfo(sparedLayout,shareBean);
                    umengShareWindow.setFocusable(false);
                }catch (Exception e){
                    umengShareWindow.dismiss();
                    ToastHelper.showToast("获取推广海报失败");
                }
                break;
        }
    }
    Model model;
    @OnClick(R.id.to_downbtn)
    public void todownbtn(){
        // Posting runs the scroll in a later pass of the main loop, after the click handling has
        // returned.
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
        titiletext.setText("邀请海报");
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) banner.getLayoutParams();
        // Sizes the banner height from the screen width at a 372:467 width-to-height ratio, using
        // integer arithmetic. For example, a width of 1080 gives 1080*467/372 = 1355.
        params.height=MainActivity.screenwidth*467/372;
        banner.setLayoutParams(params);
        ruleview.loadUrl(CsipSharedPreferences.getString("INVITE_VENTURE_PARTNERS_RULES",""));
    }

    @Override
    protected void initData() {
        super.initData();
        model = new Model();
        model.setIsshop(true);
        // This loading dialog is closed by onFailed or by a banner event that initialises or
        // updates the banner.
        LoadingDialog.creatDialog(this);
        model.getShopSpeardInfoData();
        model.setListen(this);
        spreadBtn.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SAVE_CODE) {
            // Only result code 2 from ContextMenuActivity decodes the stored file and saves it to
            // the gallery. Any other result simply clears the path.
            if (resultCode == 2) {
                CoustonProgressDialog.creatDialog(this,"正在保存图片...",true);
                Bitmap bitmap = BitmapFactory.decodeFile(saveFilePath);
                BitmapUtil.saveImageToGallery(this,bitmap);
            }
            saveFilePath = "";
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_WRITE_PERMISSION_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            model.onDownLoad(this);
        }
    }

    //region 刷新数据回调
    @Override
    public void onSucess() {
        // Runtime permission checks apply only from Android M. On older versions the download
        // starts straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //请求权限
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE},REQUEST_WRITE_PERMISSION_CODE);
            } else {
                //开始下载
                model.onDownLoad(this);
            }
        } else {
            //开始下载
            model.onDownLoad(this);
        }
    }

    @Override
    public void onFailed() {
        ToastHelper.showToast("获取推广海报失败");
        LoadingDialog.closeDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBannerEvent(Event.updateExtendBannerEvent event){
        LogUtils.d("刷新Banner========"+model.getAdInfos().size());
        // When Model reports more than one carousel entry, the first init waits until there is
        // more than one ad, and the loading dialog stays open until then. With one carousel entry
        // or none, the banner initialises at once with different scale and spacing values.
        if (isBannerStart){
            LoadingDialog.closeDialog();
            banner.updateBanner(model.getAdInfos());
        }else {
            if (model.getSpreadInfo().getListKtCarousel().size()>1){
                if (model.getAdInfos().size()>1){
                    LoadingDialog.closeDialog();
                    banner.init(this,model.getAdInfos(),false,.85f,160,-10,false);
                    isBannerStart=true;
                }
            }else {
                LoadingDialog.closeDialog();
                banner.init(this,model.getAdInfos(),false,.8f,30,30,false);
                isBannerStart=true;
            }
        }
    }
    //endregion

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemBannerEvent(Event.onItemBannerEvent event){
        // The path is stored so that onActivityResult can decode the same file once the menu
        // returns.
        saveFilePath = event.getFilePath();
        startActivityForResult(new Intent(this, ContextMenuActivity.class).putExtra("tag", "保存图片"), REQUEST_SAVE_CODE);
    }
}
