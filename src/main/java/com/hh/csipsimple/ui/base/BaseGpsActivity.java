/*
 * BaseActivity with a one-shot, high-accuracy AMap location client that asks for address data.
 * Subclasses call startGps to get a fix, receive it by overriding onLocationChanged, and call
 * stopGps to release the client.
 */
package com.hh.csipsimple.ui.base;

import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class BaseGpsActivity extends BaseActivity implements AMapLocationListener {

    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLocation();
    }

    /**
     * 初始化定位
     */
    public void initLocation() {
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setNeedAddress(true);
        mlocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setOnceLocation(true);
        mlocationClient.setLocationOption(mLocationOption);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
    }

    /**
     * Does nothing after stopGps, until initLocation builds a new client.
     */
    protected void startGps() {
        if (mlocationClient != null) {
            mlocationClient.startLocation();
        }
    }

    protected void stopGps() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();//停止定位
            mlocationClient.onDestroy();//销毁定位客户端
        }
        mlocationClient = null;
    }

    @Override
    protected void onDestroy() {
        stopGps();
        super.onDestroy();
    }
}
