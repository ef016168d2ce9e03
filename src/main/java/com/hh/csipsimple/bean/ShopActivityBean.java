/*
 * Holds an int state and a String msg beside an AdvertiserBean, a list of IndexBannerBean entries
 * and a scrollText string, each reached through its own getter and setter pair. Nothing is
 * computed or checked. Each getter returns exactly what its setter last stored, or the Java
 * default (0 or null) if that setter never ran.
 */
package com.hh.csipsimple.bean;

import java.util.List;

public class ShopActivityBean {

    private int state;
    private String msg;
    private AdvertiserBean advertiser;
    /**
     * The list reference is kept as given, so a caller that later adds to or clears that list
     * changes what getIndexBanner returns; it is null until set.
     */
    private List<IndexBannerBean> indexBanner;

    public AdvertiserBean getAdvertiser() {
        return advertiser;
    }

    public void setAdvertiser(AdvertiserBean advertiser) {
        this.advertiser = advertiser;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * 滚动文本
     */
    private String scrollText;

    public String getScrollText() {
        return scrollText;
    }

    public void setScrollText(String scrollText) {
        this.scrollText = scrollText;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }


    /**
     * Returns the live list, not a copy, and returns null if setIndexBanner was never called, so
     * callers must check before iterating.
     */
    public List<IndexBannerBean> getIndexBanner() {
        return indexBanner;
    }

    public void setIndexBanner(List<IndexBannerBean> indexBanner) {
        this.indexBanner = indexBanner;
    }

    /**
     * Declares no fields or methods, so an instance carries no data of its own; whether advertiser
     * is null is the only thing a reader can test.
     */
    public static class AdvertiserBean {
    }

    public static class IndexBannerBean {

        private int cardAdvertId;
        private int isbackground;
        private String imghref;
        private String targethref;
        /**
         * sortNumber is a double while the other numeric fields are int, so a fractional value
         * such as 1.5 is kept; nothing here sorts the banners by it.
         */
        private double sortNumber;
        private int terminalType;

        public int getCardAdvertId() {
            return cardAdvertId;
        }

        public void setCardAdvertId(int cardAdvertId) {
            this.cardAdvertId = cardAdvertId;
        }

        public int getIsbackground() {
            return isbackground;
        }

        public void setIsbackground(int isbackground) {
            this.isbackground = isbackground;
        }

        public String getImghref() {
            return imghref;
        }

        public void setImghref(String imghref) {
            this.imghref = imghref;
        }

        public String getTargethref() {
            return targethref;
        }

        public void setTargethref(String targethref) {
            this.targethref = targethref;
        }

        public double getSortNumber() {
            return sortNumber;
        }

        public void setSortNumber(double sortNumber) {
            this.sortNumber = sortNumber;
        }

        public int getTerminalType() {
            return terminalType;
        }

        public void setTerminalType(int terminalType) {
            this.terminalType = terminalType;
        }
    }
}
