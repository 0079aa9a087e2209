/*
 * Sends the oil card id only when it is non-empty, so without an id the JSON object gets no
 * parameters from this model.
 */
package com.zendatix.chehei.models.requestModels;

import com.zendatix.chehei.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PayShareSuccessCallbackRequestModel extends BaseRequestModel {

    public String oilCardId;
    @Override
    public void describeModel() {

    }

    @Override
    public void addToJSONObject(JSONObject jsonObject) throws JSONException {
        if(!StringUtils.isEmpty(oilCardId)){
            jsonObject.put("oilCardId", oilCardId);
        }
    }
}
