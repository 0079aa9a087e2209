package com.zendatix.chehei.models.requestModels;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request body for sending an SMS verification code to a phone number.
 */
public class GetAuchCodeModel extends BaseRequestModel {

    /**
     * Starts empty, not null, so the body has a tel key even before setTel; setTel(null) would
     * drop it.
     */
    private String tel = "";

    public void setTel(String tel) {
        this.tel = tel;
    }

    @Override
    public void describeModel() {

    }

    @Override
    public void addToJSONObject(JSONObject json) throws JSONException {
        json.put("tel", this.tel);
    }
}
