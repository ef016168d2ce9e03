package com.hh.csipsimple.utils;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One button of the action sheet: the id returned when it is tapped, its label and its colour
 * style (0 or 1).
 */
public class ActionItem implements Parcelable {

    public int Id;
    public String title;
    public int color;

    public ActionItem(int id, String title, int color) {
        this.Id = id;
        this.title = title;
        this.color = color;
    }

    protected ActionItem(Parcel in) {
        Id = in.readInt();
        title = in.readString();
        color = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Id);
        dest.writeString(title);
        dest.writeInt(color);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ActionItem> CREATOR = new Creator<ActionItem>() {
        @Override
        public ActionItem createFromParcel(Parcel in) {
            return new ActionItem(in);
        }

        @Override
        public ActionItem[] newArray(int size) {
            return new ActionItem[size];
        }
    };
}
