/*
 * Drives journey detection from AMap location fixes by moving one shared location client between
 * three modes kept in currentMode: a battery-saving network mode at 5 s, a device-sensor watch
 * mode at 1 s, and a 1 s mode used during a journey. onLocationChanged handles each fix by the
 * current mode. Network fixes estimate a speed that can lead to the watch mode, watch-mode speeds
 * call autoStart, and in-journey fixes feed the DefaultTracker and TurnDetector until a long
 * low-speed stretch calls stopJourney. setSystemServices must run before initialize, which builds
 * the timers and the client and starts in watch mode.
 */
package com.evvirix.journey.location;

import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;
import android.location.GpsStatus;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.CountDownTimer;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import app.tracking.pipeline.DefaultTracker;
import app.turn.GpsSample;
import app.turn.TurnDetector;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.evvirix.journey.util.ApiUtil;
import com.evvirix.journey.util.ObjectFileStore;
import com.evvirix.journey.model.AxisSample;
import com.evvirix.journey.model.GpsFix;
import com.evvirix.journey.model.JourneyLocationRecord;
import com.evvirix.journey.model.PhoneInfoData;
import com.evvirix.journey.model.SensorPeaks;
import com.evvirix.journey.utils.CallMatrixLogger;
import com.evvirix.journey.utils.GravityLogger;
import com.evvirix.journey.utils.JourneyConfig;
import com.evvirix.journey.utils.JourneyDataStore;
import com.evvirix.journey.utils.LamodeTurnLogger;
import com.evvirix.journey.utils.SdkLogger;
import com.evvirix.journey.utils.SensorTracker;
import com.evvirix.journey.utils.StringUtil;

import java.util.ArrayList;
import java.util.LinkedList;

public class JourneyLocationManager implements AMapLocationListener {
    private final String cacheFileName = "PingJiaPendingPhoneData.sdf";
    private final double gpsSwitchSpeed = 4.16;
    private final double journeyStartSpeed = 12.0;
    private final double repeatStartSpeed = 4.0;
    private final double lowSpeedLimit = 5.0;
    private static JourneyLocationManager instance;
    private CountDownTimer gpsFixTimer;
    private CountDownTimer ignoreGpsTimer;
    /**
     * Last speed in m/s, taken from the fix in the two GPS modes or estimated from three network
     * fixes; resetCounters zeros it.
     */
    float currentSpeed = 0.0F;
    private final int lowSpeedSampleLimit = 480;
    /**
     * Counts consecutive in-journey fixes at or below 5 m/s; any faster fix resets it, and
     * reaching 480 triggers the stop check.
     */
    private int lowSpeedCount = 0;
    private final int repeatStartThreshold = 30;
    /**
     * Counts consecutive watch-mode fixes at 4 m/s or more that did not start a journey at once;
     * the third one calls autoStart.
     */
    private int repeatStartCount = 0;
    private final int goodAccuracyLimit = 3;
    private SensorManager sensorManager;
    private boolean sensorsRegistered = false;
    /**
     * While true, switchToGpsNoJourneyMode refuses to switch; it is set only below Lollipop when
     * that mode is entered.
     */
    boolean ignoreGpsNoJourney = false;
    public CountDownTimer dailyResetTimer;
    CountDownTimer gpsRetryTimer;
    AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    private final String modeGpsInJourney = "GPS_IN_JOURNEY_MODE";
    private final String modeGpsNoJourney = "GPS_NO_JOURNEY_MODE";
    private final String modeNetLocation = "NET_LOCATION_MODE";
    /**
     * Holds one of the three mode strings; the initial text "null" matches none, so each switch
     * method acts on its first call and onLocationChanged ignores fixes until a mode is set.
     */
    String currentMode = "null";
    private final int netLocationIntervalMs = 5000;
    private final int gpsIntervalMs = 1000;
    CountDownTimer noJourneyTimer;
    CountDownTimer networkModeTimer;
    private LocationManager locationManager;
    /**
     * Holds up to three distinct network fixes for the speed estimate; it is filled only in
     * network mode and cleared when the estimate leads to watch mode.
     */
    private ArrayList<AMapLocation> recentLocations = new ArrayList<>();
    public static float referenceHeading = 0.0F;
    public static float accelerationMagnitude = 0.0F;
    public static float[] motionValues = new float[4];
    public static float bearingRadians = 0.0F;
    public static float orientationOffset = 0.0F;
    long lastBearingTime;
    /**
     * previousCellId and currentCellId start at 0, so the first checkCellChanged reports a change
     * whenever it reads a nonzero id.
     */
    private int previousCellId;
    private int currentCellId;
    private TelephonyManager telephonyManager;
    app.tracking.pipeline.DefaultTracker dataCollector = null;
    CountDownTimer sensorSampleTimer;
    private app.turn.TurnDetector sampleSink = null;
    /**
     * Last fix faster than 5 m/s with accuracy at most 30; its distance to lastAccurateLocation
     * tells a jam from a stop.
     */
    private AMapLocation lastMovingLocation;
    /**
     * Last in-journey fix with accuracy at most 30, whatever its speed; stopJourney clears both
     * references.
     */
    private AMapLocation lastAccurateLocation;
    /**
     * Static, so other code can read whether a journey runs; it is set true near the end of
     * startJourney and false in stopJourney.
     */
    public static boolean journeyActive = false;
    double[] stateVector = new double[6];
    double totalDistance = 0.0;
    public SensorPeaks sensorPeaks = new SensorPeaks();
    LinkedList<AxisSample> historyRecords = new LinkedList<>();
    private Intent statusIntent;
    private LocationListener gpsListener = new GpsLocationListener(this);
    private GpsStatus.NmeaListener nmeaListener = new GpsNmeaListener(this);
    private Context context;
    private PowerManager.WakeLock wakeLock = null;
    private JourneyStopListener stopListener;
    private JourneyStartListener startListener;

    /**
     * Private, so instances come only from getInstance.
     */
    private JourneyLocationManager() {
    }

    /**
     * Callers must check stopListener for null first, as stopJourney does.
     */
    private void notifyStopListener() {
        this.stopListener.onJourneyStopped();
    }

    /**
     * Registers SensorTracker's single instance for four raw sensor type ids at the same rate;
     * sensorsRegistered turns a second call into a no-op until unregisterSensors clears it.
     */
    private void registerSensors() {
        if (!this.sensorsRegistered && this.sensorManager != null && SensorTracker.getInstance() != null) {
            this.sensorManager.registerListener(SensorTracker.getInstance(), this.sensorManager.getDefaultSensor(1), 1);
            this.sensorManager.registerListener(SensorTracker.getInstance(), this.sensorManager.getDefaultSensor(8), 1);
            this.sensorManager.registerListener(SensorTracker.getInstance(), this.sensorManager.getDefaultSensor(11), 1);
            this.sensorManager.registerListener(SensorTracker.getInstance(), this.sensorManager.getDefaultSensor(2), 1);
            this.sensorsRegistered = true;
        }
    }

    /**
     * The lock is nulled only when it was held, so a created but unheld lock stays stored and
     * stops acquireWakeLock from making another.
     */
    private void releaseWakeLock() {
        if (this.wakeLock != null && this.wakeLock.isHeld()) {
            this.wakeLock.release();
            this.wakeLock = null;
        }
    }

    /**
     * Returns early when already in network mode, so the wake lock is released and the option
     * rewritten only on a real switch; setLocationOption applies the 5000 ms interval to the
     * running client.
     */
    final void switchToNetworkMode() {
        if (this.currentMode.equals("NET_LOCATION_MODE")) {
            return;
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            releaseWakeLock();
        }

        this.locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        this.locationOption.setInterval(5000L);
        this.locationClient.setLocationOption(this.locationOption);
        this.currentMode = "NET_LOCATION_MODE";
    }

    /**
     * Builds the journey pipeline and then moves the client into the 1 s in-journey mode. The
     * DefaultTracker and its listeners must exist before switchToGpsJourneyMode, because the next
     * in-journey fix goes straight to dataCollector.addRecord.
     */
    private void startJourney() {
        com.evvirix.journey.utils.SdkLogger.log("ALocationManager", "journey start !!!");
        com.evvirix.journey.utils.CallMatrixLogger.log("ALocationManager", "--------------- START ---------------");
        com.evvirix.journey.utils.GravityLogger.log("ALocationManager", "--------------- START ---------------");
        com.evvirix.journey.utils.LamodeTurnLogger.log("ALocationManager", "--------------- START ---------------");
        this.dataCollector = DefaultTracker.create(new AccelListener(this));
        this.dataCollector.registerSampleListener(new PhoneLocationListener(this));
        this.dataCollector.registerListener(new AttitudeListener(this));
        this.dataCollector.registerExtendedListener(new MotionListener(this));
        // The TurnDetector is built once and kept across journeys; with ApiUtil.verbose set, none
        // is created and fixes skip it.
        if (!ApiUtil.verbose && this.sampleSink == null) {
            this.sampleSink = new TurnDetector(new GpsAccelListener(this));
        }

        // Keeps one PhoneInfoData in JourneyConfig and zeros its counters for each new journey
        // instead of replacing it.
        if (com.evvirix.journey.utils.JourneyConfig.phoneInfoData != null) {
            com.evvirix.journey.utils.JourneyConfig.phoneInfoData.resetCounters();
        } else {
            com.evvirix.journey.utils.JourneyConfig.phoneInfoData = new PhoneInfoData();
        }

        com.evvirix.journey.utils.SdkLogger.log("ALocationManager", "1");
        this.registerSensors();
        com.evvirix.journey.utils.SdkLogger.log("ALocationManager", "2");
        this.switchToGpsJourneyMode();
        com.evvirix.journey.utils.SdkLogger.log("ALocationManager", "3");
        if (ApiUtil.active) {
            com.evvirix.journey.utils.SdkLogger.log("ALocationManager", "4");

            // Raw GPS updates from the platform LocationManager run beside the AMap client only
            // while ApiUtil.active is set; a missing permission is printed and the journey still
            // starts.
            try {
                this.locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0.0F, this.gpsListener);
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        com.evvirix.journey.utils.SdkLogger.log("ALocationManager", "5");
        if (this.startListener != null) {
            com.evvirix.journey.utils.SdkLogger.log("ALocationManager", "6");
            this.startListener.onJourneyStarted();
        }

        com.evvirix.journey.utils.SdkLogger.log("ALocationManager", "7");
        journeyActive = true;
        // The pending phone data cache file is deleted once the journey is marked active.
        ObjectFileStore.delete("PingJiaPendingPhoneData.sdf", this.context);
        com.evvirix.journey.utils.SdkLogger.log("ALocationManager", "8");
        // The 1 s sampling timer with 50 ms ticks runs only in verbose mode.
        if (ApiUtil.verbose) {
            this.sensorSampleTimer.start();
        }
        // 5 s on, the accel history goes into a record (accE)
        this.gpsRetryTimer.start();

        com.evvirix.journey.utils.SdkLogger.log("ALocationManager", "9");
        // The intent is created once and reused; its boolean extra under the action name is true
        // here and false in stopJourney, and it is sent only when a context is set.
        if (this.statusIntent == null) {
            this.statusIntent = new Intent("com.evvirix.journey.Journey_Status_Change_Action");
        }

        this.statusIntent.putExtra("com.evvirix.journey.Journey_Status_Change_Action", true);
        if (this.context != null) {
            this.context.sendBroadcast(this.statusIntent);
        }

    }

    /**
     * Removes SensorTracker from every sensor in one call, and only after registerSensors has
     * succeeded.
     */
    private void unregisterSensors() {
        if (this.sensorsRegistered && this.sensorManager != null && SensorTracker.getInstance() != null) {
            this.sensorManager.unregisterListener(SensorTracker.getInstance());
            this.sensorsRegistered = false;
        }

    }

    /**
     * Null fixes are dropped. Each fix is handled only by the current mode's branch, so one fix
     * never both starts a journey and enters the journey pipeline.
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location != null) {
            if (ApiUtil.active) {
                // With ApiUtil.active, the accuracy is replaced by a weight computed from the
                // satellite count, so the 30, 50 and 5 limits below compare against that weight
                // and not against the client's accuracy.
                location.setAccuracy(StringUtil.calculateWeight(location.getSatellites()));
            }

            // Maps the mode string to 0 for in-journey, 1 for watch and 2 for network, by hash and
            // then equals; any other string, such as the initial "null", leaves -1 and the fix is
            // ignored.
            String mode = this.currentMode;
            byte modeIndex = -1;
            switch(mode.hashCode()) {
                case -1812779513:
                    if (mode.equals("GPS_IN_JOURNEY_MODE")) {
                        modeIndex = 0;
                    }
                    break;
                case -37288789:
                    if (mode.equals("NET_LOCATION_MODE")) {
                        modeIndex = 2;
                    }
                    break;
                case 924453611:
                    if (mode.equals("GPS_NO_JOURNEY_MODE")) {
                        modeIndex = 1;
                    }
            }

            switch(modeIndex) {
                case 0:
                    if (location.getAccuracy() <= 30.0F) {
                        this.lastAccurateLocation = location;
                    }

                    // The bearing is converted from degrees to radians and published only for
                    // fixes with accuracy in (0, 50]; a zero accuracy is skipped.
                    if (location.getAccuracy() > 0.0F && location.getAccuracy() <= 50.0F) {
                        this.bearingRadians = (float)((double)location.getBearing() * 0.017453292222222222);
                        this.lastBearingTime = System.currentTimeMillis();
                    }

                    this.currentSpeed = location.getSpeed();
                    // At 1000 ms per fix, 480 low-speed fixes take about eight minutes if each
                    // arrives on time.
                    if (this.currentSpeed <= 5.0) {
                        ++this.lowSpeedCount;
                        if (this.lowSpeedCount >= 480) {
                            SdkLogger.log("ALocationManager", "low speed get");
                            // The journey stops unless both reference fixes exist and lie more
                            // than 200 m apart. For example, with lastMovingLocation 500 m from
                            // lastAccurateLocation, the count halves from 480 to 240, so 240 more
                            // slow fixes are needed before the next check.
                            if (this.lastMovingLocation == null || this.lastAccurateLocation == null || !(CoordinateConverter.calculateLineDistance(new DPoint(this.lastMovingLocation.getLatitude(), this.lastMovingLocation.getLongitude()), new DPoint(this.lastAccurateLocation.getLatitude(), this.lastAccurateLocation.getLongitude())) > 200.0F)) {
                                // stopJourney switches to network mode, and the return skips
                                // recording this fix.
                                this.stopJourney();
                                this.lowSpeedCount = 0;
                                return;
                            }

                            com.evvirix.journey.utils.SdkLogger.log("ALocationManager", "jam, keep move");
                            this.lowSpeedCount /= 2;
                        }
                    } else {
                        // Any fix above 5 m/s restarts the slow stretch from zero.
                        this.lowSpeedCount = 0;
                        if (location.getAccuracy() <= 30.0F) {
                            this.lastMovingLocation = location;
                        }
                    }
                    // Every in-journey fix is stored, slow or not, with type 1 and a zero extra
                    // value.
                    com.evvirix.journey.utils.JourneyDataStore.addLocationRecord(new JourneyLocationRecord(location, 1, 0.0F));
                    // Each fix from the gps provider restarts the 480 s countdown; fixes from
                    // other providers leave it running.
                    if (location.getProvider().equals("gps")) {
                        this.gpsFixTimer.cancel();
                        this.gpsFixTimer.start();
                    }

                    // The sample takes its values from the fix under the setter names shown;
                    // setCount receives the wall-clock time, while setTime receives the fix's own
                    // time.
                    GpsSample sample = new GpsSample();
                    if (ApiUtil.active) {
                        sample.setAccuracyX(StringUtil.calculateWeight(location.getSatellites()));
                    } else {
                        sample.setAccuracyX(location.getAccuracy());
                    }

                    sample.setSpeed(location.getSpeed());
                    sample.setAccuracyY(location.getLatitude());
                    sample.setCourse(location.getBearing());
                    sample.setTime(location.getTime());
                    sample.setCount(System.currentTimeMillis());
                    sample.setHeading(location.getSpeed());

                    // dataCollector is set in startJourney, which runs before this mode is
                    // entered.
                    this.dataCollector.addRecord(sample);
                    if (this.sampleSink != null) {
                        this.sampleSink.onSample(sample);
                    }
                    break;
                case 1:
                    this.currentSpeed = location.getSpeed();
                    // A fast and precise fix starts at once, while a moderate speed must repeat.
                    // For example, 13 m/s at accuracy 4 starts at once, but 13 m/s at accuracy 8
                    // only counts as a repeat, since it is still at least 4.
                    if (this.currentSpeed > 12.0 && location.getAccuracy() <= 5.0F) {
                        SdkLogger.log("ALocationManager", "JUST_START_JOURNEY");
                        this.autoStart();
                    } else if (this.currentSpeed >= 4.0) {
                        ++this.repeatStartCount;
                        // Three such fixes in a row start the journey, and one slower fix resets
                        // the run. The count is zeroed after autoStart even when auto mode is off
                        // and no journey starts.
                        if (this.repeatStartCount >= 3) {
                            SdkLogger.log("ALocationManager", "REPEAT_START_JOURNEY");
                            this.autoStart();
                            this.repeatStartCount = 0;
                            SdkLogger.log("ALocationManager", "currentGpsStartJourneyCount = 0");
                        }
                    } else {
                        this.repeatStartCount = 0;
                    }
                    break;
                case 2:
                    // collect three distinct network fixes a, b, c before estimating the speed
                    if (this.recentLocations.size() < 3) {
                        // Exact coordinate matches are skipped so the three points stay distinct;
                        // a fix that arrives once three are stored is not added, it only triggers
                        // the estimate below.
                        boolean alreadySeen = false;

                        for(int i = 0; i < this.recentLocations.size(); ++i) {
                            if (this.recentLocations.get(i).getLongitude() == location.getLongitude() && this.recentLocations.get(i).getLatitude() == location.getLatitude()) {
                                alreadySeen = true;
                                break;
                            }
                        }

                        if (!alreadySeen) {
                            this.recentLocations.add(location);
                        }

                        return;
                    }

                    double distanceAB = CoordinateConverter.calculateLineDistance(new DPoint(this.recentLocations.get(0).getLatitude(), this.recentLocations.get(0).getLongitude()), new DPoint(this.recentLocations.get(1).getLatitude(), this.recentLocations.get(1).getLongitude()));
                    double distanceBC = CoordinateConverter.calculateLineDistance(new DPoint(this.recentLocations.get(1).getLatitude(), this.recentLocations.get(1).getLongitude()), new DPoint(this.recentLocations.get(2).getLatitude(), this.recentLocations.get(2).getLongitude()));
                    double distanceAC = CoordinateConverter.calculateLineDistance(new DPoint(this.recentLocations.get(0).getLatitude(), this.recentLocations.get(0).getLongitude()), new DPoint(this.recentLocations.get(2).getLatitude(), this.recentLocations.get(2).getLongitude()));
                    // Speed is estimated only when a-to-c exceeds both other sides. For example,
                    // with a-to-b 60 m, b-to-c 60 m and a-to-c 20 m, nothing is computed and the
                    // window just slides.
                    if (distanceAC > distanceBC && distanceAC > distanceAB) {
                        // The time is taken between a and c, like the distance, and integer division
                        // truncates it to whole seconds. When it truncates to 0, dividing by 10000
                        // makes the speed negligible instead of infinite.
                        long elapsedSeconds = Math.abs((this.recentLocations.get(2).getTime() - this.recentLocations.get(0).getTime()) / 1000L);
                        SdkLogger.log("ALocationManager", "a、b、c -- time == " + elapsedSeconds);
                        double divisor = elapsedSeconds == 0L ? 10000.0 : (double)elapsedSeconds;
                        this.currentSpeed = (float)(distanceAC / divisor);
                        // 4.16 m/s is about 15 km/h. For example, a-to-c of 50 m over an a-to-c gap
                        // of 10 s gives 5 m/s, which switches to GPS.
                        if (this.currentSpeed >= 4.16) {
                            SdkLogger.log("ALocationManager", "a、b、c got, speed = " + this.currentSpeed + ", switch to GPS position mode");
                            this.switchToGpsNoJourneyMode();
                            this.recentLocations.clear();
                        }
                    }

                    // Dropping the oldest fix slides the window by one, so the next distinct fix
                    // completes a new triple; after a switch the list is already empty.
                    if (!this.recentLocations.isEmpty()) {
                        this.recentLocations.remove(0);
                    }
            }

        }
    }

    /**
     * Creates the shared instance on the first call and returns that same one afterwards.
     */
    public static JourneyLocationManager getInstance() {
        if (instance == null) {
            instance = new JourneyLocationManager();
        }

        return instance;
    }

    /**
     * Creates and acquires a lock only when none is stored, tagged with this class's canonical
     * name; it needs the context from setSystemServices.
     */
    private void acquireWakeLock() {
        if (this.wakeLock == null) {
            PowerManager powerManager = (PowerManager)this.context.getSystemService("power");
            this.wakeLock = powerManager.newWakeLock(1, JourneyLocationManager.class.getCanonicalName());
            if (this.wakeLock != null) {
                this.wakeLock.acquire();
            }
        }

    }

    /**
     * Also zeros SensorTracker.stepCount, which is static and shared with that class.
     */
    public void resetCounters() {
        this.currentSpeed = 0.0F;
        this.lowSpeedCount = 0;
        this.repeatStartCount = 0;
        SensorTracker.stepCount = 0;
    }

    /**
     * Returns null before initialize and after destroyLocationClient.
     */
    public AMapLocation getLastKnownLocation() {
        return this.locationClient != null ? this.locationClient.getLastKnownLocation() : null;
    }

    /**
     * Needs the context from setSystemServices. Durations in ms are 25 s for no-journey, 720 s for
     * network, 480 s for the GPS fix, 90 s for the flag, 1 s of sampling at 50 ms ticks, 5 s for
     * retry, and 18000000 ms, which is five hours, for the daily timer.
     */
    public void initialize() {
        this.sensorManager = (SensorManager)this.context.getSystemService("sensor");
        this.noJourneyTimer = new NoJourneyTimer(this, 25000L, 1000L);
        this.networkModeTimer = new NetLocationTimer(this, 720000L, 1000L);
        // Only below Lollipop does the 720 s network timer start here.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            this.networkModeTimer.start();
        }

        this.gpsFixTimer = new GpsTimeoutTimer(this, 480000L, 1000L);
        this.ignoreGpsTimer = new ResetFlagTimer(this, 90000L, 1000L);
        this.sensorSampleTimer = new SamplingTimer(this, 1000L, 50L);
        this.gpsRetryTimer = new FlushTimer(this, 5000L, 1000L);
        this.dailyResetTimer = new FilterTimer(this, 18000000L, 1000L);
        SensorTracker.getInstance().setListener(new StepCheckTask(this));
        this.locationClient = new AMapLocationClient(this.context);
        this.locationClient.setLocationListener(this);
        this.locationOption = new AMapLocationClientOption();
        // Entering watch mode first gives the client its option before the stop and start, so
        // location begins at 1000 ms with device sensors.
        this.switchToGpsNoJourneyMode();
        this.locationClient.stopLocation();
        this.locationClient.startLocation();
        this.locationManager = (LocationManager)this.context.getSystemService("location");

        try {
            // The NMEA listener stays registered until destroyLocationClient removes it.
            this.locationManager.addNmeaListener(this.nmeaListener);
        } catch (SecurityException e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the serving cell id and reports whether it differs from the previous read. A CDMA cell
     * gives its base station id and a GSM cell its cid. If the read throws, or the cell is neither
     * kind, currentCellId keeps its old value and the result is false.
     */
    public boolean checkCellChanged() {
        if (this.telephonyManager == null) {
            this.telephonyManager = (TelephonyManager)this.context.getSystemService("phone");
        }

        this.previousCellId = this.currentCellId;

        try {
            if (this.telephonyManager.getCellLocation() instanceof CdmaCellLocation) {
                this.currentCellId = ((CdmaCellLocation)this.telephonyManager.getCellLocation()).getBaseStationId();
                com.evvirix.journey.utils.SdkLogger.log("ALocationManager", "CDMA CID == " + this.currentCellId);
            } else if (this.telephonyManager.getCellLocation() instanceof GsmCellLocation) {
                this.currentCellId = ((GsmCellLocation)this.telephonyManager.getCellLocation()).getCid();
                com.evvirix.journey.utils.SdkLogger.log("ALocationManager", "CID == " + this.currentCellId);
            }
        } catch (NullPointerException e) {
            com.evvirix.journey.utils.SdkLogger.log("ALocationManager", "no sim");
            e.printStackTrace();
        } catch (SecurityException e) {
            com.evvirix.journey.utils.SdkLogger.log("ALocationManager", "no phone permission");
        }

        return this.previousCellId != this.currentCellId;
    }

    /**
     * Starts whether or not auto mode is on, and on Lollipop and later takes the wake lock first;
     * during a journey it does nothing.
     */
    public void manualStart() {
        if (!this.currentMode.equals("GPS_IN_JOURNEY_MODE")) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                acquireWakeLock();
            }

            SdkLogger.log("ALocationManager", "manual start");
            this.startJourney();
        }

    }

    /**
     * Treats peakLateralG, peakSpeed and peakYaw as the vector part of a unit quaternion and logs
     * the derived angles together with the other peaks.
     */
    public void publishOrientation() {
        double qx = this.sensorPeaks.peakLateralG;
        double qy = this.sensorPeaks.peakSpeed;
        double qz = this.sensorPeaks.peakYaw;
        // unit quaternion to Euler angles, the scalar part is derived from the vector part
        double twoW = Math.sqrt(1.0 - (qx * qx + qy * qy + qz * qz)) * 2.0;
        double twoY = qy * 2.0;
        double twoX = qx * 2.0;
        double twoYY = twoY * qy;
        // If the squared sum of the three values exceeds 1, the square root is NaN and all three
        // angles become NaN. With all three values at 0, twoW is 2 and roll, pitch and yaw are all
        // 0.
        double roll = Math.atan2(twoW * qx + twoY * qz, 1.0 - qx * twoX - twoYY);
        double pitch = Math.asin(twoW * qy - twoX * qz);
        double yaw = Math.atan2(twoW * qz + twoX * qy, 1.0 - twoYY - 2.0 * qz * qz);
        // Yaw from atan2 lies in (-pi, pi], and adding 2 pi moves it into [0, 2 pi); for example,
        // -pi/2 becomes about 4.712.
        if (yaw < 0.0) {
            yaw += 6.2831852;
        }

        CallMatrixLogger.log("ALocationManager", this.sensorPeaks.peakAcceleration + "," + this.sensorPeaks.peakDeceleration + "," + this.sensorPeaks.peakRoll + "," + roll + "," + pitch + "," + yaw + "," + this.sensorPeaks.peakPitch);
        // The stored record carries the raw peaks in GpsFix fields, while the derived angles reach
        // only the log; the peaks are reset after storing, so the next call starts from zeroed
        // values.
        GpsFix gf = new GpsFix();
        gf.timestamp = this.sensorPeaks.sampleTime;
        gf.speed = this.sensorPeaks.peakAcceleration;
        gf.accuracy = this.sensorPeaks.peakDeceleration;
        gf.longitude = this.sensorPeaks.peakLateralG;
        gf.latitude = this.sensorPeaks.peakSpeed;
        gf.altitude = this.sensorPeaks.peakYaw;
        gf.bearing = this.sensorPeaks.peakRoll;
        JourneyDataStore.addCellRecord(gf);
        this.sensorPeaks.reset();
    }

    /**
     * Rewrites the option only when not already in journey mode; unlike the watch mode, it leaves
     * the wake lock, the flag and the no-journey timer alone.
     */
    public void switchToGpsJourneyMode() {
        com.evvirix.journey.utils.SdkLogger.log("ALocationManager", "CURRENT_MODE == " + this.currentMode);
        if (!this.currentMode.equals("GPS_IN_JOURNEY_MODE")) {
            com.evvirix.journey.utils.SdkLogger.log("ALocationManager", "GPS_IN_JOURNEY_LOCATION_INTERVAL == 1000");
            this.locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
            this.locationOption.setInterval(1000L);
            this.locationClient.setLocationOption(this.locationOption);
            this.currentMode = "GPS_IN_JOURNEY_MODE";
        }

    }

    /**
     * On Lollipop and later the wake lock is taken. Earlier versions set ignoreGpsNoJourney and
     * start the 90 s timer, so repeat calls are refused while the flag is set. Each real switch
     * restarts the 25 s no-journey countdown from its full length.
     */
    public void switchToGpsNoJourneyMode() {
        if (this.ignoreGpsNoJourney) {
            com.evvirix.journey.utils.SdkLogger.log("ALocationManager", "IgnoreGpsNoJourneyMode !!!");
        } else {
            if (this.currentMode.equals("GPS_NO_JOURNEY_MODE")) {
                return;
            }

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                acquireWakeLock();
            } else {
                this.ignoreGpsNoJourney = true;
                this.ignoreGpsTimer.start();
            }

            this.locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
            this.locationOption.setInterval(1000L);
            this.locationClient.setLocationOption(this.locationOption);
            this.currentMode = "GPS_NO_JOURNEY_MODE";
            this.noJourneyTimer.cancel();
            this.noJourneyTimer.start();
        }

    }

    /**
     * Acts only in journey mode; switchToNetworkMode changes the mode, so a second call does
     * nothing.
     */
    public void stopJourney() {
        if (this.currentMode.equals("GPS_IN_JOURNEY_MODE")) {
            this.lastMovingLocation = null;
            this.lastAccurateLocation = null;
            com.evvirix.journey.utils.SdkLogger.log("ALocationManager", "journey stop !!!");
            com.evvirix.journey.utils.SdkLogger.log("ALocationManager", "switch to network location mode");
            this.resetCounters();
            journeyActive = false;
            this.unregisterSensors();
            this.switchToNetworkMode();
            this.locationManager.removeUpdates(this.gpsListener);
            // The turn table is stored before the stop listener builds the upload from the store.
            // The first two rows are logged below, so it must have at least two rows of three values.
            double[][] historyMatrix = this.dataCollector.getHistoryMatrix();
            // dataCollector is kept after the stop and is replaced at the next startJourney.
            JourneyDataStore.coordinateMatrix = historyMatrix;
            if (this.stopListener != null) {
                this.notifyStopListener();
            }

            if (this.statusIntent == null) {
                this.statusIntent = new Intent("com.evvirix.journey.Journey_Status_Change_Action");
            }

            this.statusIntent.putExtra("com.evvirix.journey.Journey_Status_Change_Action", false);
            if (this.context != null) {
                this.context.sendBroadcast(this.statusIntent);
            }

            LamodeTurnLogger.log("ALocationManager", historyMatrix[0][0] + "," + historyMatrix[0][1] + "," + historyMatrix[0][2]);
            LamodeTurnLogger.log("ALocationManager", historyMatrix[1][0] + "," + historyMatrix[1][1] + "," + historyMatrix[1][2]);
            CallMatrixLogger.log("ALocationManager", "--------------- STOP ---------------");
            GravityLogger.log("ALocationManager", "--------------- STOP ---------------");
            LamodeTurnLogger.log("ALocationManager", "--------------- STOP ---------------");
        }
    }

    /**
     * Afterwards locationClient and locationOption are null, so initialize must run again before
     * any mode switch or before getLastKnownLocation can return a fix.
     */
    public void destroyLocationClient() {
        if (this.locationClient != null) {
            this.locationClient.stopLocation();
            this.locationClient.onDestroy();
            this.releaseWakeLock();
            if (this.locationManager != null) {
                this.locationManager.removeNmeaListener(this.nmeaListener);
            }
            this.locationClient = null;
            this.locationOption = null;
        }
    }

    /**
     * Must be called before initialize; checkCellChanged uses the given TelephonyManager and
     * fetches its own from the context only when this one is null.
     */
    public void setSystemServices(Context serviceContext, TelephonyManager phoneService) {
        this.context = serviceContext;
        this.telephonyManager = phoneService;
    }

    /**
     * Called from watch-mode fixes. It starts only when JourneyConfig's auto mode is on and no
     * journey runs, and unlike manualStart it takes no wake lock.
     */
    public void autoStart() {
        if (!this.currentMode.equals("GPS_IN_JOURNEY_MODE")) {
            if (JourneyConfig.journeyConfigData.isAutoMode) {
                SdkLogger.log("ALocationManager", "auto start");
                this.startJourney();
            } else {
                SdkLogger.log("ALocationManager", "isAutoMode == false, return!");
            }
        }

    }

    public void setStopListener(JourneyStopListener stopListener) {
        this.stopListener = stopListener;
    }

    public void setStartListener(JourneyStartListener startListener) {
        this.startListener = startListener;
    }

    /**
     * Called from startJourney after the sensors and the GPS listener are set up, and before
     * journeyActive turns true.
     */
    public interface JourneyStartListener {
        void onJourneyStarted();
    }

    /**
     * Called from stopJourney after the turn table is stored and before the stop broadcast.
     */
    public interface JourneyStopListener {
        void onJourneyStopped();
    }
}
