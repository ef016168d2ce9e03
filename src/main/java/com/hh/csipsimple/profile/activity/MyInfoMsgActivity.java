/*
 * Shows the user's real name, sex, birth date and address from CsipSharedPreferences and lets the
 * user edit each one. Tapping a row starts a sub-activity for a result (name, address) or opens a
 * dialog (sex, date). A dialog choice is posted as a Message to the handler field, which sends the
 * change through UrlHandle.EditProfile. A successful name, sex or date edit writes the new value
 * to preferences, to the matching a_ field and to the row's text, so the a_ fields hold the last
 * known values that later edits resend with the changed one.
 */
package com.hh.csipsimple.profile.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.R;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.UrlHandle;

import java.util.Calendar;

/**
 * 个人信息详细内容：性别，地址
 * 
 */
public class MyInfoMsgActivity extends BaseActivity {
    /**
     * Request codes for startActivityForResult; onActivityResult uses them to tell the name editor
     * from the address editor.
     */
    public final int NAME_CODE = 33;
    public final int AREA_CODE = 34;

    /**
     * Handler message codes. DIALOG_RESULT also serves in onClick as list index 1, which is 女 in
     * showSelectDialog.
     */
    public final int DIALOG_RESULT = 1;
    public final int DAILOG_DATE_RESULT = 2;
    // 真实姓名，性别，地址，出生日期
    private String a_name, a_sex, a_address, a_day;

    // 布局：真实姓名
    private RelativeLayout mNameLayout;
    // 布局：性别
    private RelativeLayout mXinBLayout;

    private RelativeLayout mDateLayout, mAdressLayout;

    private TextView mRealNameText, mXinBieText, mDateText, mAreaText;

    /**
     * Built on the first call to showDatePicker with today's date, then reused on later calls.
     */
    DatePickerDialog mDialog;

    private int year;

    private int month;

    private int day;

    private Context mContext;

    /**
     * Handler code that reloads name, sex and date from preferences into their rows.
     */
    public final int UPDATE_VIEW = 3;

    public final boolean isMinLocalView = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initData, because initData sets click listeners on the layouts
        // that initView looks up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_my);
        mContext = this;
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        mNameLayout = (RelativeLayout) findViewById(R.id.real_profile_name_layout);
        mXinBLayout = (RelativeLayout) findViewById(R.id.real_profile_sex_layout);
        mDateLayout = (RelativeLayout) findViewById(R.id.real_profile_date_layout);
        mAdressLayout = (RelativeLayout) findViewById(R.id.real_profile_adress_layout);
        mRealNameText = (TextView) findViewById(R.id.real_name_text);
        mXinBieText = (TextView) findViewById(R.id.real_sex_text);
        mDateText = (TextView) findViewById(R.id.real_date_text);
        mAreaText = (TextView) findViewById(R.id.real_area_text);
        // tvTitle and ivRight come from BaseActivity; the right-hand icon is hidden on this
        // screen.
        tvTitle.setText(R.string.myInfo);
        ivRight.setVisibility(View.GONE);
        // 获取保存的缓存
        a_name = CsipSharedPreferences.getString("user_name", "");
        a_sex = CsipSharedPreferences.getString("user_SEX", "");
        a_day  = CsipSharedPreferences.getString("user_date", "");
        a_address  = CsipSharedPreferences.getString("user_address", "");
        // The address is shown exactly as saved, even when empty; only the AREA_CODE result swaps
        // an empty value for a placeholder.
        mAreaText.setText(a_address);
        // Sex codes: "0" means 女 and any other non-empty value means 男 (see UpdateSexView). A null
        // value is treated as 女.
        if (a_sex == null) {
            a_sex = "0";
        }
        if (!TextUtils.isEmpty(a_name)) {
            mRealNameText.setText(a_name);
        }

        // An empty sex leaves the row's layout text in place and a_sex stays "", so the sex dialog
        // then preselects 男.
        if (!TextUtils.isEmpty(a_sex)) {
            UpdateSexView(a_sex);
        }
        if (!TextUtils.isEmpty(a_day)) {
            mDateText.setText(a_day);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The activity itself handles all four row clicks in onClick.
        mNameLayout.setOnClickListener(this);
        mXinBLayout.setOnClickListener(this);
        mDateLayout.setOnClickListener(this);
        mAdressLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // BaseActivity sees the click first; the rows below are matched by view id.
        super.onClick(v);
        switch (v.getId()) {
        case R.id.real_profile_name_layout:
            // 进入个人编辑
            Intent myNameIntent = new Intent();
            // The current name goes out as a CharSequence under "name", and PersonalActivity's
            // reply is read back under the same key in onActivityResult.
            myNameIntent.putExtra("name", mRealNameText.getText());
            myNameIntent.putExtra("title", "编辑真实姓名");
            myNameIntent.putExtra("text", "写入您的真实姓名");
            myNameIntent.putExtra("type", 0);
            myNameIntent.setClass(this, PersonalActivity.class);
            startActivityForResult(myNameIntent, NAME_CODE);
            break;
        case R.id.real_profile_sex_layout:
            // 弹出性别
            if (a_sex.equals("0")) {
                showSelectDialog(DIALOG_RESULT);
            } else {
                showSelectDialog(0);
            }
            break;

        case R.id.real_profile_date_layout:
            // 日期选择器
            showDatePicker();
            break;

        case R.id.real_profile_adress_layout:
            // 进入地址编辑
            Intent myAdressIntent = new Intent();
            myAdressIntent.setClass(this, MyAddressActivity.class);
            startActivityForResult(myAdressIntent, AREA_CODE);
            break;

        default:
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case NAME_CODE:
                // Any result code is accepted, as long as an Intent comes back.
                if (data != null) {
                    // 接收传递过来的个人真实姓名数据，显示与更新
                    final String realName = data.getStringExtra("name");
                    // The profile call resends the current sex and date with the new name. Local
                    // state changes only in onSuccess, so a failure keeps the old name on screen
                    // and shows the server's text.
                    UrlHandle.EditProfile(this, a_sex, a_day, null, realName, null,
                            new StringMsgParser() {
                                @Override
                                public void onSuccess(String result) {
                                    ToastHelper.showToast("真实姓名修改成功!");
                                    mRealNameText.setText(realName);
                                    a_name = realName;
                                    CsipSharedPreferences.putString(
                                            "user_name", realName);
                                }

                                @Override
                                public void onFailed(String result) {
                                    ToastHelper.showToast(result);
                                }
                            });
                }
                break;

            case AREA_CODE:

                // The address is not taken from data but read back from preferences. An empty
                // value becomes the placeholder 待完善, which is also stored in a_address.
                a_address = CsipSharedPreferences.getString("user_address", "");
                if (TextUtils.isEmpty(a_address)) {
                    a_address = "待完善";
                }
                mAreaText.setText(a_address);

                break;

            default:
                break;
        }
    }

    /**
     * result is the index checked when the list opens. Picking an item posts DIALOG_RESULT with
     * the sex code in arg1 and closes the dialog at once, so no confirm button is needed.
     */
    public void showSelectDialog(int result) {

        String[] arrayFruit = new String[] {
                "男", "女"
        };

        Dialog dialog = new AlertDialog.Builder(this)
                .setTitle("您的性别")
                .setSingleChoiceItems(arrayFruit, result, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Message msg = new Message();
                        msg.what = DIALOG_RESULT;
                        // Maps list index to sex code: index 0 (男) gives 1 and index 1 (女) gives
                        // 0, which matches UpdateSexView.
                        msg.arg1 = which == 0 ? 1 : 0;
                        handler.sendMessage(msg);
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * Only the exact string "0" shows 女; every other value, including "1", shows 男.
     */
    public void UpdateSexView(String item) {
        if (item.equals("0")) {
            mXinBieText.setText("女");
        } else {
            mXinBieText.setText("男");
        }

    }

    private void showDatePicker() {
        if (mDialog == null) {
            Calendar calendar = Calendar.getInstance();
            mDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String yearStr = String.valueOf(year);
                    // DatePicker months are 0-based, hence the +1. The parts are not zero-padded,
                    // so year Y, monthOfYear 2 and dayOfMonth 5 give "Y-3-5".
                    String monthStr = String.valueOf(monthOfYear + 1);
                    String dayStr = String.valueOf(dayOfMonth);
                    Message msg = new Message();
                    msg.what = DAILOG_DATE_RESULT;
                    Bundle bundle = new Bundle();
                    // The date travels in the message Bundle under "date", not in the arg fields.
                    bundle.putString("date", yearStr + "-" + monthStr + "-" + dayStr);
                    msg.setData(bundle);
                    handler.sendMessage(msg);
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
        }
        mDialog.show();
    }

    /**
     * Created in a field initializer while the activity is being built on the UI thread, so it
     * handles messages on the main looper and may touch views.
     */
    Handler handler = new Handler() {

        // 处理消息
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DIALOG_RESULT:
                    // arg1 carries the code from showSelectDialog; the name and date are resent
                    // unchanged.
                    int sexId = msg.arg1;
                    final String strSex = String.valueOf(sexId);
                    UrlHandle.EditProfile(MyInfoMsgActivity.this, strSex, a_day, null, a_name, null,
                            new StringMsgParser() {
                                @Override
                                public void onSuccess(String result) {
                                    ToastHelper.showToast("性别设置成功!");
                                    // The sex is saved to preferences and a_sex, and shown, only
                                    // after the server accepts it.
                                    CsipSharedPreferences.putString("user_SEX",
                                            strSex);
                                    a_sex = strSex;
                                    UpdateSexView(strSex);
                                }

                                @Override
                                public void onFailed(String result) {
                                }
                            });
                    break;

                case DAILOG_DATE_RESULT:
                    final String strDate = msg.getData().getString("date");
                    // The picked date is sent with the current sex and name. It is stored and
                    // shown only on success; on failure the server text is shown.
                    UrlHandle.EditProfile(mContext, a_sex, strDate, null, a_name, null,
                            new StringMsgParser() {
                                @Override
                                public void onSuccess(String result) {
                                    CsipSharedPreferences.putString("user_date",
                                            strDate);
                                    a_day = strDate;
                                    mDateText.setText(strDate);
                                }

                                @Override
                                public void onFailed(String result) {
                                    ToastHelper.showToast(result);
                                }
                            });
                    break;

                case UPDATE_VIEW:
                    // Reads from preferences instead of the a_ fields, and leaves a row unchanged
                    // when its saved value is empty.
                    String realName = CsipSharedPreferences.getString(
                            "user_name", "");
                    String StrSex = CsipSharedPreferences.getString("user_SEX",
                            "");
                    String StrDate = CsipSharedPreferences.getString("user_date",
                            "");
                    if (!TextUtils.isEmpty(realName)) {
                        mRealNameText.setText(realName);
                    }
                    if (!TextUtils.isEmpty(StrSex)) {
                        UpdateSexView(StrSex);
                    }
                    if (!TextUtils.isEmpty(StrDate)) {
                        mDateText.setText(StrDate);
                    }
                    break;

                default:
                    break;
            }
        }
    };
}
