package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Traffic violations (J21), which the backend asks the "juhe" (聚合数据) service for: the records are
 * the traffic authority's, held here per plate with the car's VIN and engine number
 * (setVehicle, addViolation; seeded with one car, 京A12345, and two records).
 * <ul>
 * <li>third/v4_0/juhe/getIllegalInfo (Retrofit, signed): plateNo, vin, engineNo, carType; the plate
 * must look like one, VIN and engine number must be given and, for a plate the authority knows,
 * match the end of its own (at least the last 6 characters); the plate's records come back
 * (act, area, date, fen, money, wzcity), none for a plate without violations.</li>
 * <li>third/v3_1/queryIllegalCarList (signed): the user's cars (Users.User.cars) with the sums of
 * their untreated violations: fine, point, untreatedNum, and isHaveIllegal 0 when there are any
 * (the app shows the sums only then), 1 otherwise.</li>
 * </ul>
 * Register it after AppApi.
 */
public final class ViolationApi {

    /** A car as the traffic authority knows it, with its violation records. */
    private static final class Vehicle {
        String vin;
        String engineNo;
        final List<JsonObject> violations = new ArrayList<>();
    }

    private final Map<String, Vehicle> vehicles = new HashMap<>();

    public ViolationApi(StubServer server) {
        AppApi app = server.module(AppApi.class);
        setVehicle("京A12345", "LSVAU2187N2123456", "EA2111234");
        addViolation("京A12345", "驾驶机动车违反道路交通信号灯通行的", "北京市", "朝阳区建国路与东三环路口",
                "2026-11-03 08:42:00", 6, 200);
        addViolation("京A12345", "机动车违反规定停放、临时停车且驾驶人不在现场的", "北京市", "海淀区中关村大街",
                "2026-11-20 14:05:00", 0, 200);
        server.route("/pjms/third/v4_0/juhe/getIllegalInfo", app.signed((body, user) -> query(body)));
        server.route("/pjms/third/v3_1/queryIllegalCarList", app.signed((body, user) -> carList(user)));
    }

    /** The authority's record of a car: its plate, VIN and engine number. */
    public synchronized void setVehicle(String plate, String vin, String engineNo) {
        Vehicle v = vehicles.computeIfAbsent(plate, p -> new Vehicle());
        v.vin = vin;
        v.engineNo = engineNo;
    }

    /** An untreated violation of the plate (the car's VIN and engine number are set by setVehicle). */
    public synchronized void addViolation(String plate, String act, String city, String area, String date,
                                          int points, int fine) {
        JsonObject r = new JsonObject();
        r.addProperty("act", act);
        r.addProperty("wzcity", city);
        r.addProperty("area", area);
        r.addProperty("date", date);
        r.addProperty("fen", String.valueOf(points));
        r.addProperty("money", String.valueOf(fine));
        r.addProperty("handled", "0");
        vehicles.computeIfAbsent(plate, p -> new Vehicle()).violations.add(r);
    }

    private synchronized JsonObject query(JsonObject body) {
        String plate = text(body, "plateNo").toUpperCase();
        String vin = text(body, "vin").toUpperCase();
        String engineNo = text(body, "engineNo").toUpperCase();
        if (!plate.matches("[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}")) {
            return AppApi.reply(1, "车牌号格式不正确", null);
        }
        if (vin.isEmpty()) {
            return AppApi.reply(1, "请输入车架号", null);
        }
        if (engineNo.isEmpty()) {
            return AppApi.reply(1, "请输入发动机号", null);
        }
        Vehicle v = vehicles.get(plate);
        JsonArray data = new JsonArray();
        if (v != null) {
            if (!matches(v.vin, vin) || !matches(v.engineNo, engineNo)) {
                return AppApi.reply(1, "车架号或发动机号与车牌不符", null);
            }
            v.violations.forEach(data::add);
        }
        return AppApi.reply(0, "查询成功", data);
    }

    /** A typed number matches the registered one when it is the whole of it or its last 6 or more characters. */
    private static boolean matches(String registered, String typed) {
        return registered == null || typed.length() >= 6 && registered.toUpperCase().endsWith(typed);
    }

    private synchronized JsonObject carList(Users.User user) {
        JsonArray list = new JsonArray();
        for (JsonObject car : user.cars) {
            String plate = text(car, "carNo");
            int fine = 0;
            int points = 0;
            int untreated = 0;
            Vehicle v = vehicles.get(plate);
            for (JsonObject r : v == null ? new ArrayList<JsonObject>() : v.violations) {
                if ("0".equals(r.get("handled").getAsString())) {
                    fine += r.get("money").getAsInt();
                    points += r.get("fen").getAsInt();
                    untreated++;
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("carId", car.get("carId").getAsInt());
            row.addProperty("carNo", plate);
            row.addProperty("fine", fine);
            row.addProperty("point", points);
            row.addProperty("untreatedNum", untreated);
            row.addProperty("isHaveIllegal", untreated > 0 ? 0 : 1);
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("carList", list);
        return AppApi.reply(0, "成功", data);
    }

    private static String text(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString().trim() : "";
    }
}
