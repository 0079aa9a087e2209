/*
 * Builds a login request body from a phone number, a password and a code, plus a fixed push
 * channel name and the device token taken from the shared UserModel singleton.
 */
package com.zendatix.chehei.models.requestModels;

import com.zendatix.chehei.models.UserModel;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginRequestModel extends BaseRequestModel {


    private String pushChannelId = "pingjiaCompany";
    /**
     * Read once when this model is constructed, so a token stored in UserModel afterwards is not
     * picked up by this instance.
     */
    private String deviceToken = UserModel.getInstance().getmDeviceToken();
    private String Username = "";
    private String Password = "";
    private String code = "";

    public String getCode() {
        return code;
    }

    public String getPassword() {
        return Password;
    }

    public String getUsername() {
        return Username;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setUsername(String username) {
        Username = username;
    }

    @Override
    public void addToJSONObject(JSONObject jsonObject) throws JSONException {
        // The Username field is sent under the key tel, and every key is written even when its
        // value is still the empty default.
        jsonObject.put("tel", Username);
        jsonObject.put("password", Password);
        jsonObject.put("code", code);
        jsonObject.put("deviceToken", deviceToken);
        jsonObject.put("pushChannelId", pushChannelId);
    }

    @Override
    public void describeModel() {

    }
}
