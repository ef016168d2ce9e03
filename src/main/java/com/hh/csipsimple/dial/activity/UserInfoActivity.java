/*
 * Shows one contact's name and phone numbers as a list. The activity is started either with a
 * parcelled ContactBean in a "ContactItem" bundle or, when the "zstcard" extra is true, with raw
 * "cardphone" and "cardname" extras. onCreate must run initView before initData, because initData
 * writes into the views it binds, fills mList from strPhone split on commas, and attaches
 * UserInfoAdapter. The adapter's callbacks open the record, call, SMS, invite and contact-edit
 * screens. After an edit, onActivityResult reads back the name and numbers, updates strUserName
 * and strPhone, and messages handler, which refills the same mList and refreshes the adapter.
 */
package com.hh.csipsimple.dial.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.ContactBean;
import com.hh.csipsimple.dial.adapter.UserInfoAdapter;
import com.hh.csipsimple.dial.contact.model.ContactInfo;
import com.hh.csipsimple.utils.LogUtils;
import com.hh.csipsimple.utils.PhoneUtile;
import com.hh.csipsimple.utils.SystemBarTintManager;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.hh.csipsimple.view.Activity.ActionPhoneActivity;
import com.hh.csipsimple.view.DialogFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class UserInfoActivity extends Activity implements View.OnClickListener {
    private ListView listView;
    /**
     * Backing list shared with mAdapter; the handler clears and refills this same instance, so
     * notifyDataSetChanged shows the new numbers without a new adapter.
     */
    private List<String> mList = new ArrayList<>();
    private UserInfoAdapter mAdapter;
    private ContactBean mUserInfo;

    private String strPhone;
    private String strUserName;
    /**
     * Request code that ties the system contact editor's result back to onActivityResult.
     */
    private final int REQUEST_CODE_EDIT_CONTACT = 0x81;
    /**
     * Set just before the editor is launched and read in onActivityResult to build the contact's
     * data URI.
     */
    private long contactId;
    /**
     * Stays -1 until an edit is launched; while it is -1 the handler updates only the name and
     * leaves the number list alone.
     */
    private int currentIndex = -1;
    ImageView contacts_bg;
    TextView  contacts_user_name;
    LinearLayout contacts_back_view;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the inflated layout picks it up.
        setTheme(R.style.TransTranslucentTheme);
        setContentView(R.layout.activity_userinfo_view);
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.statusbar_bg);
        initView();
        initData();
    }

    /**
     * Sets or clears the FLAG_TRANSLUCENT_STATUS bit with OR or AND-NOT, leaving every other
     * window flag as it was.
     */
    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the activity; any message refreshes the header and list from strUserName and strPhone.
     */
    Handler handler = new  Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            contacts_user_name.setText(strUserName);
            // The name is updated first, so it changes even when this early return skips the
            // number list.
            if (mList == null || mList.size() == 0 || currentIndex == -1) return;
            mList.clear();
            String[] numbers = strPhone.split(",");
            for (int i = 0; i < numbers.length; i++) {
                mList.add(numbers[i]);
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    };

    protected void initView() {
        contacts_bg = (ImageView) findViewById(R.id.contacts_bg);
        contacts_user_name = (TextView) findViewById(R.id.contacts_user_name);
        listView = (ListView) findViewById(R.id.numbers_list);
        contacts_back_view = (LinearLayout) findViewById(R.id.contacts_back_view);
        contacts_back_view.setOnClickListener(this);

        // An empty stored value falls back to the bundled image; otherwise the stored path is
        // appended to the profile's image domain and loaded with Glide.
        String imgBg = CsipSharedPreferences.getString("addressbook_bg","");
        if(TextUtils.isEmpty(imgBg)){
            contacts_bg.setImageResource(R.mipmap.contact_bc_img);
        } else{
            Glide.with(this).load(ProfileDo.getInstance().getImageDomain()+imgBg).into(contacts_bg);
        }


    }

    protected void initData() {

        // Without "zstcard", the intent must carry a "ContactItem" bundle holding a ContactBean,
        // or the reads below fail.
        boolean isZstCard = getIntent().getBooleanExtra("zstcard",false);
        if(!isZstCard){
            Intent intent = getIntent();
            Bundle bundle = intent.getBundleExtra("ContactItem");
            mUserInfo = bundle.getParcelable("ContactItem");
            strPhone = mUserInfo.getNumbers();
            strUserName = mUserInfo.getName();
        }else{
            strPhone =  getIntent().getStringExtra("cardphone");
            strUserName=  getIntent().getStringExtra("cardname");
            getIntent().getStringExtra("cardavatar");
            String strPhoneNumber=null;
            // A null result hides the number list. Otherwise, if contactMap has no key for the
            // result, a dialog offers to save the card to the device contacts.
            strPhoneNumber = PhoneUtile.PhoneNumberule(strPhone);
            if(strPhoneNumber !=null){
                String finalStrPhoneNumber = strPhoneNumber;
                if(!ProfileDo.getInstance().contactMap.containsKey(finalStrPhoneNumber)){
                    Dialog dialog = DialogFactory.getConfirmDialog2(this, "提醒", "是否将该号码保存在手机通讯录中？",
                          "取消", "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Saves the original strPhone and the card name, not the
                                    // converted number used for the lookup.
                                    PhoneUtile.insertContact(UserInfoActivity.this,strUserName,strPhone,null);
                                    ToastHelper.showToast("存储联系人成功");
                                }
                            });
                    dialog.show();
                }
            }else{
                listView.setVisibility(View.GONE);
            }
        }
        contacts_user_name.setText(strUserName);
        // For example, "111,222" gives two rows, and a value with no comma gives one row.
        String[] numbers = strPhone.split(",");
        for (int i = 0; i < numbers.length; i++) {
            mList.add(numbers[i]);
        }
        mAdapter = new UserInfoAdapter(this, mList, new UserInfoAdapter.InfoClickListen() {
            @Override
            public void doRecordClick(String phoneNumber) {
                Intent intent = new Intent();
                // MoreActivity receives the contact name and the tapped number.
                intent.putExtra("userinfo", strUserName);
                intent.putExtra("userTel", phoneNumber);
                intent.setClass(UserInfoActivity.this, MoreActivity.class);
                startActivity(intent);
            }

            @Override
            public void doCallPhoneClick(String phoneNumber) {
                Intent it = new Intent(UserInfoActivity.this, ActionPhoneActivity.class);
                it.putExtra("phonenumber", phoneNumber);
                startActivity(it);
            }

            @Override
            public void doSendCardClick(String phoneNumber) {

            }

            @Override
            public void doSendMessageClick(String peNumber, boolean type) {
                // An invite is requested only when type is false; failures are ignored and success
                // shows a toast.
                if(!type){
                    UrlHandle.invitorFriendRegister(UserInfoActivity.this, peNumber, new StringMsgParser() {
                        @Override
                        public void onFailed(String text) {

                        }

                        @Override
                        public void onSuccess(String message) throws JSONException {
                            ToastHelper.showToast("邀请好友短信发送成功！");
                        }
                    });
                }
            }

            @Override
            public void doSendSmsClick(String phoneNumber) {
                // ACTION_SENDTO with an smsto: URI opens a messaging app addressed to the tapped
                // number.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("smsto:" + phoneNumber));
                startActivity(intent);
            }

            @Override
            public void doEditContactClick(String phoneNumber,int postion) {
                // Only numbers found in contactMap can be edited. The row position and contact id
                // are saved so the result handler knows what to reload.
                if(ProfileDo.getInstance().contactMap.containsKey(phoneNumber)){
                    currentIndex = postion;
                    ContactInfo info = ProfileDo.getInstance().contactMap.get(phoneNumber);
                    Intent editIntent = new Intent(Intent.ACTION_EDIT,Uri.parse("content://com.android.contacts/contacts/" + info.getContactId()));
                    contactId = info.getContactId();
                    startActivityForResult(editIntent,REQUEST_CODE_EDIT_CONTACT);
                }

            }
        });
        listView.setAdapter(mAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null data intent, such as when the editor returns nothing, leaves the screen
        // unchanged.
        if(requestCode==REQUEST_CODE_EDIT_CONTACT&&data!=null){

            String editName = strUserName;
            Uri uri = Uri.parse("content://com.android.contacts/contacts/"
                    + contactId + "/data");
            ContentResolver resolver = getContentResolver();
            // Each data row of the contact carries display_name. The loop keeps the last row's
            // value, and editName stays the old name if there are no rows.
            Cursor cursor = resolver.query(uri, new String[]{"display_name"}, null,
                    null, null);
            if(cursor !=null){
                while (cursor.moveToNext()) {
                    editName =cursor.getString(0);
                    LogUtils.d(editName);
                }
                strUserName = editName;
                String phoneNumbers = PhoneUtile.getnumberByName(this,editName);
                // Drops the last character of the joined numbers, for example "111,222," becomes
                // "111,222", before the handler splits it on commas.
                strPhone = phoneNumbers.substring(0,phoneNumbers.length()-1);
                handler.sendEmptyMessage(0);
                LogUtils.d(phoneNumbers);
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The only click source registered in this class is the back view.
        switch (view.getId()){
            case R.id.contacts_back_view:
                onBackPressed();
                break;
        }
    }
}
