package com.gd.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.gd.location.service.GpsService;
import com.gd.location.untils.PollintUtils;
import com.hh.csipsimple.CsipApp;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.R;
import com.hh.csipsimple.host.AppDriver;
import com.hh.csipsimple.profile.activity.ChangeAdressActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendServer;
import stubserver.Store;

/** Taking the current place for an address, and the GPS service reporting places. */
@RunWith(RobolectricTestRunner.class)
public class LocationJobsTest {

    private Store.User user;

    @Before
    public void setUp() {
        AppDriver.useBackend();
        BackendServer.reset();
        user = BackendServer.user("13800138000");
        CsipSharedPreferences.putString("token", BackendServer.instance().store().issueToken(user));
        CsipSharedPreferences.putString("phone", "13800138000");
    }

    static AMapLocation fix(double lat, double lng) {
        AMapLocation l = new AMapLocation("test");
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setProvince("广东省");
        l.setCity("深圳市");
        l.setDistrict("福田区");
        l.setStreet("福华三路");
        l.setNumber("168号");
        l.setAdCode("440304");
        l.setErrorCode(0);
        return l;
    }

    @Test
    public void currentPlaceFillsTheNewAddress() {
        Activity form = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), ChangeAdressActivity.class)
                .putExtra("postion", -1));
        form.findViewById(R.id.get_location_img).performClick();
        LocationActivity loc = (LocationActivity) AppDriver.next();
        AppDriver.click(loc, R.id.ivRightBtn);
        assertEquals("正在定位，请稍候", ShadowToast.getTextOfLatestToast());   // no fix yet

        loc.onLocationChanged(fix(22.548, 114.065));
        assertEquals("广东省深圳市福田区", ((TextView) loc.findViewById(R.id.location_area)).getText().toString());
        AppDriver.click(loc, R.id.ivRightBtn);
        ShadowActivity sl = shadowOf(loc);
        assertTrue(loc.isFinishing());
        shadowOf(form).receiveResult(new Intent(form, LocationActivity.class), sl.getResultCode(), sl.getResultIntent());
        assertEquals("广东省深圳市福田区", ((TextView) form.findViewById(R.id.address_area_info)).getText().toString());
        assertEquals("福华三路168号", ((TextView) form.findViewById(R.id.adress_adress_info)).getText().toString());
        assertEquals("440304", sl.getResultIntent().getStringExtra("areaCode"));
    }

    @Test
    public void failedFixSaysSoAndKeepsNoPlace() {
        LocationActivity loc = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), LocationActivity.class)
                .putExtra("location", true));
        AMapLocation failed = new AMapLocation("test");
        failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
        failed.setErrorInfo("缺少定位权限");
        loc.onLocationChanged(failed);
        assertEquals("定位失败", ((TextView) loc.findViewById(R.id.location_area)).getText().toString());
        ShadowToast.reset();
        AppDriver.click(loc, R.id.ivRightBtn);
        assertTrue(ShadowToast.showedToast("正在定位，请稍候"));
        assertTrue(!loc.isFinishing());
    }

    @Test
    public void gpsServiceReportsAMovedPlaceOnlyAndStopsWhenTold() {
        CsipApp.latitude = 22.540;
        CsipApp.longitude = 114.105;
        ServiceController<GpsService> c = Robolectric.buildService(GpsService.class).create().startCommand(0, 1);
        c.get().onLocationChanged(fix(22.5403, 114.1052));   // about 40 m away: not reported
        AppDriver.settle();
        assertEquals(0, BackendServer.hits("voip/coord/append"));

        c.get().onLocationChanged(fix(22.548, 114.065));
        AppDriver.settle();
        assertEquals(1, BackendServer.hits("voip/coord/append"));
        synchronized (BackendServer.instance().store()) {
            // the service sends Baidu coordinates: about 0.006 north and 0.0065 east of the fix
            assertEquals(22.554, user.lastLat, 0.001);
            assertEquals(114.0715, user.lastLng, 0.001);
        }

        Application app = RuntimeEnvironment.getApplication();
        PollintUtils.stopPollingService(app, GpsService.class, GpsService.ACTION);
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertEquals(GpsService.class.getName(), stopped.getComponent().getClassName());
        c.destroy();
    }
}
