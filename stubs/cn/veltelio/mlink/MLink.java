/*
 * Stand-in for the deep-link SDK's route table (the object MLinkAPIFactory.createAPI returns; the
 * SDK is not served by any registry). It keeps the routes the app registers by key plus a default
 * route, and router(Context, Uri) calls the route for a link: the key is the link's last path
 * segment, or its host when it has no path (mlink://inviteid?userId=7&id=12,
 * https://m.app.example/mlink/vipCenter), an unknown key goes to the default route.
 * The real SDK delivers links from its own service; here the link comes with the activity that
 * registers the routes: a launch intent of that activity carrying the link as the string extra
 * EXTRA_LINK is routed on the main looper once that activity's onCreate has registered every route.
 */
package cn.veltelio.mlink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class MLink {

    public static final String EXTRA_LINK = "cn.veltelio.mlink.LINK";

    private final Map<String, MLinkCallback> callbacks = new HashMap<>();
    private MLinkCallback defaultCallback;

    /** The app has no annotated routes; this is where a link the activity was started with is taken. */
    public void registerWithAnnotation(final Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        Intent intent = ((Activity) context).getIntent();
        final String link = intent == null ? null : intent.getStringExtra(EXTRA_LINK);
        if (link == null) {
            return;
        }
        intent.removeExtra(EXTRA_LINK);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                router(context, Uri.parse(link));
            }
        });
    }

    public void registerDefault(MLinkCallback callback) {
        defaultCallback = callback;
    }

    public void register(String key, MLinkCallback callback) {
        callbacks.put(key, callback);
    }

    public void router(Context context, Uri uri) {
        String key = uri.getLastPathSegment() != null ? uri.getLastPathSegment() : uri.getHost();
        MLinkCallback callback = callbacks.get(key);
        if (callback == null) {
            callback = defaultCallback;
        }
        if (callback == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        callback.execute(params, uri, context);
    }
}
