package stubserver;

import static stubserver.AppApi.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * The app's signed journey calls (J10-J12), answered from the trips JourneyApi stored (the same store
 * the SDK's V3 queries read): the score summary (driving/v3_1/getSummaryInfo), the journeys by day
 * (getJourneyListByDay), one journey with its track and events (queryJourney), score feedback
 * (addScoreFeedback, stored on the trip: the journey then waits for review, score -1, statusType 1),
 * the score explanation picture (getScoreExplain, content the server holds), and the point cards:
 * each journey's points (score / 10) wait on a card (user_point/v4_0/getPointToReceiveList) until
 * receivePoint takes them, once, into the user's points (Users.User.addPoints).
 * Register it after AppApi and JourneyApi.
 */
public final class HomeApi {

    /** The score explanation picture getScoreExplain gives; a test may set another. */
    public volatile String explainPicture = StartApi.PICTURE;

    public HomeApi(StubServer server) {
        AppApi app = server.module(AppApi.class);
        JourneyApi journeys = server.module(JourneyApi.class);
        server.route("/pjms/driving/v3_1/getSummaryInfo", app.signed((body, user) ->
                AppApi.reply(0, "成功", summary(journeys.trips(user.id)))));
        server.route("/pjms/driving/v3_1/getJourneyListByDay", app.signed((body, user) -> {
            JsonObject reply = JourneyApi.byDay(body, journeys.trips(user.id));
            reply.addProperty("isExample", false);
            return reply;
        }));
        server.route("/pjms/driving/v3_1/queryJourney", app.signed((body, user) -> {
            JourneyApi.Trip t = JourneyApi.find(journeys.trips(user.id), text(body, "sttTme"));
            if (t == null) {
                return AppApi.reply(32, "行程不存在", null);
            }
            JsonObject journey = JourneyApi.details(t);
            journey.add("jnyEvts", track(t));
            JsonObject reply = AppApi.reply(0, "成功", null);
            reply.addProperty("jnyId", String.valueOf(t.id));
            reply.addProperty("transMode", "0");
            reply.addProperty("statusType", t.feedback.isEmpty() ? 0 : 1);
            reply.addProperty("riskScore", t.feedback.isEmpty() ? t.score() : -1);
            reply.add("journey", journey);
            return reply;
        }));
        server.route("/pjms/driving/v3_1/addScoreFeedback", app.signed((body, user) -> {
            JourneyApi.Trip t = byId(journeys.trips(user.id), text(body, "jnyId"));
            if (t == null) {
                return AppApi.reply(32, "行程不存在", null);
            }
            JsonObject feedback = new JsonObject();
            feedback.addProperty("transMode", text(body, "transMode"));
            feedback.addProperty("content", text(body, "content"));
            synchronized (t) {
                t.feedback.add(feedback);
            }
            JsonObject data = new JsonObject();
            data.addProperty("score", -1);
            return AppApi.reply(0, "反馈成功", data);
        }));
        server.route("/pjms/driving/v3_1/getScoreExplain", app.signed((body, user) -> {
            JsonObject data = new JsonObject();
            data.addProperty("url", explainPicture);
            return AppApi.reply(0, "成功", data);
        }));
        server.route("/pjms/user/user_point/v4_0/getPointToReceiveList", app.signed((body, user) -> {
            JsonArray cards = new JsonArray();
            for (JourneyApi.Trip t : journeys.trips(user.id)) {
                if (!t.pointsTaken && t.points() > 0) {
                    JsonObject card = new JsonObject();
                    card.addProperty("id", t.id);
                    card.addProperty("source", "journey");
                    card.addProperty("name", "行程积分");
                    card.addProperty("amount", String.valueOf(t.points()));
                    cards.add(card);
                }
            }
            JsonObject data = new JsonObject();
            data.add("pointToReceive", cards);
            return AppApi.reply(0, "成功", data);
        }));
        server.route("/pjms/user/user_point/v4_0/receivePoint", app.signed((body, user) -> {
            JourneyApi.Trip t = byId(journeys.trips(user.id), text(body, "id"));
            if (t == null || !"journey".equals(text(body, "source"))) {
                return AppApi.reply(1, "积分不存在", null);
            }
            synchronized (t) {
                if (t.pointsTaken) {
                    return AppApi.reply(1, "积分已领取", null);
                }
                t.pointsTaken = true;
            }
            user.addPoints(t.points(), "行程积分");
            JsonObject data = new JsonObject();
            data.addProperty("usablePoint", user.usablePoint);
            return AppApi.reply(0, "领取成功", data);
        }));
    }

    private static JourneyApi.Trip byId(List<JourneyApi.Trip> trips, String id) {
        for (JourneyApi.Trip t : trips) {
            if (String.valueOf(t.id).equals(id)) {
                return t;
            }
        }
        return null;
    }

    /** The score and its parts: the mean over the trips; only the score (0) while there is none. */
    static JsonObject summary(List<JourneyApi.Trip> trips) {
        JsonObject data = new JsonObject();
        data.addProperty("scr", JourneyApi.meanScore(trips));
        data.addProperty("flag", !trips.isEmpty());
        if (trips.isEmpty()) {
            return data;
        }
        String[] keys = {"aelScr", "delScr", "spdScr", "disScr", "durScr", "ngtScr", "araScr"};
        int[] sums = new int[keys.length];
        for (JourneyApi.Trip t : trips) {
            JsonObject d = JourneyApi.details(t);
            for (int i = 0; i < keys.length; i++) {
                sums[i] += d.get(keys[i]).getAsInt();
            }
        }
        for (int i = 0; i < keys.length; i++) {
            data.addProperty(keys[i], sums[i] / trips.size());
        }
        data.addProperty("scrDes", "根据您的" + trips.size() + "次行程评估");
        return data;
    }

    /** The trip's fixes in order with its events among them, the last fix marked the end (type 4). */
    private static JsonArray track(JourneyApi.Trip t) {
        JsonArray track = new JsonArray();
        int lastFix = -1;
        for (JsonElement r : t.payload.getAsJsonArray("mT")) {
            int type = r.getAsJsonObject().get("tp").getAsInt();
            if (type == 1 || t.events.contains(r.getAsJsonObject())) {
                lastFix = type == 1 ? track.size() : lastFix;
                track.add(JourneyApi.event(r.getAsJsonObject()));
            }
        }
        if (lastFix >= 0) {
            track.get(lastFix).getAsJsonObject().addProperty("typ", 4);
        }
        return track;
    }
}
