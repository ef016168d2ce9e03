package com.hh.csipsimple.victory.util;

/**
 * Small conversions.
 */
public class MyUtil {

    /**
     * The integer written in str, 0 when it is not one.
     */
    public static int getIntFromString(String str) {
        try {
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
