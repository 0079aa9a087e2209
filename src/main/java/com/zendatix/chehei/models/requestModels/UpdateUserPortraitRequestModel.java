/*
 * Request model carrying one image name under the key "imageName".
 */
package com.zendatix.chehei.models.requestModels;

import com.zendatix.chehei.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateUserPortraitRequestModel extends BaseRequestModel {

    public String imageName = "";

    @Override
    public void describeModel() {

    }

    @Override
    public void addToJSONObject(JSONObject json) throws JSONException {
        // The key is written only when StringUtils.isEmpty reports the name as not empty, so the
        // default "" sends nothing.
        if (!StringUtils.isEmpty(this.imageName)) {
            json.put("imageName", this.imageName);
        }
    }
}
