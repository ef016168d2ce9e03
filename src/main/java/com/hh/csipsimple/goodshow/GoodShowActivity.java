/*
 * Lets the user create a product-show post or, when started with an "id" extra, edit one. A post
 * has a title, a rich-text description, a type, a publishing area, a WeChat account, a phone,
 * three required cover images and up to eight extra images. initView sets up the shared state and
 * must run before initData, which loads the publish tips and, in edit mode, the existing post.
 * Picked images come from the camera or the gallery, are cropped for cover slots, and reach the
 * form through updataimg. sendshow checks the form, uploads new local images, merges the returned
 * paths with existing URLs into one comma-separated list and sends the add or edit request.
 */
package com.hh.csipsimple.goodshow;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.GoodShowBean;
import com.hh.csipsimple.bean.GoodShowDetailBean;
import com.hh.csipsimple.bean.GoodShowTipsBean;
import com.hh.csipsimple.bean.GoodShowTypeBean;
import com.hh.csipsimple.bean.RequestFailBean;
import com.hh.csipsimple.bean.UpLoadBean;
import com.hh.csipsimple.goodshow.adapter.SelectImgadapter;
import com.hh.csipsimple.main.util.ToastUtil;
import com.hh.csipsimple.profile.activity.ActionSheetActivity;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.ActionItem;
import com.hh.csipsimple.utils.BitmapUtil;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.StatusBarUtil;
import com.hh.csipsimple.utils.ToolUtils;
import com.hh.csipsimple.utils.UploadUtil;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.hh.csipsimple.view.ClipImgActivity;
import com.hh.csipsimple.view.DialogFactory;
import com.hh.csipsimple.view.LoadingDialog;
import com.liuguangqiang.ipicker.IPicker;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.zyao89.view.zloading.Z_TYPE;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import jp.wasabeef.richeditor.RichEditor;

import me.iwf.photopicker.utils.ImageCaptureManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class GoodShowActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView titleview;
    @OnClick(R.id.ivBack)
    public void left() {
        finish();
    }
    @BindView(R.id.ivRight_text)
    TextView righttext;

    @BindView(R.id.ivRight)
    ImageView rightimg;
    /**
     * Previews for the three required cover slots; index i matches ifselectimg.get(i) and
     * mustdelete[i].
     */
    @BindViews({R.id.show_img1,R.id.show_img2,R.id.show_img3})
    ImageView[] mustArrimgs;
    /**
     * Delete icons for the cover slots, shown only while the matching slot holds an image.
     */
    @BindViews({R.id.delectimg,R.id.delectimg2,R.id.delectimg3})
    ImageView[] mustdelete;
    /**
     * Each cover slot toggles. An empty (default) slot enters cover-pick mode for that index, and
     * a filled one is reset to the placeholder image. The slot layout and its delete icon share
     * one branch, so tapping either does the same thing.
     */
    @OnClick({R.id.show_img1_layout,R.id.show_img2_layout,R.id.show_img3_layout,R.id.delectimg,R.id.delectimg2,R.id.delectimg3})
    public void selectordelect(View v){
        // Drops focus from the description editor before the picker or reset runs.
        remark.clearFocus();
        int defult = R.mipmap.must_select_img;
        switch (v.getId()){
            case R.id.show_img1_layout:
            case R.id.delectimg:
                // isIsdefault() true means the slot has no image yet. ifselectmustimg and imgindex
                // tell openGallery, onActivityResult and updataimg to fill this slot and not add
                // an extra image.
                if(ifselectimg.get(0).isIsdefault()){
                    ifselectmustimg = true;
                    imgindex = 0;
                    // The event is handled by onUserEvent(SelectPhoto) in this activity, which
                    // opens the camera/album action sheet.
                    EventBus.getDefault().post(new Event.SelectPhoto());
                }else {
                    // Only the flag is reset; the old UpLoadBean keeps its data, but sendshow
                    // rejects any default slot, so a cover must be picked again before sending.
                    ifselectimg.get(0).setIsdefault(true);
                    Glide.with(this)
                            .load(defult)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(mustArrimgs[0]);
                    mustdelete[0].setVisibility(View.GONE);
                }
                break;
            case R.id.show_img2_layout:
            case R.id.delectimg2:
                if(ifselectimg.get(1).isIsdefault()){
                    ifselectmustimg = true;
                    imgindex = 1;
                    EventBus.getDefault().post(new Event.SelectPhoto());
                }else {
                    ifselectimg.get(1).setIsdefault(true);
                    Glide.with(this)
                            .load(defult)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(mustArrimgs[1]);
                    mustdelete[1].setVisibility(View.GONE);
                }
                break;
            case R.id.show_img3_layout:
            case R.id.delectimg3:
                if(ifselectimg.get(2).isIsdefault()){
                    ifselectmustimg = true;
                    imgindex = 2;
                    EventBus.getDefault().post(new Event.SelectPhoto());
                }else {
                    ifselectimg.get(2).setIsdefault(true);
                    Glide.with(this)
                            .load(defult)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(mustArrimgs[2]);
                    mustdelete[2].setVisibility(View.GONE);
                }
                break;
        }
    }
    @BindView(R.id.acitivty_good_show_title)
    EditText goodshowtitle;
    @BindView(R.id.acitivty_good_show_remark)
    RichEditor remark;
    @BindView(R.id.activity_good_show_type)
    TextView typetext;
    @BindView(R.id.acitivty_good_show_currentcity)
    TextView currentcity;
    @BindView(R.id.acitivty_good_show_notice)
    TextView shownotice;
    @BindView(R.id.activity_good_wxaccount)
    EditText wxaccount;
    @BindView(R.id.activity_good_phonenum)
    EditText phonenum;
    @BindView(R.id.activity_good_imglist)
    RecyclerView imglist;
    /**
     * Backing list of the extra-image grid. Its first entry is a default bean that serves as the
     * "add" cell, and while hasadd is true that cell stays last.
     */
    private ArrayList<UpLoadBean> uploadlist = new ArrayList<>();
    private SelectImgadapter adapter;
    /**
     * The three cover slots, in display order. A slot with a local Uri (getImg) still needs
     * uploading; otherwise its getImgurl is an existing server URL.
     */
    private ArrayList<UpLoadBean> ifselectimg;
    private  ImageCaptureManager captureManager;
    public final int REQUEST_CODE_CLIP_PHOTO = 0X40; // 裁剪图片
    public final int REQUEST_CODE_GALLERY = 0X10; // 相册选择
    public final int REQUEST_CODE_CONTENT = 0X113;  // 正文编辑
    final int REQUEST_BARCODE_CODE = 0x91; // 条码的
    @BindView(R.id.activity_good_show_send_rule)
    WebView sendrule;
    /**
     * True while the grid ends with the "add" cell. Every count of real extra images subtracts one
     * from the adapter size while this holds.
     */
    private boolean hasadd = true;
    //发起悬赏
    @BindView(R.id.to_set_commission)
    RelativeLayout setcommissionlayout;
    @BindView(R.id.to_set_commission_go)
    TextView commissiongo;
    @BindView(R.id.to_set_commission_text)
    TextView commissiontext;
    @BindView(R.id.to_set_commission_titile)
    LinearLayout setcommissionlayouttitle;
    /**
     * Opens the task page when the loaded post already has a task (flag 1). Otherwise it opens the
     * commission-type screen for result SETCOMMISSION, passing the loaded detail in edit mode or
     * the item field when no detail has loaded.
     */
    @OnClick(R.id.to_set_commission_go)
    public void tosetCommision(){
        if(detailbean != null){
            if(detailbean.getData().getIsTaskExit() == 1){
                startActivity(ToolUtils.getOpenWebview(this, ProfileDo.getInstance().getServer_URL2() + "/zst-wap/proshow/index.html#/taskDetails?showId=" + detailbean.getData().getShow().getId()));
            }else {
                startActivityForResult(new Intent(this,SelectCommissionTypeActivity.class)
                        .putExtra("detailitem",detailbean),SETCOMMISSION);
            }
        }else {
            startActivityForResult(new Intent(this,SelectCommissionTypeActivity.class)
                    .putExtra("item",item),SETCOMMISSION);
        }
    }
    @BindView(R.id.activity_good_show_send)
    TextView sendtext;
    /**
     * Set before a reload triggered by the commission flow, so initData refreshes the fields
     * without inserting the extra images into the grid a second time.
     */
    private boolean settask = false;
    private GoodShowDetailBean detailbean;
    /**
     * Guards the description editor screen against being opened twice by quick taps; cleared after
     * one second or when its result returns.
     */
    private boolean isIseditcontent = false;
    /**
     * Fetches the product-show types and lists their names in a dialog. The chosen entry sets both
     * the label and typebean, which sendshow sends as id and name. A failed request is ignored.
     */
    @OnClick(R.id.activity_good_show_type_layout)
    public void getgoodshowtype(){
        UrlHandle.getGoodShowType(new StringMsgParser() {
            @Override
            public void onSuccess(String success) throws JSONException {
                GoodShowTypeBean item = (GoodShowTypeBean) DataFactory.getInstanceByJson(GoodShowTypeBean.class, success);
                ArrayList<String> nanme = new ArrayList<>();
                for (GoodShowTypeBean.DataBean dataBean : item.getData()) {
                    nanme.add(dataBean.getTypeName());
                }
                // The dialog needs a String[], so the names list is copied into an array of the
                // same size.
                String[] names = new String[nanme.size()];
                nanme.toArray(names);
                DialogFactory.getListDialog(GoodShowActivity.this, "选择产品秀类型", names, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        typetext.setText(item.getData().get(i).getTypeName());
                        // item here is the parsed type list from this reply, captured by the
                        // listener, so index i lines up with names[i].
                        typebean = item.getData().get(i);
                    }
                }).show();
            }

            @Override
            public void onFailed(String error) {

            }
        });
    }
    private GoodShowTypeBean.DataBean typebean = null;
    /**
     * Number of upload callbacks received so far, success or failure; compared with
     * uploadimglength to know when every upload has answered.
     */
    private int uploadsuccess = 0;
    /**
     * First counts only the new local images in the grid. Before uploading it is reset to the
     * total number of files to upload.
     */
    private int uploadimglength = 0;
    /**
     * Comma-separated image list for the request. Covers come first in slot order, and a new cover
     * appears as the marker "must<slot>" until its upload path is known.
     */
    private StringBuffer urls;
    private ArrayList<String> filepaths;
    /**
     * Checks the form in order and stops at the first failure with a toast. It then either sends
     * the URLs directly when nothing is local, or uploads every local image and sends once all
     * uploads have answered successfully.
     */
    @OnClick(R.id.activity_good_show_send_layout)
    public void
    sendshow(){
        if(goodshowtitle.getText().length() == 0){
            ToastUtil.show(this,"请输入标题");
            return;
        }
        // The title must be 5 to 20 characters long; for example, 4 characters is rejected and 20
        // is accepted.
        if(goodshowtitle.getText().length() < 5 ||goodshowtitle.getText().length() >20){
            ToastUtil.show(this,"标题长度不能小于5位或者大于20位");
            return;
        }
        // Length is measured on the editor's HTML, tags included, after removing each "&nbsp;".
        // For example, 40 characters of HTML holding two "&nbsp;" count as 40 - 12 = 28, which is
        // below 30 and rejected.
        if(remark == null || remark.getHtml() == null || remark.getHtml().replace("&nbsp;","").length() < 30
                || remark.getHtml().replace("&nbsp;","").length() > 1000){
            ToastUtil.show(this,"描述长度不能小于30位或者大于1000位");
            return;
        }
        if(remark.getHtml().length() == 0){
            ToastUtil.show(this,"请输入描述");
            return;
        }
        if(typetext.getText().length() == 0){
            ToastUtil.show(this,"请输入类型");
            return;
        }
        if(typetext.getText().length() == 0 || typetext.getText().toString().equals("产品类型")){
            ToastUtil.show(this,"请选择类型");
            return;
        }
        // locname is filled by the location screen or by the loaded post, so a new post cannot be
        // sent until an area has been chosen.
        if(locname == null || locname.length() == 0){
            ToastUtil.show(this,"请选择地区");
            return;
        }
        if(wxaccount.getText().length() == 0){
            ToastUtil.show(this,"请输入微信号");
            return;
        }
        // All three cover slots must hold an image.
        for (UpLoadBean upLoadBean : ifselectimg) {
            if(upLoadBean.isIsdefault()){
                ToastUtil.show(this,"请选择封面图片");
                return;
            }
        }
        // With the "add" cell present, the real count is size - 1. For example, three grid entries
        // with hasadd true mean only two images and are rejected. Without the cell the size itself
        // is the count.
        if(adapter.getData().size()-1<3 && hasadd || adapter.getData().size()<3 ){
            ToastUtil.show(this,"图片数量不能少于3");
            return;
        }
        uploadimglength = 0;
        urls = new StringBuffer();
        // Local shadow of the field with the same name: the compressed files to upload. Covers
        // come first in slot order, then new grid images, and this order is what later mapping
        // depends on.
        ArrayList<File> uploadlist = new ArrayList<>();
        for (UpLoadBean upLoadBean : ifselectimg) {
            if(upLoadBean.getImg()!=null){
                //待上传的图片
                uploadlist.add(BitmapUtil.compressImage(ToolUtils.getFileByUri(this,upLoadBean.getImg()), 1500));
                //替换Url中空缺图片的位置
                urls.append("must"+upLoadBean.getIndex()+",");
            }else {
                urls.append(upLoadBean.getImgurl()+",");
            }
        }

        // The "add" cell and server images have no local Uri, so only newly picked grid images are
        // queued here.
        for (UpLoadBean upLoadBean : adapter.getData()) {
            if(upLoadBean.getImg()!=null){
                uploadlist.add(BitmapUtil.compressImage(ToolUtils.getFileByUri(this,upLoadBean.getImg()), 1500));
                uploadimglength++;
            }
        }
        // In edit mode the server images sit at the front of the grid (initData inserts them at
        // index 0) and new picks come after them. So the first size - 1 - uploadimglength entries
        // (or size - uploadimglength without the "add" cell) are old URLs. Example: two old, one
        // new and the add cell give size 4 and uploadimglength 1, so two URLs are appended.
        if(isedit){
                if(hasadd){
                    if(adapter.getData().size() > uploadimglength + 1){
                        for (int i = 0; i < adapter.getData().size() -1 - uploadimglength; i++) {
                            urls.append(adapter.getData().get(i).getImgurl()+",");
                        }
                    }
                }else {
                    if(adapter.getData().size() > uploadimglength){
                        for (int i = 0; i < adapter.getData().size() - uploadimglength; i++) {
                            urls.append(adapter.getData().get(i).getImgurl()+",");
                        }
                    }
                }
        }
        // With nothing to upload, the list is sent at once; substring drops the trailing comma.
        if(uploadlist.size() <=0 ){
            if(isedit){
                // In this direct path the fee argument is fixed by scope: 0 gives 20, 1 gives 40,
                // and any other value gives 100.
                UrlHandle.editGoodShow(goodshowid, urls.toString().substring(0,urls.length()-1), goodshowtitle.getText().toString(), remark.getHtml().toString(), typebean.getId(), typebean.getTypeName(), areacode,locname, scope == 0 ? 20f:
                        scope == 1 ? 40f : 100f, wxaccount.getText().toString(), phonenum.getText().toString(),0,0, new StringMsgParser() {
                    @Override
                    public void onSuccess(String success) throws JSONException {
                        LoadingDialog.closeDialog();
                        GoodShowBean item = (GoodShowBean) DataFactory.getInstanceByJson(GoodShowBean.class, success);
                        ToastUtil.show(GoodShowActivity.this,"编辑成功！");
                        finish();
                    }
                    @Override
                    public void onFailed(String error) {
                        LoadingDialog.closeDialog();
                        RequestFailBean requestFailBean = (RequestFailBean) DataFactory.getInstanceByJson(RequestFailBean.class, error);
                        // Only one state code shows the result dialog on failure; every other
                        // failure just closes the loading dialog.
                        if(requestFailBean.getState() == 803109){
                            // Here item is the activity's GoodShowBean field, because the local
                            // item exists only inside onSuccess.
                            DialogFactory.goodShowSuccessDia(GoodShowActivity.this,goodshowtitle.getText().toString(),adapter.getData(),currentcity.getText().toString().substring(2),
                                    item,  scope == 0 ? tipbean.getData().getCity():
                                            scope == 1 ? tipbean.getData().getProvince() : tipbean.getData().getCountry(),true, true);
                        }

                    }
                });

            }else {
                    UrlHandle.addGoodShow(urls.toString().substring(0,urls.length()-1), goodshowtitle.getText().toString(), remark.getHtml().toString(), typebean.getId(), typebean.getTypeName(), areacode,locname, scope == 0 ? 20f:
                            scope == 1 ? 40f : 100f, wxaccount.getText().toString(), phonenum.getText().toString(), 0,0,new StringMsgParser() {
                        @Override
                        public void onSuccess(String success) throws JSONException {
                            LoadingDialog.closeDialog();
                            GoodShowBean item = (GoodShowBean) DataFactory.getInstanceByJson(GoodShowBean.class, success);
                            DialogFactory.goodShowSuccessDia(GoodShowActivity.this,goodshowtitle.getText().toString(),adapter.getData(),currentcity.getText().toString().substring(2),
                                    item, scope == 0 ? tipbean.getData().getCity():
                                            scope == 1 ? tipbean.getData().getProvince() : tipbean.getData().getCountry(),false);
                        }
                        @Override
                        public void onFailed(String error) {
                            LoadingDialog.closeDialog();
                            RequestFailBean requestFailBean = (RequestFailBean) DataFactory.getInstanceByJson(RequestFailBean.class, error);
                            if(requestFailBean.getState() == 803109){
                                DialogFactory.goodShowSuccessDia(GoodShowActivity.this,goodshowtitle.getText().toString(),adapter.getData(),currentcity.getText().toString().substring(2),
                                        item, scope == 0 ? tipbean.getData().getCity():
                                                scope == 1 ? tipbean.getData().getProvince() : tipbean.getData().getCountry(),true);
                            }
                        }
                    });
            }
        }else {
            uploadsuccess = 0;
            // From here uploadimglength is the total number of files to upload, covers included.
            uploadimglength = uploadlist.size();
            filepaths = new ArrayList<>();
            LoadingDialog.creatDialog(this, Z_TYPE.CIRCLE,0,"",false);
            for (int i = 0; i < uploadlist.size(); i++) {
                    UploadUtil.getInstance().setPath("productsShow/");
                    // The upload name embeds the loop index i between "img" and ".png", which
                    // Sortimg later parses to put the returned paths back in queue order.
                    UploadUtil.getInstance().uploadimg(this,  System.currentTimeMillis()+"img"+i+".png", uploadlist.get(i).getPath(), new UploadUtil.uploadcallback() {
                        @Override
                        public void onsuccess(String s) {
                            Log.d("ss", "onsuccess: 上传成功");
                            // Callbacks can arrive in any order, so the paths are collected
                            // unordered and sorted once the count is complete.
                            uploadsuccess++;
                            filepaths.add(s);
                            // Failures also increment uploadsuccess, so the count can finish with
                            // fewer paths than files. In that case the next check returns and no
                            // request is sent.
                            if(uploadsuccess == uploadimglength){
                                LoadingDialog.closeDialog();
                                if(filepaths.size() < uploadimglength) return;
                                String urlfile = urls.toString();
                                // The marker string is kept in urlfile and the buffer is cleared,
                                // so it can be rebuilt with real paths.
                                urls.setLength(0);
                                Collections.sort(filepaths,new Sortimg());
                                //把文件和选中的对应起来
                                int filepathindex = 0;
                                // Sorted paths start with the covers in slot order, so the n-th
                                // cover with a local image takes the n-th path. filepathindex ends
                                // at the number of covers uploaded.
                                for (UpLoadBean upLoadBean : ifselectimg) {
                                    if(upLoadBean.getImg() != null){
                                        urlfile = urlfile.replace("must"+upLoadBean.getIndex(),filepaths.get(filepathindex));
                                        filepathindex++;
                                    }
                                }
                                String[] urlimg =  urlfile.split(",");
                                ArrayList<String> urllist = new ArrayList<>();
                                for (String s1 : urlimg) {
                                    urllist.add(s1);
                                }
                                //把不是必选的图片加进来
                                for (int i = filepathindex; i < filepaths.size(); i++) {
                                    urllist.add(filepaths.get(i));
                                }

                                for (String s1 : urllist) {
                                    urls.append(s1+",");
                                }
                                if(isedit){
                                    // After uploading, the fee argument comes from the tips: the
                                    // city, province or country value for the chosen scope.
                                    UrlHandle.editGoodShow(goodshowid, urls.toString().substring(0,urls.length()-1), goodshowtitle.getText().toString(), remark.getHtml().toString(), typebean.getId(), typebean.getTypeName(), areacode,locname, scope == 0 ? tipbean.getData().getCity():
                                            scope == 1 ? tipbean.getData().getProvince() : tipbean.getData().getCountry(), wxaccount.getText().toString(), phonenum.getText().toString(),0,0, new StringMsgParser() {
                                        @Override
                                        public void onSuccess(String success) throws JSONException {
                                            LoadingDialog.closeDialog();
                                            GoodShowBean item = (GoodShowBean) DataFactory.getInstanceByJson(GoodShowBean.class, success);
                                            ToastUtil.show(GoodShowActivity.this,"编辑成功！");
                                            finish();
                                        }
                                        @Override
                                        public void onFailed(String error) {
                                            LoadingDialog.closeDialog();
                                            RequestFailBean requestFailBean = (RequestFailBean) DataFactory.getInstanceByJson(RequestFailBean.class, error);
                                            if(requestFailBean.getState() == 803109){
                                                DialogFactory.goodShowSuccessDia(GoodShowActivity.this,goodshowtitle.getText().toString(),adapter.getData(),currentcity.getText().toString().substring(2),
                                                        null, scope == 0 ? tipbean.getData().getCity():
                                                                scope == 1 ? tipbean.getData().getProvince() : tipbean.getData().getCountry(),true, true);
                                            }
                                        }
                                    });

                                }else {
                                    UrlHandle.addGoodShow(urls.toString().substring(0,urls.length()-1), goodshowtitle.getText().toString(), remark.getHtml().toString(), typebean.getId(), typebean.getTypeName(), areacode,locname, scope == 0 ? tipbean.getData().getCity():
                                            scope == 1 ? tipbean.getData().getProvince() : tipbean.getData().getCountry(), wxaccount.getText().toString(), phonenum.getText().toString(), 0,0,new StringMsgParser() {
                                        @Override
                                        public void onSuccess(String success) throws JSONException {
                                            LoadingDialog.closeDialog();
                                            GoodShowBean item = (GoodShowBean) DataFactory.getInstanceByJson(GoodShowBean.class, success);
                                            DialogFactory.goodShowSuccessDia(GoodShowActivity.this,goodshowtitle.getText().toString(),adapter.getData(),currentcity.getText().toString().substring(2),
                                                    item, scope == 0 ? tipbean.getData().getCity():
                                                            scope == 1 ? tipbean.getData().getProvince() : tipbean.getData().getCountry(),false);
                                        }
                                        @Override
                                        public void onFailed(String error) {
                                            LoadingDialog.closeDialog();
                                            RequestFailBean requestFailBean = (RequestFailBean) DataFactory.getInstanceByJson(RequestFailBean.class, error);
                                            if(requestFailBean.getState() == 803109){
                                                DialogFactory.goodShowSuccessDia(GoodShowActivity.this,goodshowtitle.getText().toString(),adapter.getData(),currentcity.getText().toString().substring(2),
                                                        null, scope == 0 ? tipbean.getData().getCity():
                                                                scope == 1 ? tipbean.getData().getProvince() : tipbean.getData().getCountry(),true);
                                            }
                                        }
                                    });

                                }

                            }
                        }

                        @Override
                        public void failer(String s) {
                            Log.d("ss", s);
                            ToastUtil.show(GoodShowActivity.this,s);
                            uploadsuccess++;
                            if(uploadsuccess == uploadimglength){
                                LoadingDialog.closeDialog();
                            }
                        }
                    });
            }
        }

    }


    /**
     * Defaults until the location screen or the loaded post sets them: area code 86, scope -1 (no
     * range chosen) and an empty locname, which sendshow rejects.
     */
    private int areacode = 86;
    private int scope = -1;
    private String locname = "";
    @OnClick(R.id.acitivty_good_show_set_filde)
    public void selectloc(){
        // The tips are passed so the location screen has them; its reply arrives with request code
        // CHOOSELOC.
        startActivityForResult(new Intent(this,GoodShowLocActivity.class).putExtra("item",tipbean),CHOOSELOC);
    }
   private AlibcShowParams alibcShowParams;
    private AlibcTaokeParams taokeParams;
    private Map<String, String> exParams;
    private boolean isedit = false;
    /**
     * True while a cover slot is being filled. It routes album and camera results through
     * cropping, and makes updataimg write into slot imgindex.
     */
    private boolean ifselectmustimg = false;
    private int imgindex = -1;
    /**
     * Read from the "id" extra in initView; -1 means a new post and any other value switches on
     * edit mode.
     */
    private int goodshowid = 0;
    private GoodShowBean item;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_show);
        ButterKnife.bind(this);
        // Context.getColor exists from API 23, so older devices get a black status bar instead.
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarUtil.setStatusBarTranslucent(this,getColor(R.color.white),true);
        } else {
            StatusBarUtil.setStatusBarTranslucent(this,Color.BLACK,true);
        }
        // initView must run first: it sets isedit, goodshowid, the cover slots and the adapter
        // that initData relies on.
        initView();
        initData();
    }
    /**
     * Always reloads the tips. In edit mode it also fetches the post and fills every field, the
     * three cover slots from the first three image URLs, and the remaining URLs into the grid.
     */
    @Override
    protected void initData() {
        getgoodshowtip();
        if(isedit){
            UrlHandle.getGoodShowDetail(goodshowid, new StringMsgParser() {
                @Override
                public void onSuccess(String s) throws JSONException {
                    detailbean = (GoodShowDetailBean) DataFactory.getInstanceByJson(GoodShowDetailBean.class, s);
                    goodshowtitle.setText(detailbean.getData().getShow().getGoodsName());
                    remark.setHtml(detailbean.getData().getShow().getGoodsRemark());
                    ArrayList<String> imgurl = (ArrayList<String>) detailbean.getData().getImgUrls();
                    ifselectimg.clear();
                    // The first three URLs are the covers, so the post must have at least three
                    // images.
                    for (int i = 0; i < 3; i++) {
                        UpLoadBean item = new UpLoadBean();
                        item.setImgurl(imgurl.get(i));
                        item.setIsdefault(false);
                        ifselectimg.add(item);
                        mustdelete[i].setVisibility(View.VISIBLE);
                        Glide.with(GoodShowActivity.this)
                                .load(imgurl.get(i))
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .into(mustArrimgs[i]);
                    }
                    // Skipped on a reload after the commission flow, so the grid keeps its current
                    // images and is not filled twice.
                    if(!settask){
                        adapter.setIsedit(true);
                        // Eleven URLs mean three covers plus the eight-image maximum, so the "add"
                        // cell is removed.
                        if(imgurl.size() == 11 ){
                            adapter.remove(adapter.getData().size()-1);
                            hasadd = false;
                        }
                        // Walks from the last URL down to index 3 and inserts each at position 0,
                        // which keeps server order. Example: five URLs insert u4, then u3, leaving
                        // u3, u4, then the add cell.
                        for (int i = imgurl.size()-1; i >= ifselectimg.size(); i--) {
                            UpLoadBean item2 = new UpLoadBean();
                            item2.setImgurl(imgurl.get(i));
                            item2.setIsdefault(false);
                            adapter.addData(0,item2);
                        }
                    }
                    settask = false;
                    typetext.setText(detailbean.getData().getShow().getGoodsTypeName());
                    commissiontext.setText(detailbean.getData().getIsTaskExit() == 1 ? "已设置任务" : "暂无任务");
                    commissiongo.setText(detailbean.getData().getIsTaskExit() == 1 ? "" : "立即设置任务");
                    wxaccount.setText(detailbean.getData().getShow().getWxAccount());
                    phonenum.setText(detailbean.getData().getShow().getPhone());
                    locname = detailbean.getData().getShow().getPushAreaName();
                    typebean = new GoodShowTypeBean.DataBean();
                    typebean.setId(detailbean.getData().getShow().getGoodsTypeId());
                    typebean.setTypeName(detailbean.getData().getShow().getGoodsTypeName());
                    areacode = detailbean.getData().getShow().getPushAreaCode();
                    locname = detailbean.getData().getShow().getPushAreaName();
                    // Scope is derived only once both this reply and the tips reply have arrived,
                    // whichever comes last.
                    updateScopeFromFee();
                    currentcity.setText("当前发布范围："+locname);
                }

                @Override
                public void onFailed(String s) {

                }
            });
        }
    }
    private int CHOOSELOC = 0x111;
    private int SETCOMMISSION = 0x112;
    //选择图片
    public void getPhotoFromCameraOrAlbum() {
        Intent it = new Intent(GoodShowActivity.this, ActionSheetActivity.class);
        ArrayList<ActionItem> actionlist = new ArrayList<>();
        actionlist.add(new ActionItem(1000, "拍 照", 0));
        actionlist.add(new ActionItem(1001, "从手机相册选择", 1));
        it.putParcelableArrayListExtra("actionList", actionlist);
        it.putExtra("actionList", actionlist);
        startActivityForResult(it, 421);
    }

    private void takePhoto(){
        try {
            // The capture manager supplies the camera intent and remembers the photo path that
            // onActivityResult reads for request code 1.
            Intent intent = captureManager.dispatchTakePictureIntent();
            startActivityForResult(intent, 1);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.show(this, "拍照失败！");
        }
    }
    /**
     * For a cover slot it uses the system image picker, whose result is cropped. For extra images
     * it opens a multi-picker limited to the free grid places and adds each pick without cropping.
     */
    private void openGallery() {
       if(ifselectmustimg){ //必要
           Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
           photoPickerIntent.setType("image/*");
           startActivityForResult(photoPickerIntent, REQUEST_CODE_GALLERY);
       }else {  //非必须
           if(hasadd){
               // The size counts the add cell, so 8 - size + 1 is the number of free places.
               // Example: the add cell plus two images gives size 3 and a limit of 6.
               IPicker.setLimit(8 - adapter.getData().size()+1);
           }else {
               IPicker.setLimit(8 - adapter.getData().size());
           }
           IPicker.open(this);
           IPicker.setOnSelectedListener(new IPicker.OnSelectedListener() {
               @Override
               public void onSelected(List<String> paths) {
                   for (String path1 : paths) {
                       final Uri path = Uri.fromFile(new File(path1));
                       if (null == path) return;
                       // updataimg runs off the main thread here and posts its view work back
                       // through mHandler.
                       new AsyncTask<Uri, Void, Void>() {
                           @Override
                           protected Void doInBackground(Uri... voids) {
                               Uri uri = voids[0];
                               updataimg(uri);
                               return null;
                           }
                       }.execute(path);
                   }
               }
           });
       }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 421) {
            if (resultCode == RESULT_OK) {
                // 1000 and 1001 are the ids given to the action items in
                // getPhotoFromCameraOrAlbum.
                int seletedItem = data.getIntExtra("selected", 0);
                if (seletedItem == 1000) {
                    takePhoto();
                } else if (seletedItem == 1001) {
                    openGallery();
                }
            } else if (resultCode == ActionSheetActivity.PERMISSION_ERROR_CAMERA) {
                ToastHelper.showToast("未允许使用摄像头权限，请设置！");
            } else if (resultCode == ActionSheetActivity.PERMISSION_ERROR_STORE) {
                ToastHelper.showToast("未允许使用存储权限，请设置！");
            }
        }else if (requestCode == REQUEST_CODE_GALLERY) {
            if (resultCode == RESULT_OK) {
                if(ifselectmustimg){
                    clipGallery(resultCode, data);
                }else {
                    final Uri path = data.getData();
                    if (null == path) return;
                    new AsyncTask<Uri, Void, Void>() {
                        @Override
                        protected Void doInBackground(Uri... voids) {
                            Uri uri = voids[0];
                            updataimg(uri);
                            return null;
                        }
                    }.execute(path);
                }
            }
        }else if(requestCode == 1){
            if (resultCode == RESULT_OK) {
                // Creates the capture manager if it is null, so galleryAddPic and
                // getCurrentPhotoPath have an instance to call.
                if (captureManager == null)
                    captureManager = new me.iwf.photopicker.utils.ImageCaptureManager(this);
                captureManager.galleryAddPic();
                if(ifselectmustimg){
                    clipTakePhoto(resultCode, Uri.parse(captureManager.getCurrentPhotoPath()));
                }else {
                    final Uri path = Uri.parse(captureManager.getCurrentPhotoPath());
                    if (null == path) return;
                    new AsyncTask<Uri, Void, Void>() {
                        @Override
                        protected Void doInBackground(Uri... voids) {
                            Uri uri = voids[0];
                            updataimg(uri);
                            return null;
                        }
                    }.execute(path);
                }
            }
        }
        else if (requestCode == REQUEST_CODE_CLIP_PHOTO) {
            if (resultCode == RESULT_OK) {
                onClipPhotoFinished(resultCode, data);
            }
        } else if (requestCode == CHOOSELOC) {
            if (resultCode == RESULT_OK) {
                locname = data.getStringExtra("locname");
                // Scope defaults to 0 when missing; scope 2 shows the label for all users and not
                // an area name.
                scope = data.getIntExtra("scope",0);
                areacode = data.getIntExtra("loccode",86);
                if(scope == 2){
                    currentcity.setText("当前发布范围：全部用户");
                }else {
                    currentcity.setText("当前发布范围："+locname);
                }
            }
        }else if(requestCode == SETCOMMISSION){
            if (resultCode == RESULT_OK) {
                settask = true;
                // Reloads the post with settask set, so the task label and button reflect the new
                // task without duplicating grid images.
                initData();
            }
        }else if(requestCode == REQUEST_CODE_CONTENT){
            // Handled for any result. When no data comes back the editor is set to an empty
            // string.
            isIseditcontent = false;
            String content = "";
            if(data != null){
                content = data.getStringExtra("data");
            }
            remark.setHtml(content);
        }
    }


    /**
     * Only reached with RESULT_OK from onActivityResult. It hands the cropped image's Uri to
     * updataimg, which fills the pending cover slot.
     */
    private void onClipPhotoFinished(int resultCode, Intent data) {
        if (resultCode == RESULT_CANCELED) {
            ToastUtil.show(this, "裁剪图片取消！");
            return;

        } else if (resultCode != RESULT_OK) {
            ToastUtil.show(this, "裁剪图片失败！");
        }

        if (null == data) return;

        Uri path = data.getData();
        if (null == path) return;
        new AsyncTask<Uri, Void, Void>() {
            @Override
            protected Void doInBackground(Uri... voids) {
                Uri uri = voids[0];
                updataimg(uri);
                return null;
            }
        }.execute(path);
    }

    /**
     * Created on the main thread, so runnables posted here run on the main thread; it is used only
     * for posting.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * Wraps the Uri in an UpLoadBean tagged with the current imgindex. The view and list changes
     * are posted to the main thread because callers run it from AsyncTask background threads.
     */
    public void updataimg(Uri uri){
        UpLoadBean uploadbean = new UpLoadBean();
        uploadbean.setImg(uri);
        uploadbean.setIndex(imgindex);
        uploadbean.setIsdefault(false);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if(ifselectmustimg){
                    ifselectmustimg = false;
                    // Clearing the flag first means later picks go to the grid again until another
                    // cover slot is tapped.
                    ifselectimg.set(imgindex,uploadbean);
                    mustdelete[imgindex].setVisibility(View.VISIBLE);
                    Glide.with(GoodShowActivity.this).load(uri).centerCrop().into(mustArrimgs[imgindex]);
                }else {
                    // When the eighth entry would be the add cell plus seven images, the cell is
                    // removed and hasadd cleared, so this image becomes the eighth and last.
                    if(adapter.getData().size() == 8){
                        adapter.remove(adapter.getData().size()-1);
                        hasadd = false;
                    }
                    if(hasadd){
                        // While the add cell is present, new images go just before it so it stays
                        // last.
                        adapter.addData(adapter.getData().size()-1,uploadbean);
                    }else {
                        adapter.addData(uploadbean);
                    }
                }
            }
        });
    }

    /**
     * Sends the camera photo to the crop screen with an "xyscale" of 0.7; the result returns under
     * REQUEST_CODE_CLIP_PHOTO.
     */
    private void clipTakePhoto(int resultCode, Uri data) {
        if (resultCode == RESULT_CANCELED) {
            ToastUtil.show(this, "拍照取消！");
            return;

        } else if (resultCode != RESULT_OK) {
            ToastUtil.show(this, "拍照失败！");
            return;
        }

        if (null == data) return;

        float xyscale = 0.7f;
        Intent it = new Intent(GoodShowActivity.this, ClipImgActivity.class).putExtra("xyscale", xyscale);
        it.setData(data);
        startActivityForResult(it, REQUEST_CODE_CLIP_PHOTO);
    }

    /**
     * Same as clipTakePhoto but for an album pick, reading the picked Uri from the returned
     * intent.
     */
    private void clipGallery(int resultCode, Intent data) {
        if (resultCode == RESULT_CANCELED) {
            Toast.makeText(GoodShowActivity.this, "相册获取图片取消！", Toast.LENGTH_SHORT).show();
            return;

        } else if (resultCode != RESULT_OK) {
            Toast.makeText(GoodShowActivity.this, "相册获取图像失败！", Toast.LENGTH_SHORT).show();
            return;
        }

        Uri path = data.getData();
        float xyscale = 0.7f;
        Intent it = new Intent(GoodShowActivity.this, ClipImgActivity.class).putExtra("xyscale", xyscale);
        it.setData(path);
        startActivityForResult(it, REQUEST_CODE_CLIP_PHOTO);
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.DelectPhoto delectPhoto) {
        remark.clearFocus();
        adapter.remove(adapter.getData().indexOf(delectPhoto.getItem()));
        if(!hasadd){
            hasadd = true;
            UpLoadBean item = new UpLoadBean();
            item.setIsdefault(true);
            adapter.addData(item);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.SetMessageOK ok) {
        settask = true;
        initData();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.SelectPhoto selectPhoto) {
        remark.clearFocus();
        if(!ifselectmustimg && adapter.getData().size() > 8){
            ToastUtil.show(this,"照片最多只能上传八张");
        }else {
            getPhotoFromCameraOrAlbum();
        }
    }
    /**
     * Touch timestamps and Y positions used by the description editor's tap detection.
     */
    private long lasttime = 0;
    private long uptime = 0;
    private float lasty = 0;
    private float newy = 0;
    @Override
    protected void initView() {

        // The rules page URL comes from shared preferences; an empty default is used when none is
        // stored.
        sendrule.loadUrl(CsipSharedPreferences.getString("PUBLISH_GOODS_SHOW_RANGE_RULES",""));
        WebSettings webSettings = sendrule.getSettings();
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDatabaseEnabled(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSaveFormData(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        WebSettings.ZoomDensity zoomDensity = WebSettings.ZoomDensity.FAR;
        // Picks the default zoom by screen density: high stays FAR, medium gives MEDIUM, low gives
        // CLOSE, and any other density keeps FAR.
        switch (getResources().getDisplayMetrics().densityDpi) {
            case DisplayMetrics.DENSITY_HIGH:
                zoomDensity = WebSettings.ZoomDensity.FAR;
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                zoomDensity = WebSettings.ZoomDensity.MEDIUM;
                break;
            case DisplayMetrics.DENSITY_LOW:
                zoomDensity = WebSettings.ZoomDensity.CLOSE;
                break;
        }
        webSettings.setDefaultZoom(zoomDensity);
        remark.setPlaceholder("产品秀亮点（30~1000个字）");
        remark.setEditorFontSize(14);
        remark.setEditorFontColor(0x94969B);
        remark.setTextColor(0x94969B);
        // Edit mode depends only on whether an "id" extra other than -1 was passed.
        goodshowid = getIntent().getIntExtra("id",-1);
        isedit = goodshowid != -1;
        // Three empty cover slots; initData replaces them with the loaded images in edit mode.
        ifselectimg = new ArrayList<>();
        ifselectimg.add(new UpLoadBean(true));
        ifselectimg.add(new UpLoadBean(true));
        ifselectimg.add(new UpLoadBean(true));
         if(!isedit){
             titleview.setText("发布产品秀");
             setcommissionlayout.setVisibility(View.GONE);
             setcommissionlayouttitle.setVisibility(View.GONE);
             sendtext.setText("发布产品秀");
         }else {
             titleview.setText("编辑产品秀");
             setcommissionlayout.setVisibility(View.VISIBLE);
             setcommissionlayouttitle.setVisibility(View.VISIBLE);
             sendtext.setText("确认编辑");
         }
        righttext.setVisibility(View.GONE);
        rightimg.setImageResource(R.mipmap.goodshow_question);
        rightimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    Intent webviewat = ToolUtils.getOpenWebview(GoodShowActivity.this, ProfileDo.getInstance().getServer_URL2() + "/zst-wap/proShowRules/aboutProShow.html", false);
                    startActivity(webviewat);
            }
        });
        // The default bean becomes the grid's add cell, so the grid starts with one entry and
        // hasadd true.
        UpLoadBean item = new UpLoadBean();
        item.setIsdefault(true);
        uploadlist.add(item);
        if (null == captureManager)
            captureManager = new me.iwf.photopicker.utils.ImageCaptureManager(this);
        //recyclerView
        imglist.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new SelectImgadapter(R.layout.item_select_img, uploadlist);
        imglist.setAdapter(adapter);
        // Detects a tap on the description, at most 500 ms long and moving less than 5 pixels
        // vertically, and opens the full-screen editor with the current HTML. Returning true
        // consumes every touch, so the editor view itself never handles them.
        remark.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                switch (action){
                    case MotionEvent.ACTION_DOWN:
                        lasty = motionEvent.getY();
                        lasttime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_UP:
                        newy = motionEvent.getY();
                        uptime = System.currentTimeMillis();
                        if(uptime - lasttime <= 500 && Math.abs(newy - lasty)<5  && !isIseditcontent){
                            //这里跳到一个页面进行编辑
                            isIseditcontent = true;
                            startActivityForResult(new Intent(GoodShowActivity.this,GoodShowContentEdActivity.class).putExtra("content",
                                    remark.getHtml()),REQUEST_CODE_CONTENT);
                            // Clears the guard after one second even if no result arrives.
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    isIseditcontent = false;
                                }
                            },1000);
                        }
                        break;
                }
                return true;
            }
        });

    }

    /**
     * 获取产品秀发布提示
     */
    public void getgoodshowtip(){
        // Stores the tips, shows their text, and retries the scope derivation in case the post
        // detail arrived first. A failed request leaves tipbean null.
        UrlHandle.getGoodShowTips(new StringMsgParser() {
            @Override
            public void onSuccess(String success) throws JSONException {
                tipbean = (GoodShowTipsBean) DataFactory.getInstanceByJson(GoodShowTipsBean.class, success);
                shownotice.setText(tipbean.getData().getTip());
                updateScopeFromFee();
            }

            @Override
            public void onFailed(String error) {

            }
        });
    }

    /**
     * The reach of an edited post follows from its fee: the city fee, the province fee or else
     * the country. It needs both the post and the tips, whichever of the two replies comes last.
     */
    private void updateScopeFromFee() {
        if (detailbean == null || tipbean == null) {
            return;
        }
        // Example: if the city fee is 20, the province fee 40 and the post fee 40, scope becomes
        // 1. A fee that matches neither gives 2.
        scope = detailbean.getData().getShow().getConsumeCallfee() == tipbean.getData().getCity()? 0:
                detailbean.getData().getShow().getConsumeCallfee() == tipbean.getData().getProvince() ? 1:2;
    }
    /**
     * Null until the tips reply arrives; read by the location screen, the scope derivation and the
     * fee and dialog arguments in sendshow.
     */
    private GoodShowTipsBean tipbean;

    /**
     * Orders upload paths by the number between "img" and the following dot, which is the queue
     * index i from sendshow. For example, "...img2.png" sorts after "...img1.png". It returns 1
     * when the first number is larger and -1 otherwise.
     */
    class Sortimg implements Comparator{
        @Override
        public int compare(Object o, Object t1) {
            String o1 = (String)o;
            String t2 = (String)t1;
            if(Integer.parseInt(o1.split("img")[1].split("\\.")[0]) >
                    Integer.parseInt(t2.split("img")[1].split("\\.")[0])){
                return 1;
            }else {
                return -1;
            }

        }
    }
}
