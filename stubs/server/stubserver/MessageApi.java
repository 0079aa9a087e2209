package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The system messages (J33): personalCenter/getHistorySysMsg, signed, answers the messages the
 * operator sent to everyone and those sent to the user, newest first, each {type, value (the
 * title), message (the summary), details, createTime (seconds since 1970, as text)}. The messages
 * are content the server holds: at start one to everyone; a test may send others.
 * Register it after AppApi.
 */
public final class MessageApi {

    /** What the operator sent, oldest first: the fields above and "to" (a user id, 0 for everyone). */
    private final List<JsonObject> sent = new ArrayList<>();

    public MessageApi(StubServer server) {
        AppApi app = server.module(AppApi.class);
        send(0, 1, "欢迎使用评驾保宝", "开启行程，记录每一次驾驶", "评驾保宝记录您的每一次驾驶并为您评分，评分越高，积分越多。");
        server.route("/pjms/user/v3_0/personalCenter/getHistorySysMsg", app.signed((body, user) -> {
            JsonArray data = new JsonArray();
            synchronized (this) {
                for (int i = sent.size() - 1; i >= 0; i--) {
                    JsonObject m = sent.get(i);
                    int to = m.get("to").getAsInt();
                    if (to == 0 || to == user.id) {
                        JsonObject item = m.deepCopy();
                        item.remove("to");
                        data.add(item);
                    }
                }
            }
            return AppApi.reply(0, "成功", data);
        }));
    }

    /** Sends a message to the user with that id (0: everyone), dated now. */
    public synchronized void send(int to, int type, String title, String summary, String details) {
        JsonObject m = new JsonObject();
        m.addProperty("to", to);
        m.addProperty("type", type);
        m.addProperty("value", title);
        m.addProperty("message", summary);
        m.addProperty("details", details);
        m.addProperty("createTime", String.valueOf(System.currentTimeMillis() / 1000));
        sent.add(m);
    }
}
