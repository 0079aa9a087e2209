/*
 * Turns the order tracking reply into the rows of the order detail list, each row pairing a
 * station text with its time. When the data is empty, not marked Success, or has no traces, the
 * screen falls back to showPlacedStatus instead of the list. A non-zero status or a failed request
 * shows an alert, while a JSON error is only printed.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class OrderTraceLoadCallback implements ApiRequest.RequestCallback {
    final OrderDetailActivity activity;

    OrderTraceLoadCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestFinished(ApiRequest request) {
        if (StringUtils.isSuccess(request)) {
            try {
                if (ValueUtils.toInt(request.getResponseJson().get("status")) == 0) {
                    JSONObject data = request.getResponseJson().getJSONObject("data");
                    if (data.length() == 0 || data == null) {
                        activity.showPlacedStatus();
                        return;
                    }
                    // optBoolean gives false when Success is absent, so such a reply also shows
                    // the placed status.
                    boolean isSuccess = data.optBoolean("Success");
                    if (!isSuccess) {
                        activity.showPlacedStatus();
                        return;
                    }
                    // getJSONArray throws if Traces is missing, which is caught below and leaves
                    // the list unchanged without showing the placed status.
                    JSONArray array = data.getJSONArray("Traces");
                    if (array == null || array.length() == 0) {
                        activity.showPlacedStatus();
                        return;
                    }
                    // The old rows are cleared only once a non-empty trace array is known, so
                    // every fallback keeps the earlier rows in items.
                    activity.items.clear();
                    for (int i = 0; i < array.length(); i++) {
                        OrderDetailActivity.OrderItem item = activity.new OrderItem();
                        // A missing AcceptStation or AcceptTime becomes an empty string through
                        // optString, so the row is still added.
                        item.status = array.getJSONObject(i).optString("AcceptStation");
                        item.time = array.getJSONObject(i).optString("AcceptTime");
                        activity.items.add(item);
                    }
                    activity.adapter.setItems(activity.items);
                    activity.adapter.notifyDataSetChanged();
                } else {
                    activity.errorAlert(SDApplication.getAppContext().getString(R.string.not_valid_response), request.getMessage());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            activity.errorAlert(SDApplication.getAppContext().getString(R.string.not_valid_response), request.getMessage());
        }
    }
}
