package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/**
 * The "me" page's profile (J15): getMyData, which the app posts through Retrofit signed with the
 * user's secret (AppApi.checkSigned). nickName, tel, portrait and usablePoint are the user's own
 * (Users); plateNo is the plate of the user's first car (CarApi), left out while the user has none;
 * pointTaskList holds the point tasks the trips JourneyApi stored decide (JourneyApi.TASKS: the
 * first journey and a journey scored 90 or more; taskStatus 1 once done; JourneyApi.store credits
 * their reward).
 * The profile's changes (J16, J17), all signed: updateNickName (nickName, not empty),
 * updateUserPortrait with "portrait", a picture of the user's that ImageApi serves, or with
 * "imageName", a file the app put on its FTP server in pingjia/userId (the server's folder is the
 * system property ftp.root, set where the FTP server is started), which ImageApi then serves; and
 * login/logout, which ends the session: the secret that signed it signs nothing more.
 * Register it after AppApi, ImageApi and JourneyApi.
 */
public final class ProfileApi {

    public ProfileApi(StubServer server) {
        AppApi app = server.module(AppApi.class);
        ImageApi images = server.module(ImageApi.class);
        JourneyApi journeys = server.module(JourneyApi.class);
        server.route("/pjms/user/user/v4_0/getMyData", app.signed((body, user) -> {
            List<JourneyApi.Trip> trips = journeys.trips(user.id);
            JsonObject data = new JsonObject();
            data.addProperty("nickName", user.nickName);
            data.addProperty("tel", user.tel);
            data.addProperty("portrait", user.portrait);
            data.addProperty("usablePoint", user.usablePoint);
            synchronized (user) {
                if (!user.cars.isEmpty()) {
                    data.add("plateNo", user.cars.get(0).get("carNo"));
                }
            }
            JsonArray tasks = new JsonArray();
            for (JourneyApi.Task t : JourneyApi.TASKS) {
                tasks.add(task(t.name, t.reward, t.done(trips)));
            }
            data.add("pointTaskList", tasks);
            return AppApi.reply(0, "成功", data);
        }));
        server.route("/pjms/user/v3_0/personalCenter/updateNickName", app.signed((body, user) -> {
            String name = body.has("nickName") ? body.get("nickName").getAsString().trim() : "";
            if (name.isEmpty()) {
                return AppApi.reply(1, "昵称不能为空", null);
            }
            user.nickName = name;
            return AppApi.reply(0, "修改成功", null);
        }));
        server.route("/pjms/user/v3_0/personalCenter/updateUserPortrait", app.signed((body, user) -> {
            String portrait = body.has("portrait") ? body.get("portrait").getAsString() : "";
            if (body.has("imageName")) {
                File file = new File(System.getProperty("ftp.root", ""), "pingjia/" + user.id + "/" + new File(body.get("imageName").getAsString()).getName());
                portrait = file.isFile() ? images.store(user.id, "https://app.example", Files.readAllBytes(file.toPath())) : "";
            }
            ImageApi.Picture picture = images.picture(portrait);
            if (picture == null || picture.userId != user.id) {
                return AppApi.reply(1, "图片不存在", null);
            }
            user.portrait = portrait;
            return AppApi.reply(0, "修改成功", null);
        }));
        server.route("/pjms/user/v3_0/login/logout", app.signed((body, user) -> {
            server.users.logout(user);
            return AppApi.reply(0, "退出成功", null);
        }));
    }

    private static JsonObject task(String name, int points, boolean done) {
        JsonObject task = new JsonObject();
        task.addProperty("taskName", name);
        task.addProperty("taskPoint", points);
        task.addProperty("taskStatus", done ? 1 : 0);
        return task;
    }
}
