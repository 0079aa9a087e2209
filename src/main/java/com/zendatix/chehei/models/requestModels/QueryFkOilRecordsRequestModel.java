/*
 * Request model carrying one int under the key "register"; as a primitive it is always sent, as 0
 * if never set.
 */
package com.zendatix.chehei.models.requestModels;

import org.json.JSONException;
import org.json.JSONObject;

public class QueryFkOilRecordsRequestModel extends BaseRequestModel {
    public int register;

    @Override
    public void addToJSONObject(JSONObject json) throws JSONException {
        json.put("register", this.register);
    }

    @Override
    public void describeModel() {

    }
}
