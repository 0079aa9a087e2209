package com.evvirix.journey.location;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.evvirix.journey.model.JourneyLocationRecord;
import com.evvirix.journey.receive.PhoneReceiver;
import com.evvirix.journey.utils.JourneyDataStore;
import com.evvirix.journey.utils.SensorTracker;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/**
 * Test helper for the journey tests (J13): a phone in a car. Fixes reach JourneyLocationManager as
 * AMap would deliver them (one a second, times set here), sensor frames go through Robolectric's
 * SensorManager, and the AMap client answers getLastKnownLocation with the last fix. shortDrive is the
 * start command's drive step.
 */
public final class Drive {
    final Context app = RuntimeEnvironment.getApplication();
    final SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
    final Sensor accel = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    final Sensor magnet = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
    /**
     * Fix times start at the wall clock and each fix adds exactly 1000 ms, whatever the
     * Robolectric clock says.
     */
    long time = System.currentTimeMillis();
    double lat = 31.2304;
    double lon = 121.4737;
    /**
     * Null until the first fix(), so getLastKnownLocation returns null before the car moves.
     */
    AMapLocation last;

    /** The AMap client of a phone: nothing of its own, the last injected fix as its last known. */
    final class Client extends AMapLocationClient {
        /**
         * The empty overrides mean no real location request is ever made. Every fix comes from
         * fix().
         */
        Client() {
            super(app);
        }

        @Override
        public AMapLocation getLastKnownLocation() {
            return last;
        }

        @Override
        public void setLocationOption(AMapLocationClientOption option) {
        }

        @Override
        public void startLocation() {
        }

        @Override
        public void stopLocation() {
        }

        @Override
        public void onDestroy() {
        }
    }

    /** Forgets the singletons an earlier test left, and gives the phone its sensors. */
    Drive() throws Exception {
        this(true);
    }

    /**
     * shortDrive passes false so the running app's singletons survive. The public constructor
     * passes true and clears them first.
     */
    private Drive(boolean fresh) throws Exception {
        if (fresh) {
            newProcess();
        }
        // These sensors are registered only so they exist. No frames are ever sent for them here.
        for (int type : new int[]{Sensor.TYPE_PROXIMITY, Sensor.TYPE_ROTATION_VECTOR}) {
            shadowOf(sensors).addSensor(ShadowSensor.newInstance(type));
        }
        shadowOf(sensors).addSensor(accel);
        shadowOf(sensors).addSensor(magnet);
    }

    /** Forgets the journey singletons an earlier test left, as a new process of the app has none. */
    public static void newProcess() throws Exception {
        for (Class<?> type : new Class<?>[]{JourneyLocationManager.class, SensorTracker.class}) {
            // Each class must declare a static field named "instance", or this throws
            // NoSuchFieldException.
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        JourneyLocationManager.journeyActive = false;
        PhoneReceiver.telephonyManager = null;
        PhoneReceiver.isCalling = false;
        PhoneReceiver.journeyActive = false;
        JourneyDataStore.clear();
        SensorTracker.stepCount = 0;
    }

    /**
     * The drive step: the phone of the running app (its journey service started) moves off, drives
     * 200 s north with a hard brake at 60 s and a right turn at 90 s, parks, and its driver walks
     * away, which ends the journey; the SDK then uploads it.
     */
    public static void shortDrive() throws Exception {
        Drive drive = new Drive(false);
        drive.manager();
        for (double speed : new double[]{2, 4.5, 6, 8}) {
            drive.second(1.5, 0);
            drive.fix(speed, 0);
        }
        double v = 8;
        for (int t = 0; t < 200; t++) {
            // Forward acceleration per second, with v starting at 8: +1 for t 0..6 (to 15 m/s),
            // −4.2 at t 60 and 61 (to 6.6), +0.85 for t 62..65 (to 10.0), otherwise 0.
            double forward = t < 7 ? 1 : t == 60 || t == 61 ? -4.2 : t > 61 && t < 66 ? 0.85 : 0;
            // Lateral acceleration v·ω during the turn, with ω = 30°/s = π/6 rad/s. At 10 m/s that
            // is about 5.24 m/s², for three seconds.
            drive.second(forward, t >= 90 && t < 93 ? v * Math.PI / 6 : 0);
            v += forward;
            // The bearing goes 30, 60, 90 at t 90, 91, 92 and then stays east.
            drive.fix(v, t < 90 ? 0 : Math.min(90, 30 * (t - 89)));
        }
        drive.park(v);
    }

    /** The car heading east brakes from v to a stop; its driver walks away (steps at walking pace) until the journey ends. */
    void park(double v) {
        // From about 10 m/s this takes about five seconds, with fixes at 8, 6, 4, 2 and 0.
        // Math.max keeps the last speed from going negative.
        for (; v > 0; v -= 2) {
            second(-2, 0);
            fix(Math.max(0, v - 2), 90);
        }
        // This stops as soon as the journey ends, or after 40 steps without failing if it never
        // does.
        for (int step = 0; step < 40 && JourneyLocationManager.journeyActive; step++) {
            // One step is a peak and a trough of z acceleration around 9.81.
            frame(accel, 0, 3, 12.5);
            frame(accel, 0, -1, 7.5);
            second(0, 0);
            fix(1.2, 90);
        }
    }

    /** The location manager as JourneyService sets it up, with this phone's AMap client. */
    JourneyLocationManager manager() {
        JourneyLocationManager jlm = JourneyLocationManager.getInstance();
        // initialize runs only once; a manager that already has a client is not set up again. The
        // client is still replaced every time, so last-known answers come from this Drive.
        if (jlm.locationClient == null) {
            jlm.setSystemServices(app, null);
            jlm.initialize();
        }
        jlm.locationClient = new Client();
        return jlm;
    }

    /** One GPS fix a second later, at this speed (m/s) and bearing, moved along from the last. */
    void fix(double speed, double bearing, float accuracy) {
        // 111000 m per degree of latitude. Moving 8 m/s north adds about 0.000072° per fix.
        lat += speed * Math.cos(Math.toRadians(bearing)) / 111000.0;
        // A degree of longitude shrinks by cos(lat). The latitude used is the one just updated.
        lon += speed * Math.sin(Math.toRadians(bearing)) / (111000.0 * Math.cos(Math.toRadians(lat)));
        time += 1000;
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setSpeed((float) speed);
        fix.setBearing((float) bearing);
        fix.setAccuracy(accuracy);
        fix.setSatellites(9);
        fix.setTime(time);
        // Set before delivery, so a getLastKnownLocation made while the fix is handled returns
        // this fix.
        last = fix;
        JourneyLocationManager.getInstance().onLocationChanged(fix);
    }

    void fix(double speed, double bearing) {
        // Default horizontal accuracy of 4 m.
        fix(speed, bearing, 4F);
    }

    /** A second of 50 ms sensor frames (phone flat, y forward: aForward along y, aLeft along x). */
    void second(double aForward, double aLeft) {
        // 20 frames, 50 ms apart, make one second. idleFor moves the clock the frame timestamps
        // are read from.
        for (int i = 0; i < 20; i++) {
            // Noise of at most ±0.05, so the readings are not perfectly constant.
            double n = 0.05 * Math.sin(i * 1.7);
            frame(accel, aLeft + n, aForward - n, 9.81 + n);
            // A constant magnetic field, so the magnetometer never suggests a change of heading.
            frame(magnet, 20, 0, -40);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    void frame(Sensor sensor, double x, double y, double z) {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor)
                .setValues(new float[]{(float) x, (float) y, (float) z}).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
    }

    /** The event records (types 51, 52, 53) of the journey so far. */
    static List<JourneyLocationRecord> events() {
        List<JourneyLocationRecord> events = new ArrayList<>();
        for (JourneyLocationRecord r : JourneyDataStore.locationRecords) {
            // Only modes above 50 are events. Ordinary location records fall below.
            if (r.mode > 50) {
                events.add(r);
            }
        }
        return events;
    }
}
