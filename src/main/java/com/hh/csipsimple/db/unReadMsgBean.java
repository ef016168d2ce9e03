package com.hh.csipsimple.db;

/**
 * How many pushed messages of one shop (or of the system) the user has not read yet.
 */
public class unReadMsgBean {
    private Long id;
    private String userid;
    private String shopId;
    private int unReadCount;

    public unReadMsgBean() {
    }

    public unReadMsgBean(Long id, String userid, String shopId, int unReadCount) {
        this.id = id;
        this.userid = userid;
        this.shopId = shopId;
        this.unReadCount = unReadCount;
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

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }
}
