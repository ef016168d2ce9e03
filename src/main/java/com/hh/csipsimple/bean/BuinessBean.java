package com.hh.csipsimple.bean;

/**
 * The advertiser of the start page: name (URL-encoded) and phone.
 */
public class BuinessBean {
    private String name;
    private String tel;

    public String getname() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String gettel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
