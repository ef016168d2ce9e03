/*
 * Shows one friend's profile, passed in as an ImFriendBean parcelable under the "friends_info"
 * extra. onCreate binds the views with ButterKnife, then URL-decodes the nick in place. After
 * that, initView loads the avatar and fills the text views through updateView, and initData sets
 * the click listener on the phone row. Tapping the avatar downloads the full-size image on a
 * background AsyncTask. On success it opens the image with ImageUtil.showImage; on failure it
 * shows a retry toast.
 */
package com.hh.csipsimple.message.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.ImFriendBean;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.PhoneUtile;
import com.hh.csipsimple.victory.crop.ImageUtil;
import com.hh.csipsimple.view.Activity.ActionPhoneActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class ContactDetailActivity extends BaseActivity {

    @BindView(R.id.details_bg)
    ImageView detailsBg;
    @BindView(R.id.details_avator)
    CircleImageView detailsAvator;
    @BindView(R.id.details_gender)
    ImageView detailsGender;
    @BindView(R.id.details_id)
    TextView detailsId;
    @BindView(R.id.details_mark_txt)
    TextView detailsMarkTxt;
    @BindView(R.id.details_mark_view)
    RelativeLayout detailsMarkView;
    @BindView(R.id.details_phoneNumber)
    TextView detailsPhoneNumber;
    @BindView(R.id.details_phone_view)
    RelativeLayout detailsPhoneView;
    @BindView(R.id.details_area)
    TextView detailsArea;
    @BindView(R.id.details_area_view)
    RelativeLayout detailsAreaView;
    @BindView(R.id.details_signure)
    TextView detailsSignure;
    @BindView(R.id.details_signure_txt)
    TextView detailsSignureTxt;
    @BindView(R.id.details_signure_view)
    RelativeLayout detailsSignureView;
    @BindView(R.id.details_main_view)
    LinearLayout detailsMainView;
    @BindView(R.id.details_nick)
    TextView detailsNick;

    private ImFriendBean bean;
    private boolean isCall = false;
    private String mContactNickName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_detail_new);
        ButterKnife.bind(this);
        // Precondition: the intent must carry extras holding a non-null bean, because every later
        // step reads it with no null check.
        bean = getIntent().getExtras().getParcelable("friends_info");
        if (bean.getNick() != null) {
            try {
                // URLDecoder turns "Tom%20Lee" or "Tom+Lee" into "Tom Lee". A malformed escape
                // such as "50%" throws IllegalArgumentException, which is caught, and the nick
                // then keeps its encoded form.
                bean.setNick(URLDecoder.decode(bean.getNick(), "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        // Decoding has to come first, because initView calls updateView, and updateView writes
        // bean.getNick() into the view.
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();

        // With a null or empty URL no load starts, so the avatar keeps whatever image the layout
        // gives it. SOURCE makes Glide cache the original downloaded data on disk.
        if (!TextUtils.isEmpty(bean.getIco())) {
            Glide.with(this).load(bean.getIco()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(detailsAvator);
        }

        detailsAvator.setOnClickListener(this);
        tvTitle.setText("详细资料");
        ivRight.setVisibility(View.GONE);
        updateView();
    }

    @Override
    protected void initData() {
        super.initData();
        detailsPhoneView.setOnClickListener(this);
    }

    //更新界面标记
    private void updateView() {
        detailsNick.setText(bean.getNick());
        detailsId.setText(bean.getUsername());
        // getGender() must be non-null. "1" shows 男, and every other value, including "" or "0",
        // shows 女. The gender text is written into detailsPhoneNumber.
        if (bean.getGender().equals("1")) {
            detailsPhoneNumber.setText("男");
        } else {
            detailsPhoneNumber.setText("女");
        }
        detailsArea.setText(bean.getCityName());
        // The registration time comes from its own intent extra, not from the bean. If the extra
        // is absent, setText(null) leaves the view empty.
        String registtime= getIntent().getStringExtra("RegisterTime");
        detailsSignureTxt.setText(registtime);
        // The remark only replaces the layout's text when it is non-empty.
        if (!TextUtils.isEmpty(bean.getRemarkName())) {
            detailsMarkTxt.setText(bean.getRemarkName());
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.details_avator:
                if (bean.getIco() != null && !TextUtils.isEmpty(bean.getIco())) {
                    new AsyncTask<String, Void, File>(){

                        @Override
                        protected File doInBackground(String... strings) {
                            File file = null;

                            try {
                                // downloadOnly at SIZE_ORIGINAL fetches the full-size file into
                                // Glide's cache. get() blocks until it finishes, which is why this
                                // runs in doInBackground rather than on the UI thread.
                                file = Glide.with(ContactDetailActivity.this)
                                        .load(strings[0]).downloadOnly(Target.SIZE_ORIGINAL, Target
                                        .SIZE_ORIGINAL).get();
                            } catch (Exception e) {

                            }
                            // Any failure in the download leaves file null, and onPostExecute
                            // turns that into the retry toast.
                            return file;
                        }

                        @Override
                        protected void onPostExecute(File file) {
                            super.onPostExecute(file);
                            // onPostExecute runs on the UI thread, so it can start the viewer or
                            // show a toast directly.
                            if (file != null) {
                                ImageUtil.showImage(ContactDetailActivity.this, file.getPath());
                            } else {
                                Toast.makeText(ContactDetailActivity.this, "预览图片失败," +
                                        "请重试！", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }.execute(bean.getIco());
                }
                break;


            default:
                break;
        }
    }

    private void deleteContact(final String userName) {
        // Formats userName through PhoneUtile.PhoneNumberule and opens ActionPhoneActivity with it
        // under "phonenumber", using request code 421.
        String strNumber = PhoneUtile.PhoneNumberule(userName);
        Intent it = new Intent(this, ActionPhoneActivity.class);
        it.putExtra("phonenumber", (strNumber));
        startActivityForResult(it, 421);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
