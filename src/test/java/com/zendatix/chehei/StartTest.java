package com.zendatix.chehei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.evvirix.journey.HandleJourneyService;
import com.evvirix.journey.utils.JourneyConfig;
import com.zendatix.chehei.activity.KeepLiveActivity;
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

/** J1: the process starts from the manifest as a phone starts it. */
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
}
