package com.hh.csipsimple.vipcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.hh.csipsimple.CsipApp;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.ShopCenterListBean;
import com.hh.csipsimple.host.AppDriver;
import com.hh.csipsimple.shopcenter.adapter.Shopcenteradapter;
import com.hh.csipsimple.svip.SvipMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.BackendServer;
import stubserver.Store;

/** The VIP centre with the invited alliance shops, and the SVIP page. */
@RunWith(RobolectricTestRunner.class)
public class VipJobsTest {

    @Before
    public void setUp() {
        AppDriver.useBackend();
        BackendServer.reset();
    }

    private static void storedLogin(String phone) {
        Store.User u = AppDriver.storedLogin(phone);
        CsipSharedPreferences.putInt("MEMBERRESTDAY", u.memberRestDay);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void vipCentreCountsInvitedShopsAndMyInvitesListsTheirStoresNearestFirst() {
        storedLogin("13800138000");
        CsipApp.latitude = 22.540;
        CsipApp.longitude = 114.105;
        Activity vip = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), VipCenterActivity.class));
        assertEquals("您的会员还有200天到期", text(vip, R.id.activity_vip_center_lastdate));
        assertEquals("共4位", text(vip, R.id.activity_vip_center_total));

        AppDriver.click(vip, R.id.acitivty_vip_invite);
        assertEquals("邀请联盟商家权益", text(vip, R.id.activity_vip_center_quanyi));
        AppDriver.click(vip, R.id.acitivty_vip_invite_to);
        Activity invites = AppDriver.next();
        assertTrue(String.valueOf(invites), invites instanceof MyInviteActivity);
        assertEquals("共4位", text(invites, R.id.actyivity_my_invite_num));
        List<ShopCenterListBean.NearbyStoresBean> stores =
                ((Shopcenteradapter) ((RecyclerView) invites.findViewById(R.id.activity_shop_center_list)).getAdapter()).getData();
        assertEquals("丽人美发(罗湖店)", stores.get(0).getStoreName());
        assertEquals("好味餐厅(南山店)", stores.get(3).getStoreName());
    }

    @Test
    public void userWithoutInvitedShopsSeesNone() {
        storedLogin("13900139000");
        Activity invites = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), MyInviteActivity.class));
        assertEquals("共0位", text(invites, R.id.actyivity_my_invite_num));
        assertEquals(0, ((RecyclerView) invites.findViewById(R.id.activity_shop_center_list)).getAdapter().getItemCount() - 1);
    }

    @Test
    public void svipPageShowsTheCitysAllianceStoresAndMyCards() {
        storedLogin("13800138000");
        CsipApp.cityCode = "440303";
        Activity svip = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), SvipMainActivity.class));
        assertEquals("超级会员卡 3 家联盟商家通用", text(svip, R.id.activity_svip_main_title));
        assertEquals("2张", text(svip, R.id.activity_svip_main_card_num));
        assertEquals("440300", BackendServer.lastParams("voip/svip/shopinfo").get("areaCode"));
    }
}
