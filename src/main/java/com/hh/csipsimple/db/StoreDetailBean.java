package com.hh.csipsimple.db;

import java.util.List;

/**
 * A store as the server sends it (BD-09 coordinates, distance in km, rating 0-5). The store
 * shown on the home page is kept per user (userId). The coupon and discount lists, noData and
 * height are not stored: noData/height mark the placeholder row of an empty list.
 */
public class StoreDetailBean {
    private Long id;
    private String userId;
    private String storeName;
    private String storeLogo;
    private String storeUrl;
    private String openHours;
    private String saledCount;
    private String distance;
    private String isShopCoalition;
    private String rating;
    private String latitude;
    private String longitude;
    private List<CardcouponactiveBean> lstCardcouponactive;
    private List<IntegralactiveBean> lstIntegralactive;
    private boolean noData;
    private int height;

    public StoreDetailBean() {
    }

    public StoreDetailBean(Long id, String userId, String storeName, String storeLogo,
            String storeUrl, String openHours, String saledCount, String distance,
            String isShopCoalition, String rating, String latitude, String longitude) {
        this.id = id;
        this.userId = userId;
        this.storeName = storeName;
        this.storeLogo = storeLogo;
        this.storeUrl = storeUrl;
        this.openHours = openHours;
        this.saledCount = saledCount;
        this.distance = distance;
        this.isShopCoalition = isShopCoalition;
        this.rating = rating;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    public String getStoreUrl() {
        return storeUrl;
    }

    public void setStoreUrl(String storeUrl) {
        this.storeUrl = storeUrl;
    }

    public String getOpenHours() {
        return openHours;
    }

    public void setOpenHours(String openHours) {
        this.openHours = openHours;
    }

    public String getSaledCount() {
        return saledCount;
    }

    public void setSaledCount(String saledCount) {
        this.saledCount = saledCount;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getIsShopCoalition() {
        return isShopCoalition;
    }

    public void setIsShopCoalition(String isShopCoalition) {
        this.isShopCoalition = isShopCoalition;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public List<CardcouponactiveBean> getLstCardcouponactive() {
        return lstCardcouponactive;
    }

    public void setLstCardcouponactive(List<CardcouponactiveBean> lstCardcouponactive) {
        this.lstCardcouponactive = lstCardcouponactive;
    }

    public List<IntegralactiveBean> getLstIntegralactive() {
        return lstIntegralactive;
    }

    public void setLstIntegralactive(List<IntegralactiveBean> lstIntegralactive) {
        this.lstIntegralactive = lstIntegralactive;
    }

    public boolean isNoData() {
        return noData;
    }

    public void setNoData(boolean noData) {
        this.noData = noData;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
