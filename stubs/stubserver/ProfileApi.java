// Stand-in for the app's backend (no registry serves it): profile, avatar and address paths.
package stubserver;

import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Iterator;

/**
 * Me tab and profile: profile fields, nickname, signature, avatar upload, delivery addresses,
 * other users' profiles, feedback.
 */
final class ProfileApi {

    private ProfileApi() {
    }

    static void register(Router r) {
        r.add("voip/user/profile/edit", ProfileApi::profileEdit);
        r.add("voip/user/required/edit", ProfileApi::requiredEdit);
        r.add("voip/user/nick/edit", ProfileApi::nickEdit);
        r.add("voip/user/signature/edit", ProfileApi::signatureEdit);
        r.add("voip/user/ico/upload", ProfileApi::icoUpload);
        r.add("voip/user/ico/upload/file", ProfileApi::icoUploadFile);
        r.add("voip/user/receiptAddress/get", ProfileApi::addressGet);
        r.add("voip/user/receiptAddress/edit", ProfileApi::addressEdit);
        r.add("voip/user/receiptAddress/remove", ProfileApi::addressRemove);
        r.add("voip/userinfo", ProfileApi::userInfo);
        r.add("voip/im/userprofile/query", ProfileApi::imProfile);
        r.add("voip/sys/feedback", ProfileApi::feedback);
    }

    /**
     * voip/user/profile/edit (token; any of gender, birthDay "yyyy-MM-dd", cityName, realName,
     * regionCode): changes the fields sent.
     */
    static JsonObject profileEdit(Request req) {
        Store.User u = req.user();
        if (req.has("gender")) {
            u.gender = LoginApi.checkGender(req.str("gender"));
        }
        if (req.has("birthDay")) {
            LoginApi.setBirthday(u, req.str("birthDay"));
        }
        if (req.has("cityName")) {
            u.cityName = req.str("cityName");
        }
        if (req.has("realName")) {
            u.realName = req.str("realName");
        }
        if (req.has("regionCode")) {
            u.regionCode = req.str("regionCode");
        }
        u.modifyTime = Store.nowSeconds();
        return Reply.ok("修改成功");
    }

    /** voip/user/required/edit (token, nick, gender, cityName, signture, regionCode). */
    static JsonObject requiredEdit(Request req) {
        Store.User u = req.user();
        u.nick = req.require("nick", "请输入昵称");
        u.gender = LoginApi.checkGender(req.require("gender", "请选择性别"));
        u.cityName = req.require("cityName", "请选择地区");
        if (req.has("signture")) {
            u.signature = req.str("signture");
        }
        if (req.has("regionCode")) {
            u.regionCode = req.str("regionCode");
        }
        u.modifyTime = Store.nowSeconds();
        return Reply.ok("修改成功");
    }

    /** voip/user/nick/edit (token, nick): at most 20 characters. */
    static JsonObject nickEdit(Request req) {
        Store.User u = req.user();
        String nick = req.require("nick", "昵称不能为空").trim();
        if (nick.isEmpty() || nick.length() > 20) {
            throw new Reply.Failure(Reply.BAD_PARAM, "昵称长度为1到20个字");
        }
        u.nick = nick;
        u.modifyTime = Store.nowSeconds();
        return Reply.ok("昵称修改成功");
    }

    /** voip/user/signature/edit (token, signature): at most 60 characters. */
    static JsonObject signatureEdit(Request req) {
        Store.User u = req.user();
        String sign = req.require("signature", "个性签名不能为空");
        if (sign.length() > 60) {
            throw new Reply.Failure(Reply.BAD_PARAM, "个性签名不能超过60个字");
        }
        u.signature = sign;
        return Reply.ok("个性签名修改成功");
    }

    /** voip/user/ico/upload (token, userIco = Base64 image, fileName): "icoUrl" of the new avatar. */
    static JsonObject icoUpload(Request req) {
        Store.User u = req.user();
        byte[] img;
        try {
            // The app posts this form unencoded, so a '+' of the Base64 text arrives as a space.
            img = Base64.getMimeDecoder().decode(req.require("userIco", "缺少头像数据").replace(' ', '+'));
        } catch (IllegalArgumentException e) {
            throw new Reply.Failure(Reply.BAD_PARAM, "头像数据格式错误");
        }
        return saveIco(req, u, img);
    }

    /** voip/user/ico/upload/file (multipart: file part "userIco", token): "icoUrl". */
    static JsonObject icoUploadFile(Request req) {
        Store.User u = req.user();
        byte[] img = req.files.get("userIco");
        if (img == null || img.length == 0) {
            throw new Reply.Failure(Reply.BAD_PARAM, "请选择头像图片");
        }
        return saveIco(req, u, img);
    }

    private static JsonObject saveIco(Request req, Store.User u, byte[] img) {
        String name = "ico-" + u.id + "-" + req.store.nextId() + ".jpg";
        req.store.files.put(name, img);
        u.ico = req.baseUrl + Store.FILES + "/" + name;
        JsonObject o = Reply.ok("头像上传成功");
        o.addProperty("icoUrl", u.ico);
        return o;
    }

    /**
     * voip/user/receiptAddress/get (token): "data" the addresses [{id, isDefault, consignee,
     * phone, regionInfo, detailAddress, postCode, areaCode, areaUtf8}]; msg is empty when there
     * are none (the address screen shows its "no address" hint on an empty msg).
     */
    static JsonObject addressGet(Request req) {
        Store.User u = req.user();
        return Reply.data(u.addresses.isEmpty() ? "" : "获取成功", Json.array(u.addresses));
    }

    /**
     * voip/user/receiptAddress/edit (token, id (absent: new), consignee, phone, isDefault "1"/"0",
     * regionInfo, areaCode, detailAddress, postCode): "id" of the address. A default address
     * makes the others non-default; the first address is the default.
     */
    static JsonObject addressEdit(Request req) {
        Store.User u = req.user();
        // The app URL-encodes the consignee and the street before sending them (MyAddressActivity).
        String consignee = appEncoded(req.require("consignee", "请输入收货人"));
        String phone = req.require("phone", "请输入联系电话");
        String detail = appEncoded(req.require("detailAddress", "请输入详细地址"));
        JsonObject a;
        if (req.has("id")) {
            a = find(u, req.str("id"));
            if (a == null) {
                throw new Reply.Failure(Reply.NOT_FOUND, "收货地址不存在");
            }
        } else {
            a = Json.obj("id", String.valueOf(req.store.nextId()));
            u.addresses.add(a);
        }
        String isDefault = u.addresses.size() == 1 ? "1" : req.str("isDefault", "0");
        a.addProperty("consignee", consignee);
        a.addProperty("phone", phone);
        a.addProperty("isDefault", isDefault);
        a.addProperty("regionInfo", req.str("regionInfo"));
        a.addProperty("areaUtf8", req.str("regionInfo"));
        a.addProperty("areaCode", req.str("areaCode"));
        a.addProperty("detailAddress", detail);
        a.addProperty("postCode", req.str("postCode"));
        if (isDefault.equals("1")) {
            for (JsonObject other : u.addresses) {
                if (other != a) {
                    other.addProperty("isDefault", "0");
                }
            }
        }
        JsonObject o = Reply.ok("保存成功");
        o.addProperty("id", Json.str(a, "id"));
        return o;
    }

    /** voip/user/receiptAddress/remove (token, id). */
    static JsonObject addressRemove(Request req) {
        Store.User u = req.user();
        String id = req.require("id", "缺少地址编号");
        for (Iterator<JsonObject> it = u.addresses.iterator(); it.hasNext(); ) {
            if (Json.str(it.next(), "id").equals(id)) {
                it.remove();
                return Reply.ok("删除成功");
            }
        }
        throw new Reply.Failure(Reply.NOT_FOUND, "收货地址不存在");
    }

    /** A value the app URL-encoded itself (UTF-8), decoded. */
    static String appEncoded(String value) {
        try {
            return java.net.URLDecoder.decode(value, "UTF-8");
        } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
            return value;
        }
    }

    private static JsonObject find(Store.User u, String id) {
        for (JsonObject a : u.addresses) {
            if (Json.str(a, "id").equals(id)) {
                return a;
            }
        }
        return null;
    }

    /** voip/userinfo (token, userId): "data" {id, nick, ico, gender, cityName, imAccount, phone}. */
    static JsonObject userInfo(Request req) {
        req.user();
        Store.User other = req.store.userById(req.require("userId", "缺少用户编号"));
        if (other == null) {
            throw new Reply.Failure(Reply.NOT_FOUND, "用户不存在");
        }
        return Reply.data("获取成功", Json.obj(
                "id", other.id,
                "nick", other.displayNick(),
                "ico", other.ico,
                "gender", other.gender,
                "cityName", other.cityName,
                "imAccount", other.imAccount(),
                "phone", other.phone));
    }

    /**
     * voip/im/userprofile/query (token, imAccount): "data" the user's card (ImFriendBean), or {}
     * when no user has that IM account.
     */
    static JsonObject imProfile(Request req) {
        Store.User viewer = req.user();
        Store.User other = req.store.userByImAccount(req.require("imAccount", "缺少账号"));
        return Reply.data("获取成功", other == null ? new JsonObject() : other.imProfile(viewer));
    }

    /** voip/sys/feedback (token, appFlag, content). */
    static JsonObject feedback(Request req) {
        Store.User u = req.user();
        String content = req.require("content", "请输入反馈内容");
        u.feedback.add(Json.obj("appFlag", req.str("appFlag"), "content", content, "createTime", Store.nowSeconds()));
        return Reply.ok("感谢您的反馈");
    }
}
