/*
 * Request model carrying a shipper code and a logistic code, written under keys that match the
 * field names.
 */
package com.zendatix.chehei.models.requestModels;

import org.json.JSONException;
import org.json.JSONObject;

public class QueryCardShipperRequestModel extends BaseRequestModel {

    public String shipperCode;
    public String logisticCode;

    /**
     * A code left null loses its key, since org.json's put removes the key on a null value.
     */
    @Override
    public void addToJSONObject(JSONObject json) throws JSONException {
        json.put("shipperCode", this.shipperCode);
        json.put("logisticCode", this.logisticCode);
    }

    @Override
    public void describeModel() {

    }
}
