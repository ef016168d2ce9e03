package com.hh.csipsimple.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Brands of a points-mall category.
 */
public class BrandBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int goodsBrandId;
        private String brandName;
        private String brandLogo;

        public int getGoodsBrandId() {
            return goodsBrandId;
        }

        public void setGoodsBrandId(int goodsBrandId) {
            this.goodsBrandId = goodsBrandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getBrandLogo() {
            return brandLogo;
        }

        public void setBrandLogo(String brandLogo) {
            this.brandLogo = brandLogo;
        }
    }
}
