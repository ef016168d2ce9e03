// Stand-in for the app's backend (no registry serves it): one parsed request of the stand-in server.
package stubserver;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request as the handlers see it: the path below /api/ (e.g. "voip/login"), the HTTP method,
 * and the parameters merged from the query string and the form (url-encoded or multipart) body;
 * a multipart file part is kept by its field name in files.
 */
public final class Request {

    public final String method;
    public final String path;
    public final Map<String, String> params;
    public final Map<String, byte[]> files;
    public final Store store;
    /** Where the client reached the server, e.g. "http://shop-test.app.example:10087/api/". */
    public final String baseUrl;

    public Request(String method, String path, String baseUrl, Map<String, String> params, Map<String, byte[]> files, Store store) {
        this.method = method;
        this.path = path;
        this.baseUrl = baseUrl;
        this.params = Collections.unmodifiableMap(new LinkedHashMap<>(params));
        this.files = Collections.unmodifiableMap(new LinkedHashMap<>(files));
        this.store = store;
    }

    public boolean has(String name) {
        String v = params.get(name);
        return v != null && !v.isEmpty();
    }

    public String str(String name) {
        return str(name, "");
    }

    public String str(String name, String def) {
        String v = params.get(name);
        return v == null ? def : v;
    }

    /** The parameter, or a BAD_PARAM failure with msg when it is missing or empty. */
    public String require(String name, String msg) {
        if (!has(name)) {
            throw new Reply.Failure(Reply.BAD_PARAM, msg);
        }
        return params.get(name);
    }

    public int intParam(String name, int def) {
        try {
            return has(name) ? (int) Double.parseDouble(params.get(name).trim()) : def;
        } catch (NumberFormatException e) {
            throw new Reply.Failure(Reply.BAD_PARAM, "参数格式错误: " + name);
        }
    }

    public long longParam(String name, long def) {
        try {
            return has(name) ? (long) Double.parseDouble(params.get(name).trim()) : def;
        } catch (NumberFormatException e) {
            throw new Reply.Failure(Reply.BAD_PARAM, "参数格式错误: " + name);
        }
    }

    public double doubleParam(String name, double def) {
        try {
            return has(name) ? Double.parseDouble(params.get(name).trim()) : def;
        } catch (NumberFormatException e) {
            throw new Reply.Failure(Reply.BAD_PARAM, "参数格式错误: " + name);
        }
    }

    /**
     * The user the "token" parameter belongs to; a missing or unknown token answers KICKED_OUT,
     * the state on which the app drops its session.
     */
    public Store.User user() {
        Store.User u = userOrNull();
        if (u == null) {
            if (!has("token")) {
                throw new Reply.Failure(Reply.KICKED_OUT, "请先登录");
            }
            throw new Reply.Failure(Reply.KICKED_OUT, "登录已失效，请重新登录");
        }
        return u;
    }

    /** The user of the "token" parameter, or null when there is none (paths open to guests). */
    public Store.User userOrNull() {
        return has("token") ? store.userByToken(params.get("token")) : null;
    }
}
