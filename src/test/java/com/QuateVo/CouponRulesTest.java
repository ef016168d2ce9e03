package com.QuateVo;

import static com.QuateVo.CouponJobsTest.ME;
import static com.QuateVo.CouponJobsTest.coupon;
import static com.QuateVo.CouponJobsTest.coupons;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.flyco.tablayout.SlidingTabLayout;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hh.csipsimple.CsipApp;
import com.hh.csipsimple.R;
import com.hh.csipsimple.host.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The branches the coupon jobs rest on: the row tap by state, the detail by state, distance only with a position. */
@RunWith(RobolectricTestRunner.class)
public class CouponRulesTest {

    @Before
    public void setUp() {
        new CouponJobsTest().setUp();
    }

    /** The list of the page at index (the pager's adapter hands out the page fragments). */
    static ListView rows(myCardActivity a, int page) {
        ViewPager pager = a.findViewById(R.id.zst_pager);
        pager.setCurrentItem(page);
        AppDriver.settle();
        View root = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView();
        return ((PullToRefreshListView) root.findViewById(R.id.pull_refresh_list)).getRefreshableView();
    }

    @Test
    public void tappingAnUnreceivedCouponReceivesItAndRecounts() {
        myCardActivity a = coupons();
        ListView list = rows(a, 1);
        list.performItemClick(list.getChildAt(1), 1, 0);
        AppDriver.settle();
        assertEquals("2", coupon(ME, "C1002").get("state").getAsString());
        SlidingTabLayout tabs = a.findViewById(R.id.zst_tabs);
        assertEquals("未使用(2)", tabs.getTitleView(0).getText().toString());
        assertEquals("待领取(0)", tabs.getTitleView(1).getText().toString());
    }

    @Test
    public void anExpiredCouponsDetailOffersNoButton() {
        myCardActivity a = coupons();
        ListView list = rows(a, 3);
        list.performItemClick(list.getChildAt(1), 1, 0);
        AppDriver.settle();
        CardDetailActivity detail = AppDriver.followTo(CardDetailActivity.class);
        assertNotNull(detail);
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.details_btn).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.details_state_img).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.details_mores).getVisibility());
    }

    @Test
    public void withoutAPositionTheRowsShowNoDistance() {
        CsipApp.latitude = 0;
        CsipApp.longitude = 0;
        myCardActivity a = coupons();
        View row = rows(a, 0).getChildAt(1);
        assertEquals(View.GONE, row.findViewById(R.id.card_distance_text).getVisibility());
    }
}
