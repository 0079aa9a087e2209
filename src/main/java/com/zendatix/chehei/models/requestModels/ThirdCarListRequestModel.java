/*
 * Request model with no fields of its own; both overrides add nothing.
 */
package com.zendatix.chehei.models.requestModels;

import org.json.JSONObject;

public class ThirdCarListRequestModel extends BaseRequestModel {
    @Override
    public void describeModel() {

    }

    @Override
    public void addToJSONObject(JSONObject json) {

    }
}
