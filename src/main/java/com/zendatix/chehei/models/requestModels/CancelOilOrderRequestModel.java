/*
 * Sends an order id and an int platform value scr. An unset scr goes out as 0, because int fields
 * default to zero.
 */
package com.zendatix.chehei.models.requestModels;

import org.json.JSONException;
import org.json.JSONObject;

public class CancelOilOrderRequestModel extends BaseRequestModel {
    public String orderId; // 订单号
    public int scr; // 平台

    @Override
    public void addToJSONObject(JSONObject jsonObject) throws JSONException {
        jsonObject.put("orderId", this.orderId);
        jsonObject.put("scr", this.scr);
    }

    @Override
    public void describeModel() {
        return ;
    }
}
