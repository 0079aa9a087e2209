/*
 * Signed summary request whose endpoint is chosen from a period code in the constructor. Like its
 * siblings, it notifies the listener after the base class handles a success or failure.
 */
package com.evvirix.journey.request;

import com.evvirix.journey.payload.JsonSection;
import com.evvirix.journey.util.ApiUtil;

public class PeriodSummaryRequest extends SignedJourneyRequest {
    public PeriodSummaryRequest(JsonSection builder, int period) {
        super(builder);
        // 0 week, 1 month, 2 year, 3 day
        switch (period) {
            case 0:
                setUrl(ApiUtil.BASE_URL + "getWeekSummary");
                break;

            case 1:
                setUrl(ApiUtil.BASE_URL + "getMonthSummary");
                break;

            case 2:
                setUrl(ApiUtil.BASE_URL + "getYearSummary");
                break;

            case 3:
                setUrl(ApiUtil.BASE_URL + "getDaySummary");
                break;
        }
    }

    @Override
    public void resetStatus(int retryNo) {
        super.resetStatus(retryNo);
    }

    @Override
    public void handleSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {
        super.handleSuccess(statusCode, headers, responseBody);
        notifyListener();
    }

    @Override
    public void handleFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] rawErrorBody, Throwable error) {
        super.handleFailure(statusCode, headers, rawErrorBody, error);
        notifyListener();
    }
}
