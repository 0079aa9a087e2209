/*
 * Saves in-progress location records to a file each time the countdown ends, then restarts itself,
 * giving a repeating save for as long as JourneyLocationManager.journeyActive stays true.
 */
package com.evvirix.journey;

import android.os.CountDownTimer;

import com.evvirix.journey.location.JourneyLocationManager;
import com.evvirix.journey.util.ObjectFileStore;
import com.evvirix.journey.utils.JourneyDataStore;

class PeriodicSaveTimer extends CountDownTimer {
    final HandleJourneyService service;

    PeriodicSaveTimer(HandleJourneyService service, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.service = service;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        if (JourneyLocationManager.journeyActive) {
            // A null or empty record list is skipped, which leaves any earlier saved file in
            // place.
            if (JourneyDataStore.locationRecords != null && JourneyDataStore.locationRecords.size() > 0) {
                ObjectFileStore.save(JourneyDataStore.locationRecords,
                        "PingJiaPendingOriginalData.sdf",
                        service.getApplicationContext());
            }
            // Restarting only inside the active check lets the cycle end on its own once the
            // journey stops.
            service.saveDataTimer.start();
        }
    }
}
