/*
 * Describes a shop: id, URL, logo, name, IM service number, remark, type, coordinates, contact
 * phone and an isShowOthers flag, each behind a getter and setter. Some accessor names differ from
 * the fields they touch, and toString prints only part of the state.
 */
package com.hh.csipsimple.bean;

public class UserShopBean {

    private String id;
    private String shopUrl;
    private String supplierLogo;
    private String shopName;
    private String imServiceNum;
    private String remark;
    private String shopType;
    /**
     * Coordinates are kept as strings, so map or distance code must parse them and handle null
     * when unset.
     */
    private String longitude;
    private String latitude;

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }

    private String contactPhone;

    public int getIsShowOthers() {
        return isShowOthers;
    }

    public void setIsShowOthers(int isShowOthers) {
        this.isShowOthers = isShowOthers;
    }

    /**
     * An int, so it is 0 until set; no code here gives meaning to any particular value.
     */
    private int isShowOthers;

    /**
     * Reads the field named id; code that goes by field names rather than these accessors sees id,
     * not shopId.
     */
    public String getShopId() {
        return id;
    }

    public void setShopId(String shopId) {
        this.id = shopId;
    }

    /**
     * Backed by supplierLogo, so shopLogo exists only as an accessor name, not as a field.
     */
    public String getShopLogo() {
        return supplierLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.supplierLogo = shopLogo;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getImServiceNum() {
        return imServiceNum;
    }

    public void setImServiceNum(String imServiceNum) {
        this.imServiceNum = imServiceNum;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getShopType() {
        return shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
    public String getLatitude() {
        return latitude;
    }
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
    public String getLongitude() {
        return longitude;
    }

    /**
     * Leaves out shopUrl, contactPhone and isShowOthers, so the printed form does not show every
     * field.
     */
    @Override
    public String toString() {
        return "UserShopBean{" +
                "id='" + id + '\'' +
                ", supplierLogo='" + supplierLogo + '\'' +
                ", shopName='" + shopName + '\'' +
                ", imServiceNum='" + imServiceNum + '\'' +
                ", remark='" + remark + '\'' +
                ", shopType='" + shopType + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                '}';
    }
}
