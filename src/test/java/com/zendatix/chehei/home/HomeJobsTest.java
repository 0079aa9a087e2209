package com.zendatix.chehei.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.evvirix.journey.location.Drive;
import com.baidu.mapapi.model.LatLng;
import com.github.mikephil.charting.charts.RadarChart;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zendatix.chehei.Phone;
import com.zendatix.chehei.R;
import com.zendatix.chehei.TestSupport;
import com.zendatix.chehei.activity.ClaimsProcessActivity;
import com.zendatix.chehei.activity.InsuranceConsultActivity;
import com.zendatix.chehei.activity.JourneyExplainActivity;
import com.zendatix.chehei.activity.JourneyPath2thActivity;
import com.zendatix.chehei.activity.JourneySuggestionsActivity;
import com.zendatix.chehei.activity.KnowledgeOfClassroomActivity;
import com.zendatix.chehei.activity.OilIndexActivity;
import com.zendatix.chehei.activity.OpenGPSHintActivity;
import com.zendatix.chehei.activity.PingJiaCodeExplainActivity;
import com.zendatix.chehei.activity.Mains.OpenGiftActivity;
import com.zendatix.chehei.activity.WebViewHaveHeadActivity;
import com.zendatix.chehei.activity.PersonCenter.SecondBindingCar;
import com.zendatix.chehei.models.UserModel;
import com.zendatix.chehei.models.requestModels.CommonRequestModel;
import com.zendatix.chehei.models.requestModels.ReceivePointRequestModel;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.JourneyListByDayRequest;
import com.zendatix.chehei.request.PointToReceiveListRequest;
import com.zendatix.chehei.request.ReceivePoint;
import com.zendatix.chehei.request.SummaryInfoRequest;
import com.zendatix.chehei.util.DeviceUtils;

import java.text.SimpleDateFormat;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.JourneyApi;
import stubserver.StartApi;
import stubserver.StubServer;
import stubserver.Users;

/** The home tab (J9), the journeys tab (J10), a journey (J11), the score explanations (J12), and their rules. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private final StubServer server = TestSupport.server();
    private final Users.User user = server.users.create();
    private final Application app = RuntimeEnvironment.getApplication();

    /** The user, logged in earlier, starts the app: the splash, then MainActivity (back closes the first-visit gift). */
    private Phone start() throws Exception {
        Drive.newProcess();
        TestSupport.phone();
        UserModel.getInstance().setUserId(user.id);
        UserModel.getInstance().setSecretKey(user.secret);
        UserModel.getInstance().save();
        Phone phone = new Phone().launch();
        for (int s = 0; s < 20 && !(phone.current() instanceof OpenGiftActivity); s++) {
            phone.await(1);
        }
        return phone.back();
    }

    /** The user drives, then opens the journeys tab and taps through its first-run legend. */
    private Phone driveToJourneysTab() throws Exception {
        Phone phone = start().drive();
        TestSupport.waitUntil(() -> !server.module(JourneyApi.class).trips(user.id).isEmpty(), 20);
        return phone.tap("iv_journey_tab").tap("legend_page1").tap("legend_page2").tap("legend_page3").await(2);
    }

    private static String text(Phone phone, String idName) {
        return ((TextView) phone.view(idName)).getText().toString();
    }

    /** A stored trip of the user: 10 minutes from start, with so many hard brakes (5 points off each). */
    private JourneyApi.Trip trip(String start, double km, int brakes) throws Exception {
        JourneyApi.Trip t = new JourneyApi.Trip();
        t.userId = user.id;
        t.start = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(start).getTime() / 1000;
        t.end = t.start + 600;
        t.distance = km;
        for (int i = 0; i < brakes; i++) {
            JsonObject e = new JsonObject();
            e.addProperty("tp", 52);
            e.addProperty("saT", t.start + 60);
            for (String k : new String[]{"lat", "lon", "spd", "ori", "accV"}) {
                e.addProperty(k, 4.5);
            }
            t.events.add(e);
        }
        server.module(JourneyApi.class).store(t);
        return t;
    }

    /** Sends an app request as the user, signed, and gives the reply. */
    private JSONObject ask(ApiRequest request) {
        TestSupport.phone();
        DeviceUtils.getUuid();
        UserModel.getInstance().setUserId(user.id);
        UserModel.getInstance().setSecretKey(user.secret);
        AtomicBoolean done = new AtomicBoolean();
        request.setNeedSignature(true);
        request.setCallback(r -> done.set(true));
        request.send(app);
        TestSupport.waitUntil(done::get, 10);
        return request.getResponseJson();
    }

    /** J9: the car card shows the user's car; the tiles open their screens, the call tile dials, a banner opens its link. */
    @Test
    public void j9HomeTabShowsTheCarAndOpensTilesAndBanner() throws Exception {
        JsonObject car = new JsonObject();
        car.addProperty("carId", server.users.nextItemId());
        car.addProperty("carNo", "沪A12345");
        user.cars.add(car);
        JsonArray banners = new JsonArray();
        for (String link : new String[]{"https://h5.example/spring.html", "https://h5.example/summer.html"}) {
            JsonObject banner = new JsonObject();
            banner.addProperty("pictureUrl", StartApi.PICTURE);
            banner.addProperty("bannerUrlType", 2);
            banner.addProperty("bannerUrl", link);
            banners.add(banner);
        }
        server.module(StartApi.class).setBanners(banners);
        Phone phone = start();
        assertEquals("沪A12345", text(phone, "coupon_text"));
        assertEquals("暂无评分", text(phone, "balance_text"));
        assertEquals(View.VISIBLE, phone.view("second_binding_car_button").getVisibility());

        Object[][] tiles = {{"second_binding_car_button", SecondBindingCar.class}, {"claims_process_layout", ClaimsProcessActivity.class},
                {"classroom_layout", KnowledgeOfClassroomActivity.class}};
        for (Object[] tile : tiles) {
            assertEquals(tile[1], phone.tap((String) tile[0]).current().getClass());
            phone.current().finish();
            phone.await(1);
        }
        phone.tap("call_phone_layout");
        assertEquals("拨打人工客服电话", text(phone, "title_text"));
        phone.view("confirm_button").performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());

        // the banners scroll by themselves; a tap opens the shown one's link
        ViewPager pager = (ViewPager) phone.view("banner_pager");
        TestSupport.waitUntil(() -> pager.getCurrentItem() == 1, 10);
        for (android.app.Fragment f : phone.current().getFragmentManager().getFragments()) {
            if (f instanceof HomeFragment2) {
                ((HomeFragment2) f).bannerImages[pager.getCurrentItem()].performClick();
            }
        }
        phone.await(1);
        assertEquals(WebViewHaveHeadActivity.class, phone.current().getClass());
        assertEquals("https://h5.example/summer.html", phone.current().getIntent().getStringExtra("linkUrl"));

        // the car bound (completeLevel 2): the header goes, the plate and rating stay shown
        car.add("bindInfo", new JsonObject());
        phone.back().await(2);
        assertEquals(View.GONE, phone.view("header_layout").getVisibility());
        assertTrue(phone.view("coupon_text").isShown() && phone.view("balance_text").isShown());
    }

    /** J10: after a drive the tab shows its score, the day's journey and its point card; taking the card adds its points. */
    @Test
    public void j10JourneysTabShowsTheDriveAndItsPointCard() throws Exception {
        Phone phone = driveToJourneysTab();
        JourneyApi.Trip trip = server.module(JourneyApi.class).trips(user.id).get(0);
        assertEquals(90, trip.score());   // a hard brake and a sharp turn
        assertEquals("90", text(phone, "empty_view"));
        assertEquals("90", text(phone, "int_week"));
        assertEquals("收益：9积分", text(phone, "score_must_pay"));
        assertEquals("9", text(phone, "trip_count"));

        phone.tap("pointcard1").await(3);
        assertEquals(39, user.usablePoint);   // the two point tasks' 10 and 20 (J28), then the card's 9
        assertEquals("39", text(phone, "score_summary"));
        assertEquals(View.GONE, phone.view("pointcard1").getVisibility());

        // with the GPS off, the tab shown again points to the location settings
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        phone.tap("iv_main_tab").tap("iv_journey_tab");
        assertEquals(OpenGPSHintActivity.class, phone.current().getClass());
        phone.await(2).back().await(2);   // the tab's journeys came while the hint was on top: no wheel is left
        assertFalse(phone.screen().contains("LoadingDialog"));
    }

    /**
     * J11: a journey from the tab: its route and event markers on the map (a marker's window), score
     * feedback (an empty one refused, a chosen one stored), and the advice with its events' addresses.
     */
    @Test
    public void j11JourneyShowsRouteFeedbackAndAdvice() throws Exception {
        Phone phone = driveToJourneysTab();
        ((View) phone.view("int_week").getParent().getParent()).performClick();
        phone.await(3);
        assertEquals(JourneyPath2thActivity.class, phone.current().getClass());
        assertEquals("90", text(phone, "titleText"));

        MapView map = (MapView) phone.view("bmapView");
        JsonObject brake = server.module(JourneyApi.class).trips(user.id).get(0).events.get(0);
        Point p = map.getMap().getProjection().toScreenLocation(new LatLng(brake.get("lat").getAsDouble(), brake.get("lon").getAsDouble()));
        long now = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, p.x, p.y, 0));
        phone.await(1);
        assertEquals("急减速", text(phone, "map_pop_layout_location"));

        phone.tap("submitButton");
        assertEquals("您还没有选择哦", toast());
        phone.tap("decelTab").type("feedbackInput", "前车急停").tap("submitButton").await(2);
        assertEquals("前车急停", server.module(JourneyApi.class).trips(user.id).get(0).feedback.get(0).get("content").getAsString());
        assertEquals("?", text(phone, "titleText"));
        assertEquals("反馈成功", toast());

        phone.tap("suggestionsButton").await(3);
        assertEquals(JourneySuggestionsActivity.class, phone.current().getClass());
        assertTrue(phone.screen(), phone.screen().contains("在北纬31.23866° 东经121.47370°（严重）急减速"));
    }

    /** J11: each advice row is serious (above 4.0 m/s²) or not by the rule its counts use. */
    @Test
    public void adviceRowsTellTheSeverityTheCountsUse() throws Exception {
        JourneyApi.Trip t = trip("2026-03-02 09:00", 10, 2);
        t.events.get(1).addProperty("accV", 3.5);
        Phone phone = start().open(new Intent(app, JourneySuggestionsActivity.class).putExtra("startDate", String.valueOf(t.start))).await(3);
        String screen = phone.screen();
        assertTrue(screen, screen.contains("急减速2次，1次严重、1次一般") && screen.contains("（严重）急减速，每秒减速4.5"));
        ((RecyclerView) phone.view("decel_list")).scrollToPosition(1);
        assertTrue(phone.await(1).screen(), phone.screen().contains("（一般）急减速，每秒减速3.5"));
    }

    /** J11: the journey screen, started without a journey (as `am start` can), closes on back. */
    @Test
    public void journeyScreenWithoutAJourneyClosesOnBack() throws Exception {
        Phone phone = start();
        Class<?> home = phone.current().getClass();
        phone.open(new Intent(app, JourneyPath2thActivity.class)).back();
        assertEquals(home, phone.current().getClass());
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_info)).getText().toString();
    }

    /** J12: a push opens the score explanation (sub-scores, chart, its buttons); the journey explanation shows its picture. */
    @Test
    public void j12ScoreExplanationsShowTheScoreAndThePicture() throws Exception {
        trip("2026-03-02 09:00", 12, 2);
        Phone phone = start();
        phone.push("{\"pingjia\":\"{\\\"urlType\\\":\\\"3\\\",\\\"urlParam\\\":\\\"7\\\"}\"}", "您的评驾指数已更新").await(3);
        assertEquals(PingJiaCodeExplainActivity.class, phone.current().getClass());
        assertEquals("90", text(phone, "score_label"));
        assertEquals("根据您的1次行程评估", text(phone, "summary"));
        assertEquals(7, ((RadarChart) phone.view("chart")).getData().getMaxEntryCount());
        assertEquals(OilIndexActivity.class, phone.tap("item_account").current().getClass());
        assertEquals(InsuranceConsultActivity.class, phone.back().tap("item_order").current().getClass());

        phone.open(new Intent(app, JourneyExplainActivity.class));
        ImageView picture = (ImageView) phone.view("contentimage");
        TestSupport.waitUntil(() -> picture.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) picture.getDrawable()).getBitmap().getHeight() == 160, 10);
    }

    /** The journeys of a day and the summary come from the stored trips: per day the mean score and the sums. */
    @Test
    public void dayJourneysAndSummaryAreComputedFromStoredTrips() throws Exception {
        trip("2026-03-01 08:00", 5, 0);
        trip("2026-03-02 09:00", 10, 1);
        trip("2026-03-02 18:00", 2.5, 4);
        JSONObject byDay = ask(new JourneyListByDayRequest(new CommonRequestModel()));
        JSONArray days = byDay.getJSONArray("journeys");
        assertEquals(2, days.length());
        JSONObject day = days.getJSONObject(0);
        assertEquals("2026-03-02", day.getString("dayDate"));
        assertEquals("87", day.getString("dayScr"));   // (95 + 80) / 2
        assertEquals("12.5", day.getString("dayDis"));
        assertEquals("20", day.getString("dayDur"));
        assertEquals(2, day.getJSONArray("jnyDtl").length());
        assertEquals("2026-03-01", days.getJSONObject(1).getString("dayDate"));

        JSONObject summary = ask(new SummaryInfoRequest(new CommonRequestModel())).getJSONObject("data");
        assertEquals(91, summary.getInt("scr"));   // (100 + 95 + 80) / 3
        assertEquals(91, summary.getInt("delScr"));
        assertEquals(100, summary.getInt("aelScr"));
    }

    /**
     * A journey's point card is taken once: the points go to the user with a record, then the card is
     * gone. The point tasks the first journey does (J28: the first, a score of 90+) credit their reward once.
     */
    @Test
    public void pointCardIsTakenOnce() throws Exception {
        JourneyApi.Trip t = trip("2026-03-02 09:00", 10, 1);
        assertEquals(30, user.usablePoint);
        assertEquals("开始首次行程", user.pointRecords.get(0).get("remark").getAsString());
        assertEquals("单天内一次驾驶行为综合评分不小于90分", user.pointRecords.get(1).get("remark").getAsString());
        JSONObject card = ask(new PointToReceiveListRequest(new CommonRequestModel())).getJSONObject("data")
                .getJSONArray("pointToReceive").getJSONObject(0);
        assertEquals(t.id, card.getInt("id"));
        assertEquals("9", card.getString("amount"));
        ReceivePointRequestModel take = new ReceivePointRequestModel();
        take.id = String.valueOf(t.id);
        take.source = card.getString("source");

        assertEquals(39, ask(new ReceivePoint(take)).getJSONObject("data").getInt("usablePoint"));
        assertEquals("行程积分", user.pointRecords.get(2).get("remark").getAsString());
        JSONObject again = ask(new ReceivePoint(take));
        assertEquals(1, again.getInt("status"));
        assertEquals("积分已领取", again.getString("msg"));
        assertEquals(39, user.usablePoint);
        assertEquals(0, ask(new PointToReceiveListRequest(new CommonRequestModel())).getJSONObject("data")
                .getJSONArray("pointToReceive").length());
        trip("2026-03-02 18:00", 10, 0);   // a second journey scored 90+ credits no task again
        assertEquals(39, user.usablePoint);
    }
}
