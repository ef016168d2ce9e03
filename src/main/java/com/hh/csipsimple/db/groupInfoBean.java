package com.hh.csipsimple.db;

/**
 * A chat group the user belongs to.
 */
public class groupInfoBean {
    private Long id;
    private String userid;
    private String groupid;

    public groupInfoBean() {
    }

    public groupInfoBean(Long id, String userid, String groupid) {
        this.id = id;
        this.userid = userid;
        this.groupid = groupid;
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

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }
}
