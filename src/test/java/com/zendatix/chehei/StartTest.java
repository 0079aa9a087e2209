package com.zendatix.chehei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.evvirix.journey.HandleJourneyService;
import com.evvirix.journey.utils.JourneyConfig;
import com.zendatix.chehei.activity.GuideActivity;
import com.zendatix.chehei.activity.KeepLiveActivity;
import com.zendatix.chehei.activity.Login;
import com.zendatix.chehei.activity.MainActivity;
import com.zendatix.chehei.activity.WebViewHaveHeadActivity;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.application.SophixStubApplication;
import com.zendatix.chehei.listeners.CentralService;
import com.zendatix.chehei.models.UserModel;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import stubserver.StartApi;
import stubserver.StubServer;
import stubserver.Users;

/** J1, J2, J4: the process starts from the manifest as a phone starts it, then its first screens. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void j1StartRunsTheRealApplicationItsServiceAndTheJourneySdk() throws Exception {
        UserModel user = UserModel.getInstance();
        user.setUserId(10001);
        user.setSecretKey("c0ffee");
        Application app = RuntimeEnvironment.getApplication();

        // Sophix's stub is the manifest's Application; the real one (SDApplication) ran and
        // registered its lifecycle callbacks where the system reports activities
        assertTrue(app instanceof SophixStubApplication);
        assertSame(app, SDApplication.getAppContext());
        Field registered = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
        registered.setAccessible(true);
        assertTrue(((List<?>) registered.get(app)).stream().anyMatch(c -> c.getClass().getSimpleName().equals("AppLifecycleCallbacks")));

        // it started CentralService, which sets up the journey SDK for the saved user
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(CentralService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(CentralService.class, service).create().startCommand(0, 1);
        assertEquals("10001", JourneyConfig.journeyConfigData.userId);
        assertEquals("c0ffee", JourneyConfig.journeyConfigData.secretKey);
        assertEquals(HandleJourneyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // with the screen off the keep-alive pixel opens
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        TestSupport.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 5);
        assertEquals(KeepLiveActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * J2: a browser's pingjia://{json} link starts the splash: it shows the ad the server holds and
     * counts down, the logged-in user's start is logged on the server, and skip goes to MainActivity
     * with the link's page over it.
     */
    @Test
    public void j2SplashShowsTheAdLogsTheStartAndOpensTheLinkedPage() {
        StubServer server = TestSupport.server();
        server.module(StartApi.class).setAd(StartApi.ad("春季活动", StartApi.PICTURE, "2", "https://h5.example/spring.html"));
        Users.User user = server.users.create();
        UserModel.getInstance().setUserId(user.id);
        UserModel.getInstance().setSecretKey(user.secret);

        Phone phone = new Phone().open(new Intent(Intent.ACTION_VIEW, Uri.parse("pingjia://{\"urlParam\":\"https://h5.example/news.html\"}")));
        ImageView splash = (ImageView) phone.view("image");
        TestSupport.waitUntil(() -> splash.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) splash.getDrawable()).getBitmap().getHeight() == 160, 10);   // the server's picture
        phone.await(1);
        assertEquals("2s", ((TextView) phone.view("skip")).getText().toString());
        TestSupport.waitUntil(() -> server.module(StartApi.class).logs().stream().anyMatch(log -> log.userId == user.id), 10);

        phone.tap("skip").back();   // back closes the first-visit gift MainActivity's home tab opens over all
        assertEquals(WebViewHaveHeadActivity.class, phone.current().getClass());
        assertEquals("https://h5.example/news.html", phone.current().getIntent().getStringExtra("linkUrl"));
        TestSupport.waitUntil(() -> server.requested().contains("/pjms/user/v3_1/firstScreen/getHomeData"), 10);   // MainActivity's home tab
    }

    /** J2 rule: a link to a page that is not the app's own (another host) opens no page over MainActivity. */
    @Test
    public void j2ALinkToAnotherHostOpensNoPage() {
        Users.User user = TestSupport.server().users.create();
        UserModel.getInstance().setUserId(user.id);
        UserModel.getInstance().setSecretKey(user.secret);
        Phone phone = new Phone().open(new Intent(Intent.ACTION_VIEW, Uri.parse("pingjia://{\"urlParam\":\"https://www.baidu.com/news.html\"}")));
        phone.tap("skip").back();   // back closes the first-visit gift
        assertEquals(MainActivity.class, phone.current().getClass());
    }

    /**
     * J4: with no user the splash leads to the guide (the device has logged in anonymously, J3: an
     * account of its own, which counts as no user); the guide plays its intro and leads to Login or
     * MainActivity.
     */
    @Test
    public void j4GuidePlaysTheIntroAndLeadsToLoginOrMain() {
        StubServer server = TestSupport.server();
        Phone phone = new Phone().launch();
        for (int s = 0; s < 10 && !(phone.current() instanceof GuideActivity); s++) {
            phone.await(1);
        }
        assertEquals("867530912345678", server.users.get(UserModel.getInstance().getUserId()).uuid);
        assertTrue(UserModel.getInstance().getUserId() < 0);

        ShadowVideoView video = shadowOf((VideoView) phone.view("video_view"));
        assertEquals("android.resource://com.zendatix.chehei/" + R.raw.intro, video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        phone.tap("login_button");
        assertEquals(Login.class, phone.current().getClass());
        phone.back().tap("main_button");
        assertEquals(MainActivity.class, phone.current().getClass());
    }
}
