/*
 * Fetches poster data, then builds poster images for each carousel entry and saves them to
 * external storage. getSpeardInfoData replaces spreadInfo from the server's JSON and reports
 * through the optional listener. onDownLoad should follow it, since it reads that data. onDownLoad
 * queues a background download per carousel entry, and each finished download queues a QR-code
 * download. The second callback draws both images into an inflated layout, saves the bitmap under
 * folder(), appends its path to adInfos and posts an update event. The first poster of a set
 * clears the target folder, so isshop should be set before the posters are made.
 */
package com.hh.csipsimple.account.Model;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.MainActivity;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.ADInfo;
import com.hh.csipsimple.bean.SpreadInfo;
import com.hh.csipsimple.utils.BitmapUtil;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.LogUtils;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.hh.csipsimple.utils.task.DownLoadImageService;
import com.hh.csipsimple.utils.task.ImageDownLoadCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class Model {
    /**
     * Both folder paths are read once, when the class loads, from the external storage root.
     */
    public static final String FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/zstspread/";
    /**
     * The shop poster's pictures (see isshop); a sibling of FILE_PATH, since clearing a folder
     * also clears the folders inside it.
     */
    public static final String SHOP_FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/zstshopspread/";

    SpreadInfo spreadInfo = new SpreadInfo();
    /**
     * Starts empty and grows by one entry per saved poster. An empty list is also the signal to
     * clear the folder before saving.
     */
    List<ADInfo> adInfos = new ArrayList<ADInfo>();
    /**
     * This may be null. Every callback checks it before use, so fetching without a listener just
     * updates spreadInfo.
     */
    onResultListen listen;
    /**
     * Set by the shop poster screen: its pictures go to a folder of their own, so making one set
     * does not delete the files of the other.
     */
    boolean isshop;

    public void setIsshop(boolean isshop) {
        this.isshop = isshop;
    }

    /**
     * Every poster step calls this, so flipping isshop partway through a set would split its files
     * between the two folders.
     */
    private String folder() {
        return isshop ? SHOP_FILE_PATH : FILE_PATH;
    }

    public List<ADInfo> getAdInfos() {
        return adInfos;
    }

    public void setAdInfos(List<ADInfo> adInfos) {
        this.adInfos = adInfos;
    }

    public onResultListen getListen() {
        return listen;
    }

    public void setListen(onResultListen listen) {
        this.listen = listen;
    }

    public SpreadInfo getSpreadInfo() {
        return spreadInfo;
    }

    public void setSpreadInfo(SpreadInfo spreadInfo) {
        this.spreadInfo = spreadInfo;
    }

    public void getSpeardInfoData() {
        UrlHandle.getSpreadInfo(new StringMsgParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // The whole object is swapped for the parsed one, so references fetched earlier
                // through getSpreadInfo keep the old data.
                spreadInfo = (SpreadInfo) DataFactory.getInstanceByJson(SpreadInfo.class, result);
                if (listen != null)
                    listen.onSucess();
            }

            @Override
            public void onFailed(String result) {
                if (listen != null)
                    listen.onFailed();

            }
        });
    }

    /**
     * The shop poster (邀请海报) is made from the same poster data (voip/user/playbill/v2) as the
     * user's own; only its pictures are kept apart (see isshop).
     */
    public void getShopSpeardInfoData() {
        getSpeardInfoData();
    }

    /**
     * This executor is static, so all Model instances share one worker thread. It is created on
     * first use, and tasks run one at a time in the order they were submitted.
     */
    private static ExecutorService singleExecutor = null;

    public void runOnQueue(Runnable runnable) {
        if (singleExecutor == null)
            singleExecutor = Executors.newSingleThreadExecutor();
        singleExecutor.submit(runnable);
    }

    public interface onResultListen {
        void onSucess();

        void onFailed();
    }

    public void onDownLoad(final Context mContext) {
        // Each image URL is imgDomain followed by the entry's imghref. For example, domain "d/"
        // and imghref "p.png" give "d/p.png". Downloads that fail produce no poster and no event.
        for (int i = 0; i < spreadInfo.getListKtCarousel().size(); i++) {
            DownLoadImageService service = new DownLoadImageService(mContext,
                    spreadInfo.getImgDomain() + spreadInfo.getListKtCarousel().get(i).getImghref(),
                    new ImageDownLoadCallBack() {
                        @Override
                        public void onDownLoadSuccess(File file) {
                            // The QR address passed here is not used by the callee, which reads
                            // spreadInfo.getExpQrurl() itself.
                            dealWithImageQrImg(mContext, file, spreadInfo.getExpQrurl());
                        }

                        @Override
                        public void onDownLoadSuccess(Bitmap bitmap) {

                        }

                        @Override
                        public void onDownLoadFailed() {

                        }
                    });
            runOnQueue(service);
        }
    }

    private void dealWithImageQrImg(final Context mContext, final File bgFile, String bCodeurl) {
        // The QR image is downloaded again for every background, and this task goes to the back of
        // the same single-thread queue.
        DownLoadImageService qrService = new DownLoadImageService(mContext, spreadInfo.getExpQrurl(), new ImageDownLoadCallBack() {
            @Override
            public void onDownLoadSuccess(File file) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.spread_img_view, null);
                // The view is never attached to a window, so it is laid out at screen size here.
                // createViewBitmap would otherwise have no dimensions to draw.
                BitmapUtil.layoutView(view, MainActivity.screenwidth, MainActivity.screenheight);
                ImageView bgImg = (ImageView) view.findViewById(R.id.spread_bg);
                ImageView qrImg = (ImageView) view.findViewById(R.id.spread_qr_ico);
                TextView qrtext = (TextView) view.findViewById(R.id.qr_expried_time);
                if (!TextUtils.isEmpty(spreadInfo.getExpireDate()))
                    qrtext.setText(String.format(mContext.getResources().getString(R.string.qr_expired_time), spreadInfo.getExpireDate().substring(0, spreadInfo.getExpireDate().length() - 3)));
                else
                    qrtext.setVisibility(View.GONE);
                bgImg.setImageURI(Uri.fromFile(bgFile));
                qrImg.setImageURI(Uri.fromFile(file));
                int pos = adInfos.size();
                // Clearing happens only while no poster of the current set has been recorded, so
                // later posters add to the folder instead of wiping it.
                if (pos == 0)
                    BitmapUtil.deleteFolderFile(folder(), true);
                Bitmap bp = BitmapUtil.createViewBitmap(view);
                // Current milliseconds name the file, so two posters saved within the same
                // millisecond would share a name.
                String filename = String.valueOf(System.currentTimeMillis());
                BitmapUtil.saveBitmapToSDCard(bp, folder(), filename);
                ADInfo adInfo = new ADInfo();
                // The recorded path appends .jpg to the base name that was passed to
                // saveBitmapToSDCard.
                adInfo.setImghref(folder() + filename + ".jpg");
                LogUtils.d("图片路径========"+adInfo.getImghref());
                adInfos.add(adInfo);
                // One event is posted per poster, so listeners see the list grow one entry at a
                // time.
                EventBus.getDefault().post(new Event.updateExtendBannerEvent());
            }

            @Override
            public void onDownLoadSuccess(Bitmap bmap) {

            }

            @Override
            public void onDownLoadFailed() {

            }
        });
        runOnQueue(qrService);
    }

}
