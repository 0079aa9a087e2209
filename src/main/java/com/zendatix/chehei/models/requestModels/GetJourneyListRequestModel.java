/*
 * Journey list request with no parameters; addToJSONObject leaves the JSONObject as it was.
 */
package com.zendatix.chehei.models.requestModels;

import org.json.JSONObject;

public class GetJourneyListRequestModel extends BaseRequestModel {

    public GetJourneyListRequestModel() {
    }

    @Override
    public void describeModel() {
        return ;
    }

    @Override
    public void addToJSONObject(JSONObject localJSONObject) {
        return ;
    }
}
