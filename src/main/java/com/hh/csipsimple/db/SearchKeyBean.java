/*
 * Holds one search entry: its id, the key text, a creattime value and the owning userId, exposed
 * through plain getters and setters. The fields are package-private, so classes in
 * com.hh.csipsimple.db can also read them directly.
 */
package com.hh.csipsimple.db;

/**
 * 存放搜索历史
 */
public class SearchKeyBean {

    Long id;
    String key;
    Long creattime;
    String userId;

    public SearchKeyBean(Long id, String key, Long creattime, String userId) {
        this.id = id;
        this.key = key;
        this.creattime = creattime;
        this.userId = userId;
    }

    public SearchKeyBean() {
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
