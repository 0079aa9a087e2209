/*
 * Requests share data for a web page by writing its url into the caller's JSONObject, with no
 * checks.
 */
package com.zendatix.chehei.models.requestModels;

import org.json.JSONException;
import org.json.JSONObject;

public class GetH5ShareRequestModel extends BaseRequestModel {
    public String url;

    @Override
    public void describeModel() {
        return ;
    }

    @Override
    public void addToJSONObject(JSONObject json) throws JSONException {
        json.put("url", this.url);
    }
}
