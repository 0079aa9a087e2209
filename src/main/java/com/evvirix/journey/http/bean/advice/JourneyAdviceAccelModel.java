/*
 * Reads the acceleration advice section: a flag, three count strings, and events parsed by
 * JourneyAdviceAccelDetailModel from "aelLst". JourneyAdviceModel passes an empty object when the
 * section is missing, so the flag reads false and the counts read empty.
 */
package com.evvirix.journey.http.bean.advice;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 总实体类   {加速}
 */
public class JourneyAdviceAccelModel
{
    public boolean hasAelAdv;
    public String gnlAelCnt;
    public String srsAelCnt;
    public String ttlAelCnt;
    public List<JourneyAdviceAccelDetailModel> aelLst = new ArrayList<>();

    public void populateFromJSON(JSONObject json)
    {
        hasAelAdv = json.optBoolean("hasAelAdv");
        gnlAelCnt = json.optString("gnlAelCnt");
        srsAelCnt = json.optString("srsAelCnt");
        ttlAelCnt = json.optString("ttlAelCnt");
        JSONArray eventsArray = json.optJSONArray("aelLst");
        // Without "aelLst" the list keeps what it held. Entries are appended and never cleared.
        if (eventsArray != null)
        {
            for (int i = 0; i < eventsArray.length(); i++)
            {
                JourneyAdviceAccelDetailModel eventModel = new JourneyAdviceAccelDetailModel();
                eventModel.populateFromJSON(eventsArray.optJSONObject(i));
                aelLst.add(eventModel);
            }
        }
    }
}
