/*
 * Describes one image slot with an int index, a String path, a Uri and an isdefault flag. The
 * one-argument constructor presets the flag; otherwise the flag stays false and index stays 0.
 */
package com.hh.csipsimple.bean;

import android.net.Uri;

public class UpLoadBean {

    private int index = 0;
    /**
     * 图片路径
     */
    private String imgurl;
    /**
     * 是否是默认图片
     */
    private boolean isdefault = false;
    /**
     * 图片url
     */
    private Uri img;


    public UpLoadBean(){
    }

    public UpLoadBean(boolean isdefault){
        this.isdefault = isdefault;
    }


    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    /**
     * Because the getter is named isIsdefault, bean tools that derive property names from
     * is-prefixed getters see the property as "isdefault".
     */
    public boolean isIsdefault() {
        return isdefault;
    }

    public void setIsdefault(boolean isdefault) {
        this.isdefault = isdefault;
    }

    public Uri getImg() {
        return img;
    }

    public void setImg(Uri img) {
        this.img = img;
    }
}
