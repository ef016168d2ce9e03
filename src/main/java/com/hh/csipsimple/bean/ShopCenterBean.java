package com.hh.csipsimple.bean;

/**
 * A shop's head information. isfollow "1" = the user follows it.
 */
public class ShopCenterBean {
    private ShopBean shop;

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    public static class ShopBean {
        private String shopName;
        private String supplierLogo;
        private String onlineStoreImg;
        private String remark;
        private int followCount;
        private String isfollow;

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getSupplierLogo() {
            return supplierLogo;
        }

        public void setSupplierLogo(String supplierLogo) {
            this.supplierLogo = supplierLogo;
        }

        public String getOnlineStoreImg() {
            return onlineStoreImg;
        }

        public void setOnlineStoreImg(String onlineStoreImg) {
            this.onlineStoreImg = onlineStoreImg;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getFollowCount() {
            return followCount;
        }

        public void setFollowCount(int followCount) {
            this.followCount = followCount;
        }

        public String getIsfollow() {
            return isfollow;
        }

        public void setIsfollow(String isfollow) {
            this.isfollow = isfollow;
        }
    }
}
