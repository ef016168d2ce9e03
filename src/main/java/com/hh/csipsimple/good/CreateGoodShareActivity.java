/*
 * Builds a shareable promotional image and text for one store product, then lets the user save it,
 * copy the text or send it to the Wechat or WechatMoments platforms through ShareSDK. initView
 * reads a product bean, a numeric type and a commission string from the launching intent, fills
 * the on-screen fields and calls createimg for the product's main picture. createimg downloads a
 * picture on a static single-thread executor, renders an off-screen layout with prices and a QR
 * code into an image under FILE_PATH, and posts a LoadImgEvent whose path onUserEvent picks up.
 * The shared flags isinit and isweiixnshare decide whether that event only updates the preview or
 * continues into a share. The five-entry isselect list records whether the main image or one of up
 * to four thumbnails is chosen.
 */
package com.hh.csipsimple.good;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.Target;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.MainActivity;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.JDGoodDetailBean;
import com.hh.csipsimple.bean.PDDGoodDetailBean;
import com.hh.csipsimple.bean.ShareBean;
import com.hh.csipsimple.bean.TaoBaoGoodDetailBean;
import com.hh.csipsimple.main.util.ToastUtil;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.BitmapUtil;
import com.hh.csipsimple.utils.QRCodeUtil;
import com.hh.csipsimple.utils.StatusBarUtil;
import com.hh.csipsimple.utils.task.DownLoadImageService;
import com.hh.csipsimple.utils.task.ImageDownLoadCallBack;
import com.hh.csipsimple.view.CoustonProgressDialog;
import com.hh.csipsimple.view.LoadingDialog;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateGoodShareActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView titleview;
    @BindView(R.id.activity_create_good_share_content_img)
    ImageView contentimg;
    @BindView(R.id.other_imgs_layout)
    LinearLayout imgslayout;
    /**
     * Four thumbnail views; thumbnail i shows otherimgpaths entry i and pairs with isselect index
     * i+1.
     */
    @BindViews({R.id.img1,R.id.img2,R.id.img3,R.id.img4})
    ImageView[]otherimgs;
    @BindView(R.id.ivRight_text)
    TextView righttext;
    @BindView(R.id.activity_create_good_share_content)
    TextView sharecontent;
    /**
     * Five selection markers aligned one-to-one with isselect: index 0 marks the composed main
     * image, indexes 1 to 4 the thumbnails.
     */
    @BindViews({R.id.select_0,R.id.select_1,R.id.select_2,R.id.select_3,R.id.select_4,})
    ImageView[]selecttags;
    @BindView(R.id.activity_good_detail_titile)
    TextView titletext;
    @BindView(R.id.activity_good_detail_type_img)
    ImageView typeimg;
    @BindView(R.id.item_goods_info_pre_income)
    TextView goodsinfopreincome;
    @BindView(R.id.activity_good_detail_price)
    TextView finalprice;
    /**
     * Shows the pre-coupon price; initView gives it a strike-through paint flag.
     */
    @BindView(R.id.taobao_price)
    TextView taobaoprice;
    /**
     * Raw intent extra under key item, cast in initView to one of the three bean fields depending
     * on type.
     */
    private Serializable item;
    /**
     * Thumbnail URLs, replaced by the bean's own small-image list when that list is non-empty and
     * otherwise left empty. Entry i pairs with isselect index i+1.
     */
    private   ArrayList<String> otherimgpaths;
    /**
     * One-hot selection state filled with five entries in initView, index 0 true by default;
     * selectimg sets one entry true and all others false.
     */
    private ArrayList<Boolean>isselect=new ArrayList<>();
    /**
     * Store selector from the intent: 1 and 5 use taobaoitem, 2 uses jdItem, 4 uses pdditem, and 3
     * or any other value fills nothing. Defaults to 0 when the extra is absent.
     */
    private int type=0;
    private String commission="";
    private JDGoodDetailBean jdItem;
    private TaoBaoGoodDetailBean taobaoitem;
    private PDDGoodDetailBean pdditem;
    /**
     * Local path of the composed poster for the main picture, set by the first LoadImgEvent and
     * used when isselect index 0 is chosen.
     */
    private String sharefilepath;
    /**
     * True until a thumbnail share starts; routes LoadImgEvent either to the preview or to
     * sharing. Nothing in this class sets it back to true, so every later event goes to the share
     * branch.
     */
    private boolean isinit=true;
    /**
     * Set by the share button handlers before a thumbnail poster is composed, so onUserEvent knows
     * which platform to send it to.
     */
    private boolean isweiixnshare=false;
    @OnClick(R.id.name)
    public void back(){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_good_share);
        ButterKnife.bind(this);
        // Context.getColor(int) exists only from API 23, so older devices get a black status bar
        // colour instead.
        if (Build.VERSION.SDK_INT>=23){
            StatusBarUtil.setStatusBarTranslucent(this,getColor(R.color.white),true);
        }else {
            StatusBarUtil.setStatusBarTranslucent(this,Color.BLACK,true);
        }
        initView();
    }

    /**
     * Sends to the Wechat platform. A ShareBean of type 0 is sent as text, title, url and remote
     * image with share type 4; any other type sends only the local file at getSharePath as an
     * image.
     */
    private void sharedWeixin(ShareBean shareBean) {
        Platform.ShareParams sp = new Platform.ShareParams();
        if (shareBean.isType()==0) {
            sp.setText(shareBean.getContent());
            sp.setTitle(shareBean.getTitle());
            sp.setUrl(shareBean.getUrl());
            sp.setShareType(4);
            sp.setImageUrl(shareBean.getShareImage());
        }else {
            sp.setShareType( Platform.SHARE_IMAGE);
            sp.setImagePath(shareBean.getSharePath());
        }

        Platform weixin = ShareSDK.getPlatform(Wechat.NAME);
        // The listener only shows a toast for cancel, completion or failure and changes no
        // activity state, so repeated shares do not affect each other.
        weixin.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onCancel(Platform arg0, int arg1) {
                ToastUtil.show(CreateGoodShareActivity.this, "分享取消了");

            }

            @Override
            public void onComplete(Platform arg0, int arg1,
                                   HashMap<String, Object> arg2) {
                ToastUtil.show(CreateGoodShareActivity.this, "分享完成了");
            }

            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                ToastUtil.show(CreateGoodShareActivity.this, "分享失败了");

            }

        });
        weixin.share(sp);
    }

    /**
     * Receives the path posted at the end of createimg, on the main thread because of
     * ThreadMode.MAIN, and closes the loading dialog opened there. While isinit is true the path
     * belongs to the main picture: it becomes sharefilepath and the preview. Afterwards it is a
     * thumbnail poster: it is kept as othersharefilepath and shared at once to Wechat or
     * WechatMoments depending on isweiixnshare. Exceptions are only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.LoadImgEvent event) {
        LoadingDialog.closeDialog();
        try {
            if (isinit) {
                sharefilepath = event.getFilepath();
                contentimg.setImageURI(Uri.fromFile(new File(event.getFilepath())));
            } else {
                othersharefilepath = event.getFilepath();
                if (isweiixnshare) {
                    sharedWeixin(getshareBean());
                } else {
                    sharedFriend(getshareBean());
                }
            }
        }catch (Exception e){
            Log.d("sss", "onUserEvent: "+e);

        }

    }

    /**
     * Same parameter building as sharedWeixin, but sent to the WechatMoments platform with the
     * same toast-only listener.
     */
    private void sharedFriend(ShareBean shareBean) {
        Platform.ShareParams sp = new Platform.ShareParams();
        if (shareBean.isType()==0) {
            sp.setText(shareBean.getContent());
            sp.setTitle(shareBean.getTitle());
            sp.setUrl(shareBean.getUrl());
            sp.setShareType(4);
            sp.setImageUrl(shareBean.getShareImage());
        }else {
            sp.setShareType( Platform.SHARE_IMAGE);
            sp.setImagePath(shareBean.getSharePath());
        }
        Platform wxMoments = ShareSDK.getPlatform(WechatMoments.NAME);
        wxMoments.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onCancel(Platform arg0, int arg1) {
                ToastUtil.show(CreateGoodShareActivity.this, "分享取消了");
            }

            @Override
            public void onComplete(Platform arg0, int arg1,
                                   HashMap<String, Object> arg2) {
                ToastUtil.show(CreateGoodShareActivity.this, "分享完成了");
            }

            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                ToastUtil.show(CreateGoodShareActivity.this, "分享失败了");

            }
        });
        wxMoments.share(sp);
    }
    /**
     * Builds share data from the current title and content text. Each true isselect entry sets
     * type 1 and a path: index 0 uses sharefilepath, any other index uses othersharefilepath, so
     * an image share carries a locally composed poster. The url depends on type: 1 and 5 assemble
     * a server page url, 2 and 4 take a url from the bean, and 3 leaves it unset.
     */
    private ShareBean getshareBean(){
        ShareBean shareBean=new ShareBean();
        shareBean.setTitle(titletext.getText().toString());
        shareBean.setContent(sharecontent.getText().toString());
        for (int i = 0; i < isselect.size(); i++) {
            if (isselect.get(i)) {
                if (i == 0) {
                    shareBean.setSharePath(sharefilepath);
                    shareBean.setType(1);
                }else {
                    shareBean.setSharePath(othersharefilepath);
                    shareBean.setType(1);
                }
            }
        }
        switch (type) {
            case 1:
                // Same url that createimg encodes in the QR code for types 1 and 5; the user_guid
                // preference falls back to an empty string when not stored.
                shareBean.setUrl(ProfileDo.getInstance().getServer_URL2()+"/zst-wap/index.html#/taobaoToken?activityId="+taobaoitem.getCouponData().getCoupon_activity_id()+"&goodsId="+ taobaoitem.getData().getNum_iid()+"&tbkPwd="+taobaoitem.getData().getTbkPwd()+"&userId="+ CsipSharedPreferences.getString("user_guid",""));
                break;
            case 2:
                shareBean.setUrl(jdItem.getData().getCouponList());
                break;
            case 3:
                break;
            case 4:
                shareBean.setUrl(pdditem.getData().getShort_url());
                break;
            case 5:
                shareBean.setUrl(ProfileDo.getInstance().getServer_URL2()+"/zst-wap/index.html#/taobaoToken?activityId="+taobaoitem.getCouponData().getCoupon_activity_id()+"&goodsId="+ taobaoitem.getData().getNum_iid()+"&tbkPwd="+taobaoitem.getData().getTbkPwd()+"&userId="+ CsipSharedPreferences.getString("user_guid",""));
                break;

        }
        return shareBean;
    }
    /**
     * Number of thumbnails actually loaded: min(4, small image count), or 0 when the bean has
     * none. Example: 6 images give 4, 2 images give 2. It gates which taps selectimg accepts and
     * how many markers stay visible.
     */
    private int size=0;

    /**
     * Dispatches the four action buttons. Every save or share branch acts on whichever isselect
     * entries are true, which selectimg keeps to one.
     */
    @OnClick({R.id.saveimg,R.id.share_pengyouquann,R.id.activity_create_good_share_copy_text,R.id.weixin_friends})
    public void dowhat( View view){
        switch (view.getId()){
            // Index 0 is saved straight from the already composed file at sharefilepath; a
            // thumbnail is instead fetched at original size from its URL, so what gets saved is
            // the plain product picture rather than a poster.
            case R.id.saveimg:
                CoustonProgressDialog.creatDialog(this, "正在保存图片...", true);
                for (int i = 0; i < isselect.size(); i++) {
                    if (isselect.get(i)) {
                        if (i == 0) {
                            Bitmap bitmap=BitmapFactory.decodeFile(sharefilepath);
                            BitmapUtil.saveImageToGallery(this,bitmap);
                        }else {
                            // Copies the loop index for the anonymous thread; finalI-1 maps the
                            // selection index back to the otherimgpaths entry.
                            final int finalI = i;
                            // Glide's downloadOnly future blocks in get(), so it runs on a
                            // separate worker thread rather than the main thread.
                            new Thread(){
                                @Override
                                public void run() {

                                    File file = null;
                                    try {
                                        file = Glide.with(CreateGoodShareActivity.this)
                                                .load(otherimgpaths.get(finalI -1))
                                                .downloadOnly(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL).get();
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    } catch (ExecutionException e) {
                                        e.printStackTrace();
                                    }
                                    // When the download failed or was interrupted, file stays null
                                    // and saveImageToGallery is still called, with a null bitmap.
                                    if (file == null) {
                                        BitmapUtil.saveImageToGallery(CreateGoodShareActivity.this, null);
                                        return;
                                    }
                                    Bitmap bitmap= BitmapFactory.decodeFile(file.getPath());
                                    BitmapUtil.saveImageToGallery(CreateGoodShareActivity.this,bitmap);
                                }
                            }.start();

                        }
                    }
                }
            break;
            // Clears isweiixnshare so a composed thumbnail poster goes to WechatMoments. The main
            // image shares immediately from sharefilepath; a thumbnail sets isinit to false and
            // composes a new poster first, and the share itself then happens asynchronously in
            // onUserEvent.
            case R.id.share_pengyouquann:
                isweiixnshare=false;
                for (int i = 0; i < isselect.size(); i++) {
                    if (isselect.get(i)) {
                        if (i==0){
                            sharedFriend(getshareBean());
                        }else {
                            isinit=false;
                            createimg(otherimgpaths.get(i-1));
                        }

                    }
                }
                break;
                // Copies the visible share text as plain text to the system clipboard, then
                // confirms with a toast.
                case R.id.activity_create_good_share_copy_text:
                    android.content.ClipboardManager c = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    c.setPrimaryClip(ClipData.newPlainText("text", sharecontent.getText().toString()));
                    ToastUtil.show(CreateGoodShareActivity.this, "复制成功！");
                break;
            // Mirror of the moments branch, with isweiixnshare set so a composed thumbnail poster
            // is sent to Wechat.
            case R.id.weixin_friends:
                isweiixnshare=true;
                for (int i = 0; i < isselect.size(); i++) {
                    if (isselect.get(i)) {
                        if (i==0){
                            sharedWeixin(getshareBean());
                        }else {
                            isinit=false;
                            createimg(otherimgpaths.get(i-1));
                        }

                    }
                }
                break;

        }
    }
    /**
     * Runs from onCreate after view binding. It fills title, prices, share text and thumbnails for
     * the store given by type, then initialises isselect, hides unused markers and starts
     * composing the main poster. For type 3 no bean is read at all.
     */
    @Override
    protected void initView() {
        otherimgpaths=new ArrayList<>();
        titleview.setText("创建分享");
        righttext.setVisibility(View.GONE);
        taobaoprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        item=getIntent().getSerializableExtra("item");
        type=getIntent().getIntExtra("type",0);
        // Shown after a fixed prefix in goodsinfopreincome; when the extra is missing, string
        // concatenation prints the text null.
        commission=getIntent().getStringExtra("commission");
        switch (type) {
            case 1:
                taobaoitem= (TaoBaoGoodDetailBean) item;
                typeimg.setImageResource(R.mipmap.goods_taobao);
                titletext.setText("    "+ taobaoitem.getData().getTitle());
                // The .00 pattern always prints two decimals and drops a zero integer part: 49.9
                // becomes 49.90, 0.5 becomes .50. Coupon price and coupon amount are strings and
                // must parse as floats, otherwise NumberFormatException ends initView. Example:
                // 59.9 minus 10 gives ￥49.90.
                DecimalFormat df=new DecimalFormat(".00");
                finalprice.setText("￥"+ df.format(Float.parseFloat(taobaoitem.getData().getCoupon_price())-Float.parseFloat(taobaoitem.getCouponData().getCoupon_amount())));
                taobaoprice.setText("￥"+ taobaoitem.getData().getCoupon_price());
                goodsinfopreincome.setText("分享"+commission);
                // The share text reads the already formatted after-coupon price back from
                // finalprice, so finalprice must be set before this line.
                sharecontent.setText("【淘宝】"+taobaoitem.getData().getTitle()+
                        "\n【淘宝价】￥"+taobaoitem.getData().getCoupon_price()+
                        "\n【券后价】"+finalprice.getText()+
                        "\n----------------------------------------------------"+
                        "\n复制这条信息"+taobaoitem.getData().getTbkPwd()+"\n打开【淘宝】即可查看");
                // Thumbnails load only when the bean has small images; the bean's list itself
                // becomes otherimgpaths, and the cast needs it to be an ArrayList. At most four
                // load because there are four thumbnail views.
                if (taobaoitem.getData().getSmall_images().size()>0){
                    otherimgpaths= (ArrayList<String>) taobaoitem.getData().getSmall_images();
                    size=4;
                    if (size>taobaoitem.getData().getSmall_images().size()){
                        size=taobaoitem.getData().getSmall_images().size();
                    }
                    for (int i=0;i<size;i++){
                        Glide.with(this).load(taobaoitem.getData().getSmall_images().get(i)).into(otherimgs[i]);
                    }
                }else {
                    // With no images the thumbnail row becomes invisible but still takes layout
                    // space, and size stays 0.
                    imgslayout.setVisibility(View.INVISIBLE);
                }
                break;
            case 2:
                jdItem= (JDGoodDetailBean) item;
                typeimg.setImageResource(R.mipmap.jingdong_icon);
                titletext.setText("    "+jdItem.getData().getSkuName());
                df=new DecimalFormat(".00");
                // This bean already supplies the after-coupon price, so only formatting is applied
                // here.
                finalprice.setText("￥"+df.format(Float.parseFloat(jdItem.getData().getWlPrice_after())));
                taobaoprice.setText("￥"+jdItem.getData().getWlPrice());
                goodsinfopreincome.setText("分享"+commission);
                sharecontent.setText("【京东】"+jdItem.getData().getSkuName()+
                        "\n【京东价】￥"+jdItem.getData().getWlPrice()+
                        "\n【券后价】"+finalprice.getText().toString()+
                        "\n----------------------------------------------------"+
                        "\n【下单地址】"+jdItem.getData().getCouponList());
                if (jdItem.getData().getSmall_images().size()>0){
                    otherimgpaths= (ArrayList<String>) jdItem.getData().getSmall_images();
                    size=4;
                    if (size>jdItem.getData().getSmall_images().size()){
                        size=jdItem.getData().getSmall_images().size();
                    }

                    for (int i=0;i<size;i++){
                        Glide.with(this).load(jdItem.getData().getSmall_images().get(i)).into(otherimgs[i]);
                    }
                }else {
                    imgslayout.setVisibility(View.INVISIBLE);
                }
                break;
            case 3:
                break;
            case 4:
                // Thumbnails are loaded before the text fields here; the order does not matter
                // because each step only reads the bean.
                pdditem= (PDDGoodDetailBean) item;
                if (pdditem.getData().getSmall_images().size()>0){
                    otherimgpaths= (ArrayList<String>) pdditem.getData().getSmall_images();
                    size=4;
                    if (size>pdditem.getData().getSmall_images().size()){
                        size=pdditem.getData().getSmall_images().size();
                    }
                    for (int i=0;i<size;i++){
                        Glide.with(this).load(pdditem.getData().getSmall_images().get(i)).into(otherimgs[i]);
                    }
                }else {
                    imgslayout.setVisibility(View.INVISIBLE);
                }
                pdditem= (PDDGoodDetailBean) item;
                typeimg.setImageResource(R.mipmap.pinduoduo_icon);
                titletext.setText("    "+pdditem.getData().getGoods_name());
                df=new DecimalFormat(".00");
                // Prices arrive as integers in hundredths and are divided by 100 as floats.
                // Example: min group price 1990 and coupon discount 500 give 19.9 minus 5.0 =
                // ￥14.90, while the struck-through price prints unformatted as ￥19.9.
                finalprice.setText("￥"+df.format((float)pdditem.getData().getMin_group_price()/100-(float)pdditem.getData().getCoupon_discount()/100));
                taobaoprice.setText("￥"+(float)pdditem.getData().getMin_group_price()/100);
                goodsinfopreincome.setText("分享"+commission);
                sharecontent.setText("【拼多多】"+pdditem.getData().getGoods_name()+
                        "\n【拼团价】￥"+(float)pdditem.getData().getMin_group_price()/100+
                        "\n【券后价】￥"+df.format((float)pdditem.getData().getMin_group_price()/100-(float)pdditem.getData().getCoupon_discount()/100)+
                        "\n----------------------------------------------------"+
                        "\n【下单地址】"+pdditem.getData().getShort_url());
                break;
            // Type 5 uses the same bean and price formula as type 1, with a different store icon
            // and labels.
            case 5:
                taobaoitem= (TaoBaoGoodDetailBean) item;
                if (taobaoitem.getData().getSmall_images().size()>0){
                    otherimgpaths= (ArrayList<String>) taobaoitem.getData().getSmall_images();
                    size=4;
                    if (size>taobaoitem.getData().getSmall_images().size()){
                        size=taobaoitem.getData().getSmall_images().size();
                    }
                    for (int i=0;i<size;i++){
                        Glide.with(this).load(taobaoitem.getData().getSmall_images().get(i)).into(otherimgs[i]);
                    }
                }else {
                    imgslayout.setVisibility(View.INVISIBLE);
                }
                taobaoitem= (TaoBaoGoodDetailBean) item;
                typeimg.setImageResource(R.mipmap.goods_tianmao);
                titletext.setText("    "+ taobaoitem.getData().getTitle());
                df=new DecimalFormat(".00");
                finalprice.setText("￥"+ df.format(Float.parseFloat(taobaoitem.getData().getCoupon_price())-Float.parseFloat(taobaoitem.getCouponData().getCoupon_amount())));
                taobaoprice.setText("￥"+ taobaoitem.getData().getCoupon_price());
                goodsinfopreincome.setText("分享"+commission);
                sharecontent.setText("【天猫】"+taobaoitem.getData().getTitle()+
                        "\n【天猫价】￥"+taobaoitem.getData().getCoupon_price()+
                        "\n【券后价】"+finalprice.getText().toString()+
                        "\n----------------------------------------------------"+
                        "\n复制这条信息"+taobaoitem.getData().getTbkPwd()+"\n打开【天猫】即可查看");
                break;
        }
        // Five entries, one per selection marker; the main image starts selected so sharing works
        // before any tap.
        isselect.add(true);
        isselect.add(false);
        isselect.add(false);
        isselect.add(false);
        isselect.add(false);
        // Hides markers for thumbnails that were not loaded. Example: size 2 keeps markers 0 to 2
        // and hides 3 and 4; size 0 hides 1 to 4; size 4 hides none.
        if (4>size){
            for (int i = size+1; i < selecttags.length; i++) {
                selecttags[i].setVisibility(View.GONE);
            }
        }
        // Main picture url per store; it stays empty for type 3 or any unknown type and is still
        // handed to createimg.
        String imgpath="";
        switch (type){
            case 1:
                imgpath=taobaoitem.getData().getPic_url();
                break;
            case 2:
                imgpath=jdItem.getData().getPicUrl();
                break;
            case 3:
                break;
            case 4:
                imgpath=pdditem.getData().getGoods_image_url();
                break;
            case 5:
                imgpath=taobaoitem.getData().getPic_url();
                break;
        }
        // isinit is still true here, so the resulting event only sets sharefilepath and the
        // preview.
        createimg(imgpath);

    }
    /**
     * Shows the loading dialog and queues a DownLoadImageService for imgpath on the shared
     * single-thread executor. When the service reports a file, the callback renders the poster
     * off-screen and posts its path, and onUserEvent then closes the dialog. On failure the dialog
     * is closed directly and no event is posted, so the previous poster path stays in place.
     */
    private void createimg(String  imgpath) {
        LoadingDialog.creatDialog(this);
        runOnQueue(new DownLoadImageService(this,imgpath,new ImageDownLoadCallBack() {
            // The Bitmap variant is left empty; this class builds the poster only from the File
            // variant.
            @Override
            public void onDownLoadSuccess(Bitmap bitmap) {

            }

            @Override
            public void onDownLoadSuccess(File file) {
                // Inflated without a parent and never attached to a window; the local views below
                // shadow the activity's same-named fields within this callback.
                shareview = LayoutInflater.from(CreateGoodShareActivity.this).inflate(R.layout.create_good_share_img, null);
                ImageView goodsimg = (ImageView) shareview.findViewById(R.id.goods_img);
                TextView titletext = (TextView) shareview.findViewById(R.id.activity_good_detail_titile);
                ImageView  typeimg = (ImageView) shareview.findViewById(R.id.activity_good_detail_type_img);
                TextView  finalprice = (TextView) shareview.findViewById(R.id.goods_price_real);
                TextView  taobaoprice = (TextView) shareview.findViewById(R.id.goods_price_normal);
                TextView  counpontext = (TextView) shareview.findViewById(R.id.activity_good_detail_counpon);
                ImageView qrimg= (ImageView)shareview.findViewById(R.id.create_good_share_qr_img);
                ImageView imgbg= (ImageView)shareview.findViewById(R.id.create_goodshare_img_bg);
                taobaoprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                switch (type) {
                    case 1:
                        // Types 1 and 5 encode the same server page url as getshareBean into the
                        // QR code, passing the app icon bitmap to QRCodeUtil with it.
                        String taobaoshorturl=ProfileDo.getInstance().getServer_URL2()+"/zst-wap/index.html#/taobaoToken?activityId="+taobaoitem.getCouponData().getCoupon_activity_id()+"&goodsId="+ taobaoitem.getData().getNum_iid()+"&tbkPwd="+taobaoitem.getData().getTbkPwd()+"&userId="+ CsipSharedPreferences.getString("user_guid","");
                        Bitmap qrcode= BitmapFactory.decodeResource(getResources(),R.mipmap.app_icon);
                        qrimg.setImageBitmap(QRCodeUtil.createQRImage(CreateGoodShareActivity.this,taobaoshorturl,qrcode));
                        // A zero coupon amount hides both the coupon badge background and its
                        // text.
                        if (Float.parseFloat(taobaoitem.getCouponData().getCoupon_amount())==0){
                            imgbg.setVisibility(View.INVISIBLE);
                            counpontext.setVisibility(View.INVISIBLE);
                        }else {
                            counpontext.setText("￥"+ taobaoitem.getCouponData().getCoupon_amount());
                        }
                        DecimalFormat df=new DecimalFormat(".00");
                        finalprice.setText("￥"+ df.format(Float.parseFloat(taobaoitem.getData().getCoupon_price())-Float.parseFloat(taobaoitem.getCouponData().getCoupon_amount())));
                        taobaoprice.setText("￥"+ taobaoitem.getData().getCoupon_price());
                        typeimg.setImageResource(R.mipmap.goods_taobao);
                        titletext.setText("    "+ taobaoitem.getData().getTitle());
                        break;
                    case 2:

                        String jdshorturl=jdItem.getData().getCouponList();
                        Bitmap jdcode= BitmapFactory.decodeResource(getResources(),R.mipmap.app_icon);
                        qrimg.setImageBitmap(QRCodeUtil.createQRImage(CreateGoodShareActivity.this,jdshorturl, jdcode));
                        if (Float.parseFloat(jdItem.getData().getDiscount())==0){
                            imgbg.setVisibility(View.INVISIBLE);
                            counpontext.setVisibility(View.INVISIBLE);
                        }else {
                            counpontext.setText("￥"+jdItem.getData().getDiscount());
                        }
                        df=new DecimalFormat(".00");
                        finalprice.setText("￥"+df.format(Float.parseFloat(jdItem.getData().getWlPrice_after())));
                        taobaoprice.setText("￥"+jdItem.getData().getWlPrice());
                        typeimg.setImageResource(R.mipmap.jingdong_icon);
                        titletext.setText("    "+jdItem.getData().getSkuName());
                        break;
                    case 3:
                        break;
                    case 4:
                        String pddshorturl=pdditem.getData().getShort_url();
                        Bitmap pddcode= BitmapFactory.decodeResource(getResources(),R.mipmap.app_icon);
                        qrimg.setImageBitmap(QRCodeUtil.createQRImage(CreateGoodShareActivity.this,pddshorturl,pddcode));
                        if (pdditem.getData().getCoupon_discount()==0){
                            imgbg.setVisibility(View.INVISIBLE);
                            counpontext.setVisibility(View.INVISIBLE);
                        }else {
                            // Coupon discount is in hundredths and is not passed through
                            // DecimalFormat here, so 500 shows as ￥5.0.
                            counpontext.setText("￥"+ (float) pdditem.getData().getCoupon_discount()/100.0f);
                        }
                        df=new DecimalFormat(".00");
                        finalprice.setText("￥"+ df.format((float)pdditem.getData().getMin_group_price()/100.0f-(float) pdditem.getData().getCoupon_discount()/100.0f));
                        taobaoprice.setText("￥"+(float)pdditem.getData().getMin_group_price()/100.0f);
                        typeimg.setImageResource(R.mipmap.pinduoduo_icon);
                        titletext.setText("    "+pdditem.getData().getGoods_name());
                        break;
                    case 5:
                        String taobaotairshorturl=ProfileDo.getInstance().getServer_URL2()+"/zst-wap/index.html#/taobaoToken?activityId="+taobaoitem.getCouponData().getCoupon_activity_id()+"&goodsId="+ taobaoitem.getData().getNum_iid()+"&tbkPwd="+taobaoitem.getData().getTbkPwd()+"&userId="+ CsipSharedPreferences.getString("user_guid","");
                        Bitmap taobaotaircode= BitmapFactory.decodeResource(getResources(),R.mipmap.app_icon);
                        qrimg.setImageBitmap(QRCodeUtil.createQRImage(CreateGoodShareActivity.this,taobaotairshorturl,taobaotaircode));
                        if (Float.parseFloat(taobaoitem.getCouponData().getCoupon_amount())==0){
                            imgbg.setVisibility(View.INVISIBLE);
                            counpontext.setVisibility(View.INVISIBLE);
                        }else {
                            counpontext.setText("￥"+ taobaoitem.getCouponData().getCoupon_amount());
                        }
                        df=new DecimalFormat(".00");
                        finalprice.setText("￥"+ df.format(Float.parseFloat(taobaoitem.getData().getCoupon_price())-Float.parseFloat(taobaoitem.getCouponData().getCoupon_amount())));
                        taobaoprice.setText("￥"+ taobaoitem.getData().getCoupon_price());
                        typeimg.setImageResource(R.mipmap.goods_tianmao);
                        titletext.setText("    "+ taobaoitem.getData().getTitle());
                        break;
                }

                // The downloaded product picture fills the poster's image view before layout and
                // rendering.
                goodsimg.setImageURI(Uri.fromFile(file));
                // The poster is laid out at full screen width and at screen height plus navigation
                // bar height; MainActivity.screenwidth and screenheight must already hold real
                // values.
                int width = MainActivity.screenwidth;
                int height = MainActivity.screenheight+
                        getNavigationBarHeight(CreateGoodShareActivity.this);
                BitmapUtil.layoutView(shareview, width, height);
                Bitmap shareimg =BitmapUtil.createViewBitmap(shareview);
                // A timestamp name gives each composed poster its own file; the posted path
                // appends .jpg to that name under FILE_PATH.
                String filename = String.valueOf(System.currentTimeMillis());
                BitmapUtil.saveBitmapToSDCard(shareimg, FILE_PATH, filename);
                EventBus.getDefault().post(new Event.LoadImgEvent(FILE_PATH + filename + ".jpg"));
            }

            @Override
            public void onDownLoadFailed() {
                LoadingDialog.closeDialog();
            }
        }));
    }

    /**
     * Lazily creates one executor in the static field, so every instance of this activity queues
     * its image jobs on the same thread and they run one after another in submission order.
     */
    public void runOnQueue(Runnable runnable){
        if (singleExecutor==null){
            singleExecutor= Executors.newSingleThreadExecutor();
        }
        singleExecutor.submit(runnable);
    }
    /**
     * Static, so one queue serves every instance of this activity and outlives any single one.
     */
    private static ExecutorService singleExecutor = null;

    /**
     * A thumbnail tap is accepted only if that thumbnail was loaded, that is size larger than its
     * zero-based position; it then marks its own isselect index true, every other index false, and
     * updates the markers to match. The main image tap sets index 0 under the same pattern but
     * also requires at least one thumbnail.
     */
    @OnClick({ R.id.img1_layout,R.id.img2_layout,R.id.img3_layout,R.id.img4_layout,R.id.activity_create_good_share_content_img})
    public void selectimg(View view){
        switch (view.getId()){
            case R.id.img1_layout:
                if (size>0){
                    for (int i = 0; i < isselect.size(); i++) {
                        if (i==1){
                            selecttags[1].setImageResource(R.mipmap.select_good_img_ok);
                            isselect.set(1,true);
                        }else {
                            selecttags[i].setImageResource(R.mipmap.select_good_img);
                            isselect.set(i,false);
                        }
                    }
                }

                break;
            case R.id.img2_layout:
                if (size>1){
                    for (int i = 0; i < isselect.size(); i++) {
                        if (i==2){
                            selecttags[2].setImageResource(R.mipmap.select_good_img_ok);
                            isselect.set(2,true);
                        }else {
                            selecttags[i].setImageResource(R.mipmap.select_good_img);
                            isselect.set(i,false);
                        }
                    }
                }

                break;
            case R.id.img3_layout:
                if (size>2){
                    for (int i = 0; i < isselect.size(); i++) {
                        if (i==3){
                            selecttags[3].setImageResource(R.mipmap.select_good_img_ok);
                            isselect.set(3,true);
                        }else {
                            selecttags[i].setImageResource(R.mipmap.select_good_img);
                            isselect.set(i,false);
                        }
                    }
                }

                break;
            case R.id.img4_layout:
                if (size>3){
                    for (int i = 0; i < isselect.size(); i++) {
                        if (i==4){
                            selecttags[4].setImageResource(R.mipmap.select_good_img_ok);
                            isselect.set(4,true);
                        }else {
                            selecttags[i].setImageResource(R.mipmap.select_good_img);
                            isselect.set(i,false);
                        }
                    }
                }
                break;
            case R.id.activity_create_good_share_content_img:
                if (size>0){
                    for (int i = 0; i < isselect.size(); i++) {
                        if (i==0){
                            selecttags[0].setImageResource(R.mipmap.select_good_img_ok);
                            isselect.set(0,true);
                        }else {
                            selecttags[i].setImageResource(R.mipmap.select_good_img);
                            isselect.set(i,false);
                        }
                    }
                }

                break;
        }
    }
    /**
     * Most recently inflated poster view, kept so it can be laid out and rendered to a bitmap in
     * createimg.
     */
    private View shareview;

    /**
     * Returns the platform navigation_bar_height dimension in pixels, or 0 when hasNavBar reports
     * none or the resource id is missing.
     */
    public static int getNavigationBarHeight(Context context) {
        int result = 0;
        if (hasNavBar(context)) {
            Resources res = context.getResources();
            int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = res.getDimensionPixelSize(resourceId);
            }
        }
        return result;
    }

    /**
     * Reads the platform config_showNavigationBar flag and lets the qemu.hw.mainkeys system
     * property override it: 1 means no navigation bar, 0 forces one, anything else or null keeps
     * the flag. If the flag resource is absent, a device without a permanent menu key is taken to
     * have a navigation bar.
     */
    @TargetApi(14)
    public static boolean hasNavBar(Context context) {
        Resources res = context.getResources();
        int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (resourceId != 0) {
            boolean hasNav = res.getBoolean(resourceId);
            // check override flag
            String sNavBarOverride = getNavBarOverride();
            if ("1".equals(sNavBarOverride)) {
                hasNav = false;
            } else if ("0".equals(sNavBarOverride)) {
                hasNav = true;
            }
            return hasNav;
        } else { // fallback
            return !ViewConfiguration.get(context).hasPermanentMenuKey();
        }
    }

    /**
     * Reads the property through reflection on the hidden SystemProperties class, only on KitKat
     * or newer; any failure is swallowed and null is returned, which hasNavBar treats as no
     * override.
     */
    private static String getNavBarOverride() {
        String sNavBarOverride = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Class c = Class.forName("android.os.SystemProperties");
                Method m = c.getDeclaredMethod("get", String.class);
                m.setAccessible(true);
                sNavBarOverride = (String) m.invoke(null, "qemu.hw.mainkeys");
            } catch (Throwable e) {
            }
        }
        return sNavBarOverride;
    }
    /**
     * Path of the latest composed thumbnail poster, set in onUserEvent and read by getshareBean
     * for selection indexes 1 to 4.
     */
    private String othersharefilepath;
    /**
     * Directory for composed posters on external storage, resolved once when the class loads; the
     * trailing slash lets a file name be appended directly.
     */
    public static final String FILE_PATH =
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/zstshare/";
    /**
     * Glide Request implementation whose control methods do nothing and whose status queries all
     * report false.
     */
    private class Imgloadrequest implements Request {
        @Override
        public void begin() {

        }

        @Override
        public void clear() {

        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isComplete() {
            return false;
        }

        @Override
        public boolean isFailed() {
            return false;
        }

        @Override
        public boolean isPaused() {
            return false;
        }

        @Override
        public boolean isResourceSet() {
            return false;
        }

        @Override
        public boolean isRunning() {
            return false;
        }

        @Override
        public void pause() {

        }

        @Override
        public void recycle() {

        }
    }
}
