package com.hh.csipsimple.dial.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hh.csipsimple.CsipApp;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.bean.ContactBean;
import com.hh.csipsimple.contact.adapter.UserAdapter;
import com.hh.csipsimple.dataFromService;
import com.hh.csipsimple.db.ChatNumberBean;
import com.hh.csipsimple.dial.ContactGenerator;
import com.hh.csipsimple.dial.activity.UserInfoActivity;
import com.hh.csipsimple.dial.contact.widget.ContactItemComparator;
import com.hh.csipsimple.dial.contact.widget.ContactItemInterface;
import com.hh.csipsimple.dial.contact.widget.ContactListViewImpl;
import com.hh.csipsimple.view.SearchEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 联系人: the phone book read by ContactGenerator, grouped by index letter, with the platform
 * users (ProfileDo.zstUserMap) flagged. The search box filters by name or number; tapping a row
 * opens UserInfoActivity. When the phone book has been read it is also synced with the server,
 * which flags the platform users afterwards (contactChangeEvent).
 */
public class singleFragment extends Fragment {

    private View rootView;
    ContactListViewImpl lvContacts;
    SearchEditText mSearchView;
    TextView emptyView;
    private UserAdapter mAdapter;
    protected List<ContactItemInterface> mContactList = new ArrayList<>();
    protected List<ContactItemInterface> mFilterList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_single, container, false);
            lvContacts = (ContactListViewImpl) rootView.findViewById(R.id.lvContacts);
            mSearchView = (SearchEditText) rootView.findViewById(R.id.etSearch);
            emptyView = (TextView) rootView.findViewById(R.id.contact_empty);
            lvContacts.setEmptyView(emptyView);
            mSearchView.setmContactList(mContactList);
            mSearchView.setSearchType(SearchEditText.TYPE_NEW_CONTITEM);
            mSearchView.setOnSearchListener(new SearchEditText.OnSearchListener() {
                @Override
                public void onSearch(List<ContactItemInterface> list) {
                    mFilterList.clear();
                    if (list != null) {
                        mFilterList.addAll(list);
                    }
                    showList();
                }
            });
            EventBus.getDefault().register(this);
            loadContacts();
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS)
                    == PackageManager.PERMISSION_GRANTED) {
                CsipApp.getInstance().readCallInfo();
            } else {
                emptyView.setText("未允许读取通讯录权限，请设置！");
            }
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Rebuilds the list from the phone book last read, marking platform users with "1".
     */
    private void loadContacts() {
        mContactList.clear();
        if (ContactGenerator.contacts != null) {
            for (ChatNumberBean item : new ArrayList<>(ContactGenerator.contacts)) {
                ContactBean bean = new ContactBean();
                bean.setName(item.getContactsName());
                bean.setNumbers(item.getPhoneContacts());
                bean.setZstUser(ProfileDo.getInstance().zstUserMap.containsKey(item.getPhoneContacts()) ? "1" : "0");
                mContactList.add(bean);
            }
        }
        Collections.sort(mContactList, new ContactItemComparator());
        emptyView.setText("暂无联系人");
        showList();
    }

    /**
     * Binds the search results while there is a search text, the whole list otherwise.
     */
    private void showList() {
        boolean searching = mSearchView.isSearchMode();
        mAdapter = new UserAdapter(getActivity(), R.layout.item_contact, searching ? mFilterList : mContactList, 0,
                new UserAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(ContactBean contact) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("ContactItem", contact);
                        startActivity(new Intent(getActivity(), UserInfoActivity.class).putExtra("ContactItem", bundle));
                    }
                });
        mAdapter.setInSearchMode(searching);
        lvContacts.setInSearchMode(searching);
        lvContacts.setAdapter(mAdapter);
    }

    /**
     * The phone book has been read: show it and sync it with the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.readContactFinsh event) {
        loadContacts();
        dataFromService.getInstance(getActivity()).AsyncUploadContacts();
    }

    /**
     * The server flagged platform users among the contacts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.contactChangeEvent event) {
        loadContacts();
    }
}
