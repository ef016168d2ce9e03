// Stand-in for the app's backend (no registry serves it): path table of the stand-in server.
package stubserver;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Maps a path below /api/ to its handler. Each area file (StartApi, LoginApi, ...) adds its
 * paths in its register(Router). Paths are compared with repeated slashes folded, so
 * "voip/coupon//statistics" as the app sends it finds its handler.
 */
public final class Router {

    /** Answers one request from the request and the store's state. */
    public interface Handler {
        JsonObject handle(Request req);
    }

    private final Map<String, Handler> handlers = new TreeMap<>();

    public void add(String path, Handler handler) {
        String key = normalize(path);
        if (handlers.containsKey(key)) {
            throw new IllegalStateException("path registered twice: " + path);
        }
        handlers.put(key, handler);
    }

    public Handler find(String path) {
        return handlers.get(normalize(path));
    }

    public Set<String> paths() {
        return Collections.unmodifiableSet(handlers.keySet());
    }

    static String normalize(String path) {
        String p = path.replaceAll("/{2,}", "/");
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }
}
