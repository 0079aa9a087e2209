package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The car-insurance module (J22, J23). Every call is signed (AppApi.checkSigned); all but the entry
 * and the coupons also carry the module's token, which insure/access/v4_0/accessInsuranceModule gives
 * the user (one a user, on both hosts that serve the path); a token missing or of another user is
 * refused with status 2.
 * <p>Held as an operator or the insurers provide it (public, a test may change it): the cities, the
 * insurers (the cities they quote in under which account, those coming soon, scores, packages,
 * product pictures, users' comments), the coupons of each city and the insurers' car models.
 * <ul>
 * <li>insure/area/v4_0/queryAllArea: the cities with the insurers (organInfoList) quoting there.</li>
 * <li>insure/insure/v4_0/getInsurerList: cityCode, sortBy (1 by rank: the mean of the scores, best
 * first; 0 by price: the lowest discount first), organInfoList (only those insurers): the city's
 * insurers ("list") and those coming there ("upcoming").</li>
 * <li>insure/insure/v4_0/getInsurerInfo: one insurer in the city, with the account the city list
 * gave; opens the user's quote (orderNo) with it, or gives the open one again.</li>
 * <li>insure/insure/v4_0/getCouponCombineData: the city's coupons.</li>
 * <li>insure/insure_info/v4_0/getUserInsureInfo, addOrEditUserInsureInfo: the user's insured details
 * (car owner, proposer, insured, car) as the form sends them; saving checks the names and ID
 * numbers (18 characters with the check digit) and phones, and gives the record's id.</li>
 * <li>insure/car_model/v4_0/getCarModelList (the models whose name holds the typed one) and
 * twiceConfirm (a model of the list for the user's quote): the quote gets the car and its people,
 * and the premiums (交强险 950 yuan, 1100 from 6 seats; 商业险 3% of the car price times the
 * insurer's discount); it is then an order awaiting payment (status 1).</li>
 * <li>insure/insure_info/v4_0/validateUserInsureInfo (companyId): the user has saved details and
 * confirmed a car model with that insurer, before its plan page.</li>
 * <li>insure/insure/v4_0/getOrderList: the user's orders of a status (1 unpaid, 2 done, 3 failed;
 * orders placed or settled on the insurer's page are held in orders, a test may add them).</li>
 * </ul>
 * Register it after AppApi.
 */
public final class InsureApi {

    /** An insurer as it presents itself. */
    public static final class Insurer {
        public final String orgCode;
        public final String orgName;
        public String logoUrl = StartApi.PICTURE;
        public String[] labels = {};
        /** The lowest price as a share of the list price (0.85: 8.5折). */
        public double discount;
        public double pricePerformance;
        public double billingSpeed;
        public double paySpeed;
        public String gift = "";
        /** The quoting account in each city it quotes in, by city code. */
        public final Map<String, String> accounts = new LinkedHashMap<>();
        /** The cities it is coming to. */
        public final Set<String> upcoming = new HashSet<>();
        public String[] base = {};
        public String[] deluxe = {};
        public String[] custom = {};
        /** Users' comments, oldest first: nickname, avatar, createTime, comment, score (1..5). */
        public final List<JsonObject> comments = new ArrayList<>();

        public Insurer(String orgCode, String orgName, double discount, double pricePerformance,
                       double billingSpeed, double paySpeed) {
            this.orgCode = orgCode;
            this.orgName = orgName;
            this.discount = discount;
            this.pricePerformance = pricePerformance;
            this.billingSpeed = billingSpeed;
            this.paySpeed = paySpeed;
        }

        double rank() {
            return (pricePerformance + billingSpeed + paySpeed) / 3;
        }
    }

    /** A quote the user opened with an insurer, an order once the car model is confirmed. */
    public static final class Order {
        public final String orderNo;
        public final int userId;
        public final Insurer insurer;
        public final String cityCode;
        /** 0 a quote, 1 awaiting payment, 2 done, 3 failed. */
        public int status;
        public String createTime = "";
        public String carPlateNo = "";
        public String carOwnerName = "";
        public String carModel = "";
        public int trafficPremium;
        public int businessPremium;

        public Order(String orderNo, int userId, Insurer insurer, String cityCode) {
            this.orderNo = orderNo;
            this.userId = userId;
            this.insurer = insurer;
            this.cityCode = cityCode;
        }
    }

    /** The cities by code: {cityCode, cityName, cityFirstLetter}. */
    public final Map<String, JsonObject> cities = new LinkedHashMap<>();
    public final List<Insurer> insurers = new ArrayList<>();
    /** Each city's coupons: couponName, offerAmount, offerCondition, startTime, endTime. */
    public final Map<String, List<JsonObject>> coupons = new HashMap<>();
    /** The car models: vehicleAlias, familyName, familyCode, moldName, moldCharacterCode, purchasePrice, seatCount, yearPattern. */
    public final List<JsonObject> carModels = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    /** The saved insured details, by user id. */
    private final Map<Integer, JsonObject> insured = new HashMap<>();
    private final Map<Integer, String> tokens = new HashMap<>();
    private final StubServer server;

    public InsureApi(StubServer server) {
        this.server = server;
        seed();
        AppApi app = server.module(AppApi.class);
        server.route("/pjms/insure/access/v4_0/accessInsuranceModule", app.signed((body, user) -> {
            JsonObject data = new JsonObject();
            data.addProperty("accessToken", token(user));
            return AppApi.reply(0, "成功", data);
        }));
        route(app, "/pjms/insure/area/v4_0/queryAllArea", this::areas);
        route(app, "/pjms/insure/insure/v4_0/getInsurerList", (body, user) -> insurerList(body));
        route(app, "/pjms/insure/insure/v4_0/getInsurerInfo", this::insurerInfo);
        server.route("/pjms/insure/insure/v4_0/getCouponCombineData", app.signed((body, user) -> {
            JsonObject data = new JsonObject();
            data.add("userCouponList", cityCoupons(text(body, "cityCode")));
            return AppApi.reply(0, "成功", data);
        }));
        route(app, "/pjms/insure/insure_info/v4_0/getUserInsureInfo", (body, user) -> {
            JsonObject info = insured.get(user.id);
            return info == null ? AppApi.reply(1, "暂无投保信息，请填写", null) : AppApi.reply(0, "成功", info.deepCopy());
        });
        route(app, "/pjms/insure/insure_info/v4_0/addOrEditUserInsureInfo", this::saveInsured);
        route(app, "/pjms/insure/car_model/v4_0/getCarModelList", this::carModelList);
        route(app, "/pjms/insure/car_model/v4_0/twiceConfirm", this::confirmCarModel);
        server.route("/pjms/insure/insure_info/v4_0/validateUserInsureInfo", app.signed((body, user) -> {
            synchronized (this) {
                if (!insured.containsKey(user.id)) {
                    return AppApi.reply(1, "请先完善投保信息", null);
                }
                for (Order o : orders) {
                    if (o.userId == user.id && o.insurer.orgCode.equals(text(body, "companyId")) && o.status == 1) {
                        return AppApi.reply(0, "成功", null);
                    }
                }
                return AppApi.reply(1, "请先在投保信息中选择车型", null);
            }
        }));
        route(app, "/pjms/insure/insure/v4_0/getOrderList", (body, user) -> {
            JsonArray data = new JsonArray();
            for (int i = orders.size() - 1; i >= 0; i--) {
                Order o = orders.get(i);
                if (o.userId == user.id && String.valueOf(o.status).equals(text(body, "status"))) {
                    data.add(orderRow(o));
                }
            }
            return AppApi.reply(0, "成功", data);
        });
    }

    /** The user's saved insured details, or null. */
    public synchronized JsonObject insured(int userId) {
        return insured.get(userId);
    }

    /** A route that answers only signed bodies carrying the signer's module token. */
    private void route(AppApi app, String path, AppApi.SignedHandler handler) {
        server.route(path, app.signed((body, user) -> {
            synchronized (this) {
                if (!user.equals(userOf(text(body, "token")))) {
                    return AppApi.reply(2, "车险服务授权已失效，请重新进入车险中心", null);
                }
                return handler.handle(body, user);
            }
        }));
    }

    /** The module's token of the user (made on the user's first entry). */
    public synchronized String token(Users.User user) {
        return tokens.computeIfAbsent(user.id, id -> UUID.randomUUID().toString().replace("-", ""));
    }

    private Users.User userOf(String token) {
        for (Map.Entry<Integer, String> e : tokens.entrySet()) {
            if (e.getValue().equals(token)) {
                return server.users.get(e.getKey());
            }
        }
        return null;
    }

    private JsonObject areas(JsonObject body, Users.User user) {
        JsonArray data = new JsonArray();
        List<JsonObject> byLetter = new ArrayList<>(cities.values());
        byLetter.sort(Comparator.comparing(c -> c.get("cityFirstLetter").getAsString()));
        for (JsonObject city : byLetter) {
            String code = city.get("cityCode").getAsString();
            JsonArray organs = new JsonArray();
            for (Insurer insurer : insurers) {
                String account = insurer.accounts.get(code);
                if (account != null) {
                    JsonObject organ = new JsonObject();
                    organ.addProperty("accountId", account);
                    organ.addProperty("orgCode", insurer.orgCode);
                    organ.addProperty("organCode", insurer.orgCode + code);
                    organ.addProperty("originalOrganCode", insurer.orgCode);
                    organs.add(organ);
                }
            }
            JsonObject row = city.deepCopy();
            row.add("organInfoList", organs);
            data.add(row);
        }
        return AppApi.reply(0, "成功", data);
    }

    private JsonObject insurerList(JsonObject body) {
        String city = text(body, "cityCode");
        if (!cities.containsKey(city)) {
            return AppApi.reply(1, "暂不支持该城市", null);
        }
        Set<String> chosen = null;
        if (body.has("organInfoList") && body.get("organInfoList").isJsonArray()) {
            chosen = new HashSet<>();
            for (JsonElement organ : body.getAsJsonArray("organInfoList")) {
                chosen.add(text(organ.getAsJsonObject(), "orgCode"));
            }
        }
        List<Insurer> list = new ArrayList<>();
        JsonArray upcoming = new JsonArray();
        for (Insurer insurer : insurers) {
            if (insurer.accounts.containsKey(city) && (chosen == null || chosen.contains(insurer.orgCode))) {
                list.add(insurer);
            } else if (insurer.upcoming.contains(city)) {
                upcoming.add(listRow(insurer, city));
            }
        }
        list.sort("0".equals(text(body, "sortBy")) ? Comparator.comparingDouble((Insurer i) -> i.discount)
                : Comparator.comparingDouble((Insurer i) -> -i.rank()));
        JsonArray rows = new JsonArray();
        list.forEach(insurer -> rows.add(listRow(insurer, city)));
        JsonObject data = new JsonObject();
        data.add("list", rows);
        data.add("upcoming", upcoming);
        return AppApi.reply(0, "成功", data);
    }

    private JsonObject listRow(Insurer insurer, String city) {
        JsonObject row = new JsonObject();
        row.addProperty("logoUrl", insurer.logoUrl);
        row.addProperty("orgCode", insurer.orgCode);
        row.addProperty("orgName", insurer.orgName);
        row.addProperty("commentAmount", insurer.comments.size());
        long good = insurer.comments.stream().filter(c -> c.get("score").getAsInt() >= 4).count();
        row.addProperty("comment", insurer.comments.isEmpty() ? "暂无评价" : "好评率" + good * 100 / insurer.comments.size() + "%");
        row.addProperty("discountDesc", discountDesc(insurer));
        row.addProperty("coupon", insurer.gift);
        row.addProperty("accountId", insurer.accounts.getOrDefault(city, ""));
        JsonArray labels = new JsonArray();
        for (String label : insurer.labels) {
            JsonObject l = new JsonObject();
            l.addProperty("labelDesc", label);
            labels.add(l);
        }
        row.add("labels", labels);
        return row;
    }

    private static String discountDesc(Insurer insurer) {
        return String.valueOf(Math.round(insurer.discount * 100) / 10.0).replace(".0", "") + "折";
    }

    public Insurer insurer(String orgCode) {
        return insurers.stream().filter(i -> i.orgCode.equals(orgCode)).findFirst().orElse(null);
    }

    private JsonObject insurerInfo(JsonObject body, Users.User user) {
        Insurer insurer = insurer(text(body, "orgCode"));
        String city = text(body, "cityCode");
        if (insurer == null || !text(body, "accountId").equals(insurer.accounts.get(city))) {
            return AppApi.reply(1, "该保险公司在此城市暂不提供报价", null);
        }
        Order quote = null;
        for (Order o : orders) {
            if (o.userId == user.id && o.insurer == insurer && o.cityCode.equals(city) && o.status == 0) {
                quote = o;
            }
        }
        if (quote == null) {
            quote = new Order("PJ" + System.currentTimeMillis() + server.users.nextItemId(), user.id, insurer, city);
            orders.add(quote);
        }
        JsonObject data = listRow(insurer, city);
        data.addProperty("orderNo", quote.orderNo);
        JsonObject scores = new JsonObject();
        scores.addProperty("pricePerformance", insurer.pricePerformance);
        scores.addProperty("billingSpeed", insurer.billingSpeed);
        scores.addProperty("paySpeed", insurer.paySpeed);
        data.add("companyScores", scores);
        data.addProperty("platformFeature", insurer.logoUrl);
        JsonObject packages = new JsonObject();
        packages.add("base", coverages(insurer.base));
        packages.add("deluxe", coverages(insurer.deluxe));
        packages.add("custom", coverages(insurer.custom));
        data.add("insurePackageList", packages);
        data.add("previewUserComment", insurer.comments.isEmpty() ? new JsonObject()
                : insurer.comments.get(insurer.comments.size() - 1).deepCopy());
        JsonObject intro = new JsonObject();
        for (String part : new String[]{"productFeature", "insureInfo", "productTerms", "claimService"}) {
            JsonArray pictures = new JsonArray();
            JsonObject picture = new JsonObject();
            picture.addProperty("picUrl", insurer.logoUrl);
            pictures.add(picture);
            intro.add(part, pictures);
        }
        data.add("productIntroduction", intro);
        JsonObject couponInfo = new JsonObject();
        couponInfo.add("userCouponList", cityCoupons(city));
        data.add("couponInfo", couponInfo);
        return AppApi.reply(0, "成功", data);
    }

    private static JsonArray coverages(String[] names) {
        JsonArray list = new JsonArray();
        for (String name : names) {
            JsonObject c = new JsonObject();
            c.addProperty("coverageName", name);
            list.add(c);
        }
        return list;
    }

    private synchronized JsonArray cityCoupons(String city) {
        JsonArray list = new JsonArray();
        coupons.getOrDefault(city, new ArrayList<>()).forEach(c -> list.add(c.deepCopy()));
        return list;
    }

    private JsonObject saveInsured(JsonObject body, Users.User user) {
        String[][] people = {{"carOwner", "车主"}, {"proposer", "投保人"}, {"insuranceOwner", "被保人"}};
        for (String[] person : people) {
            if (text(body, person[0] + "Name").isEmpty()) {
                return AppApi.reply(1, "请填写" + person[1] + "姓名", null);
            }
            if (!idNumber(text(body, person[0] + "CardNo"))) {
                return AppApi.reply(1, person[1] + "身份证号码不正确", null);
            }
            String tel = text(body, person[0] + "Tel");
            if (!tel.isEmpty() && !tel.matches("1\\d{10}")) {
                return AppApi.reply(1, person[1] + "手机号码不正确", null);
            }
        }
        JsonObject info = new JsonObject();
        for (String key : body.keySet()) {
            if (!key.matches("userId|channelId|uuid|signature|token")) {
                info.add(key, body.get(key));
            }
        }
        for (String[] person : people) {
            info.addProperty(person[0] + "CertiType", "1".equals(text(body, person[0] + "CertiType")) ? 1 : 0);
        }
        JsonObject old = insured.get(user.id);
        info.addProperty("id", old == null ? server.users.nextItemId() : old.get("id").getAsInt());
        insured.put(user.id, info);
        return AppApi.reply(0, "保存成功", info.get("id"));
    }

    /** An ID card number: 17 digits and the check character of their weighted sum. */
    static boolean idNumber(String id) {
        if (!id.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ((1 << (17 - i)) % 11);
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    private Order quote(JsonObject body, Users.User user) {
        for (Order o : orders) {
            if (o.orderNo.equals(text(body, "orderNo")) && o.userId == user.id
                    && o.insurer.orgCode.equals(text(body, "companyId")) && o.status <= 1) {
                return o;
            }
        }
        return null;
    }

    private JsonObject carModelList(JsonObject body, Users.User user) {
        String typed = text(body, "carModel").replace(" ", "").toUpperCase();
        if (quote(body, user) == null) {
            return AppApi.reply(1, "报价单不存在，请重新选择保险公司", null);
        }
        if (typed.isEmpty()) {
            return AppApi.reply(1, "请输入车型", null);
        }
        JsonArray models = new JsonArray();
        for (JsonObject model : carModels) {
            String names = (text(model, "vehicleAlias") + text(model, "familyName") + text(model, "moldName"))
                    .replace(" ", "").toUpperCase();
            if (names.contains(typed)) {
                models.add(model.deepCopy());
            }
        }
        if (models.size() == 0) {
            return AppApi.reply(1, "未查到该车型", null);
        }
        JsonObject data = new JsonObject();
        data.add("vehicleModels", models);
        return AppApi.reply(0, "成功", data);
    }

    private JsonObject confirmCarModel(JsonObject body, Users.User user) {
        Order quote = quote(body, user);
        if (quote == null) {
            return AppApi.reply(1, "报价单不存在，请重新选择保险公司", null);
        }
        JsonObject model = carModels.stream().filter(m -> text(m, "moldCharacterCode").equals(text(body, "modelCode")))
                .findFirst().orElse(null);
        if (model == null) {
            return AppApi.reply(1, "车型不存在", null);
        }
        if (text(body, "carPlateNo").isEmpty() || text(body, "carOwnerName").isEmpty()) {
            return AppApi.reply(1, "请先填写车主姓名和车牌号", null);
        }
        quote.carPlateNo = text(body, "carPlateNo");
        quote.carOwnerName = text(body, "carOwnerName");
        quote.carModel = text(model, "moldName");
        quote.trafficPremium = model.get("seatCount").getAsInt() >= 6 ? 1100 : 950;
        quote.businessPremium = (int) Math.round(model.get("purchasePrice").getAsDouble() * 0.03 * quote.insurer.discount);
        quote.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        quote.status = 1;
        return AppApi.reply(2, "车型确认成功", null);
    }

    private static JsonObject orderRow(Order o) {
        JsonObject row = new JsonObject();
        row.addProperty("orderNo", o.orderNo);
        row.addProperty("insCompanyId", o.insurer.orgCode);
        row.addProperty("insuranceName", o.insurer.orgName);
        row.addProperty("carOwnerName", o.carOwnerName);
        row.addProperty("carPlateNo", o.carPlateNo);
        row.addProperty("createTime", o.createTime);
        row.addProperty("trafficPremium", String.valueOf(o.trafficPremium));
        row.addProperty("businessPremium", String.valueOf(o.businessPremium));
        return row;
    }

    private static String text(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString().trim() : "";
    }

    private static JsonObject object(String... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        return o;
    }

    private void seed() {
        cities.put("310100", object("cityCode", "310100", "cityName", "上海市", "cityFirstLetter", "S"));
        cities.put("110100", object("cityCode", "110100", "cityName", "北京市", "cityFirstLetter", "B"));
        cities.put("330100", object("cityCode", "330100", "cityName", "杭州市", "cityFirstLetter", "H"));
        String[] base = {"交强险", "车辆损失险", "第三者责任险（50万）"};
        String[] deluxe = {"交强险", "车辆损失险", "第三者责任险（100万）", "车上人员责任险（司机）", "车上人员责任险（乘客）"};
        String[] custom = {"交强险", "车辆损失险", "第三者责任险（200万）", "车上人员责任险（司机）", "车上人员责任险（乘客）", "医保外医疗费用责任险"};
        Insurer cpic = new Insurer("CPIC", "太平洋保险", 0.88, 4.9, 4.8, 4.7);
        cpic.labels = new String[]{"理赔快", "服务网点多"};
        cpic.gift = "送200元加油券";
        cpic.accounts.put("310100", "CPIC-SH-01");
        cpic.accounts.put("330100", "CPIC-HZ-01");
        Insurer pingan = new Insurer("PAIC", "平安保险", 0.80, 4.6, 4.7, 4.5);
        pingan.labels = new String[]{"价格低"};
        pingan.gift = "送洗车券";
        pingan.accounts.put("310100", "PAIC-SH-01");
        pingan.accounts.put("110100", "PAIC-BJ-01");
        Insurer picc = new Insurer("PICC", "人保财险", 0.85, 4.7, 4.6, 4.8);
        picc.labels = new String[]{"老牌国企", "理赔无忧"};
        picc.accounts.put("310100", "PICC-SH-01");
        picc.accounts.put("110100", "PICC-BJ-01");
        Insurer ccic = new Insurer("CCIC", "大地保险", 0.82, 4.5, 4.5, 4.5);
        ccic.upcoming.add("310100");
        for (Insurer insurer : new Insurer[]{cpic, pingan, picc, ccic}) {
            insurer.base = base;
            insurer.deluxe = deluxe;
            insurer.custom = custom;
            insurers.add(insurer);
        }
        JsonObject comment = object("nickname", "沪上车主", "avatar", StartApi.PICTURE, "createTime", "2026-11-28",
                "comment", "出单很快，理赔专员当天就联系了我。");
        comment.addProperty("score", 5);
        cpic.comments.add(comment);
        List<JsonObject> shanghai = new ArrayList<>();
        shanghai.add(coupon("车险立减券", 100, 2000));
        shanghai.add(coupon("新用户加油券", 50, 0));
        coupons.put("310100", shanghai);
        carModels.add(model("一汽大众 宝来 1.6L 手动 舒适型", "宝来", "FV7160FBMBG", "DZAAFD0052", 109800, 5));
        carModels.add(model("一汽大众 宝来 1.6L 自动 舒适型", "宝来", "FV7160FBDBG", "DZAAFD0053", 119800, 5));
        carModels.add(model("上汽大众 途安L 1.4T 双离合 风尚版", "途安", "SVW6471MFD", "DZABJD0101", 169800, 7));
    }

    private static JsonObject coupon(String name, int amount, int condition) {
        JsonObject c = object("couponName", name, "startTime", "2026-12-01", "endTime", "2027-03-31");
        c.addProperty("offerAmount", amount);
        c.addProperty("offerCondition", condition);
        return c;
    }

    private static JsonObject model(String alias, String family, String moldName, String code, double price, int seats) {
        JsonObject m = object("vehicleAlias", alias, "familyName", family, "familyCode", code.substring(0, 5),
                "moldName", "大众" + moldName, "moldCharacterCode", code, "yearPattern", "2024");
        m.addProperty("purchasePrice", price);
        m.addProperty("seatCount", seats);
        return m;
    }
}
