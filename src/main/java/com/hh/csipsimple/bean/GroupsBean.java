/*
 * Passes one member's account, icon and nick between Android components as a Parcelable. The three
 * strings are written and read in the same order: account, icon, nick.
 */
package com.hh.csipsimple.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 功能： 群成员的实体类
 */
public class GroupsBean implements Parcelable {

    private String imAccount;
    private String ico;
    private String nick;



    public void setImAccount(String imAccount) {
        this.imAccount = imAccount;
    }

    public String getImAccount() {
        return imAccount;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public String getIco() {
        return ico;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getNick() {
        return nick;
    }



    /**
     * Android finds this static field by its name CREATOR to rebuild members and member arrays
     * from a Parcel.
     */
    public static Creator<GroupsBean> CREATOR = new Creator<GroupsBean>() {
        @Override
        public GroupsBean createFromParcel(Parcel source) {
            return new GroupsBean(source);
        }

        @Override
        public GroupsBean[] newArray(int size) {
            return new GroupsBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the private Parcel constructor.
        // Swapping any two lines in only one place would put values into the wrong fields.
        dest.writeString(imAccount);
        dest.writeString(ico);
        dest.writeString(nick);
    }

    /**
     * This is a void method named like the class, not a constructor. Outside code creates
     * instances through the public no-argument constructor below.
     */
    public void GroupsBean() {}

    /**
     * Leaves all three fields null until the setters are called.
     */
    public GroupsBean() {}

    /**
     * Reached only through CREATOR. It reads the strings back in the order writeToParcel wrote
     * them.
     */
    private GroupsBean(Parcel source) {
        this.imAccount = source.readString();
        this.ico = source.readString();
        this.nick = source.readString();
    }
}
