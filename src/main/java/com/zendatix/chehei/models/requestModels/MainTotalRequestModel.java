/*
 * Parameterless request model whose addToJSONObject leaves the supplied JSON object untouched.
 */
package com.zendatix.chehei.models.requestModels;

import org.json.JSONObject;

public class MainTotalRequestModel extends BaseRequestModel {


    @Override
    public void describeModel() {

    }

    @Override
    public void addToJSONObject(JSONObject jsonObject) {
        //该接口不需要参数
    }
}
