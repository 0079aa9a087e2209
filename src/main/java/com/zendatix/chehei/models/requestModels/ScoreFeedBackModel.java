/*
 * Request model carrying feedback content with a transMode and a jnyId, all strings, written under
 * keys of the same names.
 */
package com.zendatix.chehei.models.requestModels;

import org.json.JSONException;
import org.json.JSONObject;

public class ScoreFeedBackModel extends BaseRequestModel {

    public String content;
    public String transMode;
    public String jnyId;

    @Override
    public void describeModel() {

    }

    /**
     * A field left null drops its key through org.json's put.
     */
    @Override
    public void addToJSONObject(JSONObject json) throws JSONException {
        json.put("jnyId",jnyId);
        json.put("transMode",transMode);
        json.put("content",content);
    }
}
