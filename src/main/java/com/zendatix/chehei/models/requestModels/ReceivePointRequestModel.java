/*
 * Request model carrying an id and a source, both strings, written under the keys "id" and
 * "source".
 */
package com.zendatix.chehei.models.requestModels;

import org.json.JSONException;
import org.json.JSONObject;

public class ReceivePointRequestModel extends BaseRequestModel {
    public String id;
    public String source;

    @Override
    public void describeModel() {

    }

    /**
     * Either value left null is dropped from the JSON rather than sent as null.
     */
    @Override
    public void addToJSONObject(JSONObject json) throws JSONException {
        json.put("id", this.id);
        json.put("source", this.source);
    }
}
