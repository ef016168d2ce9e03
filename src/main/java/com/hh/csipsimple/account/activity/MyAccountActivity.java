/*
 * Shows an account summary of balance, remaining data, package name and expiry, nickname or phone,
 * and avatar, read from CsipSharedPreferences and the ProfileDo singleton, and sends taps on its
 * rows to other screens. onCreate must set the layout and then bind the annotated fields before
 * initView runs, because initView uses those fields straight away. The activity itself is the
 * click listener, and onClick dispatches by view id. A tap on the avatar downloads the image file
 * in the background through Glide, then opens a preview of it.
 */
package com.hh.csipsimple.account.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.QuateVo.myCardActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.charge.activity.ChargeCardActivity;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.DateUtil;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.victory.crop.ImageUtil;
import com.hh.csipsimple.view.WebRomoteActivity;

import java.io.File;

public class MyAccountActivity extends BaseActivity {
    /**
     * These fields stay null until ButterKnife.bind fills them from the layout.
     */
    @BindView(R.id.profile_photo)
    ImageView profilePhoto;
    @BindView(R.id.accountid_nick)
    TextView accountidNick;
    @BindView(R.id.account_view_nick)
    TextView accountViewNick;
    @BindView(R.id.account_view_phone)
    TextView accountViewPhone;
    @BindView(R.id.total_amount_img)
    ImageView totalAmountImg;
    @BindView(R.id.total_amount_txt)
    TextView totalAmountTxt;
    @BindView(R.id.account_txt_total)
    TextView accountTxtTotal;
    @BindView(R.id.account_view_total)
    RelativeLayout accountViewTotal;

    @BindView(R.id.data_heal_img)
    ImageView dataHealImg;
    @BindView(R.id.data_heal_txt)
    TextView dataHealTxt;
    @BindView(R.id.account_txt_data)
    TextView accountTxtData;
    @BindView(R.id.account_view_data)
    RelativeLayout accountViewData;

    @BindView(R.id.card_heal_img)
    ImageView cardHealImg;
    @BindView(R.id.card_heal_txt)
    TextView cardHealTxt;
    @BindView(R.id.account_txt_card)
    TextView accountTxtCard;
    @BindView(R.id.account_view_card)
    RelativeLayout accountViewCard;

    @BindView(R.id.account_txt_package)
    TextView accountTxtPackage;
    @BindView(R.id.account_view_package)
    RelativeLayout accountViewPackage;

    @BindView(R.id.account_txt_expiry)
    TextView accountTxtExpiry;
    @BindView(R.id.account_view_expiry)
    RelativeLayout accountViewExpiry;

    @BindView(R.id.account_txt_charge)
    TextView accountTxtCharge;
    @BindView(R.id.account_view_recharge_query)
    RelativeLayout accountViewRechargeQuery;

    @BindView(R.id.account_txt_pay)
    TextView accountTxtPay;
    @BindView(R.id.account_view_pay_query)
    RelativeLayout accountViewPayQuery;
    @BindView(R.id.more_scrollview)
    ScrollView moreScrollview;
    private String IcoUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        // Binding has to come after setContentView and before initView, or the listener setup in
        // initView would hit null fields.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        // Rows registered here without a matching case in onClick, such as the balance text,
        // package and expiry, reach only super.onClick.
        accountViewTotal.setOnClickListener(this);
        accountTxtTotal.setOnClickListener(this);
        accountViewPackage.setOnClickListener(this);
        accountViewExpiry.setOnClickListener(this);
        accountViewPayQuery.setOnClickListener(this);
        accountViewData.setOnClickListener(this);
        accountViewPayQuery.setOnClickListener(this);
        accountViewCard.setOnClickListener(this);

        accountTxtData.setText(ProfileDo.getInstance().getRemainData());

        // The balance is stored as text and shows "0" when nothing is saved.
        String total = CsipSharedPreferences.getString("remain_money", "0");
        accountTxtTotal.setText(total);

        // An empty value means no package, shown as "无套餐" with "---" as expiry; otherwise the
        // value is parsed with Long.valueOf, so a non-numeric value throws NumberFormatException.
        String pakageExpiry = CsipSharedPreferences.getString("package_expiry", "");
        if (!TextUtils.isEmpty(pakageExpiry)) {
            accountTxtPackage.setText("包年套餐");
            String pakageMonth = DateUtil.getTimeString(Long.valueOf(pakageExpiry), "yyyy-MM-dd");
            accountTxtExpiry.setText(pakageMonth);
        } else {
            accountTxtPackage.setText("无套餐");
            accountTxtExpiry.setText("---");
        }

        // With an empty sso_userid both rows show, holding the nickname and the IM account id;
        // otherwise the phone row shows the nickname and both nickname views are hidden.
        if (TextUtils.isEmpty(CsipSharedPreferences.getString("sso_userid", ""))) {
            accountidNick.setVisibility(View.VISIBLE);
            accountViewNick.setText(ProfileDo.getInstance().getNickname());
            accountViewPhone.setText(ProfileDo.getInstance().getImAccountId());
        } else {
            accountViewPhone.setText(ProfileDo.getInstance().getNickname());
            accountidNick.setVisibility(View.GONE);
            accountViewNick.setVisibility(View.GONE);
        }

        // The URL is kept in a field, because onClick uses it to decide whether a preview is
        // possible.
        IcoUrl = CsipSharedPreferences.getString("avatar_url", "");
        if (!TextUtils.isEmpty(IcoUrl)) {
            // The original source file is cached on disk, which the preview download can later
            // draw on.
            Glide.with(this).load(IcoUrl).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(profilePhoto);
        }
        tvTitle.setText(R.string.myAccount);
        ivRight.setVisibility(View.GONE);
        profilePhoto.setOnClickListener(this);
        accountViewRechargeQuery.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.profile_photo:
                // An empty URL makes the avatar tap do nothing.
                if (!TextUtils.isEmpty(IcoUrl)) {
                    new AsyncTask<String, Void, File>() {
                        @Override
                        protected File doInBackground(String... strings) {
                            File file = null;
                            try {
                                // get() blocks until the download finishes, which is why it runs
                                // in doInBackground; any exception is swallowed and leaves file
                                // null.
                                file = Glide.with(MyAccountActivity.this).load(strings[0]).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                            } catch (Exception e) {
                            }
                            return file;
                        }

                        @Override
                        protected void onPostExecute(File file) {
                            super.onPostExecute(file);
                            // A null file shows a toast asking the user to retry instead of
                            // opening the preview.
                            if (file != null) {
                                ImageUtil.showImage(MyAccountActivity.this, file.getPath());
                            } else {
                                ToastHelper.showToast("预览图片失败,请重试！");
                            }
                        }
                    }.execute(IcoUrl);
                }
                break;
            case R.id.account_view_total:
                Intent rechargeInent = new Intent(this, WebRomoteActivity.class);
                // Built from the stored "wapslit" base and token: base B with token T gives
                // B/callfee/?token=T&pageNum=1&limit=20, i.e. the first page of 20.
                String url = CsipSharedPreferences.getString("wapslit", "")+"/callfee/?token="+CsipSharedPreferences.getString("token", "")+"&pageNum=1&limit=20";
                rechargeInent.putExtra("weburl", url);
                this.startActivity(rechargeInent);
                break;
            case R.id.account_view_data:
                startActivity(new Intent(this, PhoneDataActivity.class));
                break;
            case R.id.account_view_card:
                startActivity(new Intent(this, myCardActivity.class));
                break;
            case R.id.account_view_recharge_query:
                startActivity(new Intent(this, ChargeCardActivity.class));
                break;
            case R.id.account_view_pay_query:
                // The PAY_TYPE_COUPON extra is sent as 1.
                startActivity(new Intent(this, QrCodeForPayActivity.class).putExtra(QrCodeForPayActivity.PAY_TYPE_COUPON, 1));
                break;
        }
    }
}
