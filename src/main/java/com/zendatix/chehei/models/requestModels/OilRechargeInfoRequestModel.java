/*
 * Sends a single riskScore value as the request parameter; being an int, it goes out as 0 if never
 * assigned.
 */
package com.zendatix.chehei.models.requestModels;

import org.json.JSONException;
import org.json.JSONObject;

public class OilRechargeInfoRequestModel extends BaseRequestModel {

    public int riskScore;


    @Override
    public void describeModel() {

    }

    @Override
    public void addToJSONObject(JSONObject jsonObject) throws JSONException {
        jsonObject.put("riskScore", riskScore);
    }
}
