package com.hh.csipsimple.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of a JD good: the good, its coupons and whether the user has collected it
 * (collectionState 0 = not collected).
 */
public class JDGoodDetailBean implements Serializable {
    private int collectionState;
    private String jdImgTextUrl;
    private DataBean data;
    private List<CouponDataBean> couponData;

    public int getCollectionState() {
        return collectionState;
    }

    public void setCollectionState(int collectionState) {
        this.collectionState = collectionState;
    }

    public String getJdImgTextUrl() {
        return jdImgTextUrl;
    }

    public void setJdImgTextUrl(String jdImgTextUrl) {
        this.jdImgTextUrl = jdImgTextUrl;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public List<CouponDataBean> getCouponData() {
        return couponData;
    }

    public void setCouponData(List<CouponDataBean> couponData) {
        this.couponData = couponData;
    }

    public static class DataBean implements Serializable {
        private String skuName;
        private String picUrl;
        private List<String> small_images;
        private String wlPrice;
        private String wlPrice_after;
        private String discount;
        private long beginTime;
        private long endTime;
        private String couponList;
        private String materiaUrl;
        private String cname;
        private String commonShareCommission;
        private String vipShareCommission;

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public List<String> getSmall_images() {
            return small_images;
        }

        public void setSmall_images(List<String> small_images) {
            this.small_images = small_images;
        }

        public String getWlPrice() {
            return wlPrice;
        }

        public void setWlPrice(String wlPrice) {
            this.wlPrice = wlPrice;
        }

        public String getWlPrice_after() {
            return wlPrice_after;
        }

        public void setWlPrice_after(String wlPrice_after) {
            this.wlPrice_after = wlPrice_after;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public long getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(long beginTime) {
            this.beginTime = beginTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public String getCouponList() {
            return couponList;
        }

        public void setCouponList(String couponList) {
            this.couponList = couponList;
        }

        public String getMateriaUrl() {
            return materiaUrl;
        }

        public void setMateriaUrl(String materiaUrl) {
            this.materiaUrl = materiaUrl;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getCommonShareCommission() {
            return commonShareCommission;
        }

        public void setCommonShareCommission(String commonShareCommission) {
            this.commonShareCommission = commonShareCommission;
        }

        public String getVipShareCommission() {
            return vipShareCommission;
        }

        public void setVipShareCommission(String vipShareCommission) {
            this.vipShareCommission = vipShareCommission;
        }
    }

    public static class CouponDataBean implements Serializable {
        private int remainNum;
        private int num;

        public int getRemainNum() {
            return remainNum;
        }

        public void setRemainNum(int remainNum) {
            this.remainNum = remainNum;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
