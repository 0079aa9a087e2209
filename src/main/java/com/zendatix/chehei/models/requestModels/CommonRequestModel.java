/*
 * Request model with no parameters: addToJSONObject leaves the caller's JSONObject unchanged.
 */
package com.zendatix.chehei.models.requestModels;

import org.json.JSONObject;

public class CommonRequestModel extends BaseRequestModel {

    @Override
    public void describeModel() {
        return ;
    }

    @Override
    public void addToJSONObject(JSONObject json) {
        return ;
    }
}
