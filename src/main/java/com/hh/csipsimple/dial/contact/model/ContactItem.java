/*
 * Holds one contact's name, number, index letter, avatar and state values and carries them across
 * Android parcels. writeToParcel and the Parcel constructor must handle the same six fields in the
 * same order: name, tele, pinyin, avatarUri, state, groupState. The group, extensionState and Date
 * fields are not written, so after a parcel round trip they come back as null, a fresh
 * ExtensionState and null.
 */
package com.hh.csipsimple.dial.contact.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.hh.csipsimple.bean.ExtensionState;
import com.hh.csipsimple.dial.contact.widget.ContactItemInterface;
import com.hh.csipsimple.utils.ToolUtils;

/**
 * 联系人Bean
 *
 */
public class ContactItem implements ContactItemInterface {

    String tele;
    Uri avatarUri;
    String pinyin;
    //索引使用，拼音的首字母
    String name;
    //联系人名字
    int state;
    public String group;
    // 所属分组
    int groupState;
    public ExtensionState extensionState = new ExtensionState();


    String Date;

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    //Parcelable 序列化对象
    public static final Creator<ContactItem> CREATOR = new Creator<ContactItem>() {

        @Override
        public ContactItem[] newArray(int size) {
            return new ContactItem[size];
        }

        @Override
        public ContactItem createFromParcel(Parcel source) {
            return new ContactItem(source);
        }
    };

    public ContactItem() {
        super();
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later value.
     */
    public ContactItem(Parcel source) {
        this.name = source.readString();
        this.tele = source.readString();
        this.pinyin = source.readString();
        this.avatarUri = source.readParcelable(Uri.class.getClassLoader());
        this.state = source.readInt();
        this.groupState = source.readInt();

    }

    @Override
    public String getItemForIndex() {

        // Recomputes the index letter from name on every call and overwrites pinyin, so a value
        // set through setPinyin lasts only until the next index lookup.
        this.pinyin = ToolUtils.setUserInitialLetter(name);

        return pinyin;
    }

    @Override
    public String getDisplayInfo() {

        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    //去除空格
    public String getTele() {
        // Removes every space from the stored number, so "138 1234 5678" is returned as
        // "13812345678"; null stays null.
        return (tele != null) ? tele.replaceAll(" ", "") : null;
    }

    public void setTele(String tele) {
        this.tele = tele;
    }

    public Uri getAvatarUri() {
        return avatarUri;
    }

    public void setAvatarUri(Uri avatarUri) {
        this.avatarUri = avatarUri;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(tele);
        dest.writeString(pinyin);
        dest.writeParcelable(avatarUri, 1);
        dest.writeInt(state);
        dest.writeInt(groupState);

    }

}
