package com.hh.csipsimple.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting. The server sends times as Unix seconds; getTimeString takes seconds,
 * getTimeString1 milliseconds.
 */
public class DateUtil {

    /**
     * Formats a time in seconds, e.g. (1700000000, "yyyy-MM-dd") gives "2023-11-15".
     */
    public static String getTimeString(long seconds, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(seconds * 1000));
    }

    /**
     * Formats a time in milliseconds.
     */
    public static String getTimeString1(long millis, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Parses a "yyyy-MM-dd" date (also unpadded, "2024-3-5") to milliseconds at the start of that
     * day.
     */
    public static long getTimestamp3(String date) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date).getTime();
    }

    /**
     * Turns a "yyyyMMdd" date into "yyyy.MM.dd"; text in any other form is returned unchanged.
     */
    public static String getFormatTime(String date) {
        try {
            Date d = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).parse(date);
            return new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(d);
        } catch (ParseException e) {
            return date;
        }
    }
}
