/*
 * Asks for the car series of one brand by writing brandName into the caller's JSONObject, with no
 * emptiness check.
 */
package com.zendatix.chehei.models.requestModels;

import org.json.JSONException;
import org.json.JSONObject;

public class CarSeriesRequestModel extends BaseRequestModel {
    public String brandName; // 品牌名称

    @Override
    public void addToJSONObject(JSONObject jsonObject) throws JSONException {
        jsonObject.put("brandName", this.brandName);
    }

    @Override
    public void describeModel() {
        return ;
    }
}
