/*
 * Fills the car edit form from the server's current car record: on status 0 it builds a
 * CarInfoBean, parses the city with Gson and stores it in the shared CitySelection singleton, then
 * writes the plate, engine number and VIN into the views. A failed request shows an alert, and a
 * JSON error is printed, leaving whatever steps ran before it in place.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.CitySelection;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.models.CarInfoBean;
import com.zendatix.chehei.models.Citybean;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.google.gson.Gson;

import org.json.JSONObject;

class LoveCarInfoLoadCallback implements ApiRequest.RequestCallback {
    final LoveCarEditActivity activity;

    LoveCarInfoLoadCallback(LoveCarEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestFinished(ApiRequest request) {
        activity.dismissTransparentLoadingDialog();
        if (StringUtils.isSuccess(request)) {
            try {
                if (request.getStatus() == 0) {
                    JSONObject carInfo = request.getResponseJson().getJSONObject("data");
                    activity.carInfo = new CarInfoBean();
                    // getString throws when a key is missing, which jumps to the catch; carInfo
                    // has already been replaced by then, so a partial reply leaves a partly filled
                    // bean and untouched views.
                    activity.carInfo.carNo = carInfo.getString("carNo");
                    activity.carInfo.eCode = carInfo.getString("eCode");
                    activity.carInfo.isBindDevicec = carInfo.getString("isBindDevicec");
                    activity.carInfo.vinCode = carInfo.getString("vinCode");
                    // The city field is itself a JSON string parsed into a city bean; it becomes
                    // the app-wide selected city, so anything else reading CitySelection sees it
                    // too.
                    Citybean.DataBean.ResultBean.CitysBean currentCity = new Gson().fromJson(carInfo.getString("city"), Citybean.DataBean.ResultBean.CitysBean.class);
                    CitySelection.getInstance().selectedCity = currentCity;
                    activity.cityCode = CitySelection.getInstance().selectedCity.city_code;
                    activity.cityName = CitySelection.getInstance().selectedCity.city_name;
                    activity.cityView.setText(activity.cityName);
                    // The plate is split after its first character: for a seven-character carNo
                    // the first character goes to the province view and the remaining six to the
                    // number edit; an empty carNo throws here and is caught below.
                    activity.provinceView.setText(activity.carInfo.carNo.substring(0, 1));
                    activity.carNumberEdit.setText(activity.carInfo.carNo.substring(1, activity.carInfo.carNo.length()));
                    activity.engineNoEdit.setText(activity.carInfo.eCode);
                    activity.vinEdit.setText(activity.carInfo.vinCode);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            activity.errorAlert(SDApplication.getAppContext().getString(R.string.not_valid_response), request.getMessage());
        }
    }
}
