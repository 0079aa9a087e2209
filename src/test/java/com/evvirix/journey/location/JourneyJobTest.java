package com.evvirix.journey.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.evvirix.journey.http.bean.advice.JourneyAdviceModel;
import com.evvirix.journey.http.listener.JourneyManager;
import com.evvirix.journey.http.listener.journeyListener.JourneyAdviceListener;
import com.evvirix.journey.receive.PhoneReceiver;
import com.google.gson.JsonObject;
import com.zendatix.chehei.TestSupport;
import com.zendatix.chehei.models.UserModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.JourneyApi;
import stubserver.StubServer;
import stubserver.Users;

/** J13: with the app started from its manifest, a drive the SDK detects lands on the server as a journey with its events. */
@RunWith(RobolectricTestRunner.class)
public class JourneyJobTest {

    /** Creates and starts each service the app asked for, as Android would. */
    static void runStartedServices(Application app) throws Exception {
        // This drains the queue, so a service started by another service's startCommand is run
        // too.
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            // The intent needs an explicit component. A class that is not a Service throws
            // ClassCastException.
            Class<? extends Service> type = Class.forName(i.getComponent().getClassName()).asSubclass(Service.class);
            Robolectric.buildService(type, i).create().startCommand(0, 1);
        }
    }

    @Test
    public void drivenJourneyIsUploadedWithItsEventsClassified() throws Exception {
        StubServer server = TestSupport.server();
        Users.User user = server.users.create();
        Application app = RuntimeEnvironment.getApplication();
        // Granted before runStartedServices, so the services start with the permission held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Created before the user is saved and the services start. Its reset would otherwise wipe
        // what they set up.
        Drive drive = new Drive();
        // a logged-in user, as LoginCallback leaves it; the app's CentralService, started with the
        // app (SophixStubApplication, SDApplication), sets the SDK up for that user
        UserModel.getInstance().setUserId(user.id);
        UserModel.getInstance().setSecretKey(user.secret);
        UserModel.getInstance().save();
        runStartedServices(app);
        // Called after the services start, so it reuses the manager they initialised and only
        // swaps in the phone's client.
        drive.manager();

        // moving off: the third fix at 4 m/s or more starts the journey
        for (double v : new double[]{2, 4.5, 6, 8}) {
            drive.second(1.5, 0);
            drive.fix(v, 0);
        }
        assertTrue(JourneyLocationManager.journeyActive);
        double v = 8;
        for (int t = 0; t < 200; t++) {
            double forward = t < 7 ? 1 : t == 60 || t == 61 ? -4.2 : t > 61 && t < 66 ? 0.85 : 0;
            double bearing = t < 90 ? 0 : Math.min(90, 30 * (t - 89));
            // The broadcast must come first: newProcess nulled telephonyManager, and the next line
            // needs it set. The call runs from t = 20 to t = 40, which gives calls 1 and one
            // callMatrix entry.
            if (t == 20) {
                app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
                shadowOf(PhoneReceiver.telephonyManager).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
            }
            if (t == 40) {
                shadowOf(PhoneReceiver.telephonyManager).setCallState(TelephonyManager.CALL_STATE_IDLE);
            }
            drive.second(forward, t >= 90 && t < 93 ? v * Math.PI / 6 : 0);
            v += forward;
            drive.fix(v, bearing);
        }
        // parked; the driver walks away: 30 steps at walking pace end the journey
        drive.park(v);
        TestSupport.waitUntil(() -> !server.module(JourneyApi.class).trips(user.id).isEmpty(), 20);

        JourneyApi.Trip trip = server.module(JourneyApi.class).trips(user.id).get(0);
        // The driving loop alone delivers 200 fixes, 1 s apart.
        assertTrue(trip.end - trip.start >= 200);
        assertEquals(1, trip.calls);
        List<String> events = new ArrayList<>();
        for (JsonObject e : trip.events) {
            events.add(e.get("tp").getAsString() + " " + e.get("accV").getAsString());
        }
        // The brake's −4.2 m/s² gives 52 with 4.2. The turn's 10.0·π/6 ≈ 5.236 gives 53 with 5.2.
        // The +1 and +0.85 never raise an acceleration event.
        assertEquals("[52 4.2, 53 5.2]", events.toString());
        assertEquals(1, trip.payload.getAsJsonArray("callMatrix").size());

        // the advice the app shows for this journey, asked with a signed query
        AtomicReference<JourneyAdviceModel> advice = new AtomicReference<>();
        JourneyManager.getInstance().setJourneyAdviceListener(new JourneyAdviceListener() {
            @Override
            public void onGetJourneyAdviceSuccess(JourneyAdviceModel model) {
                advice.set(model);
            }

            @Override
            public void onGetJourneyAdviceFailed(String message) {
                throw new AssertionError(message);
            }
        });
        // Advice is asked for by the trip's start time, as a string.
        JourneyManager.getInstance().getJourneyAdvice(String.valueOf(trip.start));
        TestSupport.waitUntil(() -> advice.get() != null, 20);
        assertEquals("1", advice.get().journeyAdviceDecel.ttlDelCnt);
        assertEquals("1", advice.get().journeyAdviceSwerve.ttlTunCnt);
        assertEquals("0", advice.get().journeyAdviceAccel.ttlAelCnt);
    }
}
