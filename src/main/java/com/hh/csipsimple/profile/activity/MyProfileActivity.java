/*
 * Shows the signed-in user's profile (avatar, nickname, signature, area and whether personal info
 * is complete) and lets each part be edited. initView fills the views from an ImFriendBean passed
 * in the launching intent. initData wires the click handlers and asks the server for the profile
 * before recomputing the info marker. Each edit starts a sub-activity with startActivityForResult,
 * and onActivityResult dispatches on the request code and sends the change through UrlHandle. On
 * success it posts a Message to handler, which updates the views and some CsipSharedPreferences
 * keys. The avatar path runs action sheet, then camera or gallery, then ClipImgActivity, then a
 * background upload shown by a progress dialog.
 */
package com.hh.csipsimple.profile.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.ImFriendBean;
import com.hh.csipsimple.city.getCityInfoActivity;
import com.hh.csipsimple.db.Entity.external.regionCodeBean;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.ActionItem;
import com.hh.csipsimple.utils.ToolUtils;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.hh.csipsimple.victory.crop.ImageUtil;
import com.hh.csipsimple.view.ClipImgActivity;
import com.hh.csipsimple.view.CoustonProgressDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.ExecutionException;

import me.iwf.photopicker.utils.ImageCaptureManager;

import org.json.JSONException;

/**
 * initView must run before initData, because initData attaches listeners to views that initView
 * looks up.
 */
public class MyProfileActivity extends BaseActivity {

    RelativeLayout myLogoView, myNickNameView, myInfoView, mSignaTureView, myQrImg, mAreaView;
    ImageView myLogoImg;
    /**
     * Its state is saved and restored with the activity, so the URI of a photo being taken
     * survives the activity being recreated while the camera app is in front.
     */
    private ImageCaptureManager captureManager;// 相机拍照处理类
    TextView mNameTxt, mSignaTureTxt, mAreaTxt, mIsInfo;
    /**
     * Written by getUserInfoStates and read only when handler handles UPDATE_INFO, so the write
     * always comes before the message that reads it.
     */
    private boolean isInfo = false;
    private File mOutputFile;// 剪切后图像文件
    Bitmap mBitmap = null;
    private File mSrcFile = null;
    private File mDestFile = null;

    private String HeadUrl = null;// 头像地址
    private ImFriendBean friendBean;
    private String nickName = null;

    /**
     * Request codes matched in onActivityResult; the action sheet uses the literal 0x1A5 and the
     * camera the literal 1 instead of a named constant.
     */
    public final int REQUEST_CODE_GALLERY = 0x10;

    public final int REQUEST_CODE_TAKE_PICTURE = 0x20;

    public final int REQUEST_CODE_CROP_IMAGE = 0x30;

    public final int REQUEST_CODE_CLIP_PHOTO = 0x40;

    public final int REQUEST_CODE_CLIP_GALLERY = 0x50;

    public final int NAME_CODE = 0x21;

    ProgressDialog pd;

    public final int SIGN_CODE = 0x22;

    public final int AREA_CODE = 0x23;

    public final int INFO_CODE = 0x24;

    public final int MAX_IMAGE_COUNT = 1;

    /**
     * Values for Message.what handled by handler; they overlap numerically with the request codes
     * (0x10 is also REQUEST_CODE_GALLERY), but the two sets are never compared with each other.
     */
    public final int UPDATE_NICK = 0x10;

    public final int UPDATE_AREA = 0x11;

    public final int UPDATE_SIGN = 0x12;

    public final int UPDATE_INFO = 0x13;

    public final int CLOSE_DIALOG_CODE = 0x14;

    private final int REQUEST_CODE_ASK_CAMERA = 0x191;

    /**
     * URL string returned by the most recent successful avatar upload.
     */
    String IcoUrl = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        myLogoView = (RelativeLayout) findViewById(R.id.profile_head);
        myNickNameView = (RelativeLayout) findViewById(R.id.profile_nickname_view);
        myInfoView = (RelativeLayout) findViewById(R.id.profile_info_view);
        myLogoImg = (ImageView) findViewById(R.id.profile_heal_img);
        mNameTxt = (TextView) findViewById(R.id.profile_name_info);
        mSignaTureTxt = (TextView) findViewById(R.id.profile_signature_info);
        mSignaTureView = (RelativeLayout) findViewById(R.id.profile_signature_view);
        mAreaView = (RelativeLayout) findViewById(R.id.profile_area_view);
        mAreaTxt = (TextView) findViewById(R.id.profile_area_info);
        mIsInfo = (TextView) findViewById(R.id.info_txt);
        myQrImg = (RelativeLayout) findViewById(R.id.profile_qr_view);
        myQrImg.setOnClickListener(this);
        tvTitle.setText(R.string.myprofile);
        ivRight.setVisibility(View.GONE);
        // Precondition: the launching intent must carry extras holding a Parcelable under
        // "friends_info"; without it getExtras() or friendBean is null and the following lines
        // throw a NullPointerException.
        friendBean = getIntent().getExtras().getParcelable("friends_info");
        // Each field is copied only when non-null and non-empty, so otherwise the layout's default
        // text or image stays in place.
        if (friendBean.getIco() != null && !friendBean.getIco().equals("")) {
            Glide.with(MyProfileActivity.this).load(friendBean.getIco()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(myLogoImg);
        }
        if (friendBean.getNick() != null && !friendBean.getNick().equals("")) {
            mNameTxt.setText(friendBean.getNick());
        }
        if (friendBean.getCityName() != null && !friendBean.getCityName().equals("")) {
            mAreaTxt.setText(friendBean.getCityName());
        }
        if (friendBean.getSignture() != null && !friendBean.getSignture().equals("")) {
            mSignaTureTxt.setText(friendBean.getSignture());
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void initData() {
        super.initData();
        captureManager = new ImageCaptureManager(this);// 初始化相机接口
        myLogoView.setOnClickListener(this);
        myNickNameView.setOnClickListener(this);
        myInfoView.setOnClickListener(this);
        myLogoImg.setOnClickListener(this);
        mSignaTureView.setOnClickListener(this);
        mAreaView.setOnClickListener(this);
        // The success result string is not read here; only the info marker is recomputed from
        // preferences, and a failure leaves the marker at its layout text.
        UrlHandle.GetUserProfile(MyProfileActivity.this, new StringMsgParser() {
            @Override
            public void onSuccess(String result) {
                getUserInfoStates();
            }

            @Override
            public void onFailed(String result) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog if one exists, so it does not outlive the activity's window.
        if (pd != null) {
            pd.dismiss();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets the capture manager keep its pending photo URI across recreation, which the camera
        // branch of onActivityResult depends on.
        captureManager.onSaveInstanceState(outState);// 相机DemoSaveInstanct接口
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        captureManager.onRestoreInstanceState(savedInstanceState);// 相机DemoRestoreInstanct接口
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.profile_head:
                getPhotoFromCameraOrAlbum();
                break;
            case R.id.profile_area_view:
                Intent areaIntent = new Intent(MyProfileActivity.this, getCityInfoActivity.class);
                startActivityForResult(areaIntent, AREA_CODE);
                break;
            case R.id.profile_heal_img:
                // Without an avatar URL there is nothing to preview, so the tap is ignored.
                if (friendBean.getIco() == null || TextUtils.isEmpty(friendBean.getIco())) {
                    return;
                }
                // Glide's downloadOnly(...).get() blocks until the full-size original is in the
                // cache, so it runs in doInBackground; an interrupt or load failure returns null,
                // and onPostExecute then shows a retry toast instead of the viewer.
                AsyncTask<String, Void, File> task = new AsyncTask<String, Void, File>() {
                    @Override
                    protected File doInBackground(String... strings) {
                        try {
                            return Glide.with(MyProfileActivity.this).load(strings[0])
                                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                                    .get();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(File file) {
                        super.onPostExecute(file);
                        if (file != null) {
                            ImageUtil.showImage(MyProfileActivity.this, file.getPath());
                        } else {
                            ToastHelper.showToast("预览图片失败,请重试！");
                        }

                    }
                };
                task.execute(friendBean.getIco());
                break;
            case R.id.profile_nickname_view:
                Intent nameIntent = new Intent(MyProfileActivity.this, PersonalActivity.class);
                // Type 0 puts PersonalActivity in nickname mode, which allows one line and 10
                // characters; the current text is prefilled.
                nameIntent.putExtra("name", mNameTxt.getText());
                nameIntent.putExtra("title", "编辑昵称");
                nameIntent.putExtra("text", "好的名字可以让你的朋友更容易记住你");
                nameIntent.putExtra("type", 0);
                startActivityForResult(nameIntent, NAME_CODE);
                break;
            case R.id.profile_signature_view:
                Intent signIntent = new Intent(MyProfileActivity.this, PersonalActivity.class);
                signIntent.putExtra("name", friendBean.getSignture());
                signIntent.putExtra("title", "编辑个性签名");
                signIntent.putExtra("text", "");
                // Type 1 selects signature mode in PersonalActivity, which allows two lines and 25
                // characters.
                signIntent.putExtra("type", 1);
                startActivityForResult(signIntent, SIGN_CODE);
                break;
            case R.id.profile_info_view:
                Intent proIntent = new Intent(MyProfileActivity.this, MyInfoMsgActivity.class);
                startActivityForResult(proIntent, INFO_CODE);
                break;
            default:
                break;
        }
    }

    /**
     * Opens ActionSheetActivity with two choices; the id of the chosen ActionItem (1000 camera,
     * 1001 album) comes back in the "selected" extra under request code 0x1A5.
     */
    public void getPhotoFromCameraOrAlbum() {

        Intent it = new Intent(this, ActionSheetActivity.class);
        ArrayList<ActionItem> actionList = new ArrayList<ActionItem>();
        actionList.add(new ActionItem(1000, "拍 照", 0));
        actionList.add(new ActionItem(1001, "从手机相册选择", 1));
        it.putParcelableArrayListExtra("actionList", actionList);
        it.putExtra("actionList", actionList);
        this.startActivityForResult(it, 0x1A5);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 0x1A5) {
            if (resultCode == RESULT_OK) {
                // The default 0 matches neither id, so a missing extra does nothing.
                int itemId = data.getIntExtra("selected", 0);
                if (itemId == 1000) {

                    takePhoto();
                } else if (itemId == 1001) {

                    openGallery();
                }
            } else if (resultCode == ActionSheetActivity.PERMISSION_ERROR_CAMERA) {
                ToastHelper.showToast("未允许使用摄像头权限，请设置！");
            } else if (resultCode == ActionSheetActivity.PERMISSION_ERROR_STORE) {
                ToastHelper.showToast("未允许使用存储权限，请设置！");
            }

        } else if (requestCode == REQUEST_CODE_GALLERY) {
            if (resultCode == RESULT_OK) {
                clipGallery(resultCode, data);
            }
        } else if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // The camera returns no image in the intent, so the file URI kept by
                // captureManager is used; clipTakePhoto ignores a null URI.
                if (captureManager == null)
                    captureManager = new ImageCaptureManager(MyProfileActivity.this);
                clipTakePhoto(resultCode, captureManager.getmCurrenPhotoUri());
            }
        } else if (requestCode == REQUEST_CODE_CLIP_PHOTO)// 拍照，相册裁剪返回
        {
            // The result code is passed on unchanged, so cancel and error are told apart in
            // onClipPhotoFinished.
            onClipPhotoFinished(resultCode, data);
        } else if (requestCode == NAME_CODE) {// 昵称编辑
            if (resultCode == RESULT_OK) {
                final String nick = data.getStringExtra("name");
                // The server call is skipped when the returned nickname equals the text already
                // shown.
                if (!mNameTxt.getText().equals(nick)) {
                    UrlHandle.EditNileName(MyProfileActivity.this, nick, new StringMsgParser() {
                        @Override
                        public void onSuccess(String result) {
                            // View updates and the preference write go through handler, which runs
                            // on the thread that built the activity, whatever thread the callback
                            // uses.
                            Message msg = new Message();
                            msg.what = UPDATE_NICK;
                            msg.obj = nick;
                            handler.sendMessage(msg);
                        }

                        @Override
                        public void onFailed(String result) {
                        }
                    });
                }
            }
        } else if (requestCode == SIGN_CODE) {// 个性签名
            if (resultCode == RESULT_OK) {
                final String strSign = data.getStringExtra("name");
                // An empty signature is not sent; PersonalActivity already rejects blank input in
                // signature mode.
                if (!TextUtils.isEmpty(strSign)) {
                    UrlHandle.EditSignature(MyProfileActivity.this, strSign, new StringMsgParser() {
                        @Override
                        public void onSuccess(String result) {
                            Message msg = new Message();
                            msg.what = UPDATE_SIGN;
                            msg.obj = strSign;
                            handler.sendMessage(msg);
                            ToastHelper.showToast("个性签名设置成功!");
                        }

                        @Override
                        public void onFailed(String result) {
                            ToastHelper.showToast("个性签名设置失败，请重试!");
                        }
                    });
                }
            }
        } else if (requestCode == AREA_CODE) {// 选择地区返回

            if (resultCode == RESULT_OK && data != null) {
                // "region" is always read while "grade" is optional; for grade "广东省" and region
                // "广州市" the text becomes "广东省.广州市", and after the replace calls it becomes
                // "广东.广州". Every occurrence of 省 and 市 is removed, not only a trailing one.
                final regionCodeBean bean = data.getParcelableExtra("region");
                regionCodeBean gradeBean = data.getParcelableExtra("grade");
                String area;
                if (gradeBean != null) {
                    area = gradeBean.getCity_name() + "." + bean.getCity_name();
                } else {
                    area = bean.getCity_name();
                }
                area = area.replace("省", "").replace("市", "");
                final String strArea = area;
                // Only the area text and the region's city number are sent; the null arguments
                // leave the other fields out of this request.
                UrlHandle.EditProfile(MyProfileActivity.this, null, null, area, null, bean.getCity_num(), new StringMsgParser() {
                    @Override
                    public void onSuccess(String result) {
                        Message msg = new Message();
                        msg.what = UPDATE_AREA;
                        msg.obj = strArea;
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onFailed(String result) {
                    }
                });


            }
        } else if (requestCode == INFO_CODE) { // 个人信息
            // Runs for any result code, because the info screen may have changed the stored fields
            // even without returning RESULT_OK.
            getUserInfoStates();
        }
    }

    /**
     * The profile counts as complete only when the name, gender and date preferences are all
     * non-empty; one empty value gives "未完善".
     */
    private void getUserInfoStates() {
        String strName = CsipSharedPreferences.getString("user_name", "");
        String strGender = CsipSharedPreferences.getString("user_gender", "");
        String strDay = CsipSharedPreferences.getString("user_date", "");

        if (TextUtils.isEmpty(strName) || TextUtils.isEmpty(strGender) || TextUtils.isEmpty(strDay)) {
            isInfo = false;
        } else {
            isInfo = true;
        }
        handler.sendEmptyMessage(UPDATE_INFO);
    }

    /**
     * Built during field initialisation, so the no-argument constructor binds it to the looper of
     * the thread creating the activity, and every case here touches views on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_NICK:
                    String strName = (String) msg.obj;
                    mNameTxt.setText(strName);
                    CsipSharedPreferences.putString("user_nick", strName);
                    break;
                case UPDATE_AREA:
                    String strArea = (String) msg.obj;
                    CsipSharedPreferences.putString("user_area", strArea);
                    mAreaTxt.setText(strArea);
                    break;
                case UPDATE_SIGN:
                    String strMsg = (String) msg.obj;
                    mSignaTureTxt.setText(strMsg);
                    break;
                case UPDATE_INFO:
                    if (isInfo) {
                        mIsInfo.setText("已完善");
                    } else {
                        mIsInfo.setText("未完善");
                    }
                    break;
                // The progress dialog is already closed by the upload callback; this case only
                // shows the success toast.
                case CLOSE_DIALOG_CODE:
                    ToastHelper.showToast("头像上传成功!");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * dispatchTakePictureIntent prepares the target file and records its URI in captureManager; if
     * the file cannot be created the IOException ends in a toast and no camera is started.
     */
    private void takePhoto() {
        try {
            Intent newIntent = captureManager.dispatchTakePictureIntent();
            startActivityForResult(newIntent, 1);
        } catch (IOException e) {

            e.printStackTrace();
            ToastHelper.showToast("拍照失败！");
        }
    }

    private void openGallery() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        startActivityForResult(photoPickerIntent, REQUEST_CODE_GALLERY);
    }

    private void clipGallery(int resultCode, Intent data) {
        // 0 equals RESULT_CANCELED; onActivityResult calls this only with RESULT_OK, so from there
        // the last branch is the one taken.
        if (resultCode == 0) {
            Toast.makeText(this, "相册获取图片取消！", Toast.LENGTH_SHORT).show();
        } else if (resultCode != RESULT_OK) { // 错误返回
            Toast.makeText(this, "相册获取图像失败！", Toast.LENGTH_SHORT).show();
        } else { // 普通返回
            Uri source = data.getData();
            Intent intent = new Intent(this, ClipImgActivity.class);
            intent.setData(source);
            startActivityForResult(intent, REQUEST_CODE_CLIP_PHOTO);
        }
    }

    private void clipTakePhoto(int resultCode, Uri imageUri) {
        if (resultCode == 0) {
            Toast.makeText(this, "拍照取消！", Toast.LENGTH_SHORT).show();
        } else if (resultCode != RESULT_OK) { // 错误返回
            Toast.makeText(this, "拍照失败！", Toast.LENGTH_SHORT).show();
        } else { // 普通返回
            // A null URI ends the flow with no message.
            if (imageUri != null) {
                Intent intent = new Intent(this, ClipImgActivity.class);
                intent.setData(imageUri);
                startActivityForResult(intent, REQUEST_CODE_CLIP_PHOTO);
            }
        }
    }

    private void onClipPhotoFinished(int resultCode, Intent data) {
        // The upload dialog opens only when an upload is about to start. Only the upload callbacks
        // close it.
        if (resultCode == 0) {
            Toast.makeText(this, "裁剪图片取消！", Toast.LENGTH_SHORT).show();
        } else {
            if (resultCode != RESULT_OK) { // 错误返回
                Toast.makeText(this, "裁剪图片失败！", Toast.LENGTH_SHORT).show();
            }
            // A result that is neither cancel nor OK still uploads if the returned intent carries
            // a URI, after the failure toast has been shown.
            if (data != null) {
                final Uri uri = data.getData();
                if (uri != null) {
                    // The URI-to-file lookup and the upload call run off the main thread.
                    AsyncTask<Uri, Void, Void> ayasy = new AsyncTask<Uri, Void, Void>() {
                        @Override
                        protected Void doInBackground(Uri... uris) {
                            Uri uri = uris[0];

                            File file = ToolUtils.getFileByUri(MyProfileActivity.this, uri);
                            upLoadAvatar(file);

                            return null;
                        }
                    };
                    // The dialog opens before the task starts, so it is already showing when
                    // either upload callback closes it.
                    CoustonProgressDialog.creatDialog(this, "正在上传头像", true);
                    ayasy.execute(uri);
                }
            }
        }
    }

    /**
     * Both callbacks close the progress dialog. On success the returned string is kept as the new
     * avatar URL, stored under "avatar_url" and loaded into the header image, and then handler is
     * asked to show the success toast.
     */
    public void upLoadAvatar(File img) {
        UrlHandle.EditUserAvatar(img, new StringMsgParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                CoustonProgressDialog.closeDialog();
                IcoUrl = result;
                CsipSharedPreferences.putString("avatar_url", result);
                Glide.with(MyProfileActivity.this).load(IcoUrl)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(myLogoImg);
                handler.sendEmptyMessage(CLOSE_DIALOG_CODE);
            }

            @Override
            public void onFailed(String result) {
                CoustonProgressDialog.closeDialog();
            }
        });
    }

    /**
     * Formats the current time in the default time zone as 14 digits, year through seconds, with
     * no separators.
     */
    public static String getStringToday() {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        String dateString = formatter.format(currentTime);
        return dateString;
    }

    // 读取content转成String方法
    private static String readFileContent(String fileName) throws IOException {
        File file = new File(fileName);
        BufferedReader bf = new BufferedReader(new FileReader(file));
        String content = "";
        StringBuilder sb = new StringBuilder();
        while (content != null) {
            content = bf.readLine();
            if (content == null) {
                break;
            }
            sb.append(content.trim());
        }
        bf.close();
        return sb.toString();
    }

}
