package com.hh.csipsimple.bean;

import java.util.List;

public class GetRewordAddressBean {
    private List<MoreReceiveStoresBean> moreReceiveStores;

    public List<MoreReceiveStoresBean> getMoreReceiveStores() {
        return moreReceiveStores;
    }

    public void setMoreReceiveStores(List<MoreReceiveStoresBean> moreReceiveStores) {
        this.moreReceiveStores = moreReceiveStores;
    }

    public static class MoreReceiveStoresBean {
        private String storeLogo;
        private String storeName;
        private String address;
        private String distance;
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

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }
    }
}
