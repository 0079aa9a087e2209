package stubserver;

import static stubserver.AppApi.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The user's cars, one list in Users.User.cars whichever flow added them.
 * <ul>
 * <li>New flow (J19, Retrofit, signed): user/my_car/v4_0/addCar (plate, ownerName,
 * insuranceExpireTime, driveScope: a city code of the drive scopes, user/drive_scope/v4_0/all),
 * getUserCarInfo (the car's bindInfo), userCarBind/bindAll (the licence and the owner),
 * getUserDefaultCarInfo (the first car) and delCar.</li>
 * <li>Old flow (J20, loopj, signed): user/v3_1/carList (illegalNum: the plate's untreated violations
 * ViolationApi holds; also the cars a device is bound to), addCar, getCarDetailInfo,
 * modifyCarDetailInfo, delCar; the brands and their series (v3_0/MyCar/obtainAllBrand,
 * obtainBrandDetail) and the violation cities (third/v3_0/Illegal/getCityNoinfo).</li>
 * </ul>
 * A stored car: carId, carNo (the plate), engineNo, vin, cityCode, cityName; the new flow adds
 * ownerName, insuranceExpireTime and, once bound, bindInfo {license, owner}; the old one carBand,
 * carType, carSerious, carResTme and city (the violation city as the app sent it). Checks: a plate
 * (province, letter, 5 or 6 letters and digits) the user has not added yet, an owner, a known city,
 * an engine number of 6 or more, a VIN of 17 letters and digits (no I, O, Q); a car is found only
 * among the user's own (another user's carId: status 1, 车辆不存在).
 * The drive scopes, the violation cities, the brands and their series are an operator's data this
 * module holds, seeded with a few; a test may change the public fields.
 * Register it after AppApi (it asks ViolationApi when it answers).
 */
public final class CarApi {

    /** Drive scopes: [{provName, cities: [{cityCode, cityName}]}]. */
    public final JsonArray driveScopes = JsonParser.parseString("[{provName:'上海',cities:[{cityCode:'310100',cityName:'上海市'}]},"
            + "{provName:'江苏',cities:[{cityCode:'320100',cityName:'南京市'},{cityCode:'320500',cityName:'苏州市'}]}]").getAsJsonArray();
    /** Violation cities (Juhe's shape): [{province, province_code, citys: [{city_name, city_code, abbr, engine, engineno, classa, classno, regist, registno}]}]. */
    public final JsonArray violationCities = JsonParser.parseString("[{province:'上海',province_code:'SH',citys:[{city_name:'上海',city_code:'SH',abbr:'沪',"
            + "engine:'1',engineno:'6',classa:'0',classno:'0',regist:'0',registno:'0'}]},{province:'江苏',province_code:'JS',citys:["
            + "{city_name:'南京',city_code:'JS_NJ',abbr:'苏',engine:'1',engineno:'6',classa:'1',classno:'6',regist:'0',registno:'0'}]}]").getAsJsonArray();
    /** Brands: [{brandId, brandName, firstLetter, outerUrl}]. */
    public final JsonArray brands = JsonParser.parseString("[{brandId:'1',brandName:'奥迪',firstLetter:'A',outerUrl:'" + StartApi.PICTURE + "'},"
            + "{brandId:'2',brandName:'大众',firstLetter:'D',outerUrl:'" + StartApi.PICTURE + "'}]").getAsJsonArray();
    /** Each brand's series by brand name: [{carSeries, carName: [model, ...]}]. */
    public final Map<String, JsonArray> series = new LinkedHashMap<>();

    private final Users users;

    public CarApi(StubServer server) {
        AppApi app = server.module(AppApi.class);
        users = server.users;
        series.put("奥迪", JsonParser.parseString("[{carSeries:'奥迪A4L',carName:['2019款 40 TFSI','2019款 45 TFSI']}]").getAsJsonArray());
        series.put("大众", JsonParser.parseString("[{carSeries:'帕萨特',carName:['2019款 330TSI']},{carSeries:'朗逸',carName:['2019款 1.5L']}]").getAsJsonArray());

        // the new flow
        String mine = "/pjms/user/my_car/v4_0/";
        server.route("/pjms/user/drive_scope/v4_0/all", req -> {
            try {
                app.checkSigned(form(req.text()));
            } catch (AppApi.Refused refused) {
                return refused.reply;
            }
            JsonObject data = new JsonObject();
            data.add("provs", driveScopes.deepCopy());
            return AppApi.reply(0, "成功", data);
        });
        server.route(mine + "addCar", app.signed((body, user) -> {
            String plate = text(body, "plate");
            String city = driveScopeName(text(body, "driveScope"));
            String wrong = !plate.matches(PLATE) ? "车牌号格式不正确" : text(body, "ownerName").isEmpty() ? "车主姓名不能为空"
                    : text(body, "insuranceExpireTime").isEmpty() ? "请选择保险到期时间" : city == null ? "请选择行驶区域" : null;
            if (wrong != null) {
                return AppApi.reply(1, wrong, null);
            }
            JsonObject car = new JsonObject();
            car.addProperty("carNo", plate);
            car.addProperty("ownerName", text(body, "ownerName"));
            car.addProperty("insuranceExpireTime", text(body, "insuranceExpireTime"));
            car.addProperty("cityCode", text(body, "driveScope"));
            car.addProperty("cityName", city);
            return add(user, car);
        }));
        server.route(mine + "getUserCarInfo", app.signed((body, user) -> {
            synchronized (user) {
                JsonObject car = find(user, body);
                if (car == null) {
                    return AppApi.reply(1, "车辆不存在", null);
                }
                JsonObject data = newFlow(car);
                data.add("bindInfo", car.has("bindInfo") ? car.get("bindInfo").deepCopy() : new JsonObject());
                return AppApi.reply(0, "成功", data);
            }
        }));
        server.route(mine + "userCarBind/bindAll", app.signed((body, user) -> {
            synchronized (user) {
                JsonObject car = find(user, body);
                String vin = text(body, "vin").toUpperCase();
                String wrong = car == null ? "车辆不存在" : !text(body, "plateNo").matches(PLATE) ? "车牌号格式不正确"
                        : text(body, "name").isEmpty() ? "车主姓名不能为空" : !vin.isEmpty() && !vin.matches(VIN) ? "车架号格式不正确"
                        : !text(body, "cardNo").isEmpty() && !text(body, "cardNo").matches("\\d{17}[\\dXx]") ? "身份证号格式不正确"
                        : samePlate(user, text(body, "plateNo"), car) ? "该车辆已添加" : null;
                if (wrong != null) {
                    return AppApi.reply(1, wrong, null);
                }
                JsonObject license = new JsonObject();
                for (String key : new String[]{"plateNo", "vin", "engineNo", "model", "personNumber", "useCharacter", "vehicleType", "registerDate"}) {
                    license.addProperty(key, key.equals("vin") ? vin : text(body, key));
                }
                license.addProperty("owner", text(body, "name"));
                license.addProperty("carId", car.get("carId").getAsInt());
                license.addProperty("userId", user.id);
                JsonObject owner = new JsonObject();
                for (String key : new String[]{"name", "cardNo", "address", "ownerPhone"}) {
                    owner.addProperty(key, text(body, key));
                }
                owner.addProperty("carId", car.get("carId").getAsInt());
                owner.addProperty("userId", user.id);
                JsonObject bindInfo = new JsonObject();
                bindInfo.add("license", license);
                bindInfo.add("owner", owner);
                car.add("bindInfo", bindInfo);
                car.addProperty("carNo", text(body, "plateNo"));
                car.addProperty("vin", vin);
                car.addProperty("engineNo", text(body, "engineNo"));
                car.addProperty("ownerName", text(body, "name"));
            }
            return AppApi.reply(0, "绑定成功", null);
        }));
        server.route(mine + "getUserDefaultCarInfo", app.signed((body, user) -> {
            synchronized (user) {
                if (user.cars.isEmpty()) {
                    return AppApi.reply(1, "暂无绑定车辆", null);
                }
                JsonObject data = newFlow(user.cars.get(0));
                data.addProperty("isDefault", true);
                return AppApi.reply(0, "成功", data);
            }
        }));
        server.route(mine + "delCar", app.signed(this::delete));

        // the old flow
        String old = "/pjms/user/v3_1/";
        server.route(old + "carList", app.signed((body, user) -> {
            JsonArray list = new JsonArray();
            synchronized (user) {
                for (JsonObject car : user.cars) {
                    JsonObject row = new JsonObject();
                    row.add("carId", car.get("carId"));
                    row.add("carNo", car.get("carNo"));
                    row.addProperty("illegalNum", server.module(ViolationApi.class).untreated(text(car, "carNo")));
                    list.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.add("carList", list);
            return AppApi.reply(0, "成功", data);
        }));
        server.route(old + "addCar", app.signed((body, user) -> {
            JsonObject car = new JsonObject();
            String wrong = oldFlow(car, body);
            return wrong != null ? AppApi.reply(1, wrong, null) : add(user, car);
        }));
        server.route(old + "getCarDetailInfo", app.signed((body, user) -> {
            synchronized (user) {
                JsonObject car = find(user, body);
                if (car == null) {
                    return AppApi.reply(1, "车辆不存在", null);
                }
                JsonObject data = new JsonObject();
                data.addProperty("carId", car.get("carId").getAsInt());
                data.addProperty("carNo", text(car, "carNo"));
                data.addProperty("eCode", text(car, "engineNo"));
                data.addProperty("vinCode", text(car, "vin"));
                data.addProperty("isBindDevicec", car.has("deviceId") ? "1" : "0");
                JsonObject city = car.has("city") ? car.getAsJsonObject("city").deepCopy() : new JsonObject();
                if (!car.has("city")) {
                    city.addProperty("city_code", text(car, "cityCode"));
                    city.addProperty("city_name", text(car, "cityName"));
                }
                data.addProperty("city", city.toString());
                return AppApi.reply(0, "成功", data);
            }
        }));
        server.route(old + "modifyCarDetailInfo", app.signed((body, user) -> {
            synchronized (user) {
                JsonObject car = find(user, body);
                if (car == null) {
                    return AppApi.reply(1, "车辆不存在", null);
                }
                JsonObject changed = car.deepCopy();
                String wrong = oldFlow(changed, body);
                if (wrong == null && samePlate(user, text(changed, "carNo"), car)) {
                    wrong = "该车辆已添加";
                }
                if (wrong != null) {
                    return AppApi.reply(1, wrong, null);
                }
                for (String key : changed.keySet()) {
                    car.add(key, changed.get(key));
                }
            }
            return AppApi.reply(0, "修改成功", null);
        }));
        server.route(old + "delCar", app.signed(this::delete));
        server.route("/pjms/user/v3_0/MyCar/obtainAllBrand", app.signed((body, user) -> AppApi.reply(0, "成功", brands.deepCopy())));
        server.route("/pjms/user/v3_0/MyCar/obtainBrandDetail", app.signed((body, user) -> {
            JsonArray found = series.get(text(body, "brandName"));
            return found == null ? AppApi.reply(1, "未找到该品牌的车系", null) : AppApi.reply(0, "成功", found.deepCopy());
        }));
        server.route("/pjms/third/v3_0/Illegal/getCityNoinfo", app.signed((body, user) -> {
            JsonObject data = new JsonObject();
            data.add("result", violationCities.deepCopy());
            return AppApi.reply(0, "成功", data);
        }));
    }

    static final String PLATE = "[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼][A-Z][A-Z0-9]{5,6}";
    static final String VIN = "[A-HJ-NPR-Z0-9]{17}";

    /** The old flow's fields from the body, checked; the message of the first wrong one, or null. */
    private String oldFlow(JsonObject car, JsonObject body) {
        String carNo = text(body, "carNo").toUpperCase();
        String engineNo = text(body, "carEcode").trim();
        String vin = text(body, "carVin").trim().toUpperCase();
        if (!carNo.matches(PLATE)) {
            return "车牌号格式不正确";
        }
        if (engineNo.length() < 6) {
            return "发动机号格式不正确";
        }
        if (!vin.matches(VIN)) {
            return "车辆识别代号格式不正确";
        }
        if (text(body, "cityCode").isEmpty()) {
            return "查询违章城市不能为空";
        }
        car.addProperty("carNo", carNo);
        car.addProperty("engineNo", engineNo);
        car.addProperty("vin", vin);
        car.addProperty("cityCode", text(body, "cityCode"));
        car.addProperty("cityName", text(body, "cityName"));
        for (String key : new String[]{"carBand", "carType", "carSerious", "carResTme"}) {
            if (body.has(key)) {
                car.addProperty(key, text(body, key));
            }
        }
        if (body.has("city") && body.get("city").isJsonObject()) {
            car.add("city", body.get("city").deepCopy());
        }
        return null;
    }

    /** Stores a new car for the user (its plate not among the user's cars yet); data.carId. */
    private JsonObject add(Users.User user, JsonObject car) {
        synchronized (user) {
            if (samePlate(user, text(car, "carNo"), null)) {
                return AppApi.reply(1, "该车辆已添加", null);
            }
            car.addProperty("carId", users.nextItemId());
            user.cars.add(car);
        }
        JsonObject data = new JsonObject();
        data.add("carId", car.get("carId"));
        return AppApi.reply(0, "添加成功", data);
    }

    private JsonObject delete(JsonObject body, Users.User user) {
        synchronized (user) {
            JsonObject car = find(user, body);
            if (car == null) {
                return AppApi.reply(1, "车辆不存在", null);
            }
            user.cars.remove(car);
        }
        return AppApi.reply(0, "删除成功", null);
    }

    /** The new flow's view of a car (DefaltBindCarInfo.data). */
    private static JsonObject newFlow(JsonObject car) {
        JsonObject data = new JsonObject();
        data.addProperty("carId", car.get("carId").getAsInt());
        data.addProperty("plate", text(car, "carNo"));
        data.addProperty("ownerName", text(car, "ownerName"));
        data.addProperty("insureExpireTime", text(car, "insuranceExpireTime"));
        data.addProperty("cityCode", text(car, "cityCode"));
        data.addProperty("cityName", text(car, "cityName"));
        return data;
    }

    /** The user's car the body names by carId, or null. */
    private static JsonObject find(Users.User user, JsonObject body) {
        for (JsonObject car : user.cars) {
            if (car.get("carId").getAsString().equals(text(body, "carId"))) {
                return car;
            }
        }
        return null;
    }

    /** Whether another of the user's cars than the given one has the plate. */
    private static boolean samePlate(Users.User user, String plate, JsonObject except) {
        for (JsonObject car : user.cars) {
            if (car != except && text(car, "carNo").equalsIgnoreCase(plate)) {
                return true;
            }
        }
        return false;
    }

    private String driveScopeName(String code) {
        for (JsonElement prov : driveScopes) {
            for (JsonElement city : prov.getAsJsonObject().getAsJsonArray("cities")) {
                if (text(city.getAsJsonObject(), "cityCode").equals(code) && !code.isEmpty()) {
                    return text(city.getAsJsonObject(), "cityName");
                }
            }
        }
        return null;
    }

    /** A form-urlencoded body as a JSON object of its fields. */
    static JsonObject form(String body) throws Exception {
        JsonObject fields = new JsonObject();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return fields;
    }
}
