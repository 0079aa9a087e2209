/*
 * Drives the app under Robolectric through its account journeys (code sign-up, password login,
 * password reset and change, phone binding, and the main screen) by feeding a Phone scripted
 * steps, then checks both the screens and the StubServer's user records. Each test makes its
 * accounts on the server from TestSupport. It then logs in through the UI or plants a user's id
 * and secret in the UserModel singleton, which the @Before method empties first. The last two
 * tests call the login endpoints directly over HttpURLConnection to check the server's rules for
 * codes and sessions.
 */
package com.zendatix.chehei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zendatix.chehei.activity.Login;
import com.zendatix.chehei.activity.MainActivity;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.constants.AppConfig;
import com.zendatix.chehei.models.UserModel;
import com.zendatix.chehei.util.StringUtils;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.AppApi;
import stubserver.StubServer;
import stubserver.Users;

/** J5–J8, J36: logging in and out of an account, and the main shell, run as the start command runs them. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * The server the app's requests reach; tests create accounts in its users store and read back
     * there what the app changed.
     */
    private final StubServer server = TestSupport.server();

    /**
     * Runs before every test, so each one starts logged out whatever the previous test left
     * behind.
     */
    @Before
    public void noUserYet() {
        UserModel.getInstance().logout();   // the singleton outlives a test
        SDApplication.lastTapTimes = null;   // so does the countdown a code button's screen left
    }

    /**
     * Runs the steps in order on the given phone and hands back that same phone, so a test can
     * check the screen and then keep scripting it.
     */
    private static Phone run(Phone phone, String... steps) {
        Phone.run(phone, Arrays.asList(steps));
        return phone;
    }

    /**
     * Creates a fresh account on the server and sets its phone and password, the two values the
     * password login form asks for.
     */
    private Users.User account(String tel, String password) {
        Users.User user = server.users.create();
        user.tel = tel;
        user.password = password;
        return user;
    }

    /**
     * Logs in without the UI: the id and secret key are what signed requests carry, so the app
     * acts as this user from its next request on.
     */
    private static void loggedIn(Users.User user) {
        UserModel.getInstance().setUserId(user.id);
        UserModel.getInstance().setSecretKey(user.secret);
    }

    @Test
    public void j5SmsCodeOpensAnAccountWhichSetsItsNicknameAndPassword() {
        // The number has no account beforehand; the test expects the code login to create one
        // whose nickname and password are the ones typed on the following screen.
        Phone phone = run(new Phone().launch(), "wait 8", "tap 登录 / 注册", "type et_username 13600000011",
                "tap btn_getcode", "wait 2", "sms et_verifycode", "tap btn_quick_login", "wait 2",
                "type et_nickname 小张", "type et_pass zhang2024", "tap 完成", "wait 3", "back");
        assertEquals(MainActivity.class, phone.current().getClass());
        // Looked up by phone because the app, not the test, created this account, so its id is
        // only known afterwards.
        Users.User user = server.users.byTel("13600000011");
        assertEquals("小张", user.nickName);
        assertEquals("zhang2024", user.password);
        assertEquals(user.id, UserModel.getInstance().getUserId());
    }

    @Test
    public void j6WrongPasswordShowsTheRefusalThenTheRightOneLogsIn() {
        Users.User user = account("13600000012", "right2024");
        Phone phone = run(new Phone().launch(), "wait 8", "tap 登录 / 注册", "tap 密码登录",
                "type username 13600000012", "type password wrong2024", "tap loginBtn", "wait 2");
        assertTrue(phone.screen().contains("手机号或密码错误"));
        assertFalse(phone.screen().contains("LoadingDialog"));   // the refusal closed the loading wheel
        // Tapping OK dismisses the refusal so the same form can be used again for the second try.
        run(phone, "tap OK", "type password right2024", "tap loginBtn", "wait 3", "back");
        assertEquals(MainActivity.class, phone.current().getClass());
        assertEquals(user.id, UserModel.getInstance().getUserId());
        run(phone, "wait 1", "back");   // the login cleared the task (NEW_TASK | CLEAR_TASK): back leaves the app
        assertNull(phone.current());
    }

    @Test
    public void j7ForgottenPasswordIsResetBySmsAndTheOldOneIsRefused() {
        Users.User user = account("13600000013", "old12345");
        // One script resets the password through the code flow and then tries the old password on
        // the login form.
        Phone phone = run(new Phone().launch(), "wait 8", "tap 登录 / 注册", "tap 密码登录", "tap 忘记密码",
                "type phone_edit 13600000013", "tap timeButton", "wait 2", "sms code_edit", "tap next_button", "wait 2",
                "type password_edit new12345", "tap confirm_button", "wait 2", "tap 完成",
                "type username 13600000013", "type password old12345", "tap loginBtn", "wait 2");
        // The server record holds the new password, while the screen shows the old one refused.
        assertEquals("new12345", user.password);
        assertTrue(phone.screen().contains("手机号或密码错误"));
    }

    @Test
    public void j7ChangedPasswordEndsTheSessionAndAsksForANewLogin() throws Exception {
        Users.User user = account("13600000015", "old12345");
        loggedIn(user);
        // Kept before the change, so the end of the session shows up as a different secret on the
        // server.
        String secret = user.secret;
        Phone phone = run(new Phone(), "open UserSettingActivity");
        // another installed app's broadcast of the action asks for nothing
        TestSupport.broadcastFromAnotherApp(new Intent(StringUtils.LOGIN_AGAIN_ACTION));
        // A second of phone time gives any dialog the chance to appear; none does, because the
        // other app's broadcast lacks the app's own permission.
        assertFalse(phone.await(1).screen().contains("重新登录"));
        run(phone, "tap modifyPawd",
                "type input_modify_old_pw old12345", "type input_modify_new_pw new12345", "tap button_confirm", "wait 3");
        assertEquals("new12345", user.password);
        assertNotEquals(secret, user.secret);   // LogoutRequest ended the session
        // After the dialog's button the login screen is in front and the user id is zero or below.
        run(phone, "tap 重新登录");
        assertEquals(Login.class, phone.current().getClass());
        assertTrue(UserModel.getInstance().getUserId() <= 0);
    }

    @Test
    public void j36BindingAPhoneTextsItTheCodeAndCountsDown() {
        Phone phone = run(new Phone(), "open BundlingPhoneNoActivity", "type mobile_phone_no_text 13600000014",
                "tap auth_code_button", "wait 2", "sms auth_code_text");
        // The field must hold exactly the code the server recorded as sent to that number.
        assertEquals(server.module(AppApi.class).sentCode("13600000014"),
                ((TextView) phone.view("auth_code_text")).getText().toString());
        // The two-second wait after the tap already shows as 58s on the button's countdown.
        assertEquals("58s", ((TextView) phone.view("auth_code_button")).getText().toString());
    }

    @Test
    public void j8MainReadsTheUsersDetailsAndPointsAndRefreshesOnTheEvent() {
        Users.User user = account("13600000016", "wang2024");
        user.nickName = "老王";
        // The 30 points given with a reason must appear as the usable integral "30" once the main
        // screen has read the account.
        user.addPoints(30, "首次行程");
        loggedIn(user);
        Phone phone = run(new Phone().launch(), "wait 8", "back");
        assertEquals(MainActivity.class, phone.current().getClass());
        // Polls for up to ten seconds, since the details and points arrive through requests the
        // main screen sends after launch.
        TestSupport.waitUntil(() -> "老王".equals(UserModel.getInstance().getFirstName())
                && "30".equals(UserModel.getInstance().getUsableIntegral()), 10);
        // With a user logged in, automatic journey detection is on; the next test checks that it
        // stays off when nobody is logged in.
        assertTrue(AppConfig.journeyConfig.isAutoMode);

        EventBus.getDefault().post(AppConfig.refreshAction);   // its countdown then shows the journeys tab
        phone.await(2);
        ImageView journeys = (ImageView) phone.view("iv_journey_tab");
        // The tab's picture is compared by resource id, because Robolectric records which drawable
        // resource created it.
        assertEquals(R.drawable.car_check_down, shadowOf(journeys.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void j8LoggedOutMainKeepsAutoDetectionOff() {
        // No account is planted, so after the @Before logout the main screen opens with no user.
        Phone phone = run(new Phone().launch(), "wait 8", "tap main_button");
        assertEquals(MainActivity.class, phone.current().getClass());
        assertFalse(AppConfig.journeyConfig.isAutoMode);
    }

    /** The stand-in's rule: a code logs in only the phone it was sent to, and only once. */
    @Test
    public void anSmsCodeLogsInOnlyItsPhoneAndOnlyOnce() throws Exception {
        // Asks the server to text a code to the first number; the test then reads that code from
        // the server, since no phone receives it.
        post("smsSend", "{\"tel\":\"13600000017\"}");
        String code = server.module(AppApi.class).sentCode("13600000017");
        // The code sent to the first number, offered for a different number, is refused with
        // status 1.
        assertEquals(1, post("quickLogin", "{\"tel\":\"13600000018\",\"code\":\"" + code + "\"}"));
        // The right number with its code gets status 0, the ok value.
        assertEquals(0, post("quickLogin", "{\"tel\":\"13600000017\",\"code\":\"" + code + "\",\"channelId\":\"pj\"}"));
        // The same code offered a second time is refused, so the login that succeeded used it up.
        assertEquals(1, post("quickLogin", "{\"tel\":\"13600000017\",\"code\":\"" + code + "\"}"));
    }

    /** A login on another device gives the older session 102 on its next signed request: the app logs out. */
    @Test
    public void aNewerLoginEndsTheOlderSessionAndTheAppLogsOut() {
        Users.User user = account("13600000019", "zhao2024");
        loggedIn(user);
        // The server logs the same account in again, so the secret planted in UserModel belongs to
        // an older session that the next signed request finds ended.
        server.users.login(user);
        Phone phone = run(new Phone().launch(), "wait 8");
        // The launch's own requests meet the 102 reply and log the app out; the wait allows up to
        // ten seconds for the user id to fall to zero or below.
        TestSupport.waitUntil(() -> UserModel.getInstance().getUserId() <= 0, 10);
        assertNotEquals(user.id, UserModel.getInstance().getUserId());
        // After that logout the app still has a screen open.
        assertTrue(phone.current() != null);
    }

    /**
     * Posts JSON straight to a login endpoint, bypassing the app, and returns the status field of
     * the reply.
     */
    private static int post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("https://server.example/pjms/user/v3_0/login/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // Closing the output stream ends the request body before the reply is read.
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        JsonObject reply = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        // A reply without a status field makes get return null, and getAsInt then throws, which
        // fails the test.
        return reply.get("status").getAsInt();
    }
}
