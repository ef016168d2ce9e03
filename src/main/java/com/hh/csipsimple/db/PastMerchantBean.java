package com.hh.csipsimple.db;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A shop the user has dealt with: how to show it (name, remark, logo), reach it (phone, im
 * number, shop page) and find it (BD-09 longitude/latitude as text).
 */
public class PastMerchantBean implements Parcelable {

    private String id;
    private String shopName;
    private String remark;
    private String supplierLogo;
    private String contactPhone;
    private String imServiceNum;
    private String longitude;
    private String latitude;
    private String shopUrl;

    public PastMerchantBean() {
    }

    protected PastMerchantBean(Parcel in) {
        id = in.readString();
        shopName = in.readString();
        remark = in.readString();
        supplierLogo = in.readString();
        contactPhone = in.readString();
        imServiceNum = in.readString();
        longitude = in.readString();
        latitude = in.readString();
        shopUrl = in.readString();
    }

    public static final Creator<PastMerchantBean> CREATOR = new Creator<PastMerchantBean>() {
        @Override
        public PastMerchantBean createFromParcel(Parcel in) {
            return new PastMerchantBean(in);
        }

        @Override
        public PastMerchantBean[] newArray(int size) {
            return new PastMerchantBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSupplierLogo() {
        return supplierLogo;
    }

    public void setSupplierLogo(String supplierLogo) {
        this.supplierLogo = supplierLogo;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getImServiceNum() {
        return imServiceNum;
    }

    public void setImServiceNum(String imServiceNum) {
        this.imServiceNum = imServiceNum;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(shopName);
        dest.writeString(remark);
        dest.writeString(supplierLogo);
        dest.writeString(contactPhone);
        dest.writeString(imServiceNum);
        dest.writeString(longitude);
        dest.writeString(latitude);
        dest.writeString(shopUrl);
    }
}
