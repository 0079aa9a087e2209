/*
 * Request model carrying a car id, kept as a string, under "carId"; a null id means the key is
 * left out.
 */
package com.zendatix.chehei.models.requestModels;

import org.json.JSONException;
import org.json.JSONObject;

public class QueryViolationByCarIdRequestModel extends BaseRequestModel {

    public String carId;

    @Override
    public void describeModel() {

    }

    @Override
    public void addToJSONObject(JSONObject json) throws JSONException {
        json.put("carId", this.carId);
    }
}
