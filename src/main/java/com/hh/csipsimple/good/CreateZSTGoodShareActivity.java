/*
 * Lets the user pick one product image, render it into a share poster, and then copy the share
 * text, save the image to the gallery, or share it to WeChat chat or WeChat Moments. onCreate
 * reads the ZstShareGoodBean from the intent, fills the preview views, and starts rendering a
 * poster from the first product image. createimg renders each poster on the shared single-thread
 * queue, saves it as a file and posts a LoadImgEvent. onUserEvent receives that event on the main
 * thread: while isinit is true the path becomes the preview poster; otherwise it becomes the share
 * image and the share starts. The isselect flags, set by selectimg, decide which image each action
 * uses.
 */
package com.hh.csipsimple.good;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextPaint;
import android.util.Base64;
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
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.MainActivity;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.ShareBean;
import com.hh.csipsimple.bean.ZstShareGoodBean;
import com.hh.csipsimple.main.util.ToastUtil;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.BitmapUtil;
import com.hh.csipsimple.utils.StatusBarUtil;
import com.hh.csipsimple.utils.task.DownLoadImageService;
import com.hh.csipsimple.utils.task.ImageDownLoadCallBack;
import com.hh.csipsimple.view.CoustonProgressDialog;
import com.hh.csipsimple.view.LoadingDialog;

import java.io.File;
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

public class CreateZSTGoodShareActivity extends BaseActivity {
    /**
     * Thumbnail views for up to four extra product images; slot i here matches selection index i +
     * 1 in isselect and selecttags.
     */
    @BindViews(value = {R.id.img1, R.id.img2, R.id.img3, R.id.img4})
    ImageView[] otherimgs;

    @BindView(R.id.activity_good_detail_titile)
    TextView titletext;

    @BindView(R.id.ivRight_text)
    TextView righttext;

    @BindView(R.id.activity_good_detail_type_img)
    ImageView typeimg;

    @BindView(R.id.activity_good_detail_price)
    TextView finalprice;
    @BindView(R.id.item_goods_info_pre_income)
    TextView goodsinfopreincome;


    @BindView(R.id.taobao_price)
    TextView taobaoprice;

    @BindView(R.id.other_imgs_layout)
    LinearLayout imgslayout;

    @BindView(R.id.tvTitle)
    TextView titleview;

    @BindView(R.id.activity_create_zst_good_share_huabei)
    TextView huabeicost;

    @BindView(R.id.activity_create_good_share_content_img)
    ImageView contentimg;

    @BindView(R.id.activity_create_good_share_content)
    TextView sharecontent;

    /**
     * Check marks for the five selectable images: index 0 is the rendered preview poster and
     * indexes 1 to 4 are the thumbnails.
     */
    @BindViews(value = {R.id.select_0, R.id.select_1, R.id.select_2, R.id.select_3, R.id.select_4})
    ImageView[] selecttags;

    @BindView(R.id.details_remark)
    TextView remark;

    @BindView(R.id.create_zst_good_share_img_vip_own)
    ImageView vipown;

    /**
     * One flag per selecttags entry; initView adds five, with index 0 true, and selectimg keeps
     * exactly one true.
     */
    private ArrayList<Boolean> isselect = new ArrayList<>();
    /**
     * Local path of the poster rendered from the first product image, set by the first
     * LoadImgEvent and used whenever index 0 is selected.
     */
    private String sharefilepath;
    /**
     * Path of the latest poster rendered from a chosen thumbnail, set in onUserEvent just before
     * that poster is shared.
     */
    private String othersharefilepath;
    /**
     * Routes LoadImgEvents: true sends the path to the preview, false sends it to sharing. It is
     * set to false by the share buttons when a thumbnail is selected.
     */
    private boolean isinit = true;
    /**
     * Picks the share target for a deferred thumbnail share: true goes to WeChat chat, false to
     * WeChat Moments.
     */
    private boolean isweiixnshare = false;
    private ZstShareGoodBean item;
    private View shareview;
    private ArrayList<ZstShareGoodBean.LstBiGoodsimgsBean> otherimgpaths;
    private String goodid = "";
    /**
     * Directory on external storage where createimg writes rendered posters.
     */
    public static final String FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/zstshare/";
    /**
     * Number of thumbnails loaded, from 0 to 4; selectimg uses it to ignore taps on empty slots.
     */
    private int size = 0;


    @OnClick(R.id.Iv_creat_zst_share_good_back)
    public void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_zst_good_share);
        ButterKnife.bind(this);
        // Context.getColor(int) exists only from API 23, so older devices fall back to a black
        // status bar color.
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarUtil.setStatusBarTranslucent(CreateZSTGoodShareActivity.this, getColor(R.color.white), true);
        } else {
            StatusBarUtil.setStatusBarTranslucent(CreateZSTGoodShareActivity.this, Color.BLACK, true);

        }
        // The item must be read before initData, which dereferences it throughout; initView runs
        // first so the selection flags exist before any later click.
        item = (ZstShareGoodBean) getIntent().getSerializableExtra("item");
        initView();
        initData();
    }

    @Override
    protected void initData() {
        remark.setText(item.getData().getGoodsRemark());
        typeimg.setImageResource(R.mipmap.app_icon);
        titletext.setText("    " + item.getData().getGoodsName());
        DecimalFormat fnum = new DecimalFormat(".00");
        finalprice.setText("￥" + item.getData().getPresentPrice());
        taobaoprice.setText("原价" + item.getData().getOriginalPrice());
        // Both the points cost and the struck-through original price appear only when the item has
        // a positive points amount.
        if (item.getData().getIntegralNum() > 0) {
            huabeicost.setVisibility(View.VISIBLE);
            taobaoprice.setVisibility(View.VISIBLE);
            huabeicost.setText("+" + item.getData().getIntegralNum() + "话呗");
        } else {
            huabeicost.setVisibility(View.GONE);
            taobaoprice.setVisibility(View.GONE);
        }
        // INVISIBLE rather than GONE keeps the income label's space in the layout when there is no
        // estimated income.
        if (item.getData().getPreIncome() == 0) {
            goodsinfopreincome.setVisibility(View.INVISIBLE);
        } else {
            goodsinfopreincome.setText("分享预估赚￥" + item.getData().getPreIncome());

        }
        if (item.getData().getIsMemberArea() == 1) {
            vipown.setVisibility(View.VISIBLE);
        } else {
            vipown.setVisibility(View.GONE);
        }
        // Builds the text copied or shared: name, price, and, only when the points amount is
        // positive, the points suffix plus original-price and points-deduction lines, followed by
        // a dashed separator and the ticket line. With zero points it is just name, price line,
        // separator and ticket.
        sharecontent.setText(item.getData().getGoodsName() + "\n"
                + "【助商通价格】￥" + item.getData().getPresentPrice() + (item.getData().getIntegralNum() > 0 ? "+" + item.getData().getIntegralNum() + "话呗\n【商品原价】" + item.getData().getOriginalPrice() + "\n【话呗抵扣】" + item.getData().getIntegralNum() : "")
                + "\n----------------------------------------------------\n" + "复制这条信息" + item.getData().getGoodsTicket() + "\n打开【助商通】即可查看");
        // The loop below copies at most four image URLs into the thumbnail slots; for example, six
        // images give size 4 and two images give size 2.
        if (item.getLstBiGoodsimgs().size() > 0) {
            otherimgpaths = (ArrayList<ZstShareGoodBean.LstBiGoodsimgsBean>) item.getLstBiGoodsimgs();
            size = 4;
            if (size > item.getLstBiGoodsimgs().size()) {
                size = item.getLstBiGoodsimgs().size();
            }
            for (int i = 0; i < size; i++) {
                Glide.with(this)
                        .load(item.getLstBiGoodsimgs().get(i).getImgUrl())
                        .into(otherimgs[i]);
            }
        } else {
            imgslayout.setVisibility(View.INVISIBLE);


        }
        // Hides the check marks past the last usable one; with size 2, indexes 0 to 2 stay visible
        // and 3 and 4 are hidden, and with size 0 only index 0 stays.
        if (4 > size) {
            for (int i = size + 1; i < selecttags.length; i++) {
                selecttags[i].setVisibility(View.GONE);
            }
        }

        // Renders the preview poster from the first image; the result arrives in onUserEvent while
        // isinit is still true.
        if (size > 0) {
            createimg(item.getLstBiGoodsimgs().get(0).getImgUrl());
        }

    }


    //微信分享
    private void sharedWeixin(ShareBean shareBean) {
        Platform.ShareParams sp_wxsh = new Platform.ShareParams();
        if (shareBean.isType() == 0) {
            sp_wxsh.setText(shareBean.getContent());
            sp_wxsh.setTitle(shareBean.getTitle());
            sp_wxsh.setUrl(shareBean.getUrl());
            sp_wxsh.setShareType(Platform.SHARE_WEBPAGE);
            sp_wxsh.setImageUrl(shareBean.getShareImage());
        } else {
            sp_wxsh.setShareType(Platform.SHARE_IMAGE);
            sp_wxsh.setImagePath(shareBean.getSharePath());
        }

        Platform wxsh = ShareSDK.getPlatform(Wechat.NAME);
        wxsh.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform arg0, int arg1, Throwable throwable) {
                ToastUtil.show(CreateZSTGoodShareActivity.this, "分享失败了");
            }

            @Override
            public void onCancel(Platform arg0, int arg1) {
                ToastUtil.show(CreateZSTGoodShareActivity.this, "分享取消了");
            }

            @Override
            public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                ToastUtil.show(CreateZSTGoodShareActivity.this, "分享完成了");
            }
        });
        wxsh.share(sp_wxsh);
    }

    /**
     * Called on the main thread with the path of each poster createimg has saved; it closes the
     * loading dialog that createimg opened.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.LoadImgEvent event) {
        LoadingDialog.closeDialog();
        try {

            // The first event, from initData, fills the preview. After a share button has cleared
            // isinit, every event is treated as a freshly rendered thumbnail poster and is shared
            // straight away to the target stored in isweiixnshare.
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

        } catch (Exception e) {
            // Any failure while showing or sharing is only logged, so the screen stays as it was.
            Log.d("sss", "onUserEvent: " + e);
        }
    }


    //分享朋友圈
    private void sharedFriend(ShareBean shareBean) {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        if (shareBean.isType() == 0) {
            shareParams.setText(shareBean.getContent());
            shareParams.setTitle(shareBean.getTitle());
            shareParams.setUrl(shareBean.getUrl());
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            shareParams.setImageUrl(shareBean.getShareImage());
        } else {
            shareParams.setShareType(Platform.SHARE_IMAGE);
            shareParams.setImagePath(shareBean.getSharePath());
        }
        Platform shareParams1 = ShareSDK.getPlatform(WechatMoments.NAME);
        shareParams1.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform arg0, int arg1, Throwable throwable) {
                ToastUtil.show(CreateZSTGoodShareActivity.this, "分享失败了");
            }

            @Override
            public void onCancel(Platform arg0, int arg1) {
                ToastUtil.show(CreateZSTGoodShareActivity.this, "分享取消了");


            }

            @Override
            public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                ToastUtil.show(CreateZSTGoodShareActivity.this, "分享完成了");
            }
        });

        shareParams1.share(shareParams);
    }

    /**
     * Builds the share payload from the current title and share text. The selected index picks the
     * image: index 0 uses the preview poster and any other index uses the latest thumbnail poster.
     * Type 1 marks it as an image share.
     */
    private ShareBean getshareBean() {
        ShareBean shareBean = new ShareBean();
        shareBean.setTitle(titletext.getText().toString());
        shareBean.setContent(sharecontent.getText().toString());
        for (int i = 0; i < isselect.size(); i++) {
            if (isselect.get(i)) {
                if (i == 0) {
                    shareBean.setSharePath(sharefilepath);
                    shareBean.setType(1);
                } else {
                    shareBean.setSharePath(othersharefilepath);
                    shareBean.setType(1);
                }
            }
        }
        // The share methods read this URL only for type 0 webpage shares.
        shareBean.setUrl(ProfileDo.getInstance().getServer_URL2() + "/zst-wap/index.html#/taobaoToken?activityId=");
        return shareBean;
    }

    /**
     * Handles the four action buttons. Each loop over isselect acts only on the single selected
     * index.
     */
    @OnClick({R.id.activity_create_good_share_copy_text, R.id.weixin_friends, R.id.share_pengyouquann, R.id.saveimg})
    public void dowhat(View view) {
        switch (view.getId()) {
            case R.id.activity_create_good_share_copy_text:
                // Copies exactly the text shown in sharecontent to the clipboard.
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("text", sharecontent.getText().toString()));
                ToastUtil.show(this, "复制成功！");
                break;
            case R.id.saveimg:

                CoustonProgressDialog.creatDialog(this, "正在保存图片...", true);
                // Index 0 saves the already rendered preview poster. Any other index saves the raw
                // product image, not a poster.
                for (int i = 0; i < isselect.size(); i++) {
                    if (isselect.get(i)) {
                        if (i == 0) {
                            Bitmap bitmap = BitmapFactory.decodeFile(sharefilepath);
                            BitmapUtil.saveImageToGallery(CreateZSTGoodShareActivity.this, bitmap);
                        } else {
                            final int finalI = i;
                            // Glide's downloadOnly(...).get() blocks until the file is ready, so
                            // the download runs on a new thread. Slot finalI - 1 maps the
                            // selection index back to its thumbnail URL.
                            new Thread() {
                                public void run() {
                                    File file = null;
                                    try {
                                        file = Glide.with(CreateZSTGoodShareActivity.this)
                                                .load(otherimgpaths.get(finalI - 1).getImgUrl())
                                                .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    } catch (ExecutionException e) {
                                        e.printStackTrace();
                                    }
                                    // When the download failed or was interrupted, file stays null
                                    // and null is passed to saveImageToGallery.
                                    if (file != null) {
                                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                                        BitmapUtil.saveImageToGallery(CreateZSTGoodShareActivity.this, bitmap);

                                    } else {
                                        BitmapUtil.saveImageToGallery(CreateZSTGoodShareActivity.this, null);
                                    }

                                }
                            }.start();
                        }

                    }
                }

                break;
            case R.id.weixin_friends:
                // Index 0 shares the preview poster right away. Any other index first renders a
                // poster from that thumbnail; the share then happens in onUserEvent once the file
                // exists, using the target stored here.
                isweiixnshare = true;
                for (int i = 0; i < isselect.size(); i++) {
                    if (isselect.get(i)) {
                        if (i == 0) {
                            sharedWeixin(getshareBean());

                        } else {
                            isinit = false;
                            createimg(otherimgpaths.get(i - 1).getImgUrl());
                        }
                    }
                }
                break;
            case R.id.share_pengyouquann:
                // Same flow as the chat button, but isweiixnshare is false, so a deferred share
                // goes to Moments.
                isweiixnshare = false;
                for (int i = 0; i < isselect.size(); i++) {
                    if (isselect.get(i)) {
                        if (i == 0) {
                            sharedFriend(getshareBean());

                        } else {
                            isinit = false;
                            createimg(otherimgpaths.get(i - 1).getImgUrl());
                        }
                    }
                }
                break;


        }
    }


    @Override
    protected void initView() {
        otherimgpaths = new ArrayList<>();
        titleview.setText("创建分享");
        righttext.setVisibility(View.GONE);
        taobaoprice.getPaint().setFlags(TextPaint.STRIKE_THRU_TEXT_FLAG);
        typeimg.setImageResource(R.mipmap.app_icon);
        isselect.add(true);
        isselect.add(false);
        isselect.add(false);
        isselect.add(false);
        isselect.add(false);
    }


    /**
     * Downloads the image at url on the shared single-thread queue, then builds the poster
     * off-screen from the create_zst_good_share_img layout. It fills the layout with the item's
     * name, prices, points, remark, member badge and a QR image, renders it to a bitmap, saves
     * that under FILE_PATH and posts its path as a LoadImgEvent.
     */
    private void createimg(String url) {
        LoadingDialog.creatDialog(this);
        runOnQueue(new DownLoadImageService(CreateZSTGoodShareActivity.this, url,
                new ImageDownLoadCallBack() {
                    @Override
                    public void onDownLoadSuccess(File file) {
                        shareview = LayoutInflater.from(CreateZSTGoodShareActivity.this).inflate(R.layout.create_zst_good_share_img, null);
                        TextView remark = shareview.findViewById(R.id.details_remark);
                        ImageView vipownimg = shareview.findViewById(R.id.create_zst_good_share_img_vip_own);
                        ImageView img = shareview.findViewById(R.id.goods_img);
                        TextView title = shareview.findViewById(R.id.activity_good_detail_titile);
                        ImageView typeimg = shareview.findViewById(R.id.activity_good_detail_type_img);
                        TextView realprice = shareview.findViewById(R.id.goods_price_real);
                        TextView normalprice = shareview.findViewById(R.id.goods_price_normal);
                        TextView couponprice = shareview.findViewById(R.id.activity_good_detail_counpon);
                        ImageView codeimg = shareview.findViewById(R.id.create_good_share_qr_img);
                        ImageView sharebgimg = shareview.findViewById(R.id.create_goodshare_img_bg);
                        TextView shareincome = shareview.findViewById(R.id.item_goods_info_pre_income);
                        TextView integerprice = shareview.findViewById(R.id.goods_price_integer);
                        // These lines repeat the visibility rules of initData (income, member
                        // badge, points and original price), so the poster matches the on-screen
                        // preview.
                        if (item.getData().getPreIncome() == 0) {

                            shareincome.setVisibility(View.INVISIBLE);
                        } else {
                            shareincome.setText("预估赚￥" + item.getData().getPreIncome());
                        }
                        if (item.getData().getIsMemberArea() == 1) {
                            vipownimg.setVisibility(View.VISIBLE);
                        } else {
                            vipownimg.setVisibility(View.GONE);
                        }
                        remark.setText(item.getData().getGoodsRemark());
                        realprice.setText("￥" + item.getData().getPresentPrice());
                        integerprice.setText("+" + item.getData().getIntegralNum() + "话呗");
                        title.setText("    " + item.getData().getGoodsName());
                        normalprice.getPaint().setFlags(TextPaint.STRIKE_THRU_TEXT_FLAG);
                        if (item.getData().getIntegralNum() > 0) {
                            normalprice.setText("原价：" + item.getData().getOriginalPrice());
                            integerprice.setVisibility(View.VISIBLE);
                            normalprice.setVisibility(View.VISIBLE);
                        } else {
                            integerprice.setVisibility(View.INVISIBLE);
                            normalprice.setVisibility(View.INVISIBLE);
                        }

                        // The QR image comes from the item's Base64 code string, decoded to bytes
                        // and then to a bitmap.
                        byte[] decode = Base64.decode(item.getGoodsDetailCode(), Base64.DEFAULT);
                        codeimg.setImageBitmap(BitmapFactory.decodeByteArray(decode, 0, decode.length));

                        img.setImageURI(Uri.fromFile(file));
                        // The off-screen view is measured at the screen width and at the screen
                        // height plus twice the navigation bar height. For example, a 1080x1920
                        // screen with a 126 px bar gives a 1080x2172 layout.
                        BitmapUtil.layoutView(shareview, MainActivity.screenwidth, MainActivity.screenheight + getNavigationBarHeight(CreateZSTGoodShareActivity.this) * 2);
                        Bitmap bitmap = BitmapUtil.createViewBitmap(shareview);
                        // A millisecond timestamp names each poster, and the posted path adds .jpg
                        // to that same name.
                        String filename = String.valueOf(System.currentTimeMillis());
                        BitmapUtil.saveBitmapToSDCard(bitmap, FILE_PATH, filename);
                        EventBus.getDefault().post(new Event.LoadImgEvent(FILE_PATH + filename + ".jpg"));
                    }

                    @Override
                    public void onDownLoadFailed() {
                        LoadingDialog.closeDialog();
                    }

                    @Override
                    public void onDownLoadSuccess(Bitmap bitmap) {

                    }
                }));

    }

    /**
     * Static, so every instance of this activity shares one worker thread. Posters are rendered
     * one at a time in the order they were requested.
     */
    private static ExecutorService singleExecutor = null;

    /**
     * Creates the executor lazily on first use. Later calls only queue the task behind any still
     * running.
     */
    public void runOnQueue(Runnable runnable) {
        if (singleExecutor == null) {
            singleExecutor = Executors.newSingleThreadExecutor();
        }
        singleExecutor.submit(runnable);
    }

    /**
     * Each tap selects exactly one image: the tapped slot gets the check mark and every other flag
     * and mark is cleared. The size checks ignore taps on slots with no loaded image, for example
     * img3 needs size above 2.
     */
    @OnClick({R.id.img1_layout, R.id.img2_layout, R.id.img3_layout, R.id.img4_layout, R.id.activity_create_good_share_content_img})
    public void selectimg(View view) {
        switch (view.getId()) {
            case R.id.activity_create_good_share_content_img:
                if (size > 0) {
                    for (int i = 0; i < isselect.size(); i++) {
                        if (i == 0) {
                            selecttags[0].setImageResource(R.mipmap.select_good_img_ok);
                            isselect.set(0, true);
                        } else {
                            selecttags[i].setImageResource(R.mipmap.select_good_img);
                            isselect.set(i, false);
                        }
                    }
                }
                break;
            case R.id.img1_layout:
                if (size > 0) {
                    for (int i = 0; i < isselect.size(); i++) {
                        if (i == 1) {
                            selecttags[1].setImageResource(R.mipmap.select_good_img_ok);
                            isselect.set(1, true);
                        } else {
                            selecttags[i].setImageResource(R.mipmap.select_good_img);
                            isselect.set(i, false);
                        }
                    }
                }
                break;
            case R.id.img2_layout:
                if (size > 1) {
                    for (int i = 0; i < isselect.size(); i++) {
                        if (i == 2) {
                            selecttags[2].setImageResource(R.mipmap.select_good_img_ok);
                            isselect.set(2, true);
                        } else {
                            selecttags[i].setImageResource(R.mipmap.select_good_img);
                            isselect.set(i, false);
                        }
                    }
                }
                break;
            case R.id.img3_layout:
                if (size > 2) {
                    for (int i = 0; i < isselect.size(); i++) {
                        if (i == 3) {
                            selecttags[3].setImageResource(R.mipmap.select_good_img_ok);
                            isselect.set(3, true);
                        } else {
                            selecttags[i].setImageResource(R.mipmap.select_good_img);
                            isselect.set(i, false);
                        }
                    }
                }
                break;
            case R.id.img4_layout:
                if (size > 3) {
                    for (int i = 0; i < isselect.size(); i++) {
                        if (i == 4) {
                            selecttags[4].setImageResource(R.mipmap.select_good_img_ok);
                            isselect.set(4, true);
                        } else {
                            selecttags[i].setImageResource(R.mipmap.select_good_img);
                            isselect.set(i, false);
                        }
                    }
                }
                break;


        }

    }

    /**
     * Returns the navigation bar height in pixels from the platform dimension, or 0 when hasNavBar
     * says there is no bar or the dimension resource is missing.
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
     * 检查是否存在虚拟按键栏
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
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
     * 判断虚拟按键栏是否重写
     */
    private static String getNavBarOverride() {
        // Reads the qemu.hw.mainkeys system property through reflection on
        // android.os.SystemProperties.get. It returns null below API 19 or if any step throws, and
        // hasNavBar then keeps the config value.
        String sNavBarOverride = null;
        if (Build.VERSION.SDK_INT >= 19) {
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
     * A Glide Request whose control methods do nothing and whose status checks all return false.
     */
    private class Imgloadrequest implements Request {

        @Override
        public void begin() {

        }

        @Override
        public void pause() {

        }

        @Override
        public void clear() {

        }

        @Override
        public boolean isPaused() {
            return false;
        }

        @Override
        public boolean isRunning() {
            return false;
        }

        @Override
        public boolean isComplete() {
            return false;
        }

        @Override
        public boolean isResourceSet() {
            return false;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isFailed() {
            return false;
        }

        @Override
        public void recycle() {

        }
    }
}
