/*
 * Reads the single "rat" string from an overspeed event's "oveSpd" sub-object, built for event
 * type 13.
 */
package com.evvirix.journey.http.bean;

import org.json.JSONObject;

/**
 * 超速事件数据实体类
 */
public class JourneyEventOverSpeedModel
{
    public String rat;

    public JourneyEventOverSpeedModel()
    {
    }

    public void populateFromJSON(JSONObject json)
    {
        rat = json.optString("rat");
    }
}
