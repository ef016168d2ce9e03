package com.hh.csipsimple.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Watches the SMS store; when a message arrives, the verification code (the first run of 4 to 6
 * digits) of the newest inbox message is sent to the handler as what 4001, obj the code.
 */
public class SmsObserver extends ContentObserver {

    private static final int MSG_RECEIVED_CODE = 4001;

    private static final Pattern CODE = Pattern.compile("(?<!\\d)\\d{4,6}(?!\\d)");

    private final Context mContext;
    private final Handler mHandler;

    public SmsObserver(Context context, Handler handler) {
        super(handler);
        mContext = context;
        mHandler = handler;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        Cursor cursor = mContext.getContentResolver().query(Uri.parse("content://sms/inbox"),
                new String[]{"body"}, null, null, "date desc");
        if (cursor == null) {
            return;
        }
        try {
            if (cursor.moveToFirst()) {
                String body = cursor.getString(0);
                if (body != null) {
                    Matcher matcher = CODE.matcher(body);
                    if (matcher.find()) {
                        mHandler.obtainMessage(MSG_RECEIVED_CODE, matcher.group()).sendToTarget();
                    }
                }
            }
        } finally {
            cursor.close();
        }
    }
}
