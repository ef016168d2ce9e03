/*
 * Holds one delivery address as nine nullable strings and lets it travel between Android
 * components as a Parcel. writeToParcel writes the fields in a fixed order, and the private Parcel
 * constructor, reached through CREATOR, reads them back in that same order. Several accessors have
 * names unlike their fields, so go by the field each one touches.
 */
package com.hh.csipsimple.db;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressBean implements Parcelable {

    private String id;
    /**
     * Read and written through getAddressSelect/setAddressSelect, not through an isDefault
     * accessor. It is kept as a String, so its allowed values are whatever callers store.
     */
    private String isDefault;
    private String consignee;
    private String phone;
    private String regionInfo;
    private String detailAddress;
    private String postCode;
    private String areaCode;
    private String areaUtf8;

    public AddressBean() {
    }

    @Override
    public String toString() {
        return "AddressBean{" +
                "id='" + id + '\'' +
                ", isDefault='" + isDefault + '\'' +
                ", consignee='" + consignee + '\'' +
                ", phone='" + phone + '\'' +
                ", regionInfo='" + regionInfo + '\'' +
                ", areaCode='" + areaCode + '\'' +
                ", detailAddress='" + detailAddress + '\'' +
                ", postCode='" + postCode + '\'' +
                ", areaUtf8='" + areaUtf8 + '\'' +
                '}';
    }

    /**
     * Accessor names differ from the fields: getAddId/setAddId map to id, getName/setName to
     * consignee, getArea/setArea to regionInfo, and getAddress/setAddress to detailAddress.
     */
    public String getAddId() {
        return id;
    }

    public void setAddId(String addId) {
        this.id = addId;
    }

    public String getAddressSelect() {
        return isDefault;
    }

    public void setAddressSelect(String addressSelect) {
        this.isDefault = addressSelect;
    }

    public String getName() {
        return consignee;
    }

    public void setName(String name) {
        this.consignee = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getArea() {
        return regionInfo;
    }

    public void setArea(String area) {
        this.regionInfo = area;
    }

    public String getAddress() {
        return detailAddress;
    }

    public void setAddress(String address) {
        this.detailAddress = address;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaCode() {
        return areaCode;
    }


    public String getAreaUtf8() {
        return areaUtf8;
    }

    public void setAreaUtf8(String areaUtf8) {
        this.areaUtf8 = areaUtf8;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This order is the wire format. The Parcel constructor below must read the same nine
        // strings in exactly this order, and a new field must go in at the same position in both
        // places, or every later field lands in the wrong member. writeString accepts null, so
        // unset fields come back as null.
        out.writeString(id);
        out.writeString(isDefault);
        out.writeString(consignee);
        out.writeString(phone);
        out.writeString(regionInfo);
        out.writeString(detailAddress);
        out.writeString(postCode);
        out.writeString(areaCode);
        out.writeString(areaUtf8);

    }

    /**
     * Android finds this static CREATOR field by name to rebuild AddressBean instances and arrays
     * from a Parcel.
     */
    public static final Parcelable.Creator<AddressBean> CREATOR = new Parcelable.Creator<AddressBean>() {
        @Override
        public AddressBean[] newArray(int size) {
            return new AddressBean[size];
        }

        @Override
        public AddressBean createFromParcel(Parcel in) {
            return new AddressBean(in);
        }
    };

    /**
     * Private, so the only way in is through CREATOR; it reads strictly in writeToParcel's order.
     */
    private AddressBean(Parcel in) {
        id = in.readString();
        isDefault = in.readString();
        consignee = in.readString();
        phone = in.readString();
        regionInfo = in.readString();
        detailAddress = in.readString();
        postCode = in.readString();
        areaCode = in.readString();
        areaUtf8 = in.readString();
    }
}
