package com.hh.csipsimple.db.Entity;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a database shipped as a raw resource into the app's storage, so it can be opened like
 * any other database of the app.
 */
public class DBUtils {

    /**
     * The app's database folder, relative to its data directory: a database copied there is the
     * one context.getDatabasePath(name) points to.
     */
    public static final String APK_DB_PATH = "databases";

    /**
     * Copies raw resource rawId to dbPath/dbName under the app's data directory. An existing copy
     * is kept unless overwrite is true.
     */
    public static void copyRawDBToApkDb2(Context context, int rawId, String dbPath, String dbName,
                                         boolean overwrite) throws IOException {
        File dir = new File(context.getApplicationInfo().dataDir, dbPath);
        File dbFile = new File(dir, dbName);
        if (dbFile.exists() && !overwrite) {
            return;
        }
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        InputStream in = context.getResources().openRawResource(rawId);
        OutputStream out = new FileOutputStream(dbFile);
        try {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
        } finally {
            out.close();
            in.close();
        }
    }
}
