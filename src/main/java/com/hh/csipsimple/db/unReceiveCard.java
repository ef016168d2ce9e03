package com.hh.csipsimple.db;

/**
 * How many coupon cards the user has not yet received.
 */
public class unReceiveCard {
    private Long id;
    private String userid;
    private String unReceivecount;

    public unReceiveCard() {
    }

    public unReceiveCard(Long id, String userid, String unReceivecount) {
        this.id = id;
        this.userid = userid;
        this.unReceivecount = unReceivecount;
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

    public String getUnReceivecount() {
        return unReceivecount;
    }

    public void setUnReceivecount(String unReceivecount) {
        this.unReceivecount = unReceivecount;
    }
}
