/*
 * Stand-in for Novate (com.tamic.novate.Novate, Tamic's chained HTTP client over Retrofit 2 and
 * RxJava 1), which no registry serves. Only the members the app calls. Requests really go out
 * through the served okhttp 3: the path is resolved against baseUrl, the builder's parameters are
 * added to every request as query parameters, the builder's headers to every request; get() sends
 * its map as query parameters, post() and form() as a form-urlencoded body, uploadFlie() posts the
 * given body as it is. The call runs on an RxJava io thread; the body is read there and the
 * subscriber gets onNext(ResponseBody) then onCompleted(), or onError(com.tamic.novate.Throwable)
 * for a transport failure or a non-2xx status, on the Android main looper.
 */
package com.tamic.novate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public final class Novate {

    private static final String TAG = "Novate";

    /** Error codes of a com.tamic.novate.Throwable that is not an HTTP status. */
    public static final int ERROR_UNKNOWN = 1000;
    public static final int ERROR_PARSE = 1001;
    public static final int ERROR_NETWORK = 1002;
    public static final int ERROR_SSL = 1005;
    public static final int ERROR_TIMEOUT = 1006;

    private final OkHttpClient client;
    private final HttpUrl baseUrl;
    private final Map<String, Object> parameters;
    private final Map<String, String> headers;

    private Novate(OkHttpClient client, HttpUrl baseUrl, Map<String, Object> parameters, Map<String, String> headers) {
        this.client = client;
        this.baseUrl = baseUrl;
        this.parameters = parameters;
        this.headers = headers;
    }

    public Subscription get(String url, Map<String, Object> parameters, BaseSubscriber<ResponseBody> subscriber) {
        return execute(url, parameters, null, subscriber);
    }

    public Subscription post(String url, Map<String, Object> parameters, BaseSubscriber<ResponseBody> subscriber) {
        return execute(url, null, formBody(parameters), subscriber);
    }

    public Subscription form(String url, Map<String, Object> fields, Subscriber<ResponseBody> subscriber) {
        return execute(url, null, formBody(fields), subscriber);
    }

    public Subscription uploadFlie(String url, RequestBody description, Subscriber<ResponseBody> subscriber) {
        return execute(url, null, description, subscriber);
    }

    private static RequestBody formBody(Map<String, Object> fields) {
        FormBody.Builder form = new FormBody.Builder();
        if (fields != null) {
            for (Map.Entry<String, Object> entry : fields.entrySet()) {
                form.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return form.build();
    }

    /** Sends one request; body null means GET. */
    private Subscription execute(final String url, final Map<String, Object> query, final RequestBody body,
                                 Subscriber<ResponseBody> subscriber) {
        return Observable.fromCallable(new Callable<ResponseBody>() {
            @Override
            public ResponseBody call() throws Exception {
                HttpUrl resolved = baseUrl.resolve(url);
                if (resolved == null) {
                    throw new IllegalArgumentException("Malformed URL. Base: " + baseUrl + ", Relative: " + url);
                }
                HttpUrl.Builder urlBuilder = resolved.newBuilder();
                addQuery(urlBuilder, parameters);
                addQuery(urlBuilder, query);
                Request.Builder request = new Request.Builder().url(urlBuilder.build());
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    request.header(header.getKey(), String.valueOf(header.getValue()));
                }
                if (body != null) {
                    request.post(body);
                }
                Response response = client.newCall(request.build()).execute();
                try {
                    if (!response.isSuccessful()) {
                        throw new HttpStatusException(response.code(), response.message());
                    }
                    ResponseBody raw = response.body();
                    // Read on this thread, as Retrofit buffers a ResponseBody result.
                    return ResponseBody.create(raw.contentType(), raw.bytes());
                } finally {
                    response.close();
                }
            }
        }).onErrorResumeNext(new Func1<java.lang.Throwable, Observable<ResponseBody>>() {
            @Override
            public Observable<ResponseBody> call(java.lang.Throwable e) {
                return Observable.error(toNovateThrowable(e));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        new Handler(Looper.getMainLooper()).post(command);
                    }
                }))
                .subscribe(subscriber);
    }

    private static void addQuery(HttpUrl.Builder urlBuilder, Map<String, Object> query) {
        if (query == null) {
            return;
        }
        for (Map.Entry<String, Object> entry : query.entrySet()) {
            urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    /** Maps any failure to the code and message the app shows. */
    static Throwable toNovateThrowable(java.lang.Throwable e) {
        if (e instanceof Throwable) {
            return (Throwable) e;
        }
        if (e instanceof HttpStatusException) {
            return new Throwable(e, ((HttpStatusException) e).code, "网络错误");
        }
        if (e instanceof SocketTimeoutException) {
            return new Throwable(e, ERROR_TIMEOUT, "连接超时");
        }
        if (e instanceof ConnectException) {
            return new Throwable(e, ERROR_NETWORK, "连接失败");
        }
        if (e instanceof UnknownHostException) {
            return new Throwable(e, ERROR_NETWORK, "无法解析主机");
        }
        if (e instanceof SSLException) {
            return new Throwable(e, ERROR_SSL, "证书验证失败");
        }
        if (e instanceof IOException) {
            return new Throwable(e, ERROR_NETWORK, "网络错误");
        }
        if (e instanceof org.json.JSONException) {
            return new Throwable(e, ERROR_PARSE, "解析错误");
        }
        return new Throwable(e, ERROR_UNKNOWN, "未知错误");
    }

    private static final class HttpStatusException extends IOException {
        final int code;

        HttpStatusException(int code, String message) {
            super("HTTP " + code + " " + message);
            this.code = code;
        }
    }

    public static final class Builder {

        private final Context context;
        private String baseUrl;
        private int connectTimeout = -1;
        private final Map<String, Object> parameters = new HashMap<>();
        private final Map<String, String> headers = new HashMap<>();
        private boolean cache;
        private boolean log;
        private SSLSocketFactory sslSocketFactory;
        private HostnameVerifier hostnameVerifier;

        public Builder(Context context) {
            this.context = context;
        }

        /** Seconds. */
        public Builder connectTimeout(int timeout) {
            this.connectTimeout = timeout;
            return this;
        }

        public Builder addParameters(Map<String, Object> parameters) {
            this.parameters.putAll(parameters);
            return this;
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder addHeader(Map<String, String> headers) {
            this.headers.putAll(headers);
            return this;
        }

        public Builder addCache(boolean cache) {
            this.cache = cache;
            return this;
        }

        public Builder addLog(boolean log) {
            this.log = log;
            return this;
        }

        public Builder addSSLSocketFactory(SSLSocketFactory sslSocketFactory) {
            this.sslSocketFactory = sslSocketFactory;
            return this;
        }

        public Builder addHostnameVerifier(HostnameVerifier hostnameVerifier) {
            this.hostnameVerifier = hostnameVerifier;
            return this;
        }

        public Novate build() {
            if (baseUrl == null) {
                throw new IllegalStateException("Base URL required.");
            }
            HttpUrl url = HttpUrl.get(baseUrl);
            OkHttpClient.Builder okhttp = new OkHttpClient.Builder();
            if (connectTimeout >= 0) {
                okhttp.connectTimeout(connectTimeout, TimeUnit.SECONDS);
            }
            if (cache) {
                okhttp.cache(new Cache(new File(context.getCacheDir(), "novate_cache"), 10 * 1024 * 1024));
            }
            if (sslSocketFactory != null) {
                // okhttp 3 wants a trust manager beside the factory; it is only used to clean
                // certificate chains for pinning, the handshake itself is the factory's.
                okhttp.sslSocketFactory(sslSocketFactory, platformTrustManager());
            }
            if (hostnameVerifier != null) {
                okhttp.hostnameVerifier(hostnameVerifier);
            }
            if (log) {
                okhttp.addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        long start = System.nanoTime();
                        Log.d(TAG, "--> " + request.method() + " " + request.url());
                        Response response = chain.proceed(request);
                        Log.d(TAG, "<-- " + response.code() + " " + request.url() + " ("
                                + TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start) + "ms)");
                        return response;
                    }
                });
            }
            return new Novate(okhttp.build(), url, new HashMap<>(parameters), new HashMap<>(headers));
        }

        private static X509TrustManager platformTrustManager() {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        return (X509TrustManager) manager;
                    }
                }
                throw new IllegalStateException("No X509TrustManager");
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
