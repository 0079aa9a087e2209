/*
 * Reads one swerve advice event as five strings: value, type, time and coordinates. The keys match
 * the acceleration and deceleration detail models, and a missing key gives an empty string.
 */
package com.evvirix.journey.http.bean.advice;

import org.json.JSONObject;

/**
 * 急转事件实体类
 */
public class JourneyAdviceSwerveDetailModel
{
    public String evtLng;
    public String evtVal;
    public String evtTyp;
    public String evtTme;
    public String evtLat;

    public void populateFromJSON(JSONObject json)
    {
        evtVal = json.optString("evtVal");
        evtTyp = json.optString("evtTyp");
        evtTme = json.optString("evtTme");
        evtLng = json.optString("evtLng");
        evtLat = json.optString("evtLat");
    }
}
