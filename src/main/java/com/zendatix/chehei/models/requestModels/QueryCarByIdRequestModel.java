/*
 * Looks up one car by sending its carId string as the only parameter; a null id leaves the key
 * out, because org.json drops null values.
 */
package com.zendatix.chehei.models.requestModels;

import org.json.JSONException;
import org.json.JSONObject;

public class QueryCarByIdRequestModel extends BaseRequestModel {

    public String  carId;

    @Override
    public void describeModel() {

    }

    @Override
    public void addToJSONObject(JSONObject jsonObject) throws JSONException {
        jsonObject.put("carId", carId);
    }
}
