package com.hh.csipsimple.db;

/**
 * 存放商品搜索历史: one searched keyword of a user and when it was searched.
 */
public class GoodsKeyBean {
    private Long id;
    private String key;
    private Long creattime;
    private String userId;

    public GoodsKeyBean() {
    }

    public GoodsKeyBean(Long id, String key, Long creattime, String userId) {
        this.id = id;
        this.key = key;
        this.creattime = creattime;
        this.userId = userId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Long getCreattime() {
        return creattime;
    }

    public void setCreattime(Long creattime) {
        this.creattime = creattime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
