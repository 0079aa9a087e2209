/*
 * Request with no parameters; addToJSONObject and describeModel both return without doing
 * anything.
 */
package com.zendatix.chehei.models.requestModels;

import org.json.JSONObject;

public class EFenceCloseRequestModel extends BaseRequestModel {

    @Override
    public void addToJSONObject(JSONObject json) {
        return ;
    }

    @Override
    public void describeModel() {
        return ;
    }
}
