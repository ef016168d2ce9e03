/*
 * Collects a refund request for the order item passed in the launching intent under "item". It
 * shows the item's image, name, spec, price and points, then submits the request through
 * UrlHandle.postBackgood. The order's delivery state decides the form: at state 4 the express
 * company, tracking number and photo sections are shown and required and the return type is 2;
 * otherwise they are hidden and the type is 1. Photos pass through a chain of activity results
 * (action sheet, camera or gallery, clipping), then a background task that posts the clipped Uri
 * back to the main thread and into the adapter list. The chosen express company is saved as JSON
 * in shared preferences and restored on the next visit.
 */
package com.hh.csipsimple.account.order;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.account.Model.NewOrderBean;
import com.hh.csipsimple.account.activity.QrScanActivity;
import com.hh.csipsimple.account.order.adapter.Uploadimgadapter;
import com.hh.csipsimple.bean.ExpressBean;
import com.hh.csipsimple.bean.UpLoadBean;
import com.hh.csipsimple.main.util.ToastUtil;
import com.hh.csipsimple.profile.activity.ActionSheetActivity;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.ActionItem;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.StatusBarUtil;
import com.hh.csipsimple.utils.ToolUtils;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.hh.csipsimple.view.ClipImgActivity;
import com.hh.csipsimple.view.CoustonProgressDialog;
import com.hh.csipsimple.view.DialogFactory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.utils.ImageCaptureManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class PayBackActivity extends BaseActivity {


    /**
     * Three-column grid of picked photos backed by uploadimgadapter, whose list is seeded with one
     * placeholder entry in initView.
     */
    @BindView(R.id.activity_tips_imglist)
    RecyclerView imglist;
    @BindView(R.id.item_my_order_img)
    ImageView orderimg;
    @BindView(R.id.item_my_order_info)
    TextView orderinfo;
    @BindView(R.id.item_my_order_type)
    TextView type;
    @BindView(R.id.activity_my_order_back_price)
    TextView backprice;
    @BindView(R.id.activity_my_order_huabi)
    TextView huabi;
    /**
     * Read from the intent in onCreate before initView runs, since initView and setinfo
     * immediately read its delivery state, image and prices.
     */
    private NewOrderBean.DataBean item;

    /**
     * The reason label is both the click target and the field backgood requires to be non-empty;
     * this dialog is the only code here that fills it.
     */
    @OnClick(R.id.reason_content)
    public void backreason() {
        final String[] strings = {"订单不能按预计时间送达", "操作有误(商品、地址等选错)", "重复下单/误下单", "不想买了", "商品无货", "其他原因"};
        Dialog listDialog = DialogFactory.getListDialog(this, "选择退款原因", strings, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes straight into strings, which relies on the dialog listing
                // them in the same order.
                reasoncontent.setText(strings[position]);
            }
        });
        listDialog.show();
    }

    /**
     * The buyer button only opens a contact dialog for the order's contact phone; the service
     * button is the one that submits the refund.
     */
    @OnClick({R.id.acitivity_connect_buyer, R.id.acitivity_connect_service})
    public void conntshop(View v) {
        switch (v.getId()) {
            case R.id.acitivity_connect_buyer:
                DialogFactory.getFeedBack(this, item.getContactPhone());
                break;
            case R.id.acitivity_connect_service:
                backgood();
        }

    }

    /**
     * Validates the form in a fixed order, stopping at the first empty field with a toast, then
     * builds the file array and posts the request. Reason, name, phone and remark are required at
     * every state; express company, tracking number and a non-empty adapter list are required only
     * at delivery state 4.
     */
    private void backgood() {

        List<File> list = new ArrayList<>();
        if (reasoncontent.getText().toString().isEmpty()) {
            ToastUtil.show(this, "请选择退款原因");
            return;
        }
        if (peoplename.getText().toString().isEmpty()) {
            ToastUtil.show(this, "请输入联系人姓名");
            return;
        }
        if (phonename.getText().toString().isEmpty()) {
            ToastUtil.show(this, "请输入联系人电话");
            return;
        }
        if (remark.getText().toString().isEmpty()) {
            ToastUtil.show(this, "请填写备注");
            return;
        }
        // Sent as the return type: 1 for orders not at delivery state 4, 2 for those at it.
        int returnTyep;
        if (item.getDeliveryState() != 4) {
            returnTyep = 1;

        } else {
            if (choosesendtype.getText().toString().isEmpty()) {
                ToastUtil.show(this, "请选择物流类型");
                return;
            }
            if (sendnumtext.getText().toString().isEmpty()) {
                ToastUtil.show(this, "请输入物流单号");
                return;
            }
            // The list always holds the placeholder added in initView, so one real photo gives a
            // size of 2.
            if (uploadimgadapter.getData().size() <= 1) {
                ToastUtil.show(this, "请上传商品图片");
                return;
            }
            // The progress dialog is opened only on this branch, while onSuccess closes it on
            // either branch.
            CoustonProgressDialog.creatDialog(this, "正在上传图片", false);
            // Entries with a null image, such as the placeholder created in initView, are skipped,
            // so two real photos plus the placeholder yield two files.
            for (UpLoadBean uploadimg : uploadimgadapter.getData()) {
                if (uploadimg.getImg() != null)
                    list.add(ToolUtils.getFileByUri(this, uploadimg.getImg()));
            }
            returnTyep = 2;
        }
        // Converted to an array for the last argument of postBackgood; it is empty when the
        // delivery state is not 4.
        File[] objects = new  File[list.size()];
        list.toArray(objects);
        // The express code is sent as an empty string when no company was picked in getKuaidi or
        // restored from preferences.
        UrlHandle.postBackgood(item.getGoodsId(), item.getOnlineorderId(), item.getId(), item.getGoodsItemNO(), remark.getText().toString(), returnTyep, reasoncontent.getText().toString(),
                item.getImgUrl(), peoplename.getText().toString(), phonename.getText().toString(), sendnumtext.getText().toString(), selectedexpress != null ? selectedexpress.getCompanyCode() : "", new StringMsgParser() {
                    // Closes the upload dialog, shows a toast, posts PayBackSuccessEvent on the
                    // default EventBus, then finishes the screen.
                    @Override
                    public void onSuccess(String result) throws JSONException {
                        Log.d("sss", "onSuccess: "+result);
                        CoustonProgressDialog.closeDialog();
                        ToastUtil.show(PayBackActivity.this, "申请退款成功");
                        EventBus.getDefault().post(new Event.PayBackSuccessEvent());
                        finish();
                    }

                    @Override
                    public void onFailed(String message) {
                        CoustonProgressDialog.closeDialog();
                    }
                }, objects);

    }

    /**
     * Fills the order summary, prefills the contact fields, and wires the express picker and
     * barcode scanner.
     */
    private void setinfo() {


        Glide.with(this).load(item.getImgUrl()).into(orderimg);
        orderinfo.setText(item.getGoodsName());
        type.setText("规格：" + item.getSpecParamsName());
        backprice.setText("￥" + item.getGoodsTotalPrice());
        huabi.setText("" + item.getUsedIntegralCount());
        // The contact name comes from the first saved profile address when one exists; otherwise
        // the field stays empty for the user to type.
        if (ProfileDo.getInstance().addressList != null && ProfileDo.getInstance().addressList.size() > 0) {
            peoplename.setText(ProfileDo.getInstance().addressList.get(0).getName());
        }
        // The phone is taken from the order's receiver phone, not from the address used for the
        // name.
        phonename.setText(item.getReceiverPhone());

        choosesendtype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getKuaidi();
            }
        });
        // Restores the last company chosen in getKuaidi, stored as JSON under SEND_TYPE, so
        // selectedexpress is set even if the picker is never opened.
        String sendtypes = CsipSharedPreferences.getString("SEND_TYPE", "");
        if (!sendtypes.isEmpty()) {
            ExpressBean.DataBean expressBean = (ExpressBean.DataBean) DataFactory.getInstanceByJson(ExpressBean.DataBean.class, sendtypes);
            choosesendtype.setText(expressBean.getCompanyName());
            selectedexpress = expressBean;
        }

        scanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(PayBackActivity.this, QrScanActivity.class);
                // The scan result returns in onActivityResult under REQUEST_BARCODE_CODE, where
                // its "cardid" extra becomes the tracking number.
                startActivityForResult(intent.putExtra("sacrType", 2), REQUEST_BARCODE_CODE);
            }
        });

    }

    //快递
    public void getKuaidi() {
        // Fetches the company list each time the picker is opened and shows it as a list dialog.
        // An empty list shows nothing, and a failure shows the returned message.
        UrlHandle.getKuaidiList(new StringMsgParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                final ExpressBean expressBean = (ExpressBean) DataFactory.getInstanceByJson(ExpressBean.class, result);
                if (expressBean.getData().size() > 0) {

                    List<String> list = new ArrayList<>();
                    for (ExpressBean.DataBean bean : expressBean.getData()) {
                        // The company whose name matches the current label gets "selected"
                        // appended to its text, so "X" is listed as "Xselected".
                        if (choosesendtype.getText().toString().equals(bean.getCompanyName())) {
                            list.add(bean.getCompanyName() + "selected");
                        } else {
                            list.add(bean.getCompanyName());
                        }
                    }
                    final String[] strings = new String[list.size()];
                    list.toArray(strings);
                    Dialog listDialog = DialogFactory.getListDialog(PayBackActivity.this, "选择快递公司", strings, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                            // Maps the clicked label back to a company by exact name, so the entry
                            // carrying the "selected" suffix matches none and picking it leaves
                            // the current choice unchanged.
                            for (ExpressBean.DataBean bean : expressBean.getData()) {
                                if (strings[position].equals(bean.getCompanyName())) {
                                    choosesendtype.setText(bean.getCompanyName());
                                    selectedexpress = bean;
                                    // Storing the whole bean lets setinfo later restore both the
                                    // shown name and the company code sent by backgood.
                                    CsipSharedPreferences.putString("SEND_TYPE", new Gson().toJson(selectedexpress));
                                }
                            }

                        }
                    });
                    listDialog.show();

                }
            }

            @Override
            public void onFailed(String message) {
                ToastHelper.showToast(message);
            }
        });
    }

    /**
     * Views are bound before initView uses them, and the order item is read before initView
     * branches on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_back);
        ButterKnife.bind(this);
        // Context.getColor(int) exists only from API 23, so older devices get opaque black instead
        // of white.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setStatusBarTranslucent(this, getColor(R.color.white), true);
        } else {
            StatusBarUtil.setStatusBarTranslucent(this, 0xFF000000, true);
        }


        item = (NewOrderBean.DataBean) getIntent().getSerializableExtra("item");
        initView();
    }

    @OnClick(R.id.ivLeft_view)
    public void back() {
        this.finish();
    }

    /**
     * Shows or hides the logistics fields by delivery state, fills the order info, then seeds the
     * photo grid with one entry marked default.
     */
    @Override
    protected void initView() {
        rightview.setVisibility(View.GONE);
        tvtitle.setText("申请退款");
        if (item.getDeliveryState() != 4) {
            sendtype.setVisibility(View.GONE);
            choosesendtype.setVisibility(View.GONE);
            sendnum.setVisibility(View.GONE);
            sendnumtext.setVisibility(View.GONE);
            scanner.setVisibility(View.GONE);
            uploadimglayout.setVisibility(View.GONE);
        } else {
            sendtype.setVisibility(View.VISIBLE);
            choosesendtype.setVisibility(View.VISIBLE);
            sendnum.setVisibility(View.VISIBLE);
            sendnumtext.setVisibility(View.VISIBLE);
            scanner.setVisibility(View.VISIBLE);
            uploadimglayout.setVisibility(View.VISIBLE);
        }

        setinfo();
        UpLoadBean upLoadBean = new UpLoadBean();
        upLoadBean.setIsdefault(true);
        // This placeholder stays last because updataimg inserts new photos at position 0.
        uploadlist.add(upLoadBean);
        imglist.setLayoutManager(new GridLayoutManager(this, 3));
        uploadimgadapter = new Uploadimgadapter(R.layout.item_upload, uploadlist);
        imglist.setAdapter(uploadimgadapter);
        // onActivityResult recreates this manager if it is still null when a camera result
        // arrives.
        captureManager = new ImageCaptureManager(this);


    }

    private ImageCaptureManager captureManager;

    /**
     * Passes the bundle to captureManager, whose current photo path is read in onActivityResult
     * after the camera returns.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        captureManager.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState, outPersistentState);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        captureManager.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        captureManager.onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Opens an action sheet offering camera (id 1000) and gallery (id 1001); the choice returns
     * under request code 421 in the "selected" extra.
     */
    public void getPhotoFromCameraOrAlbum() {
        Intent intent = new Intent(this, ActionSheetActivity.class);
        java.util.ArrayList<ActionItem> actionList = new ArrayList<ActionItem>();
        actionList.add(new ActionItem(1000, "拍 照", 0));
        actionList.add(new ActionItem(1001, "从手机相册选择", 1));
        intent.putParcelableArrayListExtra("actionList", actionList);
        intent.putExtra("actionList", actionList);
        startActivityForResult(intent, 421);
    }

    /**
     * Together with index, records from the last SelectPhoto event whether the next clipped photo
     * replaces entry index or is inserted as a new one.
     */
    private boolean isedit = false;
    private int index = 0;

    /**
     * Photo grid events arrive here on the main thread. An add request is refused once the list
     * holds 4 entries, which is three photos plus the placeholder.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.SelectPhoto photo) {
        if (photo.isIsedit()) {

            isedit = true;
            index = photo.getIndex();
        } else {
            isedit = false;
            if (uploadimgadapter.getData().size() >= 4) {
                ToastUtil.show(this, "照片最多只能上传三张");
                return;
            }
        }
        getPhotoFromCameraOrAlbum();
    }

    /**
     * 打开相册
     */
    private void openGallery() {
        Intent i = new Intent(Intent.ACTION_PICK);
        i.setType("image/*");// 相片类型
        startActivityForResult(i, REQUEST_CODE_GALLERY);
    }

    /**
     * Sends the picked gallery image to ClipImgActivity, whose result returns under
     * REQUEST_CODE_CLIP_PHOTO.
     */
    private void clipGallery(int resultCode, Intent data) {
        if (resultCode == RESULT_CANCELED) {
            Toast.makeText(this, "相册获取图片取消！", Toast.LENGTH_SHORT).show();
        } else if (resultCode == RESULT_OK) {
            Uri uri = data.getData();
            Intent it = new Intent(this, ClipImgActivity.class);
            it.setData(uri);
            startActivityForResult(it, REQUEST_CODE_CLIP_PHOTO);
        } else {
            Toast.makeText(this, "相册获取图像失败！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Request code for the QR scanner. It and 421, 16, 64 and the camera code must stay distinct,
     * because onActivityResult dispatches on the code alone.
     */
    final int REQUEST_BARCODE_CODE = 0x00000091;

    /**
     * Routes child results by request code. A scan fills the tracking number, the action sheet
     * starts the camera or gallery, both of those lead to clipping, and the clip result goes to
     * onClipPhotoFinished.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //扫码结果
        if (requestCode == REQUEST_BARCODE_CODE) {
            if (resultCode == RESULT_OK && null != data) {
                String cardid = data.getStringExtra("cardid");
                sendnumtext.setText(cardid);
            }
        } else if (requestCode == 421) {
            if (resultCode == RESULT_OK) {
                int selected = data.getIntExtra("selected", 0);
                if (selected == 1000) {// 拍照
                    takePhoto();
                } else if (selected == 1001) {// 相册
                    openGallery();
                }
            } else if (resultCode == ActionSheetActivity.PERMISSION_ERROR_CAMERA) {
                ToastHelper.showToast("未允许使用摄像头权限，请设置！");
            } else if (resultCode == ActionSheetActivity.PERMISSION_ERROR_STORE) {
                ToastHelper.showToast("未允许使用存储权限，请设置！");
            }
        } else if (requestCode == REQUEST_CODE_GALLERY) {
            // 相册选择完成后图像裁剪处理
            if (resultCode == RESULT_OK) {
                // Only RESULT_OK reaches clipGallery from here, so its cancel and failure toasts
                // are not shown on this path.
                clipGallery(resultCode, data);
            }
        } else if (requestCode == ImageCaptureManager.REQUEST_TAKE_PHOTO) {
            if (resultCode == RESULT_OK) {
                // 拍照后处理图像
                if (captureManager == null) {
                    captureManager = new ImageCaptureManager(this);
                }
                // The camera wrote to the path captureManager prepared in takePhoto; that path is
                // parsed into a Uri for clipping.
                Uri uri = Uri.parse(captureManager.getCurrentPhotoPath());
                clipTakePhoto(resultCode, uri);
            }

        } else if (requestCode == REQUEST_CODE_CLIP_PHOTO) {
            // Passed on whatever the result code is; onClipPhotoFinished sorts out cancel and
            // failure.
            onClipPhotoFinished(resultCode, data);
        }
    }


    /**
     * uploadlist is handed to the adapter in initView, and later changes go through the adapter.
     */
    private Uploadimgadapter uploadimgadapter;
    private ArrayList<UpLoadBean> uploadlist = new ArrayList<>();
    @BindView(R.id.tvTitle)
    TextView tvtitle;
    @BindView(R.id.ivRight_view)
    LinearLayout rightview;

    //裁剪拍照过来的图片
    private void clipTakePhoto(int resultCode, Uri data) {
        if (resultCode == RESULT_CANCELED) {
            ToastUtil.show(this, "拍照取消！");
        } else if (resultCode == RESULT_OK) {
            if (data == null)
                return;
            Intent it = new Intent(this, ClipImgActivity.class);
            it.setData(data);
            startActivityForResult(it, REQUEST_CODE_CLIP_PHOTO);
        } else {
            ToastUtil.show(this, "拍照失败！");
        }
    }

    public final int REQUEST_CODE_CLIP_PHOTO = 64; // 图片裁剪
    public final int REQUEST_CODE_GALLERY = 16;

    /**
     * Shows a progress dialog, then for any result other than cancel reads the clipped Uri from
     * data and hands it to updataimg on an AsyncTask background thread.
     */
    private void onClipPhotoFinished(int resultCode, Intent data) {




        // A result code other than cancel or OK only shows a toast and still goes on to read data.
        if (resultCode == RESULT_CANCELED) {
            ToastUtil.show(this, "裁剪图片取消！");
            return;
        } else if (resultCode == RESULT_OK) {
            // Successful
        } else {
            ToastUtil.show(this, "裁剪图片失败！");
        }

        if (data == null)
            return;
        final Uri uri = data.getData();

        if (uri == null)
            return;

        CoustonProgressDialog.creatDialog(this, "正在上传头像", true);
        new AsyncTask<Uri, Void, Void>() {

            @Override
            protected Void doInBackground(Uri... params) {
                Uri uri = params[0];
                updataimg(uri);
                return null;
            }
        }.execute(uri);
    }
    /**
     * Created during construction on the main thread, so runnables posted to it run there;
     * handleMessage adds nothing of its own.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * Called from doInBackground, so the adapter change is posted to mHandler to run on the main
     * thread.
     */
    public void updataimg(final Uri uri){
        CoustonProgressDialog.closeDialog();
        final UpLoadBean upLoadBean = new UpLoadBean();
        upLoadBean.setImg(uri);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Editing replaces the entry at the index from the last SelectPhoto event, while
                // adding inserts at 0 so the placeholder stays last.
                if(isedit){

                    uploadimgadapter.setData(index,upLoadBean);
                }else {

                    uploadimgadapter.addData(0, upLoadBean);
                }
            }
        });


    }
    /**
     * 拍照获取相片
     */
    private void takePhoto() {
        // dispatchTakePictureIntent prepares the target file and can throw IOException; in that
        // case the stack trace is printed, a toast is shown and no camera opens.
        try {
            Intent intent = captureManager.dispatchTakePictureIntent();
            startActivityForResult(intent, ImageCaptureManager.REQUEST_TAKE_PHOTO);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.show(this, "拍照失败！");
        }
    }

    /**
     * Company chosen in getKuaidi or restored in setinfo. It is null until one of those happens,
     * and backgood then sends an empty code.
     */
    private ExpressBean.DataBean selectedexpress;

    /**
     * The logistics views below are shown only at delivery state 4, and backgood validates them
     * only then.
     */
    @BindView(R.id.activity_order_detail_sendtype)
    TextView sendtype;
    @BindView(R.id.activity_order_detail_express)
    TextView choosesendtype;
    @BindView(R.id.activity_order_detail_num)
    TextView sendnum;
    @BindView(R.id.activity_order_detail_num_text)
    TextView sendnumtext;
    @BindView(R.id.upload_img)
    LinearLayout uploadimglayout;
    /**
     * The contact fields are prefilled in setinfo and required by backgood at every delivery
     * state.
     */
    @BindView(R.id.activity_order_detail_back_peoplename)
    EditText peoplename;
    @BindView(R.id.activity_order_detail_back_phonename)
    EditText phonename;
    @BindView(R.id.acitivvty_pay_back_reamark)
    EditText remark;
    @BindView(R.id.reason_content)
    TextView reasoncontent;

    /**
     * Scanner icon that opens QrScanActivity to fill the tracking number.
     */
    @BindView(R.id.acitivity_order_to_scanner)
    ImageView scanner;
}
