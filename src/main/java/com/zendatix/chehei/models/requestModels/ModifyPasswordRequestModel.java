/*
 * Carries an old and a new password and writes only the non-empty ones into the request JSON.
 */
package com.zendatix.chehei.models.requestModels;

import com.zendatix.chehei.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyPasswordRequestModel extends BaseRequestModel {

    /**
     * Both start as empty strings, so a password never set is treated as empty by the checks in
     * addToJSONObject and is left out.
     */
    private String Password = "";
    private String Newpassword = "";

    @Override
    public void addToJSONObject(JSONObject jsonObject) throws JSONException {
        if (!StringUtils.isEmpty(Password)) {
            jsonObject.put("oldPassword", Password);
        }
        if (!StringUtils.isEmpty(Newpassword)) {
            // JSON keys are case-sensitive, so the capital W in newPassWord must be kept as
            // written, unlike oldPassword.
            jsonObject.put("newPassWord", Newpassword);
        }
    }

    public String getNewpassword() {
        return Newpassword;
    }

    public String getPassword() {
        return Password;
    }

    public void setNewpassword(String newPassword) {
        Newpassword = newPassword;
    }

    public void setPassword(String password) {
        Password = password;
    }

    @Override
    public void describeModel() {

    }
}
