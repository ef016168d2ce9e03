/*
 * Stand-in for com.tamic.novate.util.Utils of the Novate HTTP client (not served by any registry):
 * only the progress-body factory the app calls.
 */
package com.tamic.novate.util;

import com.tamic.novate.download.UpLoadCallback;
import com.tamic.novate.request.NovateRequestBody;

import okhttp3.RequestBody;

public class Utils {

    public static NovateRequestBody createNovateRequestBody(RequestBody requestBody, UpLoadCallback callback) {
        return new NovateRequestBody(requestBody, callback);
    }
}
