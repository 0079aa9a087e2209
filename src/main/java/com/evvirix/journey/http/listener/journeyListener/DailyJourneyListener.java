/*
 * Callback for a daily journey request: success delivers the list of daily models, failure a
 * message.
 */
package com.evvirix.journey.http.listener.journeyListener;

import com.evvirix.journey.http.bean.JourneyDailyModel;

import java.util.List;

public interface DailyJourneyListener {
    public void onGetDailyJourneySuccess(List<JourneyDailyModel> dailyJourneyList);
    public void onGetDailyJourneyFailed(String message);
}
