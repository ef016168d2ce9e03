package com.hh.csipsimple.db.Entity.external;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One region of the administrative division table: its code (city_num), name, the code of the
 * region above it (pid) and its level (grade "1" = province).
 */
public class regionCodeBean implements Parcelable {

    private Long id;
    private String city_num;
    private String city_name;
    private String pid;
    private String grade;

    public regionCodeBean(Long id, String city_num, String city_name, String pid, String grade) {
        this.id = id;
        this.city_num = city_num;
        this.city_name = city_name;
        this.pid = pid;
        this.grade = grade;
    }

    public regionCodeBean() {
    }

    protected regionCodeBean(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        city_num = in.readString();
        city_name = in.readString();
        pid = in.readString();
        grade = in.readString();
    }

    public static final Creator<regionCodeBean> CREATOR = new Creator<regionCodeBean>() {
        @Override
        public regionCodeBean createFromParcel(Parcel in) {
            return new regionCodeBean(in);
        }

        @Override
        public regionCodeBean[] newArray(int size) {
            return new regionCodeBean[size];
        }
    };

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCity_num() {
        return city_num;
    }

    public void setCity_num(String city_num) {
        this.city_num = city_num;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(city_num);
        dest.writeString(city_name);
        dest.writeString(pid);
        dest.writeString(grade);
    }
}
