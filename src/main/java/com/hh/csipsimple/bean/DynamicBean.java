package com.hh.csipsimple.bean;

/**
 * One notice line of the home page: its title and the store page it opens.
 */
public class DynamicBean {
    private String title;
    private String url;

    public DynamicBean() {
    }

    public DynamicBean(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
