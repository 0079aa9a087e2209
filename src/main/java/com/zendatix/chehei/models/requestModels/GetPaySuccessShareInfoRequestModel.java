/*
 * Fetches share info after a payment for one order; the orderId field is written under the key
 * orderNo.
 */
package com.zendatix.chehei.models.requestModels;

import org.json.JSONException;
import org.json.JSONObject;

public class GetPaySuccessShareInfoRequestModel extends BaseRequestModel {
    public String orderId; // 订单号

    @Override
    public void addToJSONObject(JSONObject jsonObject) throws JSONException {
        jsonObject.put("orderNo", this.orderId);
    }

    @Override
    public void describeModel() {
        return ;
    }
}
