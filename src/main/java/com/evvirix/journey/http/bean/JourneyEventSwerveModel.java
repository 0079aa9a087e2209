/*
 * Reads the "pal" and "tunSpd" strings from a swerve event's "tun" sub-object; JourneyEventModel
 * builds it for event type 53.
 */
package com.evvirix.journey.http.bean;

import org.json.JSONObject;

/**
 * 急转事件数据实体类
 */
public class JourneyEventSwerveModel
{
    public String tunSpd;
    public String pal;

    public JourneyEventSwerveModel()
    {
    }

    public void populateFromJSON(JSONObject json)
    {
        pal = json.optString("pal");
        tunSpd = json.optString("tunSpd");
    }
}
