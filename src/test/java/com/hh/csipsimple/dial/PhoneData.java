package com.hh.csipsimple.dial;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;

/**
 * The phone's own contacts and call log for tests (the device's data, which Robolectric does not
 * have): one provider on an in-memory database, registered for the contacts and call-log
 * authorities. Phone numbers are rows of "phones" (the columns of Phone.CONTENT_URI), calls rows of
 * "calls" (the columns of CallLog.Calls).
 */
public class PhoneData extends ContentProvider {

    private static SQLiteDatabase db;
    private static long nextContactId;

    /** Fresh, empty contacts and call log, served to the app's content resolver. */
    public static void install() {
        db = SQLiteDatabase.create(null);
        nextContactId = 1;
        db.execSQL("CREATE TABLE phones (_id INTEGER PRIMARY KEY AUTOINCREMENT, display_name TEXT, data1 TEXT,"
                + " photo_id INTEGER DEFAULT 0, contact_id INTEGER, sort_key TEXT)");
        db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT, name TEXT, type INTEGER,"
                + " date INTEGER, duration INTEGER, new INTEGER DEFAULT 1)");
        Robolectric.setupContentProvider(PhoneData.class, ContactsContract.AUTHORITY);
        Robolectric.setupContentProvider(PhoneData.class, CallLog.AUTHORITY);
    }

    public static void addContact(String name, String number) {
        ContentValues v = new ContentValues();
        v.put("display_name", name);
        v.put("data1", number);
        v.put("contact_id", nextContactId++);
        v.put("sort_key", name);
        db.insert("phones", null, v);
    }

    public static void addCall(String number, String name, int type, long date, long duration) {
        ContentValues v = new ContentValues();
        v.put("number", number);
        v.put("name", name);
        v.put("type", type);
        v.put("date", date);
        v.put("duration", duration);
        db.insert("calls", null, v);
    }

    /** Call-log rows as "number type" lines, newest first. */
    public static String calls() {
        StringBuilder sb = new StringBuilder();
        Cursor c = db.rawQuery("SELECT number, type FROM calls ORDER BY date DESC", null);
        while (c.moveToNext()) {
            sb.append(c.getString(0)).append(' ').append(c.getInt(1)).append('\n');
        }
        c.close();
        return sb.toString();
    }

    private static String table(Uri uri) {
        return CallLog.AUTHORITY.equals(uri.getAuthority()) ? "calls" : "phones";
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return db.query(table(uri), projection, selection, args, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insert(table(uri), null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete(table(uri), selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update(table(uri), values, selection, args);
    }
}
