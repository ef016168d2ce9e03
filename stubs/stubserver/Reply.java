// Stand-in for the app's backend (no registry serves it): reply envelope of the stand-in server.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * Builds the backend's reply envelope {"state":1,"msg":"<URL-encoded>",...}. Only state 1 is
 * success; the app URL-decodes msg (UTF-8) and posts a kick-out event on state 10000.
 */
public final class Reply {

    public static final int OK = 1;
    /** The state NavoteRequestUtil treats as "token no longer valid" (kicked out). */
    public static final int KICKED_OUT = 10000;
    /** A parameter is missing or malformed. */
    public static final int BAD_PARAM = 900000;
    public static final int NO_USER = 900001;
    public static final int WRONG_PASSWORD = 900002;
    public static final int PHONE_TAKEN = 900003;
    public static final int WRONG_SMS_CODE = 900005;
    public static final int NOT_FOUND = 900404;
    public static final int STATE_CONFLICT = 900409;
    /** Sign-in: already signed today (the app reads the sign info from the raw body). */
    public static final int ALREADY_SIGNED = 900501;
    /** Callback call: balance too low (the app then offers the top-up dialog). */
    public static final int NO_BALANCE = 902405;
    /** Withdraw: SMS code not requested / wrong / expired (the app reopens the code dialog). */
    public static final int WITHDRAW_NO_CODE = 913404;
    public static final int WITHDRAW_WRONG_CODE = 913405;
    public static final int WITHDRAW_CODE_EXPIRED = 913406;

    private Reply() {
    }

    public static JsonObject ok(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("state", OK);
        o.addProperty("msg", encode(msg));
        return o;
    }

    /** ok(msg) with "data" set to the given element. */
    public static JsonObject data(String msg, JsonElement data) {
        JsonObject o = ok(msg);
        o.add("data", data);
        return o;
    }

    /** ok(msg) with "data" set to a string. */
    public static JsonObject data(String msg, String data) {
        JsonObject o = ok(msg);
        o.addProperty("data", data);
        return o;
    }

    public static JsonObject fail(int state, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("state", state);
        o.addProperty("msg", encode(msg));
        return o;
    }

    public static String encode(String text) {
        try {
            return URLEncoder.encode(text == null ? "" : text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One page (1-based pageNum) of items as a JSON array of copies. */
    public static JsonArray page(List<JsonObject> items, int pageNum, int limit) {
        JsonArray out = new JsonArray();
        if (pageNum < 1) {
            pageNum = 1;
        }
        if (limit < 1) {
            limit = 20;
        }
        int from = (pageNum - 1) * limit;
        for (int i = from; i < items.size() && i < from + limit; i++) {
            out.add(items.get(i).deepCopy());
        }
        return out;
    }

    /**
     * Thrown by a handler to answer with a failure reply: Request.user() throws it with
     * KICKED_OUT for a missing or unknown token. Extra top-level fields (e.g. the sign info sent
     * with ALREADY_SIGNED) go into the reply beside state and msg.
     */
    public static final class Failure extends RuntimeException {
        public final int state;
        private final JsonObject extra;

        public Failure(int state, String msg) {
            this(state, msg, null);
        }

        public Failure(int state, String msg, JsonObject extra) {
            super(msg);
            this.state = state;
            this.extra = extra;
        }

        public JsonObject reply() {
            JsonObject o = fail(state, getMessage());
            if (extra != null) {
                for (String k : extra.keySet()) {
                    if (!k.equals("state") && !k.equals("msg")) {
                        o.add(k, extra.get(k));
                    }
                }
            }
            return o;
        }
    }
}
