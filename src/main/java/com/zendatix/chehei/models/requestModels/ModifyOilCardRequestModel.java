/*
 * Sends a phone number, an oil card number and an oil card id as request parameters; oilCardId is
 * an int, so an unset id goes out as 0.
 */
package com.zendatix.chehei.models.requestModels;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyOilCardRequestModel extends BaseRequestModel {
    public String tel;
    public String oilCardNo;
    public int oilCardId;

    @Override
    public void describeModel() {

    }

    @Override
    public void addToJSONObject(JSONObject jsonObject) throws JSONException {
        jsonObject.put("tel", tel);
        jsonObject.put("oilCardNo", oilCardNo);
        jsonObject.put("oilCardId", oilCardId);
    }
}
