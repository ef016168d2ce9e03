package com.hh.csipsimple;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.db.DaoMaster;
import com.hh.csipsimple.db.DaoSession;
import com.hh.csipsimple.dial.ContactGenerator;
import com.hh.csipsimple.service.ClipboardService;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.AbstractDao;

/**
 * The application: keeps the process-wide context, the token read at start, the last known
 * location, the greenDAO sessions (the app's own database and the bundled region/number-segment
 * database), the SSL factory pinned to the server certificate, and whether any activity is in
 * the foreground.
 */
public class CsipApp extends Application {

    public static Context applicationContext;
    /**
     * Token read from preferences at start (and refreshed by the start and main screens); empty
     * when nobody is logged in.
     */
    public static String TOKEN = "";

    /**
     * Last location (GCJ-02 from AMap); 0 until a fix arrives. cityCode is the AMap adcode,
     * areaCode the telephone area code of the city.
     */
    public static double latitude = 0;
    public static double longitude = 0;
    public static String cityCode = null;
    public static String areaCode = null;

    private static CsipApp instance;
    private static DaoSession daoSession;
    public static com.hh.csipsimple.db.Entity.external.DaoSession ExtendDaoSession;

    /**
     * Number of started and not yet stopped activities; above 0 the app is in the foreground.
     */
    private int startedActivities = 0;
    private SSLSocketFactory sslSocketFactory;

    public static CsipApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        applicationContext = getApplicationContext();
        TOKEN = ProfileDo.getInstance().getToken();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        initDatabase();
        //个推推送
        dataFromService.getInstance(this).pushInit();
        // 剪贴板监听: copied goods titles offer a search
        startService(new Intent(this, ClipboardService.class));
    }

    private void initDatabase() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "csip.db");
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();

        com.hh.csipsimple.db.Entity.external.DaoMaster.DevOpenHelper extendHelper =
                new com.hh.csipsimple.db.Entity.external.DaoMaster.DevOpenHelper(this, "csip_extend.db");
        ExtendDaoSession = new com.hh.csipsimple.db.Entity.external.DaoMaster(extendHelper.getWritableDb()).newSession();
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    public static com.hh.csipsimple.db.Entity.external.DaoSession getExtendDaoSession() {
        return ExtendDaoSession;
    }

    /**
     * Empties every table of the app's own database (used when the user leaves the account).
     */
    public void clearAllDatabase() {
        for (AbstractDao<?, ?> dao : daoSession.getAllDaos()) {
            dao.deleteAll();
        }
        daoSession.clear();
    }

    /**
     * Reads the phone book and the system call log off the main thread, then tells the dial
     * screens that both lists are ready.
     */
    public void readCallInfo() {
        new Thread() {
            @Override
            public void run() {
                ContactGenerator.generateList(CsipApp.this);
                EventBus.getDefault().post(new Event.readContactFinsh());
                ContactGenerator.getRecords(CsipApp.this);
                EventBus.getDefault().post(new Event.readLocalRecordrFinsh());
            }
        }.start();
    }

    public boolean isForeground() {
        return startedActivities > 0;
    }

    /**
     * SSL socket factory that trusts only the server certificate shipped as R.raw.tenzhaossl.
     */
    public SSLSocketFactory getSSlSocketFactory() {
        if (sslSocketFactory == null) {
            try {
                CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                keyStore.load(null, null);
                InputStream certificate = getResources().openRawResource(R.raw.tenzhaossl);
                try {
                    keyStore.setCertificateEntry("tenzhaossl", certificateFactory.generateCertificate(certificate));
                } finally {
                    certificate.close();
                }
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagerFactory.init(keyStore);
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
                sslSocketFactory = sslContext.getSocketFactory();
            } catch (Exception e) {
                throw new IllegalStateException("pinned certificate R.raw.tenzhaossl cannot be loaded", e);
            }
        }
        return sslSocketFactory;
    }
}
