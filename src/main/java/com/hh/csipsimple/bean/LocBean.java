/*
 * Holds one longitude and latitude pair as doubles, both of which are 0.0 until set.
 */
package com.hh.csipsimple.bean;

import com.google.gson.annotations.SerializedName;

public class LocBean {
    /**
     * long : xx
     * lat : xx
     */

    @SerializedName("long")
    private double longX;
    private double lat;

    /**
     * Reads the value mapped from the JSON key long. That key cannot be used as a Java field name
     * because long is a keyword.
     */
    public double getLongX() {
        return longX;
    }

    public void setLongX(double longX) {
        this.longX = longX;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }
}
