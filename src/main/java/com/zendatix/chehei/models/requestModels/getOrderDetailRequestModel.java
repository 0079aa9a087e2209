/*
 * Request model carrying one order id string under "orderId"; a null id leaves the key out.
 */
package com.zendatix.chehei.models.requestModels;

import org.json.JSONException;
import org.json.JSONObject;

public class getOrderDetailRequestModel extends BaseRequestModel {

    public String orderId;

    @Override
    public void describeModel() {

    }

    @Override
    public void addToJSONObject(JSONObject json) throws JSONException {
        json.put("orderId", this.orderId);
    }
}
