package com.gd.location;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.hh.csipsimple.R;
import com.hh.csipsimple.ui.base.BaseGpsActivity;
import com.hh.csipsimple.utils.helper.ToastHelper;

/**
 * 获取当前位置: takes one location fix and shows the address found; "确定" hands it back to the
 * caller (extra "location" true) as area (province, city, district), adress (street and number),
 * postcode, areaCode (the adcode) and areaUTF8.
 */
public class LocationActivity extends BaseGpsActivity {

    private TextView mAreaView;
    private TextView mAddressView;
    private AMapLocation mLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        initView();
        startGps();
    }

    @Override
    protected void initView() {
        super.initView();
        mAreaView = (TextView) findViewById(R.id.location_area);
        mAddressView = (TextView) findViewById(R.id.location_address);
        tv_Title.setText("当前位置");
        ivRightBtn.setText("确定");
        mAreaView.setText("正在定位...");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.ivRightBtn) {
            if (mLocation == null) {
                ToastHelper.showToast("正在定位，请稍候");
                return;
            }
            if (getIntent().getBooleanExtra("location", false)) {
                Intent data = new Intent();
                data.putExtra("area", getArea(mLocation));
                data.putExtra("adress", getStreet(mLocation));
                data.putExtra("postcode", "");
                data.putExtra("areaCode", mLocation.getAdCode());
                data.putExtra("areaUTF8", getArea(mLocation));
                setResult(RESULT_OK, data);
            }
            finish();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        super.onLocationChanged(aMapLocation);
        if (aMapLocation == null) {
            return;
        }
        if (aMapLocation.getErrorCode() == 0) {
            mLocation = aMapLocation;
            mAreaView.setText(getArea(aMapLocation));
            mAddressView.setText(getStreet(aMapLocation));
            stopGps();
        } else {
            mAreaView.setText("定位失败");
            mAddressView.setText(aMapLocation.getErrorInfo());
            ToastHelper.showToast("定位失败，请检查位置权限后重试");
        }
    }

    private static String getArea(AMapLocation location) {
        String province = nonNull(location.getProvince());
        String city = nonNull(location.getCity());
        // 直辖市: province and city are the same name
        if (province.equals(city)) {
            city = "";
        }
        return province + city + nonNull(location.getDistrict());
    }

    private static String getStreet(AMapLocation location) {
        String street = nonNull(location.getStreet()) + nonNull(location.getStreetNum());
        if (TextUtils.isEmpty(street)) {
            street = nonNull(location.getPoiName());
        }
        return street;
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
