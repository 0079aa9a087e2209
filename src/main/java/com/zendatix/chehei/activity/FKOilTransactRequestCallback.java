/*
 * Fills FKOilCardTransactDetailsActivity's tracking list from a transaction-trace reply. A failed
 * request or a non-zero status shows an error alert. An empty data object, a false Success flag or
 * an empty Traces array falls back to showOrderPlaced. Otherwise each trace becomes a TrackStep in
 * the activity's trackSteps list, which is handed to trackAdapter and redrawn.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.ApiRequest.RequestCallback;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FKOilTransactRequestCallback implements RequestCallback {
    final FKOilCardTransactDetailsActivity activity;
    FKOilTransactRequestCallback(FKOilCardTransactDetailsActivity activity){
        this.activity = activity;
    }
    @Override
    public void requestFinished(ApiRequest request) {
        if(!StringUtils.isSuccess(request)){
            activity.errorAlert(SDApplication.getAppContext().getString(R.string.app_name), request.getMessage());
            return;
        }
        try {
            JSONObject json ;
            // get throws JSONException when status is absent; the catch below only prints it, so
            // the user sees no message.
            int status = ValueUtils.toInt(request.getResponseJson().get("status"));
            if(!(status == 0)){
                activity.errorAlert(SDApplication.getAppContext().getString(R.string.app_name), request.getMessage());
                return;
            }
            JSONObject data = request.getResponseJson().getJSONObject("data");
            if (data.length() == 0|| data == null){
                activity.showOrderPlaced();
                return;
            }
            json = data;
            // optBoolean gives false when Success is missing, which takes the showOrderPlaced
            // branch.
            if (json.optBoolean("Success")){
                JSONArray traces = json.getJSONArray("Traces");
                if (traces.length() == 0|| traces == null) {
                    activity.showOrderPlaced();
                    return;
                }
                // Cleared first so that a repeated reply replaces the steps instead of appending
                // to them.
                activity.trackSteps.clear();
                for (int i = 0; i < traces.length(); i++){
                    // TrackStep is an inner class of the activity, so each instance is created
                    // through it.
                    FKOilCardTransactDetailsActivity.TrackStep step = activity.new TrackStep();
                    step.status = traces.getJSONObject(i).optString("AcceptStation");
                    step.time = traces.getJSONObject(i).optString("AcceptTime");
                    activity.trackSteps.add(step);
                }
                activity.trackAdapter.setSteps(activity.trackSteps);
                activity.trackAdapter.notifyDataSetChanged();
            }else{
                activity.showOrderPlaced();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
