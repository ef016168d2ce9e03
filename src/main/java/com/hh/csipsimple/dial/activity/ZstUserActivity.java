/*
 * Lists entries from ProfileDo's zstUserMap in a searchable, fast-scrolling contact list.
 * setUpView copies the map values into mContactList, gives that list to SearchEditText to filter,
 * and attaches a UserAdapter in type 1. Each search result is copied into mFilterList, and
 * initList then builds a new adapter over mFilterList or mContactList, depending on whether the
 * search view is in search mode. Every adapter gets a constructor listener that calls doCallPhone
 * and a second listener, set afterwards, that opens UserInfoActivity with the bean in a
 * "ContactItem" bundle.
 */
package com.hh.csipsimple.dial.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.ContactBean;
import com.hh.csipsimple.contact.adapter.UserAdapter;
import com.hh.csipsimple.db.ChatNumberBean;
import com.hh.csipsimple.dial.contact.widget.ContactItemInterface;
import com.hh.csipsimple.dial.contact.widget.ContactListViewImpl;
import com.hh.csipsimple.ui.base.BaseActivity;
import com.hh.csipsimple.utils.PhoneUtile;
import com.hh.csipsimple.view.Activity.ActionPhoneActivity;
import com.hh.csipsimple.view.SearchEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 助商通好友
 */
public class ZstUserActivity extends BaseActivity {
    ContactListViewImpl lvContacts;
    SearchEditText mSearchView;
    UserAdapter mAdapter;
    /**
     * Full list built from zstUserMap; it is handed to the search view and used whenever search
     * mode is off.
     */
    protected List<ContactItemInterface> mContactList = new ArrayList<>();
    /**
     * Holds only the latest search results and is cleared before each copy.
     */
    protected List<ContactItemInterface> mFilterList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zst_user);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        lvContacts = (ContactListViewImpl) findViewById(R.id.lvContacts);
        mSearchView = (SearchEditText) findViewById(R.id.etSearch);
    }

    @Override
    protected void initData() {
        super.initData();
        // Clearing first keeps a repeated initData call from adding every map entry twice.
        mContactList.clear();
        // tvTitle and ivRight come from BaseActivity, and ivRight is hidden on this screen.
        tvTitle.setText("助商通好友");
        ivRight.setVisibility(View.GONE);
        setUpView();
    }

    private void setUpView() {
        // Row order follows the iteration order of zstUserMap.
        for (Map.Entry<String, ChatNumberBean> entry : ProfileDo.getInstance().zstUserMap.entrySet()) {
            mContactList.add(entry.getValue());
        }
        // The search view filters this same list instance, so it must be filled before searches
        // run.
        mSearchView.setmContactList(mContactList);
        mSearchView.setSearchType(1);
        mAdapter = new UserAdapter(this, R.layout.item_contact, mContactList, 1, new UserAdapter.OnItemClickListener() {
            @Override
            public void onClick(ContactBean bean) {
                doCallPhone(bean);
            }
        });
        mAdapter.setInSearchMode(false);
        lvContacts.setInSearchMode(false);
        lvContacts.setFastScrollEnabled(true);
        lvContacts.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new UserAdapter.OnItemClickListener() {
            @Override
            public void onClick(ContactBean bean) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("ContactItem", bean);
                // The bundle layout matches what UserInfoActivity.initData reads when "zstcard" is
                // absent.
                startActivity(new Intent(ZstUserActivity.this, UserInfoActivity.class).putExtra("ContactItem", bundle));
            }
        });

        mSearchView.setOnSearchListener(new SearchEditText.OnSearchListener() {
            @Override
            public void onSearch(List<ContactItemInterface> list) {
                mFilterList.clear();
                // A null result is treated as no matches and leaves mFilterList empty.
                if (null != list) {
                    mFilterList.addAll(list);
                }
                initList();
            }
        });

    }

    private void initList() {
        // Each search builds a fresh adapter rather than swapping data in the current one, and
        // re-attaches both listeners.
        if (mSearchView.isSearchMode()) {
            mAdapter = new UserAdapter(this, R.layout.item_contact, mFilterList, 1, new UserAdapter.OnItemClickListener() {
                @Override
                public void onClick(ContactBean item) {
                    doCallPhone(item);
                }
            });
            mAdapter.setInSearchMode(true);
            lvContacts.setInSearchMode(true);
            lvContacts.setAdapter(mAdapter);

            mAdapter.setOnItemClickListener(new UserAdapter.OnItemClickListener() {
                @Override
                public void onClick(ContactBean item) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("ContactItem", item);
                    Intent intent = new Intent();
                    intent.putExtra("ContactItem", bundle);
                    intent.setClass(ZstUserActivity.this, UserInfoActivity.class);
                    startActivity(intent);
                }
            });
        } else {
            mAdapter = new UserAdapter(this, R.layout.item_contact, mContactList, 1, new UserAdapter.OnItemClickListener() {
                @Override
                public void onClick(ContactBean item) {
                    doCallPhone(item);
                }
            });
            mAdapter.setInSearchMode(false);
            // Fast scroll is turned back on only in the non-search branch.
            lvContacts.setFastScrollEnabled(true);
            lvContacts.setInSearchMode(false);
            lvContacts.setAdapter(mAdapter);

            mAdapter.setOnItemClickListener(new UserAdapter.OnItemClickListener() {
                @Override
                public void onClick(ContactBean item) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("ContactItem", item);
                    Intent intent = new Intent();
                    intent.putExtra("ContactItem", bundle);
                    intent.setClass(ZstUserActivity.this, UserInfoActivity.class);
                    startActivity(intent);
                }
            });
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The bean's number string goes through PhoneUtile.PhoneNumberule before the call screen is
     * started with request code 421.
     */
    private void doCallPhone(ContactBean item) {
        String phoneNumber = PhoneUtile.PhoneNumberule(item.getNumbers());
        Intent it = new Intent(this, ActionPhoneActivity.class);
        it.putExtra("phonenumber", phoneNumber);
        startActivityForResult(it, 421);
    }
}
