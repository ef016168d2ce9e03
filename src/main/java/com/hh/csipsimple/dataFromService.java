/*
 * Syncs contacts, platform users and friends between the greenDAO database, the server and the
 * in-memory maps held by ProfileDo, using one shared instance and whichever Context was last
 * passed to getInstance. AsyncUploadContacts uploads local numbers and then always calls
 * DownZstListData, which picks a timestamp, fetches platform users and hands them to
 * MyZstUserTask; doZstUser merges such a result into existing ChatNumberBean rows.
 * DownZstFriendList does the same for friends through FindFriendTimeStamp and MyFriendTask, and
 * dealMyFriendList writes friend rows and saves the server's createTime for the next request.
 * LoacLocalDB fills zstUserMap and userInfoMap from saved rows on a background thread. The class
 * also starts the push service and places phone calls behind a permission check.
 */
package com.hh.csipsimple;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.getui.push.ZstGTIntentService;
import com.getui.push.zstGTPushService;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.db.ChatNumberBean;
import com.hh.csipsimple.db.ChatNumberBeanDao;
import com.hh.csipsimple.db.Entity.DBUtils;
import com.hh.csipsimple.db.FriendNumberBean;
import com.hh.csipsimple.db.FriendNumberBeanDao;
import com.hh.csipsimple.db.addUserTimestampBean;
import com.hh.csipsimple.db.addUserTimestampBeanDao;
import com.hh.csipsimple.db.groupInfoBean;
import com.hh.csipsimple.db.groupInfoBeanDao;
import com.hh.csipsimple.dial.contact.model.ContactInfo;
import com.hh.csipsimple.dial.contact.widget.pinyin.PinYin;
import com.hh.csipsimple.dial.contact.widget.t9search.T9SearchSupport;
import com.hh.csipsimple.utils.DataFactory;
import com.hh.csipsimple.utils.LogUtils;
import com.hh.csipsimple.utils.PhoneUtile;
import com.hh.csipsimple.utils.ToolUtils;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.UrlHandle;
import com.hh.csipsimple.utils.task.MyFriendTask;
import com.hh.csipsimple.utils.task.MyZstUserTask;
import com.hh.csipsimple.utils.task.UploadContactsTask;
import com.igexin.sdk.PushManager;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 本地数据库管理类
 * 包括联系人加载
 * 好友加载
 * 推送
 */
public class dataFromService{
    /**
     * Created lazily on the first getInstance call and then shared by every caller.
     */
    private static  dataFromService instance;
    /**
     * Static and replaced on every getInstance call, so the background thread and the network
     * callbacks all use the context passed most recently, not the one current when they started.
     */
    private static Context mContext;
    public static  int ALL_DATA = 0;
    public static int ALL_OVER = 1;
    public static int CONTACT_DATA = 2;
    public static final int REQUEST_CODE_ASK_READ_CONTACT = 0x79;//读取通讯录权限请求码
    //第三方推送服务
    private Class userPushService =  zstGTPushService.class;

    /**
     * Creates no new object after the first call, but always overwrites mContext, even with the
     * same context.
     */
    public static dataFromService getInstance(Context context){

        if (instance == null){
            instance = new dataFromService();
        }
        mContext = context;
        return instance;
    }


    //开启线程加载本地数据
    public void LoacLocalDB(){
        // Both loads run one after the other on a single new thread, so database reads stay off
        // the caller's thread; platform users are loaded before friends.
        new Thread(){
            @Override
            public void run() {
                super.run();

                dataFromService.getInstance(mContext).LoadContactForZstData();
                dataFromService.getInstance(mContext).LoadFrinedFromDb();
            }
        }.start();
    }

    public void getLocalData(){
        LoacLocalDB();
    }


    /**
     * 个推服务
     */
    public void pushInit(){
        //添加个推推送
        PushManager.getInstance().initialize(mContext, userPushService);
        // Initializes the push SDK with the push service class first, then registers the intent
        // service that receives messages, then turns push on, all with the stored context.
        PushManager.getInstance().registerPushIntentService(mContext, ZstGTIntentService.class);
        PushManager.getInstance().turnOnPush(mContext);
    }

    //拷贝号段文件
    private void copyRawDB() {
        try {
            // Copies the raw numbersegment resource to DBUtils.APK_DB_PATH as numberinfozst.db; an
            // IOException is only printed, so nothing tells the caller the copy failed.
            DBUtils.copyRawDBToApkDb2(mContext, R.raw.numbersegment,DBUtils.APK_DB_PATH,"numberinfozst.db",false);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    //上传本地通信录
    public void AsyncUploadContacts(){
        // All four outcomes lead to DownZstListData: an empty result, upload success, upload
        // failure and task failure, so the platform user download always follows an upload
        // attempt.
        UploadContactsTask uploadTask = new UploadContactsTask(mContext, new UploadContactsTask.UploadTaskHandler() {
            @Override
            public void taskSuccessful(String result) {
                if (!TextUtils.isEmpty(result)){
                    // Drops the last character of the task result before uploading; a
                    // one-character result becomes an empty string.
                    String strPhones = result.substring(0,result.length()-1);
                    UrlHandle.getPhotoBookUp(mContext,strPhones, new StringMsgParser() {
                        @Override
                        public void onSuccess(String result) {
                            //上传联系人数据成功，向后台索要平台用户数据
                            DownZstListData();
                        }

                        @Override
                        public void onFailed(String result) {
                            //上传失败，重新索要服务器数据？
                            DownZstListData();
                        }
                    });

                }else {
                    //没有需要上传的号码，直接索要服务器数据
                    DownZstListData();
                }


            }

            @Override
            public void taskFailed() {
                //上传失败，重新索要服务器数据？
                DownZstListData();
            }
        });

        uploadTask.execute();

    }



    /**
     * 查询上次同步联系人更新时间
     * 本地不存在更新时间时返回-1
     * @param userid 用户id
     */
    private String FindUpdateTimestamp(String userid){
        // Starts at "-1", which is also returned when the user has no row or the row's update
        // timestamp is null; unique() expects at most one row for this user id.
        String timestamp = "-1";
        addUserTimestampBeanDao mDao = CsipApp.getDaoSession().getAddUserTimestampBeanDao();
        QueryBuilder<addUserTimestampBean> qb = mDao.queryBuilder();
        qb.where(addUserTimestampBeanDao.Properties.Userid.eq(userid));
        if (qb.list().size()>0){
            timestamp = qb.unique().getUpdatetimestamp();
            if (timestamp == null){
                timestamp = "-1";
            }
        }

        return timestamp;
    }



    /**
     * On API 23 and later, when CALL_PHONE is not granted, this only requests it with request_code
     * and places no call, so the caller has to handle the permission result and call again.
     * Otherwise, or below API 23 where the permission comes with install, it starts ACTION_CALL
     * with a tel: URI built from the number.
     */
    public void getCallPermission(Activity context ,String strPhoneNumber,int request_code){
        //6.0以上，检测到没有权限再去请求权限
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
            int checkCallPhonePermission = ContextCompat.checkSelfPermission(context,Manifest.permission.CALL_PHONE);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.CALL_PHONE},request_code);
            } else {
                context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + strPhoneNumber)));
            }

        } else{
            context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + strPhoneNumber)));
        }
    }

    /**
     * Returns the current user's download-contacts timestamp, or null when no row exists or the
     * field is null. With several rows, all but the last listed are deleted and the last one's
     * value is returned; for three rows, rows 0 and 1 are deleted and row 2 is read.
     */
    private String FindDownTimestamp(){
        String timestamp = null;
        addUserTimestampBeanDao mDao = CsipApp.getDaoSession().getAddUserTimestampBeanDao();
        QueryBuilder<addUserTimestampBean> qb = mDao.queryBuilder();
        qb.where(addUserTimestampBeanDao.Properties.Userid.eq(ProfileDo.getInstance().getUserId()));
        List<addUserTimestampBean> mList = qb.list();
        if (mList.size()>0){
            if (qb.list().size() == 1){
                timestamp = mList.get(0).getDowncontacttimwstamp();
            }else {
                //如果存在多条，保存最后一条其余删除
                for (int i = 0;i<mList.size();i++){
                    if (i ==mList.size()-1){
                        timestamp = mList.get(i).getDowncontacttimwstamp();
                    }else {
                        mDao.delete(mList.get(i));
                    }

                }
            }

        }
        return timestamp;

    }




    /**
     * 下载平台用户
     */
    public void DownZstListData() {

        // A missing download timestamp falls back to the update timestamp minus one, so "-1"
        // becomes "-2" and "1500" becomes "1499". FindUpdateTimestamp never returns null, so the
        // fallback branch always subtracts, and the stored value must parse as an int.
        String strDownLoadTime =  FindDownTimestamp();
        if (strDownLoadTime == null){
            strDownLoadTime = FindUpdateTimestamp(ProfileDo.getInstance().getUserId());
            if (strDownLoadTime!=null){
              strDownLoadTime = String.valueOf(Integer.valueOf(strDownLoadTime)-1) ;

            }
        }

        // On success the raw response goes to MyZstUserTask, whose success posts a
        // contactChangeEvent on the default EventBus so subscribers can reload contacts; both
        // failure paths do nothing.
        UrlHandle.getZstUser(mContext,strDownLoadTime, new StringMsgParser() {
            @Override
            public void onSuccess(String result) {
                MyZstUserTask zstTask = new MyZstUserTask(mContext, new MyZstUserTask.doZstTaskHandler() {
                    @Override
                    public void taskSuccessful() {
                        EventBus.getDefault().post(new Event.contactChangeEvent());

                    }

                    @Override
                    public void taskFailed() {
                        //继续加载下一个列表？


                    }
                });
                zstTask.execute(result);

            }

            @Override
            public void onFailed(String result) {
                //继续加载好友列表？
            }
        });



    }

    //处理平台用户数据
    public boolean doZstUser(String result) {



        // Returns false only when the result is exactly "[]"; any other list returns true even if
        // no local row matched. Server users with no matching local row are not inserted, only
        // existing rows are updated.
        if (!result.equals("[]")) {
            //存储联系人信息到数据库
            ChatNumberBeanDao mDao = CsipApp.getDaoSession().getChatNumberBeanDao();
            // With an empty stored prefix the icon value stays as the server sent it.
            String icoServerUrl = CsipSharedPreferences.getString("ico_server_url", "");
            List<ChatNumberBean> chatList = DataFactory.jsonToArrayList(result, ChatNumberBean.class);
            for (ChatNumberBean bean : chatList) {
               //排除自身号码加载
                if (!bean.getPhoneContacts().equals(ProfileDo.getInstance().getPhone()))
                {

                    // Only the query uses the normalized number; the bean keeps the server's
                    // phone, which is also the key used in zstUserMap.
                    String phoneNumber = PhoneUtile.PhoneNumberule(bean.getPhoneContacts());
                    QueryBuilder<ChatNumberBean> qb = mDao.queryBuilder();
                    qb.where(ChatNumberBeanDao.Properties.PhoneContacts.eq(phoneNumber));
                    List<ChatNumberBean> localRows = qb.list();
                    // The prefix is added once per server bean, before the row loop, so an icon is
                    // not prefixed again for a second matching row; with prefix P and icon "x.png"
                    // the bean holds P + "x.png".
                    if (localRows != null) {
                        //ico路径
                        if (!TextUtils.isEmpty(bean.getIco())){
                            bean.setIco(icoServerUrl+bean.getIco());
                        }

                        for (int i = 0;i< localRows.size();i++){
                            // Each matching row is read in turn, so every local row with this
                            // phone receives the server data.
                            ChatNumberBean item =  localRows.get(i);
                            // Rows with no phone or no contact name are left untouched.
                            if ((item.getPhoneContacts()!=null)&&(item.getContactsName()!=null)){
                                // The local id makes update target this row, and the local contact
                                // id, name and pinyin overwrite the server values. The T9 key is
                                // rebuilt from the local name and the account id is derived from
                                // the phone.
                                bean.setId(item.getId());
                                bean.setContactId(item.getContactId());
                                bean.setContactsName(item.getContactsName());
                                bean.setUserid(ProfileDo.getInstance().getUserId());
                                bean.setAccountId(ToolUtils.accountIdCovertPhone(bean.getPhoneContacts()));
                                bean.setT9Key(T9SearchSupport.buildT9Key(item.getContactsName()));
                                bean.setPingyin(item.getPingyin());
                                mDao.update(bean);
                                // the same bean goes to each matching row, so it leaves the session
                                // cache after each update
                                mDao.detach(bean);
                                // Every matching row writes the same bean object under the same
                                // phone key, so the map ends up holding the bean as filled from
                                // the last matching row.
                                ProfileDo.getInstance().zstUserMap.put(bean.getPhoneContacts(),bean);

                            }
                        }

                    }

                }


            }

            return true;
        } else {
            //没有新的平台用户数据
            return false;
        }
    }

    /**
     * 查询上次下载好友列表的时间戳
     */
    private String FindFriendTimeStamp(){
        // "0" is returned when the user has no row or a single row's friend timestamp is null. In
        // the several-rows case the last row's value is returned as it is, null included, after
        // the other rows are deleted.
        String timestamp ="0";
        addUserTimestampBeanDao mDao = CsipApp.getDaoSession().getAddUserTimestampBeanDao();
        QueryBuilder<addUserTimestampBean> qb = mDao.queryBuilder();
        qb.where(addUserTimestampBeanDao.Properties.Userid.eq(ProfileDo.getInstance().getUserId()));
        if (qb.list().size()>0){
            if (qb.list().size() == 1){
                timestamp = qb.list().get(0).getDownfriendtimestamp();
                if (timestamp == null){
                    timestamp = "0";
                }

            }else {
                //如果存在多条，保存最后一条其余删除
                List<addUserTimestampBean> mList = qb.list();
                for (int i = 0;i<mList.size();i++){
                    if (i ==mList.size()-1){
                        timestamp = mList.get(i).getDownfriendtimestamp();
                    }else {
                        mDao.delete(mList.get(i));
                    }

                }
            }

        }else {
            timestamp = "0";
        }
        return  timestamp;

    }



    /**
     * 下载后台好友列表
     */
    public void DownZstFriendList() {
        String downTimestamp = FindFriendTimeStamp();
        // Sends the stored friend timestamp with the request. On success MyFriendTask processes
        // the response and, if it succeeds, broadcasts the action "com.zst.friend.changed" to
        // receivers; all failure paths are silent.
        UrlHandle.getQueryFriend(mContext,1, 10000,downTimestamp , new StringMsgParser() {
            @Override
            public void onSuccess(String result) {
                MyFriendTask friendTask = new MyFriendTask(mContext, new MyFriendTask.FriendTaskHandler() {
                    @Override
                    public void taskSuccessful() {
                        //通知好友列表已更新
                        mContext.sendBroadcast(new Intent("com.zst.friend.changed"));

                    }

                    @Override
                    public void taskFailed() {
                        //继续加载下一个列表？

                    }
                });
                friendTask.execute(result);

            }

            @Override
            public void onFailed(String result) {
                //继续加载好友列表？
            }
        });

    }

    /**
     * Expects a JSON object with string fields createTime and members; a missing or non-string
     * field throws JSONException. When members is "[]", nothing is stored, the timestamp is not
     * saved, and the method still returns true.
     */
    public boolean dealMyFriendList(String result)
    {
        int error= ProfileDo.ZST_FAULT;
        FriendNumberBeanDao mDao = CsipApp.getDaoSession().getFriendNumberBeanDao();
        try {
            JSONObject jsonObject =new JSONObject(result);
            String creatTime = jsonObject.getString("createTime");
            String jsonStr = jsonObject.getString("members");
            if (!jsonStr.equals("[]")){
                //联系人列表数据才有效，存储联系人到数据库
                LogUtils.d("好友列表JSON="+jsonStr);
                List<FriendNumberBean> friendList = DataFactory.jsonToArrayList(jsonStr,FriendNumberBean.class);
                for (FriendNumberBean item:friendList){

                    // The raw remark is set first; if decoding it below fails, this undecoded
                    // remark stays as the nick and pinyin is left unset.
                    if (!TextUtils.isEmpty(item.getRemarkName())){
                        //存在备注名称时以备注名称作为昵称
                        item.setNick(item.getRemarkName());

                    }
                    //判断备注名称，若备注为空，采用手机本地联系人名称，本地联系人名称为空，则采用服务器的昵称
                    if (TextUtils.isEmpty(item.getRemarkName())){
                        // With no remark, a nick equal to the friend's phone is replaced by the
                        // local contact name found in contactMap under that phone, when one
                        // exists. Otherwise the server nick is kept and pinyin is built from it.
                        if (item.getNick().equals(item.getFriendName())){
                            ContactInfo contactName = ProfileDo.getInstance().contactMap.get(item.getFriendName());
                            if(contactName!=null && !TextUtils.isEmpty(contactName.getContactName())){
                                item.setNick(contactName.getContactName());
                                String py = PinYin.getPinYin(item.getNick());
                                item.setPinyin(py);
                            }else {
                                //若本地联系人为空，采用服务器上的昵称
                                String py = PinYin.getPinYin(item.getNick());
                                item.setPinyin(py);

                            }
                        } else {

                            String strNick = null;
                            try {
                                // URLDecoder turns "%20" and "+" into spaces. A malformed escape
                                // throws IllegalArgumentException, which leaves the nick undecoded
                                // and the pinyin unset.
                                strNick = URLDecoder.decode(item.getNick(),"UTF-8");
                                //解码后再生成拼音并设置昵称
                                String py = PinYin.getPinYin(strNick);
                                item.setPinyin(py);
                                item.setNick(strNick);
                            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                                e.printStackTrace();
                            }

                        }
                    }else {

                        String strRemarkName = null;
                        try {
                            strRemarkName = URLDecoder.decode(item.getRemarkName(),"UTF-8");
                            //解码后再生成拼音并设置昵称
                            String py = PinYin.getPinYin(strRemarkName);
                            item.setPinyin(py);
                            item.setNick(strRemarkName);
                        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                            e.printStackTrace();
                        }

                    }

                  // The user's own phone is skipped only after the names have been worked out, so
                  // that work is discarded for it.
                  if(item.getFriendName().equals(ProfileDo.getInstance().getPhone())){
                      continue;
                  }
                  else{
                      QueryBuilder<FriendNumberBean> qbFriend = mDao.queryBuilder();
                      qbFriend.where(FriendNumberBeanDao.Properties.Userid.eq(ProfileDo.getInstance().getUserId()),
                              FriendNumberBeanDao.Properties.FriendName.eq(item.getFriendName()));
                      List<FriendNumberBean> friendRows = qbFriend.list();
                      // Every row for this user and friend is handled. A sub of "-1" deletes each
                      // row and drops the map entry; any other value updates each row with the
                      // server data, keeping that row's id and user id, and puts the item in
                      // userInfoMap.
                      if (friendRows.size()>0){
                          for (int i = 0;i<friendRows.size();i++){
                              FriendNumberBean entiry =   friendRows.get(i);
                              //更新好友信息，sub为-1表示对方已删除，则从数据库和内存缓存中移除
                              if (item.getSub().equals("-1")){
                                  mDao.delete(entiry);
                                  ProfileDo.getInstance().userInfoMap.remove(item.getFriendName());
                              }else {
                                  item.setId(entiry.getId());
                                  item.setUserid(entiry.getUserid());
                                  item.setAccountId(ToolUtils.PhoneCovertToAccountId(item.getFriendName()));
                                  //更新数据库
                                  mDao.update(item);
                                  //更新内存
                                  if (ProfileDo.getInstance().userInfoMap.containsKey(item.getFriendName())){
                                      ProfileDo.getInstance().userInfoMap.remove(item.getFriendName());
                                      ProfileDo.getInstance().userInfoMap.put(item.getFriendName(),item);

                                  }else {
                                      ProfileDo.getInstance().userInfoMap.put(item.getFriendName(),item);

                                  }

                              }

                          }

                      }else {
                          //插入好友
                          item.setUserid(ProfileDo.getInstance().getUserId());
                          //sub为3时插入新好友
                          if (item.getSub().equals("3")){
                              item.setAccountId(ToolUtils.PhoneCovertToAccountId(item.getFriendName()));
                              //更新数据库
                              mDao.insert(item);
                              ProfileDo.getInstance().userInfoMap.put(item.getFriendName(),item);
                          }

                      }

                  }

                }
                //存储返回的时间戳
                addUserTimestampBeanDao timemDao = CsipApp.getDaoSession().getAddUserTimestampBeanDao();
                // Saved only after every member has been processed, and only into the first row
                // for this user. The next FindFriendTimeStamp call therefore sends this
                // createTime, and the server returns only changes after it.
                QueryBuilder<addUserTimestampBean> qb = timemDao.queryBuilder();
                qb.where(addUserTimestampBeanDao.Properties.Userid.eq(ProfileDo.getInstance().getUserId()));
                List<addUserTimestampBean> mList = qb.list();
                if (mList.size()>0){
                    addUserTimestampBean item = mList.get(0);
                    item.setDownfriendtimestamp(creatTime);
                    timemDao.update(item);
                }else {
                    addUserTimestampBean timebean = new addUserTimestampBean();
                    timebean.setUserid(ProfileDo.getInstance().getUserId());
                    timebean.setDownfriendtimestamp(creatTime);
                    timemDao.insert(timebean);
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }


        // Returns false after a JSONException, so callers can tell a parse failure from
        // success.
        return true;
    }

    //加载平台用户数据到内存
    public void LoadContactForZstData(){

        // Only rows for the current user whose isZstUser is "1" reach zstUserMap, keyed by phone;
        // a later row with the same phone replaces an earlier one.
        ChatNumberBeanDao mDao = CsipApp.getDaoSession().getChatNumberBeanDao();
        QueryBuilder<ChatNumberBean> qb = mDao.queryBuilder();
        qb.where(ChatNumberBeanDao.Properties.Userid.eq(ProfileDo.getInstance().getUserId()));
        if (qb.list().size()>0){
            for (ChatNumberBean bean : qb.list()) {
                if (bean.getIsZstUser()!=null && bean.getIsZstUser().equals("1")){
                    ProfileDo.getInstance().zstUserMap.put(bean.getPhoneContacts(),bean);
                }

            }

        }
    }


    //加载好友列表到内存
    public void LoadFrinedFromDb(){
        // Every friend row for the current user goes into userInfoMap keyed by friend name; a
        // later row with the same name replaces an earlier one.
        FriendNumberBeanDao mDao = CsipApp.getDaoSession().getFriendNumberBeanDao();
        QueryBuilder<FriendNumberBean> qb = mDao.queryBuilder();
        qb.where(FriendNumberBeanDao.Properties.Userid.eq(ProfileDo.getInstance().getUserId()));
        if (qb.list().size()>0){
            for (FriendNumberBean bean : qb.list()) {
                ProfileDo.getInstance().userInfoMap.put(bean.getFriendName(),bean);
            }
        }
    }

    //查询群是否存在数据库内
    public boolean LoadGroupInfoDb(String groudId){
        // Returns true when at least one row has both the current user id and the given group id,
        // false when there is none.
        groupInfoBeanDao mDao = CsipApp.getDaoSession().getGroupInfoBeanDao();
        QueryBuilder<groupInfoBean> qb = mDao.queryBuilder();
        qb.where(groupInfoBeanDao.Properties.Userid.eq(ProfileDo.getInstance().getUserId()),
                groupInfoBeanDao.Properties.Groupid.eq(groudId));
        int index = qb.list().size();
        if (qb.list().size()>0){
            return  true;
        }else {
            return  false;
        }
    }


}
