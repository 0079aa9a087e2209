package stubserver;

import static stubserver.AppApi.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's points (J28), all signed: the points page (user_point/v4_0/getUserPointDetail: the
 * points, the tasks whose state the stand-in keeps, the point goods), exchanging a point good
 * (exchangeGood: takes its price, refused with too few points), the point records a page at a time
 * and filtered (getUserPointRecord, type 0 all, 1 earned, 2 spent) or all at once
 * (getPointRecordHistory), and activating a rank card (activateRankCard: its points added, each
 * card once). Every change goes through Users.User.addPoints, which writes the record.
 * The point goods and the rank cards are data the server holds: at start two goods and two cards;
 * a test may set others (the public fields).
 * Register it after AppApi and JourneyApi.
 */
public final class PointsApi {

    /** Point goods: goodKey, goodType, name, point (the price). */
    public final List<JsonObject> goods = new ArrayList<>();
    /** Rank cards not yet used, by their 16-character token: the points each adds. */
    public final Map<String, Integer> rankCards = new LinkedHashMap<>();

    public PointsApi(StubServer server) {
        AppApi app = server.module(AppApi.class);
        JourneyApi journeys = server.module(JourneyApi.class);
        goods.add(good("allowance40", 1, "平台津贴劵40金币", 40));
        goods.add(good("allowance90", 1, "平台津贴劵90金币", 90));
        rankCards.put("PJ20240000000100", 100);
        rankCards.put("PJ20240000000200", 200);

        server.route("/pjms/user/user_point/v4_0/getUserPointDetail", app.signed((body, user) -> {
            List<JourneyApi.Trip> trips = journeys.trips(user.id);
            JsonArray tasks = new JsonArray();
            tasks.add(task("首次绑定爱车", !user.cars.isEmpty()));
            for (JourneyApi.Task t : JourneyApi.TASKS) {
                tasks.add(task(t.name, t.done(trips)));
            }
            JsonObject data = new JsonObject();
            data.addProperty("userPoint", user.usablePoint);
            data.add("pointTaskList", tasks);
            JsonArray list = new JsonArray();
            synchronized (this) {
                goods.forEach(g -> list.add(g.deepCopy()));
            }
            data.add("pointGoodList", list);
            return AppApi.reply(0, "成功", data);
        }));
        server.route("/pjms/user/user_point/v4_0/exchangeGood", app.signed((body, user) -> {
            JsonObject good = null;
            synchronized (this) {
                for (JsonObject g : goods) {
                    if (g.get("goodKey").getAsString().equals(text(body, "goodKey"))
                            && g.get("goodType").getAsString().equals(text(body, "goodType"))) {
                        good = g;
                    }
                }
            }
            if (good == null) {
                return AppApi.reply(1, "商品不存在", null);
            }
            int price = good.get("point").getAsInt();
            synchronized (user) {
                if (user.usablePoint < price) {
                    return AppApi.reply(1, "积分不足，无法兑换", null);
                }
                user.addPoints(-price, "兑换" + good.get("name").getAsString());
            }
            JsonObject data = new JsonObject();
            data.addProperty("userId", user.id);
            data.addProperty("totalPoint", user.usablePoint);
            data.addProperty("usablePoint", user.usablePoint);
            data.addProperty("usedPoint", -user.pointRecords.stream().mapToInt(r -> Math.min(0, r.get("point").getAsInt())).sum());
            data.addProperty("usingPoint", 0);
            return AppApi.reply(0, "兑换成功", data);
        }));
        server.route("/pjms/user/user_point/v4_0/getUserPointRecord", app.signed((body, user) -> {
            int type = body.get("type").getAsInt();
            int pageSize = Math.max(1, body.get("pageSize").getAsInt());
            int pageNum = Math.max(1, body.get("pageNum").getAsInt());
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject r : records(user)) {
                int point = r.get("point").getAsInt();
                if (type == 0 || (type == 1) == (point >= 0)) {
                    records.add(r);
                }
            }
            JsonArray page = new JsonArray();
            for (int i = (pageNum - 1) * pageSize; i < Math.min(records.size(), pageNum * pageSize); i++) {
                JsonObject r = records.get(i);
                JsonObject item = new JsonObject();
                item.addProperty("recordType", r.get("point").getAsInt() >= 0 ? 0 : 1);
                item.addProperty("point", Math.abs(r.get("point").getAsInt()));
                item.addProperty("createTime", time(r));
                item.addProperty("typeName", r.get("remark").getAsString());
                page.add(item);
            }
            JsonObject data = new JsonObject();
            data.addProperty("totalPageSize", (records.size() + pageSize - 1) / pageSize);
            data.add("data", page);
            return AppApi.reply(0, "成功", data);
        }));
        server.route("/pjms/user/user_point/v4_0/getPointRecordHistory", app.signed((body, user) -> {
            JsonArray list = new JsonArray();
            for (JsonObject r : records(user)) {
                JsonObject item = new JsonObject();
                item.addProperty("point", r.get("point").getAsInt());
                item.addProperty("occurTime", time(r));
                item.addProperty("comment", r.get("remark").getAsString());
                list.add(item);
            }
            return AppApi.reply(0, "成功", list);
        }));
        server.route("/pjms/user/user_point/v4_0/activateRankCard", app.signed((body, user) -> {
            String token = text(body, "cardToken");
            Integer points;
            synchronized (this) {
                points = rankCards.remove(token);
            }
            if (points == null) {
                return AppApi.reply(1, "卡密匙无效或已被使用", null);
            }
            user.addPoints(points, "积分卡激活");
            JsonObject data = new JsonObject();
            data.addProperty("rankAdd", points);
            return AppApi.reply(0, "激活成功", data);
        }));
    }

    public static JsonObject good(String goodKey, int goodType, String name, int point) {
        JsonObject good = new JsonObject();
        good.addProperty("goodKey", goodKey);
        good.addProperty("goodType", goodType);
        good.addProperty("name", name);
        good.addProperty("point", point);
        return good;
    }

    /** The user's point records, newest first. */
    private static List<JsonObject> records(Users.User user) {
        List<JsonObject> records;
        synchronized (user) {
            records = new ArrayList<>(user.pointRecords);
        }
        Collections.reverse(records);
        return records;
    }

    private static String time(JsonObject record) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(record.get("time").getAsLong()));
    }

    private static JsonObject task(String name, boolean done) {
        JsonObject task = new JsonObject();
        task.addProperty("taskName", name);
        task.addProperty("taskStatus", done ? 1 : 0);
        return task;
    }
}
