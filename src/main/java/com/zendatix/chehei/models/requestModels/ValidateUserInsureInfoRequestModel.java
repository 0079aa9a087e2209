/*
 * Request model carrying a company id string under "companyId"; a null id means the key is left
 * out.
 */
package com.zendatix.chehei.models.requestModels;

import org.json.JSONException;
import org.json.JSONObject;

public class ValidateUserInsureInfoRequestModel extends BaseRequestModel {

    public String companyId;

    @Override
    public void describeModel() {

    }

    @Override
    public void addToJSONObject(JSONObject json) throws JSONException {
        json.put("companyId", this.companyId);
    }
}
