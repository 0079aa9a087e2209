/*
 * Carries one card token and writes it under the key cardToken into the JSONObject the caller
 * passes in; describeModel does nothing.
 */
package com.zendatix.chehei.models.requestModels;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivateRankCardRequestModel extends BaseRequestModel {
    public String cardToken; // 卡密

    @Override
    public void addToJSONObject(JSONObject jsonObject) throws JSONException {
        jsonObject.put("cardToken", this.cardToken);
    }

    @Override
    public void describeModel() {
        return ;
    }
}
