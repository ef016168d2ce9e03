/*
 * Stand-in for the deep-link SDK's cn.veltelio.mlink.MLinkCallback (not served by any registry):
 * a route; params are the link's query parameters.
 */
package cn.veltelio.mlink;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

public interface MLinkCallback {

    void execute(Map<String, String> params, Uri uri, Context context);
}
