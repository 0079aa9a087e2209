package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * What the app's start calls (J2, J8, J9): the splash ad (firstScreen/advImage, unsigned), the login
 * log (firstScreen/addLog, signed, stored), and MainActivity's signed start requests: the user's
 * details (personalCenter/getUserDetails, data encrypted for the channel like the login replies),
 * points (user_point/v4_0/getUserPoint) and the home tab (firstScreen/getHomeData: the car card from
 * the user's first stored car and the trips JourneyApi stored, and the banners).
 * The ad and the home banners are content the server holds: at start one ad and one banner whose
 * picture this server serves (/pjms/static/splash.png), a page link each; a test may set other ones.
 * It also seeds an account that logs in with a password: tel 13800000000, password pingjia2024.
 * Register it after AppApi and JourneyApi.
 */
public final class StartApi {

    /** One start of the app a logged-in user made (the login log). */
    public static final class Log {
        public final int userId;
        public final String channelId;
        public final String uuid;

        Log(int userId, String channelId, String uuid) {
            this.userId = userId;
            this.channelId = channelId;
            this.uuid = uuid;
        }
    }

    public static final String PICTURE = "https://api.vehicle.example/pjms/static/splash.png";

    private final List<Log> logs = new ArrayList<>();
    /** The splash ad shown now (activeName, urlImg, urlType, urlParam), or null for none. */
    private JsonObject ad = ad("评驾保宝", PICTURE, "2", "https://h5.example/pingjia/modules/singlepage/about.html");
    private JsonArray banners = new JsonArray();

    public StartApi(StubServer server) throws Exception {
        AppApi app = server.module(AppApi.class);
        JourneyApi journeys = server.module(JourneyApi.class);
        Users.User demo = server.users.create();
        demo.tel = "13800000000";
        demo.password = "pingjia2024";
        demo.nickName = "评驾用户";
        JsonObject banner = new JsonObject();
        banner.addProperty("pictureUrl", PICTURE);
        banner.addProperty("bannerUrlType", 2);
        banner.addProperty("bannerUrl", "https://h5.example/pingjia/modules/singlepage/help.html");
        banners.add(banner);
        byte[] picture = picture();

        server.route("/pjms/static/splash.png", req -> picture);
        server.route("/pjms/user/v3_0/firstScreen/advImage", req -> {
            JsonObject data = new JsonObject();
            synchronized (this) {
                if (ad != null) {
                    data.addProperty("versionNo", 1);
                    data.add("imageInfo", ad.deepCopy());
                }
            }
            return AppApi.reply(0, "成功", data);
        });
        server.route("/pjms/user/v3_0/firstScreen/addLog", app.signed((body, user) -> {
            synchronized (this) {
                logs.add(new Log(user.id, body.get("channelId").getAsString(), body.get("uuid").getAsString()));
            }
            return AppApi.reply(0, "成功", null);
        }));
        server.route("/pjms/user/v3_0/personalCenter/getUserDetails", app.signed((body, user) -> {
            // identify "1": the user has a car; isBind "1": a device is bound to the user (DeviceApi)
            JsonObject data = new JsonObject();
            data.addProperty("nickName", user.nickName);
            data.addProperty("identify", user.cars.isEmpty() ? "0" : "1");
            data.addProperty("isBind", server.module(DeviceApi.class).boundTo(user.id) == null ? "0" : "1");
            return AppApi.reply(0, "成功", new JsonPrimitive(app.encrypt(data.toString(), body.get("channelId").getAsString())));
        }));
        server.route("/pjms/user/user_point/v4_0/getUserPoint", app.signed((body, user) -> {
            JsonObject data = new JsonObject();
            data.addProperty("usablePoint", user.usablePoint);
            return AppApi.reply(0, "成功", data);
        }));
        server.route("/pjms/user/v3_1/firstScreen/getHomeData", app.signed((body, user) -> {
            // the car card: the user's first car (CarApi), completeLevel 0 while there is none, 1 added,
            // 2 bound with its licence; the score is the mean of the user's journeys
            List<JourneyApi.Trip> trips = journeys.trips(user.id);
            int score = JourneyApi.meanScore(trips);
            JsonObject first;
            synchronized (user) {
                first = user.cars.isEmpty() ? null : user.cars.get(0).deepCopy();
            }
            JsonObject car = new JsonObject();
            car.addProperty("completeLevel", first == null ? 0 : first.has("bindInfo") ? 2 : 1);
            car.addProperty("carId", first == null ? 0 : first.get("carId").getAsInt());
            car.addProperty("plateNo", first == null ? "" : first.get("carNo").getAsString());
            car.addProperty("completePrompt", "添加爱车，查看驾驶评分");
            car.addProperty("score", score);
            car.addProperty("scoreRating", trips.isEmpty() ? "暂无评分" : score >= 90 ? "优秀" : score >= 75 ? "良好" : "一般");
            JsonObject upper = new JsonObject();
            synchronized (this) {
                upper.add("bannerList", banners.deepCopy());
            }
            JsonObject modules = new JsonObject();
            modules.add("myCar", car);
            modules.add("upperBanner", upper);
            JsonObject data = new JsonObject();
            data.add("modules", modules);
            return AppApi.reply(0, "成功", data);
        }));
    }

    public static JsonObject ad(String activeName, String urlImg, String urlType, String urlParam) {
        JsonObject ad = new JsonObject();
        ad.addProperty("activeName", activeName);
        ad.addProperty("urlImg", urlImg);
        ad.addProperty("urlType", urlType);
        ad.addProperty("urlParam", urlParam);
        return ad;
    }

    /** Sets the splash ad (null: none). */
    public synchronized void setAd(JsonObject ad) {
        this.ad = ad;
    }

    /** Sets the home banners (pictureUrl, bannerUrlType, bannerUrl each). */
    public synchronized void setBanners(JsonArray banners) {
        this.banners = banners.deepCopy();
    }

    /** The login logs stored so far. */
    public synchronized List<Log> logs() {
        return new ArrayList<>(logs);
    }

    /** The picture of the ad and the banner: 90 x 160, green with a white band. */
    private static byte[] picture() throws Exception {
        BufferedImage image = new BufferedImage(90, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x2bb673));
        g.fillRect(0, 0, 90, 160);
        g.setColor(Color.WHITE);
        g.fillRect(0, 70, 90, 20);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
