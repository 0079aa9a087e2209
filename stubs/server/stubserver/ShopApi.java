package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The points mall (J27), all signed: the goods classes (emall/v3_0/find/getGoodsClass), the goods of
 * a class page by page (getGoodsList, classId 0 all), one good (getGoodsDetail), an order
 * (commitOrder), the user's orders (personalCenter/findOrderList), cancelling an unpaid order
 * (cancelOrder) and confirming receipt of a sent one (confirmReceipt), and the old exchange of a
 * good for points to the user's address (shopcenter/exchangeproduct, replying {success, msg}).
 * An order's price is computed from the good: payType 1 points only, 2 money only, 3 points and
 * money (isDeductible "0": the market price in money instead). Its points are taken once, when it
 * is placed (Users.User.addPoints writes the record), and given back once if it is cancelled or
 * its 15 minutes to pay run out. The address must be one of the user's. Orders with nothing to pay
 * are sent at once (LogisticsApi); one with money due stays unpaid (orderStatus 0) until paid(id).
 * Order states: 0 unpaid, 1 paid, 2 sent, 3 received, 4 cancelled.
 * The classes and goods are data the server holds: at start two classes and twelve goods; a test
 * may set others (the public fields).
 * Register it after AppApi and LogisticsApi.
 */
public final class ShopApi {

    /** Seconds an order has to be paid. */
    static final int PAY_SECONDS = 15 * 60;

    /** Goods classes: classId, className. */
    public final List<JsonObject> classes = new ArrayList<>();
    /**
     * Goods: goodsId, classId, goodsName, payType, score, money, marketPrice, goodsDescription,
     * direction, imgUrl, goodsImg[], goodsDetailImgs[].
     */
    public final List<JsonObject> goods = new ArrayList<>();
    /** Every order placed: as findOrderList lists them, with userId and the deadline (millis) beside. */
    private final List<JsonObject> orders = new ArrayList<>();
    private final StubServer server;
    private final LogisticsApi logistics;

    public ShopApi(StubServer server) {
        this.server = server;
        this.logistics = server.module(LogisticsApi.class);
        AppApi app = server.module(AppApi.class);
        classes.add(shopClass(1, "汽车用品"));
        classes.add(shopClass(2, "生活好物"));
        String[] names = {"车载手机支架", "汽车香薰", "行车记录仪", "洗车毛巾", "车载吸尘器", "头枕靠垫",
            "遮阳挡", "车载充电器", "保温杯", "雨伞", "抽纸", "钥匙扣"};
        for (int i = 0; i < names.length; i++) {
            int payType = i % 3 + 1;
            goods.add(good(i + 1, i < 8 ? 1 : 2, names[i], payType, payType == 2 ? 0 : 20 + 10 * i,
                payType == 1 ? 0 : 9.9 + i * 10, 19.9 + i * 10));
        }

        server.route("/pjms/emall/v3_0/find/getGoodsClass", app.signed((body, user) -> {
            JsonArray list = new JsonArray();
            synchronized (this) {
                classes.forEach(c -> list.add(c.deepCopy()));
            }
            return AppApi.reply(0, "成功", list);
        }));
        server.route("/pjms/emall/v3_0/find/getGoodsList", app.signed((body, user) -> {
            int classId = body.get("classId").getAsInt();
            int pageNum = Math.max(1, body.get("pageNum").getAsInt());
            int pageSize = Math.max(1, body.get("pageSize").getAsInt());
            List<JsonObject> found = new ArrayList<>();
            synchronized (this) {
                goods.stream().filter(g -> classId == 0 || g.get("classId").getAsInt() == classId).forEach(found::add);
            }
            JsonArray list = new JsonArray();
            for (int i = (pageNum - 1) * pageSize; i < Math.min(found.size(), pageNum * pageSize); i++) {
                JsonObject g = found.get(i);
                JsonObject item = new JsonObject();
                for (String key : new String[] {"goodsId", "goodsName", "payType", "score", "money", "imgUrl"}) {
                    item.add(key, g.get(key));
                }
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.addProperty("isLastPage", pageNum * pageSize >= found.size());
            data.add("list", list);
            return AppApi.reply(0, "成功", data);
        }));
        server.route("/pjms/emall/v3_0/find/getGoodsDetail", app.signed((body, user) -> {
            JsonObject g = good(AppApi.text(body, "goodsId"));
            return g == null ? AppApi.reply(1, "商品不存在", null) : AppApi.reply(0, "成功", g);
        }));
        server.route("/pjms/emall/v3_0/find/commitOrder", app.signed((body, user) -> {
            JsonObject g = good(AppApi.text(body, "productId"));
            if (g == null) {
                return AppApi.reply(1, "商品不存在", null);
            }
            int num;
            try {
                num = Integer.parseInt(AppApi.text(body, "num"));
            } catch (NumberFormatException e) {
                num = 0;
            }
            if (num < 1) {
                return AppApi.reply(1, "购买数量有误", null);
            }
            JsonObject address = address(user, AppApi.text(body, "addressId"));
            if (address == null) {
                return AppApi.reply(1, "请选择收货地址", null);
            }
            String payType = g.get("payType").getAsString();
            boolean deduct = payType.equals("1") || payType.equals("3") && "1".equals(AppApi.text(body, "isDeductible"));
            int points = deduct ? g.get("score").getAsInt() * num : 0;
            double money = payType.equals("1") ? 0 : (deduct || payType.equals("2") ? g.get("money") : g.get("marketPrice")).getAsDouble() * num;
            JsonObject order = place(user, g, num, points, money, text(address, "userName", AppApi.text(body, "userName")),
                AppApi.text(body, "tel"), AppApi.text(body, "address"), AppApi.text(body, "message"));
            if (order == null) {
                return AppApi.reply(1, "您的积分不足", null);
            }
            JsonObject data = new JsonObject();
            data.addProperty("orderId", order.get("orderId").getAsString());
            data.addProperty("usablePoint", user.usablePoint);
            return AppApi.reply(0, "下单成功", data);
        }));
        server.route("/pjms/user/v3_0/personalCenter/findOrderList", app.signed((body, user) -> {
            JsonArray list = new JsonArray();
            for (JsonObject o : orders(user)) {
                JsonObject item = o.deepCopy();
                item.remove("userId");
                item.remove("deadline");
                item.remove("message");
                long left = (o.get("deadline").getAsLong() - System.currentTimeMillis()) / 1000;
                item.addProperty("orderTime", o.get("orderStatus").getAsInt() == 0 ? Math.max(0, left) : 0);
                list.add(item);
            }
            return AppApi.reply(0, "成功", list);
        }));
        server.route("/pjms/emall/v3_0/find/cancelOrder", app.signed((body, user) -> {
            JsonObject o = order(user, AppApi.text(body, "orderId"));
            if (o == null) {
                return AppApi.reply(1, "订单不存在", null);
            }
            synchronized (this) {
                if (o.get("orderStatus").getAsInt() != 0) {
                    return AppApi.reply(1, "该订单不能取消", null);
                }
                cancel(user, o, "取消订单退还积分");
            }
            return AppApi.reply(0, "订单已取消", null);
        }));
        server.route("/pjms/emall/v3_0/find/confirmReceipt", app.signed((body, user) -> {
            JsonObject o = order(user, AppApi.text(body, "orderId"));
            if (o == null) {
                return AppApi.reply(1, "订单不存在", null);
            }
            synchronized (this) {
                int status = o.get("orderStatus").getAsInt();
                if (status == 4) {
                    return AppApi.reply(1, "订单已取消，不能确认收货", null);
                }
                if (status != 1 && status != 2) {
                    return AppApi.reply(1, "该订单不能确认收货", null);
                }
                o.addProperty("orderStatus", 3);
            }
            return AppApi.reply(0, "已确认收货", null);
        }));
        server.route("/pjms/shopcenter/exchangeproduct", app.signed((body, user) -> {
            JsonObject reply = new JsonObject();
            JsonObject g = good(AppApi.text(body, "productId"));
            // to the user's default address (isDefault "0"), the one the form before it loaded and saved
            JsonObject address = null;
            synchronized (user) {
                for (JsonObject a : user.addresses) {
                    address = address == null || "0".equals(text(a, "isDefault", "")) ? a : address;
                }
            }
            String refused = g == null ? "商品不存在" : address == null ? "请先填写收货地址"
                : g.get("score").getAsInt() == 0 ? "该商品不能用积分兑换" : null;
            if (refused == null && place(user, g, 1, g.get("score").getAsInt(), 0, text(address, "userName", ""),
                    text(address, "tel", ""), text(address, "area", "") + text(address, "address", ""), "") == null) {
                refused = "您的积分不足";
            }
            reply.addProperty("success", refused == null);
            reply.addProperty("status", refused == null ? 0 : 1);
            reply.addProperty("msg", refused == null ? "兑换成功" : refused);
            return reply;
        }));
    }

    /** The order is paid: it is sent at once, with its parcel's first trace. */
    public synchronized void paid(String orderId) {
        for (JsonObject o : orders) {
            if (o.get("orderId").getAsString().equals(orderId) && o.get("orderStatus").getAsInt() == 0) {
                o.addProperty("expressCompany", "SF");
                o.addProperty("expressTel", "95338");
                o.addProperty("expressNo", logistics.send("SF", "商家已发货，快件已揽收"));
                o.addProperty("orderStatus", 2);
            }
        }
    }

    /** The user's orders, newest first; the unpaid ones whose time ran out are cancelled first. */
    public List<JsonObject> orders(Users.User user) {
        List<JsonObject> mine = new ArrayList<>();
        synchronized (this) {
            for (JsonObject o : orders) {
                if (o.get("userId").getAsInt() == user.id) {
                    if (o.get("orderStatus").getAsInt() == 0 && o.get("deadline").getAsLong() < System.currentTimeMillis()) {
                        cancel(user, o, "订单超时取消退还积分");
                    }
                    mine.add(0, o);
                }
            }
        }
        return mine;
    }

    /**
     * Places an order of the good: takes its points (none if too few: null), stores it, and sends it
     * at once when no money is due.
     */
    private JsonObject place(Users.User user, JsonObject g, int num, int points, double money, String useName,
            String useTel, String useAddress, String message) {
        JsonObject o = new JsonObject();
        synchronized (user) {
            if (user.usablePoint < points) {
                return null;
            }
            o.addProperty("orderId", String.valueOf(server.users.nextItemId()));
            if (points > 0) {
                user.addPoints(-points, "商城订单" + o.get("orderId").getAsString() + " " + g.get("goodsName").getAsString());
            }
        }
        o.addProperty("userId", user.id);
        o.addProperty("productId", g.get("goodsId").getAsString());
        o.addProperty("name", g.get("goodsName").getAsString());
        o.addProperty("img", g.get("imgUrl").getAsString());
        o.addProperty("marketPrice", g.get("marketPrice").getAsString());
        o.addProperty("num", String.valueOf(num));
        o.addProperty("point", String.valueOf(points));
        o.addProperty("usePrice", String.valueOf(Math.round(money * 100) / 100.0));
        o.addProperty("orderTimeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        o.addProperty("deadline", System.currentTimeMillis() + PAY_SECONDS * 1000L);
        o.addProperty("useName", useName);
        o.addProperty("useTel", useTel);
        o.addProperty("useAddress", useAddress);
        o.addProperty("message", message);
        o.addProperty("expressCompany", "");
        o.addProperty("expressNo", "");
        o.addProperty("expressTel", "");
        o.addProperty("isVirtual", "0");
        o.addProperty("code", "");
        o.addProperty("orderStatus", 0);
        synchronized (this) {
            orders.add(o);
        }
        if (money == 0) {
            paid(o.get("orderId").getAsString());
        }
        return o;
    }

    private void cancel(Users.User user, JsonObject o, String remark) {
        o.addProperty("orderStatus", 4);
        int points = Integer.parseInt(o.get("point").getAsString());
        if (points > 0) {
            user.addPoints(points, remark);
        }
    }

    private synchronized JsonObject order(Users.User user, String orderId) {
        for (JsonObject o : orders) {
            if (o.get("orderId").getAsString().equals(orderId) && o.get("userId").getAsInt() == user.id) {
                return o;
            }
        }
        return null;
    }

    private synchronized JsonObject good(String goodsId) {
        for (JsonObject g : goods) {
            if (g.get("goodsId").getAsString().equals(goodsId)) {
                return g.deepCopy();
            }
        }
        return null;
    }

    private static JsonObject address(Users.User user, String addressId) {
        synchronized (user) {
            for (JsonObject a : user.addresses) {
                if (a.get("addressId").getAsString().equals(addressId)) {
                    return a;
                }
            }
        }
        return null;
    }

    private static String text(JsonObject o, String key, String otherwise) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : otherwise;
    }

    public static JsonObject shopClass(int classId, String className) {
        JsonObject c = new JsonObject();
        c.addProperty("classId", classId);
        c.addProperty("className", className);
        return c;
    }

    public static JsonObject good(int goodsId, int classId, String name, int payType, int score, double money, double marketPrice) {
        JsonObject g = new JsonObject();
        g.addProperty("goodsId", goodsId);
        g.addProperty("classId", classId);
        g.addProperty("goodsName", name);
        g.addProperty("payType", String.valueOf(payType));
        g.addProperty("score", score);
        g.addProperty("money", Math.round(money * 100) / 100.0);
        g.addProperty("marketPrice", Math.round(marketPrice * 100) / 100.0);
        g.addProperty("goodsDescription", name + "，评驾商城精选");
        g.addProperty("direction", "下单后3个工作日内发货");
        g.addProperty("imgUrl", StartApi.PICTURE);
        JsonArray pictures = new JsonArray();
        pictures.add(StartApi.PICTURE);
        g.add("goodsImg", pictures);
        g.add("goodsDetailImgs", pictures.deepCopy());
        return g;
    }
}
