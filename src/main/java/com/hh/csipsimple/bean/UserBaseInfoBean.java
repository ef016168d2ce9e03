/*
 * Bundles a result state, a message and a token with a userBean, the Sysprop settings and a
 * UserShopBean, each through a plain getter and setter. toString nests the three objects' own
 * toString output, each of which is overridden, so one call prints the whole tree.
 */
package com.hh.csipsimple.bean;

public class UserBaseInfoBean {
    private String msg;

    /**
     * A null nested object prints as null here instead of throwing, since concatenation handles
     * null references.
     */
    @Override
    public String toString() {
        return "UserBaseInfoBean{" +
                "state=" + state +
                ", token='" + token + '\'' +
                ", msg='" + msg + '\'' +
                ", userinfo=" + userinfo +
                ", sysprop=" + sysprop +
                ", usershop=" + usershop +
                '}';
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    private Sysprop sysprop;

    private userBean userinfo;
    private UserShopBean usershop;
    /**
     * An int, so it reads 0 when never set; no code here tells that apart from a real 0 state.
     */
    private int state;
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Sysprop getSysprop() {
        return sysprop;
    }

    public void setSysprop(Sysprop sysprop) {
        this.sysprop = sysprop;
    }

    public userBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(userBean userinfo) {
        this.userinfo = userinfo;
    }

    public UserShopBean getUsershop() {
        return usershop;
    }

    public void setUsershop(UserShopBean usershop) {
        this.usershop = usershop;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
