/*
 * Sets the contract for request models: subclasses write their parameters into a caller-supplied
 * JSONObject through addToJSONObject and implement describeModel.
 */
package com.zendatix.chehei.models.requestModels;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseRequestModel {

    // 添加json对象
    public abstract void addToJSONObject(JSONObject json) throws JSONException;

    // 描述模型
    public abstract void describeModel();
}
