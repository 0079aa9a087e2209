/*
 * Request model with no parameters; addToJSONObject leaves the given JSON object unchanged.
 */
package com.zendatix.chehei.models.requestModels;

import org.json.JSONObject;

public class JourneyExplainRequestModel extends BaseRequestModel {

    @Override
    public void describeModel() {

    }

    @Override
    public void addToJSONObject(JSONObject jsonObject) {
        //没有参数
    }
}
