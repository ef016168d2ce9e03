package com.hh.csipsimple.bean;

import java.util.List;

/**
 * One page of the user's collected goods. platform: 1 Taobao, 2 JD, 3 own shop, 4 Pinduoduo,
 * 5 Tmall; state 1 = still on sale.
 */
public class MyFavoriteBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String goodsId;
        private int platform;
        private String cover;
        private String goodsName;
        private int state;
        private String discountPrice;
        private String originalPrice;
        private String offerContent;
        private int collectionVolume;
        private int salesVolume;
        private String activityId;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public int getPlatform() {
            return platform;
        }

        public void setPlatform(int platform) {
            this.platform = platform;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getOfferContent() {
            return offerContent;
        }

        public void setOfferContent(String offerContent) {
            this.offerContent = offerContent;
        }

        public int getCollectionVolume() {
            return collectionVolume;
        }

        public void setCollectionVolume(int collectionVolume) {
            this.collectionVolume = collectionVolume;
        }

        public int getSalesVolume() {
            return salesVolume;
        }

        public void setSalesVolume(int salesVolume) {
            this.salesVolume = salesVolume;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }
    }
}
