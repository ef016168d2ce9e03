// Stand-in for the app's backend (no registry serves it): earnings, team, withdrawal and promotion paths.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Earnings, team and VIP: the distribution summary, the team (users who registered with this
 * user as inviter), income and amount records, withdrawals (checked against an SMS code), and
 * the promotion poster links.
 *
 * Income records (EarnIncomeBean.DataBean shape) carry the order's "state" as the app reads it:
 * a Taobao order (orderType 1) is settled at state 2, any other order at state 4 (earlier states
 * are paid or pending);
 * withdrawals are amount records with transType 10.
 */
final class EarningsApi {

    static final int WITHDRAW_TRANS_TYPE = 10;

    private EarningsApi() {
    }

    static void register(Router r) {
        r.add("voip/zst/distribution/center", EarningsApi::center);
        r.add("voip/user/myteam/members", EarningsApi::team);
        r.add("voip/user/myteam/members/search", EarningsApi::teamSearch);
        r.add("voip/user/cashAccount", EarningsApi::cashAccount);
        r.add("voip/user/preincomeamounts/log/v3", req -> incomeLog(req, false));
        r.add("voip/user/zstamounts/log/v3", req -> incomeLog(req, true));
        r.add("voip/user/zstamounts/log", EarningsApi::amountLog);
        r.add("voip/withdraw/sms", EarningsApi::withdrawSms);
        r.add("voip/user/withdraw", EarningsApi::withdraw);
        r.add("voip/user/playbill", EarningsApi::playbill);
        r.add("voip/user/playbill/v2", EarningsApi::spreadInfo);
    }

    /** Start of the month (seconds), months back from this one. */
    static long monthStart(int back) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.MONTH, -back);
        return c.getTimeInMillis() / 1000;
    }

    /** The "endtime" parameter (the start of the last day the app's date filter picks) up to the end of that day. */
    static long endOfDay(Request req) {
        return req.has("endtime") ? req.longParam("endtime", 0) + 86399 : Long.MAX_VALUE;
    }

    /** Whether an income record is settled: state 2 for a Taobao order, 4 for any other. */
    static boolean settled(JsonObject r) {
        return Json.num(r, "state", 0) == (Json.num(r, "orderType", 0) == 1 ? 2 : 4);
    }

    /** Records newest first (by createTime). */
    static List<JsonObject> newestFirst(List<JsonObject> records) {
        List<JsonObject> out = new ArrayList<>(records);
        out.sort(Comparator.comparingLong((JsonObject r) -> Json.lng(r, "createTime", 0)).reversed());
        return out;
    }

    static double sum(List<JsonObject> records, long from, long to, boolean settledOnly) {
        double s = 0;
        for (JsonObject r : records) {
            long t = Json.lng(r, "createTime", 0);
            if (t >= from && t < to && (!settledOnly || settled(r))) {
                s += Json.num(r, "transMoney", 0);
            }
        }
        return s;
    }

    /**
     * voip/zst/distribution/center (token): "data" {todayInviteCount (team members who joined
     * today), thisMthPreincome, canPostalAmounts}.
     */
    static JsonObject center(Request req) {
        Store.User u = req.user();
        String today = Store.formatTime(Store.nowSeconds(), "yyyy-MM-dd");
        int invited = 0;
        for (Store.User m : req.store.teamOf(u)) {
            if (Store.formatTime(m.registerTime, "yyyy-MM-dd").equals(today)) {
                invited++;
            }
        }
        return Reply.data("获取成功", Json.obj("todayInviteCount", invited,
                "thisMthPreincome", Json.money(sum(u.incomes, monthStart(0), Long.MAX_VALUE, false)),
                "canPostalAmounts", Json.money(u.canPostal)));
    }

    private static JsonObject member(Store.User m) {
        return Json.obj("ico", m.ico, "modifytime", String.valueOf(m.modifyTime), "nick", m.displayNick(),
                "registeTimeStr", Store.formatTime(m.registerTime, "yyyy-MM-dd"), "registerTime", Store.formatTime(m.registerTime, "yyyy-MM-dd"),
                "gender", m.gender.isEmpty() ? "0" : m.gender, "userRole", m.userRole, "logintime", (int) m.lastLoginTime,
                "imAccount", m.imAccount(), "phone", ChargeApi.maskPhone(m.phone));
    }

    private static void totals(JsonObject o, List<Store.User> team) {
        int common = 0;
        for (Store.User m : team) {
            if (m.userRole == 0) {
                common++;
            }
        }
        o.addProperty("totalNum", team.size());
        o.addProperty("imgDomain", "");
        o.addProperty("commonNum", common);
        o.addProperty("memberNum", team.size() - common);
    }

    /**
     * voip/user/myteam/members (token, getTime = "0" for the first page, else the last
     * modifytime seen; userRole 0 common or 1 VIP to keep one role): "data" 20 members (TeamBean)
     * by modifytime, newest first, and totalNum, commonNum, memberNum, imgDomain, and myReferee
     * {username, nick, ico, createtime} when the user was invited.
     */
    static JsonObject team(Request req) {
        Store.User u = req.user();
        List<Store.User> team = req.store.teamOf(u);
        team.sort(Comparator.comparingLong((Store.User m) -> m.modifyTime).reversed());
        long before = req.longParam("getTime", 0);
        List<JsonObject> out = new ArrayList<>();
        for (Store.User m : team) {
            if (req.has("userRole") && m.userRole != req.intParam("userRole", 0)) {
                continue;
            }
            if (before != 0 && m.modifyTime >= before) {
                continue;
            }
            if (out.size() < 20) {
                out.add(member(m));
            }
        }
        JsonObject o = Reply.data("获取成功", Json.array(out));
        totals(o, team);
        Store.User by = u.inviterId.isEmpty() ? null : req.store.userById(u.inviterId);
        if (by != null) {
            o.add("myReferee", Json.obj("username", by.username(), "nick", by.displayNick(), "ico", by.ico,
                    "createtime", (int) u.registerTime));
        }
        return o;
    }

    /** voip/user/myteam/members/search (token, username = phone or nick words): "data" the matching members. */
    static JsonObject teamSearch(Request req) {
        Store.User u = req.user();
        String key = req.require("username", "请输入手机号或昵称").trim();
        List<Store.User> team = req.store.teamOf(u);
        List<JsonObject> out = new ArrayList<>();
        for (Store.User m : team) {
            if (m.phone.contains(key) || m.displayNick().contains(key)) {
                out.add(member(m));
            }
        }
        JsonObject o = Reply.data("获取成功", Json.array(out));
        totals(o, team);
        return o;
    }

    /**
     * voip/user/cashAccount (token): "data" {lastMthInCome (settled last month), thisMthPreInCome,
     * lastMthPreInCome, canPostalAmounts, unclaimedAmounts (withdrawals under review),
     * hisTradeCommission}.
     */
    static JsonObject cashAccount(Request req) {
        Store.User u = req.user();
        return Reply.data("获取成功", Json.obj(
                "lastMthInCome", Json.money(sum(u.incomes, monthStart(1), monthStart(0), true)),
                "thisMthPreInCome", Json.money(sum(u.incomes, monthStart(0), Long.MAX_VALUE, false)),
                "lastMthPreInCome", Json.money(sum(u.incomes, monthStart(1), monthStart(0), false)),
                "canPostalAmounts", Json.money(u.canPostal),
                "unclaimedAmounts", Json.money(u.unclaimed),
                "hisTradeCommission", Json.money(u.hisTradeCommission + sum(u.incomes, 0, Long.MAX_VALUE, true))));
    }

    /**
     * voip/user/preincomeamounts/log/v3 (all income records) and voip/user/zstamounts/log/v3
     * (settled ones) (token, platform, typeGroup, pageNum, limit, begintime, endtime in seconds):
     * "data" the records newest first, the per-day sums (countPreincomeOrderlog resp.
     * countZstamountlog [{transDate, transTime, totalMoney, totalOrder}]) and inviterYieldRatio.
     */
    static JsonObject incomeLog(Request req, boolean settledOnly) {
        Store.User u = req.user();
        long from = req.longParam("begintime", 0);
        long to = endOfDay(req);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : newestFirst(u.incomes)) {
            long t = Json.lng(r, "createTime", 0);
            if (t < from || t > to) {
                continue;
            }
            if (req.has("platform") && Json.num(r, "platform", 0) != req.intParam("platform", 0)) {
                continue;
            }
            if (settledOnly && !settled(r)) {
                continue;
            }
            JsonObject copy = r.deepCopy();
            if (!settled(r)) {
                copy.addProperty("checkTime", 0);
            }
            out.add(copy);
        }
        Map<String, JsonObject> days = new LinkedHashMap<>();
        for (JsonObject r : out) {
            String day = Store.formatTime(Json.lng(r, "createTime", 0), "yyyy-MM-dd");
            JsonObject d = days.get(day);
            if (d == null) {
                d = Json.obj("transDate", day, "transTime", Json.lng(r, "createTime", 0), "totalMoney", 0.0, "totalOrder", 0);
                days.put(day, d);
            }
            d.addProperty("totalMoney", ChargeApi.round(d.get("totalMoney").getAsDouble() + Json.num(r, "transMoney", 0)));
            d.addProperty("totalOrder", d.get("totalOrder").getAsInt() + 1);
        }
        JsonObject o = Reply.data("获取成功", Reply.page(out, req.intParam("pageNum", 1), req.intParam("limit", 20)));
        o.add(settledOnly ? "countZstamountlog" : "countPreincomeOrderlog", Json.array(new ArrayList<>(days.values())));
        o.addProperty("inviterYieldRatio", Json.num(req.store.dataObject("defaults"), "inviterYieldRatio", 0));
        return o;
    }

    /**
     * voip/user/zstamounts/log (token, transTypes e.g. "10" withdrawals, pageNum, limit,
     * begintime, endtime): "data" the amount records of those types, newest first.
     */
    static JsonObject amountLog(Request req) {
        Store.User u = req.user();
        String types = "," + req.str("transTypes") + ",";
        long from = req.longParam("begintime", 0);
        long to = endOfDay(req);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : newestFirst(u.amountLog)) {
            long t = Json.lng(r, "createTime", 0);
            if (t < from || t > to) {
                continue;
            }
            if (types.length() > 2 && !types.contains("," + Json.str(r, "transType") + ",")) {
                continue;
            }
            out.add(r);
        }
        return Reply.data("获取成功", Reply.page(out, req.intParam("pageNum", 1), req.intParam("limit", 20)));
    }

    /** voip/withdraw/sms (token, type "10"): sends a code to the user's phone (BackendServer.lastSmsCode). */
    static JsonObject withdrawSms(Request req) {
        Store.User u = req.user();
        if (u.phone.isEmpty()) {
            throw new Reply.Failure(Reply.BAD_PARAM, "请先绑定手机号");
        }
        req.store.issueSmsCode(u.phone, req.str("type", "10"));
        return Reply.ok("验证码已发送");
    }

    /**
     * voip/user/withdraw (token, transMoney, accountNum, accountType, smsCode, realName,
     * userRemark, bankName, openBankName): takes the amount off the withdrawable earnings and
     * records a withdrawal under review. Code errors answer 913404 (none sent), 913405 (wrong),
     * 913406 (expired).
     */
    static JsonObject withdraw(Request req) {
        Store.User u = req.user();
        String realName = req.require("realName", "请输入真实姓名");
        String account = req.require("accountNum", "请输入收款账号");
        double money = req.doubleParam("transMoney", 0);
        Store.SmsCode code = req.store.smsCodes.get(u.phone);
        if (code == null) {
            throw new Reply.Failure(Reply.WITHDRAW_NO_CODE, "请先获取短信验证码");
        }
        if (System.currentTimeMillis() - code.issuedAt > Store.SMS_VALID_MILLIS) {
            req.store.smsCodes.remove(u.phone);
            throw new Reply.Failure(Reply.WITHDRAW_CODE_EXPIRED, "验证码已过期，请重新获取");
        }
        if (!code.code.equals(req.str("smsCode"))) {
            throw new Reply.Failure(Reply.WITHDRAW_WRONG_CODE, "验证码错误");
        }
        double min = Json.num(req.store.dataObject("defaults"), "minWithdraw", 1);
        if (money < min) {
            throw new Reply.Failure(Reply.BAD_PARAM, "提现金额不能少于" + Json.money(min) + "元");
        }
        if (money > u.canPostal + 1e-9) {
            throw new Reply.Failure(Reply.NO_BALANCE, "可提现金额不足");
        }
        req.store.smsCodes.remove(u.phone);
        u.canPostal = ChargeApi.round(u.canPostal - money);
        u.unclaimed = ChargeApi.round(u.unclaimed + money);
        long now = Store.nowSeconds();
        String type = req.str("accountType");
        u.amountLog.add(Json.obj("transType", WITHDRAW_TRANS_TYPE, "transMoney", money, "state", 0,
                "createTime", now, "checkTime", now,
                "createDateTimeStr", Store.formatTime(now, "yyyy-MM-dd HH:mm:ss"),
                "transDate", Store.formatTime(now, "yyyy-MM-dd"),
                "title", "提现到" + (req.has("bankName") ? req.str("bankName") : "支付宝") + "(" + account + ")",
                "shopName", req.str("userRemark"), "username", realName, "accountType", type,
                "orderNum", "WD" + Store.formatTime(now, "yyyyMMddHHmmss") + req.store.nextId()));
        return Reply.ok("提现申请已提交");
    }

    private static String site(Request req) {
        return req.baseUrl.substring(0, req.baseUrl.length() - "/api/".length());
    }

    /** voip/user/playbill (token): playbillUrl, expQrUrl, shareUrl of the user's promotion poster. */
    static JsonObject playbill(Request req) {
        Store.User u = req.user();
        String share = site(req) + "/zst-wap/memberPage/showPage.html?userId=" + u.id;
        JsonObject o = Reply.ok("获取成功");
        o.addProperty("playbillUrl", site(req) + "/zst-wap/playbill/index.html?userId=" + u.id);
        o.addProperty("expQrUrl", site(req) + "/zst-wap/qrcode?text=" + Reply.encode(share));
        o.addProperty("shareUrl", share);
        return o;
    }

    /**
     * voip/user/playbill/v2 (token): expireDate ("yyyy-MM-dd HH:mm:ss"), expireSeconds, expQrurl
     * of the user's invite QR code (valid 30 days), imgDomain and listKtCarousel [{id, imghref,
     * targethref, ...}]. The poster backgrounds and the QR code (it encodes the user's invite
     * page) are served by this server at files/spread/..., as the app downloads them to compose
     * the posters.
     */
    static JsonObject spreadInfo(Request req) {
        Store.User u = req.user();
        long valid = 30L * 86400;
        String share = site(req) + "/zst-wap/memberPage/showPage.html?userId=" + u.id;
        JsonObject o = Reply.ok("获取成功");
        o.addProperty("expireDate", Store.formatTime(Store.nowSeconds() + valid, "yyyy-MM-dd HH:mm:ss"));
        o.addProperty("expireSeconds", valid);
        String qr = "spread/qr-" + u.id + ".png";
        req.store.files.put(qr, qrPng(share));
        o.addProperty("expQrurl", req.baseUrl + Store.FILES + "/" + qr);
        o.addProperty("imgDomain", req.baseUrl + Store.FILES + "/spread/");
        JsonObject c = req.store.dataObject("carousel");
        JsonArray list = new JsonArray();
        int i = 1;
        for (JsonObject b : Json.list(Json.arr(c, "data"))) {
            String href = Json.str(b, "imghref");
            int shade = 0xFF000000 | (0x30 * i) << 16 | 0x8080;
            req.store.files.computeIfAbsent("spread/" + href, k -> png(372, 467, shade));
            list.add(Json.obj("id", i, "imghref", href, "targethref", Json.str(b, "targethref"),
                    "createTime", 0, "module", "spread", "advertNumber", i, "srcName", String.format(Locale.ROOT, "banner%d", i)));
            i++;
        }
        o.add("listKtCarousel", list);
        return o;
    }

    /** A plain PNG of one colour (a poster background). */
    static byte[] png(int width, int height, int argb) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                img.setRGB(x, y, argb);
            }
        }
        return encodePng(img);
    }

    /** A PNG QR code of text. */
    static byte[] qrPng(String text) {
        try {
            com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter()
                    .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 200, 200);
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(m.getWidth(), m.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) {
                    img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            return encodePng(img);
        } catch (com.google.zxing.WriterException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] encodePng(java.awt.image.BufferedImage img) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
