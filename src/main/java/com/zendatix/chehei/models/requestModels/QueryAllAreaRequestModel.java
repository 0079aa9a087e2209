/*
 * Sends a token supplied by the caller as the only request parameter; a null token leaves the key
 * out, because org.json drops null values.
 */
package com.zendatix.chehei.models.requestModels;

import org.json.JSONException;
import org.json.JSONObject;

public class QueryAllAreaRequestModel extends BaseRequestModel {


    public String token;

    @Override
    public void describeModel() {

    }

    @Override
    public void addToJSONObject(JSONObject jsonObject) throws JSONException {
        jsonObject.put("token", token);
    }
}
