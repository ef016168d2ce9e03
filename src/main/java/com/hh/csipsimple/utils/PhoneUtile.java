package com.hh.csipsimple.utils;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.telecom.TelecomManager;

import com.hh.csipsimple.db.Entity.external.PhoneInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Phone numbers and the phone's own contacts and call log: normalising numbers, carrier of a
 * mobile number, saving contacts, reading and editing the call log, hanging up.
 */
public class PhoneUtile {

    private static final String[] CHINA_MOBILE = {"134", "135", "136", "137", "138", "139", "147", "148",
            "150", "151", "152", "157", "158", "159", "165", "172", "178", "182", "183", "184", "187", "188",
            "195", "197", "198"};
    private static final String[] CHINA_UNICOM = {"130", "131", "132", "145", "146", "155", "156", "166",
            "167", "171", "175", "176", "185", "186", "196"};
    private static final String[] CHINA_TELECOM = {"133", "149", "153", "162", "173", "174", "177", "180",
            "181", "189", "190", "191", "193", "199"};
    private static final String[] CHINA_BROADNET = {"192"};

    /**
     * Normalises a number for dialling: spaces, dashes and brackets are removed, and a leading
     * +86, 0086 or (on 13 digits) 86 country prefix is dropped. For example "+86 138-1234-5678"
     * gives "13812345678". Returns null when what is left is not a number of at least three
     * digits.
     */
    public static String PhoneNumberule(String number) {
        if (number == null) {
            return null;
        }
        String digits = number.replaceAll("[\\s\\-()]", "");
        if (digits.startsWith("+86")) {
            digits = digits.substring(3);
        } else if (digits.startsWith("0086")) {
            digits = digits.substring(4);
        } else if (digits.startsWith("86") && digits.length() == 13) {
            digits = digits.substring(2);
        }
        if (digits.length() < 3 || !digits.matches("\\d+")) {
            return null;
        }
        return digits;
    }

    /**
     * Carrier of a mobile number, read from its first three digits, or "固定电话" for a fixed
     * line; province and city are left empty (the bundled number-segment table holds no rows).
     * Any other number gets an empty bean; null only for a null number.
     */
    public static PhoneInfoBean getPhoneInfo(Context context, String number) {
        if (number == null) {
            return null;
        }
        String prefix = number.length() >= 3 ? number.substring(0, 3) : "";
        String buiness = "";
        if (!NumberUtil.isCellPhone(number)) {
            if (NumberUtil.isFixedPhone(number)) {
                buiness = "固定电话";
            }
        } else if (contains(CHINA_MOBILE, prefix)) {
            buiness = "中国移动";
        } else if (contains(CHINA_UNICOM, prefix)) {
            buiness = "中国联通";
        } else if (contains(CHINA_TELECOM, prefix)) {
            buiness = "中国电信";
        } else if (contains(CHINA_BROADNET, prefix)) {
            buiness = "中国广电";
        } else if (prefix.equals("170")) {
            buiness = "虚拟运营商";
        }
        PhoneInfoBean bean = new PhoneInfoBean();
        bean.setProvince("");
        bean.setCity("");
        bean.setBuiness(buiness);
        return bean;
    }

    private static boolean contains(String[] prefixes, String prefix) {
        for (String p : prefixes) {
            if (p.equals(prefix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Saves a contact with name and mobile number (and an e-mail address when one is given) in
     * the phone book.
     */
    public static void insertContact(Context context, String name, String phone, String email) {
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        Uri rawContactUri = resolver.insert(ContactsContract.RawContacts.CONTENT_URI, values);
        long rawContactId = ContentUris.parseId(rawContactUri);

        values.clear();
        values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
        values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        values.put(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name);
        resolver.insert(ContactsContract.Data.CONTENT_URI, values);

        values.clear();
        values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
        values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, phone);
        values.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
        resolver.insert(ContactsContract.Data.CONTENT_URI, values);

        if (email != null) {
            values.clear();
            values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
            values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE);
            values.put(ContactsContract.CommonDataKinds.Email.DATA, email);
            resolver.insert(ContactsContract.Data.CONTENT_URI, values);
        }
    }

    /**
     * Every number saved under this display name, each followed by a comma ("123,456,"); an
     * empty string when there is none.
     */
    public static String getnumberByName(Context context, String name) {
        StringBuilder sb = new StringBuilder();
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + "=?", new String[]{name}, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                sb.append(cursor.getString(0)).append(",");
            }
            cursor.close();
        }
        return sb.toString();
    }

    /**
     * The phone's call log, newest first. Null without call-log permission or when the log
     * cannot be read.
     */
    public static List<RecordEntity> getLocalRecordrs(Context context) {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        Cursor c = context.getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null, null,
                CallLog.Calls.DEFAULT_SORT_ORDER);
        if (c == null) {
            return null;
        }
        List<RecordEntity> list = new ArrayList<RecordEntity>();
        try {
            while (c.moveToNext()) {
                RecordEntity entity = new RecordEntity();
                entity.setname(c.getString(c.getColumnIndex(CallLog.Calls.CACHED_NAME)));
                entity.setnumber(c.getString(c.getColumnIndex(CallLog.Calls.NUMBER)));
                entity.settype(c.getInt(c.getColumnIndex(CallLog.Calls.TYPE)));
                entity.setlDate(c.getLong(c.getColumnIndex(CallLog.Calls.DATE)));
                entity.setduration(c.getLong(c.getColumnIndex(CallLog.Calls.DURATION)));
                entity.setnew(c.getInt(c.getColumnIndex(CallLog.Calls.NEW)));
                list.add(entity);
            }
        } finally {
            c.close();
        }
        return list;
    }

    /**
     * Writes a call-log entry for number with the name, type, date and duration of entity.
     */
    public static void addDialRecorder(Context context, RecordEntity entity, String number) {
        ContentValues values = new ContentValues();
        values.put(CallLog.Calls.NUMBER, number);
        values.put(CallLog.Calls.CACHED_NAME, entity.getname());
        values.put(CallLog.Calls.TYPE, entity.gettype());
        values.put(CallLog.Calls.DATE, entity.getlDate());
        values.put(CallLog.Calls.DURATION, entity.getduration());
        values.put(CallLog.Calls.NEW, 0);
        context.getContentResolver().insert(CallLog.Calls.CONTENT_URI, values);
    }

    /**
     * Removes every call-log entry of number.
     */
    public static void deleteDialRecorder(Context context, String number) {
        context.getContentResolver().delete(CallLog.Calls.CONTENT_URI, CallLog.Calls.NUMBER + "=?",
                new String[]{number});
    }

    /**
     * Opens the phone book's new-contact screen with the number filled in.
     */
    public static void addSystemContact(Context context, String number) {
        Intent it = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
        it.putExtra(ContactsContract.Intents.Insert.PHONE, number);
        context.startActivity(it);
    }

    /**
     * Hangs up the ringing or current call. Needs the ANSWER_PHONE_CALLS permission; without it
     * the call goes on and this is logged.
     */
    @SuppressWarnings("deprecation")
    public static void endCall(Context context) {
        TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        try {
            telecomManager.endCall();
        } catch (SecurityException e) {
            LogUtils.e("endCall: " + e.getMessage());
        }
    }
}
