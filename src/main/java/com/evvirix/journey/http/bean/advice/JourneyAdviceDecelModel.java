/*
 * Reads the deceleration advice section: a flag, three count strings, and events parsed by
 * JourneyAdviceDecelDetailModel from "delLst". JourneyAdviceModel passes an empty object when the
 * section is missing, so the flag reads false and the counts read empty.
 */
package com.evvirix.journey.http.bean.advice;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 总实体类   {减速}
 */
public class JourneyAdviceDecelModel
{
    public boolean hasDelAdv;
    public String gnlDelCnt;
    public String srsDelCnt;
    public String ttlDelCnt;
    public List<JourneyAdviceDecelDetailModel> delLst = new ArrayList<>();

    public void populateFromJSON(JSONObject json)
    {
        hasDelAdv = json.optBoolean("hasDelAdv");
        gnlDelCnt = json.optString("gnlDelCnt");
        srsDelCnt = json.optString("srsDelCnt");
        ttlDelCnt = json.optString("ttlDelCnt");
        JSONArray eventsArray = json.optJSONArray("delLst");
        // Without "delLst" the list keeps what it held. Entries are appended and never cleared.
        if (eventsArray != null)
        {
            for (int i = 0; i < eventsArray.length(); i++)
            {
                JourneyAdviceDecelDetailModel eventModel = new JourneyAdviceDecelDetailModel();
                eventModel.populateFromJSON(eventsArray.optJSONObject(i));
                delLst.add(eventModel);
            }
        }
    }

}
