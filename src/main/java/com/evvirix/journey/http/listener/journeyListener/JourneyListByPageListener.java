/*
 * Callback for a paged journey list request: success delivers a list of details models, failure a
 * message.
 */
package com.evvirix.journey.http.listener.journeyListener;

import com.evvirix.journey.http.bean.JourneyDetailsModel;

import java.util.List;

public interface JourneyListByPageListener {
    public void onGetJourneyListByPageSuccess(List<JourneyDetailsModel> list);
    public void onGetJourneyListByPageFailed(String message);
}
