/*
 * Policy info request with no parameters; both overridden methods return at once without touching
 * the JSONObject.
 */
package com.zendatix.chehei.models.requestModels;

import org.json.JSONObject;

public class GetPolicyInfoRequestModel extends BaseRequestModel {
    public GetPolicyInfoRequestModel() { }

    @Override
    public void describeModel() {
        return ;
    }

    @Override
    public void addToJSONObject(JSONObject jsonObject) {
        return ;
    }
}
