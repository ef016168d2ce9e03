package com.hh.csipsimple.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * One page of goods of the points (integral) mall.
 */
public class IntegerGoodBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements MultiItemEntity {
        private int id;
        private String cover;
        private String goodsName;
        private String salePriceMin;
        private String originalPriceRange;
        private String shopName;
        private int isMemberArea;
        private String integralNum;
        private int isFreefreight;
        private int commentCount;
        private String goodCommentRate;
        private int type;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getSalePriceMin() {
            return salePriceMin;
        }

        public void setSalePriceMin(String salePriceMin) {
            this.salePriceMin = salePriceMin;
        }

        public String getOriginalPriceRange() {
            return originalPriceRange;
        }

        public void setOriginalPriceRange(String originalPriceRange) {
            this.originalPriceRange = originalPriceRange;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public int getIsMemberArea() {
            return isMemberArea;
        }

        public void setIsMemberArea(int isMemberArea) {
            this.isMemberArea = isMemberArea;
        }

        public String getIntegralNum() {
            return integralNum;
        }

        public void setIntegralNum(String integralNum) {
            this.integralNum = integralNum;
        }

        public int getIsFreefreight() {
            return isFreefreight;
        }

        public void setIsFreefreight(int isFreefreight) {
            this.isFreefreight = isFreefreight;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public String getGoodCommentRate() {
            return goodCommentRate;
        }

        public void setGoodCommentRate(String goodCommentRate) {
            this.goodCommentRate = goodCommentRate;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * The list style chosen on screen (0 one column, 1 two columns) picks the item layout.
         */
        @Override
        public int getItemType() {
            return type;
        }
    }
}
