/*
 * An edit text that filters a contact list again on every text change and hands the matches to a
 * listener. Each change trims and uppercases the text, cancels any unfinished SearchTask and
 * starts a new one over a copy of mContactList. The task fills the shared mFilterList in the
 * background, and onPostExecute passes it to onSearchListener on the main thread. SearchType tells
 * the task which bean class the list holds and which of its fields to compare.
 */
package com.hh.csipsimple.view;

import android.content.Context;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.hh.csipsimple.bean.ContactBean;
import com.hh.csipsimple.db.ChatNumberBean;
import com.hh.csipsimple.db.FriendNumberBean;
import com.hh.csipsimple.dial.contact.model.ContactItem;
import com.hh.csipsimple.dial.contact.widget.ContactItemInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 自带搜索功能
 */
public class SearchEditText extends ClearEditText {
    SearchTask mSearchTask;
    OnSearchListener onSearchListener;
    String searchKey;
    /**
     * The source list. A search copies it when its task is created, so a list set later through
     * setmContactList takes effect only from the next text change.
     */
    protected List<ContactItemInterface> mContactList = new ArrayList<>();
    //搜索的结果
    protected List<ContactItemInterface> mFilterList = new ArrayList<>();
    /**
     * Values for SearchType. Each one fixes the class every list item is cast to, so the list must
     * hold only that class.
     */
    public final static int TYPE_CONTITEM = 0;
    public final static int TYPE_CHATNUMBER = 1;
    public final static int TYPE_FRIENDS = 2;
    public final static int TYPE_NEW_CONTITEM = 3;
    int SearchType = TYPE_CONTITEM;

    //是否处于搜索模式,即有输入
    boolean isSearchMode;

    public SearchEditText(Context context) {
        super(context);
        init();
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                startSearch();
            }
        });
    }

    private void startSearch() {
        // Uppercasing makes pinyin match in any case: typing "zhang" searches for "ZHANG", which
        // is found in the pinyin "Zhangsan" once that is uppercased too.
        searchKey = getText().toString().trim().toUpperCase();
        if (mSearchTask != null) {
            if (mSearchTask.getStatus() != AsyncTask.Status.FINISHED) {
                try {
                    // cancel(true) keeps onPostExecute from running for the old task, so a stale
                    // result never reaches the listener. The old loop does not check for
                    // cancellation.
                    mSearchTask.cancel(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        mSearchTask = new SearchTask(mContactList);
        mSearchTask.execute(searchKey);
    }

    public boolean isSearchMode() {
        return isSearchMode;
    }

    /**
     * Returns the live result list, not a copy.
     */
    public List<ContactItemInterface> getmFilterList() {
        return mFilterList;
    }

    public class SearchTask extends AsyncTask<String, Void, String> {

        List<ContactItemInterface> mList = new ArrayList<>();

        public SearchTask(List<ContactItemInterface> list) {
            this.mList.clear();
            mList.addAll(list);
        }

        @Override
        protected synchronized String doInBackground(String... params) {
            // Cleared at the start of every search, so an empty keyword leaves an empty list and
            // isSearchMode false.
            mFilterList.clear();
            final String keyword = params[0];
            isSearchMode = keyword.length() > 0;
            if (isSearchMode) {
                for (ContactItemInterface contact : mList) {
                    boolean pinYinMatch, chineseMatch, phoneNumberMatch;
                    if (SearchType == TYPE_CONTITEM) {
                        ContactItem item = (ContactItem) contact;
                        // Pinyin is compared in uppercase on both sides, but names are compared as
                        // stored against the uppercased keyword, so Latin letters in a name match
                        // only where they are uppercase. Number fields are plain substrings, so
                        // "138" matches any number containing it.
                        pinYinMatch = item.getPinyin().toUpperCase().indexOf(keyword) > -1;
                        chineseMatch = item.getName() != null ? item.getName().indexOf(keyword) > -1 : false;
                        // getTele, getPhoneContacts and getFriendName are used without null
                        // checks, so every item must have those fields set.
                        phoneNumberMatch = item.getTele().indexOf(keyword) > -1;
                    } else if (SearchType == TYPE_CHATNUMBER) {
                        ChatNumberBean chatNumberBean = (ChatNumberBean) contact;
                        pinYinMatch = chatNumberBean.getPingyin() != null ? chatNumberBean.getPingyin().toUpperCase().indexOf(keyword) > -1 : false;
                        chineseMatch = chatNumberBean.getContactsName() != null ? chatNumberBean.getContactsName().indexOf(keyword) > -1 : false;
                        phoneNumberMatch = chatNumberBean.getPhoneContacts().indexOf(keyword) > -1;
                    } else if (SearchType == TYPE_NEW_CONTITEM) {
                        ContactBean item = (ContactBean) contact;
                        // This type has no pinyin field, so its uppercased name takes that role.
                        pinYinMatch = item.getName() != null ? item.getName().toUpperCase().indexOf(keyword) > -1 : false;
                        chineseMatch = item.getName() != null ? item.getName().indexOf(keyword) > -1 : false;
                        phoneNumberMatch = item.getNumbers().indexOf(keyword) > -1;
                    } else {
                        // TYPE_FRIENDS and any unknown SearchType land here, and getFriendName()
                        // takes the place of the number field.
                        FriendNumberBean friendNumberBean = (FriendNumberBean) contact;
                        pinYinMatch = friendNumberBean.getPinyin() != null ? friendNumberBean.getPinyin().toUpperCase().indexOf(keyword) > -1 : false;
                        chineseMatch = friendNumberBean.getNick() != null ? friendNumberBean.getNick().indexOf(keyword) > -1 : false;
                        phoneNumberMatch = friendNumberBean.getFriendName().indexOf(keyword) > -1;
                    }
                    if (pinYinMatch || chineseMatch || phoneNumberMatch) {
                    } else {
                        continue;
                    }
                    mFilterList.add(contact);
                }

            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread and hands over mFilterList itself, the same object the next
            // search clears and refills, so a listener that keeps the results should copy them.
            synchronized (getContext()) {
                if (onSearchListener != null)
                    onSearchListener.onSearch(mFilterList);
            }
        }
    }

    public interface OnSearchListener {
        void onSearch(List<ContactItemInterface> mFilterList);
    }


    public void setOnSearchListener(OnSearchListener onSearchListener) {
        this.onSearchListener = onSearchListener;
    }

    public void setmContactList(List<ContactItemInterface> mContactList) {
        this.mContactList = mContactList;
    }

    public void setSearchType(int searchType) {
        this.SearchType = searchType;
    }
}
