/*
 * Sends only the int platform value scr, which goes out as 0 if it is never assigned.
 */
package com.zendatix.chehei.models.requestModels;

import org.json.JSONException;
import org.json.JSONObject;

public class GetOilInfoRequestModel extends BaseRequestModel {

    public int scr; // 平台

    @Override
    public void addToJSONObject(JSONObject jsonObject) throws JSONException {
        jsonObject.put("scr", this.scr);
    }

    @Override
    public void describeModel() {
        return ;
    }
}
