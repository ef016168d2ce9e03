/*
 * Shows a user's trace summary screen. On creation it finds the views, loads a background image
 * and fires timerhand, whose request through UrlHandle fills the count, day, advertiser, sign-in,
 * minutes and first-use fields from a JSON reply. Alongside that, initData obtains location
 * permission and starts AMap positioning. onLocationChanged stores the coordinates in CsipApp's
 * static fields, stops GPS and passes the address text to handler for display. onNearBy reads the
 * same static coordinates and CsipApp.cityCode to build a WebViewActivity URL, and getGpsLocation
 * prepares the query fragments for its fallback branch.
 */
package com.hh.csipsimple.Find.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.hh.csipsimple.CsipApp;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.WebViewActivity;
import com.hh.csipsimple.bean.GpsLocation;
import com.hh.csipsimple.db.Entity.external.regionCodeBean;
import com.hh.csipsimple.db.Entity.external.regionCodeBeanDao;
import com.hh.csipsimple.nearby.NeadByActivity;
import com.hh.csipsimple.ui.base.BaseGpsActivity;
import com.hh.csipsimple.utils.GpsUtil;
import com.hh.csipsimple.utils.Log;
import com.hh.csipsimple.utils.LogUtils;
import com.hh.csipsimple.utils.MD5;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.UrlHandle;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONObject;

public class TraceDetailActivity extends BaseGpsActivity{
    private TextView locationtext;
    private TextView fujintext;
    private TextView detailtext;
    private TextView cardcounttext;
    private TextView daystext;
    private TextView firsttext;
    private ImageView track_bg;
    /**
     * Query fragments written by getGpsLocation, either "&m_latitude=<value>" and
     * "&m_longitude=<value>" or empty when that coordinate is 0; only the fallback branch of
     * onNearBy reads them.
     */
    private String strLatitude;
    private String strLongitude;
    private TextView firstadvertext;
    private TextView markdaytext;
    private TextView minutestext;
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; results
     * for any other code are ignored there.
     */
    private final int REQUEST_LOACTION_CODE = 402;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the inflated layout picks it up, and
        // initView must run before initData because location callbacks write into locationtext.
        setTheme(R.style.TransTranslucentTheme);
        setContentView(R.layout.activity_detail);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        track_bg = findViewById(R.id.trace_bg);
        locationtext = findViewById(R.id.locationtext);
        fujintext = findViewById(R.id.moodtext);
        cardcounttext = findViewById(R.id.adcount);
        detailtext = findViewById(R.id.addetail);

        daystext = findViewById(R.id.zstday);
        firsttext = findViewById(R.id.firsttime);

        firstadvertext = findViewById(R.id.firstadver);
        markdaytext = findViewById(R.id.firstmark);
        minutestext = findViewById(R.id.calltime);

        findViewById(R.id.trace_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Triggers timerhand's server request for the trace summary; timerhand is a field
        // initialised when the activity is constructed, so it already exists here, and the views
        // it fills have just been looked up above.
        timerhand.sendEmptyMessage(0);

        detailtext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(TraceDetailActivity.this, TraceActivity.class));
            }
        });
        fujintext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(TraceDetailActivity.this, NeadByActivity.class));
                // Finishing here removes this screen from the back stack, unlike the detail link
                // above, which leaves it underneath TraceActivity.
                finish();
            }
        });
        // A stored relative path is joined to the profile's image domain and loaded with Glide; an
        // empty preference falls back to the bundled background.
        String bgImg = CsipSharedPreferences.getString("img_track", "");
        if (!TextUtils.isEmpty(bgImg)) {
            LogUtils.d("周边背景===" + ProfileDo.getInstance().getImageDomain() + bgImg);
            Glide.with(this).load(ProfileDo.getInstance().getImageDomain() + bgImg).into(track_bg);
        } else {
            track_bg.setImageResource(R.mipmap.zji_title_bg);
        }
    }

    @Override
    protected void initData() {
        super.initData();
            // Below API 23 location permission is granted at install time, so GPS starts directly;
            // on newer versions a missing grant defers startGps to onRequestPermissionsResult.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int checkPession = ContextCompat.checkSelfPermission(TraceDetailActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);
                if (checkPession != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(TraceDetailActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOACTION_CODE);
                } else {
                    startGps();
                }

            } else {
                startGps();
            }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode){
            case REQUEST_LOACTION_CODE:
                // An empty result array, as when the request is cancelled, counts as a refusal:
                // only a toast is shown and GPS is not started.
                if (grantResults.length > 0 && grantResults[0]== PackageManager.PERMISSION_GRANTED){
                    startGps();

                }else {
                    ToastHelper.showToast("未允许定位权限，请设置！");
                }
                break;
        }

    }
    /**
     * 周边页面
     */
    private void onNearBy() {
        Intent nearIntent = new Intent(this, WebViewActivity.class);
        // A blank or spaces-only peripheryUrl selects the ktg_url fallback below; otherwise that
        // URL gets coordinates, credentials and possibly a city code appended.
        String nearByUrl = CsipSharedPreferences.getString("peripheryUrl", "");
        // The stored password is hashed twice with MD5 before it goes into the query string of
        // either branch.
        String encryptedPassword = MD5.Md5(MD5.Md5(CsipSharedPreferences.getString("password", "")));
        if (!TextUtils.isEmpty(nearByUrl.replace(" ", ""))) {
            //判断周边路径是否为空 为空直接使用周边 不为空使用周边指路

            if (CsipApp.longitude != 0 && CsipApp.latitude != 0) {
                GpsLocation location = GpsUtil.gaoDeToBaidu(CsipApp.longitude, CsipApp.latitude);
                nearByUrl += "?lng=" + location.getLongitude() + "&lat=" + location.getLatitude();

            } else {
                nearByUrl += "?lng=0&lat=0";
            }
            // webNearUrl carries the phone and hashed password, while nearByUrl, which ends after
            // the coordinates, is what gets passed on as the share URL.
            String webNearUrl = nearByUrl + "&user_mobile=" + ProfileDo.getInstance().getPhone() + "&user_pwd=" + encryptedPassword;
            if (CsipApp.cityCode != null) {
                String cityCode = CsipApp.cityCode.substring(0, 2);
                // For the prefixes treated as municipalities the city becomes the pid of the
                // region row whose City_num equals the full code; other codes lose their last two
                // characters. Either result then gets "00" appended, e.g. "440305" becomes "4403"
                // and then "440300".
                if (cityCode.equals("11") || cityCode.equals("12") ||
                        cityCode.equals("31") || cityCode.equals("50")) {
                    //直辖市  获取pid
                    regionCodeBeanDao mDao = CsipApp.getExtendDaoSession().getRegionCodeBeanDao();
                    QueryBuilder<regionCodeBean> qb = mDao.queryBuilder();
                    regionCodeBean bean = qb.where(regionCodeBeanDao.Properties.City_num.eq(CsipApp.cityCode)).unique();
                    cityCode = bean.getPid();

                } else {
                    cityCode = CsipApp.cityCode.substring(0, CsipApp.cityCode.length() - 2);
                }
                cityCode = cityCode + "00";
                webNearUrl += "&city=" +cityCode;
            }
                Bundle webBundle = new Bundle();
                webBundle.putString(WebViewActivity.WEB_TITLE, "周边");
                webBundle.putString(WebViewActivity.WEB_URL, webNearUrl);
                webBundle.putBoolean(WebViewActivity.WEB_TYPE, false);
                webBundle.putString(WebViewActivity.WEB_SHARE_URL, nearByUrl);
                webBundle.putInt(WebViewActivity.WEB_SHRE_TYPE, 1);
                webBundle.putString(WebViewActivity.FOR_SHARE_URL, nearByUrl);
                nearIntent.putExtra(WebViewActivity.WEB_ELEMENT, webBundle);
                startActivity(nearIntent);


        } else {
            // The fallback refreshes strLongitude and strLatitude first, then appends them
            // longitude before latitude, e.g. "&m_longitude=121.4&m_latitude=31.2", or nothing at
            // all for a zero coordinate.
            getGpsLocation();
            String nearUrl = CsipSharedPreferences.getString("ktg_url", "") + "?ctl=stores&user_mobile=" + ProfileDo.getInstance().getPhone() + "&user_pwd=" + encryptedPassword + strLongitude + strLatitude;
            String shareUrl = CsipSharedPreferences.getString("ktg_url", "") + "?ctl=stores";
            Bundle nearBundle = new Bundle();
            nearBundle.putString(WebViewActivity.WEB_TITLE, "周边");
            nearBundle.putString(WebViewActivity.WEB_URL, nearUrl);
            nearBundle.putBoolean(WebViewActivity.WEB_TYPE, false);
            nearBundle.putString(WebViewActivity.WEB_SHARE_URL, shareUrl);
            nearBundle.putInt(WebViewActivity.WEB_SHRE_TYPE, 1);
            nearIntent.putExtra(WebViewActivity.WEB_ELEMENT, nearBundle);
            startActivity(nearIntent);
        }

    }

    /**
     * 获取当前位置
     */
    private void getGpsLocation() {
        // One builder serves both fragments; it is cleared before the longitude is written, so
        // strLatitude keeps only the latitude text.
        StringBuilder sb = new StringBuilder();
        if (CsipApp.latitude != 0) {
            sb.append("&m_latitude=");
            sb.append(CsipApp.latitude);
            strLatitude = sb.toString();
        } else {
            strLatitude = "";
        }

        if (CsipApp.longitude != 0) {
            sb.delete(0, sb.length());
            sb.append("&m_longitude=");
            sb.append(String.valueOf(CsipApp.longitude));
            strLongitude = sb.toString();
        } else {
            strLongitude = "";
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // Error code 0 means a usable fix; only then are CsipApp.latitude and longitude
            // overwritten, so after a failed fix onNearBy still reads the previous values.
            if (amapLocation.getErrorCode() == 0) {
                amapLocation.getLocationType();//获取定位类型
                CsipApp.latitude = amapLocation.getLatitude();//获取纬度
                CsipApp.longitude = amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                df.format(date);//定位时间
                amapLocation.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
                amapLocation.getCountry();//国家信息
                amapLocation.getProvince();//省信息
                amapLocation.getCity();//城市信息
                amapLocation.getDistrict();//城区信息
                amapLocation.getStreet();//街道信息
                amapLocation.getStreetNum();//街道门牌号信息
                amapLocation.getCityCode();//城市编码
                amapLocation.getAdCode();//地区编码
                // The address is concatenated from province to street number with no separators
                // and posted to handler, which puts it into locationtext.
                String userInfo = amapLocation.getProvince() + amapLocation.getCity() + amapLocation.getDistrict() + amapLocation.getStreet() + amapLocation.getStreetNum();
                Message msg = new Message();
                msg.obj = userInfo;
                handler.sendMessage(msg);
            } else {
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
        // GPS is stopped after every callback, whether the fix succeeded, failed or arrived as
        // null.
        stopGps();
    }

    /**
     * Receives the address string from onLocationChanged and shows it in locationtext, so msg.obj
     * has to be a String.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            locationtext.setText((String) msg.obj);
        }
    };

    /**
     * Requests calling-time data and fills the same summary views as timerhand. callMinutes is
     * read, so a reply without it aborts the update, but it is not shown here and minutestext
     * keeps its text.
     */
    private Handler mtimerhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            UrlHandle.getCallingTime(TraceDetailActivity.this, new StringMsgParser() {
                @Override
                public void onSuccess(String result) {
                    try {
                        // All keys are read before any view changes, so a reply that is not JSON
                        // or lacks any key throws into the catch and leaves every view unchanged.
                        JSONObject jsonObject = new JSONObject(result);
                        String cardcount = jsonObject.getString("cardCount");
                        String firstadver = jsonObject.getString("firstCardAdvertiser");
                        String singincount = jsonObject.getString("signinCount");
                        String datedifferent = jsonObject.getString("dateDifference");
                        jsonObject.getString("callMinutes");
                        String firstuserdate = jsonObject.getString("firstUseDate");
                        cardcounttext.setText(cardcount);
                        daystext.setText(datedifferent);
                        firstadvertext.setText(firstadver);
                        markdaytext.setText(singincount);
                        firsttext.setText(firstuserdate);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed(String result) {

                }
            });

        }
    };
    /**
     * Started once from initView; each message sends one getUserTraceDetail request, and its reply
     * fills the summary views, minutestext included.
     */
    private Handler timerhand = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UrlHandle.getUserTraceDetail(TraceDetailActivity.this, new StringMsgParser() {
                @Override
                public void onSuccess(String result) {
                    try {
                        // As in mtimerhandler, every key is read before the first setText, so one
                        // missing key or malformed reply skips all updates.
                        JSONObject jsonObject = new JSONObject(result);
                        String cardcount = jsonObject.getString("cardCount");
                        String firstadver = jsonObject.getString("firstCardAdvertiser");
                        String singincount = jsonObject.getString("signinCount");
                        String datedifferent = jsonObject.getString("dateDifference");
                        String callminutes = jsonObject.getString("callMinutes");
                        String firstuserdate = jsonObject.getString("firstUseDate");
                        cardcounttext.setText(cardcount);
                        daystext.setText(datedifferent);
                        // An empty firstCardAdvertiser keeps the view's existing text instead of
                        // blanking it.
                        if (firstadver != null && firstadver.length() > 0)
                            firstadvertext.setText(firstadver);
                        markdaytext.setText(singincount);
                        minutestext.setText(callminutes);
                        firsttext.setText(firstuserdate);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The raw reply is logged after the try block, so it appears whether or not
                    // parsing succeeded.
                    LogUtils.d("Loc: " + result);
                }

                @Override
                public void onFailed(String result) {

                }
            });
        }
    };
}
