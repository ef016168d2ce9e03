/*
 * Shows the user's saved delivery addresses in a list and keeps them in step with the server
 * through UrlHandle requests. Adding and editing open ChangeAdressActivity, and the results come
 * back through onActivityResult. From there they go as Handler messages to UploadAddressDate,
 * whose success callback changes mList and then posts UPDATEVIEW to redraw the list. Long-press
 * deletes a row and tap sets the default address. When the launching Intent carries a non-empty
 * "getaddress" extra, a tap instead returns the chosen address to the caller. mList and
 * ProfileDo.getInstance().addressList are the shared state; edits and removals copy mList back
 * into the profile list.
 */
package com.hh.csipsimple.profile.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.hh.csipsimple.CsipSharedPreferences;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.db.AddressBean;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.hh.csipsimple.view.DialogFactory;
import com.hh.csipsimple.view.WaittingDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class MyAddressActivity extends BaseActivity {

    /**
     * Backing list handed to AddressAdapter, so every in-place change here shows up once
     * notifyDataSetChanged runs through UPDATEVIEW.
     */
    private List<AddressBean> mList = new ArrayList<>();
    private ListView mAddressList;
    private AddressAdapter addressAdapter;
    private TextView mNoAddressView;
    /**
     * Request codes for startActivityForResult, matched in onActivityResult: 50 for a new address
     * and 49 for editing an existing one.
     */
    private final int ADDADDRESS = 50;
    private final int EDITADDRESS = 49;
    /**
     * Values of Message.what handled by handle; add and edit messages carry the address Parcelable
     * under the key "address".
     */
    private final int ADDADDRESS_MSG = 1;
    private final int DELETEADDRESS_MSG = 2;
    private final int EDITADDRESS_MSG = 3;
    private final int UPDATEVIEW = 4;
    private Context context;

    /**
     * Callbacks and activity results post here, so list changes and adapter refreshes run on the
     * thread that owns this Handler, normally the main thread.
     */
    Handler handle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ADDADDRESS_MSG:
                    AddressBean entity = msg.getData().getParcelable("address");
                    // A new address is uploaded with id "0". The server's reply then becomes its
                    // real id in UploadAddressDate's success callback.
                    entity.setAddId("0");
                    // pos -1 tells UploadAddressDate to append the bean rather than replace a row,
                    // and type 0 marks a plain add or edit.
                    UploadAddressDate(entity, -1, 0);
                    break;
                case EDITADDRESS_MSG:
                    AddressBean bean = msg.getData().getParcelable("address");
                    // arg1 is the row index that ChangeAdressActivity echoed back under "postion".
                    UploadAddressDate(bean, msg.arg1, 0);
                    break;
                case UPDATEVIEW:
                    // adapter is still null here when the first load found no addresses, because
                    // setAddressInfoView builds it only for a non-empty reply. The first added
                    // address therefore creates it here, with the same three listeners.
                    if (addressAdapter == null) {
                        addressAdapter = new AddressAdapter(context, mList, new AddressAdapter.OnClickImgListen() {
                            @Override
                            public void doOnClickImg(AddressBean baen, int pos) {
                                Intent intent = new Intent();
                                intent.putExtra("postion", pos);
                                intent.putExtra("address", baen);
                                intent.setClass(MyAddressActivity.this, ChangeAdressActivity.class);
                                startActivityForResult(intent, EDITADDRESS);
                            }
                        }, new AddressAdapter.OnClickLongListen() {
                            @Override
                            public void doLongClickListen(final int pos) {
                                Dialog dialog = DialogFactory.getConfirmDialog(MyAddressActivity.this,
                                        "收货地址", "删除该条记录？", "取消", "确定", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                            }
                                        }, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                removeAddressDate(pos);
                                            }
                                        });
                                dialog.show();
                            }
                        }, new AddressAdapter.OnClickItemListen() {
                            @Override
                            public void doItemClick(final int pos) {
                                // With no non-empty "getaddress" extra the screen manages
                                // addresses, so a tap offers to make the row the default.
                                // Otherwise the screen is picking one: the tapped bean is returned
                                // under "AddressBean" and the activity closes.
                                if (getIntent().getStringExtra("getaddress") == null || getIntent().getStringExtra("getaddress").isEmpty()) {
                                    Dialog dialog = DialogFactory.getConfirmDialog2(MyAddressActivity.this,
                                            "", "设置为默认收货地址？", "取消", "确认", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                }
                                            }, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // The flag is set to "1" before the request is sent.
                                                    // Only after the server accepts does
                                                    // UploadAddressDate with type 1 clear the flag on
                                                    // the other rows.
                                                    AddressBean bean = mList.get(pos);
                                                    bean.setAddressSelect("1");
                                                    UploadAddressDate(bean, pos, 1);
                                                }
                                            });
                                    dialog.show();
                                } else {
                                    AddressBean bean = (AddressBean) addressAdapter.getItem(pos);
                                    getIntent().putExtra("AddressBean", bean);
                                    setResult(RESULT_OK, getIntent());
                                    finish();
                                }
                            }
                        });
                        if (getIntent().getStringExtra("getaddress") != null && !getIntent().getStringExtra("getaddress").isEmpty())
                            addressAdapter.setIsgetaddress(true);
                        mAddressList.setAdapter(addressAdapter);
                    }
                    // Shows the list, hides the empty-state text and redraws, since mList has been
                    // changed in place.
                    mAddressList.setVisibility(View.VISIBLE);
                    mNoAddressView.setVisibility(View.GONE);
                    addressAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        // Kept for building the adapter and for the removal request, both made from inner
        // callbacks.
        context = this;
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        mAddressList = (ListView) findViewById(R.id.address_list);
        mNoAddressView = (TextView) findViewById(R.id.address_shuoming_view);
        tvTitle.setText("我的地址");
    }

    @Override
    protected void initData() {
        super.initData();
        setAddressInfoView();
    }

    /**
     * Left icon: returns the default address text in the result Intent under "address" and also
     * stores it in the "user_address" preference. Right icon: opens the editor with position -1 to
     * create a new address.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ivLeft:
                String addressInfo = getDefaultddress();
                CsipSharedPreferences.putString("user_address", addressInfo);
                Intent intent = new Intent();
                intent.putExtra("address", addressInfo);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.ivRight:
                Intent addressIntent = new Intent();
                addressIntent.setClass(this, ChangeAdressActivity.class);
                addressIntent.putExtra("postion", -1);
                startActivityForResult(addressIntent, ADDADDRESS);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case EDITADDRESS:
                if (resultCode == RESULT_OK) {
                    // The editor returns the edited bean under "userinfo", along with the position
                    // it was given when opened.
                    AddressBean addressBean = data.getParcelableExtra("userinfo");
                    int postion = data.getIntExtra("postion", -1);
                    Message msg = new Message();
                    msg.what = EDITADDRESS_MSG;
                    msg.arg1 = postion;
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("address", addressBean);
                    msg.setData(bundle);
                    handle.sendMessage(msg);
                }
                break;
            case ADDADDRESS:
                if (resultCode == RESULT_OK) {
                    AddressBean addressBean = data.getParcelableExtra("userinfo");
                    if (addressBean != null) {
                        Message msg = new Message();
                        msg.what = ADDADDRESS_MSG;
                        Bundle bundle = new Bundle();
                        // The first address added to an empty list becomes the default
                        // automatically.
                        if (mList.size() == 0) {
                            addressBean.setAddressSelect("1");
                        }
                        bundle.putParcelable("address", addressBean);
                        msg.setData(bundle);
                        handle.sendMessage(msg);
                    }
                }
                break;
        }
    }


    /**
     * Loads only when ProfileDo already holds a list. The waiting dialog stays up until one of the
     * two callbacks closes it.
     */
    private void setAddressInfoView() {
        if (ProfileDo.getInstance().addressList != null) {
            WaittingDialog.loadDialog(this);
            UrlHandle.GetReceiptAddress(this, new StringMsgParser() {
                @Override
                public void onSuccess(String result) {
                    WaittingDialog.closeDialog();
                    // An empty reply means there are no addresses, so only the empty-state text is
                    // shown and no adapter is created.
                    if(result.equals("")){
                        mNoAddressView.setVisibility(View.VISIBLE);
                    }else{
                        // Rows are copied from the profile's cached addressList; the reply string
                        // itself is only tested for emptiness here.
                        mList.addAll(ProfileDo.getInstance().addressList);
                        addressAdapter = new AddressAdapter(MyAddressActivity.this, mList, new AddressAdapter.OnClickImgListen() {
                            @Override
                            public void doOnClickImg(AddressBean baen, int pos) {
                                Intent intent = new Intent();
                                intent.putExtra("postion", pos);
                                intent.putExtra("address", baen);
                                intent.setClass(MyAddressActivity.this, ChangeAdressActivity.class);
                                startActivityForResult(intent, EDITADDRESS);
                            }
                        }, new AddressAdapter.OnClickLongListen() {
                            @Override
                            public void doLongClickListen(final int pos) {
                                Dialog dialog = DialogFactory.getConfirmDialog(MyAddressActivity.this,
                                        "收货地址", "删除该条记录？", "取消", "确定", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                            }
                                        }, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                removeAddressDate(pos);
                                            }
                                        });
                                dialog.show();
                            }
                        }, new AddressAdapter.OnClickItemListen() {
                            @Override
                            public void doItemClick(final int pos) {
                                if (getIntent().getStringExtra("getaddress") == null || getIntent().getStringExtra("getaddress").isEmpty()) {
                                    Dialog dialog = DialogFactory.getConfirmDialog2(MyAddressActivity.this,
                                            "", "设置为默认收货地址？", "取消", "确认", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                }
                                            }, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    AddressBean bean = mList.get(pos);
                                                    bean.setAddressSelect("1");
                                                    UploadAddressDate(bean, pos, 1);
                                                }
                                            });
                                    dialog.show();
                                } else {
                                    AddressBean bean = (AddressBean) addressAdapter.getItem(pos);
                                    getIntent().putExtra("AddressBean", bean);
                                    setResult(RESULT_OK, getIntent());
                                    finish();
                                }
                            }
                        });
                        // In picking mode the adapter is told so through setIsgetaddress.
                        if (getIntent().getStringExtra("getaddress") != null && !getIntent().getStringExtra("getaddress").isEmpty())
                            addressAdapter.setIsgetaddress(true);
                        mAddressList.setAdapter(addressAdapter);
                        mAddressList.setVisibility(View.VISIBLE);
                        mNoAddressView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailed(String result) {
                    WaittingDialog.closeDialog();
                    ToastHelper.showToast(result);
                }
            });
        }
    }


    // pos == -1 adds a new address; type 1 marks the address at pos as the default one
    private void UploadAddressDate(final AddressBean bean, final int pos, final int type) {
        // Name and street text are URL-encoded as UTF-8 before sending, and a null area is sent as
        // an empty string.
        try {
            String name = URLEncoder.encode(bean.getName(), "UTF-8");
            String add = bean.getAreaUtf8();
            if (add == null)
                add = "";
            String address = URLEncoder.encode(bean.getAddress(), "UTF-8");
            String phone = bean.getPostCode();
            // Sends the address id (where "0" marks a new address), the encoded fields and the
            // default flag. The parser's onSuccess or onFailed receives the reply.
            UrlHandle.EditReceiptAddress(this, bean.getAddId(), name, bean.getPhone(), add, phone,
                    address, bean.getPostCode(), bean.getAddressSelect(), new StringMsgParser() {
                        @Override
                        public void onSuccess(String result) {
                            // The reply string becomes the stored id, so a newly added address
                            // picks up the id the server assigned.
                            bean.setAddId(result);
                            // There are three outcomes. pos -1 appends to both lists. type 0
                            // replaces row pos and rebuilds the profile list from mList. Otherwise
                            // the bean becomes the default: it replaces row pos and every other
                            // row is set to "0". For example, with three rows where row 0 is the
                            // default, setting row 2 leaves flags 0, 0, 1.
                            if (pos == -1) {
                                mList.add(bean);
                                ProfileDo.getInstance().addressList.add(bean);
                            } else if (type == 0) {
                                mList.set(pos, bean);
                                ProfileDo.getInstance().addressList.clear();
                                ProfileDo.getInstance().addressList.addAll(mList);
                            } else {
                                mList.set(pos, bean);
                                for (int i = 0; i < mList.size(); i++) {
                                    if (pos != i) {
                                        AddressBean entity = mList.get(i);
                                        entity.setAddressSelect("0");
                                        mList.set(i, entity);
                                    }
                                }
                            }
                            // The redraw goes through UPDATEVIEW so the adapter is created when it
                            // is still missing.
                            handle.sendEmptyMessage(UPDATEVIEW);
                        }

                        @Override
                        public void onFailed(String result) {
                            // If a set-default request fails while another row still carries "1",
                            // the bean's flag goes back to "0", leaving that other row as the
                            // default. Every failure shows the server's message.
                            if (type == 1) {
                                for (int i = 0; i < mList.size(); i++) {
                                    if (i != pos && "1".equals(mList.get(i).getAddressSelect())) {
                                        bean.setAddressSelect("0");
                                        break;
                                    }
                                }
                            }
                            ToastHelper.showToast(result);
                        }
                    });
        } catch (UnsupportedEncodingException e) {
            // On an encoding error only the stack trace is logged: no request is sent and no toast
            // appears.
            e.printStackTrace();
        }
    }


    /**
     * Returns the street text of the first row flagged "1". It returns "" when the list is empty
     * or no row is flagged.
     */
    private String getDefaultddress() {
        String addressInfo = "";
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                AddressBean bean = mList.get(i);
                if (bean.getAddressSelect().equals("1")) {
                    addressInfo = bean.getAddress();
                    break;
                }
            }
        }
        return addressInfo;
    }


    private void removeAddressDate(final int postion) {
        // The row is read by index when the delete is confirmed; the index is the one captured
        // when the long-press dialog opened.
        AddressBean bean = mList.get(postion);
        String id = bean.getAddId();
        UrlHandle.RemoveReceiptAddress(context, id, new StringMsgParser() {
            @Override
            public void onSuccess(String result) {
                // The local row is removed only after the server confirms. The profile list is
                // then rebuilt from mList so both stay the same length.
                mList.remove(postion);
                ProfileDo.getInstance().addressList.clear();
                ProfileDo.getInstance().addressList.addAll(mList);
                handle.sendEmptyMessage(UPDATEVIEW);
            }

            @Override
            public void onFailed(String result) {
                // On failure both lists stay unchanged and only the server's message is shown.
                ToastHelper.showToast(result);
            }
        });
    }
}
