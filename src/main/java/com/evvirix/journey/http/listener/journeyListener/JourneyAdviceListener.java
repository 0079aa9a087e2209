/*
 * Callback for an advice request: success delivers one advice model, failure a message string.
 */
package com.evvirix.journey.http.listener.journeyListener;

import com.evvirix.journey.http.bean.advice.JourneyAdviceModel;

public interface JourneyAdviceListener {
    public void onGetJourneyAdviceSuccess(JourneyAdviceModel journeyAdviceModel);
    public void onGetJourneyAdviceFailed(String message);
}
