package com.hh.csipsimple.utils.http;

import com.hh.csipsimple.ProfileDo;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Blocking multipart upload of one image file; call it off the main thread (UploadFileTask).
 */
public class FileImageUpload {

    public static final String SUCCESS = "1";
    public static final String FAILURE = "0";

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    /**
     * Posts file as part "userIco" (with the current token) to requestURL.
     *
     * @return "1" when the server answered 2xx, "0" otherwise
     */
    public static String uploadFile(File file, String requestURL) {
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("token", ProfileDo.getInstance().getToken())
                .addFormDataPart("userIco", file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        Request request = new Request.Builder().url(requestURL).post(body).build();
        Response response = null;
        try {
            response = client.newCall(request).execute();
            return response.isSuccessful() ? SUCCESS : FAILURE;
        } catch (IOException e) {
            e.printStackTrace();
            return FAILURE;
        } finally {
            if (response != null) {
                response.close();
            }
        }
    }
}
