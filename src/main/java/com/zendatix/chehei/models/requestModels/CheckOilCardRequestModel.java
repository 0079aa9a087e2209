/*
 * Checks an oil card. The card number is added only when StringUtils.isEmpty does not flag it,
 * while discount is always written.
 */
package com.zendatix.chehei.models.requestModels;

import com.zendatix.chehei.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckOilCardRequestModel extends BaseRequestModel {
    public String oilCardNo; // 加油卡卡号
    public String discount;

    @Override
    public void addToJSONObject(JSONObject jsonObject) throws JSONException {
        if (!StringUtils.isEmpty(this.oilCardNo)) {
            jsonObject.put("oilCardNo", this.oilCardNo);
        }
        jsonObject.put("discount", discount);
    }

    @Override
    public void describeModel() {
        return ;
    }
}
