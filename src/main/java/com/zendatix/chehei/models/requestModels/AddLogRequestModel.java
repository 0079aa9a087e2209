/*
 * Holds a user id and a channel id behind setters and writes them as userId and channelId into the
 * caller's JSONObject.
 */
package com.zendatix.chehei.models.requestModels;

import org.json.JSONException;
import org.json.JSONObject;

public class AddLogRequestModel extends BaseRequestModel {

    private String userId;
    private String channelId;

    public String getChannelId()
    {
        return this.channelId;
    }

    public String getUserId()
    {
        return this.userId;
    }

    public void setChannelId(String paramString)
    {
        this.channelId = paramString;
    }

    public void setUserId(String paramString)
    {
        this.userId = paramString;
    }

    @Override
    public void describeModel() {
        return ;
    }

    @Override
    public void addToJSONObject(JSONObject localJSONObject) throws JSONException {
        // Reads through the getters rather than the fields, so a subclass overriding getUserId or
        // getChannelId changes what is sent.
        localJSONObject.put("userId", getUserId());
        localJSONObject.put("channelId", getChannelId());
    }
}
