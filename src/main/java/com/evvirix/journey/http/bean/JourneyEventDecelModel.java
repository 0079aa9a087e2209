/*
 * Reads the two strings of a deceleration event's "del" sub-object; JourneyEventModel builds it
 * only for event type 52.
 */
package com.evvirix.journey.http.bean;

import org.json.JSONObject;

/**
 * 减速事件数据实体类
 */
public class JourneyEventDecelModel
{
    public String delVal;
    public String aftDelSpd;
    public JourneyEventDecelModel()
    {
    }

    public void populateFromJSON(JSONObject json)
    {
        delVal = json.optString("delVal");
        aftDelSpd = json.optString("aftDelSpd");
    }
}
