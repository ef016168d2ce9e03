package com.hh.csipsimple.dial.contact.model;

/**
 * One row of the phone's call log: cached name, number, call type (CallLog.Calls.TYPE), date
 * (ms), duration (s) and whether it is new.
 */
public class RecordBean {

    private String name;
    private String number;
    private int type;
    private long lDate;
    private long duration;
    private int _new;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getlDate() {
        return lDate;
    }

    public void setlDate(long lDate) {
        this.lDate = lDate;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int get_new() {
        return _new;
    }

    public void set_new(int _new) {
        this._new = _new;
    }

    @Override
    public String toString() {
        return "RecordBean{name=" + name + ", number=" + number + ", type=" + type + ", lDate=" + lDate
                + ", duration=" + duration + ", new=" + _new + "}";
    }
}
