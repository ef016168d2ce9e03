// Stand-in for the app's backend (no registry serves it): call-back, call fee and contacts paths.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Calls and contacts: call-back calls (need a positive call-fee balance) and their fee, call
 * state of numbers, number segments, the address book upload and the platform users found in
 * it, friends, SMS invitations.
 */
final class CallApi {

    private CallApi() {
    }

    static void register(Router r) {
        r.add("voip/v3/singlecall/callback", CallApi::callback);
        r.add("voip/singlecall/end", CallApi::endCall);
        r.add("voip/extension/state", CallApi::callState);
        r.add("voip/callback/countfee", CallApi::countFee);
        r.add("voip/singlecall/number/prefix", CallApi::numberPrefix);
        r.add("voip/phoneBook/upload", CallApi::phoneBookUpload);
        r.add("voip/phoneBook/download/zstuser", CallApi::platformUsers);
        r.add("voip/im/friend/query", CallApi::friends);
        r.add("voip/sms/invite", CallApi::invite);
    }

    static boolean isNumber(String n) {
        return n.replace(" ", "").matches("\\d{5,15}");
    }

    /**
     * voip/v3/singlecall/callback (token, number): starts a call-back to number. A balance of 0
     * or less answers 902405 (the app offers a top-up).
     */
    static JsonObject callback(Request req) {
        Store.User u = req.user();
        String number = req.require("number", "请输入号码").replace(" ", "");
        if (!isNumber(number)) {
            throw new Reply.Failure(Reply.BAD_PARAM, "您输入的号码有误，请稍后重试!");
        }
        if (number.equals(u.phone)) {
            throw new Reply.Failure(Reply.BAD_PARAM, "不能呼叫自己");
        }
        if (u.balance <= 0) {
            throw new Reply.Failure(Reply.NO_BALANCE, "话费余额不足，请先充值");
        }
        u.activeCalls.put(number, Store.nowSeconds());
        return Reply.data("回拨成功，请注意接听来电", Json.obj("number", number, "balance", Json.money(u.balance)));
    }

    /** voip/singlecall/end (token, number = a callee, or the user's own phone to end all calls). */
    static JsonObject endCall(Request req) {
        Store.User u = req.user();
        String number = req.require("number", "缺少号码").replace(" ", "");
        int ended = 0;
        for (Iterator<String> it = u.activeCalls.keySet().iterator(); it.hasNext(); ) {
            String callee = it.next();
            if (callee.equals(number) || number.equals(u.phone)) {
                it.remove();
                ended++;
            }
        }
        return Reply.data(ended > 0 ? "通话已结束" : "没有进行中的通话", String.valueOf(ended));
    }

    /**
     * voip/extension/state (token, numbers = comma-separated): "data" [{number, stateValue}] in the
     * member states the meeting screen shows: 5 in a call of this user (online), 1 not (offline).
     */
    static JsonObject callState(Request req) {
        Store.User u = req.user();
        JsonArray out = new JsonArray();
        for (String n : req.require("numbers", "缺少号码").split(",")) {
            String number = n.trim().replace(" ", "");
            if (number.matches("\\d{1,18}")) {
                out.add(Json.obj("number", Long.parseLong(number), "stateValue", u.activeCalls.containsKey(number) ? 5 : 1));
            }
        }
        return Reply.data("获取成功", out);
    }

    /**
     * voip/callback/countfee (token, callee, startTime, endTime in seconds): bills the call,
     * per started minute at defaults.callRate, from the call-fee balance (not below 0).
     */
    static JsonObject countFee(Request req) {
        Store.User u = req.user();
        String callee = req.require("callee", "缺少被叫号码");
        long start = req.longParam("startTime", 0);
        long end = req.longParam("endTime", 0);
        if (start <= 0 || end < start) {
            throw new Reply.Failure(Reply.BAD_PARAM, "通话时间不正确");
        }
        int minutes = (int) ((end - start + 59) / 60);
        double rate = Json.num(req.store.dataObject("defaults"), "callRate", 0.1);
        double fee = Math.min(u.balance, minutes * rate);
        u.balance = ChargeApi.round(u.balance - fee);
        u.callMinutes += minutes;
        u.activeCalls.remove(callee.replace(" ", ""));
        return Reply.ok("本次通话" + minutes + "分钟，扣费" + Json.money(fee) + "元");
    }

    /** voip/singlecall/number/prefix (token, prefixidentity = a number or its first digits): "data" {prefix, province, city, operator}. */
    static JsonObject numberPrefix(Request req) {
        req.user();
        String n = req.require("prefixidentity", "缺少号码").replace(" ", "");
        JsonObject best = null;
        for (JsonObject p : req.store.dataList("numberPrefixes")) {
            String prefix = Json.str(p, "prefix");
            if (n.startsWith(prefix) && (best == null || prefix.length() > Json.str(best, "prefix").length())) {
                best = p;
            }
        }
        if (best == null) {
            throw new Reply.Failure(Reply.NOT_FOUND, "未知号段");
        }
        return Reply.data("获取成功", best.deepCopy());
    }

    /** voip/phoneBook/upload (token, phones = comma-separated): keeps the phones; "uploadTime" (seconds). */
    static JsonObject phoneBookUpload(Request req) {
        Store.User u = req.user();
        int n = 0;
        for (String p : req.require("phones", "没有需要上传的号码").split(",")) {
            String phone = p.trim().replace(" ", "");
            if (!phone.isEmpty()) {
                u.phoneBook.putIfAbsent(phone, Store.nowSeconds());
                n++;
            }
        }
        JsonObject o = Reply.ok("上传成功" + n + "个号码");
        o.addProperty("uploadTime", String.valueOf(Store.nowSeconds()));
        return o;
    }

    /**
     * voip/phoneBook/download/zstuser (token, startTime): "data" the platform users among the
     * uploaded phones that were uploaded or changed since startTime [{phoneContacts, nick, ico, isZstUser "1",
     * isFriend, createTime}], "downTime" (seconds) and "icoServer" (avatars are full urls: "").
     */
    static JsonObject platformUsers(Request req) {
        Store.User u = req.user();
        long since = req.longParam("startTime", 0);
        List<JsonObject> out = new ArrayList<>();
        for (java.util.Map.Entry<String, Long> uploaded : u.phoneBook.entrySet()) {
            String phone = uploaded.getKey();
            Store.User other = req.store.userByPhone(phone);
            if (other == null || other == u || (other.modifyTime < since && uploaded.getValue() < since)) {
                continue;
            }
            boolean friend = false;
            for (JsonObject f : u.friends) {
                friend |= Json.str(f, "friendName").equals(phone);
            }
            out.add(Json.obj("phoneContacts", phone, "nick", other.displayNick(), "ico", other.ico,
                    "isZstUser", "1", "isFriend", friend ? "1" : "0", "createTime", String.valueOf(other.registerTime)));
        }
        JsonObject o = Reply.data("获取成功", Json.array(out));
        o.addProperty("downTime", String.valueOf(Store.nowSeconds()));
        o.addProperty("icoServer", "");
        return o;
    }

    /**
     * voip/im/friend/query (token, pageNum, limit, createTime): "data" {createTime (now), members
     * [FriendNumberBean] added after createTime}.
     */
    static JsonObject friends(Request req) {
        Store.User u = req.user();
        long since = req.longParam("createTime", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : u.friends) {
            if (Json.lng(f, "creatTime", 0) > since) {
                out.add(f);
            }
        }
        return Reply.data("获取成功", Json.obj("createTime", String.valueOf(Store.nowSeconds()),
                "members", Reply.page(out, req.intParam("pageNum", 1), req.intParam("limit", 10000))));
    }

    /** voip/sms/invite (token, phones = comma-separated mobiles not yet registered): sends invitations. */
    static JsonObject invite(Request req) {
        Store.User u = req.user();
        List<String> phones = new ArrayList<>();
        for (String p : req.require("phones", "请选择要邀请的好友").split(",")) {
            String phone = p.trim().replace(" ", "").replace("-", "");
            if (phone.startsWith("+86")) {
                phone = phone.substring(3);
            }
            if (!LoginApi.isCellPhone(phone)) {
                throw new Reply.Failure(Reply.BAD_PARAM, "号码格式不正确: " + p);
            }
            if (req.store.userByPhone(phone) != null) {
                throw new Reply.Failure(Reply.PHONE_TAKEN, "该好友已是平台用户");
            }
            phones.add(phone);
        }
        u.invited.addAll(phones);
        return Reply.ok("邀请短信已发送");
    }
}
