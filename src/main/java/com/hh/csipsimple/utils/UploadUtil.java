package com.hh.csipsimple.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hh.csipsimple.ProfileDo;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads pictures to the image store: each file is sent with an HTTP PUT to
 * image domain + folder + file name (the image domain is the one the server announced, see
 * ProfileDo.getImageDomain), and that address is what the picture is shown from afterwards.
 * Callbacks arrive on the main thread.
 */
public class UploadUtil {

    public interface uploadcallback {
        /**
         * url: the address of the stored picture.
         */
        void onsuccess(String url);

        void failer(String msg);
    }

    private static UploadUtil instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String path = "";

    public static synchronized UploadUtil getInstance() {
        if (instance == null) {
            instance = new UploadUtil();
        }
        return instance;
    }

    /**
     * Folder in the image store for the next uploads, e.g. "productsShow/".
     */
    public void setPath(String path) {
        this.path = path;
    }

    public void uploadimg(Context context, String name, String filePath, final uploadcallback callback) {
        String domain = ProfileDo.getInstance().getImageDomain();
        if (!domain.endsWith("/")) {
            domain = domain + "/";
        }
        final String url = domain + path + name;
        Request request;
        try {
            request = new Request.Builder()
                    .url(url)
                    .put(RequestBody.create(MediaType.parse("image/png"), new File(filePath)))
                    .build();
        } catch (IllegalArgumentException e) {
            fail(callback, "上传地址无效");
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, "上传失败");
            }

            @Override
            public void onResponse(Call call, Response response) {
                final boolean ok = response.isSuccessful();
                final int code = response.code();
                response.close();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            callback.onsuccess(url);
                        } else {
                            callback.failer("上传失败(" + code + ")");
                        }
                    }
                });
            }
        });
    }

    private void fail(final uploadcallback callback, final String msg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.failer(msg);
            }
        });
    }
}
