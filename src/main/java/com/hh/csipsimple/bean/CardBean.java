package com.hh.csipsimple.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A contact picked to top up: name and phone number.
 */
public class CardBean implements Parcelable {

    private String name;
    private String phone;

    public CardBean() {
    }

    public CardBean(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    protected CardBean(Parcel in) {
        name = in.readString();
        phone = in.readString();
    }

    public static final Creator<CardBean> CREATOR = new Creator<CardBean>() {
        @Override
        public CardBean createFromParcel(Parcel in) {
            return new CardBean(in);
        }

        @Override
        public CardBean[] newArray(int size) {
            return new CardBean[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(phone);
    }
}
