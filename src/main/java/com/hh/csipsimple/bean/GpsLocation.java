package com.hh.csipsimple.bean;

/**
 * A coordinate pair (latitude, longitude) in one coordinate system (GCJ-02 or BD-09).
 */
public class GpsLocation {
    private double latitude;
    private double longitude;

    public GpsLocation() {
    }

    public GpsLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
