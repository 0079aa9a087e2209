package stubserver;

import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the in-app browser (J35) asks besides its pages: a page's share text (active/H5Href, signed:
 * data {isShared 1, imageInfo {activeName, comments, urlImg, urlParam}} when the server holds one
 * for an address the page's url contains, else isShared 0), and the share page's click records
 * (GET third/addUserClickRecord?channelId&tel&pageComponentId, tel being the user's id; stored, an
 * unknown user is refused with status 12). The share texts are content the server holds, a test may
 * set them (shares). pageUser checks a page address the way the maker's pages check it.
 * Register it after AppApi.
 */
public final class WebApi {

    /** One click the share page reported. */
    public static final class Click {
        public final int userId;
        public final String channelId;
        public final String pageComponentId;

        Click(int userId, String channelId, String pageComponentId) {
            this.userId = userId;
            this.channelId = channelId;
            this.pageComponentId = pageComponentId;
        }
    }

    /** Share texts by page address: {activeName, comments, urlImg, urlParam (the address shared)}. */
    public final Map<String, JsonObject> shares = new LinkedHashMap<>();
    private final List<Click> clicks = new ArrayList<>();
    private final StubServer server;

    public WebApi(StubServer server) {
        this.server = server;
        AppApi app = server.module(AppApi.class);
        share("https://h5.example/pingjia/modules/activity/summer.html", "夏日安全驾驶月", "安全驾驶赢积分，邀好友一起来");
        share("https://h5.example/pingjia/classroom/", "车主课堂", "评驾保宝的用车小知识");

        server.route("/pjms/user/v3_1/active/H5Href", app.signed((body, user) -> {
            String url = body.has("url") ? body.get("url").getAsString() : "";
            JsonObject data = new JsonObject();
            data.addProperty("isShared", 0);
            synchronized (this) {
                for (Map.Entry<String, JsonObject> share : shares.entrySet()) {
                    if (!url.isEmpty() && url.contains(share.getKey())) {
                        data.addProperty("isShared", 1);
                        data.add("imageInfo", share.getValue().deepCopy());
                        break;
                    }
                }
            }
            return AppApi.reply(0, "成功", data);
        }));
        server.route("/pjms/third/addUserClickRecord", req -> {
            Map<String, String> query = params(req.query == null ? "" : req.query);
            Users.User user = null;
            try {
                user = server.users.get(Integer.parseInt(query.getOrDefault("tel", "")));
            } catch (NumberFormatException e) {
                // no user id
            }
            if (user == null) {
                return AppApi.reply(12, "用户不存在", null);
            }
            synchronized (this) {
                clicks.add(new Click(user.id, query.getOrDefault("channelId", ""), query.getOrDefault("pageComponentId", "")));
            }
            return AppApi.reply(0, "成功", null);
        });
    }

    /** Holds a share text for the pages under that address; the page shared is the address itself. */
    public synchronized void share(String address, String title, String comments) {
        JsonObject s = new JsonObject();
        s.addProperty("activeName", title);
        s.addProperty("comments", comments);
        s.addProperty("urlImg", StartApi.PICTURE);
        s.addProperty("urlParam", address);
        shares.put(address, s);
    }

    public synchronized List<Click> clicks() {
        return new ArrayList<>(clicks);
    }

    /**
     * The user a page address is signed for, as the maker's pages check it: its appId (the user id),
     * uuid and signature, the HMAC of appId and uuid with the user's secret, as a signed request's
     * (AppApi.checkSigned: userId sorts before uuid as appId does).
     */
    public Users.User pageUser(String url) throws AppApi.Refused {
        Map<String, String> query = params(url.contains("?") ? url.substring(url.indexOf('?') + 1) : "");
        JsonObject body = new JsonObject();
        body.addProperty("userId", query.getOrDefault("appId", ""));
        body.addProperty("uuid", query.getOrDefault("uuid", ""));
        body.addProperty("signature", query.getOrDefault("signature", ""));
        return server.module(AppApi.class).checkSigned(body);
    }

    private static Map<String, String> params(String query) {
        Map<String, String> params = new HashMap<>();
        for (String pair : query.split("[?&#]")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }
}
