/*
 * Deletes a saved oil card by its int id; an unset id is sent as 0, because the field defaults to
 * zero.
 */
package com.zendatix.chehei.models.requestModels;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteOilCardRequestModel extends BaseRequestModel {
    public int oilCardId; // 选择加油卡ID

    @Override
    public void addToJSONObject(JSONObject jsonObject) throws JSONException {
        jsonObject.put("oilCardId", this.oilCardId);
    }

    @Override
    public void describeModel() {
        return ;
    }
}
