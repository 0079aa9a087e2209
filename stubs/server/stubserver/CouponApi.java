package stubserver;

import static stubserver.AppApi.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The coupons a user holds (J30): the platform coupons of the card screen
 * (operation/user_coupon/v4_0/getUserCouponList, Retrofit, signed) and the older fuel coupons of
 * CouponIndexActivity (crazyOil/queryCardCouponsAndPoint, the share text queryCardCouponsShare, and
 * addCardCouponsShareDetail: with a phone number it gives the coupon to that account, without one it
 * records a share). Coupons are what the operator hands out: state this module holds per user, set
 * by give/giveFuel (the seeded account holds a few; a new account gets the new-user coupon, opened).
 * Each stored coupon keeps its dates and whether it was used; its state is computed when asked:
 * used, expired (its end date passed) or usable.
 * Register it after AppApi and StartApi.
 */
public final class CouponApi {

    /** A coupon's state as the app reads it: couponStatus / cardStatus. */
    public static final int USABLE = 0;
    public static final int USED = 1;
    public static final int EXPIRED = 2;

    /** The coupon each new account gets (the operator's data; a test may set another). */
    public volatile JsonObject newUserCoupon = coupon("新人专享券", 20, 100, "全平台服务可用", LocalDate.now(), LocalDate.now().plusDays(30));

    private final StubServer server;
    private final Map<Integer, List<JsonObject>> coupons = new HashMap<>();
    private final Map<Integer, List<JsonObject>> fuelCoupons = new HashMap<>();
    /** The shares recorded, by fuel coupon id. */
    private final Map<String, Integer> shares = new HashMap<>();

    public CouponApi(StubServer server) {
        this.server = server;
        AppApi app = server.module(AppApi.class);
        Users.User demo = server.users.byTel("13800000000");
        if (demo != null) {
            LocalDate today = LocalDate.now();
            give(demo.id, coupon("平台通用券", 20, 200, "全平台服务可用", today.minusDays(10), today.plusDays(60)));
            give(demo.id, coupon("加油优惠券", 10, 100, "加油时可用", today.minusDays(60), today.minusDays(1)));
            JsonObject used = coupon("平台洗车券", 15, 50, "洗车服务可用", today.minusDays(30), today.plusDays(30));
            used.addProperty("used", true);
            give(demo.id, used);
            giveFuel(demo.id, fuelCoupon("疯狂加油代金券", 50, "单笔加油满300元可用", today.minusDays(5), today.plusDays(25)));
            giveFuel(demo.id, fuelCoupon("疯狂加油代金券", 30, "单笔加油满200元可用", today.minusDays(40), today.minusDays(10)));
        }

        server.route("/pjms/operation/user_coupon/v4_0/getUserCouponList", app.signed((body, user) -> {
            // "0": the usable ones; "1": those no longer usable (used or expired)
            String wanted = text(body, "couponStatus");
            if (!wanted.equals("0") && !wanted.equals("1")) {
                return AppApi.reply(1, "卡券状态错误", null);
            }
            JsonArray data = new JsonArray();
            for (JsonObject c : list(coupons, user.id)) {
                int state = state(c);
                if ((state == USABLE) == wanted.equals("0")) {
                    JsonObject row = c.deepCopy();
                    row.remove("used");
                    row.addProperty("couponStatus", state);
                    data.add(row);
                }
            }
            return AppApi.reply(0, "成功", data);
        }));
        server.route("/pjms/user/v3_1/crazyOil/queryCardCouponsAndPoint", app.signed((body, user) -> {
            JsonArray data = new JsonArray();
            for (JsonObject c : list(fuelCoupons, user.id)) {
                JsonObject row = c.deepCopy();
                row.remove("used");
                row.addProperty("cardStatus", state(c));
                data.add(row);
            }
            return AppApi.reply(0, "成功", data);
        }));
        server.route("/pjms/user/v3_0/crazyOil/queryCardCouponsShare", app.signed((body, user) -> {
            JsonObject c = fuelCoupon(user.id, text(body, "cardCouponsId"));
            if (c == null) {
                return AppApi.reply(1, "卡券不存在", null);
            }
            JsonObject data = new JsonObject();
            data.addProperty("name", "送你一张" + c.get("amountMoney").getAsInt() + "元加油代金券");
            data.addProperty("content", c.get("rangeOfUse").getAsString());
            data.addProperty("redirectUrl", "https://h5.example/pingjia/modules/coupon/share.html?cardCouponsId="
                    + c.get("cardCouponsId").getAsString());
            data.addProperty("thumbnailUrl", StartApi.PICTURE);
            return AppApi.reply(0, "成功", data);
        }));
        server.route("/pjms/user/v3_0/crazyOil/addCardCouponsShareDetail", app.signed((body, user) -> {
            String id = text(body, "cardCouponsId");
            JsonObject c = fuelCoupon(user.id, id);
            if (c == null) {
                return AppApi.reply(1, "卡券不存在", null);
            }
            JsonObject data = new JsonObject();
            String tel = text(body, "tel");
            if (tel.isEmpty()) {
                synchronized (this) {
                    shares.merge(id, 1, Integer::sum);
                    data.addProperty("statusType", 0);
                    data.addProperty("count", String.valueOf(shares.get(id)));
                }
                return AppApi.reply(0, "分享成功", data);
            }
            Users.User friend = server.users.byTel(tel);
            if (friend == null) {
                return AppApi.reply(1, "该手机号尚未注册", null);
            }
            if (friend.id == user.id) {
                return AppApi.reply(1, "不能赠送给自己", null);
            }
            if (state(c) != USABLE) {
                return AppApi.reply(1, "该代金券已使用或已过期", null);
            }
            synchronized (this) {
                list(fuelCoupons, user.id).remove(c);
                list(fuelCoupons, friend.id).add(c);
            }
            data.addProperty("statusType", 1);
            data.addProperty("count", "赠送成功");
            return AppApi.reply(0, "赠送成功", data);
        }));
    }

    /** A platform coupon (the operator's data); "used" may be set on it before it is given. */
    public static JsonObject coupon(String name, int amount, int condition, String rule, LocalDate start, LocalDate end) {
        JsonObject c = new JsonObject();
        c.addProperty("couponName", name);
        c.addProperty("couponType", 1);
        c.addProperty("offerType", 1);
        c.addProperty("offerAmount", amount);
        c.addProperty("offerCondition", condition);
        c.addProperty("ruleDesc", rule);
        c.addProperty("startTime", start.toString());
        c.addProperty("endTime", end.toString());
        c.addProperty("used", false);
        return c;
    }

    /** A fuel coupon of the older screens. */
    public static JsonObject fuelCoupon(String name, int amount, String range, LocalDate start, LocalDate end) {
        JsonObject c = new JsonObject();
        c.addProperty("cardName", name);
        c.addProperty("cardType", 1);
        c.addProperty("amountMoney", amount);
        c.addProperty("rangeOfUse", range);
        c.addProperty("startTime", start.toString());
        c.addProperty("endTime", end.toString());
        c.addProperty("effectiveTime", start + " 至 " + end);
        c.addProperty("used", false);
        return c;
    }

    /** Gives the user a platform coupon (under a new id). */
    public synchronized void give(int userId, JsonObject coupon) {
        int id = server.users.nextItemId();
        coupon.addProperty("id", id);
        coupon.addProperty("couponKey", "PJ" + id);
        list(coupons, userId).add(coupon);
    }

    /** A new account opens (AppApi's login of a new phone): it gets the new-user coupon. */
    public void opened(int userId) {
        give(userId, newUserCoupon.deepCopy());
    }

    /** Gives the user a fuel coupon (under a new id). */
    public synchronized void giveFuel(int userId, JsonObject coupon) {
        coupon.addProperty("cardCouponsId", String.valueOf(server.users.nextItemId()));
        list(fuelCoupons, userId).add(coupon);
    }

    /** The fuel coupons the user holds now. */
    public synchronized List<JsonObject> fuelCoupons(int userId) {
        return new ArrayList<>(list(fuelCoupons, userId));
    }

    /** Used, expired (its end date has passed) or usable. */
    public static int state(JsonObject coupon) {
        if (coupon.get("used").getAsBoolean()) {
            return USED;
        }
        return LocalDate.parse(coupon.get("endTime").getAsString()).isBefore(LocalDate.now()) ? EXPIRED : USABLE;
    }

    private synchronized JsonObject fuelCoupon(int userId, String id) {
        for (JsonObject c : list(fuelCoupons, userId)) {
            if (c.get("cardCouponsId").getAsString().equals(id)) {
                return c;
            }
        }
        return null;
    }

    private synchronized List<JsonObject> list(Map<Integer, List<JsonObject>> all, int userId) {
        return all.computeIfAbsent(userId, k -> new ArrayList<>());
    }
}
