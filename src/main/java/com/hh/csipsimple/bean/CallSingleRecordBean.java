/*
 * Holds the fields of one record as five strings: billsec, destination number, duration, and the
 * end and start stamps. It stores them without parsing or checking.
 */
package com.hh.csipsimple.bean;

/**
 * 话单的项
 */

public class CallSingleRecordBean {

    /**
     * All values stay strings, so any sum or time comparison must first parse them.
     */
    private String billsec;
    private String destinationNumber;
    private String duration;
    private String endStamp;
    private String startStamp;

    public String getBillsec() {
        return billsec;
    }

    public void setBillsec(String billsec) {
        this.billsec = billsec;
    }

    public String getDestinationNumber() {
        return destinationNumber;
    }

    public void setDestinationNumber(String destinationNumber) {
        this.destinationNumber = destinationNumber;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getStartStamp() {
        return startStamp;
    }

    public void setStartStamp(String startStamp) {
        this.startStamp = startStamp;
    }

    public String getEndStamp() {
        return endStamp;
    }

    public void setEndStamp(String endStamp) {
        this.endStamp = endStamp;
    }
}
