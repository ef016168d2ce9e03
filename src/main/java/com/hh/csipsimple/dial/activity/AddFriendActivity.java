/*
 * Lists the phone contacts saved in the local database for the current user and lets the user
 * invite the unregistered ones. onCreate asks for call and contact permissions, reads the cardcode
 * extra, and then loads the contacts on a background task. Once rows arrive, setUpView attaches
 * the adapter and wires the search box. Search results swap in a new adapter over mFilterList, and
 * leaving search swaps back to mContactList. A successful invite sets the contact's flag to 2 in
 * memory; from the full list it also sets inviteCount on the matching database rows.
 */
package com.hh.csipsimple.dial.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.hh.csipsimple.CsipApp;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.contact.adapter.AddFriendAdapter;
import com.hh.csipsimple.dataFromService;
import com.hh.csipsimple.db.ChatNumberBean;
import com.hh.csipsimple.db.ChatNumberBeanDao;
import com.hh.csipsimple.dial.contact.widget.ContactItemInterface;
import com.hh.csipsimple.dial.contact.widget.ContactListViewImpl;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.LogUtils;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.hh.csipsimple.view.CoustonProgressDialog;
import com.hh.csipsimple.view.SearchEditText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class AddFriendActivity extends BaseActivity {
    /**
     * All contacts loaded for the current user; replaced only when a load returns at least one
     * row.
     */
    protected List<ContactItemInterface> mContactList = new ArrayList<>();
    /**
     * The current search results, refilled on each search callback.
     */
    protected List<ContactItemInterface> mFilterList = new ArrayList<>();
    ContactListViewImpl lvContacts;
    private AddFriendAdapter mAdapter;
    /**
     * Kept so that the full-list adapter rebuilt after leaving search reuses the same invite
     * logic.
     */
    private AddFriendAdapter.OnAddFriendListener mFullListListener;
    SearchEditText mSearchView;
    TextView mZsTextView;
    /**
     * Compared in onRequestPermissionsResult; any other request code goes to the base class.
     */
    private final int REQUEST_CODE_ASK_READ_CONTACT = 0;
    private boolean isCardCode = false;
    private int TypeCode = 0;
    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_addfriend);
        verfypermision(Manifest.permission.CALL_PHONE,Manifest.permission.READ_CONTACTS);
        // Any nonzero cardcode sets isCardCode, which is handed to every adapter built here.
        TypeCode = getIntent().getIntExtra("cardcode",0);
        if (TypeCode==0){
            isCardCode=false;
        }else {
            isCardCode= true;
        }
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void initView() {
        super.initView();
        lvContacts = findViewById(R.id.lvContacts);
        mSearchView = findViewById(R.id.edittext);
        tvTitle.setText("通讯录好友");
        ivRight.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();
            lvContacts.setFastScrollEnabled(true);
            initContactList();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE_ASK_READ_CONTACT) {
            // An empty array, as when a request is cancelled, counts as not granted.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // On a grant, DownZstListData is called on the dataFromService instance; this
                // method does not reload the list itself.
                dataFromService.getInstance(this).DownZstListData();
            } else {
                ToastHelper.showToast("未允许读取通讯录权限，请设置！");
            }
        }else{
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected  void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode,resultCode, data);
    }
    private void initContactList() {
        // The dialog is closed in onPostExecute whether or not any rows came back.
        CoustonProgressDialog.creatDialog(this,"正在获取通讯录",true);
        new AsyncTask<Void, Void, List<ChatNumberBean>>() {
            @Override
            protected List<ChatNumberBean> doInBackground(Void... voids) {
                ChatNumberBeanDao mDao = CsipApp.getDaoSession().getChatNumberBeanDao();
                QueryBuilder<ChatNumberBean> qb = mDao.queryBuilder();
                // Only rows whose Userid matches the signed-in user are loaded.
                qb.where(ChatNumberBeanDao.Properties.Userid.eq(ProfileDo.getInstance().getUserId()));
                return qb.list();
            }
            @Override
            protected void onPostExecute(List<ChatNumberBean> chatNumberBeen) {
                super.onPostExecute(chatNumberBeen);
                // An empty result leaves the old list and adapter in place. On the first load this
                // means no adapter is set and the search box is never wired.
                if (chatNumberBeen.size() > 0) {
                    mContactList.clear();
                    mContactList.addAll(chatNumberBeen);
                    setUpView();
                }
                CoustonProgressDialog.closeDialog();
            }
        }.execute();
    }
    /**
     * Any message sent to this handler reloads the list from the database; the message content is
     * ignored.
     */
    Handler handle = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            initContactList();
        }
    };
    private void setUpView() {
        LogUtils.d("通讯录长度="+mContactList.size());
        lvContacts.setInSearchMode(false);
        // SearchEditText searches over mContactList itself and reports matches through the
        // listener set below.
        mSearchView.setmContactList(mContactList);
        mSearchView.setSearchType(1);
        mAdapter = new AddFriendAdapter(this, R.layout.item_addfriend, mContactList,isCardCode);
        mAdapter.setInSearchMode(false);
        mAdapter.setAddFriendListener(mFullListListener = new AddFriendAdapter.OnAddFriendListener() {

            @Override
            public void onSelect(final ChatNumberBean contact) {
                // Only contacts whose flag is "0" or null get an invite; any other value does
                // nothing.
                if (contact != null && ("0".equals(contact.getIsZstUser()) || contact.getIsZstUser() == null)) {
                    UrlHandle.invitorFriendRegister(AddFriendActivity.this, contact.getPhoneContacts(), new StringMsgParser() {
                        @Override
                        public void onSuccess(String result) {
                            contact.setIsZstUser("2");
                            ChatNumberBeanDao mDao = CsipApp.getDaoSession().getChatNumberBeanDao();
                            // Matches every row for this user with the same phone number, so
                            // duplicate entries all get inviteCount "2".
                            QueryBuilder<ChatNumberBean> qb = mDao.queryBuilder().where(ChatNumberBeanDao.Properties.Userid.eq(ProfileDo.getInstance().getUserId()), ChatNumberBeanDao.Properties.PhoneContacts.eq(contact.getPhoneContacts()));
                            if (qb.list().size()>0){
                                for (int i=0; i<qb.list().size(); i++){
                                    ChatNumberBean bean = qb.list().get(i);
                                    bean.setInviteCount("2");
                                    mDao.update(bean);
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFailed(String result) {
                        }
                    });
                }

            }
        });
        lvContacts.setAdapter(mAdapter);
        mSearchView.setOnSearchListener(new SearchEditText.OnSearchListener() {
            @Override
            public void onSearch(List<ContactItemInterface> list) {
                mFilterList.clear();
                // A null result counts as no matches, leaving the filter list empty.
                if (list != null) {
                    mFilterList.addAll(list);
                }
                initSearchData();
            }
        });
        mAdapter.notifyDataSetChanged();
    }
    /**
     * A fresh adapter is built on every search change. The search list swaps in mFilterList with
     * dealFriendListData as the select handler, and leaving search swaps back to mContactList
     * with the full-list handler.
     */
    private void initSearchData() {
        //检查是否在搜索模式下
        if (mSearchView.isSearchMode()) {
            //搜索模式下搜索结果
            mAdapter = new AddFriendAdapter(this, R.layout.item_addfriend, mFilterList,isCardCode);
            mAdapter.setInSearchMode(true);
            lvContacts.setInSearchMode(true);
            lvContacts.setAdapter(mAdapter);
            mAdapter.setAddFriendListener(new AddFriendAdapter.OnAddFriendListener() {
                @Override
                public void onSelect(ChatNumberBean contact) {
                    dealFriendListData(contact);
                }
            });
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter = new AddFriendAdapter(this, R.layout.item_addfriend, mContactList,isCardCode);
            mAdapter.setInSearchMode(false);
            lvContacts.setInSearchMode(false);
            lvContacts.setAdapter(mAdapter);
            mAdapter.setAddFriendListener(new AddFriendAdapter.OnAddFriendListener() {
                @Override
                public void onSelect(ChatNumberBean contact) {
                    mFullListListener.onSelect(contact);
                }
            });
            mAdapter.notifyDataSetChanged();
        }
    }
    private void dealFriendListData(final ChatNumberBean contact) {
        // Unlike the full-list handler, a null flag sends no invite here, and success changes only
        // the in-memory bean, not the database.
        if (contact != null && "0".equals(contact.getIsZstUser())) {
            UrlHandle.invitorFriendRegister(this, contact.getPhoneContacts(), new StringMsgParser() {
                @Override
                public void onSuccess(String result) {
                    contact.setIsZstUser("2");
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailed(String result) {
                    ToastHelper.showToast(result);
                }
            });
        }
    }
}
