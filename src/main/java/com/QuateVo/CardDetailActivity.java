package com.QuateVo;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.QuateVo.Utils.CouponHttp;
import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.gd.location.ShowLocationActivity;
import com.hh.csipsimple.CsipApp;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.account.activity.QrCodeForPayActivity;
import com.hh.csipsimple.bean.CardDetailBean;
import com.hh.csipsimple.bean.GpsLocation;
import com.hh.csipsimple.dial.activity.BindPhoneActivity;
import com.hh.csipsimple.ui.base.BaseGpsActivity;
import com.hh.csipsimple.utils.DateUtil;
import com.hh.csipsimple.utils.GpsUtil;
import com.hh.csipsimple.utils.StatusBarUtil;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.view.Activity.ActionMoreActivity;
import com.hh.csipsimple.view.Activity.ActionPhoneActivity;
import com.hh.csipsimple.view.DialogFactory;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class CardDetailActivity extends BaseGpsActivity {

    private LinearLayout detail_back_view;
    private RelativeLayout details_more_view;
    private ImageView details_guild, details_phone;
    private CircleImageView detail_avatar_icon;
    private TextView detail_sj_name, detail_hd_text, details_time, details_remark, details_buiness_name, details_distance, details_address;
    private Button details_btn;
    private ImageView details_state_img, details_mores;

    private CardDetailBean cardDetailBean;

    private final int REQUEST_CODE_FOR_MORE = 0x51;
    private final int REQUEST_CODE_FOR_GIVE = 0x52;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setTheme(R.style.BlueTranslucentTheme);
        setContentView(R.layout.activity_card_detail);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setStatusBarTranslucent(this, getColor(R.color.title_blue_bg), true);
        }
        cardDetailBean = getIntent().getParcelableExtra("cardInfo");
        startGps();
        initView();
        initData();
    }

    protected void initView() {
        super.initView();
        detail_back_view = (LinearLayout) findViewById(R.id.detail_back_view);
        details_more_view = (RelativeLayout) findViewById(R.id.details_more_view);
        details_guild = (ImageView) findViewById(R.id.details_guild);
        details_phone = (ImageView) findViewById(R.id.details_phone);
        detail_avatar_icon = (CircleImageView) findViewById(R.id.detail_avatar_icon);
        detail_sj_name = (TextView) findViewById(R.id.detail_sj_name);
        detail_hd_text = (TextView) findViewById(R.id.detail_hd_text);
        details_time = (TextView) findViewById(R.id.details_time);
        details_remark = (TextView) findViewById(R.id.details_remark);
        details_buiness_name = (TextView) findViewById(R.id.details_buiness_name);
        details_distance = (TextView) findViewById(R.id.details_distance);
        details_address = (TextView) findViewById(R.id.details_address);
        details_btn = (Button) findViewById(R.id.details_btn);
        details_state_img = (ImageView) findViewById(R.id.details_state_img);
        details_mores = (ImageView) findViewById(R.id.details_mores);
    }

    public double longitude, latitude;
    protected void initData() {
        super.initData();
        longitude = CsipApp.longitude;
        latitude = CsipApp.latitude;
        if(cardDetailBean.getIsMultipleStore().equals("1")){
            details_more_view.setVisibility(View.VISIBLE);
        }else{
            details_more_view.setVisibility(View.GONE);
        }

        if(cardDetailBean.getState().equals("2")){ //已领取的卡券
            details_mores.setVisibility(View.VISIBLE);
        }else{
            details_mores.setVisibility(View.GONE);
        }


        Glide.with(this).load(cardDetailBean.getShopStore().getShop().getSupplierLogo()).into(detail_avatar_icon);
        detail_sj_name.setText(cardDetailBean.getShopStore().getShop().getShopName());

        String strInfo = String.format(getResources().getString(R.string.card_details_info), cardDetailBean.getConsumeMoney());
        strInfo += cardDetailBean.getCouponMoney() + "元";
        detail_hd_text.setText(strInfo);
        String strDate = String.format(getResources().getString(R.string.card_details_time), DateUtil.getFormatTime(cardDetailBean.getStartDate()));
        strDate = strDate + DateUtil.getFormatTime(cardDetailBean.getEndDate());
        details_time.setText(strDate);
        details_remark.setText(cardDetailBean.getRemark());
        details_buiness_name.setText(cardDetailBean.getShopStore().getStoreName());
        if(cardDetailBean.getState().equals("1")){//立即领取
            details_btn.setText("立即领取");
            details_btn.setVisibility(View.VISIBLE);
            details_state_img.setVisibility(View.GONE);

        }else if(cardDetailBean.getState().equals("2")){//立即使用
            details_btn.setText("立即使用");
            details_btn.setVisibility(View.VISIBLE);
            details_state_img.setVisibility(View.GONE);
        }else if(cardDetailBean.getState().equals("3")){//已使用
            details_btn.setVisibility(View.INVISIBLE);
            details_state_img.setVisibility(View.VISIBLE);
            details_state_img.setImageResource(R.mipmap.card_over_img);
        }else{
            details_btn.setVisibility(View.INVISIBLE);
            details_state_img.setVisibility(View.VISIBLE);
            details_state_img.setImageResource(R.mipmap.card_expire_img);
        }
        details_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cardDetailBean.getState().equals("1")){//立即领取
                        CouponHttp.ReceiveCoupon(CardDetailActivity.this, cardDetailBean.getCouponNum(), new StringMsgParser() {
                            @Override
                            public void onSuccess(String data) throws JSONException {
                                cardDetailBean.setState("2");
                                details_btn.setText("立即使用");
                            }

                            @Override
                            public void onFailed(String msg) {
                                //失败
                            }
                        });
                }else{//立即使用
                    Intent intent = new Intent(CardDetailActivity.this, QrCodeForPayActivity.class);
                    intent.putExtra(QrCodeForPayActivity.PAY_TYPE_COUPON, 2);
                    intent.putExtra(QrCodeForPayActivity.PAY_COUPON_DETAILS, cardDetailBean);
                    startActivity(intent);
                }
            }
        });

        details_mores.setOnClickListener(this);
        UpdateLocation();
        detail_back_view.setOnClickListener(this);
        details_guild.setOnClickListener(this);
        details_phone.setOnClickListener(this);
        details_more_view.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.detail_back_view:
                onBackPressed();
                break;
            case R.id.details_mores://更多按钮
                Intent ints = new Intent(this, ActionMoreActivity.class);
                startActivityForResult(ints, REQUEST_CODE_FOR_MORE);
                break;
            case R.id.details_guild://查看路线
                Intent intent = new Intent(this, ShowLocationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", cardDetailBean.getShopStore().getStoreName());
                bundle.putDouble("latitude", cardDetailBean.getShopStore().getLatitude());
                bundle.putDouble("longitude", cardDetailBean.getShopStore().getLongitude());
                bundle.putInt("coord", 1);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.details_phone://电话
                Intent it = new Intent();
                String  phone = ProfileDo.getInstance().getPhone();
                if (!TextUtils.isEmpty(phone)){
                    it.setClass(this,ActionPhoneActivity.class);
                    it.putExtra("phonenumber",cardDetailBean.getShopStore().getMobilePhone());
                }else {
                    it.setClass(this,BindPhoneActivity.class);
                }
                startActivity(it);
                break;
            case R.id.details_more_view:
                Intent intents = new Intent(this, MoreShopActivity.class);
                intents.putExtra("current_lod_code", longitude);
                intents.putExtra("current_lat_code", latitude);
                intents.putExtra("couponNum", cardDetailBean.getCouponNum());
                startActivity(intents);
                break;

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_FOR_MORE) {
            if (data != null) {
                int seltedId = data.getIntExtra("selected", 0);
                if (seltedId == 401) {

                } else if (seltedId == 402) {
                    showDeleteConpousDialog();
                }

            }
        } else if (requestCode == REQUEST_CODE_FOR_GIVE) {
            EventBus.getDefault().post(new Event.contactChangeEvent());
            finish();

        }
    }

    private void showDeleteConpousDialog() {
        Dialog dialog = DialogFactory.getConfirmDialog2(this, "提醒",
                "确定删除这张卡券？", "取消", "确定",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CouponHttp.RemoveCoupons(CardDetailActivity.this, cardDetailBean.getCouponNum(), new StringMsgParser() {
                            @Override
                            public void onSuccess(String data) throws JSONException {
                                EventBus.getDefault().post(new Event.contactChangeEvent());
                                finish();
                            }

                            @Override
                            public void onFailed(String msg) {

                            }
                        });

                    }
                });
        dialog.show();
    }

    /**
     * 显示距离
     */
    private void UpdateLocation() {
        GpsLocation location = GpsUtil.bdToGaoDe(cardDetailBean.getShopStore().getLatitude(), cardDetailBean.getShopStore().getLongitude());

        if(latitude == 0 && longitude == 0){
            details_distance.setVisibility(View.INVISIBLE);
        }else{
            double dis = GpsUtil.GetDistance(latitude, longitude, location.getLatitude(), location.getLongitude());
            BigDecimal bdLongitude = new BigDecimal(dis);
            dis = bdLongitude.setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
            if(dis < 0.1){
                details_distance.setText("小于100米");
            }else{
                String strDis = String.format(getResources().getString(R.string.card_distance), String.valueOf(dis));
                details_distance.setText(strDis);
            }
        }
    }




    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        super.onLocationChanged(amapLocation);
        if(amapLocation != null){
            longitude = amapLocation.getLongitude();
            latitude = amapLocation.getLatitude();
        }
        stopGps();
    }

    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            UpdateLocation();
        }
    };
}
