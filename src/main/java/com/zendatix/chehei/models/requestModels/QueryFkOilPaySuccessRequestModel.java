/*
 * Request model carrying one order number under the key "orderNo"; if it is null, org.json's put
 * leaves the key out.
 */
package com.zendatix.chehei.models.requestModels;

import org.json.JSONException;
import org.json.JSONObject;

public class QueryFkOilPaySuccessRequestModel extends BaseRequestModel {

    public String orderNo;

    @Override
    public void addToJSONObject(JSONObject json) throws JSONException {
        json.put("orderNo", this.orderNo);
    }

    @Override
    public void describeModel() {

    }
}
