package com.hh.csipsimple.Find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.google.gson.JsonObject;
import com.hh.csipsimple.Find.activity.TraceActivity;
import com.hh.csipsimple.Find.activity.TraceDetailActivity;
import com.hh.csipsimple.R;
import com.hh.csipsimple.good.GoodSession;
import com.hh.csipsimple.host.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class TraceJobsTest {

    @Before
    public void setUp() {
        GoodSession.login(GoodSession.ME);
    }

    /** The device's location fix reaches the screen (AMap has no fix under Robolectric, so it is unhooked). */
    static void locate(TraceActivity t, double lat, double lng) {
        t.mlocationClient.unRegisterLocationListener(t);
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        t.onLocationChanged(fix);
        AppDriver.settle();
    }

    @Test
    public void footprintsAndTheShopsPassedBy() {
        TraceDetailActivity d = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), TraceDetailActivity.class));
        String screen = AppDriver.screen(d);
        assertTrue(screen, screen.contains("zstday: 100\n"));
        assertTrue(screen.contains("calltime: 42\n"));
        assertTrue(screen.contains("adcount: 3\n"));
        assertTrue(screen.contains("firstadver: 好味餐厅\n"));

        AppDriver.click(d, R.id.addetail);
        TraceActivity t = (TraceActivity) AppDriver.next();
        JsonObject store = BackendServer.instance().store().dataList("stores").get(0);
        // about 1.1 km north of the shop's store
        locate(t, store.get("latitude").getAsDouble() + 0.01, store.get("longitude").getAsDouble());
        screen = AppDriver.screen(t);
        assertTrue(screen, screen.contains("zuji_name: 好味餐厅\n"));
        assertTrue(screen.contains("zuji_juli: 1.1km\n"));
    }

    @Test
    public void noShopNearShowsTheEmptyView() {
        TraceActivity t = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), TraceActivity.class));
        locate(t, 39.9, 116.4);
        assertEquals(View.VISIBLE, t.findViewById(R.id.no_data_view).getVisibility());
        assertEquals(View.GONE, t.findViewById(R.id.trace_list).getVisibility());
    }
}
