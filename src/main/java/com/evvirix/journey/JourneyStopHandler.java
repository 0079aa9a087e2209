/*
 * On a journey stop, has HandleJourneyService process the finished journey, then deletes both
 * pending data files, including the one PeriodicSaveTimer writes.
 */
package com.evvirix.journey;

import com.evvirix.journey.location.JourneyLocationManager;
import com.evvirix.journey.util.ObjectFileStore;
import com.evvirix.journey.utils.SdkLogger;

class JourneyStopHandler implements JourneyLocationManager.JourneyStopListener {
    final HandleJourneyService service;

    JourneyStopHandler(HandleJourneyService service) {
        this.service = service;
    }

    @Override
    public void onJourneyStopped() {
        SdkLogger.log("HandleJourneyService", " ******** journey stop ! ******** ");
        service.processCompletedJourney();
        // The deletes run after processing, so the pending files still exist while
        // processCompletedJourney runs.
        ObjectFileStore.delete("PingJiaPendingOriginalData.sdf", service.getApplicationContext());
        ObjectFileStore.delete("PingJiaPendingPhoneData.sdf", service.getApplicationContext());
    }
}
