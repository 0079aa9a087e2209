package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * The "me" page's profile (J15): getMyData, which the app posts through Retrofit signed with the
 * user's secret (AppApi.checkSigned). nickName, tel, portrait and usablePoint are the user's own
 * (Users); plateNo is the plate of the user's first car (CarApi), left out while the user has none;
 * pointTaskList holds the point tasks whose state the stand-in keeps: the first journey and a
 * journey scored 90 or more, from the trips JourneyApi stored (taskStatus 1 once done).
 * Register it after AppApi and JourneyApi.
 */
public final class ProfileApi {

    public ProfileApi(StubServer server) {
        AppApi app = server.module(AppApi.class);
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
            tasks.add(task("开始首次行程", 10, !trips.isEmpty()));
            tasks.add(task("单天内一次驾驶行为综合评分不小于90分", 20, trips.stream().anyMatch(t -> t.score() >= 90)));
            data.add("pointTaskList", tasks);
            return AppApi.reply(0, "成功", data);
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
