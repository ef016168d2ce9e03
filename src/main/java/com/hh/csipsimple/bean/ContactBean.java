package com.hh.csipsimple.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.hh.csipsimple.dial.contact.widget.ContactItemInterface;
import com.hh.csipsimple.utils.ToolUtils;

/**
 * A contact shown in the user lists: name, phone number and whether it is a platform user
 * (isZstUser "1").
 */
public class ContactBean implements ContactItemInterface {

    private String name;
    private String numbers;
    private String isZstUser;

    public ContactBean() {
    }

    protected ContactBean(Parcel in) {
        name = in.readString();
        numbers = in.readString();
        isZstUser = in.readString();
    }

    public static final Parcelable.Creator<ContactBean> CREATOR = new Parcelable.Creator<ContactBean>() {
        @Override
        public ContactBean createFromParcel(Parcel in) {
            return new ContactBean(in);
        }

        @Override
        public ContactBean[] newArray(int size) {
            return new ContactBean[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumbers() {
        return numbers;
    }

    public void setNumbers(String numbers) {
        this.numbers = numbers;
    }

    public String getIsZstUser() {
        return isZstUser;
    }

    public void setZstUser(String isZstUser) {
        this.isZstUser = isZstUser;
    }

    @Override
    public String getItemForIndex() {
        return ToolUtils.setUserInitialLetter(name);
    }

    @Override
    public String getDisplayInfo() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(numbers);
        dest.writeString(isZstUser);
    }
}
