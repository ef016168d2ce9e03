package com.hh.csipsimple.utils;

import com.hh.csipsimple.bean.GpsLocation;

/**
 * Coordinate conversion between Gaode (GCJ-02) and Baidu (BD-09), distance on the earth, and
 * city codes.
 */
public class GpsUtil {

    private static final double X_PI = Math.PI * 3000.0 / 180.0;
    private static final double EARTH_RADIUS_KM = 6378.137;

    /**
     * Gaode (GCJ-02) to Baidu (BD-09); note the longitude comes first.
     */
    public static GpsLocation gaoDeToBaidu(double longitude, double latitude) {
        double x = longitude;
        double y = latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        GpsLocation location = new GpsLocation();
        location.setLongitude(z * Math.cos(theta) + 0.0065);
        location.setLatitude(z * Math.sin(theta) + 0.006);
        return location;
    }

    /**
     * Baidu (BD-09) to Gaode (GCJ-02); note the latitude comes first.
     */
    public static GpsLocation bdToGaoDe(double latitude, double longitude) {
        double x = longitude - 0.0065;
        double y = latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        GpsLocation location = new GpsLocation();
        location.setLongitude(z * Math.cos(theta));
        location.setLatitude(z * Math.sin(theta));
        return location;
    }

    /**
     * Great-circle distance between two points, in kilometres.
     */
    public static double GetDistance(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lng1) - Math.toRadians(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        return s * EARTH_RADIUS_KM;
    }

    /**
     * The city-level code of an administrative code: a district code such as "110105" gives
     * "110100", a city code stays as it is. Null (no location yet) or a code shorter than four
     * digits gives null.
     */
    public static String getAreaCityCode(String cityCode) {
        if (cityCode == null || cityCode.length() < 4) {
            return null;
        }
        return cityCode.substring(0, 4) + "00";
    }
}
