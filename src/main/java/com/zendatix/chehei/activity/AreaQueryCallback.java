/*
 * Handles the area-query response for the insurance centre screen. On a zero status it scans the
 * returned city array for 上海市, copies that city's code and organ list into the activity, and asks
 * the activity to load insurers. A failed request or a non-zero status shows an error alert
 * instead.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class AreaQueryCallback implements ApiRequest.RequestCallback {
    final CarInsuranceCentreActivity activity;

    AreaQueryCallback(CarInsuranceCentreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestFinished(ApiRequest request) {
        if (StringUtils.isSuccess(request)) {
            try {
                if (ValueUtils.toInt(request.getResponseJson().get("status")) == 0) {
                    JSONArray cities = request.getResponseJson().optJSONArray("data");
                    // optJSONArray returns null when "data" is missing or is not an array, and
                    // that case is reported here before the loop runs.
                    if (cities == null) {
                        this.activity.errorAlert(SDApplication.getAppContext().getString(R.string.error_title), "获取cities信息异常！");
                        return;
                    }

                    // Only the first city whose name is exactly 上海市 is used, and the break ends
                    // the scan. If no city matches, nothing is set and no alert is shown.
                    for(int index = 0; index < cities.length(); ++index) {
                        JSONObject city = cities.getJSONObject(index);
                        String cityName = city.optString("cityName");
                        if (cityName.equals("上海市")) {
                            this.activity.cityText.setText("上海市");
                            this.activity.cityCode = city.optString("cityCode");
                            JSONArray organInfoList = city.optJSONArray("organInfoList");
                            // The organ list is kept as its JSON text, not as an array.
                            this.activity.chooseOrganJson = organInfoList.toString();
                            this.activity.loadInsurers(1);
                            break;
                        }
                    }
                } else {
                    this.activity.errorAlert(SDApplication.getAppContext().getString(R.string.error_title), request.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            this.activity.errorAlert(SDApplication.getAppContext().getString(R.string.error_title), request.getMessage());
        }

    }
}
