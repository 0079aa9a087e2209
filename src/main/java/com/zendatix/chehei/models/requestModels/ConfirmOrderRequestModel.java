package com.zendatix.chehei.models.requestModels;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request body naming one shop order, for cancelling it or confirming its receipt.
 */
public class ConfirmOrderRequestModel extends BaseRequestModel {

    private String orderId;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public void describeModel() {

    }

    @Override
    public void addToJSONObject(JSONObject json) throws JSONException {
        // An unset orderId is null, and JSONObject.put with null removes the key, so the body has
        // no orderId.
        json.put("orderId", this.orderId);
    }
}
