/*
 * Shows one point, passed in the launch intent's extras as latitude, longitude and address, as a
 * marker on an AMap map view, and can hand navigation to that point to an external map app.
 * onCreate binds the views and title, gives the saved state to the MapView, centres the camera on
 * the point and starts a GPS fix through BaseGpsActivity. The MapView must be sent each activity
 * lifecycle call. The right button opens ActionSheetActivity with two choices under request 621.
 * onActivityResult then converts the point according to the coord extra and launches the chosen
 * app.
 */
package com.gd.location;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.NaviPara;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.GpsLocation;
import com.hh.csipsimple.profile.activity.ActionSheetActivity;
import com.hh.csipsimple.ui.base.BaseGpsActivity;
import com.hh.csipsimple.utils.ActionItem;
import com.hh.csipsimple.utils.GpsUtil;
import com.hh.csipsimple.utils.LogUtils;
import com.hh.csipsimple.utils.helper.ToastHelper;

import java.io.File;
import java.util.ArrayList;

public class ShowLocationActivity extends BaseGpsActivity {
    private MapView mapView;
    private AMap aMap;
    private TextView titleView, navigation;
    private ImageView mBackImg;
    /**
     * Boxed values, null until written; set by the first GPS fix and overwritten by the converted
     * target when item 10000 is chosen.
     */
    private Double longitude, latitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_location);
        mapView = (MapView) findViewById(R.id.map);
        initView();
        // MapView needs onCreate with the saved bundle before initMap calls getMap on it.
        mapView.onCreate(savedInstanceState);
        initMap();
        // Fixes from startGps come back through onLocationChanged at the end of this class.
        startGps();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle call is forwarded so the map starts, pauses, saves and releases in step
        // with the activity.
        mapView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();

    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void initView() {
        mapView = (MapView) findViewById(R.id.map);
        titleView = (TextView) findViewById(R.id.tv_Title);
        navigation = (TextView) findViewById(R.id.ivRightBtn);
        mBackImg = (ImageView) findViewById(R.id.iv_back);
        // getExtras is expected to return a bundle here; a missing or empty title falls back to
        // the default label.
        String strTitle = getIntent().getExtras().getString("title", "");
        if (TextUtils.isEmpty(strTitle)) {
            titleView.setText("位置");
        } else {
            titleView.setText(strTitle);
        }

        navigation.setText("去这里");
        // The activity itself is the listener, so clicks reach the onClick override below.
        navigation.setOnClickListener(this);
        mBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ivRightBtn:
                // The ids 10000 and 10010 come back in the "selected" result extra, and 621 is the
                // request code onActivityResult matches.
                Intent it = new Intent(ShowLocationActivity.this, ActionSheetActivity.class);
                ArrayList<ActionItem> actionList = new ArrayList<ActionItem>();
                actionList.add(new ActionItem(10000, "百度地图", 0));
                actionList.add(new ActionItem(10010, "高德地图", 1));
                it.putParcelableArrayListExtra("actionList", actionList);
                it.putExtra("actionList", actionList);
                it.putExtra("selectType", 2);
                startActivityForResult(it, 621);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 621 && resultCode == RESULT_OK) {
            // The target point is read again from this activity's own launch intent, not from the
            // returned data.
            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();
            int itemId = data.getIntExtra("selected", 0);
            // coord names the system of the passed point: 0, also the default, is AMap
            // coordinates, and the checks below treat 1 as the other system.
            int coord = bundle.getInt("coord", 0);
            switch (itemId) {
                case 10000:
                    LogUtils.d("百度地图");
                    LatLng latLng = new LatLng(bundle.getDouble("latitude"), bundle.getDouble("longitude"));
                    // The navi URI gets converted values, so a coord of 0 goes through
                    // gaoDeToBaidu while any other value is used unchanged.
                    if (coord == 0) { //高德
                        GpsLocation location = GpsUtil.gaoDeToBaidu(latLng.longitude, latLng.latitude);
                        longitude = location.getLongitude();
                        latitude = location.getLatitude();
                    } else {
                        longitude = latLng.longitude;
                        latitude = latLng.latitude;
                    }
                    Intent i1 = new Intent();
                    i1.setData(Uri.parse("baidumap://map/navi?location=" + latitude + "," + longitude));
                    // When the package check passes, the app is started and this screen closes;
                    // otherwise only a toast is shown and the screen stays open.
                    if (isInstallByread("com.baidu.BaiduMap")) {
                        startActivity(i1);
                        LogUtils.d("百度地图客户端已经安装");
                        finish();
                    } else {
                        LogUtils.d("没有安装百度地图客户端");
                        ToastHelper.showToast("没有安装百度地图客户端,请安装!");
                    }
                    break;
                case 10010:
                    LogUtils.d("高德地图");
                    LatLng latLng1;
                    // Mirrors the branch above: only coord 1 is converted, with bdToGaoDe; 0 or
                    // any other value is passed through as AMap coordinates.
                    if (coord == 1) {
                        GpsLocation location = GpsUtil.bdToGaoDe(bundle.getDouble("latitude"), bundle.getDouble("longitude"));
                        latLng1 = new LatLng(location.getLatitude(), location.getLongitude());
                    } else {
                        latLng1 = new LatLng(bundle.getDouble("latitude"), bundle.getDouble("longitude"));
                    }
                    NaviPara naviPara = new NaviPara();
                    naviPara.setTargetPoint(latLng1);
                    naviPara.setNaviStyle(4);
                    // If openAMapNavi throws AMapException, getLatestAMapApp is called instead;
                    // the activity finishes in both cases.
                    try {
                        AMapUtils.openAMapNavi(naviPara, getApplicationContext());
                    } catch (AMapException e) {
                        AMapUtils.getLatestAMapApp(getApplicationContext());
                    }
                    finish();
                    break;
                default:
                    break;
            }

        }
    }


    LatLng latLng;

    /**
     * 初始化地图设置
     */
    void initMap() {

        aMap = mapView.getMap();
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // This local shadows the field of the same name; latitude or longitude extras that are
        // absent read as 0.0.
        LatLng latLng = new LatLng(bundle.getDouble("latitude"), bundle.getDouble("longitude"));
        //把地图移到定位点
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        // Centring and zoom are two separate moves applied in order, ending at zoom level 15 over
        // the point.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.location));
        // The marker title is the address extra, which is null if that extra is absent.
        markerOptions.title(bundle.getString("address"));

        aMap.addMarker(markerOptions);

    }

    /**
     * Takes latitude then longitude and returns both results rounded to six decimal places in a
     * new BD_CONVERSION.
     */
    private BD_CONVERSION bd_encrypt(double gg_lat, double gg_lon) {
        BD_CONVERSION bdConversion = new BD_CONVERSION();
        double x_pi = 3.14159265358979324 * 3000.0 / 180.0;
        double x = gg_lon;
        double y = gg_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        bdConversion.BD_LON = z * Math.cos(theta) + 0.0065;
        bdConversion.BD_LAT = z * Math.sin(theta) + 0.006;
        // Rounds to six decimals: 116.4043217 becomes Math.round(116404321.7) = 116404322, divided
        // by 1e6 gives 116.404322.
        bdConversion.BD_LON = Double.valueOf(Math.round(bdConversion.BD_LON * 1000000) / 1000000.000000);
        bdConversion.BD_LAT = Double.valueOf(Math.round(bdConversion.BD_LAT * 1000000) / 1000000.000000);
        return bdConversion;
    }

    public void showLocationBack(View view) {
        this.finish();
    }

    /**
     * True only when a directory named after the package exists under /data/data.
     */
    private boolean isInstallByread(String packageName) {
        return new File("/data/data/" + packageName).exists();
    }

    public class BD_CONVERSION {
        double BD_LON;
        double BD_LAT;
    }


    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Even a null fix stops GPS, so only the first callback can set longitude and latitude.
        super.onLocationChanged(amapLocation);
        if (amapLocation != null) {
            longitude = amapLocation.getLongitude();
            latitude = amapLocation.getLatitude();
        }
        stopGps();
    }
}
