package com.zendatix.chehei.models.requestModels;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request body for checking a verification code against a phone number.
 */
public class ValidateCodeRequestModel extends BaseRequestModel {

    /**
     * Both start as "", so the keys are always present unless a setter is given null.
     */
    private String tel = "";
    private String code = "";

    @Override
    public void describeModel() {

    }

    @Override
    public void addToJSONObject(JSONObject json) throws JSONException {
        json.put("tel", this.tel);
        json.put("code", this.code);
    }

    /**
     * @return the tel
     */
    public String getTel() {
        return tel;
    }

    /**
     * @param tel the tel to set
     */
    public void setTel(String tel) {
        this.tel = tel;
    }

    /**
     * @return the code
     */
    public String getCode() {
        return code;
    }

    /**
     * @param code the code to set
     */
    public void setCode(String code) {
        this.code = code;
    }
}
