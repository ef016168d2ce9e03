// Stand-in for the app's backend (no registry serves it): paths used while the app starts.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Start: start images (InitializeActivity -> AdPageActivity), the newest app version, the
 * system settings (voip/sys/settings: page addresses, rates and tips, each under the preference key
 * the app reads) and the banner set of voip/advert/v2.
 */
final class StartApi {

    private StartApi() {
    }

    static void register(Router r) {
        r.add("voip/start/img", StartApi::startImg);
        r.add("voip/app/version", StartApi::appVersion);
        r.add("voip/advert/v2", StartApi::advert);
        r.add("voip/sys/settings", req -> Reply.data("获取成功", req.store.dataObject("systemSettings").deepCopy()));
    }

    /**
     * voip/start/img (token, may be empty): "data" is the list of start ad images
     * [{urlPath, targetHref}] whose time window includes now.
     */
    static JsonObject startImg(Request req) {
        long now = Store.nowSeconds();
        JsonArray out = new JsonArray();
        for (JsonObject img : req.store.dataList("startImages")) {
            long begin = Json.lng(img, "beginTime", 0);
            long end = Json.lng(img, "endTime", Long.MAX_VALUE);
            if (now >= begin && now <= end) {
                out.add(Json.obj("urlPath", Json.str(img, "urlPath"), "targetHref", Json.str(img, "targetHref")));
            }
        }
        return Reply.data("获取成功", out);
    }

    /**
     * voip/app/version (type: 2 Android, 1 iOS): "data" {version, remark, url} of the newest
     * release for that platform. A release with an "apk" name is served by this server at
     * files/NAME (a small stand-in package), and url points there.
     */
    static JsonObject appVersion(Request req) {
        String type = req.require("type", "缺少平台类型");
        JsonObject v = Json.child(req.store.dataObject("appVersions"), type).deepCopy();
        if (v.size() == 0) {
            throw new Reply.Failure(Reply.NOT_FOUND, "没有该平台的版本信息");
        }
        if (v.has("apk")) {
            String name = Json.str(v, "apk");
            v.remove("apk");
            req.store.files.computeIfAbsent(name, k -> apkBytes(Json.str(v, "version")));
            v.addProperty("url", req.baseUrl + Store.FILES + "/" + name);
        }
        return Reply.data("获取成功", v);
    }

    /** The stand-in package of a release: a zip holding one text entry that names the version. */
    static byte[] apkBytes(String version) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("stand-in.txt"));
            byte[] text = ("stand-in release " + version + "\n").getBytes(java.nio.charset.StandardCharsets.UTF_8);
            for (int i = 0; i < 200; i++) {
                zip.write(text);
            }
            zip.closeEntry();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /**
     * voip/advert/v2 (token): the banner lists indexBanner, mutilCallBanner, contactBanner
     * [{imghref, targethref}], the home background {imghref, targethref}, and "advertiser"
     * {name (URL-encoded), tel}: the user's own shop, else the platform's default.
     */
    static JsonObject advert(Request req) {
        Store.User u = req.user();
        JsonObject ads = req.store.dataObject("adverts");
        JsonObject o = Reply.ok("获取成功");
        for (String key : new String[]{"indexBanner", "mutilCallBanner", "contactBanner"}) {
            o.add(key, Json.arr(ads, key).deepCopy());
        }
        o.add("background", Json.child(ads, "background").deepCopy());
        JsonObject shop = u.shopId.isEmpty() ? null : req.store.shop(u.shopId);
        JsonObject advertiser = shop == null ? Json.child(ads, "advertiser")
                : Json.obj("name", Json.str(shop, "shopName"), "tel", Json.str(shop, "contactPhone"));
        o.add("advertiser", Json.obj("name", Reply.encode(Json.str(advertiser, "name")), "tel", Json.str(advertiser, "tel")));
        return o;
    }
}
