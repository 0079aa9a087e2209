/*
 * Callback for a journey detail request: success delivers one details model, failure a message.
 */
package com.evvirix.journey.http.listener.journeyListener;

import com.evvirix.journey.http.bean.JourneyDetailsModel;

public interface JourneyDetailsListener {
    public void onGetJourneyDetailSuccess(JourneyDetailsModel journeyDetailsModel);
    public void onGetJourneyDetailFailed(String message);
}
