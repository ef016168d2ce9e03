package com.hh.csipsimple.utils;

import android.os.Parcel;
import android.os.Parcelable;

import com.hh.csipsimple.dial.contact.widget.ContactItemInterface;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One call record shown in the dial list: name (null when the number is not a contact),
 * number, type (1 incoming, 2 outgoing, 3 missed, as in the call log), date (ms), duration (s),
 * the "new" flag, the number's region/operator text and, in edit mode, whether it is marked for
 * deletion (delState 1).
 */
public class RecordEntity implements ContactItemInterface {

    private String name;
    private String number;
    private int type;
    private long lDate;
    private long duration;
    private int isNew;
    private String phoneInfo;
    private int delState;

    public RecordEntity() {
    }

    protected RecordEntity(Parcel in) {
        name = in.readString();
        number = in.readString();
        type = in.readInt();
        lDate = in.readLong();
        duration = in.readLong();
        isNew = in.readInt();
        phoneInfo = in.readString();
        delState = in.readInt();
    }

    public static final Parcelable.Creator<RecordEntity> CREATOR = new Parcelable.Creator<RecordEntity>() {
        @Override
        public RecordEntity createFromParcel(Parcel in) {
            return new RecordEntity(in);
        }

        @Override
        public RecordEntity[] newArray(int size) {
            return new RecordEntity[size];
        }
    };

    public String getname() {
        return name;
    }

    public void setname(String name) {
        this.name = name;
    }

    public String getnumber() {
        return number;
    }

    public void setnumber(String number) {
        this.number = number;
    }

    public int gettype() {
        return type;
    }

    public void settype(int type) {
        this.type = type;
    }

    public long getlDate() {
        return lDate;
    }

    public void setlDate(long lDate) {
        this.lDate = lDate;
    }

    public long getduration() {
        return duration;
    }

    public void setduration(long duration) {
        this.duration = duration;
    }

    public int getnew() {
        return isNew;
    }

    public void setnew(int isNew) {
        this.isNew = isNew;
    }

    public String getPhoneInfo() {
        return phoneInfo;
    }

    public void setPhoneInfo(String phoneInfo) {
        this.phoneInfo = phoneInfo;
    }

    public int getDelState() {
        return delState;
    }

    public void setDelState(int delState) {
        this.delState = delState;
    }

    /**
     * The call time as the list shows it: "HH:mm" for a call today, "MM-dd HH:mm" this year,
     * otherwise "yyyy-MM-dd".
     */
    public String getTime() {
        Date date = new Date(lDate);
        Date now = new Date();
        String day = new SimpleDateFormat("yyyy-MM-dd").format(date);
        if (day.equals(new SimpleDateFormat("yyyy-MM-dd").format(now))) {
            return new SimpleDateFormat("HH:mm").format(date);
        }
        if (day.substring(0, 4).equals(new SimpleDateFormat("yyyy").format(now))) {
            return new SimpleDateFormat("MM-dd HH:mm").format(date);
        }
        return day;
    }

    @Override
    public String getItemForIndex() {
        return ToolUtils.setUserInitialLetter(name != null ? name : number);
    }

    @Override
    public String getDisplayInfo() {
        return name != null ? name : number;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(number);
        dest.writeInt(type);
        dest.writeLong(lDate);
        dest.writeLong(duration);
        dest.writeInt(isNew);
        dest.writeString(phoneInfo);
        dest.writeInt(delState);
    }
}
