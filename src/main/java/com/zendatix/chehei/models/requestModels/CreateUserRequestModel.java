/*
 * Builds a registration request from a phone number, a verification code and an optional password,
 * plus the device token held by the UserModel singleton. addToJSONObject writes nothing unless
 * both tel and code pass the StringUtils.isEmpty check.
 */
package com.zendatix.chehei.models.requestModels;

import com.zendatix.chehei.models.UserModel;
import com.zendatix.chehei.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateUserRequestModel extends BaseRequestModel {

    private String mPassword;
    private String code;
    private String deviceToken;
    private String tel;


    public CreateUserRequestModel() {
        // The token is read once here, so a token stored in UserModel after this object is created
        // is not picked up.
        this.deviceToken = UserModel.getInstance().getmDeviceToken();
    }

    public String getCode() {
        return this.code;
    }

    public String getTel() {
        return this.tel;
    }

    public String getmPassword() {
        return this.mPassword;
    }

    public void setCode(String authCode) {
        this.code = authCode;
    }

    public void setTel(String phone) {
        this.tel = phone;
    }

    public void setmPassword(String password) {
        this.mPassword = password;
    }

    @Override
    public void describeModel() {
        return ;
    }

    @Override
    public void addToJSONObject(JSONObject localJSONObject) throws JSONException {
        // With tel set but code empty, for example, the method returns before any put and leaves
        // the JSONObject unchanged.
        if ((StringUtils.isEmpty(this.tel)) || (StringUtils.isEmpty(this.code))) {
            return;
        }

        if (!StringUtils.isEmpty(this.tel)) {
            localJSONObject.put("tel", this.tel);
        }
        if (!StringUtils.isEmpty(this.code)) {
            localJSONObject.put("code", this.code);
        }
        if (!StringUtils.isEmpty(this.mPassword)) {
            // The password is optional and goes out under the key passWord; deviceToken is written
            // without a check.
            localJSONObject.put("passWord", this.mPassword);
        }
        localJSONObject.put("deviceToken", this.deviceToken);
    }
}
