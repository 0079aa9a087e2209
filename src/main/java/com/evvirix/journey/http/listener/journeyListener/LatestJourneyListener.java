/*
 * Callback for the latest journey: success delivers one details model, failure a message string.
 */
package com.evvirix.journey.http.listener.journeyListener;

import com.evvirix.journey.http.bean.JourneyDetailsModel;

public interface LatestJourneyListener {
    public void onGetLatestJourneySuccess(JourneyDetailsModel journeyDetailsModel);
    public void onGetLatestJourneyFailed(String message);
}
