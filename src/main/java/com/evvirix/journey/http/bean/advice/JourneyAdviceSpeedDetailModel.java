/*
 * Reads one overspeed advice event as five strings: distance, time, coordinates and overspeed
 * percentage. Unlike the other advice detail models, it has no type field.
 */
package com.evvirix.journey.http.bean.advice;

import org.json.JSONObject;

///////////////速度/////////////////
public class JourneyAdviceSpeedDetailModel
{
    public String evtDst;
    public String evtTme;
    public String evtLat;
    public String evtLng;
    public String evtRat;

    public void populateFromJSON(JSONObject json)
    {
        evtDst = json.optString("evtDst");
        evtTme = json.optString("evtTme");
        evtLng = json.optString("evtLng");
        evtLat = json.optString("evtLat");
        evtRat = json.optString("evtRat");//超速百分比
    }
}
