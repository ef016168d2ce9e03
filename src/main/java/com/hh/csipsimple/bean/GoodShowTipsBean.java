package com.hh.csipsimple.bean;

import java.io.Serializable;

/**
 * Publishing notice and the call-fee price of a goods show for each reach: same city,
 * same province, whole country.
 */
public class GoodShowTipsBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String tip;
        private double city;
        private double province;
        private double country;

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public double getCity() {
            return city;
        }

        public void setCity(double city) {
            this.city = city;
        }

        public double getProvince() {
            return province;
        }

        public void setProvince(double province) {
            this.province = province;
        }

        public double getCountry() {
            return country;
        }

        public void setCountry(double country) {
            this.country = country;
        }
    }
}
