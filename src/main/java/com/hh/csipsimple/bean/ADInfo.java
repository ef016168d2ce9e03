package com.hh.csipsimple.bean;

/**
 * Both links start as empty strings rather than null until a setter or parser replaces them.
 */
public class ADInfo {
    String imghref = "";
    String targethref = "";

    public String getImghref() {
        return imghref;
    }

    public void setImghref(String imghref) {
        this.imghref = imghref;
    }

    public String getTargethref() {
        return targethref;
    }

    public void setTargethref(String targethref) {
        this.targethref = targethref;
    }
}
