package stubserver;

import static stubserver.AppApi.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The oil pages (J24 ordinary oil-card recharge, J25 the discount fuel card "疯狂加油"), all signed.
 * <ul>
 * <li>Ordinary cards (ordinaryOil/getOilCardList, addOilCard, modifyOilCard, deleteOilCard): each user's
 * cards {oilCardId, oilCardNo, tel}; a number must be 19 digits starting 100011 (the app checks the
 * same) and not already be the user's.</li>
 * <li>Recharge products (getOilInfo): the four face values it holds, sold at the discount of the score
 * the app sends (DIS: 90 and up 0.97, 75 and up 0.98, else 0.99); checkOilCard prices them for a card
 * at the discount the user was last given; payOilOrder takes an order only at the price of the score
 * sent, for the user's own card. Orders "YK…": orderStatus 0 unpaid (15 minutes to pay, then 4), 1 paid
 * and being charged, 4 cancelled; getOilBillList lists them, cancelOilOrder cancels an unpaid one.</li>
 * <li>The fuel card: queryFkOilBaseInfo gives the six face values at the discount of the risk score
 * sent (TIERS, seven labels) and the user's issued cards; queryUserFkOilStatus is 2 with an issued
 * card, 1 while a paid application is handled, else 0. queryFkOilPrices are the application's three
 * prepaid amounts; addFkOilCard takes an application with the SMS code AppApi sent to the phone and
 * one of the user's addresses (J18); addFkOilOrder a top-up on an issued card at the discount last
 * given, less a usable voucher (queryCardCouponsCheckAmount lists the user's vouchers, usable when the
 * amount reaches their minimum), resultCode 3 while the user has no journey. Orders "FK…" (register 1
 * an application, 0 a top-up; listed latest first): orderStatus 0 unpaid, 1 paid (applications: waiting for the card),
 * 2 sent, 3 done, 4 cancelled; queryFkOilRecords lists them, cancelFkOilOrder cancels an unpaid one.</li>
 * <li>Payment: Alipay tells the backend an order is paid (paid(orderId), the test's part as Alipay);
 * a cancelled or unknown order is not. queryFkOilPaySuccess shows a paid order's amounts and the user's
 * lottery chances; payShareSuccessCallback gives one chance for a paid top-up shared, once an order.</li>
 * </ul>
 * An operator's acts are methods a test calls: issue (sends an applied card), addCoupon, giveCard (what
 * the seeded account of StartApi holds). Register it after AppApi, JourneyApi, StartApi and LogisticsApi.
 */
public final class OilApi {

    /** The four recharge face values (yuan) and their product ids; a test may change them. */
    public final int[] faceValues = {100, 200, 500, 1000};
    /** The fuel-card top-up face values (yuan). */
    public final int[] fkFaceValues = {100, 200, 300, 500, 800, 1000};
    /** The application's prepaid amounts (yuan), sold at APPLY_RATE percent. */
    public final int[] applyAmounts = {500, 1000, 2000};
    public static final int APPLY_RATE = 93;
    /** The fuel-card discount tiers: the lowest risk score of each, its rate (percent) and label. */
    static final int[][] TIERS = {{90, 93}, {85, 94}, {80, 95}, {70, 96}, {60, 97}, {1, 98}, {0, 99}};

    private final StubServer server;
    private final AppApi app;
    private final JourneyApi journeys;
    private final Map<Integer, Account> accounts = new HashMap<>();
    private int orderSeq;

    /** What the stand-in keeps for one user. */
    public static final class Account {
        public final List<JsonObject> cards = new ArrayList<>();
        public final List<JsonObject> orders = new ArrayList<>();
        public final List<JsonObject> fkCards = new ArrayList<>();
        public final List<JsonObject> fkOrders = new ArrayList<>();
        /** Vouchers: cardCouponsId, cardName, rangeOfUse, startTime, endTime, amountMoney, minAmount, used. */
        public final List<JsonObject> coupons = new ArrayList<>();
        public int drawNum;
        /** The recharge discount and the fuel-card rate the user was last given. */
        double dis = 0.99;
        int rate = 99;
    }

    public OilApi(StubServer server) {
        this.server = server;
        app = server.module(AppApi.class);
        journeys = server.module(JourneyApi.class);
        giveCard(server.users.byTel("13800000000"));
        String ordinary = "/pjms/user/v3_0/ordinaryOil/";
        String crazy = "/pjms/emall/v3_0/crazyOil/";
        server.route(ordinary + "getOilCardList", signed((b, u, a) -> ok(array(a.cards))));
        server.route(ordinary + "addOilCard", signed(this::addCard));
        server.route(ordinary + "modifyOilCard", signed(this::modifyCard));
        server.route(ordinary + "deleteOilCard", signed((b, u, a) -> {
            JsonObject card = find(a.cards, "oilCardId", text(b, "oilCardId"));
            if (card == null) {
                return AppApi.reply(1, "加油卡不存在", null);
            }
            a.cards.remove(card);
            return AppApi.reply(0, "删除成功", null);
        }));
        server.route(ordinary + "checkOilCard", signed(this::checkCard));
        server.route("/pjms/emall/v3_0/ordinaryOil/getOilInfo", signed((b, u, a) -> {
            a.dis = dis(integer(b, "scr"));
            JsonObject data = new JsonObject();
            data.addProperty("dis", a.dis);
            data.add("oilList", products(a.dis, "productId", false));
            return ok(data);
        }));
        server.route("/pjms/emall/v3_0/ordinaryOil/payOilOrder", signed(this::payOilOrder));
        server.route("/pjms/emall/v3_0/ordinaryOil/getOilBillList", signed((b, u, a) -> {
            JsonArray list = new JsonArray();
            for (int i = a.orders.size() - 1; i >= 0; i--) {   // latest first
                JsonObject o = a.orders.get(i);
                expire(o);
                JsonObject row = o.deepCopy();
                row.addProperty("orderTime", Math.max(0, 900 - (System.currentTimeMillis() - o.get("created").getAsLong()) / 1000));
                row.addProperty("orderTimeStamp", o.get("created").getAsLong() / 1000);
                list.add(row);
            }
            return ok(list);
        }));
        server.route("/pjms/emall/v3_0/ordinaryOil/cancelOilOrder", signed((b, u, a) -> cancel(a.orders, text(b, "orderId"))));

        server.route(crazy + "queryFkOilBaseInfo", signed(this::baseInfo));
        server.route(crazy + "queryUserFkOilStatus", signed(this::fkStatus));
        server.route(crazy + "queryFkOilList", signed((b, u, a) -> {
            JsonObject data = new JsonObject();
            data.add("cardList", array(a.fkCards));
            return ok(data);
        }));
        server.route(crazy + "queryFkOilPrices", signed((b, u, a) -> {
            JsonArray prices = new JsonArray();
            for (int amount : applyAmounts) {
                JsonObject p = price(amount, APPLY_RATE);
                p.addProperty("discount", label(APPLY_RATE));
                prices.add(p);
            }
            return ok(prices);
        }));
        server.route(crazy + "addFkOilCard", signed(this::apply));
        server.route(crazy + "addFkOilOrder", signed(this::topUp));
        server.route("/pjms/user/v3_1/crazyOil/queryCardCouponsCheckAmount", signed((b, u, a) -> {
            int amount = integer(b, "amount");
            JsonArray list = new JsonArray();
            for (JsonObject c : a.coupons) {
                if (!c.get("used").getAsBoolean()) {
                    JsonObject row = c.deepCopy();
                    row.addProperty("status", amount >= c.get("minAmount").getAsInt() ? 1 : 0);
                    list.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.add("cardCoupons", list);
            return ok(data);
        }));
        server.route(crazy + "queryFkOilRecords", signed((b, u, a) -> {
            JsonArray list = new JsonArray();
            for (int i = a.fkOrders.size() - 1; i >= 0; i--) {   // latest first
                if (a.fkOrders.get(i).get("register").getAsInt() == integer(b, "register")) {
                    list.add(a.fkOrders.get(i).deepCopy());
                }
            }
            return ok(list);
        }));
        server.route("/pjms/emall/v3_0/crazyOil/cancelFkOilOrder", signed((b, u, a) ->
                cancel(a.fkOrders, b.has("orderId") ? text(b, "orderId") : text(b, "orderNo"))));
        server.route(crazy + "queryFkOilPaySuccess", signed((b, u, a) -> {
            JsonObject o = find(a.fkOrders, "orderId", text(b, "orderNo"));
            if (o == null || o.get("orderStatus").getAsInt() == 0 || o.get("orderStatus").getAsInt() == 4) {
                return AppApi.reply(1, "订单未支付", null);
            }
            JsonObject data = new JsonObject();
            data.addProperty("payAmount", o.get("discountPrice").getAsInt());
            data.addProperty("economize", o.get("economize").getAsInt());
            data.addProperty("drawNum", a.drawNum);
            data.addProperty("oilCardId", o.has("fkOilCardId") ? o.get("fkOilCardId").getAsString() : "");
            return ok(data);
        }));
        server.route("/pjms/user/v3_0/crazyOil/payShareSuccessCallback", signed(this::shared));
    }

    /** Handles a signed request with the user's oil account. */
    interface Handler {
        Object handle(JsonObject body, Users.User user, Account account) throws Exception;
    }

    private StubServer.Handler signed(Handler h) {
        return app.signed((body, user) -> {
            synchronized (this) {
                return h.handle(body, user, account(user.id));
            }
        });
    }

    /** The user's oil account (made on first use). */
    public synchronized Account account(int userId) {
        return accounts.computeIfAbsent(userId, id -> new Account());
    }

    /**
     * Alipay's notice that the order was paid: an unpaid order becomes paid (an application waits for
     * its card, a voucher is used up); false for a cancelled, paid or unknown one.
     */
    public synchronized boolean paid(String orderId) {
        for (Account a : accounts.values()) {
            for (List<JsonObject> list : List.of(a.orders, a.fkOrders)) {
                JsonObject o = find(list, "orderId", orderId);
                if (o != null) {
                    expire(o);
                    if (o.get("orderStatus").getAsInt() != 0) {
                        return false;
                    }
                    o.addProperty("orderStatus", 1);
                    if (o.has("register") && o.get("register").getAsInt() == 1) {
                        JsonObject card = new JsonObject();
                        card.addProperty("oilCardId", server.users.nextItemId());
                        card.addProperty("cardNo", "");
                        card.addProperty("cardType", o.get("cardType").getAsString());
                        card.addProperty("status", 1);
                        a.fkCards.add(card);
                        o.addProperty("fkOilCardId", card.get("oilCardId").getAsInt());
                    }
                    JsonObject coupon = o.has("couponId") ? find(a.coupons, "cardCouponsId", o.get("couponId").getAsString()) : null;
                    if (coupon != null) {
                        coupon.addProperty("used", true);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /** The operator sends the card of a paid application: the card gets its number, the order its parcel. */
    public synchronized void issue(String orderId, String cardNo, String shipperCode, String logisticCode) {
        for (Account a : accounts.values()) {
            JsonObject o = find(a.fkOrders, "orderId", orderId);
            if (o != null) {
                o.addProperty("orderStatus", 2);
                o.addProperty("cardNo", cardNo);
                o.addProperty("logisticsName", shipperCode);
                o.addProperty("logisticsNum", logisticCode);
                JsonObject card = find(a.fkCards, "oilCardId", o.get("fkOilCardId").getAsString());
                card.addProperty("cardNo", cardNo);
                card.addProperty("status", 2);
            }
        }
    }

    /** A voucher for the user: amount off a top-up of at least minAmount. */
    public synchronized JsonObject addCoupon(int userId, String name, int amount, int minAmount) {
        JsonObject c = new JsonObject();
        c.addProperty("cardCouponsId", String.valueOf(server.users.nextItemId()));
        c.addProperty("cardName", name);
        c.addProperty("rangeOfUse", "满" + minAmount + "元可用");
        c.addProperty("startTime", "2026.01.01");
        c.addProperty("endTime", "2027.12.31");
        c.addProperty("amountMoney", amount);
        c.addProperty("minAmount", minAmount);
        c.addProperty("used", false);
        account(userId).coupons.add(c);
        return c;
    }

    /**
     * The user gets an issued 中石化 card from a done application, whose parcel LogisticsApi traces, and
     * two vouchers (what the seeded account holds; a test may give the same).
     */
    public synchronized void giveCard(Users.User demo) {
        Account a = account(demo.id);
        JsonObject o = fkOrder(1, "1", price(1000, APPLY_RATE));
        o.addProperty("recipientName", demo.nickName);
        o.addProperty("tel", demo.tel);
        o.addProperty("address", "上海市浦东新区世纪大道100号");
        a.fkOrders.add(o);
        paid(o.get("orderId").getAsString());
        LogisticsApi logistics = server.module(LogisticsApi.class);
        String parcel = logistics.send("SF", "顺丰速运 已收取快件");
        logistics.trace("SF", parcel, "上海 已签收");
        issue(o.get("orderId").getAsString(), "1000113100012345678", "SF", parcel);
        o.addProperty("orderStatus", 3);
        addCoupon(demo.id, "加油代金券", 10, 300);
        addCoupon(demo.id, "加油代金券", 50, 1000);
    }

    private JsonObject addCard(JsonObject b, Users.User u, Account a) {
        JsonObject refused = checkNumbers(b, a, -1);
        if (refused != null) {
            return refused;
        }
        JsonObject card = new JsonObject();
        card.addProperty("oilCardId", server.users.nextItemId());
        card.addProperty("oilCardNo", text(b, "oilCardNo"));
        card.addProperty("tel", text(b, "tel").trim());
        a.cards.add(card);
        return AppApi.reply(0, "添加成功", null);
    }

    private JsonObject modifyCard(JsonObject b, Users.User u, Account a) {
        JsonObject card = find(a.cards, "oilCardId", text(b, "oilCardId"));
        if (card == null) {
            return AppApi.reply(1, "加油卡不存在", null);
        }
        JsonObject refused = checkNumbers(b, a, card.get("oilCardId").getAsInt());
        if (refused != null) {
            return refused;
        }
        card.addProperty("oilCardNo", text(b, "oilCardNo"));
        card.addProperty("tel", text(b, "tel").trim());
        return AppApi.reply(0, "修改成功", null);
    }

    private JsonObject checkNumbers(JsonObject b, Account a, int self) {
        String no = text(b, "oilCardNo");
        if (!no.matches("100011\\d{13}")) {
            return AppApi.reply(1, "请输入以100011开头的19位卡号", null);
        }
        if (!text(b, "tel").trim().matches("1\\d{10}")) {
            return AppApi.reply(1, "手机号码错误", null);
        }
        for (JsonObject c : a.cards) {
            if (c.get("oilCardNo").getAsString().equals(no) && c.get("oilCardId").getAsInt() != self) {
                return AppApi.reply(1, "该加油卡已添加", null);
            }
        }
        return null;
    }

    private JsonObject checkCard(JsonObject b, Users.User u, Account a) {
        if (find(a.cards, "oilCardNo", text(b, "oilCardNo")) == null) {
            return AppApi.reply(1, "请先添加该加油卡", null);
        }
        return ok(products(a.dis, "goodsId", true));
    }

    private JsonObject payOilOrder(JsonObject b, Users.User u, Account a) {
        JsonObject card = find(a.cards, "oilCardId", text(b, "oilCardId"));
        int index = integer(b, "productId") - 1;
        if (card == null) {
            return AppApi.reply(1, "请先添加该加油卡", null);
        }
        if (index < 0 || index >= faceValues.length) {
            return AppApi.reply(1, "此面额未上架", null);
        }
        String usePrice = usePrice(faceValues[index], dis(integer(b, "scr")));
        if (!usePrice.equals(text(b, "usePrice"))) {
            return AppApi.reply(1, "价格已变动，请重新选择面额", null);
        }
        JsonObject o = new JsonObject();
        o.addProperty("orderId", nextOrderId("YK"));
        o.addProperty("oilCardId", card.get("oilCardId").getAsInt());
        o.addProperty("oilCardNo", card.get("oilCardNo").getAsString());
        o.addProperty("productId", index + 1);
        o.addProperty("marketPrice", String.valueOf(faceValues[index]));
        o.addProperty("usePrice", usePrice);
        o.addProperty("oilType", 1);
        o.addProperty("orderStatus", 0);
        o.addProperty("created", System.currentTimeMillis());
        a.orders.add(o);
        JsonObject data = new JsonObject();
        data.addProperty("orderId", o.get("orderId").getAsString());
        return ok(data);
    }

    private JsonObject baseInfo(JsonObject b, Users.User u, Account a) {
        int score = integer(b, "riskScore");
        a.rate = rate(score);
        JsonObject data = new JsonObject();
        data.addProperty("riskScore", score);
        data.addProperty("scoreDiscount", label(a.rate));
        JsonArray labels = new JsonArray();
        for (int[] tier : TIERS) {
            labels.add(label(tier[1]));
        }
        data.add("discounts", labels);
        JsonArray prices = new JsonArray();
        for (int face : fkFaceValues) {
            prices.add(price(face, a.rate));
        }
        data.add("prices", prices);
        JsonArray cards = new JsonArray();
        for (JsonObject c : a.fkCards) {
            if (c.get("status").getAsInt() == 2) {
                JsonObject card = c.deepCopy();
                card.addProperty("image", "");
                cards.add(card);
            }
        }
        data.add("fkOilCard", cards);
        return ok(data);
    }

    private JsonObject fkStatus(JsonObject b, Users.User u, Account a) {
        JsonObject data = new JsonObject();
        int status = 0;
        for (JsonObject c : a.fkCards) {
            status = Math.max(status, c.get("status").getAsInt() == 2 ? 2 : 1);
        }
        data.addProperty("oilStatus", status);
        if (status == 1) {
            for (JsonObject o : a.fkOrders) {
                int s = o.get("orderStatus").getAsInt();
                if (o.get("register").getAsInt() == 1 && (s == 1 || s == 2)) {
                    data.add("orderInfo", o.deepCopy());
                }
            }
        }
        return ok(data);
    }

    private JsonObject apply(JsonObject b, Users.User u, Account a) {
        String code = app.sentCode(text(b, "tel"));
        if (code == null || !code.equals(text(b, "code"))) {
            return AppApi.reply(1, "验证码错误", null);
        }
        JsonObject address = null;
        for (JsonObject ad : u.addresses) {
            if (ad.get("addressId").getAsString().equals(text(b, "addressId"))) {
                address = ad;
            }
        }
        if (address == null) {
            return AppApi.reply(1, "请选择邮寄地址", null);
        }
        int face = integer(b, "faceAmount");
        JsonObject price = price(face, APPLY_RATE);
        if (!contains(applyAmounts, face) || price.get("discountPrice").getAsInt() != integer(b, "payAmount")) {
            return AppApi.reply(1, "预存金额有误", null);
        }
        JsonObject o = fkOrder(1, text(b, "cardType"), price);
        o.addProperty("recipientName", text(b, "name"));
        o.addProperty("tel", text(b, "tel"));
        o.addProperty("address", (address.has("area") ? address.get("area").getAsString() : "")
                + (address.has("address") ? address.get("address").getAsString() : ""));
        o.addProperty("comment", text(b, "comment"));
        a.fkOrders.add(o);
        JsonObject data = new JsonObject();
        data.addProperty("orderId", o.get("orderId").getAsString());
        return ok(data);
    }

    private JsonObject topUp(JsonObject b, Users.User u, Account a) {
        JsonObject card = find(a.fkCards, "oilCardId", text(b, "fkOilCardId"));
        if (card == null || card.get("status").getAsInt() != 2) {
            return AppApi.reply(1, "请选择加油卡", null);
        }
        int face = integer(b, "oriPrice");
        if (!contains(fkFaceValues, face) || !label(a.rate).equals(text(b, "scoreDiscount"))) {
            return AppApi.reply(1, "充值金额有误", null);
        }
        JsonObject price = price(face, a.rate);
        JsonObject coupon = text(b, "couponId").isEmpty() ? null : find(a.coupons, "cardCouponsId", text(b, "couponId"));
        if (!text(b, "couponId").isEmpty() && (coupon == null || coupon.get("used").getAsBoolean()
                || face < coupon.get("minAmount").getAsInt())) {
            return AppApi.reply(1, "代金券不可用", null);
        }
        int pay = price.get("discountPrice").getAsInt() - (coupon == null ? 0 : coupon.get("amountMoney").getAsInt());
        if (pay != integer(b, "discountPrice") || face - pay != integer(b, "economize")) {
            return AppApi.reply(1, "支付金额有误", null);
        }
        price.addProperty("discountPrice", pay);
        price.addProperty("economize", face - pay);
        JsonObject o = fkOrder(0, card.get("cardType").getAsString(), price);
        o.addProperty("cardNo", card.get("cardNo").getAsString());
        o.addProperty("fkOilCardId", card.get("oilCardId").getAsInt());
        o.addProperty("couponId", text(b, "couponId"));
        a.fkOrders.add(o);
        JsonObject data = new JsonObject();
        // no journey yet: the lowest discount, which the app explains before paying
        data.addProperty("resultCode", journeys.trips(u.id).isEmpty() ? 3 : 0);
        data.addProperty("mileage", 0);
        data.addProperty("orderId", o.get("orderId").getAsString());
        return ok(data);
    }

    private JsonObject shared(JsonObject b, Users.User u, Account a) {
        // the paid top-up shared: the latest on the card named, or the user's latest
        JsonObject order = null;
        for (JsonObject o : a.fkOrders) {
            int s = o.get("orderStatus").getAsInt();
            if (o.get("register").getAsInt() == 0 && s != 0 && s != 4
                    && (text(b, "oilCardId").isEmpty() || text(b, "oilCardId").equals(o.get("fkOilCardId").getAsString()))) {
                order = o;
            }
        }
        if (order == null) {
            return AppApi.reply(1, "没有可分享的订单", null);
        }
        if (order.has("shared")) {
            return AppApi.reply(1, "该订单已领取过分享奖励", null);
        }
        order.addProperty("shared", true);
        a.drawNum++;
        return AppApi.reply(0, "分享成功", null);
    }

    private JsonObject fkOrder(int register, String cardType, JsonObject price) {
        JsonObject o = price.deepCopy();
        o.addProperty("orderId", nextOrderId("FK"));
        o.addProperty("register", register);
        o.addProperty("cardType", cardType);
        o.addProperty("cardNo", "");
        o.addProperty("orderStatus", 0);
        o.addProperty("orderTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        o.addProperty("logisticsName", "");
        o.addProperty("logisticsNum", "");
        return o;
    }

    private static JsonObject cancel(List<JsonObject> orders, String orderId) {
        JsonObject o = find(orders, "orderId", orderId);
        if (o == null) {
            return AppApi.reply(1, "订单不存在", null);
        }
        expire(o);
        if (o.get("orderStatus").getAsInt() != 0) {
            return AppApi.reply(1, "该订单无法取消", null);
        }
        o.addProperty("orderStatus", 4);
        return AppApi.reply(0, "订单已取消", null);
    }

    /** An ordinary order unpaid after 15 minutes is cancelled. */
    private static void expire(JsonObject o) {
        if (o.has("created") && o.get("orderStatus").getAsInt() == 0
                && System.currentTimeMillis() - o.get("created").getAsLong() > 900_000) {
            o.addProperty("orderStatus", 4);
        }
    }

    /** The recharge discount of a score. */
    static double dis(int score) {
        return score >= 90 ? 0.97 : score >= 75 ? 0.98 : 0.99;
    }

    /** The fuel-card rate (percent) of a risk score. */
    static int rate(int score) {
        for (int[] tier : TIERS) {
            if (score >= tier[0]) {
                return tier[1];
            }
        }
        return 99;
    }

    static String label(int rate) {
        return rate % 10 == 0 ? rate / 10 + "折" : rate / 10 + "." + rate % 10 + "折";
    }

    static String usePrice(int face, double dis) {
        return String.format("%.2f", face * dis);
    }

    /** A face value at a rate: oriPrice, discountPrice (whole yuan, rounded), economize. */
    static JsonObject price(int face, int rate) {
        JsonObject p = new JsonObject();
        int pay = Math.round(face * rate / 100f);
        p.addProperty("oriPrice", face);
        p.addProperty("discountPrice", pay);
        p.addProperty("economize", face - pay);
        return p;
    }

    private JsonArray products(double dis, String idName, boolean withStatus) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < faceValues.length; i++) {
            JsonObject p = new JsonObject();
            p.addProperty("marketPrice", String.valueOf(faceValues[i]));
            p.addProperty("usePrice", usePrice(faceValues[i], dis));
            p.addProperty("type", 1);
            p.addProperty(idName, i + 1);
            if (withStatus) {
                p.addProperty("status", 0);
            }
            list.add(p);
        }
        return list;
    }

    private String nextOrderId(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%06d", ++orderSeq);
    }

    private static JsonObject ok(JsonElement data) {
        return AppApi.reply(0, "成功", data);
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray list = new JsonArray();
        items.forEach(i -> list.add(i.deepCopy()));
        return list;
    }

    private static JsonObject find(List<JsonObject> items, String key, String value) {
        for (JsonObject i : items) {
            if (i.has(key) && i.get(key).getAsString().equals(value)) {
                return i;
            }
        }
        return null;
    }

    private static boolean contains(int[] values, int v) {
        for (int x : values) {
            if (x == v) {
                return true;
            }
        }
        return false;
    }

    private static int integer(JsonObject body, String key) {
        try {
            return (int) Double.parseDouble(text(body, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
