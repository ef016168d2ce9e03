package com.hh.csipsimple.profile;

import static com.hh.csipsimple.account.AccountJobsTest.ME;
import static com.hh.csipsimple.account.AccountJobsTest.meTab;
import static com.hh.csipsimple.account.AccountJobsTest.storedSession;
import static com.hh.csipsimple.account.AccountJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.MainActivity;
import com.hh.csipsimple.R;
import com.hh.csipsimple.SplashActivity;
import com.hh.csipsimple.host.AppDriver;
import com.hh.csipsimple.login.activity.LoginActivity;
import com.hh.csipsimple.profile.activity.ChangeAdressActivity;
import com.hh.csipsimple.profile.activity.MyAddressActivity;
import com.hh.csipsimple.profile.activity.MyInfoMsgActivity;
import com.hh.csipsimple.profile.activity.MyProfileActivity;
import com.hh.csipsimple.profile.activity.PersonalActivity;
import com.hh.csipsimple.utils.downLoad.upgrade.UpgradeActivity;
import com.hh.csipsimple.view.ClipImgActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import stubserver.BackendServer;
import stubserver.Store;

/** Me tab, profile, addresses and upgrade jobs, from the program's start with a stored session. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    private Store.User me;

    @Before
    public void setUp() {
        me = storedSession();
    }

    static MyProfileActivity profile() {
        AppDriver.click(meTab(), R.id.my_config);
        return AppDriver.followTo(MyProfileActivity.class);
    }

    /** Opens the screen the caller started for a result, lets the test act on it and hands its result back. */
    static <T extends Activity> T open(Activity caller, Class<T> cls) {
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(cls.getName(), started.getComponent().getClassName());
        return AppDriver.launch(started);
    }

    static void back(Activity caller, Activity from) {
        shadowOf(caller).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        AppDriver.settle();
    }

    static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle();
    }

    @Test
    public void meTabShowsTheUserAndFigures() {
        MainActivity main = meTab();
        assertEquals("测试用户", text(main, R.id.my_nick));
        assertEquals("话费：25.5元", text(main, R.id.my_charge_balance));
        assertTrue(text(main, R.id.today_new).endsWith("人"));
        assertTrue(text(main, R.id.gain).startsWith("￥"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.frament_for_pay_hint).getVisibility());
    }

    @Test
    public void editNicknameSignatureAndRealName() {
        MyProfileActivity p = profile();
        AppDriver.click(p, R.id.profile_nickname_view);
        PersonalActivity edit = open(p, PersonalActivity.class);
        AppDriver.type(edit, R.id.name_input, "  ");
        AppDriver.click(edit, R.id.name_save);
        assertEquals("输入内容不能为空！请输入", ShadowToast.getTextOfLatestToast());
        AppDriver.type(edit, R.id.name_input, "新昵称");
        AppDriver.click(edit, R.id.name_save);
        back(p, edit);
        assertEquals("新昵称", text(p, R.id.profile_name_info));
        assertEquals("新昵称", me.nick);

        AppDriver.click(p, R.id.profile_signature_view);
        edit = open(p, PersonalActivity.class);
        AppDriver.type(edit, R.id.name_input, "每天进步一点");
        AppDriver.click(edit, R.id.name_save);
        back(p, edit);
        assertEquals("每天进步一点", me.signature);

        AppDriver.click(p, R.id.profile_info_view);
        MyInfoMsgActivity info = open(p, MyInfoMsgActivity.class);
        AppDriver.click(info, R.id.real_profile_name_layout);
        edit = open(info, PersonalActivity.class);
        AppDriver.type(edit, R.id.name_input, "李四");
        AppDriver.click(edit, R.id.name_save);
        back(info, edit);
        assertEquals("李四", text(info, R.id.real_name_text));
        assertEquals("李四", me.realName);
    }

    @Test
    public void avatarFromAPickedImage() throws Exception {
        MyProfileActivity p = profile();
        File img = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(img)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppDriver.click(p, R.id.profile_head);
        Intent sheet = shadowOf(p).getNextStartedActivity();
        shadowOf(p).receiveResult(sheet, Activity.RESULT_OK, new Intent().putExtra("selected", 1001));
        Intent pick = shadowOf(p).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(p).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(img)));
        ClipImgActivity clip = open(p, ClipImgActivity.class);
        AppDriver.click(clip, R.id.ivRightBtn);
        back(p, clip);
        assertTrue(me.ico.length() > 0);
        assertEquals(me.ico, CsipSharedPreferences.getString("avatar_url", ""));
    }

    @Test
    public void addEditDefaultAndRemoveAnAddress() {
        MyProfileActivity p = profile();
        AppDriver.click(p, R.id.profile_info_view);
        MyInfoMsgActivity info = open(p, MyInfoMsgActivity.class);
        AppDriver.click(info, R.id.real_profile_adress_layout);
        MyAddressActivity list = open(info, MyAddressActivity.class);
        ListView rows = list.findViewById(R.id.address_list);
        assertEquals(1, rows.getAdapter().getCount());

        AppDriver.click(list, R.id.ivRight);
        ChangeAdressActivity form = open(list, ChangeAdressActivity.class);
        AppDriver.type(form, R.id.address_name_info, "");
        AppDriver.click(form, R.id.ivRightBtn);
        assertEquals("收货人姓名不能为空!", ShadowToast.getTextOfLatestToast());
        AppDriver.type(form, R.id.address_name_info, "李四");
        AppDriver.type(form, R.id.address_phone_info, "13900139000");
        AppDriver.click(form, R.id.get_location_img);
        Intent pickArea = shadowOf(form).getNextStartedActivity();
        shadowOf(form).receiveResult(pickArea, Activity.RESULT_OK, new Intent().putExtra("area", "广东省深圳市南山区")
                .putExtra("adress", "科技园1号").putExtra("postcode", "518057").putExtra("areaCode", "440305")
                .putExtra("areaUTF8", "广东省深圳市南山区"));
        AppDriver.click(form, R.id.ivRightBtn);
        back(list, form);
        assertEquals(2, me.addresses.size());
        JsonObject added = me.addresses.get(1);
        assertEquals("李四", added.get("consignee").getAsString());
        assertEquals("广东省深圳市南山区", added.get("regionInfo").getAsString());

        rows.getAdapter().getView(1, null, rows).findViewById(R.id.item_more_img).performClick();
        form = open(list, ChangeAdressActivity.class);
        AppDriver.type(form, R.id.adress_adress_info, "科技园2号");
        AppDriver.click(form, R.id.ivRightBtn);
        back(list, form);
        assertEquals("科技园2号", added.get("detailAddress").getAsString());
        assertEquals("广东省深圳市南山区", added.get("regionInfo").getAsString());

        rows.getAdapter().getView(1, null, rows).findViewById(R.id.item_layout_view).performClick();
        confirm();
        assertEquals("1", added.get("isDefault").getAsString());
        assertEquals("0", me.addresses.get(0).get("isDefault").getAsString());

        rows.getAdapter().getView(0, null, rows).findViewById(R.id.item_layout_view).performLongClick();
        confirm();
        assertEquals(1, me.addresses.size());
        assertEquals(1, rows.getAdapter().getCount());
    }

    @Test
    public void logOutToTheLoginScreen() {
        MainActivity main = meTab();
        AppDriver.click(main, R.id.my_login_out);
        confirm();
        LoginActivity login = AppDriver.followTo(LoginActivity.class);
        assertTrue(login.getIntent().getBooleanExtra("logout", false));
        assertEquals("", CsipSharedPreferences.getString("token", ""));
        assertEquals(null, BackendServer.tokenOf(ME));
        assertTrue(main.isFinishing());
    }

    @Test
    public void newVersionIsDownloadedAndHandedToTheInstaller() {
        AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        MainActivity main = AppDriver.followTo(MainActivity.class);
        assertEquals("发现新版本 1.1", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        confirm();
        UpgradeActivity up = AppDriver.followTo(UpgradeActivity.class);
        assertNotNull(AppDriver.findText(up, "新增充值卡刮刮乐"));
        AppDriver.click(up, R.id.activity_upfrade_updata_now);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(UpgradeActivity.APK_MIME, install.getType());
        assertTrue(up.isFinishing());
    }
}
