/*
 * Callback for a journey sum request: success delivers one sum model, failure a message.
 */
package com.evvirix.journey.http.listener.journeyListener;

import com.evvirix.journey.http.bean.JourneySumModel;

public interface SumJourneyListener {
    public void onGetSumJourneySuccess(JourneySumModel journeySumModel);
    public void onGetSumJourneyFailed(String message);
}
