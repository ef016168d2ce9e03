/*
 * Holds one ad entry: an image reference, a target reference, two flags and an image resource id,
 * all read and written through plain getters and setters.
 */
package com.hh.csipsimple.bean;

public class ADInfo {
    /**
     * Both strings start non-null, so their getters return a non-null value unless a setter is
     * given null.
     */
    String imghref = "";
    String targethref = "";
    boolean isnative;
    boolean istomain;
    int imgid;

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

    public boolean isIsnative() {
        return isnative;
    }

    public void setIsnative(boolean isnative) {
        this.isnative = isnative;
    }

    public boolean isIstomain() {
        return istomain;
    }

    public void setIstomain(boolean istomain) {
        this.istomain = istomain;
    }

    public int getImgid() {
        return imgid;
    }

    public void setImgid(int imgid) {
        this.imgid = imgid;
    }
}
