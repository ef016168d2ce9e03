package com.hh.csipsimple.bean;

import java.io.Serializable;

/**
 * A charge result: the promotion rules it qualifies for, plus the card number and password the
 * user charged with (set by the app, not the server).
 */
public class ActivityItemBean implements Serializable {
    private ActiveRulesBean activeRules;
    private String cardnum;
    private String cardpwd;

    public ActiveRulesBean getActiveRules() {
        return activeRules;
    }

    public void setActiveRules(ActiveRulesBean activeRules) {
        this.activeRules = activeRules;
    }

    public String getCardnum() {
        return cardnum;
    }

    public void setCardnum(String cardnum) {
        this.cardnum = cardnum;
    }

    public String getCardpwd() {
        return cardpwd;
    }

    public void setCardpwd(String cardpwd) {
        this.cardpwd = cardpwd;
    }

    public static class ActiveRulesBean implements Serializable {
        private int id;
        private String shopId;
        private String remark;
        private long beginTime;
        private long endTime;
        private ShopBean shop;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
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

        public ShopBean getShop() {
            return shop;
        }

        public void setShop(ShopBean shop) {
            this.shop = shop;
        }
    }

    public static class ShopBean implements Serializable {
        private String shopName;

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }
    }
}
