/*
 * Background service that takes one AMap location fix and, when it is far enough from the app-wide
 * position kept in CsipApp, stores it there and uploads it. onCreate builds a one-shot,
 * battery-saving client and starts it, and each onStartCommand starts it again. onLocationChanged
 * compares the fix with CsipApp, writes the new values and signals the handler. The handler
 * converts CsipApp's coordinates with gaoDeToBaidu and sends them through
 * UrlHandle.updateGPSLocation. Location is stopped after every non-null callback.
 */
package com.gd.location.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.hh.csipsimple.CsipApp;
import com.hh.csipsimple.bean.GpsLocation;
import com.hh.csipsimple.utils.GpsUtil;
import com.hh.csipsimple.utils.LogUtils;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.UrlHandle;

import org.json.JSONException;

public class GpsService extends Service implements AMapLocationListener {

    public static final String ACTION = "com.gd.location.service.GpsService";
    // 可移动最小距离
    private static final float minDistance = 100;
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    private double latitude = 0.0;
    private double longitude = 0.0;
    /**
     * Bound to the looper of the thread that creates the service; the message content is ignored
     * and CsipApp's current coordinates are read at handling time.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LogUtils.d("上传更新坐标...........................................");
            // CsipApp holds AMap coordinates, so they are converted before upload and the log
            // shows the converted pair.
            final GpsLocation location = GpsUtil.gaoDeToBaidu(CsipApp.longitude, CsipApp.latitude);
            UrlHandle.updateGPSLocation(GpsService.this, location.getLongitude(), location.getLatitude(), new StringMsgParser() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    LogUtils.d("上传更新坐标成功纬度 =" + location.getLongitude() + "经度=" + location.getLatitude());
                }

                @Override
                public void onFailed(String result) {
                    System.out.println(result);

                }
            });
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.d("开始定位..........................................");
        // onCreate builds the client before any onStartCommand, so it is set here; each start asks
        // for one more fix.
        mlocationClient.startLocation();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d("Service:onDestroy");
        // The client is stopped, then released with onDestroy.
        mlocationClient.stopLocation();
        mlocationClient.onDestroy();

    }

    @Override
    public void onCreate() {
        super.onCreate();
        //初始化定位
        mlocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为低功耗模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //只定位一次
        mLocationOption.setOnceLocation(true);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        mLocationOption.setNeedAddress(true);
        //启动定位
        mlocationClient.startLocation();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding throws, so the service can only be run through startService.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        //此处的坐标是高德的
        if (aMapLocation != null) {
            // The fields take the fix before it is checked, even when it carries an error code.
            latitude = aMapLocation.getLatitude();
            longitude = aMapLocation.getLongitude();
            // Only a fix with error code 0 that lies at least 0.1, in GetDistance's units, from
            // the stored position is saved and uploaded; failed fixes or smaller moves leave
            // CsipApp unchanged.
            if (aMapLocation.getErrorCode() == 0 && GpsUtil.GetDistance(CsipApp.latitude, CsipApp.longitude, latitude, longitude) >= 0.1) {
                CsipApp.latitude = aMapLocation.getLatitude();
                CsipApp.longitude = aMapLocation.getLongitude();
                CsipApp.cityCode = aMapLocation.getAdCode();
                CsipApp.areaCode = aMapLocation.getCityCode();
                handler.sendEmptyMessage(0);
            }
            // Stopped whether or not the fix was accepted, so each start yields at most one
            // upload.
            mlocationClient.stopLocation();
        }
    }
}
