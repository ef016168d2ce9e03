// Stand-in for the app's backend (no registry serves it): in-memory state of the stand-in server.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Everything the stand-in knows: users with their tokens and per-user records, the SMS codes
 * issued per phone, and the catalogue (goods, shops, stores, banners ...) read from the data
 * file shop-data.json. All state is in memory; reset() reloads the file and drops the rest.
 */
public final class Store {

    /** SMS codes stay valid this long. */
    public static final long SMS_VALID_MILLIS = 10 * 60 * 1000L;

    private final Path dataFile;
    private JsonObject data;
    private final Random random = new Random();

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, SmsCode> smsCodes = new HashMap<>();
    /** Pay / coupon bar codes handed out by voip/active/barcode, by code. */
    final Map<String, JsonObject> barcodes = new LinkedHashMap<>();
    /** Push messages (voip/push/history), oldest first. */
    final List<JsonObject> messages = new ArrayList<>();
    /** Files uploaded (avatars), served at /api/files/NAME. */
    final Map<String, byte[]> files = new HashMap<>();
    public static final String FILES = "files";
    /** Recharge cards already charged, by card number: {userId, time, drawn}. */
    final Map<String, JsonObject> usedCards = new LinkedHashMap<>();
    /** Lottery wins by lottery id, oldest first. */
    final Map<Integer, List<JsonObject>> lotteryWins = new HashMap<>();
    /** Good-show posts (voip/goodshow/...), oldest first; each may hold its share task as "mission". */
    final List<JsonObject> goodShows = new ArrayList<>();
    private long nextId;

    public Store(Path dataFile) {
        this.dataFile = dataFile;
        reset();
    }

    /** The default data file: system property stubserver.data, else the one in stubs/. */
    public static Path defaultDataFile() {
        return Paths.get(System.getProperty("stubserver.data", "stubs/stubserver/shop-data.json"));
    }

    /** Drops all state and reads the data file again (seed users, messages, catalogue). */
    public synchronized void reset() {
        try {
            String text = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8);
            data = new JsonParser().parse(text).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("stub server data file not readable: " + dataFile.toAbsolutePath(), e);
        }
        users.clear();
        tokens.clear();
        smsCodes.clear();
        barcodes.clear();
        messages.clear();
        usedCards.clear();
        lotteryWins.clear();
        goodShows.clear();
        files.clear();
        nextId = 100001;
        for (JsonObject seed : Json.list(Json.arr(data, "users"))) {
            User u = newUser(Json.str(seed, "phone"), md5(md5(Json.str(seed, "password"))));
            u.load(seed);
            if (seed.has("token")) {
                // a seed user may come already logged in (the README's start with a stored token)
                tokens.put(Json.str(seed, "token"), u.id);
                u.token = Json.str(seed, "token");
            }
        }
        for (User u : users.values()) {
            String inviter = u.inviterPhone;
            User by = inviter.isEmpty() ? null : userByPhone(inviter);
            u.inviterId = by == null ? "" : by.id;
        }
        for (JsonObject seed : Json.list(Json.arr(data, "messages"))) {
            JsonObject m = seed.deepCopy();
            long t = ago(m);
            if (t >= 0) {
                m.addProperty("createTime", String.valueOf(t));
                m.addProperty("createDate", formatTime(t, "yyyy-MM-dd HH:mm"));
            }
            if (m.has("company") && m.get("company").isJsonObject()) {
                m.addProperty("company", m.get("company").toString());
            }
            messages.add(m);
        }
        messages.sort((a, b) -> Long.compare(Json.lng(a, "createTime", 0), Json.lng(b, "createTime", 0)));
    }

    // ------------------------------------------------------------------ catalogue

    /** A top-level part of the data file (a copy is not made: do not change it). */
    public JsonElement data(String key) {
        return data.has(key) ? data.get(key) : new JsonObject();
    }

    public JsonObject dataObject(String key) {
        return Json.child(data, key);
    }

    /** The good-show posts, oldest first (the list itself: read it inside synchronized (store)). */
    public List<JsonObject> goodShows() {
        return goodShows;
    }

    public List<JsonObject> dataList(String key) {
        return Json.list(Json.arr(data, key));
    }

    public JsonObject shop(String shopId) {
        for (JsonObject s : dataList("shops")) {
            if (Json.str(s, "id").equals(shopId)) {
                return s;
            }
        }
        return null;
    }

    /** The shop whose IM service number is imAccount (merchant detail pages look shops up so). */
    public JsonObject shopByIm(String imAccount) {
        for (JsonObject s : dataList("shops")) {
            if (Json.str(s, "imServiceNum").equals(imAccount)) {
                return s;
            }
        }
        return null;
    }

    public JsonObject store(String storeId) {
        for (JsonObject s : dataList("stores")) {
            if (Json.str(s, "id").equals(storeId)) {
                return s;
            }
        }
        return null;
    }

    public List<JsonObject> storesOfShop(String shopId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : dataList("stores")) {
            if (Json.str(s, "shopId").equals(shopId)) {
                out.add(s);
            }
        }
        return out;
    }

    // ------------------------------------------------------------------ users

    public synchronized User newUser(String phone, String pwdHash) {
        User u = new User(String.valueOf(nextId++), phone, pwdHash);
        users.put(u.id, u);
        return u;
    }

    public synchronized User userByPhone(String phone) {
        if (phone == null || phone.isEmpty()) {
            return null;
        }
        for (User u : users.values()) {
            if (phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User userById(String id) {
        return users.get(id);
    }

    public synchronized User userByOpenid(String openid) {
        for (User u : users.values()) {
            if (!openid.isEmpty() && openid.equals(u.openid)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User userByImAccount(String imAccount) {
        for (User u : users.values()) {
            if (u.imAccount().equals(imAccount)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User userByToken(String token) {
        String id = tokens.get(token);
        return id == null ? null : users.get(id);
    }

    /** A fresh token for the user; tokens issued before stay valid until logout. */
    public synchronized String issueToken(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.id);
        u.token = t;
        return t;
    }

    public synchronized void dropToken(String token) {
        String id = tokens.remove(token);
        User u = id == null ? null : users.get(id);
        if (u != null && token.equals(u.token)) {
            u.token = "";
        }
    }

    /** Drops every token of the user (after a password change or reset). */
    public synchronized void dropTokensOf(User u) {
        tokens.values().removeIf(id -> id.equals(u.id));
        u.token = "";
    }

    public synchronized List<User> teamOf(User u) {
        List<User> out = new ArrayList<>();
        for (User m : users.values()) {
            if (u.id.equals(m.inviterId)) {
                out.add(m);
            }
        }
        return out;
    }

    // ------------------------------------------------------------------ SMS codes

    /** Issues a new 6-digit code for the phone, replacing any earlier one. */
    public synchronized String issueSmsCode(String phone, String type) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        smsCodes.put(phone, new SmsCode(code, type, System.currentTimeMillis()));
        return code;
    }

    public synchronized String lastSmsCode(String phone) {
        SmsCode c = smsCodes.get(phone);
        return c == null ? null : c.code;
    }

    /**
     * Checks code against the one last issued for phone and uses it up; a failure answers
     * WRONG_SMS_CODE with the reason.
     */
    public synchronized void useSmsCode(String phone, String code) {
        SmsCode c = smsCodes.get(phone);
        if (c == null) {
            throw new Reply.Failure(Reply.WRONG_SMS_CODE, "请先获取验证码");
        }
        if (System.currentTimeMillis() - c.issuedAt > SMS_VALID_MILLIS) {
            smsCodes.remove(phone);
            throw new Reply.Failure(Reply.WRONG_SMS_CODE, "验证码已过期，请重新获取");
        }
        if (!c.code.equals(code)) {
            throw new Reply.Failure(Reply.WRONG_SMS_CODE, "验证码错误");
        }
        smsCodes.remove(phone);
    }

    // ------------------------------------------------------------------ misc

    /** A new id unique in this store's life, e.g. for orders and records. */
    public synchronized long nextId() {
        return nextId++;
    }

    public synchronized int randomInt(int bound) {
        return random.nextInt(bound);
    }

    public static long nowSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    public static String formatTime(long seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(new Date(seconds * 1000));
    }

    /** Lower-case hex MD5 of the UTF-8 text, as the app hashes passwords (twice). */
    public static String md5(String text) {
        try {
            byte[] b = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : b) {
                sb.append(String.format("%02x", x & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A data-file record's time given as "daysAgo" and/or "minutesAgo" (keeps seeded records
     * recent): the time in seconds, the two keys removed; -1 when neither is there.
     */
    static long ago(JsonObject o) {
        if (!o.has("daysAgo") && !o.has("minutesAgo")) {
            return -1;
        }
        long t = nowSeconds() - (long) (Json.num(o, "daysAgo", 0) * 86400) - (long) (Json.num(o, "minutesAgo", 0) * 60);
        o.remove("daysAgo");
        o.remove("minutesAgo");
        return t;
    }

    /** Great-circle distance in km. */
    public static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    static final class SmsCode {
        final String code;
        final String type;
        final long issuedAt;

        SmsCode(String code, String type, long issuedAt) {
            this.code = code;
            this.type = type;
            this.issuedAt = issuedAt;
        }
    }

    /**
     * One account with its profile and its records. Records are JSON objects in the shapes the
     * app reads, so handlers hand out (copies of) them directly.
     */
    public static final class User {
        public final String id;
        public String phone;
        public String pwdHash;
        public String token = "";
        public String nick = "";
        public String gender = "";
        public String birthYear = "";
        public String birthDay = "";
        public String cityName = "";
        public String regionCode = "";
        public String realName = "";
        public String signature = "";
        public String ico = "";
        public String openid = "";
        public int openidType = 0;
        public String wxUnionId = "";
        public String wxNick = "";
        /** The bound Alipay account (voip/user/bindalipay), or empty. */
        public String alipayAccount = "";
        public String inviterPhone = "";
        public String inviterId = "";
        /** 0 a common user, 1 a VIP member (the app shows VIP for any value but 0). */
        public int userRole = 0;
        public int memberRestDay = 0;
        public int memberScale = 0;
        public String shopId = "";
        public String agentId = "";
        public String geTuiId = "";
        public String device = "";
        public String appVersion = "";
        /** Call fee balance (totalMoney). */
        public double balance = 0;
        /** Rewards received so far (totalreward). */
        public double reward = 0;
        public double realTraffic = 0;
        public double virtualTraffic = 0;
        public double exchangedTraffic = 0;
        public String packageExpiry = "";
        public String packageMoney = "0.00";
        /** Settled earnings that may be withdrawn. */
        public double canPostal = 0;
        /** Earnings being paid out (withdrawals under review). */
        public double unclaimed = 0;
        public double hisTradeCommission = 0;
        public long registerTime = nowSeconds();
        public long modifyTime = nowSeconds();
        public long lastLoginTime = 0;
        public double lastLng = 0;
        public double lastLat = 0;
        public int callMinutes = 0;

        public final List<JsonObject> addresses = new ArrayList<>();
        /** Shop orders (voip/zst/onlineorder/...), in NewOrderBean.DataBean shape. */
        public final List<JsonObject> onlineOrders = new ArrayList<>();
        /** Taobao/JD orders reported by the app (voip/tbk/commit/order), in OrderBean shape. */
        public final List<JsonObject> shopingOrders = new ArrayList<>();
        /** Coupons, in CardDetailBean shape with "state" 1 unreceived, 2 received, 3 used. */
        public final List<JsonObject> coupons = new ArrayList<>();
        /** Pre-income records (EarnIncomeBean.DataBean shape). */
        public final List<JsonObject> incomes = new ArrayList<>();
        /** Amount records (withdrawals and other transfers, EarnIncomeBean.DataBean shape). */
        public final List<JsonObject> amountLog = new ArrayList<>();
        /** Call-fee recharges (moneyRecordBean shape). */
        public final List<JsonObject> recharges = new ArrayList<>();
        /** Rewards (moneyRecordBean shape). */
        public final List<JsonObject> rewards = new ArrayList<>();
        /** Traffic records (DataRecordInfo shape). */
        public final List<JsonObject> trafficLog = new ArrayList<>();
        /** Lottery records of this user (DrawRecordBean.DataBean shape). */
        public final List<JsonObject> lotteryRecords = new ArrayList<>();
        public final List<JsonObject> feedback = new ArrayList<>();
        /** Orders waiting for a third-party payment (recharges, VIP packages). */
        public final List<JsonObject> payOrders = new ArrayList<>();
        public final List<JsonObject> friends = new ArrayList<>();
        /** Days signed in on, "yyyy-MM-dd". */
        public final Set<String> signDays = new LinkedHashSet<>();
        /** Phones uploaded from the address book, with the time of their first upload (seconds). */
        public final Map<String, Long> phoneBook = new LinkedHashMap<>();
        /** Phones invited by SMS. */
        public final Set<String> invited = new LinkedHashSet<>();
        /** Shop ids the user passed by (voip/mine/traced/shops), most recent last. */
        public final Set<String> tracedShops = new LinkedHashSet<>();
        public final Set<String> followedShops = new LinkedHashSet<>();
        /** Goods collected from a good's detail page (MyFavoriteBean.DataBean shape), oldest first. */
        public final List<JsonObject> collections = new ArrayList<>();
        /** Callback calls in progress, by callee number: start time in seconds. */
        public final Map<String, Long> activeCalls = new LinkedHashMap<>();
        /** Location reports (voip/coord/append). */
        public final List<JsonObject> track = new ArrayList<>();

        User(String id, String phone, String pwdHash) {
            this.id = id;
            this.phone = phone == null ? "" : phone;
            this.pwdHash = pwdHash;
        }

        /** Fills the user from a seed entry of the data file. */
        void load(JsonObject s) {
            nick = Json.str(s, "nick", nick);
            gender = Json.str(s, "gender", gender);
            birthYear = Json.str(s, "birthYear", birthYear);
            birthDay = Json.str(s, "birthDay", birthDay);
            cityName = Json.str(s, "cityName", cityName);
            regionCode = Json.str(s, "regionCode", regionCode);
            realName = Json.str(s, "realName", realName);
            signature = Json.str(s, "signature", signature);
            ico = Json.str(s, "ico", ico);
            openid = Json.str(s, "openid", openid);
            inviterPhone = Json.str(s, "inviterPhone", inviterPhone);
            userRole = (int) Json.num(s, "userRole", userRole);
            memberRestDay = (int) Json.num(s, "memberRestDay", memberRestDay);
            memberScale = (int) Json.num(s, "memberScale", memberScale);
            shopId = Json.str(s, "shopId", shopId);
            balance = Json.num(s, "balance", balance);
            reward = Json.num(s, "reward", reward);
            realTraffic = Json.num(s, "realTraffic", realTraffic);
            virtualTraffic = Json.num(s, "virtualTraffic", virtualTraffic);
            canPostal = Json.num(s, "canPostal", canPostal);
            hisTradeCommission = Json.num(s, "hisTradeCommission", hisTradeCommission);
            packageExpiry = Json.str(s, "packageExpiry", packageExpiry);
            packageMoney = Json.str(s, "packageMoney", packageMoney);
            callMinutes = (int) Json.num(s, "callMinutes", callMinutes);
            copyInto(s, "addresses", addresses);
            copyInto(s, "onlineOrders", onlineOrders);
            copyInto(s, "shopingOrders", shopingOrders);
            copyInto(s, "coupons", coupons);
            copyInto(s, "incomes", incomes);
            copyInto(s, "amountLog", amountLog);
            copyInto(s, "recharges", recharges);
            copyInto(s, "rewards", rewards);
            copyInto(s, "trafficLog", trafficLog);
            copyInto(s, "friends", friends);
            for (JsonObject o : onlineOrders) {
                long t = ago(o);
                if (t >= 0) {
                    o.addProperty("createTime", t);
                }
            }
            for (JsonObject o : shopingOrders) {
                long t = ago(o);
                if (t >= 0) {
                    o.addProperty("reportingTimeStr", formatTime(t, "yyyy-MM-dd HH:mm:ss"));
                }
            }
            List<JsonObject> records = new ArrayList<>(incomes);
            records.addAll(amountLog);
            for (JsonObject o : records) {
                long t = ago(o);
                if (t >= 0) {
                    o.addProperty("createTime", t);
                    o.addProperty("checkTime", t);
                    o.addProperty("createDateTimeStr", formatTime(t, "yyyy-MM-dd HH:mm:ss"));
                    o.addProperty("transDate", formatTime(t, "yyyy-MM-dd"));
                }
            }
            records = new ArrayList<>(recharges);
            records.addAll(rewards);
            for (JsonObject o : records) {
                long t = ago(o);
                if (t >= 0) {
                    o.addProperty("rechargeDate", formatTime(t, "yyyy-MM-dd HH:mm:ss"));
                }
            }
            for (JsonObject o : trafficLog) {
                long t = ago(o);
                if (t >= 0) {
                    // PhoneDataActivity reads the time of a traffic record as Unix seconds
                    o.addProperty("createTime", String.valueOf(t));
                }
            }
            for (JsonObject o : friends) {
                long t = ago(o);
                if (t >= 0) {
                    o.addProperty("creatTime", String.valueOf(t));
                }
            }
            long t = ago(s);
            if (t >= 0) {
                registerTime = t;
                modifyTime = t;
            }
            for (JsonElement e : Json.arr(s, "tracedShops")) {
                tracedShops.add(e.getAsString());
            }
        }

        private static void copyInto(JsonObject s, String key, List<JsonObject> into) {
            for (JsonObject o : Json.list(Json.arr(s, key))) {
                into.add(o.deepCopy());
            }
        }

        /** The IM account the app derives from a phone: the phone number times five. */
        public String imAccount() {
            if (phone.length() == 11) {
                try {
                    return String.valueOf((Long.parseLong(phone) * 10) >> 1);
                } catch (NumberFormatException e) {
                    return "zst" + id;
                }
            }
            return "zst" + id;
        }

        public String username() {
            return phone.isEmpty() ? id : phone;
        }

        public String displayNick() {
            return nick.isEmpty() ? username() : nick;
        }

        /** The user as voip/login's "userinfo" (userBean). */
        public JsonObject userinfo(Store store) {
            JsonObject shop = shopId.isEmpty() ? null : store.shop(shopId);
            JsonObject o = Json.obj(
                    "id", id,
                    "username", username(),
                    "phone", phone,
                    "nick", nick,
                    "ico", ico,
                    "imAccount", imAccount(),
                    "gender", gender,
                    "birthDay", birthDay,
                    "realName", realName,
                    "cityName", cityName,
                    "openId", openid,
                    "openidType", openidType,
                    "wxNick", wxNick,
                    "inviterId", inviterId,
                    "userRole", userRole,
                    "memberRestDay", memberRestDay,
                    "memberScale", memberScale,
                    "memberExpiryDate", memberRestDay,
                    "shopid", shopId,
                    "shopName", shop == null ? "" : Json.str(shop, "shopName"),
                    "serviceNum", shop == null ? "" : Json.str(shop, "imServiceNum"),
                    "agentId", agentId,
                    "bindAgentId", agentId,
                    "totalmoney", Json.money(balance),
                    "totalreward", Json.money(reward),
                    "reward", reward,
                    "packageexpiry", packageExpiry,
                    "packagemoney", packageMoney);
            JsonObject adzone = store.dataObject("adzone").deepCopy();
            adzone.addProperty("userId", id);
            o.add("adzone", adzone);
            return o;
        }

        /** The user's shop as voip/login's "usershop" (UserShopBean); empty fields without one. */
        public JsonObject usershop(Store store) {
            JsonObject shop = shopId.isEmpty() ? null : store.shop(shopId);
            if (shop == null) {
                shop = new JsonObject();
            }
            return Json.obj(
                    "id", Json.str(shop, "id"),
                    "shopUrl", Json.str(shop, "shopUrl"),
                    "supplierLogo", Json.str(shop, "supplierLogo"),
                    "shopName", Json.str(shop, "shopName"),
                    "imServiceNum", Json.str(shop, "imServiceNum"),
                    "remark", Json.str(shop, "remark"),
                    "shopType", Json.str(shop, "shopType"),
                    "longitude", Json.str(shop, "longitude"),
                    "latitude", Json.str(shop, "latitude"),
                    "contactPhone", Json.str(shop, "contactPhone"),
                    "isShowOthers", (int) Json.num(shop, "isShowOthers", 1));
        }

        /** The profile as an IM contact (ImFriendBean), as seen by viewer. */
        public JsonObject imProfile(User viewer) {
            boolean friend = false;
            if (viewer != null) {
                for (JsonObject f : viewer.friends) {
                    if (Json.str(f, "friendName").equals(phone)) {
                        friend = true;
                    }
                }
            }
            return Json.obj(
                    "username", username(),
                    "ico", ico,
                    "phone", phone,
                    "nick", displayNick(),
                    "gender", gender,
                    "cityName", cityName,
                    "remarkName", "",
                    "birthYear", birthYear,
                    "birthDay", birthDay,
                    "signature", signature,
                    "signture", signature,
                    "isFriend", friend ? "1" : "0",
                    "accountId", imAccount());
        }
    }
}
