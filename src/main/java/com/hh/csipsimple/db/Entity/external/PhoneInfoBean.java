package com.hh.csipsimple.db.Entity.external;

/**
 * Where a phone number is registered (province, city) and its operator (buiness), from the
 * number-segment database.
 */
public class PhoneInfoBean {
    private String province;
    private String city;
    private String buiness;

    public PhoneInfoBean() {
    }

    public PhoneInfoBean(String province, String city, String buiness) {
        this.province = province;
        this.city = city;
        this.buiness = buiness;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getBuiness() {
        return buiness;
    }

    public void setBuiness(String buiness) {
        this.buiness = buiness;
    }
}
