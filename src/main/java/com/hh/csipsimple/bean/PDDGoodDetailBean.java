package com.hh.csipsimple.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of a Pinduoduo good. Prices are in fen (1/100 yuan), as the platform sends them.
 */
public class PDDGoodDetailBean implements Serializable {
    private int collectionState;
    private DataBean data;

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

    public static class DataBean implements Serializable {
        private long goods_id;
        private String goods_name;
        private int category_id;
        private String goods_thumbnail_url;
        private String goods_image_url;
        private List<String> goods_gallery_urls;
        private List<String> small_images;
        private int min_group_price;
        private int coupon_discount;
        private long coupon_start_time;
        private long coupon_end_time;
        private int coupon_remain_quantity;
        private int coupon_total_quantity;
        private int sold_quantity;
        private String short_url;
        private String commonShareCommission;
        private String vipShareCommission;

        public long getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(long goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public int getCategory_id() {
            return category_id;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        public String getGoods_thumbnail_url() {
            return goods_thumbnail_url;
        }

        public void setGoods_thumbnail_url(String goods_thumbnail_url) {
            this.goods_thumbnail_url = goods_thumbnail_url;
        }

        public String getGoods_image_url() {
            return goods_image_url;
        }

        public void setGoods_image_url(String goods_image_url) {
            this.goods_image_url = goods_image_url;
        }

        public List<String> getGoods_gallery_urls() {
            return goods_gallery_urls;
        }

        public void setGoods_gallery_urls(List<String> goods_gallery_urls) {
            this.goods_gallery_urls = goods_gallery_urls;
        }

        public List<String> getSmall_images() {
            return small_images;
        }

        public void setSmall_images(List<String> small_images) {
            this.small_images = small_images;
        }

        public int getMin_group_price() {
            return min_group_price;
        }

        public void setMin_group_price(int min_group_price) {
            this.min_group_price = min_group_price;
        }

        public int getCoupon_discount() {
            return coupon_discount;
        }

        public void setCoupon_discount(int coupon_discount) {
            this.coupon_discount = coupon_discount;
        }

        public long getCoupon_start_time() {
            return coupon_start_time;
        }

        public void setCoupon_start_time(long coupon_start_time) {
            this.coupon_start_time = coupon_start_time;
        }

        public long getCoupon_end_time() {
            return coupon_end_time;
        }

        public void setCoupon_end_time(long coupon_end_time) {
            this.coupon_end_time = coupon_end_time;
        }

        public int getCoupon_remain_quantity() {
            return coupon_remain_quantity;
        }

        public void setCoupon_remain_quantity(int coupon_remain_quantity) {
            this.coupon_remain_quantity = coupon_remain_quantity;
        }

        public int getCoupon_total_quantity() {
            return coupon_total_quantity;
        }

        public void setCoupon_total_quantity(int coupon_total_quantity) {
            this.coupon_total_quantity = coupon_total_quantity;
        }

        public int getSold_quantity() {
            return sold_quantity;
        }

        public void setSold_quantity(int sold_quantity) {
            this.sold_quantity = sold_quantity;
        }

        public String getShort_url() {
            return short_url;
        }

        public void setShort_url(String short_url) {
            this.short_url = short_url;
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
}
