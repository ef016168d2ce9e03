/*
 * Holds one promotional image entry: an int id, advert number and creation time, plus target link,
 * image link, module and source name as strings. Getters and setters pass values through
 * unchanged, so int fields read 0 and string fields read null until set.
 */
package com.hh.csipsimple.bean;

public class SpreadImgBean {

    private int id;
    private String targethref;
    private String imghref;
    /**
     * An int, so any time value stored here must fit in 32 bits.
     */
    private int createTime;
    private String module;
    private int advertNumber;
    private String srcName;

    public int getAdvertNumber() {
        return advertNumber;
    }

    public void setAdvertNumber(int advertNumber) {
        this.advertNumber = advertNumber;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImghref() {
        return imghref;
    }

    public void setImghref(String imghref) {
        this.imghref = imghref;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getSrcName() {
        return srcName;
    }

    public void setSrcName(String srcName) {
        this.srcName = srcName;
    }

    public String getTargethref() {
        return targethref;
    }

    public void setTargethref(String targethref) {
        this.targethref = targethref;
    }
}
