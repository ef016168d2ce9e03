package com.hh.csipsimple.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of stores (of a shop, or invited by the user), nearest first, and their total.
 */
public class ShopCenterListBean implements Serializable {
    private int storeCount;
    private List<NearbyStoresBean> nearbyStores;

    public int getStoreCount() {
        return storeCount;
    }

    public void setStoreCount(int storeCount) {
        this.storeCount = storeCount;
    }

    public List<NearbyStoresBean> getNearbyStores() {
        return nearbyStores;
    }

    public void setNearbyStores(List<NearbyStoresBean> nearbyStores) {
        this.nearbyStores = nearbyStores;
    }

    public static class NearbyStoresBean implements Serializable {
        private String storeLogo;
        private String storeName;
        private String address;
        private String distance;
        private double latitude;
        private double longitude;
        private String tel;

        public String getStoreLogo() {
            return storeLogo;
        }

        public void setStoreLogo(String storeLogo) {
            this.storeLogo = storeLogo;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }
    }
}
