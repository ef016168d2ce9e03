package com.hh.csipsimple.utils.downLoad.upgrade;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.csipsimple.R;
import com.hh.csipsimple.utils.downLoad.upgrade.event.UpgradeActivityCancelEvent;
import com.hh.csipsimple.utils.downLoad.upgrade.event.UpgradeActivityFinishEvent;
import com.hh.csipsimple.utils.downLoad.upgrade.internal.UpgradeHelper;
import com.hh.csipsimple.utils.downLoad.utils.LogUtil;
import com.hh.csipsimple.utils.helper.ToastHelper;
import com.hh.csipsimple.utils.http.StringMsgParser;
import com.hh.csipsimple.utils.http.UrlHandle;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The new-version sheet: lists what the release (extras "version", "remark") brings; "update
 * now" downloads the APK the server names (voip/app/version "url") into the public Downloads
 * folder with a progress bar and then hands it to the package installer. PackageReceiver deletes
 * the file once the app has been replaced.
 */
public class UpgradeActivity extends Activity {

    /** Platform of the version request (2 = Android). */
    private static final int APP_TYPE_ANDROID = 2;
    public static final String APK_MIME = "application/vnd.android.package-archive";

    @BindView(R.id.activity_upgrade_downloading_progress)
    ProgressBar progress;
    @BindView(R.id.activity_upgrade_progress_text)
    TextView progresstext;
    @BindView(R.id.activity_upgrade_updatatext)
    LinearLayout updatatext;
    @BindView(R.id.activity_upfrade_updata_now)
    ImageView updata;
    @BindView(R.id.activity_upgrade_close)
    ImageView upgradeclose;

    private String apkUrl;
    private boolean downloading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade);
        ButterKnife.bind(this);
        progress.setVisibility(View.GONE);
        progresstext.setText("发现新版本 " + getIntent().getStringExtra("version"));
        showRemark(getIntent().getStringExtra("remark"));
        UrlHandle.GetApkVersion(this, APP_TYPE_ANDROID, new StringMsgParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                JSONObject data = new JSONObject(result).getJSONObject("data");
                apkUrl = data.optString("url");
                if (TextUtils.isEmpty(getIntent().getStringExtra("remark"))) {
                    showRemark(data.optString("remark"));
                }
            }

            @Override
            public void onFailed(String msg) {
            }
        });
    }

    /** One line of the sheet per line of the release notes. */
    private void showRemark(String remark) {
        updatatext.removeAllViews();
        if (TextUtils.isEmpty(remark)) {
            return;
        }
        for (String line : remark.split("\n")) {
            TextView text = new TextView(this);
            text.setText(line);
            updatatext.addView(text);
        }
    }

    @OnClick(R.id.activity_upfrade_updata_now)
    public void updatanow() {
        if (downloading) {
            return;
        }
        if (TextUtils.isEmpty(apkUrl)) {
            ToastHelper.showToast("正在获取新版本信息，请稍后再试");
            return;
        }
        downloading = true;
        updata.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
        progress.setMax(100);
        progress.setProgress(0);
        progresstext.setText("正在下载 0%");
        final File apk = apkFile();
        final String url = apkUrl;
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(url, apk);
            }
        }).start();
    }

    @OnClick(R.id.activity_upgrade_close)
    public void closenow() {
        EventBus.getDefault().post(new UpgradeActivityCancelEvent());
        finish();
    }

    /**
     * The download target, where PackageReceiver looks for it after the install: the public
     * Downloads folder, named from the external storage root as this app's FileProvider
     * ("external-path" Download/) does.
     */
    private File apkFile() {
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        return new File(dir, UpgradeHelper.downloadTempName(getPackageName()));
    }

    private void download(String url, final File apk) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new java.io.IOException("HTTP " + conn.getResponseCode());
            }
            long total = conn.getContentLength();
            long done = 0;
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(apk);
            byte[] buf = new byte[8192];
            int n;
            int shown = -1;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
                done += n;
                final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                if (percent != shown) {
                    shown = percent;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progress.setProgress(percent);
                            progresstext.setText("正在下载 " + percent + "%");
                        }
                    });
                }
            }
            out.close();
            in.close();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    install(apk);
                }
            });
        } catch (final Exception e) {
            LogUtil.d("upgrade download failed: " + e);
            apk.delete();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    downloading = false;
                    progress.setVisibility(View.GONE);
                    updata.setVisibility(View.VISIBLE);
                    progresstext.setText("下载失败，请重试");
                }
            });
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /** Hands the downloaded APK to the system installer through this app's FileProvider. */
    private void install(File apk) {
        progresstext.setText("下载完成");
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, APK_MIME);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        EventBus.getDefault().post(new UpgradeActivityFinishEvent());
        finish();
    }
}
