// Stand-in for the app's backend (no registry serves it): a small HTTP server on the JDK that
// answers the app's voip/... paths from its own in-memory state.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The backend stand-in. It listens on the loopback address, port 10087 (or system property
 * stubserver.port), under /api/, which is where ProfileDo.Server_TEST_HTTP_URL points once the
 * host name is mapped to the loopback address (-Djdk.net.hosts.file=stubs/hosts) and preference
 * app_servers is 2. Each area file registers its paths; every answer is computed from the
 * request and the Store.
 */
public final class BackendServer {

    public static final int DEFAULT_PORT = 10087;

    private static BackendServer running;

    private final HttpServer http;
    private final Store store;
    private final Router router = new Router();
    private final Map<String, Integer> hits = new HashMap<>();
    private final Map<String, Map<String, String>> lastParams = new HashMap<>();
    private final boolean log = Boolean.getBoolean("stubserver.log");

    private BackendServer(int port, Path dataFile) {
        store = new Store(dataFile);
        registerAll(router);
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException("stub server cannot listen on port " + port, e);
        }
        http.createContext("/api/", this::serve);
        http.createContext("/zst-wap/", this::page);
        // Started from a daemon thread, the server's dispatcher thread is a daemon too, so a
        // server left running never keeps the JVM from exiting.
        Thread starter = new Thread(http::start, "stubserver-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Every area's paths. A later area adds its own file and one line here. */
    static void registerAll(Router r) {
        StartApi.register(r);
        LoginApi.register(r);
        ProfileApi.register(r);
        ShopApi.register(r);
        NearbyApi.register(r);
        OrderApi.register(r);
        CouponApi.register(r);
        ChargeApi.register(r);
        EarningsApi.register(r);
        MessageApi.register(r);
        CallApi.register(r);
        GoodsApi.register(r);
        HomeApi.register(r);
        GoodShowApi.register(r);
    }

    /**
     * JVM-wide slot (a system property holding a Runnable) with the stopper of the server last
     * started. A copy of these classes in another class loader (e.g. another Robolectric
     * sandbox) stops that server first instead of failing on the port it holds.
     */
    private static final String STOPPER = "stubserver.stopper";

    /** Starts the server once and returns the running instance (the same one on later calls). */
    public static synchronized BackendServer start() {
        if (running == null) {
            Object other = System.getProperties().get(STOPPER);
            if (other instanceof Runnable) {
                ((Runnable) other).run();
            }
            running = new BackendServer(Integer.getInteger("stubserver.port", DEFAULT_PORT), Store.defaultDataFile());
            System.getProperties().put(STOPPER, (Runnable) BackendServer::stop);
        }
        return running;
    }

    /** Stops the running server, if any. */
    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
            System.getProperties().remove(STOPPER);
        }
    }

    /** The running instance, or null. */
    public static synchronized BackendServer instance() {
        return running;
    }

    /** Back to the state of the data file: seed users only, no tokens, codes or new records. */
    public static synchronized void reset() {
        BackendServer s = require();
        synchronized (s.store) {
            s.store.reset();
            s.hits.clear();
            s.lastParams.clear();
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    public Router router() {
        return router;
    }

    // ------------------------------------------------------------------ helpers for tests

    /** The SMS code last issued for phone (the app under test cannot receive SMS), or null. */
    public static String lastSmsCode(String phone) {
        return require().store.lastSmsCode(phone);
    }

    /** The token last issued to the user with this phone, or null when not logged in. */
    public static String tokenOf(String phone) {
        Store.User u = user(phone);
        return u == null || u.token.isEmpty() ? null : u.token;
    }

    /** The user with this phone, or null. Read its fields inside synchronized (store()). */
    public static Store.User user(String phone) {
        return require().store.userByPhone(phone);
    }

    /** Adds an account as if registered (the app sends MD5(MD5(password))). */
    public static Store.User addUser(String phone, String password) {
        Store st = require().store;
        synchronized (st) {
            if (st.userByPhone(phone) != null) {
                throw new IllegalStateException("phone already registered: " + phone);
            }
            return st.newUser(phone, Store.md5(Store.md5(password)));
        }
    }

    /** How many requests reached path (e.g. "voip/login") since start or reset. */
    public static int hits(String path) {
        BackendServer s = require();
        synchronized (s.store) {
            Integer n = s.hits.get(Router.normalize(path));
            return n == null ? 0 : n;
        }
    }

    /** The parameters of the last request to path, or an empty map. */
    public static Map<String, String> lastParams(String path) {
        BackendServer s = require();
        synchronized (s.store) {
            Map<String, String> p = s.lastParams.get(Router.normalize(path));
            return p == null ? Collections.<String, String>emptyMap() : p;
        }
    }

    /**
     * A merchant scans a bar code handed out by voip/active/barcode: the code turns to state 3
     * with an order (and a coupon code uses up its coupon). Returns the order number.
     */
    public static String scanBarcode(String barCode, double totalMoney) {
        Store st = require().store;
        synchronized (st) {
            return CouponApi.scan(st, barCode, totalMoney);
        }
    }

    /**
     * A store scans a shop order's write-off code (voip/zst/onlineorder/detail "writeOffCode"):
     * the order is written off and received. Returns its order number.
     */
    public static String writeOffOrder(String code) {
        Store st = require().store;
        synchronized (st) {
            return OrderApi.writeOff(st, code);
        }
    }

    /** Adds a push message (voip/push/history) of pushType "0" (shop) or "1" (platform). */
    public static void addMessage(String pushType, String shopId, String title, String remark) {
        Store st = require().store;
        synchronized (st) {
            MessageApi.add(st, pushType, shopId, title, remark);
        }
    }

    private static synchronized BackendServer require() {
        if (running == null) {
            throw new IllegalStateException("stub server is not running: call BackendServer.start()");
        }
        return running;
    }

    // ------------------------------------------------------------------ HTTP

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        JsonObject reply;
        String path = "";
        try {
            path = decode(ex.getRequestURI().getRawPath().substring("/api/".length()));
            if (ex.getRequestMethod().equals("PUT") && path.startsWith(Store.FILES + "/")) {
                // The picture store (UploadUtil): a PUT keeps the body as the file at that path.
                byte[] body = readAll(ex.getRequestBody());
                synchronized (store) {
                    store.files.put(path.substring(Store.FILES.length() + 1), body);
                }
                ex.sendResponseHeaders(200, -1);
                ex.close();
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, byte[]> files = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            parseBody(ex, params, files);
            String host = ex.getRequestHeaders().getFirst("Host");
            String baseUrl = "http://" + (host == null ? "localhost:" + port() : host) + "/api/";
            Router.Handler h = router.find(path);
            if (path.startsWith(Store.FILES + "/")) {
                byte[] file;
                synchronized (store) {
                    file = store.files.get(path.substring(Store.FILES.length() + 1));
                }
                if (file != null) {
                    ex.getResponseHeaders().set("Content-Type", "image/jpeg");
                    ex.sendResponseHeaders(200, file.length);
                    try (OutputStream os = ex.getResponseBody()) {
                        os.write(file);
                    }
                    return;
                }
            }
            if (h == null) {
                status = 404;
                reply = Reply.fail(404, "接口不存在: " + path);
            } else {
                synchronized (store) {
                    String key = Router.normalize(path);
                    hits.merge(key, 1, Integer::sum);
                    lastParams.put(key, Collections.unmodifiableMap(new LinkedHashMap<>(params)));
                    try {
                        reply = h.handle(new Request(ex.getRequestMethod(), key, baseUrl, params, files, store));
                    } catch (Reply.Failure f) {
                        reply = f.reply();
                    }
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            reply = Reply.fail(500, "服务器内部错误: " + e);
        }
        if (log) {
            System.err.println("[stubserver] " + ex.getRequestMethod() + " " + path + " -> " + reply);
        }
        byte[] out = Json.asciiText(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** A web page of the site (WapPages), as the app's web screens load it. */
    private void page(HttpExchange ex) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        String html;
        synchronized (store) {
            html = WapPages.page(ex.getRequestURI().getPath().substring("/zst-wap/".length()), params, store);
        }
        byte[] out = (html == null ? "Not Found" : html).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html;charset=utf-8");
        ex.sendResponseHeaders(html == null ? 404 : 200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseBody(HttpExchange ex, Map<String, String> params, Map<String, byte[]> files) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        if (body.length == 0) {
            return;
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String lower = type == null ? "" : type.toLowerCase();
        if (lower.startsWith("multipart/")) {
            parseMultipart(body, boundary(type), params, files);
        } else if (lower.startsWith("application/json")) {
            JsonObject o = new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            for (String k : o.keySet()) {
                params.put(k, Json.str(o, k));
            }
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
    }

    private static void parseForm(String raw, Map<String, String> params) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException e) {
            return s;
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String boundary(String contentType) {
        for (String part : contentType.split(";")) {
            String p = part.trim();
            if (p.toLowerCase().startsWith("boundary=")) {
                String b = p.substring("boundary=".length());
                return b.startsWith("\"") ? b.substring(1, b.length() - 1) : b;
            }
        }
        throw new Reply.Failure(Reply.BAD_PARAM, "multipart without boundary");
    }

    /** Splits a multipart body; parts with a filename go to files, the rest to params. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params, Map<String, byte[]> files) {
        // ISO-8859-1 maps bytes to chars one to one, so offsets in the text are byte offsets.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int pos = text.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (text.startsWith("--", start)) {
                break;
            }
            int next = text.indexOf(delim, start);
            if (next < 0) {
                break;
            }
            String part = text.substring(start, next);
            if (part.startsWith("\r\n")) {
                part = part.substring(2);
            }
            if (part.endsWith("\r\n")) {
                part = part.substring(0, part.length() - 2);
            }
            int split = part.indexOf("\r\n\r\n");
            if (split >= 0) {
                String headers = part.substring(0, split);
                byte[] content = part.substring(split + 4).getBytes(StandardCharsets.ISO_8859_1);
                String name = headerParam(headers, "name");
                String filename = headerParam(headers, "filename");
                if (name != null) {
                    if (filename != null) {
                        files.put(name, content);
                    } else {
                        params.put(name, new String(content, StandardCharsets.UTF_8));
                    }
                }
            }
            pos = next;
        }
    }

    private static String headerParam(String headers, String key) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition:")) {
                continue;
            }
            for (String p : line.split(";")) {
                String t = p.trim();
                if (t.startsWith(key + "=")) {
                    String v = t.substring(key.length() + 1);
                    return v.startsWith("\"") && v.endsWith("\"") ? v.substring(1, v.length() - 1) : v;
                }
            }
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Runs the stand-in on its own until the process is stopped (for trying it by hand). */
    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start();
        System.out.println("stub server listening on port " + s.port() + " with " + s.router.paths().size() + " paths");
        Thread.currentThread().join();
    }
}
