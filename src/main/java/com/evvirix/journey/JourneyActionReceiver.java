/*
 * Routes broadcasts registered by JourneyService to the shared JourneyLocationManager: manual
 * start and stop actions call manualStart and stopJourney, and a calling-status broadcast starts
 * or cancels dailyResetTimer. The engine is read through the service's journeyEngine field, so
 * nothing happens until onStartCommand has set it.
 */
package com.evvirix.journey;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evvirix.journey.utils.SdkLogger;

class JourneyActionReceiver extends BroadcastReceiver {
    final JourneyService service;

    JourneyActionReceiver(JourneyService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Broadcasts that arrive before the service has initialized the engine are dropped, not
        // queued.
        if (service.journeyEngine == null) {
            return;
        }

        switch (intent.getAction()) {
            case "com.evvirix.journey.Manual_Start_Journey_Action":
                SdkLogger.log("JourneyService", "manual start");
                service.journeyEngine.manualStart();
                break;
            case "com.evvirix.journey.Manual_Stop_Journey_Action":
                SdkLogger.log("JourneyService", "manual stop");
                service.journeyEngine.stopJourney();
                break;
            case "com.evvirix.journey.Calling_Status_Change_Action":
                // The boolean extra is keyed by the action string itself; a missing extra counts
                // as not calling.
                boolean isCalling = intent.getBooleanExtra("com.evvirix.journey.Calling_Status_Change_Action", false);

                if (isCalling) {
                    service.journeyEngine.dailyResetTimer.start();
                } else {
                    service.journeyEngine.dailyResetTimer.cancel();
                    // When the call ends, the duration extra (0 when absent) is stored before
                    // publishOrientation runs, so the published data includes it.
                    service.journeyEngine.sensorPeaks.peakAcceleration = intent.getLongExtra("single_calling_duration", 0);

                    service.journeyEngine.publishOrientation();
                }
                break;

            default:
                break;
        }

    }
}
