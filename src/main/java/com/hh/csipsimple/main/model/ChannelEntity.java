/*
 * Serializable model for one grid entry. It holds a title, a tips text, an integer tag that
 * identifies the entry, and an icon given either as a resource id or, when isnetimg is true, as a
 * URL. Each constructor fills a different subset of fields, and fields it leaves out keep their
 * defaults of 0, null or false. getImage_url and setImage_url read and write image_id, the same
 * field as getImage_id and setImage_id.
 */
package com.hh.csipsimple.main.model;

import java.io.Serializable;

public class ChannelEntity implements Serializable {

    private String title;

    private int image_id;

    private boolean issmall = false;

    private String tips;

    private int tag;

    private String img_url;

    private boolean isnetimg = false;

    public ChannelEntity() {
        super();
    }

    /**
     * The argument order is tag then icon id, while the next constructor takes icon id then tag.
     * Both are ints, so mixing them up compiles but stores a resource id as the tag.
     */
    public ChannelEntity(String title, String tips, int tag , int image_url) {
        this.title = title;
        this.tips = tips;
        this.image_id = image_url;
        this.tag =tag;
    }
    /**
     * Only this constructor and the URL constructor set issmall; ModelUtil.getChannelData passes
     * true here for its last four entries.
     */
    public ChannelEntity(String title, String tips,int image_id , int tag , boolean issmall) {
        this.title = title;
        this.tips = tips;
        this.image_id = image_id;
        this.tag =tag;
        this.issmall =issmall;
    }

    /**
     * An entry whose icon is loaded from img_url (isnetimg true) instead of a resource.
     */
    public ChannelEntity(String title, int tag, boolean issmall, String img_url, boolean isnetimg) {
        this.title = title;
        this.tag = tag;
        this.issmall = issmall;
        this.img_url = img_url;
        this.isnetimg = isnetimg;
    }

    public String getImg_url() {
        return img_url;
    }

    public boolean isNetimg() {
        return isnetimg;
    }

    public int getImage_id() {
        return image_id;
    }

    public void setImage_id(int image_id) {
        this.image_id = image_id;
    }

    public boolean isIssmall() {
        return issmall;
    }

    public void setIssmall(boolean issmall) {
        this.issmall = issmall;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    /**
     * Returns image_id, the same value as getImage_id; the URL is read with getImg_url.
     */
    public int getImage_url() {
        return image_id;
    }

    public void setImage_url(int image_url) {
        this.image_id = image_url;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
    public int getTag(){
        return tag;
    }
}
