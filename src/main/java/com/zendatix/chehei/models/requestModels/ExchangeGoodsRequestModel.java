/*
 * Holds a product id and an area behind setters and writes both as productId and area into the
 * caller's JSONObject, with no emptiness checks.
 */
package com.zendatix.chehei.models.requestModels;

import org.json.JSONException;
import org.json.JSONObject;

public class ExchangeGoodsRequestModel extends BaseRequestModel {

    private String productId;
    private String area;

    public String getArea()
    {
        return this.area;
    }

    public String getProductId()
    {
        return this.productId;
    }

    public void setArea(String paramString)
    {
        this.area = paramString;
    }

    public void setProductId(String paramString)
    {
        this.productId = paramString;
    }

    @Override
    public void describeModel() {
        return ;
    }

    @Override
    public void addToJSONObject(JSONObject localJSONObject) throws JSONException {
        // The fields are read directly here, so overriding the getters does not change the output.
        localJSONObject.put("productId", this.productId);
        localJSONObject.put("area", this.area);
    }
}
