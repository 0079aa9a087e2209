/*
 * Fills the car list screen from the server's car list reply. It first closes the loading dialog,
 * then turns each JSON car into a CarInfoBean in the activity's list and pushes that list to the
 * adapter. An empty list switches to the empty view with the add button shown. A failed request
 * shows an error alert.
 */
package com.zendatix.chehei.activity;

import android.view.View;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.models.CarInfoBean;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class LoadCarListCallback implements ApiRequest.RequestCallback {

    final LoveCarIndexActivity activity;

    LoadCarListCallback(LoveCarIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestFinished(ApiRequest request) {
        this.activity.dismissTransparentLoadingDialog();
        if (StringUtils.isSuccess(request)) {
            try {
                // A non-zero status does nothing more, so the list and views stay as they were.
                if (request.getStatus() == 0) {
                    JSONArray carList = request.getResponseJson().getJSONObject("data").optJSONArray("carList");
                    // With one or more cars, the placeholder view is shown and the empty view is
                    // hidden; the add button's visibility is not changed here.
                    if (carList.length() > 0) {
                        this.activity.placeholderView.setVisibility(View.VISIBLE);
                        this.activity.emptyView.setVisibility(View.GONE);
                        // The list is cleared before refilling so repeated loads replace the cars
                        // rather than add duplicates.
                        this.activity.cars.clear();

                        for (int i = 0; i < carList.length(); ++i) {
                            JSONObject item = carList.getJSONObject(i);
                            CarInfoBean car = new CarInfoBean();
                            car.carNo = item.optString("carNo");
                            car.carId = item.optString("carId");
                            // A car with no "illegalNum" field gets 0; the other fields fall back
                            // to optString's empty string.
                            car.IllegalNum = item.optInt("illegalNum", 0);
                            this.activity.cars.add(car);
                        }

                        this.activity.carAdapter.setCars(this.activity.cars);
                        // notifyDataSetChanged is needed so the list view redraws with the new
                        // cars.
                        this.activity.carAdapter.notifyDataSetChanged();
                    } else {
                        this.activity.placeholderView.setVisibility(View.GONE);
                        this.activity.emptyView.setVisibility(View.VISIBLE);
                        this.activity.addButton.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            this.activity.errorAlert(SDApplication.getAppContext().getString(R.string.network_error), request.getMessage());
        }

    }
}
