/*
 * Stands in for the account side of the app's backend (which can't be had): SMS codes, login by
 * code, password, carrier one-key token and WeChat/QQ, and the account-safety calls (bind or
 * unbind a mobile, reset or change the password, edit the profile, cancel the account), over
 * Store's users. A code is good for the mobile and type it was sent for, once. Login answers the
 * app's UserInfo bean with a fresh access token, which the app then sends in the "token" header.
 */
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class Accounts {
    private static final String MOBILE = "^1[0-9]{10}$";
    /** The one-key app id shared with the app (App.ONE_KEY_APP_ID); tokens are sealed with it. */
    static final String ONE_KEY_APP_ID = System.getProperty("app.oneKeyAppId", "comic-one-key");

    private final Store store;
    private final SecureRandom random = new SecureRandom();
    /** Codes sent, by mobile + "|" + type; what the phone's inbox would show. */
    private final Map<String, String> codes = new HashMap<>();

    Accounts(Store store) {
        this.store = store;
    }

    /** The one-key login SDK's reports received (login/report), as sent. */
    public final java.util.List<String> sdkReports = new java.util.ArrayList<>();

    /** The last code texted to this mobile for this use (the phone's inbox), or null. */
    public synchronized String lastCode(String mobile, int type) {
        return codes.get(mobile + "|" + type);
    }

    /** The user that mobile is bound to, as {id, username, mobile, password set}, or null. */
    public Map<String, Object> account(String mobile) {
        synchronized (store) {
            Store.User u = byMobile(mobile);
            return u == null ? null : Store.json("id", u.id, "username", u.username, "mobile", u.mobile,
                    "hasPassword", u.password != null, "avatar", u.avatar);
        }
    }

    static boolean handles(String path) {
        return path.startsWith("sms/") || path.startsWith("login/") || path.startsWith("user/");
    }

    Object route(String path, Map<String, String> f, String token) {
        synchronized (store) {
            switch (path) {
                case "sms/send": return send(f.get("mobile"), number(f.get("type")));
                case "sms/verify":
                    check(f.get("mobile"), number(f.get("type")), f.get("code"), false);
                    return null;
                case "login/sms":
                    check(f.get("mobile"), 4, f.get("code"), true);
                    return login(findOrCreate(f.get("mobile")));
                case "login/password": return loginByPassword(f.get("mobile"), f.get("password"));
                case "login/one_key": return login(findOrCreate(carrierMobile(f.get("token"))));
                case "login/report":
                    sdkReports.add(f.get("data"));
                    return null;
                case "login/third": return loginThirdParty(f.get("wx_code"), f.get("qq_token"));
                case "user/forget_password":
                    return resetPassword(f.get("mobile"), f.get("password"), f.get("code"),
                            token == null ? null : store.userByToken(token));
                default: return userRoute(path, f, signedIn(token));
            }
        }
    }

    private Object userRoute(String path, Map<String, String> f, Store.User u) {
        switch (path) {
            case "login/refresh_token":
                u.token = "tok-" + UUID.randomUUID();
                return u.token;
            case "user/info": return userJson(u);
            case "user/safe_info":
                return Store.json("mobile", u.mobile, "hasPassword", u.password != null, "thirdId", u.thirdId);
            case "user/bind_mobile": {
                // In place of a bound mobile only with the account's password; refused, nothing changes.
                String mobile = f.get("mobile");
                if (u.mobile != null && (u.password == null || !u.password.equals(f.get("password")))) {
                    throw new Store.ApiError(400, "wrong password");
                }
                Store.User other = byMobile(mobile);
                if (other != null && other != u) {
                    throw new Store.ApiError(409, "mobile already bound to another account");
                }
                check(mobile, 3, f.get("code"), true);
                u.mobile = mobile;
                return null;
            }
            case "user/unbind_mobile":
                if (u.password == null || !u.password.equals(f.get("password"))) {
                    throw new Store.ApiError(400, "wrong password");
                }
                u.mobile = null;
                return null;
            case "user/update_password":
                if (u.password != null && !u.password.equals(f.get("old_password"))) {
                    throw new Store.ApiError(400, "wrong password");
                }
                u.password = password(f.get("password"));
                return null;
            case "user/check_name":
                for (Store.User other : store.users()) {
                    if (other != u && other.username != null && other.username.equals(f.get("username"))) {
                        throw new Store.ApiError(409, "name taken");
                    }
                }
                return null;
            case "user/edit_info":
                if (f.get("username") != null && !f.get("username").isEmpty()) {
                    u.username = f.get("username");
                }
                if (f.get("icon") != null && !f.get("icon").isEmpty()) {
                    u.avatar = f.get("icon");
                }
                if (f.get("sex") != null) {
                    u.sex = number(f.get("sex"));
                }
                return userJson(u);
            case "user/cancel":
                if (f.get("content") == null || f.get("content").trim().length() < 8) {
                    throw new Store.ApiError(400, "too short");
                }
                // The account stays in the store for old comments but can no longer log in.
                u.token = null;
                u.mobile = null;
                u.password = null;
                u.thirdId = null;
                return null;
            default:
                throw new Store.ApiError(404, "no such path: " + path);
        }
    }

    private Object send(String mobile, int type) {
        if (mobile == null || !mobile.matches(MOBILE)) {
            throw new Store.ApiError(400, "wrong mobile");
        }
        String code = String.valueOf(1000 + random.nextInt(9000));
        synchronized (this) {
            codes.put(mobile + "|" + type, code);
        }
        return null;
    }

    /** A code is right only for the mobile and type it was sent for; consume ends it. */
    private synchronized void check(String mobile, int type, String code, boolean consume) {
        String sent = codes.get(mobile + "|" + type);
        if (sent == null || !sent.equals(code)) {
            throw new Store.ApiError(400, "wrong verification code");
        }
        if (consume) {
            codes.remove(mobile + "|" + type);
        }
    }

    /**
     * Resets the password of the account bound to the mobile. Signed in, it must be the
     * signed-in user's own mobile.
     */
    Object resetPassword(String mobile, String newPassword, String code, Store.User signedIn) {
        Store.User u = byMobile(mobile);
        if (u == null || (signedIn != null && u != signedIn)) {
            throw new Store.ApiError(404, "no account for this mobile");
        }
        String pw = password(newPassword);
        check(mobile, 4, code, true);
        u.password = pw;
        return null;
    }

    private Object loginByPassword(String mobile, String password) {
        Store.User u = byMobile(mobile);
        if (u == null || u.password == null || !u.password.equals(password)) {
            throw new Store.ApiError(400, "wrong mobile or password");
        }
        return login(u);
    }

    private Object loginThirdParty(String wxCode, String qqToken) {
        String id = wxCode != null && !wxCode.isEmpty() ? "wx:" + wxCode
                : qqToken != null && !qqToken.isEmpty() ? "qq:" + qqToken : null;
        if (id == null) {
            throw new Store.ApiError(400, "missing wx_code or qq_token");
        }
        for (Store.User u : store.users()) {
            if (id.equals(u.thirdId)) {
                return login(u);
            }
        }
        Store.User u = newUser(id.startsWith("wx:") ? "微信用户" : "QQ用户");
        u.thirdId = id;
        return login(u);
    }

    /**
     * The mobile behind a one-key token: the token is "A" + scene [+ app id] + "-" + the sealed
     * request (AES, key and IV from the MD5 of the app id); its "tk" is the carrier's token, which
     * the carrier resolves to the SIM's number ("cm." or, from China Unicom, "cu." + base64url(mobile)
     * + "." + nonce).
     */
    private static String carrierMobile(String token) {
        try {
            String sealed = token.substring(token.indexOf('-') + 1);
            String hash = md5(ONE_KEY_APP_ID);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(hash.substring(0, 16).getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(hash.substring(16).getBytes(StandardCharsets.UTF_8)));
            JsonObject request = JsonParser.parseString(new String(cipher.doFinal(Base64.getUrlDecoder().decode(sealed)), StandardCharsets.UTF_8)).getAsJsonObject();
            String[] parts = request.get("tk").getAsString().split("\\.");
            String mobile = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
            if (!token.startsWith("A") || !parts[0].matches("cm|cu") || !mobile.matches(MOBILE)) {
                throw new IllegalArgumentException(mobile);
            }
            return mobile;
        } catch (Exception e) {
            throw new Store.ApiError(400, "bad one-key token");
        }
    }

    static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new java.math.BigInteger(1, d));
    }

    private Store.User findOrCreate(String mobile) {
        Store.User u = byMobile(mobile);
        if (u == null) {
            u = newUser("用户" + mobile.substring(mobile.length() - 4));
            u.mobile = mobile;
        }
        return u;
    }

    private Store.User newUser(String name) {
        Store.User u = new Store.User();
        u.id = "u" + (store.users().size() + 1) + "-" + random.nextInt(1000);
        u.username = name;
        u.isvip = 1;
        u.autoBuy = "0";
        store.addUser(u);
        return u;
    }

    private Store.User byMobile(String mobile) {
        if (mobile == null) {
            return null;
        }
        for (Store.User u : store.users()) {
            if (mobile.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    private Object login(Store.User u) {
        u.token = "tok-" + UUID.randomUUID();
        return userJson(u);
    }

    private static Map<String, Object> userJson(Store.User u) {
        return Store.json("id", u.id, "access_token", u.token, "username", u.username,
                "isvip", u.isvip, "sex", u.sex, "avatar", u.avatar, "mobile", u.mobile);
    }

    private static String password(String pw) {
        if (pw == null || pw.length() < 6) {
            throw new Store.ApiError(400, "password too short");
        }
        return pw;
    }

    private static int number(String v) {
        try {
            return Integer.parseInt(v);
        } catch (RuntimeException e) {
            throw new Store.ApiError(400, "type is not a number");
        }
    }

    private Store.User signedIn(String token) {
        Store.User u = token == null || token.isEmpty() ? null : store.userByToken(token);
        if (u == null) {
            throw new Store.ApiError(token == null || token.isEmpty() ? 401 : 402, "please log in");
        }
        return u;
    }
}
