package com.hh.csipsimple.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A store of a shop where a coupon can be used. Coordinates are BD-09 and may be missing.
 */
public class ShopStore implements Parcelable {

    private String storeName;
    private String address;
    private String distance;
    private String mobilePhone;
    private Double latitude;
    private Double longitude;
    private ShopBean shop;

    public ShopStore() {
    }

    protected ShopStore(Parcel in) {
        storeName = in.readString();
        address = in.readString();
        distance = in.readString();
        mobilePhone = in.readString();
        latitude = (Double) in.readValue(Double.class.getClassLoader());
        longitude = (Double) in.readValue(Double.class.getClassLoader());
        shop = in.readParcelable(ShopBean.class.getClassLoader());
    }

    public static final Creator<ShopStore> CREATOR = new Creator<ShopStore>() {
        @Override
        public ShopStore createFromParcel(Parcel in) {
            return new ShopStore(in);
        }

        @Override
        public ShopStore[] newArray(int size) {
            return new ShopStore[size];
        }
    };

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

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(storeName);
        dest.writeString(address);
        dest.writeString(distance);
        dest.writeString(mobilePhone);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeParcelable(shop, flags);
    }

    /**
     * The shop (merchant) the store belongs to.
     */
    public static class ShopBean implements Parcelable {

        private String shopName;
        private String supplierLogo;

        public ShopBean() {
        }

        protected ShopBean(Parcel in) {
            shopName = in.readString();
            supplierLogo = in.readString();
        }

        public static final Creator<ShopBean> CREATOR = new Creator<ShopBean>() {
            @Override
            public ShopBean createFromParcel(Parcel in) {
                return new ShopBean(in);
            }

            @Override
            public ShopBean[] newArray(int size) {
                return new ShopBean[size];
            }
        };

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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(shopName);
            dest.writeString(supplierLogo);
        }
    }
}
