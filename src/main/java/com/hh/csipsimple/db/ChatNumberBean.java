/*
 * Holds one entry for a phone number: its contact name, the t9Key and key strings, and profile
 * fields such as userid, nick and isFriend. It serves a contact list through ContactItemInterface,
 * where both the index letter and the display text come from ContactsName. It also serves a
 * multi-type list through MultiItemEntity, where it reports item type 1. writeToParcel and the
 * Parcel constructor, reached through CREATOR, walk the fields in one shared order that differs
 * from the order they are declared in.
 */
package com.hh.csipsimple.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hh.csipsimple.dial.contact.widget.ContactItemInterface;
import com.hh.csipsimple.utils.ToolUtils;

//通话信息记录
public class ChatNumberBean implements ContactItemInterface, MultiItemEntity {
    private Long id;
    private String userid;
    private String phoneContacts;
    private String nick;
    private String isZstUser;
    private String isFriend;
    private String ico;
    private String inviteCount;
    private String createTime;
    private String pingyin;
    /**
     * The capitalised name is kept as is. It drives both getItemForIndex and getDisplayInfo, so
     * whatever is stored here, null included, reaches ToolUtils.setUserInitialLetter and the list
     * display.
     */
    private String ContactsName;
    private String province;
    private String city;
    private String buiness;
    private String number;
    private Long contactId;
    private String t9Key;
    private String key;
    private String group;
    /**
     * Package-private ints with no initializer, so they start at 0 until set. They are parcelled
     * with writeInt, unlike the nullable Long and String fields.
     */
    int state;
    int groupState;
    private String accountId;


    public ChatNumberBean() {

    }

    /**
     * Short form that fills only the name, the number and the two key strings. Every other field
     * stays null and both ints stay 0, so code that reads id, userid or contactId must not assume
     * they are set.
     */
    public ChatNumberBean(String name, String phoneNumber, String t9Key, String key) {
        this.ContactsName = name;
        this.phoneContacts = phoneNumber;
        this.t9Key = t9Key;
        this.key = key;

    }

    @Override
    public String getItemForIndex() {
        return ToolUtils.setUserInitialLetter(ContactsName);
    }

    @Override
    public String getDisplayInfo() {
        return ContactsName;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the Long fields because it records a type tag and so carries
        // null, which writeLong could not. The constructor reads them back with readValue and a
        // cast.
        dest.writeValue(this.id);
        dest.writeString(this.userid);
        dest.writeString(this.phoneContacts);
        dest.writeString(this.nick);
        dest.writeString(this.isZstUser);
        dest.writeString(this.isFriend);
        dest.writeString(this.ico);
        dest.writeString(this.inviteCount);
        dest.writeString(this.createTime);
        dest.writeString(this.pingyin);
        dest.writeString(this.ContactsName);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.buiness);
        // From here the order departs from the field declarations: contactId, t9Key, accountId,
        // number, key, group, then the two ints. The Parcel constructor follows exactly this
        // sequence, so any new field must go in at the same point in both.
        dest.writeValue(this.contactId);
        dest.writeString(this.t9Key);
        dest.writeString(this.accountId);
        dest.writeString(this.number);
        dest.writeString(this.key);
        dest.writeString(this.group);
        dest.writeInt(this.state);
        dest.writeInt(this.groupState);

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

    public String getPhoneContacts() {
        return phoneContacts;
    }

    public void setPhoneContacts(String phoneContacts) {
        this.phoneContacts = phoneContacts;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getIsZstUser() {
        return isZstUser;
    }

    public void setIsZstUser(String isZstUser) {
        this.isZstUser = isZstUser;
    }

    public String getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(String isFriend) {
        this.isFriend = isFriend;
    }

    public String getIco() {
        return ico;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public String getInviteCount() {
        return inviteCount;
    }

    public void setInviteCount(String inviteCount) {
        this.inviteCount = inviteCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPingyin() {
        return pingyin;
    }

    public void setPingyin(String pingyin) {
        this.pingyin = pingyin;
    }

    public String getContactsName() {
        return ContactsName;
    }

    public void setContactsName(String ContactsName) {
        this.ContactsName = ContactsName;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getBuiness() {
        return buiness;
    }

    public void setBuiness(String buiness) {
        this.buiness = buiness;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public Long getContactId() {
        return contactId;
    }

    public void setContactId(Long contactId) {
        this.contactId = contactId;
    }

    public String getT9Key() {
        return t9Key;
    }

    public void setT9Key(String t9Key) {
        this.t9Key = t9Key;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getGroupState() {
        return groupState;
    }

    public void setGroupState(int groupState) {
        this.groupState = groupState;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    /**
     * Must read in writeToParcel's order, not in declaration order. A mismatch would silently put,
     * for example, accountId into number.
     */
    public ChatNumberBean(Parcel source) {
        this.id = (Long) source.readValue(Long.class.getClassLoader());
        this.userid = source.readString();
        this.phoneContacts = source.readString();
        this.nick = source.readString();
        this.isZstUser = source.readString();
        this.isFriend = source.readString();
        this.ico = source.readString();
        this.inviteCount = source.readString();
        this.createTime = source.readString();
        this.pingyin = source.readString();
        this.ContactsName = source.readString();
        this.province = source.readString();
        this.city = source.readString();
        this.buiness = source.readString();
        this.contactId = (Long) source.readValue(Long.class.getClassLoader());
        this.t9Key = source.readString();
        this.accountId = source.readString();
        this.number = source.readString();
        this.key = source.readString();
        this.group = source.readString();
        this.state = source.readInt();
        this.groupState = source.readInt();

    }

    /**
     * Full constructor taking every field. In its parameter list, group comes right after
     * ContactsName and accountId comes after key, unlike both the field order and the parcel
     * order, so check positions when calling it.
     */
    public ChatNumberBean(Long id, String userid, String phoneContacts,
                          String nick, String isZstUser, String isFriend, String ico, String inviteCount,
                          String createTime, String pingyin, String ContactsName, String group, String province,
                          String city, String buiness, String number, Long contactId, String t9Key, String key,
                          String accountId, int state, int groupState) {
        this.id = id;
        this.userid = userid;
        this.phoneContacts = phoneContacts;
        this.nick = nick;
        this.isZstUser = isZstUser;
        this.isFriend = isFriend;
        this.ico = ico;
        this.inviteCount = inviteCount;
        this.createTime = createTime;
        this.pingyin = pingyin;
        this.ContactsName = ContactsName;
        this.group = group;
        this.province = province;
        this.city = city;
        this.buiness = buiness;
        this.number = number;
        this.contactId = contactId;
        this.t9Key = t9Key;
        this.key = key;
        this.accountId = accountId;
        this.state = state;
        this.groupState = groupState;
    }

    /**
     * Android finds this static field by name to rebuild instances from a Parcel; it hands off to
     * the Parcel constructor.
     */
    public static final Parcelable.Creator<ChatNumberBean> CREATOR = new Parcelable.Creator<ChatNumberBean>() {
        @Override
        public ChatNumberBean[] newArray(int size) {
            return new ChatNumberBean[size];
        }

        @Override
        public ChatNumberBean createFromParcel(Parcel source) {
            return new ChatNumberBean(source);
        }
    };

    @Override
    public int getItemType() {
        // Every instance reports type 1, so a multi-type adapter puts all of them in one view type
        // whatever their state or groupState.
        return 1;
    }
}
