package com.hh.csipsimple.dial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.CallLog;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.hh.csipsimple.CsipApp;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.InitializeActivity;
import com.hh.csipsimple.MainActivity;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.SplashActivity;
import com.hh.csipsimple.charge.activity.ChargeActivity;
import com.hh.csipsimple.db.ChatNumberBean;
import com.hh.csipsimple.db.FriendNumberBean;
import com.hh.csipsimple.dial.activity.AboutUsActivity;
import com.hh.csipsimple.dial.activity.AddFriendActivity;
import com.hh.csipsimple.dial.activity.CallActivity;
import com.hh.csipsimple.dial.activity.DialActivity;
import com.hh.csipsimple.dial.activity.MeetingActivity;
import com.hh.csipsimple.dial.activity.UserInfoActivity;
import com.hh.csipsimple.dial.activity.ZstUserActivity;
import com.hh.csipsimple.host.AppDriver;
import com.hh.csipsimple.utils.AppUtils;
import com.hh.csipsimple.utils.http.StringMsgorIdParser;
import com.hh.csipsimple.utils.http.TeleconferenceHttp;
import com.hh.csipsimple.view.Activity.ActionPhoneActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendServer;
import stubserver.Store;

/** The dial area's jobs, from the program's start with a stored token (main screen, dial button). */
@RunWith(RobolectricTestRunner.class)
public class DialJobsTest {

    static final String ME = "13800138000";

    /** Screens of earlier tests stay subscribed to the process-wide bus: each test gets a new one. */
    static void freshEventBus() {
        try {
            java.lang.reflect.Field f = EventBus.class.getDeclaredField("defaultInstance");
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Before
    public void setUp() {
        freshEventBus();
        AppDriver.useBackend();
        BackendServer.reset();
        logIn(ME);
        PhoneData.install();
        PhoneData.addContact("张三", "139 0013 9000");
        PhoneData.addContact("李四", "13512345678");
        PhoneData.addContact("王五", "0755-88881234");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG,
                Manifest.permission.WRITE_CALL_LOG, Manifest.permission.CALL_PHONE);
    }

    /** A stored login, as the log-in screen leaves it; the process-wide caches start empty. */
    static void logIn(String phone) {
        Store.User u = BackendServer.user(phone);
        CsipSharedPreferences.putString("token", BackendServer.instance().store().issueToken(u));
        CsipSharedPreferences.putString("phone", phone);
        CsipSharedPreferences.putString("user_id", phone);
        CsipSharedPreferences.putBoolean(InitializeActivity.GUIDE_SHOWN, true);
        MainActivity.instance = null;
        ContactGenerator.contacts = null;
        ContactGenerator.records = null;
        ProfileDo.getInstance().zstUserMap.clear();
        ProfileDo.getInstance().contactMap.clear();
        ProfileDo.getInstance().RecordList = new ArrayList<>();
    }

    /** Start -> main screen -> the dial button in the middle of the bottom bar. */
    static DialActivity openDialer() {
        AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        MainActivity main = AppDriver.followTo(MainActivity.class);
        assertNotNull(main);
        AppDriver.click(main, R.id.tab_middle_img);
        return AppDriver.followTo(DialActivity.class);
    }

    static void dialDigits(DialActivity dial, String number) {
        int[] keys = {R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6,
                R.id.btn_7, R.id.btn_8, R.id.btn_9};
        for (char c : number.toCharArray()) {
            dial.findViewById(keys[c - '0']).performClick();
        }
        AppDriver.settle();
    }

    static void phone(int state) {
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setCallState(state, null);
    }

    static TextView cell(AbsListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return (TextView) row.findViewById(id);
    }

    static String marked(TextView view) {
        Spanned text = (Spanned) view.getText();
        StringBuilder sb = new StringBuilder();
        for (ForegroundColorSpan span : text.getSpans(0, text.length(), ForegroundColorSpan.class)) {
            sb.append(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)));
        }
        return sb.toString();
    }

    @Test
    public void typedDigitsListContactsByT9NameOrNumberWithTheMatchMarked() {
        DialActivity dial = openDialer();
        dialDigits(dial, "94");
        ListView list = (ListView) dial.findViewById(R.id.lvContact);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("张三", cell(list, 0, R.id.tvSelection).getText().toString());
        assertEquals("张", marked(cell(list, 0, R.id.tvSelection)));

        AppDriver.click(dial, R.id.ivBack);
        AppDriver.click(dial, R.id.ivBack);
        dialDigits(dial, "345");
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("李四", cell(list, 0, R.id.tvSelection).getText().toString());
        assertEquals("345", marked(cell(list, 0, R.id.tvPhone)));
    }

    @Test
    public void aCallbackCallIsPlacedBilledAndRecorded() throws InterruptedException {
        DialActivity dial = openDialer();
        dialDigits(dial, "13512345678");
        AppDriver.click(dial, R.id.ivDial);
        ActionPhoneActivity choose = AppDriver.followTo(ActionPhoneActivity.class);
        AppDriver.click(choose, R.id.freencallbtn);
        CallActivity call = AppDriver.followTo(CallActivity.class);
        assertEquals("13512345678", BackendServer.lastParams("voip/v3/singlecall/callback").get("number"));
        assertEquals("李四", ((TextView) call.findViewById(R.id.tvName)).getText().toString());
        assertEquals(View.VISIBLE, call.findViewById(R.id.layout_waiting_view).getVisibility());

        // The platform calls back: the phone rings (an incoming call from the platform line),
        // the call goes on past a second boundary and ends: one started minute is billed.
        phone(TelephonyManager.CALL_STATE_RINGING);
        assertEquals(View.VISIBLE, call.findViewById(R.id.layout_sucess_view).getVisibility());
        PhoneData.addCall("02088886666", "助商通专线", CallLog.Calls.INCOMING_TYPE, System.currentTimeMillis(), 2);
        Thread.sleep(1100);
        phone(TelephonyManager.CALL_STATE_IDLE);
        AppDriver.settle();

        assertEquals("13512345678", BackendServer.lastParams("voip/callback/countfee").get("callee"));
        assertEquals(25.4, BackendServer.user(ME).balance, 0.001);
        assertEquals("通话结束", ((TextView) call.findViewById(R.id.title_info_one)).getText().toString());
        assertEquals("13512345678 2\n", PhoneData.calls());
        AppDriver.click(call, R.id.call_phone_colse_btn);
        assertTrue(call.isFinishing());

        ListView records = (ListView) openDialer().findViewById(R.id.lvContact);
        // The copied record keeps the platform line's name and carries the number called.
        assertEquals("助商通专线", cell(records, 0, R.id.tvSelection).getText().toString());
        assertEquals("13512345678", cell(records, 0, R.id.tvPhone).getText().toString());
    }

    @Test
    public void longPressingACallRecordOffersItsRemovalWithoutDialingIt() {
        PhoneData.addCall("13512345678", "李四", CallLog.Calls.OUTGOING_TYPE, System.currentTimeMillis(), 30);
        DialActivity dial = openDialer();
        ListView records = (ListView) dial.findViewById(R.id.lvContact);
        records.measure(0, 0);
        records.layout(0, 0, 1000, 2000);
        View record = records.getChildAt(0).findViewById(R.id.record_item_view);
        long down = SystemClock.uptimeMillis();
        record.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
        record.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        AppDriver.settle();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertEquals("", ((TextView) dial.findViewById(R.id.dial_number_text)).getText().toString());
    }

    /** The dialer's contacts tab, after the phone book was read and synced with the server. */
    static ListView contactsTab(DialActivity dial) {
        AppDriver.findText(dial, "联系人").performClick();
        AppDriver.settle();
        return (ListView) dial.findViewById(R.id.lvContacts);
    }

    static boolean hasText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps a list row the way a finger does: the row's own click listener. */
    static void tap(View v) {
        if (v.hasOnClickListeners()) {
            v.performClick();
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                tap(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    static int row(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (hasText(list.getAdapter().getView(i, null, list), text)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void platformUsersAmongTheContactsAndTheFriendListComeFromTheServer() {
        ListView contacts = contactsTab(openDialer());
        List<FriendNumberBean> friends = CsipApp.getDaoSession().getFriendNumberBeanDao().loadAll();
        assertEquals(1, friends.size());
        assertEquals("13700137000", friends.get(0).getFriendName());
        assertEquals("小红", friends.get(0).getNick());
        View zhang = contacts.getAdapter().getView(row(contacts, "张三"), null, contacts);
        View li = contacts.getAdapter().getView(row(contacts, "李四"), null, contacts);
        assertEquals(View.VISIBLE, zhang.findViewById(R.id.zst_friend_ico).getVisibility());
        assertEquals(View.GONE, li.findViewById(R.id.zst_friend_ico).getVisibility());

        ZstUserActivity users = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), ZstUserActivity.class));
        ListView list = (ListView) users.findViewById(R.id.lvContacts);
        assertEquals(1, list.getAdapter().getCount());
        tap(list.getAdapter().getView(0, null, list));
        UserInfoActivity info = AppDriver.followTo(UserInfoActivity.class);
        assertEquals("张三", ((TextView) info.findViewById(R.id.contacts_user_name)).getText().toString());
    }

    @Test
    public void aContactIsInvitedBySmsFromItsCard() {
        ListView contacts = contactsTab(openDialer());
        tap(contacts.getAdapter().getView(row(contacts, "李四"), null, contacts));
        UserInfoActivity info = AppDriver.followTo(UserInfoActivity.class);
        ListView numbers = (ListView) info.findViewById(R.id.numbers_list);
        View number = numbers.getAdapter().getView(0, null, numbers);
        assertEquals("135-1234-5678", ((TextView) number.findViewById(R.id.user_info_number)).getText().toString());
        number.findViewById(R.id.user_info_im).performClick();
        AppDriver.settle();
        assertTrue(ShadowToast.showedToast("邀请好友短信发送成功！"));
        assertTrue(BackendServer.user(ME).invited.contains("13512345678"));
    }

    @Test
    public void addFriendsScreenInvitesOnlyContactsNotOnThePlatform() {
        openDialer();
        AddFriendActivity add = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), AddFriendActivity.class));
        ListView list = (ListView) add.findViewById(R.id.lvContacts);
        View zhang = list.getAdapter().getView(row(list, "张三"), null, list);
        assertEquals(View.GONE, zhang.findViewById(R.id.dealtext).getVisibility());
        list.getAdapter().getView(row(list, "李四"), null, list).findViewById(R.id.dealtext).performClick();
        AppDriver.settle();
        assertEquals("13512345678", BackendServer.lastParams("voip/sms/invite").get("phones"));
        TextView deal = (TextView) list.getAdapter().getView(row(list, "李四"), null, list).findViewById(R.id.dealtext);
        assertEquals("已邀请", deal.getText().toString());
    }

    @Test
    public void aMeetingShowsItsMembersStateAndEndsWithTheCall() {
        ArrayList<ChatNumberBean> members = new ArrayList<>();
        members.add(new ChatNumberBean("张三", "13900139000", "", ""));
        members.add(new ChatNumberBean("李四", "13512345678", "", ""));
        TeleconferenceHttp.startDialBack(RuntimeEnvironment.getApplication(), "13900139000", new StringMsgorIdParser() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFailed(int id, String msg) {
            }
        });
        AppDriver.settle();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeetingActivity.class)
                .putParcelableArrayListExtra(MeetingActivity.MEETING_MEMBER, members);
        MeetingActivity meeting = AppDriver.launch(intent);
        GridView grid = (GridView) meeting.findViewById(R.id.gvMember);
        assertEquals("在线", cell(grid, 0, R.id.tvStatus).getText().toString());
        assertEquals("离线", cell(grid, 1, R.id.tvStatus).getText().toString());

        grid.getAdapter().getView(0, null, grid).findViewById(R.id.ivDelete).performClick();
        AppDriver.settle();
        assertEquals("离线", cell(grid, 0, R.id.tvStatus).getText().toString());
        phone(TelephonyManager.CALL_STATE_RINGING);
        phone(TelephonyManager.CALL_STATE_IDLE);
        assertTrue(meeting.isFinishing());
    }

    @Test
    public void anEmptyOwnOrUnknownNumberGetsTheDialersOwnMessage() {
        DialActivity dial = openDialer();
        AppDriver.click(dial, R.id.ivDial);
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("呼叫限制", shadowOf(refused).getTitle().toString());
        assertEquals("您拨打的号码暂未开通，\n是否用本机拨打？", shadowOf(refused).getMessage().toString());
        refused.dismiss();

        dialDigits(dial, ME);
        AppDriver.click(dial, R.id.ivDial);
        assertEquals(dial.getString(R.string.unable_to_dial_yourself), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(0, BackendServer.hits("voip/v3/singlecall/callback"));
    }

    @Test
    public void aCallWithoutBalanceOffersTheTopUp() {
        logIn("13600136000");
        DialActivity dial = openDialer();
        dialDigits(dial, "13512345678");
        AppDriver.click(dial, R.id.ivDial);
        AppDriver.click(AppDriver.followTo(ActionPhoneActivity.class), R.id.freencallbtn);
        CallActivity call = AppDriver.followTo(CallActivity.class);
        AlertDialog low = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("账户余额不足，每天签到话呗送不停!", shadowOf(low).getMessage().toString());
        low.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle();
        assertNotNull(AppDriver.followTo(ChargeActivity.class));
        assertTrue(call.isFinishing());
    }

    @Test
    public void theAboutScreenShowsTheVersionAndTheServerInUse() {
        AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        MainActivity main = AppDriver.followTo(MainActivity.class);
        main.selectTab(MainActivity.TAB_MY);
        AppDriver.settle();
        AppDriver.click(main, R.id.my_about_us);
        AboutUsActivity about = AppDriver.followTo(AboutUsActivity.class);
        assertEquals(main.getString(R.string.app_info, "测试版（外网调试）"),
                ((TextView) about.findViewById(R.id.app_info)).getText().toString());
        assertEquals(AppUtils.getAppVersionName(about), ((TextView) about.findViewById(R.id.version_txt_view)).getText().toString());
    }
}
