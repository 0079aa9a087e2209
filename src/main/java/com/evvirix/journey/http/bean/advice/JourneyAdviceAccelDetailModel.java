/*
 * Reads one acceleration advice event as five strings: type, time, longitude, latitude and value.
 * Coordinates stay as the strings the reply sends, and a missing key gives an empty string.
 */
package com.evvirix.journey.http.bean.advice;

import org.json.JSONObject;

/**
 * 加速事件实体类
 */
public class JourneyAdviceAccelDetailModel
{
    public String evtLat;
    public String evtLng;
    public String evtTme;
    public String evtTyp;
    public String evtVal;

    public void populateFromJSON(JSONObject json)
    {
        evtTyp = json.optString("evtTyp");
        evtTme = json.optString("evtTme");
        evtLng = json.optString("evtLng");
        evtLat = json.optString("evtLat");
        evtVal = json.optString("evtVal");//加速率
    }
}
