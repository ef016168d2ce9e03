package com.hh.csipsimple.bean;

import java.util.List;

public class DrawRecordBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String createDateStr;
        private String receiveStateStr;
        private String receiveCloseDateStr;
        private String exchangeCode;
        private PrizeBean prize;
        private ShopBean shop;

        public String getCreateDateStr() {
            return createDateStr;
        }

        public void setCreateDateStr(String createDateStr) {
            this.createDateStr = createDateStr;
        }

        public String getReceiveStateStr() {
            return receiveStateStr;
        }

        public void setReceiveStateStr(String receiveStateStr) {
            this.receiveStateStr = receiveStateStr;
        }

        public String getReceiveCloseDateStr() {
            return receiveCloseDateStr;
        }

        public void setReceiveCloseDateStr(String receiveCloseDateStr) {
            this.receiveCloseDateStr = receiveCloseDateStr;
        }

        public String getExchangeCode() {
            return exchangeCode;
        }

        public void setExchangeCode(String exchangeCode) {
            this.exchangeCode = exchangeCode;
        }

        public PrizeBean getPrize() {
            return prize;
        }

        public void setPrize(PrizeBean prize) {
            this.prize = prize;
        }

        public ShopBean getShop() {
            return shop;
        }

        public void setShop(ShopBean shop) {
            this.shop = shop;
        }

        public static class PrizeBean {
            private String img;
            private String name;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class ShopBean {
            private String shopName;
            private NearestStoreBean nearestStore;

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public NearestStoreBean getNearestStore() {
                return nearestStore;
            }

            public void setNearestStore(NearestStoreBean nearestStore) {
                this.nearestStore = nearestStore;
            }

            public static class NearestStoreBean {
                private String address;

                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }
            }
        }
    }
}
