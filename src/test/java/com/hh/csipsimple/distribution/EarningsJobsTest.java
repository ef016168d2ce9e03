package com.hh.csipsimple.distribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.MainActivity;
import com.hh.csipsimple.R;
import com.hh.csipsimple.distribution.Bean.EarnIncomeBean;
import com.hh.csipsimple.distribution.Bean.TeamBean;
import com.hh.csipsimple.distribution.activity.ChangeRefereeActivity;
import com.hh.csipsimple.distribution.activity.MyEarningsActivity;
import com.hh.csipsimple.distribution.activity.MyTeamActivity;
import com.hh.csipsimple.distribution.activity.MyTeamSertchActivity;
import com.hh.csipsimple.host.AppDriver;
import com.hh.csipsimple.view.tagBar.CommHorizontalNavigationBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.BackendServer;

/** Earnings and team, started from the Me tab with a stored token. */
@RunWith(RobolectricTestRunner.class)
public class EarningsJobsTest {

    @Before
    public void setUp() {
        AppDriver.useBackend();
        BackendServer.reset();
    }

    /** A stored login of the seeded user with this phone, as LoginActivity leaves it. */
    static void storedLogin(String phone) {
        AppDriver.storedLogin(phone);
        CsipSharedPreferences.putString("user_id", phone);
    }

    /** Opens MainActivity, goes to the Me tab and clicks the row with the given id. */
    static Activity fromMeTab(int rowId) {
        MainActivity main = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.selectTab(MainActivity.TAB_MY);
        AppDriver.settle();
        main.findViewById(rowId).performClick();
        AppDriver.settle();
        return AppDriver.next();
    }

    /** Clicks the first visible view under root showing exactly this text. */
    static void clickText(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no view with text " + text);
        }
        v.performClick();
        AppDriver.settle();
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    static <T extends View> T first(View v, Class<T> cls) {
        if (cls.isInstance(v)) {
            return cls.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T f = first(((ViewGroup) v).getChildAt(i), cls);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    static View dialogView() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The data rows of a list (header and footer rows left out), as the adapter holds them. */
    static List<Object> rows(ListView list) {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object o = list.getAdapter().getItem(i);
            if (o != null) {
                out.add(o);
            }
        }
        return out;
    }

    private static String titles(Activity a) {
        StringBuilder sb = new StringBuilder();
        for (Object o : rows((ListView) a.findViewById(R.id.listview))) {
            sb.append(((EarnIncomeBean.DataBean) o).getTitle()).append(';');
        }
        return sb.toString();
    }

    private static String members(Activity a) {
        StringBuilder sb = new StringBuilder();
        for (Object o : rows((ListView) a.findViewById(R.id.teamList))) {
            sb.append(((TeamBean) o).getNick()).append(';');
        }
        return sb.toString();
    }

    private static View popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(p.isShowing());
        return p.getContentView();
    }

    @Test
    public void myEarningsBySettledOrPreIncomeTabAndTypeFilter() {
        storedLogin("13800138000");
        Activity a = fromMeTab(R.id.my_earnings);
        assertTrue(String.valueOf(a), a instanceof MyEarningsActivity);
        assertEquals("88.80", ((TextView) a.findViewById(R.id.earning_value)).getText().toString());
        // settled records only, newest first
        assertEquals("无线蓝牙耳机降噪运动;东北大米 5kg 当季新米;", titles(a));

        ((CommHorizontalNavigationBar) a.findViewById(R.id.tabview)).getChannelItem(1).performClick();
        AppDriver.settle();
        assertEquals("夏季新款碎花连衣裙女;无线蓝牙耳机降噪运动;东北大米 5kg 当季新米;", titles(a));

        a.findViewById(R.id.earn_time_type_pop).performClick();
        AppDriver.settle();
        popup().findViewById(R.id.fragment_pop_type_jingdong_layout).performClick();
        AppDriver.settle();
        assertEquals("东北大米 5kg 当季新米;", titles(a));
        assertEquals("2", BackendServer.lastParams("voip/user/preincomeamounts/log/v3").get("platform"));
    }

    @Test
    public void earningsTimeFilterKeepsRecordsOfTheChosenDaysBothEndsIncluded() {
        storedLogin("13800138000");
        Activity a = fromMeTab(R.id.my_earnings);
        ((CommHorizontalNavigationBar) a.findViewById(R.id.tabview)).getChannelItem(1).performClick();
        AppDriver.settle();
        a.findViewById(R.id.earn_time_type_pop).performClick();
        AppDriver.settle();
        View pop = popup();
        String day = com.hh.csipsimple.utils.DateUtil.getTimeString1(System.currentTimeMillis() - 35L * 86400000, "yyyy-MM-dd");
        ((TextView) pop.findViewById(R.id.fragment_pop_time_starttime)).setText(day);
        ((TextView) pop.findViewById(R.id.fragment_pop_time_endtime)).setText(day);
        pop.findViewById(R.id.fragment_pop_time_ok).performClick();
        AppDriver.settle();
        assertEquals("无线蓝牙耳机降噪运动;", titles(a));
    }

    @Test
    public void myTeamListsMembersFiltersVipAndSearchesByNameOrPhone() {
        storedLogin("13800138000");
        Activity a = fromMeTab(R.id.my_team);
        assertTrue(String.valueOf(a), a instanceof MyTeamActivity);
        assertEquals("小明;小红;", members(a));
        assertEquals("已推广2人", ((TextView) a.findViewById(R.id.extends_members_txt)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.activity_my_team_refee).getVisibility());

        a.findViewById(R.id.iv_shaixuan).performClick();
        AppDriver.settle();
        popup().findViewById(R.id.fragment_pop_type_jingdong_layout).performClick();   // VIP会员
        AppDriver.settle();
        assertEquals("小红;", members(a));

        a.findViewById(R.id.iv_search).performClick();
        AppDriver.settle();
        Activity s = AppDriver.next();
        assertTrue(String.valueOf(s), s instanceof MyTeamSertchActivity);
        AppDriver.type(s, R.id.img_mendian_txt, "13900");
        AppDriver.click(s, R.id.search_canel);
        assertEquals("小明;", members(s));
        AppDriver.type(s, R.id.img_mendian_txt, "小红");
        AppDriver.click(s, R.id.search_canel);
        assertEquals("小红;", members(s));
        AppDriver.type(s, R.id.img_mendian_txt, "没有这个人");
        AppDriver.click(s, R.id.search_canel);
        assertEquals(View.VISIBLE, s.findViewById(R.id.no_data_view).getVisibility());
    }

    @Test
    public void invitedUserSeesRefereeAndOpensChangeReferee() {
        storedLogin("13900139000");
        Activity a = fromMeTab(R.id.my_team);
        String screen = AppDriver.screen(a);
        assertTrue(screen, screen.contains("我的推荐人：13800138000"));
        assertTrue(screen, screen.contains("昵称：测试用户"));
        a.findViewById(R.id.acitivity_my_team_tuijian_text_bind_up).performClick();
        AppDriver.settle();
        clickText(dialogView(), "去绑定");
        Activity c = AppDriver.next();
        assertTrue(String.valueOf(c), c instanceof ChangeRefereeActivity);
        assertTrue(AppDriver.screen(c).contains("联系客服"));
    }
}
