/*
 * Reads the two strings of an acceleration event's "ael" sub-object; JourneyEventModel builds it
 * only for event type 51.
 */
package com.evvirix.journey.http.bean;

import org.json.JSONObject;

/**
 * 加速事件数据实体类
 */
public class JourneyEventAccelModel
{
    public String aftAelSpd;
    public String aelVal;//快加速

    public JourneyEventAccelModel()
    {
    }

    public void populateFromJSON(JSONObject json)
    {
        aftAelSpd = json.optString("aftAelSpd");
        aelVal = json.optString("aelVal");
    }
}
