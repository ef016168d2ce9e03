package com.hh.csipsimple.bean;

/**
 * The search hint shown for one platform.
 */
public class SearchBarBean {
    private String platform;
    private String keyword;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
