/*
 * Syncs the device contacts in ContactGenerator.contacts with the current user's ChatNumberBean
 * rows in greenDAO. It also collects the cell phone numbers of newly stored contacts as a
 * comma-terminated string for upload. With no rows for the user, every contact is enriched with a
 * T9 key and phone location data and inserted. Otherwise getDeleteDiffElementUseMap drops rows
 * whose number is gone, then getAddDiffElementUseMap renames changed entries and adds new ones.
 * Both diff methods depend on mDao, contactlist and mDbList filled by doInBackground, and they
 * append to the shared sb.
 */
package com.hh.csipsimple.utils.task;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.hh.csipsimple.CsipApp;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.db.ChatNumberBean;
import com.hh.csipsimple.db.ChatNumberBeanDao;
import com.hh.csipsimple.db.Entity.external.PhoneInfoBean;
import com.hh.csipsimple.dial.ContactGenerator;
import com.hh.csipsimple.dial.contact.model.ContactInfo;
import com.hh.csipsimple.dial.contact.widget.t9search.T9SearchSupport;
import com.hh.csipsimple.utils.LogUtils;
import com.hh.csipsimple.utils.NumberUtil;
import com.hh.csipsimple.utils.PhoneUtile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

public class UploadContactsTask extends AsyncTask<Void,Void,String> {

    Context context;
    UploadTaskHandler taskHandler;
    /**
     * Accumulates the upload string across the insert and add passes; it is never reset.
     */
    private StringBuilder sb = new StringBuilder();
    List<ChatNumberBean> contactlist = new ArrayList<>();
    /**
     * A copy-on-write list lets getDeleteDiffElementUseMap remove entries while iterating this
     * same list without a ConcurrentModificationException.
     */
    List<ChatNumberBean> mDbList = new CopyOnWriteArrayList<>();
    private ChatNumberBeanDao mDao;

    public interface UploadTaskHandler{
        public void taskSuccessful(String needUploadPhone);
        public void taskFailed();
    }

    public UploadContactsTask(Context context, UploadTaskHandler taskHandler) {
        this.context = context;
        this.taskHandler = taskHandler;
    }

    @Override
    protected String doInBackground(Void... data) {
        // A null contact source returns null, which onPostExecute turns into taskFailed; an empty
        // list still proceeds.
        contactlist.clear();
        if(ContactGenerator.contacts==null){
            return null;
        }
        contactlist.addAll(ContactGenerator.contacts);
        mDao = CsipApp.getDaoSession()
                .getChatNumberBeanDao();

        QueryBuilder<ChatNumberBean> qb = mDao.queryBuilder();
        // Restricts the comparison to rows owned by the current user id.
        qb.where(ChatNumberBeanDao.Properties.Userid.eq(ProfileDo.getInstance().getUserId()));
        // 如果数据库数据大于0 取两个list的差值
        if(qb.list().size()>0){
            mDbList.addAll(qb.list());
            // Deletion runs first and its flag is passed on, so removals alone still trigger the
            // change event in the add pass.
            boolean isCleaned = getDeleteDiffElementUseMap();
            String returnString = getAddDiffElementUseMap(isCleaned);
            return returnString;
        }else{//不大于0 直接插入
            for (ChatNumberBean chatNumberBean : contactlist) {
                chatNumberBean.setUserid(ProfileDo.getInstance().getUserId());
                // The T9 key is built from the contact name for dial-pad search.
                chatNumberBean.setT9Key(T9SearchSupport.buildT9Key(chatNumberBean
                        .getContactsName()));
                PhoneInfoBean pInfoBean = PhoneUtile.getPhoneInfo(context, chatNumberBean.getPhoneContacts());
                if (pInfoBean != null) {
                    chatNumberBean.setProvince(pInfoBean.getProvince());
                    chatNumberBean.setCity(pInfoBean.getCity());
                    chatNumberBean.setBuiness(pInfoBean.getBuiness());
                }
                mDao.insertOrReplace(chatNumberBean);
                // Only numbers NumberUtil treats as cell phones are uploaded, each followed by a
                // comma. For example, numbers A and B give "A,B,".
                if (NumberUtil.isCellPhone(chatNumberBean.getPhoneContacts())) {
                    sb.append(chatNumberBean.getPhoneContacts());
                    sb.append(",");
                }
            }
            // Returns an empty string when no cell numbers were found; this is still non-null and
            // reaches taskSuccessful.
            String strResult = sb.toString();
            return strResult;
        }
    }

    @Override
    protected void onPostExecute(String s) {
        // null signals the missing contact source; any string, even empty, counts as success.
        if(s != null) {
            taskHandler.taskSuccessful(s);
            LogUtils.d("上传手机号码 = " + s);
        }else{
            taskHandler.taskFailed();
        }
    }

    public void setTaskHandler(UploadTaskHandler taskHandler) {
        this.taskHandler = taskHandler;
    }

    /**
     * Builds a map of stored rows keyed by phone number and walks the device contacts against it.
     * A matching number with a different name updates the row's name and T9 key. An unmatched
     * number is enriched and inserted, but only when ProfileDo.contactMap knows it. isSend arrives
     * as the deletion flag and becomes true on any rename.
     */
    public String getAddDiffElementUseMap(boolean isSend) {
        Integer flag = 1;
        Map<String,ChatNumberBean> collectionA = new HashMap<>(contactlist.size()+mDbList
                .size());
        // Rows with a null contactId are left out, so their numbers look new and go through the
        // insert branch.
        for (ChatNumberBean chatNumberBean : mDbList) {
            if(chatNumberBean.getContactId()!=null)
            collectionA.put(chatNumberBean.getPhoneContacts(),chatNumberBean);
        }
        for (ChatNumberBean chatNumberBean : contactlist) {
            ChatNumberBean temp = collectionA.get(chatNumberBean.getPhoneContacts());
            if(temp!=null){
                String contactNameAdd = chatNumberBean.getContactsName();
                String contactNameRemove = temp.getContactsName();
                if(!contactNameAdd.equals(contactNameRemove)){
                    temp.setContactsName(contactNameAdd);
                    temp.setT9Key(T9SearchSupport.buildT9Key(contactNameAdd));
                    isSend = true;
                    mDao.update(temp);
                }
            }else{
                // Unmatched numbers with no contactMap entry are not stored, yet a cell number is
                // still appended to sb below.
                ContactInfo info = ProfileDo.getInstance().contactMap.get
                        (chatNumberBean.getPhoneContacts());
                if(info!=null) {
                    chatNumberBean.setUserid(ProfileDo.getInstance().getUserId());
                    chatNumberBean.setT9Key(T9SearchSupport.buildT9Key(chatNumberBean
                            .getContactsName()));
                    PhoneInfoBean pInfoBean = PhoneUtile.getPhoneInfo(context,
                            chatNumberBean.getPhoneContacts());
                    if (pInfoBean != null) {
                        chatNumberBean.setProvince(pInfoBean.getProvince());
                        chatNumberBean.setCity(pInfoBean.getCity());
                        chatNumberBean.setBuiness(pInfoBean.getBuiness());
                    }
                    mDao.insertOrReplaceInTx(chatNumberBean);
                    // Writes the generated row key back into the in-memory ContactInfo so it
                    // refers to the stored row.
                    info.setId(mDao.getKey(chatNumberBean));
                }
                if (NumberUtil.isCellPhone(chatNumberBean.getPhoneContacts())) {
                    sb.append(chatNumberBean.getPhoneContacts());
                    sb.append(",");
                }
            }
        }
        String strResult = sb.toString();
        // Posts contactChangeEvent when new cell numbers were collected or any rename or deletion
        // happened.
        if(!TextUtils.isEmpty(strResult) || isSend) {
            EventBus.getDefault().post(new Event.contactChangeEvent());
        }
        return strResult;
    }

    /**
     * Maps the device contacts by phone number and deletes every stored row whose number is
     * absent, both from the database and from mDbList. With device numbers A and B and stored rows
     * A and C, only C is deleted and true is returned. Duplicate device numbers collapse into one
     * key, which only matters for presence.
     */
    public boolean getDeleteDiffElementUseMap() {
        ArrayList<ChatNumberBean> list = new ArrayList<ChatNumberBean>();
        Integer flag = 1;
        boolean isSend = false;
        Map<String,ChatNumberBean> collectionA = new HashMap<>(contactlist.size()+mDbList.size
                ());
        for (ChatNumberBean chatNumberBean : contactlist) {
            collectionA.put(chatNumberBean.getPhoneContacts(),chatNumberBean);
        }
        for (ChatNumberBean chatNumberBean : mDbList) {
            ChatNumberBean temp = collectionA.get(chatNumberBean.getPhoneContacts());
            if(temp == null){
                mDao.delete(chatNumberBean);
                // Keeps mDbList limited to surviving rows before the add pass builds its map from
                // it.
                mDbList.remove(chatNumberBean);
                isSend = true;
            }

        }
        return isSend;
    }
}
