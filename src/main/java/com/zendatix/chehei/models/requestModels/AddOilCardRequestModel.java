/*
 * Sends an oil card number and the user's phone as oilCardNo and tel; both are written with no
 * emptiness check.
 */
package com.zendatix.chehei.models.requestModels;

import org.json.JSONException;
import org.json.JSONObject;

public class AddOilCardRequestModel extends BaseRequestModel {
    // oilCardNo	加油卡	String
    public String oilCardNo;
    // tel	用户电话	String
    public String tel;

    @Override
    public void addToJSONObject(JSONObject jsonObject) throws JSONException {
        jsonObject.put("oilCardNo", this.oilCardNo);
        jsonObject.put("tel", this.tel);
    }

    @Override
    public void describeModel() {
        return ;
    }
}
