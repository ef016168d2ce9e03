/*
 * Shows an advanced-settings screen whose one live control is a slider button that flips a stored
 * 0/1 sound flag kept under the preference key "key_sounds". initView reads the flag, picks the on
 * or off slider image and installs a click handler that inverts the flag, swaps the image and
 * saves it at once. Two result callbacks, one for a runtime permission answer and one for the
 * return from a system settings screen, both hand the current flag to settingKeySounds. onDestroy
 * closes the shared waiting dialog.
 */
package com.hh.csipsimple.account.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.R;
import com.hh.csipsimple.account.Model.BindIdMothed;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.view.BindAccountWindow;
import com.hh.csipsimple.view.WaittingDialog;

public class AdvanceSetActivity extends BaseActivity {
    private ImageButton switch_sound;
    /**
     * Holds 0 or 1, mirroring "key_sounds"; loaded in initView, inverted on each tap and passed to
     * settingKeySounds by both result callbacks.
     */
    private int SOUND_EFFECTS = 0;
    private int SHOW_CALL_NUMBER = 0;
    private int CALL_WAITTING = 0;
    private AudioManager audioManager;
    private LinearLayout mNoticeView;
    private static final int REQUEST_CODE_WRITE_SETTINGS = 2;
    private int DialConfig;
    /**
     * The binding rows of AdvanceSetActivity_ViewBinding (phone and WeChat binding).
     */
    TextView weinxintext;
    TextView bindphonetext;
    View baseview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before initView, because initView looks up switch_sound by
        // id.
        setContentView(R.layout.activity_advance_set);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(R.string.advance_setting);
        ivRight.setVisibility(View.GONE);

        // A failure here is only logged, which leaves audioManager null.
        try {
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        switch_sound = (ImageButton) findViewById(R.id.switch_sound);
        // With nothing stored the default 0 applies, so the slider starts in the off image.
        SOUND_EFFECTS = CsipSharedPreferences.getInt("key_sounds", 0);
        if (SOUND_EFFECTS == 1) {
            switch_sound.setImageResource(R.mipmap.btn_slider_on);
        } else {
            switch_sound.setImageResource(R.mipmap.btn_slider_off);
        }
        switch_sound.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The image is chosen from the value before it flips: a stored 1 shows the off
                // image, then becomes 0 and 0 is saved.
                if (1 == SOUND_EFFECTS) {
                    switch_sound.setImageResource(R.mipmap.btn_slider_off);
                } else {
                    switch_sound.setImageResource(R.mipmap.btn_slider_on);
                }
                SOUND_EFFECTS = 1 == SOUND_EFFECTS ? 0 : 1;
                // Saved on every tap, so the next initView restores the latest state.
                CsipSharedPreferences.putInt("key_sounds", SOUND_EFFECTS);
            }
        });

    }

    /**
     * 请求权限回调
     *
     * @param requestCode  请求对应码
     * @param permissions  权限key
     * @param grantResults 授权结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 555 is handled, and only the first grant result is checked; a denial
        // shows a toast.
        switch (requestCode) {
            case 555:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    settingKeySounds(SOUND_EFFECTS);
                } else {
                    ToastHelper.showToast("未允许设置权限！");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Settings.System.canWrite exists from API 23, and the strict greater-than test skips API
        // 23 itself, so there nothing is done.
        if (requestCode == REQUEST_CODE_WRITE_SETTINGS && Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(this)) {
                settingKeySounds(SOUND_EFFECTS);
            }
        }
    }

    /**
     * 请求WRITE_SETTINGS权限
     */
    private void requestWriteSettings() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, REQUEST_CODE_WRITE_SETTINGS);
    }

    /**
     * Queries the system value "sound_effects_enabled" through the content resolver, with the
     * passed flag as the fallback default.
     */
    private void settingKeySounds(int SOUND_EFFECTS) {
        ContentResolver cr = getContentResolver();
        Settings.System.getInt(cr, "sound_effects_enabled", SOUND_EFFECTS);
    }

    /**
     * Click of the binding rows: the phone row opens the rebinding of the phone number, the
     * WeChat row the account-linking sheet.
     */
    public void bind(View view) {
        switch (view.getId()) {
            case R.id.activity_advance_bindphone:
                startActivity(new Intent(this, ReBindPhoneActivity.class).putExtra("title", "更换绑定手机号"));
                break;
            case R.id.activity_advance_bindweixin:
                BindAccountWindow popup = new BindAccountWindow(this, new BindAccountWindow.BindResultListener() {
                    @Override
                    public void success(String openId, String name, String unionId, int type) {
                        BindIdMothed.showBindAlertDialog(AdvanceSetActivity.this, name, openId, unionId, type);
                    }

                    @Override
                    public void failed() {
                    }
                });
                popup.showAtLocation(baseview, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the dialog through WaittingDialog's static call before super.onDestroy tears the
        // activity down.
        WaittingDialog.closeDialog();
        super.onDestroy();
    }
}
