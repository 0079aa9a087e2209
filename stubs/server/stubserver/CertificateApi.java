package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The document folder (证件夹, J30), all Retrofit and signed. The user's documents are what the app
 * saved: the ID card (operation/certificate/idCard/save, read back by idCard/getDetail) and the
 * driving licence (drivingLicense/saveDrivingLicense, drivingLicense/getDetail), each with the paths
 * of its two uploaded pictures in "files"; certificateList lists them for the card screen (type 1 ID
 * card: number and holder; type 2 driving licence: plate and owner). A save without the document's
 * number, its holder or both pictures (ones the user uploaded, ImageApi) is refused with the message
 * of what is missing.
 * The folder's certificate order: calcPrice gives the user's order (a first order costs FIRST_PRICE,
 * later ones PRICE) and commitOrder places it unpaid, with the order number as signStr and the
 * seconds left to pay.
 * Register it after AppApi and ImageApi.
 */
public final class CertificateApi {

    public static final String FIRST_PRICE = "9.90";
    public static final String PRICE = "19.90";
    /** Seconds an order waits for its payment. */
    static final int PAY_SECONDS = 15 * 60;

    /** A certificate order: priced by calcPrice, placed by commitOrder. */
    public static final class Order {
        public final int certificateId;
        public final String amount;
        public boolean placed;
        public boolean paid;
        long placedAt;

        Order(int certificateId, String amount) {
            this.certificateId = certificateId;
            this.amount = amount;
        }
    }

    private final Map<Integer, JsonObject> idCards = new HashMap<>();
    private final Map<Integer, JsonObject> drivingLicences = new HashMap<>();
    private final Map<Integer, List<Order>> orders = new HashMap<>();
    private final Users users;
    private final StubServer server;

    public CertificateApi(StubServer server) {
        this.server = server;
        users = server.users;
        AppApi app = server.module(AppApi.class);
        String base = "/pjms/operation/certificate/";
        server.route(base + "idCard/save", app.signed((body, user) -> save(idCards, user, body,
                new String[] {"name", "gender", "nation", "birthDay", "address", "cardNo", "issuingAuthority", "expired"},
                "name", "请输入姓名", "cardNo", "请输入身份证号码")));
        server.route(base + "drivingLicense/saveDrivingLicense", app.signed((body, user) -> save(drivingLicences, user, body,
                new String[] {"plateNo", "vehicleType", "owner", "vin", "engineNo", "registerDate", "fileNo"},
                "plateNo", "请输入车牌号", "owner", "请输入所有人")));
        server.route(base + "idCard/getDetail", app.signed((body, user) -> detail(idCards, user, "您尚未添加身份证")));
        server.route(base + "drivingLicense/getDetail", app.signed((body, user) -> detail(drivingLicences, user, "您尚未添加行驶证")));
        server.route(base + "order/certificateList", app.signed((body, user) -> {
            JsonArray data = new JsonArray();
            synchronized (this) {
                JsonObject card = idCards.get(user.id);
                if (card != null) {
                    data.add(listed(1, card.get("cardNo").getAsString(), card.get("name").getAsString()));
                }
                JsonObject licence = drivingLicences.get(user.id);
                if (licence != null) {
                    data.add(listed(2, licence.get("plateNo").getAsString(), licence.get("owner").getAsString()));
                }
            }
            return AppApi.reply(0, "成功", data);
        }));
        server.route(base + "order/calcPrice", app.signed((body, user) -> {
            Order order = pending(user.id);
            JsonObject data = new JsonObject();
            data.addProperty("certificateId", String.valueOf(order.certificateId));
            data.addProperty("amount", order.amount);
            return AppApi.reply(0, "成功", data);
        }));
        server.route(base + "order/commitOrder", app.signed((body, user) -> {
            Order order;
            synchronized (this) {
                order = orders(user.id).stream().filter(o -> !o.paid).findFirst().orElse(null);
                if (order == null) {
                    return AppApi.reply(1, "请先获取证件夹价格", null);
                }
                if (!order.placed) {
                    order.placed = true;
                    order.placedAt = System.currentTimeMillis();
                }
            }
            long left = PAY_SECONDS - (System.currentTimeMillis() - order.placedAt) / 1000;
            JsonObject data = new JsonObject();
            data.addProperty("amount", order.amount);
            data.addProperty("orderTimeLeft", Math.max(0, left));
            data.addProperty("signStr", "ZJ" + order.certificateId);
            return AppApi.reply(0, "下单成功", data);
        }));
    }

    /** The user's certificate orders, oldest first. */
    public synchronized List<Order> orders(int userId) {
        return orders.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    /** The user's unpaid order, made now if there is none: the first costs FIRST_PRICE. */
    private synchronized Order pending(int userId) {
        List<Order> mine = orders(userId);
        for (Order o : mine) {
            if (!o.paid) {
                return o;
            }
        }
        Order o = new Order(users.nextItemId(), mine.isEmpty() ? FIRST_PRICE : PRICE);
        mine.add(o);
        return o;
    }

    private synchronized JsonObject save(Map<Integer, JsonObject> store, Users.User user, JsonObject body, String[] keys,
            String numberKey, String numberMissing, String holderKey, String holderMissing) {
        if (AppApi.text(body, holderKey).isEmpty()) {
            return AppApi.reply(1, holderMissing, null);
        }
        if (AppApi.text(body, numberKey).isEmpty()) {
            return AppApi.reply(1, numberMissing, null);
        }
        // both sides: pictures this user uploaded (ImageApi)
        String[] files = AppApi.text(body, "files").split(",");
        for (int side = 0; side < 2; side++) {
            ImageApi.Picture p = side < files.length ? server.module(ImageApi.class).picture(files[side]) : null;
            if (p == null || p.userId != user.id) {
                return AppApi.reply(1, "请上传证件照片", null);
            }
        }
        JsonObject document = new JsonObject();
        for (String key : keys) {
            document.addProperty(key, AppApi.text(body, key));
        }
        document.addProperty("files", AppApi.text(body, "files"));
        store.put(user.id, document);
        return AppApi.reply(0, "保存成功", null);
    }

    private synchronized JsonObject detail(Map<Integer, JsonObject> store, Users.User user, String missing) {
        JsonObject document = store.get(user.id);
        return document == null ? AppApi.reply(1, missing, null) : AppApi.reply(0, "成功", document.deepCopy());
    }

    private static JsonObject listed(int type, String cardNo, String name) {
        JsonObject row = new JsonObject();
        row.addProperty("type", type);
        row.addProperty("cardNo", cardNo);
        row.addProperty("name", name);
        return row;
    }
}
