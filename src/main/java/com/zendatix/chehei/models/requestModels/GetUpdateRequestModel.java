/*
 * Builds an update check request that carries a device type and, when set, the version in use.
 */
package com.zendatix.chehei.models.requestModels;

import com.zendatix.chehei.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GetUpdateRequestModel extends BaseRequestModel {

    public String useVersion = "";
    /**
     * Private with no setter, so the device type is always sent as "1". useVersion starts empty
     * and is added only when StringUtils.isEmpty does not flag it.
     */
    private String deviceType = "1";


    @Override
    public void addToJSONObject(JSONObject jsonObject) throws JSONException {
        if (!StringUtils.isEmpty(this.useVersion))
            jsonObject.put("useVersion", this.useVersion);

        jsonObject.put("deviceType", this.deviceType);
    }

    @Override
    public void describeModel()
    {
        return ;
    }
}
