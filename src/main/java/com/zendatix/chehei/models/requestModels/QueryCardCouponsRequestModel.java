/*
 * Request model carrying a coupon type and an amount, both kept as strings and written under keys
 * of the same names.
 */
package com.zendatix.chehei.models.requestModels;

import org.json.JSONException;
import org.json.JSONObject;

public class QueryCardCouponsRequestModel extends BaseRequestModel {
    public String couponsType;
    public String amount;

    @Override
    public void describeModel() {

    }

    @Override
    public void addToJSONObject(JSONObject json) throws JSONException {
        json.put("couponsType", this.couponsType);
        json.put("amount", this.amount);
    }
}
