/*
 * Holds one friend entry (ids, names, icon, count, pinyin and account id) and serves it to
 * contact-list widgets through ContactItemInterface. The displayed text is nick, and the index
 * value is whatever ToolUtils.setUserInitialLetter returns for nick. The class also carries
 * Parcelable-style methods that write and read all eleven fields in one fixed order, with CREATOR
 * rebuilding an object through the private Parcel constructor.
 */
package com.hh.csipsimple.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.hh.csipsimple.dial.contact.widget.ContactItemInterface;
import com.hh.csipsimple.utils.ToolUtils;

/**
 * 存放好友的数据
 */
public class FriendNumberBean implements ContactItemInterface {

    /**
     * Boxed Long, so an entry can exist without an id until one is set.
     */
    private Long id;
    private String userid;
    private String friendName;
    private String sub;
    private String nick;
    private String remarkName;
    private String creatTime;
    private String friendIco;
    private String count;
    private String pinyin;
    private String accountId;
    /**
     * Ten of the eleven parameters are String, so swapping two of them compiles silently. Pass
     * them in the declared field order.
     */
    public FriendNumberBean(Long id, String userid, String friendName,
            String sub, String nick, String remarkName, String creatTime,
            String friendIco, String count, String pinyin, String accountId) {
        this.id = id;
        this.userid = userid;
        this.friendName = friendName;
        this.sub = sub;
        this.nick = nick;
        this.remarkName = remarkName;
        this.creatTime = creatTime;
        this.friendIco = friendIco;
        this.count = count;
        this.pinyin = pinyin;
        this.accountId = accountId;
    }

    /**
     * Leaves every field null, id included.
     */
    public FriendNumberBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getFriendName() {
        return friendName;
    }

    public void setFriendName(String friendName) {
        this.friendName = friendName;
    }

    public String getSub() {
        return sub;
    }

    public void setSub(String sub) {
        this.sub = sub;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }

    public String getFriendIco() {
        return friendIco;
    }

    public void setFriendIco(String friendIco) {
        this.friendIco = friendIco;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    /**
     * Recomputes pinyin from nick on every call and stores the result in the field. Any value
     * given through setPinyin or the constructor is therefore overwritten whenever the list asks
     * for the index, and a later getPinyin returns the recomputed value.
     */
    @Override
    public String getItemForIndex() {
        //nick讲求拼音
        pinyin = ToolUtils.setUserInitialLetter(nick);
        return pinyin;
    }

    /**
     * Shows nick only. remarkName and friendName are not used for display here.
     */
    @Override
    public String getDisplayInfo() {
        return nick;
    }
    //#############################  Parcelable Implementation ############################### //
    public int describeContents() {
        return 0;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: id, userid, friendName, sub,
     * nick, remarkName, creatTime, friendIco, count, pinyin, accountId. A field added or moved on
     * one side must be changed on the other at the same position, or every later value is read
     * into the wrong field.
     */
    private FriendNumberBean(Parcel in) {
         id = in.readLong();
         userid = in.readString();
         friendName = in.readString();
         sub = in.readString();
         nick = in.readString();
         remarkName = in.readString();
         creatTime = in.readString();
        friendIco = in.readString();
         count = in.readString();
         pinyin = in.readString();
         accountId = in.readString();
    }


    /**
     * Android uses this to rebuild instances and typed arrays when unparcelling.
     */
    public static final Parcelable.Creator<FriendNumberBean> CREATOR = new Parcelable.Creator<FriendNumberBean>() {

        @Override
        public FriendNumberBean[] newArray(int size) {
            return new FriendNumberBean[size];
        }

        @Override
        public FriendNumberBean createFromParcel(Parcel in) {
            return new FriendNumberBean(in);
        }
    };

    /**
     * id is unboxed by writeLong, so a null id throws NullPointerException here. Write order must
     * match the Parcel constructor.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(id);
        out.writeString(userid);
        out.writeString(friendName);
        out.writeString(sub);
        out.writeString(nick);
        out.writeString(remarkName);
        out.writeString(creatTime);
        out.writeString(friendIco);
        out.writeString(count);
        out.writeString(pinyin);
        out.writeString(accountId);

    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }
}
