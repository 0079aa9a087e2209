/*
 * Reads the overspeed advice section: a flag, total and overspeed distances, a percentage, and
 * events parsed by JourneyAdviceSpeedDetailModel from "oveSpdLst". JourneyAdviceModel passes an
 * empty object when the section is missing, so the flag reads false.
 */
package com.evvirix.journey.http.bean.advice;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 总实体类   {超速}
 */
public class JourneyAdviceSpeedModel
{
    public boolean hasSpdAdv;
    public String ttlDis;
    public String oveSpdDis;
    public String oveSpdPct;
    public List<JourneyAdviceSpeedDetailModel> oveSpdLst = new ArrayList<>();

    public void populateFromJSON(JSONObject json)
    {
        hasSpdAdv = json.optBoolean("hasSpdAdv");

        ttlDis = json.optString("ttlDis");
        oveSpdDis = json.optString("oveSpdDis");
        oveSpdPct = json.optString("oveSpdPct");
        JSONArray eventsArray = json.optJSONArray("oveSpdLst");
        // Without "oveSpdLst" the list keeps what it held. Entries are appended and never cleared.
        if (eventsArray != null)
        {
            for (int i = 0; i < eventsArray.length(); i++)
            {
                JourneyAdviceSpeedDetailModel eventModel = new JourneyAdviceSpeedDetailModel();
                eventModel.populateFromJSON(eventsArray.optJSONObject(i));
                oveSpdLst.add(eventModel);
            }
        }
    }
}
