/*
 * Requests details for one product; the productId field is sent under the key goodsId, with no
 * check.
 */
package com.zendatix.chehei.models.requestModels;

import org.json.JSONException;
import org.json.JSONObject;

public class GetGoodsDetailRequestModel extends BaseRequestModel {
    public String productId;

    @Override
    public void addToJSONObject(JSONObject localJSONObject) throws JSONException {
        localJSONObject.put("goodsId", this.productId);
    }

    @Override
    public void describeModel() {
        return ;
    }
}
