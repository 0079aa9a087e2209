/*
 * Sends a phone number and a card-coupon id, both taken from public fields the caller sets, as the
 * two JSON parameters of a request.
 */
package com.zendatix.chehei.models.requestModels;

import org.json.JSONException;
import org.json.JSONObject;

public class GiveCouponsRequestModel extends BaseRequestModel {

    public String tel;
    public String cardCouponsId;

    @Override
    public void describeModel() {

    }

    @Override
    public void addToJSONObject(JSONObject jsonObject) throws JSONException {
        jsonObject.put("cardCouponsId", cardCouponsId);
        jsonObject.put("tel", tel);
    }
}
