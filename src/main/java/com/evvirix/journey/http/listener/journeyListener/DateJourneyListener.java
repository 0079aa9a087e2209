/*
 * Callback for a date journey request: success delivers a list of date models, failure a message.
 */
package com.evvirix.journey.http.listener.journeyListener;

import com.evvirix.journey.http.bean.JourneyDateModel;

import java.util.List;

public interface DateJourneyListener {
    public void onGetDateJourneySuccess(List<JourneyDateModel> detailsModels);
    public void onGetDateJourneyFailed(String message);
}
