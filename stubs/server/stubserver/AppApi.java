package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app backend's conventions, which every module uses, and its login.
 * <ul>
 * <li>Replies are {status, msg, data}; status 0 is success.</li>
 * <li>A signed body carries "signature": HMAC-SHA1 (lowercase hex) with the user's secret of the
 * other values in sorted key order. The loopj requests (ApiRequest) remove spaces from that text
 * and URL-encode it, and sign an organInfoList by its length; the Retrofit ones sign it as it is.
 * checkSigned refuses a body of an unknown user (status 12), a wrong signature (1), and one signed
 * with a secret a later login replaced (102: logged in on another device).</li>
 * <li>The login replies' data is encrypted for the channel: AES-128/GCM, key = the first 16 bytes of
 * SHA-256(channelId), a random 12-byte IV before the cipher text and its tag, all Base64.</li>
 * </ul>
 * Register it before the modules that use it.
 */
public final class AppApi {

    /** A handler of a signed request, given the body and the user who signed it. */
    public interface SignedHandler {
        Object handle(JsonObject body, Users.User user) throws Exception;
    }

    /** A request the checks refused, with the reply to send. */
    public static final class Refused extends Exception {
        public final JsonObject reply;

        Refused(int status, String msg) {
            super(msg);
            reply = reply(status, msg, null);
        }
    }

    private final StubServer server;
    private final SecureRandom random = new SecureRandom();
    /** The SMS codes sent, by phone number; a code is used up by the login it opens. */
    private final Map<String, String> codes = new HashMap<>();
    private String lastCode;

    public AppApi(StubServer server) {
        this.server = server;
        server.route("/pjms/user/v3_0/login/smsSend", req -> sendCode(req.json()));
        server.route("/pjms/user/v3_0/login/quickLogin", req -> login(req.json()));
        server.route("/pjms/user/v3_0/login/setPasswordAndNickname", signed((body, user) -> {
            if (body.has("password")) {
                user.password = body.get("password").getAsString();
            }
            if (body.has("nickname")) {
                user.nickName = body.get("nickname").getAsString();
            }
            return reply(0, "设置成功", null);
        }));
        // the forgotten password: the code is checked first, then used up by the reset
        server.route("/pjms/user/v3_0/login/validateCode", req -> checkCode(req.json(), false));
        server.route("/pjms/user/v3_0/login/resetPassword", req -> checkCode(req.json(), true));
        server.route("/pjms/user/changePassword", signed((body, user) -> {
            if (!user.password.equals(text(body, "oldPassword"))) {
                return reply(1, "原密码错误", null);
            }
            user.password = text(body, "newPassWord");
            return reply(0, "修改成功", null);
        }));
    }

    /** The phone's SMS code; a reset (newPassword) uses it up and sets the account's new password. */
    private synchronized JsonObject checkCode(JsonObject body, boolean reset) {
        String tel = text(body, "tel");
        Users.User user = server.users.byTel(tel);
        if (user == null) {
            return reply(1, "该手机号未注册", null);
        }
        if (text(body, "code").isEmpty() || !text(body, "code").equals(codes.get(tel))) {
            return reply(1, "验证码错误", null);
        }
        if (reset) {
            codes.remove(tel);
            user.password = text(body, "newPassword");
        }
        return reply(0, reset ? "密码重置成功" : "验证成功", null);
    }

    public static JsonObject reply(int status, String msg, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("msg", msg);
        if (data != null) {
            reply.add("data", data);
        }
        return reply;
    }

    /** A route that answers only bodies checkSigned accepts. */
    public StubServer.Handler signed(SignedHandler handler) {
        return req -> {
            JsonObject body = req.json();
            try {
                return handler.handle(body, checkSigned(body));
            } catch (Refused refused) {
                return refused.reply;
            }
        };
    }

    /** The user whose secret signed the body. */
    public Users.User checkSigned(JsonObject body) throws Refused {
        Users.User user = null;
        try {
            user = server.users.get(Integer.parseInt(body.get("userId").getAsString()));
        } catch (RuntimeException e) {
            // no or no numeric userId
        }
        if (user == null) {
            throw new Refused(12, "用户不存在");
        }
        String signature = body.has("signature") ? body.get("signature").getAsString() : "";
        if (signs(body, user.secret, signature)) {
            return user;
        }
        for (String old : user.oldSecrets) {
            if (signs(body, old, signature)) {
                throw new Refused(102, "该账号已在其他设备登录，您需要重新登录");
            }
        }
        throw new Refused(1, "签名错误");
    }

    private static boolean signs(JsonObject body, String secret, String signature) {
        StringBuilder text = new StringBuilder();
        for (String key : new TreeSet<>(body.keySet())) {
            JsonElement value = body.get(key);
            if (key.equals("signature")) {
                continue;
            }
            if (key.equals("organInfoList") && value.isJsonArray()) {
                text.append(value.getAsJsonArray().size());
            } else {
                text.append(value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        }
        try {
            String loopj = URLEncoder.encode(text.toString().replace(" ", ""), "UTF-8");
            return signature.equals(hmac(loopj, secret)) || signature.equals(hmac(text.toString(), secret));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hmac(String text, String secret) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** The text encrypted for the channel (see the class comment). */
    public String encrypt(String text, String channelId) {
        try {
            byte[] iv = new byte[12];
            random.nextBytes(iv);
            byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(channelId.getBytes(StandardCharsets.UTF_8)), 16);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            byte[] all = Arrays.copyOf(iv, 12 + sealed.length);
            System.arraycopy(sealed, 0, all, 12, sealed.length);
            return Base64.getEncoder().encodeToString(all);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The code of the latest SMS sent to any phone, or null: what the user of the phone reads. */
    public synchronized String lastCode() {
        return lastCode;
    }

    /** The code last sent to the phone (what the user reads in the SMS), or null. */
    public synchronized String sentCode(String tel) {
        return codes.get(tel);
    }

    private synchronized JsonObject sendCode(JsonObject body) {
        String tel = text(body, "tel");
        if (!tel.matches("1\\d{10}")) {
            return reply(1, "手机号码格式不正确", null);
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(tel, code);
        lastCode = code;
        System.out.println("SMS to " + tel + ": 验证码 " + code);
        return reply(0, "验证码已发送", null);
    }

    /**
     * Logs in with the phone and the SMS code sent to it (a new phone opens an account: newTel 0,
     * and gets its new-user coupon, CouponApi.opened), with phone and password, or with none of them
     * as the device (Users.device); the user gets a new secret.
     */
    private synchronized JsonObject login(JsonObject body) {
        String tel = text(body, "tel");
        String code = text(body, "code");
        String password = text(body, "password");
        Users.User user = tel.isEmpty() ? null : server.users.byTel(tel);
        boolean created = false;
        if (tel.isEmpty() && code.isEmpty() && password.isEmpty()) {
            // the anonymous login of the device (AnonymLoginService): its own account, by uuid
            if (text(body, "uuid").isEmpty()) {
                return reply(1, "设备号为空", null);
            }
            user = server.users.device(text(body, "uuid"));
        } else if (!code.isEmpty()) {
            if (!code.equals(codes.get(tel))) {
                return reply(1, "验证码错误", null);
            }
            codes.remove(tel);
            if (user == null) {
                user = server.users.create();
                user.tel = tel;
                created = true;
                server.module(CouponApi.class).opened(user.id);
            }
        } else if (user == null || password.isEmpty() || !password.equals(user.password)) {
            return reply(1, tel.isEmpty() ? "请输入手机号码" : "手机号或密码错误", null);
        }
        if (!created) {
            server.users.login(user);
        }
        JsonObject data = new JsonObject();
        data.addProperty("userId", user.id);
        data.addProperty("secret", user.secret);
        data.addProperty("usablePoint", user.usablePoint);
        data.addProperty("nickName", user.nickName);
        data.addProperty("portrait", user.portrait);
        data.addProperty("newTel", created ? 0 : 1);
        return reply(0, "登录成功", new JsonPrimitive(encrypt(data.toString(), text(body, "channelId"))));
    }

    /** A body field as text; "" when it is missing or null. */
    public static String text(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
