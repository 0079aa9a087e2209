/*
 * Starts HandleJourneyService's periodic save timer when the location manager reports a journey
 * start; the timer then re-arms itself while the journey stays active.
 */
package com.evvirix.journey;

import com.evvirix.journey.location.JourneyLocationManager;
import com.evvirix.journey.utils.SdkLogger;

class JourneyStartHandler implements JourneyLocationManager.JourneyStartListener {
    final HandleJourneyService service;

    JourneyStartHandler(HandleJourneyService service) {
        this.service = service;
    }

    @Override
    public void onJourneyStarted() {
        SdkLogger.log("HandleJourneyService", " -------- journey start ! -------- ");
        service.saveDataTimer.start();
    }
}
