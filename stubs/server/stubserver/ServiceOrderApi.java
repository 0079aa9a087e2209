package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Service ("bargain") orders (J31): operation/bargainOrder/orderRecordList (Retrofit, signed) lists
 * the user's orders of the asked orderStatus (0 unpaid, 1 paid, 2 cancelled). The orders are placed
 * on the service web pages, which are not rebuilt here: they are state this module holds per user,
 * set by place (the seeded account holds one unpaid and one paid).
 * Register it after AppApi and StartApi.
 */
public final class ServiceOrderApi {

    private final StubServer server;
    private final Map<Integer, List<JsonObject>> orders = new HashMap<>();

    public ServiceOrderApi(StubServer server) {
        this.server = server;
        AppApi app = server.module(AppApi.class);
        Users.User demo = server.users.byTel("13800000000");
        if (demo != null) {
            place(demo.id, "精致洗车（5座）", 39.9, 1, 0);
            place(demo.id, "小保养套餐", 298, 1, 1);
        }
        server.route("/pjms/operation/bargainOrder/orderRecordList", app.signed((body, user) -> {
            String wanted = AppApi.text(body, "orderStatus");
            if (!wanted.matches("[012]")) {
                return AppApi.reply(1, "订单状态错误", null);
            }
            JsonArray data = new JsonArray();
            synchronized (this) {
                for (JsonObject o : orders.getOrDefault(user.id, new ArrayList<>())) {
                    if (o.get("status").getAsString().equals(wanted)) {
                        data.add(o.deepCopy());
                    }
                }
            }
            return AppApi.reply(0, "成功", data);
        }));
    }

    /** An order the user placed on the service pages (status 0 unpaid, 1 paid, 2 cancelled); its id. */
    public synchronized int place(int userId, String goodsName, double goodsPrice, int amount, int status) {
        int id = server.users.nextItemId();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("orderNo", String.format("FW%08d", id));
        o.addProperty("goodsName", goodsName);
        o.addProperty("goodsPrice", goodsPrice);
        o.addProperty("amount", amount);
        o.addProperty("status", status);
        o.addProperty("pic", StartApi.PICTURE);
        orders.computeIfAbsent(userId, k -> new ArrayList<>()).add(o);
        return id;
    }
}
