package com.hh.csipsimple.main.model;

/**
 * An operation (promotion) picture and the page it opens.
 */
public class OperationEntity {
    private String imgUrl;
    private String targetHref;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTargetHref() {
        return targetHref;
    }

    public void setTargetHref(String targetHref) {
        this.targetHref = targetHref;
    }
}
