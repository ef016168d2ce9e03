package com.hh.csipsimple.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.ListView;

import com.hh.csipsimple.MainActivity;
import com.hh.csipsimple.R;
import com.hh.csipsimple.db.AddressBean;
import com.hh.csipsimple.distribution.activity.MyEarningsActivity;
import com.hh.csipsimple.distribution.activity.MyTeamActivity;
import com.hh.csipsimple.host.AppDriver;
import com.hh.csipsimple.profile.activity.MyAddressActivity;
import com.hh.csipsimple.utils.downLoad.upgrade.internal.PackageReceiver;
import com.hh.csipsimple.view.Activity.ContextMenuActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** Rules the account and Me-tab jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    @Before
    public void setUp() {
        AccountJobsTest.storedSession();
    }

    @Test
    public void theInstalledUpgradeApkIsDeletedOnlyWhenThisAppWasReplaced() throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        File apk = new File(dir, "com.hh.csipsimple.apk");
        apk.createNewFile();
        PackageReceiver receiver = new PackageReceiver();
        receiver.onReceive(RuntimeEnvironment.getApplication(),
                new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:com.other.app")));
        assertTrue(apk.exists());
        receiver.onReceive(RuntimeEnvironment.getApplication(),
                new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:com.hh.csipsimple")));
        assertFalse(apk.exists());
    }

    @Test
    public void teamAndEarningsRowsOpenTheirOwnScreens() {
        MainActivity main = AccountJobsTest.meTab();
        main.findViewById(R.id.my_team).performClick();
        assertEquals(MyTeamActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.my_earnings).performClick();
        assertEquals(MyEarningsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addressListAsPickerReturnsTheTappedAddress() {
        MyAddressActivity list = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), MyAddressActivity.class)
                .putExtra("getaddress", "1"));
        ListView rows = list.findViewById(R.id.address_list);
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.item_layout_view).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        AddressBean picked = shadowOf(list).getResultIntent().getParcelableExtra("AddressBean");
        assertEquals("701", picked.getAddId());
        assertTrue(list.isFinishing());
    }

    @Test
    public void contextMenuNamesItsActionAndReturnsIt() {
        ContextMenuActivity save = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), ContextMenuActivity.class)
                .putExtra("tag", "保存图片"));
        assertEquals("保存图片", AccountJobsTest.text(save, R.id.context_menu_action));
        AppDriver.click(save, R.id.context_menu_action);
        assertEquals(2, shadowOf(save).getResultCode());
        ContextMenuActivity delete = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), ContextMenuActivity.class));
        assertEquals("删除", AccountJobsTest.text(delete, R.id.context_menu_action));
    }
}
