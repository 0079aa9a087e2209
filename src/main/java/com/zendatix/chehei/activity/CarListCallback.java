/*
 * Fills ChooseCarActivity's car list from a request response. It hides the loading dialog, and
 * when the request succeeded with status 0 it rebuilds activity.cars from the "carList" array
 * under "data". It then hands the list to the adapter and notifies it. A failed request shows an
 * error alert.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.models.CarInfoBean;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class CarListCallback implements ApiRequest.RequestCallback {
    final ChooseCarActivity activity;

    CarListCallback(ChooseCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestFinished(ApiRequest request) {
        activity.dismissTransparentLoadingDialog();
        if (StringUtils.isSuccess(request)) {
            try {
                // A successful request with a non-zero status changes nothing and shows no alert.
                if (request.getStatus() == 0) {
                    JSONObject objData = request.getResponseJson().getJSONObject("data");
                    JSONArray arrProducts = objData.optJSONArray("carList");
                    // Cleared before refilling so a repeated load replaces the old entries instead
                    // of appending to them.
                    activity.cars.clear();
                    for (int i = 0; i < arrProducts.length(); i++) {
                        JSONObject objProduct = arrProducts.getJSONObject(i);
                        CarInfoBean carInfo = new CarInfoBean();
                        // optString gives an empty string for a missing key instead of throwing,
                        // so a partial entry is still added.
                        carInfo.carNo = objProduct.optString("carNo");
                        carInfo.carId = objProduct.optString("carId");

                        activity.cars.add(carInfo);
                    }
                    activity.adapter.setCars(activity.cars);
                    activity.adapter.notifyDataSetChanged();

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            activity.errorAlert(SDApplication.getAppContext().getString(R.string.alert_error_default_title), request.getMessage());
        }
    }
}
