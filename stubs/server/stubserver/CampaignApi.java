package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Campaigns (J34), all signed: the action centre's activities (active/getActivityBanner: data[]
 * {activityType 1 page, 2 oil cards, 3 device, 4 my car; imgUrl; type, its name; activityUrl}), the
 * running campaign's prizes and where its button leads (active/queryActiveApp: data {prizeList[]
 * {type, id, name, range, period, point}, href {urlType, urlParam}}, an empty data while no campaign
 * runs) and the classroom's articles (active/getKnowledgeClassroom: the page pageNum of pageSize
 * articles of the type asked, newest first: data {knowledgeClassrooms[] {fileUrl, description,
 * pubdate, url}}; a page number or size under 1 is refused, status 1).
 * Activities, the campaign and the articles are content the server holds, seeded with a little; a
 * test may set them (the public fields).
 * Register it after AppApi.
 */
public final class CampaignApi {

    /** The action centre's activities, in the order shown. */
    public final JsonArray activities = new JsonArray();
    /** The running campaign's prizes; empty while none runs. */
    public final JsonArray prizes = new JsonArray();
    /** Where the campaign's button leads: {urlType, urlParam} as AdvertActivity reads them. */
    public JsonObject href = new JsonObject();
    /** The classroom's articles: {type (1 insurance, 2 driving), fileUrl, description, pubdate, url}. */
    public final List<JsonObject> articles = new ArrayList<>();

    public CampaignApi(StubServer server) {
        AppApi app = server.module(AppApi.class);
        activities.add(activity(2, "加油充值", ""));
        activities.add(activity(1, "夏日安全驾驶月", "https://h5.example/pingjia/modules/activity/summer.html"));
        activities.add(activity(3, "智能设备", ""));
        activities.add(activity(4, "我的爱车", ""));
        prizes.add(prize(1, 0, "加油优惠券", "全国中石化", "30天有效", "500积分兑换"));
        prizes.add(prize(2, 1, "洗车券", "", "", "300积分兑换"));
        href.addProperty("urlType", "3");
        href.addProperty("urlParam", "4");
        articles.add(article(2, "雨天行车，这几点要记牢", "2026-06-01", "https://h5.example/pingjia/classroom/rain.html"));
        articles.add(article(2, "急刹车为何扣分", "2026-05-20", "https://h5.example/pingjia/classroom/brake.html"));
        articles.add(article(1, "交强险和商业险有什么不同", "2026-05-10", "https://h5.example/pingjia/classroom/insurance.html"));

        server.route("/pjms/user/v3_1/active/getActivityBanner", app.signed((body, user) -> {
            synchronized (this) {
                return AppApi.reply(0, "成功", activities.deepCopy());
            }
        }));
        server.route("/pjms/user/v3_1/active/queryActiveApp", app.signed((body, user) -> {
            JsonObject data = new JsonObject();
            synchronized (this) {
                if (prizes.size() > 0) {
                    data.add("prizeList", prizes.deepCopy());
                    data.add("href", href.deepCopy());
                }
            }
            return AppApi.reply(0, "成功", data);
        }));
        server.route("/pjms/user/v3_1/active/getKnowledgeClassroom", app.signed((body, user) -> {
            int page = number(body.get("pageNum"));
            int size = number(body.get("pageSize"));
            int type = number(body.get("type"));
            if (page < 1 || size < 1) {
                return AppApi.reply(1, "参数错误", null);
            }
            JsonArray list = new JsonArray();
            synchronized (this) {
                articles.stream().filter(a -> a.get("type").getAsInt() == type)
                        .sorted(Comparator.comparing((JsonObject a) -> a.get("pubdate").getAsString()).reversed())
                        .skip((long) (page - 1) * size).limit(size).forEach(a -> {
                            JsonObject item = a.deepCopy();
                            item.remove("type");
                            list.add(item);
                        });
            }
            JsonObject data = new JsonObject();
            data.add("knowledgeClassrooms", list);
            return AppApi.reply(0, "成功", data);
        }));
    }

    private static int number(JsonElement value) {
        try {
            return value.getAsInt();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static JsonObject activity(int activityType, String name, String url) {
        JsonObject a = new JsonObject();
        a.addProperty("activityType", activityType);
        a.addProperty("imgUrl", StartApi.PICTURE);
        a.addProperty("type", name);
        a.addProperty("activityUrl", url);
        return a;
    }

    public static JsonObject prize(int id, int type, String name, String range, String period, String point) {
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("type", type);
        p.addProperty("name", name);
        p.addProperty("range", range);
        p.addProperty("period", period);
        p.addProperty("point", point);
        return p;
    }

    public static JsonObject article(int type, String title, String pubdate, String url) {
        JsonObject a = new JsonObject();
        a.addProperty("type", type);
        a.addProperty("fileUrl", StartApi.PICTURE);
        a.addProperty("description", title);
        a.addProperty("pubdate", pubdate);
        a.addProperty("url", url);
        return a;
    }
}
