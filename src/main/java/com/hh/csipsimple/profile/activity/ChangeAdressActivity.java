/*
 * Shows an address form that either creates a new address or edits an existing one, and returns it
 * to the caller as an AddressBean under "userinfo". initData reads the "postion" extra. A value of
 * -1 means add, with the name and phone prefilled; any other value is the list position to edit,
 * with the fields filled from the "address" extra. The location button opens LocationActivity,
 * whose result fills the area, street address and postcode and stores the area codes. Saving
 * checks the fields and passes the position back under "postion", so the caller knows which entry
 * to replace.
 */
package com.hh.csipsimple.profile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gd.location.LocationActivity;
import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.db.AddressBean;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.helper.ToastHelper;

/**
 * 修改地址布局 Intent 中 针对不同的布局－添加地址 和 修改地址－ viewType进行传参，用于区分不同的布局 -1：添加地址 ，其他则是修改地址中列表条目的位置。
 * viewType在点击 保存按钮参数 传递回去，以便在修改地址布局中更改不同的列表条目
 */
public class ChangeAdressActivity extends BaseActivity {
    private EditText mNameEditView;
    private EditText mPhoneEditView;
    private EditText mAreaEditView;
    private EditText mAdressEditView;
    private EditText mCodeEditView;
    private ImageView mBanckBtnImg;
    private TextView mSaveBtnBtn;
    private TextView mTitleView;
    private ImageView mLocationImg;
    private final int LOCATIONMSG = 1;
    /**
     * Request code for LocationActivity; onActivityResult matches the same value, 4097, written as
     * a literal.
     */
    private final int LOCATION_MSG = 4097;
    /**
     * Id of the address being edited, or "0" for a new one.
     */
    private String AddressId;
    /**
     * Default flag copied from the edited bean, or "0" when adding; it is passed back unchanged,
     * since the form has no control for it.
     */
    private String isDefault;
    /**
     * Copied from the edited bean, or set from a location result; when adding, these stay null
     * until the user picks a location.
     */
    private String areaUtf_8;
    private String areaCode;
    private int viewType = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changeaddress_view);
        initView();
        initData();
    }


    @Override
    protected void initView() {
        super.initView();
        mLocationImg = (ImageView) findViewById(R.id.get_location_img);
        mAreaEditView = (EditText) findViewById(R.id.address_area_info);
        mAdressEditView = (EditText) findViewById(R.id.adress_adress_info);
        mNameEditView = (EditText) findViewById(R.id.address_name_info);
        mPhoneEditView = (EditText) findViewById(R.id.address_phone_info);
        mCodeEditView = (EditText) findViewById(R.id.address_youbian_info);
        mBanckBtnImg = (ImageView) findViewById(R.id.iv_back);
        mSaveBtnBtn = (TextView) findViewById(R.id.ivRightBtn);
        mTitleView = (TextView) findViewById(R.id.tv_Title);
        mSaveBtnBtn.setText("确定");
        mBanckBtnImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mLocationImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                areaview();
            }
        });
        mSaveBtnBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strName = mNameEditView.getText().toString();
                String strPhone = mPhoneEditView.getText().toString();
                String strArea = mAreaEditView.getText().toString();
                String strAddress = mAdressEditView.getText().toString();
                String strCode = mCodeEditView.getText().toString();

                // Fields are checked in form order and only the first empty one is reported. For
                // example, with name and phone filled but area empty, only the area message shows
                // and nothing is returned.
                if (TextUtils.isEmpty(strName)) {
                    ToastHelper.showToast("收货人姓名不能为空!");
                } else if (TextUtils.isEmpty(strPhone)) {
                    ToastHelper.showToast("收货人手机号码不能为空!");
                } else if (TextUtils.isEmpty(strArea)) {
                    ToastHelper.showToast("选择地区不能为空!");
                } else if (TextUtils.isEmpty(strAddress)) {
                    ToastHelper.showToast("详细地址不能为空!");
                } else if (TextUtils.isEmpty(strCode)) {
                    ToastHelper.showToast("邮政编码不能为空!");
                } else {
                    // Besides the typed fields, the bean carries the id and default flag from
                    // initData and the area codes from the location result.
                    AddressBean addressBean = new AddressBean();
                    addressBean.setAddId(AddressId);
                    addressBean.setAddressSelect(isDefault);
                    addressBean.setName(strName);
                    addressBean.setPhone(strPhone);
                    addressBean.setArea(strArea);
                    addressBean.setAddress(strAddress);
                    addressBean.setPostCode(strCode);
                    addressBean.setAreaCode(areaCode);
                    addressBean.setAreaUtf8(areaUtf_8);
                    Intent intent = new Intent();
                    intent.putExtra("userinfo", addressBean);
                    intent.putExtra("postion", viewType);
                    // The caller gets RESULT_OK with the bean and the position it passed in, so an
                    // edit can replace the same list entry.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        mTitleView.setText("添加地址");

    }

    /**
     * Picks the area on the map; also the click of the area row in ChangeAdressActivity_ViewBinding.
     */
    public void areaview() {
        Intent locationIntent = new Intent();
        locationIntent.setClass(ChangeAdressActivity.this, LocationActivity.class);
        locationIntent.putExtra("location", true);
        // The result comes back to onActivityResult under LOCATION_MSG.
        startActivityForResult(locationIntent, LOCATION_MSG);
    }

    @Override
    protected void initData() {
        super.initData();
        // 添加地址 - 1; 修改地址：position
        viewType = getIntent().getIntExtra("postion", 0);
        if (viewType != -1) {
            AddressBean bean = getIntent().getParcelableExtra("address");
            AddressId = bean.getAddId();
            mNameEditView.setText(bean.getName());
            mPhoneEditView.setText(bean.getPhone());
            mAreaEditView.setText(bean.getArea());
            mAdressEditView.setText(bean.getAddress());
            mCodeEditView.setText(bean.getPostCode());
            isDefault = bean.getAddressSelect();
            areaCode = bean.getAreaCode();
            areaUtf_8 = bean.getAreaUtf8();
        } else {
            // New addresses use the id "0" and start as not default. The name comes from the saved
            // "user_name" preference when that is non-empty, and the phone comes from ProfileDo.
            AddressId = "0";
            String strName = CsipSharedPreferences.getString("user_name", "");
            if (null != strName && !strName.equals("")) {
                mNameEditView.setText(strName);
            }
            mPhoneEditView.setText(ProfileDo.getInstance().getPhone());
            isDefault = "0";
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 4097:
                // On any other result, such as the user backing out, the form keeps its current
                // values and data is not read.
                if (resultCode == RESULT_OK) {
                    String area = data.getStringExtra("area");
                    String adress = data.getStringExtra("adress");
                    String postcode = data.getStringExtra("postcode");
                    areaCode = data.getStringExtra("areaCode");
                    areaUtf_8 = data.getStringExtra("areaUTF8");
                    mAreaEditView.setText(area);
                    mAdressEditView.setText(adress);
                    mCodeEditView.setText(postcode);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
