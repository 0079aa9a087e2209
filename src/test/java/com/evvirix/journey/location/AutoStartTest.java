/*
 * Tests journey auto-start through Robolectric against a stub backend. Each test gets a new stub
 * user, saved in UserModel, and a new Drive, which resets the journey singletons. backgroundStart
 * starts the services and then puts Drive's fake AMap client into the location manager, so the
 * fixes and sensor frames that Drive injects reach the running journey code.
 */
package com.evvirix.journey.location;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.evvirix.journey.http.listener.JourneyManager;
import com.google.gson.JsonElement;
import com.zendatix.chehei.TestSupport;
import com.zendatix.chehei.models.UserModel;
import com.zendatix.chehei.util.PreferenceHelper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.JourneyApi;
import stubserver.StubServer;
import stubserver.Users;

/**
 * J14 and J13's rules: CentralService starts a journey when the car's saved Bluetooth device shows
 * up; the auto-detect switch holds after a background start (CentralService alone, no MainActivity);
 * a journey's upload carries the accel history (accE).
 */
@RunWith(RobolectricTestRunner.class)
public class AutoStartTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private Users.User user;
    private Drive drive;

    /** A logged-in user, and the services the app started with the process, started. */
    @Before
    public void loggedIn() throws Exception {
        server = TestSupport.server();
        user = server.users.create();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN);
        drive = new Drive();
        UserModel.getInstance().setUserId(user.id);
        UserModel.getInstance().setSecretKey(user.secret);
        UserModel.getInstance().save();
    }

    private void backgroundStart() throws Exception {
        JourneyJobTest.runStartedServices(app);
        // Runs after the services so Drive's fake client replaces theirs; if no client was set,
        // manager first initializes the manager itself.
        drive.manager();
    }

    private void found(String address) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        // Idling the main looper delivers the broadcast to its receivers before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void savedDeviceStartsAJourneyAndAnUnknownOneDoesNot() throws Exception {
        // The stored value holds 00:11:22:33:44:55 between marker strings, the same address the
        // test later finds.
        app.getSharedPreferences("risk_bluetooth_store_key", Context.MODE_PRIVATE).edit()
                .putString("risk_bluetooth_store_key", "车载蓝牙!x@i#a~o%00:11:22:33:44:55!w@a#n~g%").commit();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        backgroundStart();
        // the service scans every 5 minutes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));

        found("66:77:88:99:AA:BB");
        assertFalse(JourneyLocationManager.journeyActive);
        found("00:11:22:33:44:55");
        assertTrue(JourneyLocationManager.journeyActive);
    }

    @Test
    public void switchOffKeepsAutoStartOffAfterABackgroundStart() throws Exception {
        // The switch is saved off before the services start, so the background path alone has to
        // honour it.
        PreferenceHelper.getInstance().saveBoolean(false, "isautocheckjourney");
        backgroundStart();
        // The moving-off ramp that shortDrive uses, with one more fix at 9 m/s.
        for (double v : new double[]{2, 4.5, 6, 8, 9}) {
            drive.second(1.5, 0);
            drive.fix(v, 0);
        }
        assertFalse(JourneyLocationManager.journeyActive);
    }

    @Test
    public void uploadedTripCarriesTheAccelHistory() throws Exception {
        backgroundStart();
        // Started by hand so detection plays no part; idling runs any main-looper work that the
        // start queued.
        JourneyManager.getInstance().startJourney();
        shadowOf(Looper.getMainLooper()).idle();
        // 190 one-second steps at a steady 10 m/s, each with a second of flat sensor frames, so
        // the accel history fills.
        for (int t = 0; t < 190; t++) {
            drive.second(0, 0);
            drive.fix(10, 0);
        }
        JourneyManager.getInstance().stopJourney();
        // Polls the stub server until a trip for this user arrives, giving up at the limit of 20.
        TestSupport.waitUntil(() -> !server.module(JourneyApi.class).trips(user.id).isEmpty(), 20);

        int history = 0;
        // Keeps the size of the last mT record that has accE; the assert accepts 90 of the 100
        // samples that 5 s at 50 ms would give.
        for (JsonElement record : server.module(JourneyApi.class).trips(user.id).get(0).payload.getAsJsonArray("mT")) {
            if (record.getAsJsonObject().has("accE")) {
                history = record.getAsJsonObject().getAsJsonArray("accE").size();
            }
        }
        // 5 s of samples every 50 ms
        assertTrue(String.valueOf(history), history >= 90);
    }
}
