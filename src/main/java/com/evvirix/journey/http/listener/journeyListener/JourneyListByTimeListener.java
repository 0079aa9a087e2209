/*
 * Callback for the journey list by time: success delivers a list of details models, failure a
 * message.
 */
package com.evvirix.journey.http.listener.journeyListener;

import com.evvirix.journey.http.bean.JourneyDetailsModel;

import java.util.List;

public interface JourneyListByTimeListener {
    public void onGetJourneyListByTimeSuccess(List<JourneyDetailsModel> list);
    public void onGetJourneyListByTimeFailed(String message);
}
