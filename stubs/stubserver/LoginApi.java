// Stand-in for the app's backend (no registry serves it): log-in and account recovery paths.
package stubserver;

import com.google.gson.JsonObject;

/**
 * Log in and account recovery: login (phone+password, token, or third-party openid), SMS codes,
 * register, forgotten and changed password, phone and WeChat binding, profile merge and read,
 * logout.
 */
final class LoginApi {

    private LoginApi() {
    }

    static void register(Router r) {
        r.add("voip/login", LoginApi::login);
        r.add("voip/v2/smsSecurityCode", LoginApi::smsCode);
        r.add("voip/register", LoginApi::registerUser);
        r.add("voip/forgetpwd", LoginApi::forgetPwd);
        r.add("voip/modifypwd", LoginApi::modifyPwd);
        r.add("voip/logout", LoginApi::logout);
        r.add("voip/user/bindphone", LoginApi::bindPhone);
        r.add("voip/user/rebindphone", LoginApi::rebindPhone);
        r.add("voip/user/bindalipay", LoginApi::bindAlipay);
        r.add("voip/user/bindweixin", LoginApi::bindWeixin);
        r.add("voip/user/updateprofile", LoginApi::updateProfile);
        r.add("voip/user/profile/get", LoginApi::profileGet);
    }

    static boolean isCellPhone(String phone) {
        return phone.matches("1\\d{10}");
    }

    /**
     * voip/login. Three ways: token (the session is still valid: same token back); noLoginType +
     * openid (+ wxUnionId) for a third-party account (a new account is made for an unknown
     * openid); or phone + password (MD5 of MD5). Also stores geTuiId, device, version.
     * Answers token, userinfo, usershop, sysprop (UserBaseInfoBean).
     */
    static JsonObject login(Request req) {
        Store st = req.store;
        Store.User u;
        if (req.has("token")) {
            u = req.user();
        } else if (req.has("openid")) {
            String openid = req.str("openid");
            u = st.userByOpenid(openid);
            if (u == null) {
                u = st.newUser("", "");
                u.openid = openid;
                u.openidType = req.intParam("noLoginType", 1);
                u.shopId = Json.str(st.dataObject("defaults"), "shopId");
            }
            if (req.has("wxUnionId")) {
                u.wxUnionId = req.str("wxUnionId");
            }
            st.issueToken(u);
        } else {
            String phone = req.require("phone", "请输入手机号");
            String pwd = req.require("password", "请输入密码");
            u = st.userByPhone(phone);
            if (u == null) {
                throw new Reply.Failure(Reply.NO_USER, "该手机号未注册");
            }
            if (!u.pwdHash.equals(pwd)) {
                throw new Reply.Failure(Reply.WRONG_PASSWORD, "密码错误");
            }
            st.issueToken(u);
        }
        u.geTuiId = req.str("geTuiId", u.geTuiId);
        u.device = req.str("device", u.device);
        u.appVersion = req.str("version", u.appVersion);
        u.lastLoginTime = Store.nowSeconds();
        return loginBody(st, u, "登录成功");
    }

    static JsonObject loginBody(Store st, Store.User u, String msg) {
        JsonObject o = Reply.ok(msg);
        o.addProperty("token", u.token);
        o.add("userinfo", u.userinfo(st));
        o.add("usershop", u.usershop(st));
        o.add("sysprop", st.dataObject("sysprop").deepCopy());
        return o;
    }

    /**
     * voip/v2/smsSecurityCode (phone, type: 1 register, 0 reset password, 2 bind phone; smsType:
     * 1 text, 2 voice). Issues a 6-digit code kept for the phone (read it in tests with
     * BackendServer.lastSmsCode); "data" is empty, as the code only goes out by SMS.
     */
    static JsonObject smsCode(Request req) {
        String phone = req.require("phone", "请输入手机号");
        if (!isCellPhone(phone)) {
            throw new Reply.Failure(Reply.BAD_PARAM, "手机号格式不正确");
        }
        String type = req.str("type", "1");
        Store.User owner = req.store.userByPhone(phone);
        if (type.equals("1") && owner != null) {
            throw new Reply.Failure(Reply.PHONE_TAKEN, "该手机号已注册");
        }
        if (type.equals("0") && owner == null) {
            throw new Reply.Failure(Reply.NO_USER, "该手机号未注册");
        }
        req.store.issueSmsCode(phone, type);
        return Reply.data(req.str("smsType").equals("2") ? "语音验证码已发送，请注意接听" : "验证码已发送", "");
    }

    /**
     * voip/register (phone, password, smsSecurityCode, inviterId = the inviting user's id).
     * Makes the account; the inviter's team gets the new member.
     */
    static JsonObject registerUser(Request req) {
        Store st = req.store;
        String phone = req.require("phone", "请输入手机号");
        String pwd = req.require("password", "请输入密码");
        String code = req.require("smsSecurityCode", "请输入验证码");
        if (!isCellPhone(phone)) {
            throw new Reply.Failure(Reply.BAD_PARAM, "手机号格式不正确");
        }
        if (st.userByPhone(phone) != null) {
            throw new Reply.Failure(Reply.PHONE_TAKEN, "该手机号已注册");
        }
        st.useSmsCode(phone, code);
        Store.User u = st.newUser(phone, pwd);
        Store.User inviter = req.has("inviterId") ? st.userById(req.str("inviterId")) : null;
        if (inviter != null) {
            u.inviterId = inviter.id;
            u.inviterPhone = inviter.phone;
        }
        u.shopId = inviter != null && !inviter.shopId.isEmpty() ? inviter.shopId : Json.str(st.dataObject("defaults"), "shopId");
        return Reply.ok("注册成功");
    }

    /** voip/forgetpwd (phone, newPassword, smsSecurityCode): sets the password, ends all sessions. */
    static JsonObject forgetPwd(Request req) {
        Store st = req.store;
        String phone = req.require("phone", "请输入手机号");
        String pwd = req.require("newPassword", "请输入新密码");
        String code = req.require("smsSecurityCode", "请输入验证码");
        Store.User u = st.userByPhone(phone);
        if (u == null) {
            throw new Reply.Failure(Reply.NO_USER, "该手机号未注册");
        }
        st.useSmsCode(phone, code);
        u.pwdHash = pwd;
        st.dropTokensOf(u);
        return Reply.ok("密码重置成功");
    }

    /** voip/modifypwd (token, oldpwd, newpwd): the old password must match. */
    static JsonObject modifyPwd(Request req) {
        Store.User u = req.user();
        String oldPwd = req.require("oldpwd", "请输入原密码");
        String newPwd = req.require("newpwd", "请输入新密码");
        if (!u.pwdHash.equals(oldPwd)) {
            throw new Reply.Failure(Reply.WRONG_PASSWORD, "原密码错误");
        }
        u.pwdHash = newPwd;
        return Reply.ok("密码修改成功");
    }

    /** voip/logout (token): the token stops working. */
    static JsonObject logout(Request req) {
        req.user();
        req.store.dropToken(req.str("token"));
        return Reply.ok("退出成功");
    }

    /**
     * voip/user/bindphone (token, phone, validateCode, pwd optional): binds a phone (checked
     * against the code sent to it) to the account, and sets the password when pwd is given.
     */
    static JsonObject bindPhone(Request req) {
        Store st = req.store;
        Store.User u = req.user();
        String phone = req.require("phone", "请输入手机号");
        String code = req.require("validateCode", "请输入验证码");
        if (!isCellPhone(phone)) {
            throw new Reply.Failure(Reply.BAD_PARAM, "手机号格式不正确");
        }
        Store.User owner = st.userByPhone(phone);
        if (owner != null && owner != u) {
            throw new Reply.Failure(Reply.PHONE_TAKEN, "该手机号已被其他账号绑定");
        }
        st.useSmsCode(phone, code);
        u.phone = phone;
        if (req.has("pwd")) {
            u.pwdHash = req.str("pwd");
        }
        return Reply.ok("绑定成功");
    }

    /**
     * voip/user/rebindphone (token, phone, validateCode): moves the account to a new phone
     * (checked against the code sent to it); the old phone no longer logs in.
     */
    static JsonObject rebindPhone(Request req) {
        Store st = req.store;
        Store.User u = req.user();
        String phone = req.require("phone", "请输入手机号");
        String code = req.require("validateCode", "请输入验证码");
        if (!isCellPhone(phone)) {
            throw new Reply.Failure(Reply.BAD_PARAM, "手机号格式不正确");
        }
        if (phone.equals(u.phone)) {
            throw new Reply.Failure(Reply.BAD_PARAM, "新手机号与原手机号相同");
        }
        if (st.userByPhone(phone) != null) {
            throw new Reply.Failure(Reply.PHONE_TAKEN, "该手机号已被其他账号绑定");
        }
        st.useSmsCode(phone, code);
        u.phone = phone;
        return Reply.ok("更换绑定成功");
    }

    /**
     * voip/user/bindalipay (token, authCode): binds the Alipay account the auth code stands for
     * (here the code itself names the account); another account's Alipay is refused.
     */
    static JsonObject bindAlipay(Request req) {
        Store.User u = req.user();
        String account = req.require("authCode", "缺少支付宝授权码");
        for (Store.User other : req.store.users.values()) {
            if (other != u && account.equals(other.alipayAccount)) {
                throw new Reply.Failure(Reply.STATE_CONFLICT, "该支付宝已绑定其他账号");
            }
        }
        u.alipayAccount = account;
        return Reply.ok("绑定成功");
    }

    /** voip/user/bindweixin (token, openid, wxUnionId): binds a WeChat account. */
    static JsonObject bindWeixin(Request req) {
        Store.User u = req.user();
        String openid = req.require("openid", "缺少微信账号");
        Store.User owner = req.store.userByOpenid(openid);
        if (owner != null && owner != u) {
            throw new Reply.Failure(Reply.STATE_CONFLICT, "该微信已绑定其他账号");
        }
        u.openid = openid;
        u.openidType = 1;
        if (req.has("wxUnionId")) {
            u.wxUnionId = req.str("wxUnionId");
        }
        return Reply.ok("绑定成功");
    }

    /**
     * voip/user/updateprofile (token; any of userIco, gender, nick, province, city, birthDay
     * "yyyy-MM-dd", signature, realName): changes the fields sent.
     */
    static JsonObject updateProfile(Request req) {
        Store.User u = req.user();
        if (req.has("gender")) {
            u.gender = checkGender(req.str("gender"));
        }
        if (req.has("birthDay")) {
            setBirthday(u, req.str("birthDay"));
        }
        if (req.has("userIco")) {
            u.ico = req.str("userIco");
        }
        if (req.has("nick")) {
            u.nick = req.str("nick");
        }
        if (req.has("province") || req.has("city")) {
            String province = req.str("province");
            String city = req.str("city");
            u.cityName = province.isEmpty() ? city : city.isEmpty() ? province : province + "." + city;
        }
        if (req.has("signature")) {
            u.signature = req.str("signature");
        }
        if (req.has("realName")) {
            u.realName = req.str("realName");
        }
        u.modifyTime = Store.nowSeconds();
        return Reply.ok("资料修改成功");
    }

    /** voip/user/profile/get (token): "data" {realName, birthYear, birthDay, gender}. */
    static JsonObject profileGet(Request req) {
        Store.User u = req.user();
        boolean hasBirthday = !u.birthYear.isEmpty() && !u.birthDay.isEmpty();
        return Reply.data("获取成功", Json.obj(
                "realName", u.realName,
                "birthYear", hasBirthday ? u.birthYear : null,
                "birthDay", hasBirthday ? u.birthDay : null,
                "gender", u.gender));
    }

    static String checkGender(String gender) {
        if (!gender.matches("[012]")) {
            throw new Reply.Failure(Reply.BAD_PARAM, "性别参数错误");
        }
        return gender;
    }

    /** Takes "yyyy-MM-dd": year into birthYear, "MM-dd" into birthDay. */
    static void setBirthday(Store.User u, String date) {
        if (!date.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
            throw new Reply.Failure(Reply.BAD_PARAM, "生日格式不正确");
        }
        u.birthYear = date.substring(0, 4);
        u.birthDay = date.substring(5);
    }
}
