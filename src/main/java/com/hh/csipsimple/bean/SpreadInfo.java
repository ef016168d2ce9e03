/*
 * Holds an expiry date string and seconds count, a URL string, an image domain and a list of
 * SpreadImgBean entries, each with a plain getter and setter and no other logic.
 */
package com.hh.csipsimple.bean;

import java.util.List;

public class SpreadInfo {
    //二维码的截止日期
    String expireDate;
    /**
     * Kept apart from expireDate; no code here derives one from the other, so whoever fills them
     * must keep them consistent.
     */
    long expireSeconds;

    //二维码的地址
    String expQrurl;
    String imgDomain;

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public long getExpireSeconds() {
        return expireSeconds;
    }

    public void setExpireSeconds(long expireSeconds) {
        this.expireSeconds = expireSeconds;
    }

    public String getExpQrurl() {
        return expQrurl;
    }

    public void setExpQrurl(String expQrurl) {
        this.expQrurl = expQrurl;
    }

    public String getImgDomain() {
        return imgDomain;
    }

    public void setImgDomain(String imgDomain) {
        this.imgDomain = imgDomain;
    }

    /**
     * Returns the stored list reference itself, so changes made through it alter this object's
     * list; null until set.
     */
    public List<SpreadImgBean> getListKtCarousel() {
        return listKtCarousel;
    }

    public void setListKtCarousel(List<SpreadImgBean> listKtCarousel) {
        this.listKtCarousel = listKtCarousel;
    }

    List<SpreadImgBean> listKtCarousel;

}
