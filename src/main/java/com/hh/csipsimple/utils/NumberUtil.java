package com.hh.csipsimple.utils;

import java.util.regex.Pattern;

/**
 * Classifies Chinese phone numbers: 11-digit mobile numbers starting 13-19, and fixed lines with
 * an area code (010 and 02x take three digits, others four) before a 7 or 8 digit number.
 */
public class NumberUtil {

    public enum PhoneType {
        CELLPHONE, FIXEDPHONE, INVALIDPHONE
    }

    /**
     * Result of checkNumber: the type and, for a fixed line, its area code.
     */
    public static class Numbers {
        private final PhoneType type;
        private final String code;

        public Numbers(PhoneType type, String code) {
            this.type = type;
            this.code = code;
        }

        public PhoneType getType() {
            return type;
        }

        public String getCode() {
            return code;
        }
    }

    private static final Pattern CELLPHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern FIXEDPHONE = Pattern.compile("^(010|02\\d|0[3-9]\\d{2})[1-9]\\d{6,7}$");

    public static boolean isCellPhone(String number) {
        return number != null && CELLPHONE.matcher(number).matches();
    }

    public static boolean isFixedPhone(String number) {
        return number != null && FIXEDPHONE.matcher(number).matches();
    }

    public static Numbers checkNumber(String number) {
        if (isCellPhone(number)) {
            return new Numbers(PhoneType.CELLPHONE, "");
        }
        if (isFixedPhone(number)) {
            int codeLength = (number.startsWith("010") || number.startsWith("02")) ? 3 : 4;
            return new Numbers(PhoneType.FIXEDPHONE, number.substring(0, codeLength));
        }
        return new Numbers(PhoneType.INVALIDPHONE, "");
    }
}
