/*
 * Checks how the app reacts to JPush pushes, to the boot broadcast and to the system message
 * screen, using the stub server and the shared UserModel singleton. Some tests drive a logged-in
 * Phone. The others send broadcasts straight to the application, idle the main looper so the
 * receivers run, and then read Robolectric's record of started activities and services.
 */
package com.zendatix.chehei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.JsonObject;
import com.zendatix.chehei.activity.ActionCenterActivity;
import com.zendatix.chehei.activity.BindDeviceActivity;
import com.zendatix.chehei.activity.MainActivity;
import com.zendatix.chehei.activity.MessageDataActivity;
import com.zendatix.chehei.activity.MotorViolationActivity;
import com.zendatix.chehei.activity.OilIndexActivity;
import com.zendatix.chehei.activity.PingJiaCodeExplainActivity;
import com.zendatix.chehei.activity.PointDetailActivity;
import com.zendatix.chehei.activity.ShopIndexActivity;
import com.zendatix.chehei.activity.WebViewHaveHeadActivity;
import com.zendatix.chehei.listeners.CentralService;
import com.zendatix.chehei.models.UserModel;

import java.util.ArrayList;
import java.util.List;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.MessageApi;
import stubserver.StubServer;
import stubserver.Users;

/** J33: a push the user opens (JPushReceiver), the boot hook (AlarmManagerReceiver), the system messages. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final StubServer server = TestSupport.server();
    private final Application app = RuntimeEnvironment.getApplication();

    /** The toasts shown go away (ToastUtils keeps its toast until then, across tests too). */
    @After
    public void toastsGoAway() {
        // Advancing the main looper four seconds runs every task posted within that window, which
        // is longer than a long toast's 3.5 s display.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
    }

    /** A pushed notification's extras: {"pingjia": "{urlType, urlParam}"}. */
    static String extras(String urlType, String urlParam) {
        JsonObject target = new JsonObject();
        target.addProperty("urlType", urlType);
        target.addProperty("urlParam", urlParam);
        JsonObject extras = new JsonObject();
        // The target is encoded twice, once as a JSON string nested inside the outer object:
        // extras("3", "4") gives {"pingjia":"{\"urlType\":\"3\",\"urlParam\":\"4\"}"}.
        extras.addProperty("pingjia", target.toString());
        return extras.toString();
    }

    @Test
    public void j33AnOpenedPushShowsItsScreenOverMainActivity() throws Exception {
        Phone phone = TestSupport.loginSeeded();
        phone.push(extras("3", "4"), "新活动上线").await(2);
        assertEquals(ActionCenterActivity.class, phone.current().getClass());
        // The pushed screen sits on top of MainActivity, so one back lands on MainActivity.
        assertEquals(MainActivity.class, phone.back().current().getClass());
    }

    /** The routing table: urlType 2 a page, urlType 3 a screen by urlParam 1..8; anything else MainActivity alone. */
    @Test
    public void pushRoutingTable() {
        // Each row holds urlType, urlParam and the screen expected over MainActivity, or null
        // where MainActivity alone should start; 3/9 and 1/4 fall outside the table.
        Object[][] table = {
            {"2", "https://h5.example/news.html", WebViewHaveHeadActivity.class}, {"3", "1", MotorViolationActivity.class},
            {"3", "2", OilIndexActivity.class}, {"3", "3", OilIndexActivity.class}, {"3", "4", ActionCenterActivity.class},
            {"3", "5", BindDeviceActivity.class}, {"3", "6", ShopIndexActivity.class}, {"3", "7", PingJiaCodeExplainActivity.class},
            {"3", "8", PointDetailActivity.class}, {"3", "9", null}, {"1", "4", null},
        };
        for (Object[] row : table) {
            // The action, the category and the package match what JPush delivers when a
            // notification is opened, so the app's receiver gets the intent.
            app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory(app.getPackageName())
                    .setPackage(app.getPackageName()).putExtra(JPushInterface.EXTRA_EXTRA, extras((String) row[0], (String) row[1])));
            // The receiver runs on the main looper, so its startActivity calls are recorded only
            // after idling.
            shadowOf(Looper.getMainLooper()).idle();
            List<Intent> started = new ArrayList<>();
            // Draining the record also clears earlier rows' starts, so each row sees only its own;
            // the assertions below expect MainActivity at index 0 and the target at index 1.
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                started.add(0, i);   // the latest comes first
            }
            // Prefixes every failure message with the row, e.g. "3/9".
            String where = row[0] + "/" + row[1];
            assertEquals(where, MainActivity.class.getName(), started.get(0).getComponent().getClassName());
            assertEquals(where, row[2] == null ? 1 : 2, started.size());
            if (row[2] != null) {
                Intent target = started.get(1);
                assertEquals(where, ((Class<?>) row[2]).getName(), target.getComponent().getClassName());
                if (row[2] == OilIndexActivity.class) {
                    // Both urlParam 2 and 3 open OilIndexActivity, told apart by the int extra
                    // "where": 0 for "2" and 1 for "3". The -1 default exposes a missing extra.
                    assertEquals(where, row[1].equals("2") ? 0 : 1, target.getIntExtra("where", -1));
                }
                if (row[2] == WebViewHaveHeadActivity.class) {
                    // For urlType 2, the urlParam is the page address itself, passed on unchanged
                    // as linkUrl.
                    assertEquals(row[1], target.getStringExtra("linkUrl"));
                }
            }
        }
    }

    @Test
    public void j33APushSayingTheAccountLoggedInElsewhereLogsOut() throws Exception {
        Phone phone = TestSupport.loginSeeded();
        assertTrue(UserModel.getInstance().getUserId() > 0);
        // No await follows, so the logout and its toast must already have happened when push
        // returns.
        phone.push("{}", "您的账号已在其他设备登录");
        // A user id of 0 is the logged-out state.
        assertEquals(0, UserModel.getInstance().getUserId());
        assertEquals("该账号已在其他设备登录，您需要重新登录", ShadowToast.getTextOfLatestToast());
    }

    /** A boot (or unlock, network change) registers with JPush again and starts CentralService for a logged-in user only. */
    @Test
    public void j33BootStartsPushAndTheServiceOfALoggedInUser() {
        Users.User user = server.users.create();
        for (int loggedIn = 0; loggedIn < 2; loggedIn++) {
            // On the first pass the id is 0 (0 × id) and the key is empty, which means logged out;
            // on the second pass both hold the created user's values.
            UserModel.getInstance().setUserId(loggedIn * user.id);
            UserModel.getInstance().setSecretKey(loggedIn == 0 ? "" : user.secret);
            // Empties the record of services started earlier, so the read after the broadcast sees
            // only what this boot started.
            while (shadowOf(app).getNextStartedService() != null) {
                // what the start started
            }
            app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
            shadowOf(Looper.getMainLooper()).idle();
            Intent service = shadowOf(app).getNextStartedService();
            // Holds on both passes: the receiver stores the JPush registration id as the device
            // token whether or not a user is logged in.
            assertEquals(JPushInterface.getRegistrationID(app), UserModel.getInstance().getmDeviceToken());
            assertFalse(UserModel.getInstance().getmDeviceToken().isEmpty());
            if (loggedIn == 0) {
                assertNull(service);
            } else {
                assertEquals(CentralService.class.getName(), service.getComponent().getClassName());
            }
        }
    }

    /** No screen opens the messages: `open SystemMessageActivity`; a row shows the whole message. */
    @Test
    public void j33SystemMessagesListTheUsersOwnAndEveryonesAndOpenOne() throws Exception {
        Phone phone = TestSupport.loginSeeded();
        MessageApi messages = server.module(MessageApi.class);
        // The first message is addressed to the logged-in user; the second goes to another id and
        // must not appear.
        messages.send(UserModel.getInstance().getUserId(), 2, "积分到账", "首次行程奖励10积分", "您完成了首次行程，获得10积分。");
        messages.send(UserModel.getInstance().getUserId() + 1, 2, "别人的消息", "-", "-");
        phone.open("SystemMessageActivity").await(2);
        String screen = phone.screen();
        // The welcome title is not sent in this test, so it stands for the messages meant for
        // everyone.
        assertTrue(screen, screen.contains("title: 积分到账") && screen.contains("title: 欢迎使用评驾保宝"));
        assertFalse(screen.contains("别人的消息"));
        phone.row("listview", 0);
        assertEquals(MessageDataActivity.class, phone.current().getClass());
        assertEquals("您完成了首次行程，获得10积分。", ((TextView) phone.view("mesage_data")).getText().toString());
        // Two backs return to MainActivity; the messages screen is then reopened and left at once,
        // and its reply arrives during the await, after the screen has gone.
        phone.back().back().open("SystemMessageActivity").back().await(2);   // left before its reply came
        assertEquals(MainActivity.class, phone.current().getClass());
    }
}
