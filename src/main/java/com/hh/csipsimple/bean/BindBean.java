package com.hh.csipsimple.bean;

/**
 * A third-party account the user chose to bind: its open id, display name, union id and type.
 */
public class BindBean {

    private String openId;
    private String name;
    private String unionId;
    private int type;

    public BindBean(String openId, String name, String unionId, int type) {
        this.openId = openId;
        this.name = name;
        this.unionId = unionId;
        this.type = type;
    }

    public String getOpenId() {
        return openId;
    }

    public String getName() {
        return name;
    }

    public String getUnionId() {
        return unionId;
    }

    public int getType() {
        return type;
    }
}
