package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Smart devices (OBD, J32), all loopj and signed, on the device/... paths. The devices made (their
 * numbers, model, maker, the data plan of the SIM in them), the recommended hardware and the plans'
 * use are the operator's data this module holds (addDevice / the public fields; a few are seeded).
 * What the app makes is state: addDevice binds a device to one of the user's cars (Users.User.cars,
 * where the car keeps its "deviceId"), one device a user and one user a device, until removeDevice
 * unbinds it; realnameReg registers the
 * bound device's SIM under the name, ID number and the three pictures' file names (uploaded by FTP),
 * which then waits for review (uniRealName 1; review() decides 2 passed or 3 failed).
 * Register it after AppApi.
 */
public final class DeviceApi {

    /** A device the operator made. */
    public static final class Device {
        public final String deviceNo;
        public final String model;
        public final String maker;
        /** Whether a SIM in it has to be registered under the user's real name; its plan in MB. */
        public final boolean sim;
        public int totalMb = 1024;
        public int usedMb;
        /** Who it is bound to (0: nobody) and to which car. */
        public int userId;
        public int carId;
        /** The SIM's real name: 0 not registered, 1 under review, 2 passed, 3 failed; what was sent. */
        public int realName;
        public JsonObject registration;

        public Device(String deviceNo, String model, String maker, boolean sim) {
            this.deviceNo = deviceNo;
            this.model = model;
            this.maker = maker;
            this.sim = sim;
        }
    }

    private final Map<String, Device> devices = new LinkedHashMap<>();
    /** The recommended hardware (name, img, point, price, marketPrice, productId). */
    public final JsonArray products = new JsonArray();
    private final StubServer server;

    public DeviceApi(StubServer server) {
        this.server = server;
        AppApi app = server.module(AppApi.class);
        addDevice(new Device("PJ860001", "PJ-OBD 2", "评驾科技", true));
        addDevice(new Device("PJ860002", "PJ-OBD 2", "评驾科技", true));
        addDevice(new Device("PJ860003", "PJ-OBD Lite", "评驾科技", false));
        products.add(product("评驾智能盒子 PJ-OBD 2", 199, 500, 299));
        products.add(product("评驾智能盒子 PJ-OBD Lite", 0, 3000, 159));

        String base = "/pjms/device/v3_0/hardware/";
        server.route(base + "getObdVehicleByUser", app.signed((body, user) -> {
            Device d = boundTo(user.id);
            JsonObject data = new JsonObject();
            data.addProperty("deviceNo", d == null ? "" : d.deviceNo);
            data.addProperty("realNameStatus", d != null && d.sim ? "1" : "0");
            // the app reads every field, a device bound or not
            data.addProperty("deviceCom", d == null ? "" : d.maker);
            data.addProperty("deviceModel", d == null ? "" : d.model);
            data.addProperty("deviceObdIcon", d == null ? "" : StartApi.PICTURE);
            data.addProperty("isActive", d == null ? 0 : 1);
            data.addProperty("carId", d == null ? 0 : d.carId);
            return AppApi.reply(0, "成功", data);
        }));
        server.route(base + "getHardwareAdv", app.signed((body, user) -> {
            synchronized (this) {
                return AppApi.reply(0, "成功", products.deepCopy());
            }
        }));
        server.route(base + "getDateFromUni", app.signed((body, user) -> {
            Device d = boundTo(user.id);
            if (d == null || !d.sim) {
                return AppApi.reply(1, "您尚未绑定带sim卡的智能硬件", null);
            }
            JsonObject data = new JsonObject();
            synchronized (this) {
                data.addProperty("uniRealName", d.realName);
                data.addProperty("totalDate", d.totalMb);
                data.addProperty("remaingDate", d.totalMb - d.usedMb);
                data.addProperty("prefix", "MB");
                data.addProperty("flowPer", (d.totalMb - d.usedMb) * 100 / d.totalMb);
            }
            return AppApi.reply(0, "成功", data);
        }));
        server.route(base + "removeDevice", app.signed((body, user) -> {
            synchronized (this) {
                Device d = devices.get(AppApi.text(body, "deviceId"));
                if (d == null || d.userId != user.id) {
                    return AppApi.reply(1, "您未绑定该设备", null);
                }
                car(user, d.carId, null);
                d.userId = 0;
                d.carId = 0;
                return AppApi.reply(0, "解绑成功", null);
            }
        }));
        server.route(base + "realnameReg", app.signed((body, user) -> {
            synchronized (this) {
                Device d = boundTo(user.id);
                if (d == null || !d.sim) {
                    return AppApi.reply(1, "您尚未绑定带sim卡的智能硬件", null);
                }
                if (d.realName == 1 || d.realName == 2) {
                    return AppApi.reply(1, "实名资料已提交，请勿重复提交", null);
                }
                if (AppApi.text(body, "userName").isEmpty()) {
                    return AppApi.reply(1, "请输入您的姓名", null);
                }
                if (!AppApi.text(body, "idCard").matches("\\d{17}[\\dXx]")) {
                    return AppApi.reply(1, "身份证号码格式有误", null);
                }
                for (String pic : new String[] {"pic1", "pic2", "facePic"}) {
                    // each picture uploaded by FTP into the user's folder (system property ftp.root)
                    String name = new File(AppApi.text(body, pic)).getName();
                    if (name.isEmpty() || !new File(System.getProperty("ftp.root", ""), "pingjia/" + user.id + "/" + name).isFile()) {
                        return AppApi.reply(1, "提交照片不能低于3张", null);
                    }
                }
                d.registration = body.deepCopy();
                d.registration.remove("signature");
                d.realName = 1;
                return AppApi.reply(0, "提交成功", null);
            }
        }));
        server.route("/pjms/device/v3_1/addDevice", app.signed((body, user) -> {
            String carId = AppApi.text(body, "carId");
            boolean mine;
            synchronized (user) {
                mine = user.cars.stream().anyMatch(c -> c.get("carId").getAsString().equals(carId));
            }
            if (!mine) {
                return AppApi.reply(1, "请选择您的爱车", null);
            }
            synchronized (this) {
                Device d = devices.get(AppApi.text(body, "deviceId"));
                if (d == null) {
                    return AppApi.reply(1, "设备编号不存在，请核对后重新输入", null);
                }
                if (d.userId != 0 && d.userId != user.id) {
                    return AppApi.reply(1, "该设备已被其他用户绑定", null);
                }
                Device other = boundTo(user.id);
                if (other != null && other != d) {
                    return AppApi.reply(1, "您已绑定设备" + other.deviceNo + "，请先解除绑定", null);
                }
                car(user, d.carId, null);
                d.userId = user.id;
                d.carId = Integer.parseInt(carId);
                car(user, d.carId, d.deviceNo);
                JsonObject data = new JsonObject();
                data.addProperty("deviceId", d.deviceNo);
                data.addProperty("realNameStatus", d.sim ? "1" : "0");
                return AppApi.reply(0, "绑定成功", data);
            }
        }));
    }

    /** Marks the user's car with the device bound to it ("deviceId"), or clears it (null). */
    private static void car(Users.User user, int carId, String deviceNo) {
        synchronized (user) {
            for (JsonObject car : user.cars) {
                if (car.get("carId").getAsInt() == carId) {
                    if (deviceNo == null) {
                        car.remove("deviceId");
                    } else {
                        car.addProperty("deviceId", deviceNo);
                    }
                }
            }
        }
    }

    /** Adds a device the operator made. */
    public synchronized void addDevice(Device d) {
        devices.put(d.deviceNo, d);
    }

    public synchronized Device device(String deviceNo) {
        return devices.get(deviceNo);
    }

    /** The device bound to the user, or null. */
    public synchronized Device boundTo(int userId) {
        for (Device d : devices.values()) {
            if (d.userId == userId) {
                return d;
            }
        }
        return null;
    }

    /** The operator's review of a SIM registration under review: passed (2) or failed (3). */
    public synchronized void review(String deviceNo, boolean passed) {
        Device d = devices.get(deviceNo);
        if (d != null && d.realName == 1) {
            d.realName = passed ? 2 : 3;
        }
    }

    private JsonObject product(String name, double price, int point, double marketPrice) {
        JsonObject p = new JsonObject();
        p.addProperty("productId", String.valueOf(server.users.nextItemId()));
        p.addProperty("name", name);
        p.addProperty("img", StartApi.PICTURE);
        p.addProperty("price", price);
        p.addProperty("point", point);
        p.addProperty("marketPrice", marketPrice);
        return p;
    }
}
