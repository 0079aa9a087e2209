/*
 * Handles the reply to the address lookup in OrderConfirmationActivity. On a successful request
 * with status 0, it takes the first receiver entry from the "data" array and copies its id, name,
 * phone and combined area-plus-address into the activity and into SessionStore. It then redraws
 * the address view. A non-zero status shows an error alert, and a failed request also hides the
 * phone and address detail views.
 */
package com.zendatix.chehei.activity;

import android.view.View;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.application.SessionStore;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class AddressLoadCallback2 implements ApiRequest.RequestCallback {
    final OrderConfirmationActivity activity;

    AddressLoadCallback2(OrderConfirmationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestFinished(ApiRequest request) {
        // Dismissed first so the dialog closes on every outcome, including a parse exception
        // caught below.
        activity.dismissTransparentLoadingDialog();
        if (StringUtils.isSuccess(request)) {
            try {
                final int status = ValueUtils.toInt(request.getResponseJson().get("status"));
                if (status == 0) {
                    JSONArray arrReceiver = request.getResponseJson().getJSONArray("data");
                    // An empty array leaves the activity fields and the session unchanged, and no
                    // refresh happens.
                    if (arrReceiver.length() > 0) {
                        JSONObject objReceiver = arrReceiver.getJSONObject(0);
                        // A missing "id" key falls back to "0".
                        activity.addressId = ValueUtils.toStringOrEmpty(objReceiver.optString("id", "0"));
                        activity.receiver = objReceiver.getString("userName");
                        activity.tel = objReceiver.getString("tel");
                        // Area and street are joined with no separator, so area "A" and address
                        // "B" give "AB".
                        activity.address = objReceiver.getString("area") + objReceiver.getString("address");
                        SessionStore.setAddressId(activity.addressId);
                        SessionStore.setDefaultFlag(objReceiver.optString("isDefault", "0"));
                        SessionStore.setTel(activity.tel);
                        SessionStore.setAddress(activity.address);
                        SessionStore.setReceiver(activity.receiver);
                        // Called last so the view reads the fields set just above.
                        activity.refreshAddress();
                    }
                } else {
                    activity.errorAlert(SDApplication.getAppContext().getString(R.string.alert_error_default_title), request.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            activity.errorAlert(SDApplication.getAppContext().getString(R.string.alert_error_default_title), request.getMessage());
            activity.phoneView.setVisibility(View.GONE);
            activity.addressDetailView.setVisibility(View.GONE);
        }
    }
}
