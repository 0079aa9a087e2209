/*
 * Hosts the journey engine in a sticky service. The first onStartCommand creates default config if
 * none exists, goes foreground when configured or on Android 8+, hands this service and the
 * TelephonyManager to the JourneyLocationManager singleton and initializes it, registers
 * JourneyActionReceiver for three actions, and then either starts JourneyJobService on API 21+ or
 * holds a partial wake lock. onDestroy destroys the location client, unregisters the receiver and
 * releases the wake lock. The journeyEngine field also serves as the initialized flag that
 * JourneyActionReceiver checks.
 */
package com.evvirix.journey;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

import com.evvirix.journey.location.JourneyLocationManager;
import com.evvirix.journey.model.JourneyConfigData;
import com.evvirix.journey.utils.JourneyConfig;

public class JourneyService extends Service {

    private Notification.Builder builder;
    private NotificationManager notiManager = null;
    private Notification notification;
    /**
     * Set once the notification channel exists, so later calls to showForegroundNotification skip
     * creating it.
     */
    boolean notiCreated = false;
    /**
     * Built with this service so its callbacks can reach journeyEngine; registered in
     * onStartCommand and unregistered in onDestroy.
     */
    private BroadcastReceiver actionReceiver = new JourneyActionReceiver(this);
    /**
     * Null until the first onStartCommand; once set, initialization does not run again.
     */
    JourneyLocationManager journeyEngine;
    private PowerManager.WakeLock wakeLock = null;

    @SuppressLint("InvalidWakeLockTag")
    private void acquireWakeLock() {
        // At most one lock is created and acquired while the field holds one; repeated calls do
        // nothing.
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, JourneyService.class.getCanonicalName());
            if (wakeLock != null) {
                wakeLock.acquire();
            }
        }
    }

    private void releaseWakeLock() {
        // Clearing the field after release lets acquireWakeLock create a fresh lock later.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    public JourneyService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onDestroy() {
        JourneyLocationManager.getInstance().destroyLocationClient();
        unregisterReceiver(actionReceiver);
        releaseWakeLock();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Guarding on the engine makes repeated startService calls cheap and keeps the receiver
        // and notification from being set up twice.
        if (journeyEngine == null) {
            // Falls back to default config so the notification code below has a config object to
            // read.
            if (JourneyConfig.journeyConfigData == null) {
                JourneyConfig.journeyConfigData = new JourneyConfigData();
            }
            // Android 8 and later always go foreground; earlier versions do so only when
            // isForeground is set.
            if (JourneyConfig.journeyConfigData.isForeground || Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                showForegroundNotification();
            }
            // get phone state service
            TelephonyManager phoneManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            // init
            journeyEngine = JourneyLocationManager.getInstance();
            journeyEngine.setSystemServices(this, phoneManager);
            journeyEngine.initialize();

            // register action receiver
            IntentFilter actionFilter = new IntentFilter();
            actionFilter.addAction("com.evvirix.journey.Manual_Start_Journey_Action");
            actionFilter.addAction("com.evvirix.journey.Manual_Stop_Journey_Action");
            actionFilter.addAction("com.evvirix.journey.Calling_Status_Change_Action");
            // API 33+ requires an export flag; RECEIVER_NOT_EXPORTED keeps other apps from sending
            // these actions to the receiver.
            if (Build.VERSION.SDK_INT >= 33) {
                registerReceiver(actionReceiver, actionFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(actionReceiver, actionFilter);
            }

            if (Build.VERSION.SDK_INT >= 21) {
                // With START_STICKY the system may restart the service with a null intent, so one
                // is created before it is redirected to JourneyJobService.
                if (intent == null) {
                    intent = new Intent();
                }
                intent.setClass(this, JourneyJobService.class);
                startService(intent);
            } else {
                // Below API 21 there is no JobScheduler, so a partial wake lock keeps the CPU
                // running instead until onDestroy.
                acquireWakeLock();
            }


        }
        return START_STICKY;
    }

    public void showForegroundNotification() {
        // On API 26+ the channel id is the package name, and the channel is created once with high
        // importance, lights off and no badge.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notiManager == null) {
                notiManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            }

            String CHANNEL_ID = this.getPackageName();
            if (!notiCreated) {


                // Create the NotificationChannel object
                String name = "BackgroundLocation";
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
                // Register the channel with the system; you can't change the importance
                // or other notification behaviors after this
                channel.enableLights(false);
                channel.setLightColor(Color.BLUE);
                channel.setShowBadge(false);
                notiManager.createNotificationChannel(channel);
                notiCreated = true;
            }

            builder = new Notification.Builder(this, CHANNEL_ID);
            notification = builder.setContentTitle(JourneyConfig.journeyConfigData.title)
                    .setContentText(JourneyConfig.journeyConfigData.message)
                    .setSmallIcon(JourneyConfig.journeyConfigData.smallIcon)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), JourneyConfig.journeyConfigData.largeIcon))
                    .build();

        } else if (Build.VERSION.SDK_INT >= 16) {


            builder = new Notification.Builder(this);
            notification = builder.setContentTitle(JourneyConfig.journeyConfigData.title)
                    .setContentText(JourneyConfig.journeyConfigData.message)
                    .setSmallIcon(JourneyConfig.journeyConfigData.smallIcon)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), JourneyConfig.journeyConfigData.largeIcon))
                    .setPriority(Notification.PRIORITY_HIGH)
                    .build();

        } else {
            builder = new Notification.Builder(this);
            notification = builder.setContentTitle(JourneyConfig.journeyConfigData.title)
                    .setContentText(JourneyConfig.journeyConfigData.message)
                    .setSmallIcon(JourneyConfig.journeyConfigData.smallIcon)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), JourneyConfig.journeyConfigData.largeIcon))
                    .getNotification();

        }

        // The config's noticeId is used, so calling this again with the same id replaces the shown
        // foreground notification.
        startForeground(JourneyConfig.journeyConfigData.noticeId, notification);
    }
}
