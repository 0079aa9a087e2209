/*
 * Checks three rules every app request depends on, using the stub server under Robolectric: a
 * signed body that the server accepts and an edited copy it refuses, a login reply that decrypts
 * only with the right channel key, and reply statuses 0, 1 and 102. Before each test, `phone()`
 * sets `app` so that `send` has a context. The helpers put the user's id and secret on the
 * `UserModel` singleton, which later requests and assertions read. The `send` helper blocks until
 * the request's callback has fired, so each test reads status and message right after the call.
 */
package com.zendatix.chehei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zendatix.chehei.constants.AppConfig;
import com.zendatix.chehei.models.UserModel;
import com.zendatix.chehei.models.requestModels.BaseRequestModel;
import com.zendatix.chehei.models.requestModels.SetPasswordAndNicknameRequestModel;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.SetPasswordRequest;
import com.zendatix.chehei.request.SmsSendRequest;
import com.zendatix.chehei.util.CryptoUtils;
import com.zendatix.chehei.util.StringUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.AppApi;
import stubserver.StubServer;
import stubserver.Users;

/** The rules every request rests on (J5's login requests as the example): signing, encrypted login replies, reply statuses. */
@RunWith(RobolectricTestRunner.class)
public class CoreTest {
    private final StubServer server = TestSupport.server();
    private Application app;

    /**
     * Runs before each test, so `app` is set before any `send` call uses it.
     */
    @Before
    public void phone() {
        app = RuntimeEnvironment.getApplication();
        TestSupport.phone();
    }

    /**
     * Creates the account on the server and copies only its id and secret into `UserModel`. No
     * preference is written. The signed requests below depend on that secret matching the
     * server's.
     */
    private Users.User loggedIn() {
        Users.User user = server.users.create();
        UserModel.getInstance().setUserId(user.id);
        UserModel.getInstance().setSecretKey(user.secret);
        return user;
    }

    /**
     * The one-element array lets the lambda set a flag, since a captured local must be effectively
     * final. The wait gives up after the limit of 10 passed to `TestSupport.waitUntil`. The same
     * request is returned so that the caller can read its status and message.
     */
    private ApiRequest send(ApiRequest request) {
        boolean[] done = {false};
        request.setCallback(r -> done[0] = true);
        request.send(app);
        TestSupport.waitUntil(() -> done[0], 10);
        return request;
    }

    /**
     * Builds an anonymous model whose JSON holds only "tel". That is enough for the SMS request,
     * and `describeModel` does nothing.
     */
    private static BaseRequestModel tel(String tel) {
        return new BaseRequestModel() {
            @Override
            public void addToJSONObject(org.json.JSONObject json) throws org.json.JSONException {
                json.put("tel", tel);
            }

            @Override
            public void describeModel() {
            }
        };
    }

    /**
     * Marks the nickname request for signing. The server then checks it against the secret it
     * holds for the logged-in user.
     */
    private ApiRequest setNickname(String nickname) {
        SetPasswordAndNicknameRequestModel model = new SetPasswordAndNicknameRequestModel();
        model.setNickname(nickname);
        ApiRequest request = new SetPasswordRequest(model);
        request.setNeedSignature(true);
        return send(request);
    }

    @Test
    public void signedBodyPassesTheServerCheckAndATamperedOneIsRefused() {
        Users.User user = loggedIn();
        // Status 0 together with the server-side nickname change shows the signed body was
        // accepted. The space inside the nickname survives the round trip.
        assertEquals(0, setNickname("老 司机").getStatus());
        assertEquals("老 司机", user.nickName);

        // Takes the body the server last received on this path and changes one field without
        // signing it again. `checkSigned` must refuse it with status 1. If `checkSigned` returns
        // normally, the test reaches `fail`.
        JsonObject body = JsonParser.parseString(server.lastBody("/pjms/user/v3_0/login/setPasswordAndNickname")).getAsJsonObject();
        body.addProperty("nickname", "别人");
        try {
            server.module(AppApi.class).checkSigned(body);
            fail("tampered body accepted");
        } catch (AppApi.Refused refused) {
            assertEquals(1, refused.reply.get("status").getAsInt());
        }
    }

    @Test
    public void loginReplyTheServerEncryptsDecryptsToItsFields() throws Exception {
        // Encrypting with `channelId` and decrypting with the same key returns the fields. With
        // any other key, `decrypt` gives an empty string rather than throwing.
        String data = server.module(AppApi.class).encrypt("{\"userId\":10042,\"secret\":\"5ec\"}", AppConfig.channelId);
        JSONObject user = new JSONObject(CryptoUtils.decrypt(data, AppConfig.channelId));
        assertEquals(10042, user.getInt("userId"));
        assertEquals("5ec", user.getString("secret"));
        assertEquals("", CryptoUtils.decrypt(data, "another channel"));
    }

    @Test
    public void replyStatusesSuccessErrorAndLoggedInElsewhereAreToldApart() {
        // A well-formed 11-digit number gets status 0, and the server records a 6-character code
        // for it.
        ApiRequest sent = send(new SmsSendRequest(tel("13800138000")));
        assertTrue(StringUtils.isSuccess(sent));
        assertEquals(0, sent.getStatus());
        assertEquals(6, server.module(AppApi.class).sentCode("13800138000").length());

        // A 7-digit number is refused with status 1 and a message, yet `isSuccess` is still true.
        // `isSuccess` alone therefore does not separate accepted from refused replies, so callers
        // must also read `getStatus`.
        ApiRequest refused = send(new SmsSendRequest(tel("1380013")));
        assertTrue(StringUtils.isSuccess(refused));
        assertEquals(1, refused.getStatus());
        assertEquals("手机号码格式不正确", refused.getMessage());

        // a login on another device replaces the secret this phone signs with: 102 logs it out
        Users.User user = loggedIn();
        server.users.login(user);
        // Status 102 also clears the app's login: the user id drops to 0, the secret becomes
        // empty, and a toast tells the user to log in again.
        assertEquals(102, setNickname("新名字").getStatus());
        assertEquals(0, UserModel.getInstance().getUserId());
        assertEquals("", UserModel.getInstance().getSecretKey());
        assertEquals("该账号已在其他设备登录，您需要重新登录", ShadowToast.getTextOfLatestToast());
    }
}
