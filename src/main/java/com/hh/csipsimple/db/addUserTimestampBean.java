/*
 * Data holder with an id, a userid and seven more String values, most of them timestamp-named.
 * DaoSession registers it with its own DAO. Every value other than id is kept as text, so any
 * numeric comparison or arithmetic on them must parse them first.
 */
package com.hh.csipsimple.db;

/**
 * 信息管理时间戳
 */
public class addUserTimestampBean {

    /**
     * Boxed Long, so the object can exist with no id set.
     */
    private Long id;
    private String userid;
    private String updatetimestamp;
    private String downcontacttimwstamp;
    private String downfriendtimestamp;
    private String standby;
    private String systemmaxtimestmap;
    private String buinessmaxtimestamp;
    private String expandstimestamp;

    /**
     * All eight arguments after id are String, so swapping two of them compiles without error.
     * Pass them in the declared field order.
     */
    public addUserTimestampBean(Long id, String userid, String updatetimestamp,
            String downcontacttimwstamp, String downfriendtimestamp,
            String standby, String systemmaxtimestmap,
            String buinessmaxtimestamp, String expandstimestamp) {
        this.id = id;
        this.userid = userid;
        this.updatetimestamp = updatetimestamp;
        this.downcontacttimwstamp = downcontacttimwstamp;
        this.downfriendtimestamp = downfriendtimestamp;
        this.standby = standby;
        this.systemmaxtimestmap = systemmaxtimestmap;
        this.buinessmaxtimestamp = buinessmaxtimestamp;
        this.expandstimestamp = expandstimestamp;
    }

    /**
     * Leaves every field null, id included.
     */
    public addUserTimestampBean() {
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

    public String getUpdatetimestamp() {
        return updatetimestamp;
    }

    public void setUpdatetimestamp(String updatetimestamp) {
        this.updatetimestamp = updatetimestamp;
    }

    public String getDowncontacttimwstamp() {
        return downcontacttimwstamp;
    }

    public void setDowncontacttimwstamp(String downcontacttimwstamp) {
        this.downcontacttimwstamp = downcontacttimwstamp;
    }

    public String getDownfriendtimestamp() {
        return downfriendtimestamp;
    }

    public void setDownfriendtimestamp(String downfriendtimestamp) {
        this.downfriendtimestamp = downfriendtimestamp;
    }

    public String getStandby() {
        return standby;
    }

    public void setStandby(String standby) {
        this.standby = standby;
    }

    public String getSystemmaxtimestmap() {
        return systemmaxtimestmap;
    }

    public void setSystemmaxtimestmap(String systemmaxtimestmap) {
        this.systemmaxtimestmap = systemmaxtimestmap;
    }

    public String getBuinessmaxtimestamp() {
        return buinessmaxtimestamp;
    }

    public void setBuinessmaxtimestamp(String buinessmaxtimestamp) {
        this.buinessmaxtimestamp = buinessmaxtimestamp;
    }

    public String getExpandstimestamp() {
        return expandstimestamp;
    }

    public void setExpandstimestamp(String expandstimestamp) {
        this.expandstimestamp = expandstimestamp;
    }
}
