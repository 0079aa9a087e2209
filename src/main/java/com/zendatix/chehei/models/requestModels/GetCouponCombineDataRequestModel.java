/*
 * Carries one city code into the coupon query's JSON body.
 */
package com.zendatix.chehei.models.requestModels;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request body for the insurance coupons usable in a city.
 */
public class GetCouponCombineDataRequestModel extends BaseRequestModel {

    private String cityCode;

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    @Override
    public void describeModel() {

    }

    @Override
    public void addToJSONObject(JSONObject json) throws JSONException {
        // If setCityCode was never called, the value is null and JSONObject.put removes the key
        // rather than writing it.
        json.put("cityCode", this.cityCode);
    }
}
