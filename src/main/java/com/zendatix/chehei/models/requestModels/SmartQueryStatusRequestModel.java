/*
 * Request model carrying two int settings, smartQuery and smartPush, sent under keys of the same
 * names.
 */
package com.zendatix.chehei.models.requestModels;

import org.json.JSONException;
import org.json.JSONObject;

public class SmartQueryStatusRequestModel extends BaseRequestModel {

    public int smartQuery;
    public int smartPush;

    @Override
    public void describeModel() {

    }

    /**
     * Both are primitives, so both keys are always written, each as 0 when unset.
     */
    @Override
    public void addToJSONObject(JSONObject json) throws JSONException {
        json.put("smartQuery", this.smartQuery);
        json.put("smartPush", this.smartPush);
    }
}
