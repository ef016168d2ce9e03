/*
 * Sends HTTP requests to the server URL held by ProfileDo and turns each JSON reply into
 * NavoteCallBack calls. Every public method builds its own Novate client with the same User-Agent,
 * SSL socket factory and hostname verifier over hosts, then sends the request. RequestPost and
 * RequestGET attach a "sec" parameter derived from the request params, and RequestPostKey takes it
 * from the caller. Each reply is read as a JSON object with an int "state" and a URL-encoded
 * "msg". State 1 is success, any other state is a failure, and state 10000 also posts a token
 * event on EventBus. Transport errors map to state -1 and parse errors to -4.
 */
package com.hh.csipsimple.utils.http.Navote;

import com.hh.csipsimple.CsipApp;
import com.hh.csipsimple.Event.Event;
import com.hh.csipsimple.ProfileDo;
import com.hh.csipsimple.R;
import com.hh.csipsimple.utils.LogUtils;
import com.hh.csipsimple.utils.ToolUtils;
import com.tamic.novate.BaseSubscriber;
import com.tamic.novate.Novate;
import com.tamic.novate.download.UpLoadCallback;
import com.tamic.novate.request.NovateRequestBody;
import com.tamic.novate.util.Utils;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class NavoteRequestUtil {

    static int[] certificates = {R.raw.tenzhaossl};
    /**
     * Host names handed to HTTPSUtils.getHostnameVerifier each time a client below is built.
     * Because the verifier is rebuilt on every call, a change to this static array affects all
     * later requests.
     */
    static String[] hosts = {"app.example","app-test.example"};


    /**
     * Posts params to url, resolved against the profile's server URL plus "/", and adds a "sec"
     * parameter computed from the same params. Nothing is returned; the outcome reaches callBack.
     */
    public  static void RequestPost(String url, Map<String, Object> params, final NavoteCallBack callBack) {

        Map<String, String> headers = new HashMap<>();
        // The User-Agent is the platform's http.agent property with the profile's agent string
        // appended directly, with no separator between them.
        String urs = System.getProperty("http.agent") + ProfileDo.getInstance().getUserAgent();
        headers.put("User-Agent", urs);
        // The "sec" value is ToolUtils.formatUrlMap2 applied to params with both flags false. It
        // is computed once here, so it reflects params as they were at call time.
        String token2 = ToolUtils.formatUrlMap2(params, false, false);

        Map<String, Object> query = new HashMap<>();
        query.put("sec", token2);



        final String tag = url;
        // A new client is built on every call, so a change to the server URL or the debug flag in
        // ProfileDo takes effect on the next request. Caching is off and the connect timeout is
        // 20.
        Novate novate = new Novate.Builder(CsipApp.applicationContext)
                .connectTimeout(20)
                .addParameters(query)
                .baseUrl(ProfileDo.getInstance().getServer_URL() + "/")
                .addHeader(headers)
                .addCache(false)
                .addLog(ProfileDo.DEBUG)
                .addSSLSocketFactory(CsipApp.getInstance().getSSlSocketFactory())
                .addHostnameVerifier(HTTPSUtils.getHostnameVerifier(hosts))

                .build();

        novate.post(url, params, new BaseSubscriber<ResponseBody>() {
            @Override
            public void onError(com.tamic.novate.Throwable throwable) {
                // Failures reported by Novate become state -1, with the message and the code
                // joined; for example, message "x" and code 5 give "x(5)". The raw body passed on
                // is empty.
                callBack.onFailed(-1, throwable.getMessage() + "(" + throwable.getCode() + ")", "");
            }

            @Override
            public void onNext(ResponseBody response) {
                try {
                    // Decodes the body as UTF-8 (the platform default on Android); response.bytes() reads
                    // the whole body into memory.
                    String jsStr = new String(response.bytes(), "UTF-8");
                    // A body that is not a JSON object, or whose "state" cannot be read as an int,
                    // or that has no "msg", throws JSONException and ends up as state -4 below.
                    JSONObject jsonObject = new JSONObject(jsStr);
                    int state = jsonObject.getInt("state");
                    // msg is URL-decoded as UTF-8, so "a+b%21" becomes "a b!".
                    String msg = URLDecoder.decode(jsonObject.getString("msg"), "utf-8");

                    // Only state 1 counts as success; every other value, including 0, takes the
                    // failure branch.
                    if (state == 1) {
                        // Both overloads run, raw text first and then the parsed object, so an
                        // implementer receives each success through both. A JSONException thrown
                        // by either is caught below and reported to onFailed with -4 after
                        // onSucess has already run; if the first throws, the second never runs.
                        callBack.onSucess(state, msg, jsStr);
                        callBack.onSucess(state, msg, jsonObject);
                    } else {
                        // The kick-out check runs before onFailed, so the EventBus event is posted
                        // before the caller hears of the failure.
                        CheckKickOutEvent(state, msg);
                        callBack.onFailed(state, msg, jsStr);
                        LogUtils.e("tag =" + tag + "|" + msg);
                    }

                } catch (IOException e) {
                    // Reading the body failed in response.bytes(). The caller gets -1, the same
                    // code as for transport errors, together with an empty raw body.
                    callBack.onFailed(-1, "网络请求失败！", "");
                    LogUtils.e("tag =" + tag + "|" + String.valueOf(e.getCause()));
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                    callBack.onFailed(-4, "数据解析失败！", "");
                    LogUtils.e("tag =" + tag + "|" + String.valueOf(e.getCause()));
                }

            }
        });
    }


    /**
     * Works like RequestPost, except that the caller supplies the "sec" value as key instead of it
     * being derived from params.
     */
    public  static void RequestPostKey(String url,String key, Map<String, Object> params, final NavoteCallBack callBack) {

        Map<String, String> headers = new HashMap<>();
        String urs = System.getProperty("http.agent") + ProfileDo.getInstance().getUserAgent();
        headers.put("User-Agent", urs);


        Map<String, Object> query = new HashMap<>();
        query.put("sec", key);



        final String tag = url;
        Novate novate = new Novate.Builder(CsipApp.applicationContext)
                .connectTimeout(20)
                .addParameters(query)
                .baseUrl(ProfileDo.getInstance().getServer_URL() + "/")
                .addHeader(headers)
                .addCache(false)
                .addLog(ProfileDo.DEBUG)
                .addSSLSocketFactory(CsipApp.getInstance().getSSlSocketFactory())
                .addHostnameVerifier(HTTPSUtils.getHostnameVerifier(hosts))
                .addHostnameVerifier(HTTPSUtils.getHostnameVerifier(hosts))

                .build();

        novate.post(url, params, new BaseSubscriber<ResponseBody>() {
            @Override
            public void onError(com.tamic.novate.Throwable throwable) {
                callBack.onFailed(-1, throwable.getMessage() + "(" + throwable.getCode() + ")", "");
            }

            // Replies are handled exactly as in RequestPost: state 1 goes to both onSucess
            // overloads, other states go to onFailed, and read and parse errors become -1 and -4.
            @Override
            public void onNext(ResponseBody response) {
                try {
                    String jsStr = new String(response.bytes(), "UTF-8");
                    JSONObject jsonObject = new JSONObject(jsStr);
                    int state = jsonObject.getInt("state");
                    String msg = URLDecoder.decode(jsonObject.getString("msg"), "utf-8");

                    if (state == 1) {
                        callBack.onSucess(state, msg, jsStr);
                        callBack.onSucess(state, msg, jsonObject);
                    } else {
                        CheckKickOutEvent(state, msg);
                        callBack.onFailed(state, msg, jsStr);
                        LogUtils.e("tag =" + tag + "|" + msg);
                    }

                } catch (IOException e) {
                    callBack.onFailed(-1, "网络请求失败！", "");
                    LogUtils.e("tag =" + tag + "|" + String.valueOf(e.getCause()));
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                    callBack.onFailed(-4, "数据解析失败！", "");
                    LogUtils.e("tag =" + tag + "|" + String.valueOf(e.getCause()));
                }

            }
        });
    }


    /**
     * Sends params with a GET to url. The "sec" parameter is derived as in RequestPost, and an
     * extra header "tag" is set to "zst".
     */
    public  static void RequestGET(String url, Map<String, Object> params, final NavoteCallBack callBack) {

        Map<String, String> headers = new HashMap<>();
        String urs = System.getProperty("http.agent") + ProfileDo.getInstance().getUserAgent();
        headers.put("User-Agent", urs);
        headers.put("tag", "zst");


        String token2 = ToolUtils.formatUrlMap2(params, false, false);

        Map<String, Object> query = new HashMap<>();
        query.put("sec", token2);


        final String tag = url;
        Novate novate = new Novate.Builder(CsipApp.applicationContext)
                .connectTimeout(20)
                .addParameters(query)
                .baseUrl(ProfileDo.getInstance().getServer_URL() + "/")
                .addHeader(headers)
                .addCache(false)
                .addLog(ProfileDo.DEBUG)
                .addSSLSocketFactory(CsipApp.getInstance().getSSlSocketFactory())
                .addHostnameVerifier(HTTPSUtils.getHostnameVerifier(hosts))

                .build();

        novate.get(url, params, new BaseSubscriber<ResponseBody>() {
            @Override
            public void onError(com.tamic.novate.Throwable throwable) {
                callBack.onFailed(-1, throwable.getMessage() + "(" + throwable.getCode() + ")", "");

                // Unlike the POST variants, a transport failure here is also logged, with the url
                // used as the tag.
                LogUtils.e("tag =" + tag + "|" + throwable.getMessage() + "(" + throwable.getCode() + ")");
            }

            @Override
            public void onNext(ResponseBody response) {
                try {
                    String jsStr = new String(response.bytes(), "UTF-8");
                    JSONObject jsonObject = new JSONObject(jsStr);
                    int state = jsonObject.getInt("state");
                    String msg = URLDecoder.decode(jsonObject.getString("msg"), "utf-8");

                    if (state == 1) {
                        callBack.onSucess(state, msg, jsStr);
                        callBack.onSucess(state, msg, jsonObject);
                    } else {
                        CheckKickOutEvent(state, msg);
                        callBack.onFailed(state, msg, jsStr);
                        LogUtils.e("tag =" + tag + "|" + msg);
                    }

                } catch (IOException e) {
                    callBack.onFailed(-1, "网络请求失败！", "");
                    LogUtils.e("tag =" + tag + "|" + String.valueOf(e.getCause()));
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                    callBack.onFailed(-4, "数据解析失败！", "");
                    LogUtils.e("tag =" + tag + "|" + String.valueOf(e.getCause()));
                }

            }
        });

    }


    /**
     * Uploads one file as a multipart body that carries the profile's token as a field, with no
     * "sec" parameter. The reply is handled as in RequestPost.
     */
    public  static void RequestImage(String url,File file, final NavoteCallBack callBack) {

        Map<String, String> headers = new HashMap<>();
        String urs = System.getProperty("http.agent") + ProfileDo.getInstance().getUserAgent();
        headers.put("User-Agent", urs);

        final String tag = url;
        // The connect timeout here is 500, well above the 20 used by the plain requests.
        Novate novate = new Novate.Builder(CsipApp.applicationContext)
                .connectTimeout(500)
                .baseUrl(ProfileDo.getInstance().getServer_URL() + "/")
                .addHeader(headers)
                .addLog(ProfileDo.DEBUG)
                .addCache(false)
                .addSSLSocketFactory(CsipApp.getInstance().getSSlSocketFactory())
                .addHostnameVerifier(HTTPSUtils.getHostnameVerifier(hosts))
                .build();



        RequestBody bodyReader = new FormBody.Builder().add("token", ProfileDo.getInstance().getToken()).build();


        MediaType byteArray = MediaType.parse("application/octet-stream");

        // The file is sent as raw octet-stream bytes, whatever its real type.
        RequestBody requestBody2 = RequestBody.create(byteArray, file);

        // The file part always has the name userIco and the fixed filename image.jpg, whatever the
        // actual file is called. The token follows as a second part.
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.ALTERNATIVE)
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"userIco\"; filename=\"image.jpg\""), requestBody2)
                .addFormDataPart("token", ProfileDo.getInstance().getToken())
                .build();



        // Wrapping the body lets Novate report upload progress, which this code only logs.
        NovateRequestBody requestFile = Utils.createNovateRequestBody(requestBody, new UpLoadCallback() {
            @Override
            public void onProgress(Object tag, int progress, long speed, boolean done) {
                LogUtils.d("图片上传====="+progress);
            }
        });

        // A transport failure during upload reaches callBack.onFailed as state -1.
        novate.uploadFlie(url,requestFile,new Subscriber<ResponseBody>(){

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                callBack.onFailed(-1, e.getMessage(), "");
                LogUtils.e("tag =" + tag + "|" + e.getMessage());
            }

            @Override
            public void onNext(ResponseBody response) {

                try {
                    String jsStr = new String(response.bytes(), "UTF-8");
                    JSONObject jsonObject = new JSONObject(jsStr);
                    int state = jsonObject.getInt("state");
                    String msg = URLDecoder.decode(jsonObject.getString("msg"), "utf-8");

                    if (state == 1) {
                        callBack.onSucess(state, msg, jsStr);
                        callBack.onSucess(state, msg, jsonObject);
                    } else {
                        // Failures are handled as in RequestPost, including the kick-out check for
                        // state 10000.
                        CheckKickOutEvent(state, msg);
                        callBack.onFailed(state, msg, jsStr);
                        LogUtils.e("tag =" + tag + "|" + msg);
                    }

                } catch (IOException e) {
                    callBack.onFailed(-1, "网络请求失败！", "");
                    LogUtils.e("tag =" + tag + "|" + String.valueOf(e.getCause()));
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                    callBack.onFailed(-4, "数据解析失败！", "");
                    LogUtils.e("tag =" + tag + "|" + String.valueOf(e.getCause()));
                }

            }
        });

    }


    /**
     * Sends params through Novate's form call. No "sec" parameter is attached to the client, and
     * replies go through replySubscriber.
     */
    public  static void RequestFormList(String url,Map<String, Object> params, final NavoteCallBack callBack) {

        Map<String, String> headers = new HashMap<>();
        String urs = System.getProperty("http.agent") + ProfileDo.getInstance().getUserAgent();
        headers.put("User-Agent", urs);


        ToolUtils.formatUrlMap2(params, false, false);


        final String tag = url;
        Novate novate = new Novate.Builder(CsipApp.applicationContext)
                .connectTimeout(20)
                .baseUrl(ProfileDo.getInstance().getServer_URL() + "/")
                .addHeader(headers)
                .addLog(ProfileDo.DEBUG)
                .addCache(false)
                .addSSLSocketFactory(CsipApp.getInstance().getSSlSocketFactory())
                .addHostnameVerifier(HTTPSUtils.getHostnameVerifier(hosts))
                .build();

        novate.form(url, params, replySubscriber(tag, callBack));
    }


    /**
     * Posts params as form-data fields plus each file as a part named fileKey (multipart/form-data),
     * with no "sec" parameter. Replies are handled as in RequestPost; a transport error reaches
     * onFailed as state -1.
     */
    public  static void RequestFiles(String url, Map<String, Object> params, File[] files, String fileKey, final NavoteCallBack callBack) {

        Map<String, String> headers = new HashMap<>();
        String urs = System.getProperty("http.agent") + ProfileDo.getInstance().getUserAgent();
        headers.put("User-Agent", urs);

        final String tag = url;
        // The connect timeout here is 60, between the 20 of the plain requests and the 500 of the
        // image upload.
        Novate novate = new Novate.Builder(CsipApp.applicationContext)
                .connectTimeout(60)
                .baseUrl(ProfileDo.getInstance().getServer_URL() + "/")
                .addHeader(headers)
                .addLog(ProfileDo.DEBUG)
                .addCache(false)
                .addSSLSocketFactory(CsipApp.getInstance().getSSlSocketFactory())
                .addHostnameVerifier(HTTPSUtils.getHostnameVerifier(hosts))
                .build();

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Every value is stringified with String.valueOf, so 42 is sent as "42" and a null
            // value as the text "null".
            builder.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
        }
        MediaType byteArray = MediaType.parse("application/octet-stream");
        // A null files array sends only the fields. Each file gets its own part under the same
        // fileKey, carrying its own file name, so three files give three parts named fileKey.
        if (files != null) {
            for (File file : files) {
                builder.addFormDataPart(fileKey, file.getName(), RequestBody.create(byteArray, file));
            }
        }
        RequestBody requestBody = builder.build();

        // Unlike RequestImage, the body is not wrapped for progress, so no upload progress is
        // reported.
        novate.uploadFlie(url, requestBody, replySubscriber(tag, callBack));
    }


    /**
     * The reply handling of RequestFormList and RequestFiles: state 1 reaches both onSucess, another
     * state onFailed (after the kick-out check); a transport error reaches onFailed as state -1.
     */
    private static Subscriber<ResponseBody> replySubscriber(final String tag, final NavoteCallBack callBack) {
        // A fresh subscriber is returned for each request, capturing tag for logging and callBack
        // for delivery.
        return new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
                // A transport failure reports only the throwable's message, without the "(code)"
                // suffix that RequestPost adds.
                callBack.onFailed(-1, throwable.getMessage(), "");
                LogUtils.e("tag =" + tag + "|" + throwable.getMessage());
            }

            @Override
            public void onNext(ResponseBody response) {
                try {
                    String jsStr = new String(response.bytes(), "UTF-8");
                    JSONObject jsonObject = new JSONObject(jsStr);
                    int state = jsonObject.getInt("state");
                    String msg = URLDecoder.decode(jsonObject.getString("msg"), "utf-8");

                    if (state == 1) {
                        callBack.onSucess(state, msg, jsStr);
                        callBack.onSucess(state, msg, jsonObject);
                    } else {
                        CheckKickOutEvent(state, msg);
                        callBack.onFailed(state, msg, jsStr);
                        LogUtils.e("tag =" + tag + "|" + msg);
                    }

                } catch (IOException e) {
                    callBack.onFailed(-1, "网络请求失败！", "");
                    LogUtils.e("tag =" + tag + "|" + String.valueOf(e.getCause()));
                    e.printStackTrace();
                } catch (JSONException e) {
                    // Parse failures become state -4 with an empty raw body, and that includes a
                    // JSONException thrown from either onSucess.
                    e.printStackTrace();
                    callBack.onFailed(-4, "数据解析失败！", "");
                    LogUtils.e("tag =" + tag + "|" + String.valueOf(e.getCause()));
                }


            }
        };
    }


    /**
     * 状态码 10000 时发送 token 失效事件
     */
    private static void CheckKickOutEvent(int state, String msg) {
        // 10000 is the only state treated as a kick-out; any other failure state goes straight on
        // to onFailed.
        if (state == 10000) {
            // The decoded server message is carried inside the posted event.
            EventBus.getDefault().post(new Event.tokenAbateEvent(msg));
        }
    }
}
