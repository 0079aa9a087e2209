/*
 * Requests one journey's details by its start time; the startDate field is written under the key
 * sttTme.
 */
package com.zendatix.chehei.models.requestModels;

import org.json.JSONException;
import org.json.JSONObject;

public class GetJourneyDetailRequestModel extends BaseRequestModel {
    public String startDate; // 行程开始时间

    @Override
    public void addToJSONObject(JSONObject jsonObject) throws JSONException {
        jsonObject.put("sttTme", this.startDate);
    }

    @Override
    public void describeModel() {
        return ;
    }
}
