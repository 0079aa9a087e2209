/*
 * Request model carrying one int car id under "carId"; an unset id goes out as 0.
 */
package com.zendatix.chehei.models.requestModels;

import org.json.JSONException;
import org.json.JSONObject;

public class ThirdCarDeleteRequestModel extends BaseRequestModel {

    public int carId;

    @Override
    public void describeModel() {

    }

    @Override
    public void addToJSONObject(JSONObject json) throws JSONException {
        json.put("carId", this.carId);
    }
}
