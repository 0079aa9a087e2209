/*
 * Request model that keeps one user name behind a getter and setter.
 */
package com.zendatix.chehei.models.requestModels;

import org.json.JSONException;
import org.json.JSONObject;

public class UserNameRequestMode extends BaseRequestModel {

    private String UserName;

    @Override
    public void describeModel() {

    }

    @Override
    public void addToJSONObject(JSONObject json) throws JSONException {
        // The value goes out under the key "nickName", not under its field name; a null name
        // leaves the key out.
        json.put("nickName", this.UserName);
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }
}
