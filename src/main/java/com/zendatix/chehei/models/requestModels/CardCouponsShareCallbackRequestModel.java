/*
 * Reports a share of a card coupon by writing cardCouponsId into the caller's JSONObject; the id
 * is written with no emptiness check.
 */
package com.zendatix.chehei.models.requestModels;

import org.json.JSONException;
import org.json.JSONObject;

public class CardCouponsShareCallbackRequestModel extends BaseRequestModel {
    public String cardCouponsId; // 卡卷ID

    @Override
    public void addToJSONObject(JSONObject jsonObject) throws JSONException {
        jsonObject.put("cardCouponsId", this.cardCouponsId);
    }

    @Override
    public void describeModel() {
        return ;
    }
}
