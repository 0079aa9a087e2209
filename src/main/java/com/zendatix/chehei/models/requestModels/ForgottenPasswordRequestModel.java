/*
 * Builds a password reset request from a phone number, a new password and a verification code.
 * Each one is written only when StringUtils.isEmpty does not flag it.
 */
package com.zendatix.chehei.models.requestModels;

import com.zendatix.chehei.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgottenPasswordRequestModel extends BaseRequestModel {

    private String code;
    private String mPassword;
    private String mTell;

    public String getCode()
    {
        return this.code;
    }

    public String getmPassword()
    {
        return this.mPassword;
    }

    public String getmTell()
    {
        return this.mTell;
    }

    public void setCode(String paramString)
    {
        this.code = paramString;
    }

    public void setmPassword(String paramString)
    {
        this.mPassword = paramString;
    }

    public void setmTell(String paramString)
    {
        this.mTell = paramString;
    }

    @Override
    public void describeModel() {
        return ;
    }

    @Override
    public void addToJSONObject(JSONObject localJSONObject) throws JSONException {
        // A missing value drops only its own key instead of stopping the whole request. Field
        // names differ from the keys sent: mTell goes out as tel, and mPassword as newPassword.
        if (!StringUtils.isEmpty(this.mTell)) {
            localJSONObject.put("tel", this.mTell);
        }
        if (!StringUtils.isEmpty(this.mPassword)) {
            localJSONObject.put("newPassword", this.mPassword);
        }
        if (!StringUtils.isEmpty(this.code)) {
            localJSONObject.put("code", this.code);
        }
    }
}
