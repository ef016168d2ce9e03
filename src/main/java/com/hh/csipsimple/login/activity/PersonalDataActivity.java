/*
 * Lets the user view and edit their own profile, starting with a server fetch of the current
 * values that fills the text rows and the avatar. Each row opens an editor (a text-editing
 * activity, a city picker, a gender dialog or a date picker), and its result writes both a field
 * and the matching view. A location fix may also fill the area. The avatar goes through a chain of
 * activity results: action sheet, camera or gallery, crop, then a background upload. The save
 * button sends the non-empty fields to the server, caches them locally, posts an update event and
 * closes the screen.
 */
package com.hh.csipsimple.login.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.ImFriendBean;
import com.hh.csipsimple.city.getCityInfoActivity;
import com.hh.csipsimple.db.Entity.external.regionCodeBean;
import com.hh.csipsimple.dial.contact.widget.pinyin.PinYin;
import com.hh.csipsimple.main.util.ToastUtil;
import com.hh.csipsimple.profile.activity.ActionSheetActivity;
import com.hh.csipsimple.profile.activity.PersonalActivity;
import com.hh.csipsimple.ui.base.BaseGpsActivity;
import com.hh.csipsimple.utils.ActionItem;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.ToolUtils;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.StringMsgorIdParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.hh.csipsimple.view.ClipImgActivity;
import com.hh.csipsimple.view.CoustonProgressDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import me.iwf.photopicker.utils.ImageCaptureManager;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class PersonalDataActivity extends BaseGpsActivity {

    @BindView(R.id.data_heal_img)
    CircleImageView dataHealImg;
    @BindView(R.id.data_name_info)
    TextView dataNameInfo;
    @BindView(R.id.data_gender_info)
    TextView dataGenderInfo;
    @BindView(R.id.data_area_info)
    TextView dataAreaInfo;
    @BindView(R.id.data_birthday_info)
    TextView dataBirthdayInfo;
    @BindView(R.id.data_real_name_info)
    TextView dataRealNameInfo;
    @BindView(R.id.data_signature_info)
    TextView dataSignatureInfo;
    @BindView(R.id.avatar_view)
    RelativeLayout avatarView;
    @BindView(R.id.data_name_view)
    RelativeLayout dataNameView;
    @BindView(R.id.data_gender_view)
    RelativeLayout dataGenderView;
    @BindView(R.id.data_area_view)
    RelativeLayout dataAreaView;
    @BindView(R.id.data_birthday_view)
    RelativeLayout dataBirthdayView;
    @BindView(R.id.data_realname_view)
    RelativeLayout dataRealnameView;
    @BindView(R.id.data_sign_view)
    RelativeLayout dataSignView;
    //我的昵称
    public final int NAME_CODE = 0x21;
    public final int SIGN_CODE = 0x22;
    public final int AREA_CODE = 0x23;
    public final int REAL_NAME_CODE = 0x24;
    /**
     * Used both as the camera request code and as the Handler message code for a gender choice;
     * the two are separate channels, so sharing the value 1 does not clash.
     */
    public final int DIALOG_RESULT = 1;
    public final int DAILOG_DATE_RESULT = 2;
    public final int CLOSE_DIALOG_CODE = 3;
    /**
     * Request codes for the avatar flow: a gallery pick, then cropping in ClipImgActivity.
     */
    public final int REQUEST_CODE_GALLERY = 0x101;
    public final int REQUEST_CODE_TAKE_PICTURE = 0x02;
    public final int REQUEST_CODE_CLIP_PHOTO = 0x301;
    /**
     * Runtime-permission request codes, answered in onRequestPermissionsResult rather than
     * onActivityResult.
     */
    private final int REQUEST_CODE_ASK_CAMERA = 0x191;
    private final int REQUEST_LOACTION_CODE = 0x192;

    /**
     * Built on the first birthday tap and then reused, so later taps reopen the same dialog with
     * the date it last held.
     */
    DatePickerDialog mDialog;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.ivRightBtn)
    TextView ivRightBtn;
    /**
     * Editable profile values, filled by initData, the editors or a location fix; onSave sends
     * only the ones that are non-empty.
     */
    private String myArea;
    private String myBirthday;
    private String myGender;
    private String myHeadUrl;
    private String mySign;
    private String myStrRealName;
    private String mystrNick;
    /**
     * Start as empty strings, so onSave leaves province and city out until an area has been picked
     * or located.
     */
    private String myProvince = "";
    private String myCity = "";
    private String cityCode;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    private ImageCaptureManager captureManager;
    /**
     * Dismissed in onDestroy if it has been assigned.
     */
    ProgressDialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_data);
        ButterKnife.bind(this);
        // On API 23 and later, location needs a runtime grant; when it is not yet held, GPS starts
        // later from onRequestPermissionsResult. Older versions grant it at install, so GPS starts
        // at once.
        if (Build.VERSION.SDK_INT >= 23) {
            int checkPession = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
            if (checkPession != PackageManager.PERMISSION_GRANTED) {
                //申请权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        REQUEST_LOACTION_CODE);
            } else {
                startGps();
            }
        } else {
            startGps();
        }
        // The permission request does not block, so the views and data load while the grant dialog
        // may still be open.
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        // Looks up the same ids that ButterKnife bound in onCreate, so the fields end up holding
        // the same views.
        tvTitle = (TextView) findViewById(R.id.tv_Title);

        ivRightBtn = (TextView) findViewById(R.id.ivRightBtn);
    }

    @Override
    protected void initData() {
        super.initData();
        // The profile request is asynchronous; the click listeners below are registered without
        // waiting for it. If the user saves before it returns, only values they set by hand are
        // sent. onFailed does nothing, so the rows keep their layout defaults.
        UrlHandle.getIMFriendInfo(PersonalDataActivity.this, ProfileDo.getInstance().getImAccountId(), new StringMsgorIdParser() {

            @Override
            public void onSuccess(String result) throws JSONException {
                ImFriendBean bean = (ImFriendBean) DataFactory.getInstanceByJson(ImFriendBean.class, result);
                mystrNick = bean.getNick();
                myGender = bean.getGender();
                myArea = bean.getCityName();
                myHeadUrl = bean.getIco();
                myBirthday = bean.getBirthDay();
                mySign = bean.getSignture();

                if (!TextUtils.isEmpty(mystrNick)) {
                    dataNameInfo.setText(mystrNick);
                }
                // Only an empty string shows the default avatar; null or any other value goes to
                // Glide.
                if (myHeadUrl != null && myHeadUrl.equals("")) {
                    dataHealImg.setImageResource(R.mipmap.default_avatar1);
                } else {
                    // DiskCacheStrategy.SOURCE makes Glide keep the downloaded original data on
                    // disk.
                    Glide.with(PersonalDataActivity.this).load(myHeadUrl).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(dataHealImg);
                }

                // Besides setting the text, UpdateSexView stores the server's gender code in
                // myGender.
                UpdateSexView(myGender);

                if (!TextUtils.isEmpty(myBirthday)) {
                    dataBirthdayInfo.setText(myBirthday);
                }

                if (!TextUtils.isEmpty(myStrRealName)) {
                    dataRealNameInfo.setText(myStrRealName);
                }

                if (!TextUtils.isEmpty(mySign)) {
                    dataSignatureInfo.setText(mySign);
                }
            }

            @Override
            public void onFailed(int errorId, String errorMsg) {

            }
        });
        avatarView.setOnClickListener(this);
        dataNameView.setOnClickListener(this);
        dataGenderView.setOnClickListener(this);
        dataAreaView.setOnClickListener(this);
        dataBirthdayView.setOnClickListener(this);
        dataRealnameView.setOnClickListener(this);
        dataSignView.setOnClickListener(this);


        ivRightBtn.setOnClickListener(this);
        // Its saved and restored state (below) lets a pending camera capture survive the activity
        // being recreated while the camera app is in front.
        captureManager = new ImageCaptureManager(PersonalDataActivity.this);

        tvTitle.setText("完善资料");

        ivRightBtn.setText("保存");

        findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        captureManager.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        captureManager.onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Each editor row starts an activity whose result comes back to onActivityResult under its
     * request code. The gender and birthday rows use in-place dialogs instead.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ivRightBtn:
                onSave();
                break;
            case R.id.avatar_view:
                getPhotoFromCameraOrAlbum();
                break;
            case R.id.data_name_view:
                // Nickname and signature both open PersonalActivity; the "type" extra is 0 for the
                // nickname and 1 for the signature.
                Intent nameIntent = new Intent(PersonalDataActivity.this, PersonalActivity.class);
                nameIntent.putExtra("name", mystrNick);
                nameIntent.putExtra("title", "编辑昵称");
                nameIntent.putExtra("type", 0);
                nameIntent.putExtra("text", "好的名字可以让你的朋友更容易记住你");
                startActivityForResult(nameIntent, NAME_CODE);
                break;
            case R.id.data_gender_view:
                // Index 0 preselects the first choice in the gender dialog, whatever the current
                // gender is.
                showSelectDialog(0);
                break;
            case R.id.data_area_view:
                Intent areaIntent = new Intent(PersonalDataActivity.this, getCityInfoActivity.class);
                startActivityForResult(areaIntent, AREA_CODE);
                break;
            case R.id.data_birthday_view:
                showDatePicker();
                break;
            case R.id.data_realname_view:
                Intent myNameIntent = new Intent();
                // Passes the text currently shown rather than the field, since myStrRealName is
                // only set after an edit.
                myNameIntent.putExtra("name", dataRealNameInfo.getText());
                myNameIntent.putExtra("title", "编辑真实姓名");
                myNameIntent.putExtra("text", "写入您的真实姓名");
                myNameIntent.putExtra("type", 0);
                myNameIntent.setClass(PersonalDataActivity.this, PersonalActivity.class);
                startActivityForResult(myNameIntent, REAL_NAME_CODE);
                break;
            case R.id.data_sign_view:
                Intent signIntent = new Intent(PersonalDataActivity.this, PersonalActivity.class);
                signIntent.putExtra("name", mySign);
                signIntent.putExtra("title", "编辑个性签名");
                signIntent.putExtra("type", 1);
                signIntent.putExtra("text", "");
                startActivityForResult(signIntent, SIGN_CODE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pd != null) {
            pd.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // The camera case returns straight away and skips the super call; the location case
            // breaks and reaches it.
            case REQUEST_CODE_ASK_CAMERA: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                } else {
                    ToastHelper.showToast("未开启允许使用相机权限，请设置！");
                }
                return;
            }
            case REQUEST_LOACTION_CODE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startGps();
                } else {
                    ToastHelper.showToast("未允许定位权限，请设置！");
                }
                break;
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Routes results by request code. The avatar flow chains several results: 421 (action sheet)
     * leads to DIALOG_RESULT (camera) or REQUEST_CODE_GALLERY, and both lead to
     * REQUEST_CODE_CLIP_PHOTO, which starts the upload. The text editors return their value in the
     * "name" extra.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 421:
                if (resultCode == RESULT_OK) {
                    // 1000 and 1002-style ids are not involved here: the action sheet returns the
                    // id of the chosen ActionItem, and the ids 1000 and 1001 are the ones set in
                    // getPhotoFromCameraOrAlbum.
                    int item = data.getIntExtra("selected", 0);
                    if (item == 1000) {
                        takePhoto();
                    } else if (item == 1001) {
                        openGallery();
                    }
                } else if (resultCode == ActionSheetActivity.PERMISSION_ERROR_CAMERA) {
                    ToastHelper.showToast("未允许摄像头权限，请设置！");
                }
                break;
            case REQUEST_CODE_GALLERY:
                if (resultCode == RESULT_OK) {
                    clipGallery(resultCode, data);
                }
                break;
            case DIALOG_RESULT:
                if (resultCode == RESULT_OK) {
                    if (captureManager == null) {
                        captureManager = new ImageCaptureManager(PersonalDataActivity.this);
                    }
                    // The captured photo's location is taken from captureManager, not from the
                    // result intent.
                    clipTakePhoto(resultCode, captureManager.getmCurrenPhotoUri());
                } else if (resultCode == ActionSheetActivity.PERMISSION_ERROR_CAMERA) {
                    ToastHelper.showToast("未允许使用摄像头权限，请设置！");
                } else if (resultCode == ActionSheetActivity.PERMISSION_ERROR_STORE) {
                    ToastHelper.showToast("未允许使用存储权限，请设置！");
                } else if (resultCode == RESULT_CANCELED) {
                    ToastHelper.showToast("拍照取消！");
                } else {
                    ToastHelper.showToast("未允许使用摄像头和存储权限，请设置！");
                }
                break;
            case REQUEST_CODE_CLIP_PHOTO:
                if (resultCode == RESULT_OK) {
                    onClipPhotoFinished(resultCode, data);
                }
                break;
            case SIGN_CODE:
                if (resultCode == RESULT_OK) {
                    mySign = data.getStringExtra("name");
                    dataSignatureInfo.setText(mySign);
                }
                break;
            case AREA_CODE:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        regionCodeBean bean = data.getParcelableExtra("region");

                        regionCodeBean gradeBean = data.getParcelableExtra("grade");
                        if (gradeBean != null) {
                            myArea = gradeBean.getCity_name() + "." + bean.getCity_name();
                            myProvince = PinYin.getPinYin(gradeBean.getCity_name().replace("省", ""));
                            myCity = PinYin.getPinYin(bean.getCity_name().replace("市", ""));
                        } else {
                            myArea = bean.getCity_name();
                            myProvince = "";
                            myCity = PinYin.getPinYin(bean.getCity_name().replace("市", ""));
                        }

                        // replace removes every occurrence of these characters, not only a
                        // trailing one.
                        myArea = myArea.replace("省", "").replace("市", "");
                        // The picked city's code replaces any code derived from a location fix.
                        cityCode = bean.getCity_num();
                        dataAreaInfo.setText(myArea);
                    }
                }
                break;
            case NAME_CODE:
                if (resultCode == RESULT_OK) {
                    mystrNick = data.getStringExtra("name");
                    dataNameInfo.setText(mystrNick);
                }
                break;
            case REAL_NAME_CODE:
                if (resultCode == RESULT_OK) {
                    myStrRealName = data.getStringExtra("name");
                    dataRealNameInfo.setText(myStrRealName);
                }
                break;
        }
    }

    /**
     * A location fix writes the same area fields as the city picker, so whichever arrives last
     * decides what onSave sends.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        super.onLocationChanged(amapLocation);
        String strProvince = amapLocation.getProvince();
        String strCity = amapLocation.getCity();
        if (amapLocation.getErrorCode() != 0 || amapLocation.getAdCode() == null || amapLocation.getAdCode().length() < 2) {
            return;
        }
        cityCode = amapLocation.getAdCode();
        // The last two digits of the district ad-code are dropped and replaced with "00", giving a
        // city-level code. For example, 110105 becomes 110100. A fix with an error or a code
        // shorter than two characters is ignored.
        cityCode = cityCode.substring(0, cityCode.length() - 2);
        cityCode = cityCode + "00";

        // When strCity is null, the else branch uses the province alone. Only the
        // non-null branch produces "province city" with the suffixes removed.
        if (strCity != null) {
            // Unlike the picker branch, these names are stored without PinYin conversion and
            // joined by a space. For example, "浙江省" and "杭州市" give myArea "浙江 杭州".
            strProvince = strProvince.replace("省", "");
            strCity = strCity.replace("市", "");

            myArea = strProvince + " " + strCity;
            myProvince = strProvince;
            myCity = strCity;
        } else {
            myProvince = "";
            myArea = strProvince.replace("省", "").replace("市", "");
            myCity = myArea;
        }
        dataAreaInfo.setText(myArea);
    }

    /**
     * 点击保存
     */
    private void onSave() {
        // The progress dialog is created as not cancelable and is closed in both server callbacks.
        CoustonProgressDialog.creatDialog(this, "正在上传资料", false);
        Map<String, Object> params = new HashMap<>();
        // Empty values are left out of the request. Area is sent as separate province and city
        // values, not as myArea.
        if (!TextUtils.isEmpty(myHeadUrl)) {
            params.put("userIco", myHeadUrl);
        }
        if (!TextUtils.isEmpty(myGender)) {
            params.put("gender", myGender);
        }
        if (!TextUtils.isEmpty(mystrNick)) {
            params.put("nick", mystrNick);
        }

        if (!TextUtils.isEmpty(myProvince)) {
            params.put("province", myProvince);
        }

        if (!TextUtils.isEmpty(myCity)) {
            params.put("city", myCity);
        }

        if (!TextUtils.isEmpty(myBirthday)) {
            // The birthday is sent only if it splits into exactly three dash-separated parts, for
            // example "1990-3-5". Otherwise a toast is shown, but the save still goes ahead
            // without it.
            String[] birthday = myBirthday.split("-");
            if (birthday.length == 3) {
                params.put("birthDay", myBirthday);
            } else {
                ToastUtil.show(this, "请重新选择日期！");
            }
        }

        if (!TextUtils.isEmpty(mySign)) {
            params.put("signature", mySign);
        }

        if (!TextUtils.isEmpty(myStrRealName)) {
            params.put("realName", myStrRealName);
        }
        UrlHandle.updateSSOInfo(this, params, new StringMsgParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // The local cache is written only after the server accepts the update. Values
                // that are null or empty were left out of the request and keep their stored value.
                if (!TextUtils.isEmpty(mystrNick)) CsipSharedPreferences.putString("user_nick", mystrNick);
                if (!TextUtils.isEmpty(myHeadUrl)) CsipSharedPreferences.putString("avatar_url", myHeadUrl);
                if (!TextUtils.isEmpty(myGender)) CsipSharedPreferences.putString("user_SEX", myGender);
                if (!TextUtils.isEmpty(myArea)) CsipSharedPreferences.putString("user_area", myArea);
                if (!TextUtils.isEmpty(myBirthday)) CsipSharedPreferences.putString("user_date", myBirthday);
                if (!TextUtils.isEmpty(myStrRealName)) CsipSharedPreferences.putString("user_name", myStrRealName);
                if (!TextUtils.isEmpty(mySign)) CsipSharedPreferences.putString("user_sign", mySign);
                CoustonProgressDialog.closeDialog();
                // Other screens can refresh on this event. The screen closes only on success; on
                // failure it stays open with the edits intact, so the user can try again.
                EventBus.getDefault().post(new Event.updateIdInfoEvent());
                finish();
            }

            @Override
            public void onFailed(String result) {
                // Closes only the progress dialog; the user is not shown the failure message.
                CoustonProgressDialog.closeDialog();
            }
        });
    }

    /**
     * Offers camera (id 1000) or gallery (id 1001) in ActionSheetActivity; the chosen id comes
     * back in the "selected" extra under request code 421.
     */
    public void getPhotoFromCameraOrAlbum() {
        Intent it = new Intent(PersonalDataActivity.this, ActionSheetActivity.class);
        ArrayList<ActionItem> actionList = new ArrayList<ActionItem>();
        actionList.add(new ActionItem(1000, "拍 照", 0));
        actionList.add(new ActionItem(1001, "从手机相册选择", 1));
        it.putParcelableArrayListExtra("actionList", actionList);
        // Writes the same list under the same key a second time.
        it.putExtra("actionList", actionList);
        startActivityForResult(it, 421);
    }

    /**
     * dispatchTakePictureIntent prepares the capture and returns the camera intent. An IOException
     * while preparing it is reported with a toast, and no camera is started.
     */
    private void takePhoto() {
        Intent newIntent = null;
        try {
            newIntent = captureManager.dispatchTakePictureIntent();
            startActivityForResult(newIntent, DIALOG_RESULT);
        } catch (IOException e) {
            e.printStackTrace();
            ToastHelper.showToast("拍照失败！");
        }
    }

    /**
     * The picked image's URI comes back through data.getData() under REQUEST_CODE_GALLERY.
     */
    private void openGallery() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        startActivityForResult(photoPickerIntent, REQUEST_CODE_GALLERY);
    }

    /**
     * 相册选择图像裁剪
     *
     * @param resultCode
     * @param data
     */
    private void clipGallery(int resultCode, Intent data) {
        if (resultCode == RESULT_CANCELED) {
            ToastHelper.showToast("相册获取图片取消！");
        } else {
            if (resultCode != RESULT_OK) {
                ToastHelper.showToast("相册获取图像失败！");
            } else {
                // The picked content URI is handed to ClipImgActivity, whose result returns under
                // REQUEST_CODE_CLIP_PHOTO.
                Uri source = data.getData();
                Intent intent = new Intent(this, ClipImgActivity.class);
                intent.setData(source);
                startActivityForResult(intent, REQUEST_CODE_CLIP_PHOTO);
            }
        }
    }

    /**
     * 拍照中图像裁剪
     *
     * @param resultCode
     * @param imageUri
     */
    private void clipTakePhoto(int resultCode, Uri imageUri) {
        if (resultCode == RESULT_CANCELED) {
            ToastHelper.showToast("拍照取消！");
        } else {
            if (resultCode != RESULT_OK) {
                ToastHelper.showToast("拍照失败！");
            } else {
                // A null URI ends the flow silently, with no crop and no toast.
                if (imageUri != null) {
                    Intent intent = new Intent(this, ClipImgActivity.class);
                    intent.setData(imageUri);
                    startActivityForResult(intent, REQUEST_CODE_CLIP_PHOTO);
                }
            }
        }
    }

    /**
     * 裁剪裁图片
     *
     * @param resultCode
     * @param data
     */
    private void onClipPhotoFinished(int resultCode, Intent data) {
        if (resultCode == RESULT_CANCELED) {
            ToastHelper.showToast("裁剪图片取消！");
        } else {
            if (resultCode != RESULT_OK) {
                ToastHelper.showToast("裁剪图片失败！");
            }

            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    // Resolving the URI to a File and starting the upload run in doInBackground,
                    // off the UI thread; the dialog is closed by upLoadAvatar's callbacks.
                    CoustonProgressDialog.creatDialog(this, "正在上传头像", false);
                    new AsyncTask<Uri, Void, Void>() {
                        @Override
                        protected Void doInBackground(Uri... uris) {
                            Uri uri = uris[0];
                            File file = ToolUtils.getFileByUri(PersonalDataActivity.this, uri);
                            upLoadAvatar(file);
                            return null;
                        }
                    }.execute(uri);
                }
            }
        }
    }

    /**
     * The choice is passed through the Handler rather than applied directly. Index 0 ("男") maps to
     * code 1 and index 1 ("女") maps to code 0, matching UpdateSexView, where only "0" shows
     * female.
     */
    public void showSelectDialog(int result) {

        final String[] arrayFruit = new String[]{"男", "女"};
        Dialog dialog = new AlertDialog.Builder(this)
                .setTitle("您的性别")
                .setSingleChoiceItems(arrayFruit, result, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Message msg = new Message();
                        msg.what = DIALOG_RESULT;
                        msg.arg1 = (which == 0 ? 1 : 0);
                        handler.sendMessage(msg);
                        dialog.dismiss();
                    }
                }).create();
        dialog.show();
    }

    /**
     * Built while the activity is constructed on the main thread, so handleMessage runs there even
     * when a message is sent from another thread.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DIALOG_RESULT:
                    UpdateSexView(String.valueOf(msg.arg1));
                    break;
                case CLOSE_DIALOG_CODE:
                    ToastHelper.showToast("头像上传成功!");
                    break;
            }
        }
    };

    public void UpdateSexView(String item) {
        myGender = item;
        // Only "0" shows female; any other code, including "1" or null, shows male. initData
        // passes the server's gender straight in.
        if ("0".equals(item)) {
            dataGenderInfo.setText("女");
        } else {
            dataGenderInfo.setText("男");
        }
    }

    /**
     * The server result is used as the new avatar URL. It is cached and shown at once, without
     * waiting for onSave, and onSave then sends it as userIco.
     */
    public void upLoadAvatar(final File img) {
        UrlHandle.EditUserAvatar(img, new StringMsgParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                CoustonProgressDialog.closeDialog();
                myHeadUrl = result;
                CsipSharedPreferences.putString("avatar_url", result);
                Glide.with(PersonalDataActivity.this).load(myHeadUrl).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(dataHealImg);
                // The success toast goes through the Handler with CLOSE_DIALOG_CODE, so it is
                // shown on the main thread.
                handler.sendEmptyMessage(CLOSE_DIALOG_CODE);
            }

            @Override
            public void onFailed(String result) {
                CoustonProgressDialog.closeDialog();
            }
        });
    }

    private void showDatePicker() {
        if (mDialog == null) {
            // The first time, the dialog opens on today's date from the device calendar.
            Calendar calendar = Calendar.getInstance();
            DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    String s = String.valueOf(year);
                    // DatePicker months start at 0, hence the +1. Parts are not zero-padded, so 5
                    // March 1990 gives "1990-3-5", which has the three parts that onSave checks
                    // for.
                    String s1 = String.valueOf(monthOfYear + 1);
                    String s2 = String.valueOf(dayOfMonth);
                    myBirthday = s + "-" + s1 + "-" + s2;
                    dataBirthdayInfo.setText(myBirthday);
                }
            };
            mDialog = new DatePickerDialog(this, mDateSetListener,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
        }
        mDialog.show();
    }

    /**
     * Formats the current time in the default time zone as a four-digit year followed by two
     * digits each for month, day, 24-hour hour, minute and second: 14 characters, with no
     * separators.
     */
    public static String getStringToday() {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        String dateString = formatter.format(currentTime);

        return dateString;
    }


    /**
     * Accepts null and dismisses only a dialog that is currently showing.
     */
    private void hideDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
