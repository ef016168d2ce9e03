package com.hh.csipsimple.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of a Taobao/Tmall good (user_type 1 = Tmall) and its coupon. tbkPwd is the share
 * command the app asks for separately.
 */
public class TaoBaoGoodDetailBean implements Serializable {
    private int collectionState;
    private DataBean data;
    private CouponDataBean couponData;

    public int getCollectionState() {
        return collectionState;
    }

    public void setCollectionState(int collectionState) {
        this.collectionState = collectionState;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public CouponDataBean getCouponData() {
        return couponData;
    }

    public void setCouponData(CouponDataBean couponData) {
        this.couponData = couponData;
    }

    public static class DataBean implements Serializable {
        private String num_iid;
        private String title;
        private int user_type;
        private String pic_url;
        private List<String> thumb;
        private List<String> small_images;
        private String coupon_price;
        private int volume;
        private String item_url;
        private String coupon_click_url;
        private String tbkPwd;
        private String commonShareCommission;
        private String vipShareCommission;

        public String getNum_iid() {
            return num_iid;
        }

        public void setNum_iid(String num_iid) {
            this.num_iid = num_iid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getUser_type() {
            return user_type;
        }

        public void setUser_type(int user_type) {
            this.user_type = user_type;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public List<String> getThumb() {
            return thumb;
        }

        public void setThumb(List<String> thumb) {
            this.thumb = thumb;
        }

        public List<String> getSmall_images() {
            return small_images;
        }

        public void setSmall_images(List<String> small_images) {
            this.small_images = small_images;
        }

        public String getCoupon_price() {
            return coupon_price;
        }

        public void setCoupon_price(String coupon_price) {
            this.coupon_price = coupon_price;
        }

        public int getVolume() {
            return volume;
        }

        public void setVolume(int volume) {
            this.volume = volume;
        }

        public String getItem_url() {
            return item_url;
        }

        public void setItem_url(String item_url) {
            this.item_url = item_url;
        }

        public String getCoupon_click_url() {
            return coupon_click_url;
        }

        public void setCoupon_click_url(String coupon_click_url) {
            this.coupon_click_url = coupon_click_url;
        }

        public String getTbkPwd() {
            return tbkPwd;
        }

        public void setTbkPwd(String tbkPwd) {
            this.tbkPwd = tbkPwd;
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
        private String coupon_activity_id;
        private String coupon_amount;
        private String coupon_start_time;
        private String coupon_end_time;
        private int coupon_remain_count;
        private int coupon_total_count;

        public String getCoupon_activity_id() {
            return coupon_activity_id;
        }

        public void setCoupon_activity_id(String coupon_activity_id) {
            this.coupon_activity_id = coupon_activity_id;
        }

        public String getCoupon_amount() {
            return coupon_amount;
        }

        public void setCoupon_amount(String coupon_amount) {
            this.coupon_amount = coupon_amount;
        }

        public String getCoupon_start_time() {
            return coupon_start_time;
        }

        public void setCoupon_start_time(String coupon_start_time) {
            this.coupon_start_time = coupon_start_time;
        }

        public String getCoupon_end_time() {
            return coupon_end_time;
        }

        public void setCoupon_end_time(String coupon_end_time) {
            this.coupon_end_time = coupon_end_time;
        }

        public int getCoupon_remain_count() {
            return coupon_remain_count;
        }

        public void setCoupon_remain_count(int coupon_remain_count) {
            this.coupon_remain_count = coupon_remain_count;
        }

        public int getCoupon_total_count() {
            return coupon_total_count;
        }

        public void setCoupon_total_count(int coupon_total_count) {
            this.coupon_total_count = coupon_total_count;
        }
    }
}
