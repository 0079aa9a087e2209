/*
 * Pairs a car id with a device id for a binding request and writes both into the caller's
 * JSONObject.
 */
package com.zendatix.chehei.models.requestModels;

import org.json.JSONException;
import org.json.JSONObject;

public class BindOBDRequestModel extends BaseRequestModel {

    private String carId;
    private String obdId;

    public String getCarid() {
        return this.carId;
    }

    public String getObdId() {
        return this.obdId;
    }

    public void setCarid(String paramString) {
        this.carId = paramString;
    }

    public void setObdId(String paramString) {
        this.obdId = paramString;
    }

    @Override
    public void describeModel() {
        return ;
    }

    @Override
    public void addToJSONObject(JSONObject localJSONObject) throws JSONException {
        // The obdId field goes out under the key deviceId, not obdId, so the name sent differs
        // from the accessor names getObdId and setObdId.
        localJSONObject.put("deviceId", this.obdId);
        localJSONObject.put("carId", this.carId);
    }
}
