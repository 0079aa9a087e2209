/*
 * Reads the swerve advice section: a flag, a total count string, and events parsed by
 * JourneyAdviceSwerveDetailModel from "tunLst". When JourneyAdviceModel passes an empty object for
 * a missing section, the flag reads false.
 */
package com.evvirix.journey.http.bean.advice;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 总实体类   {急转++急闪}
 */
public class JourneyAdviceSwerveModel
{
    public boolean hasTunAdv;
    public String ttlTunCnt;
    public List<JourneyAdviceSwerveDetailModel> tunLst = new ArrayList<>();

    public void populateFromJSON(JSONObject json)
    {
        hasTunAdv = json.optBoolean("hasTunAdv");
        ttlTunCnt = json.optString("ttlTunCnt");
        JSONArray eventsArray = json.optJSONArray("tunLst");
        // Without "tunLst" the list keeps what it held. Entries are appended and never cleared.
        if (eventsArray != null)
        {
            for (int i = 0; i < eventsArray.length(); i++)
            {
                JourneyAdviceSwerveDetailModel eventModel = new JourneyAdviceSwerveDetailModel();
                eventModel.populateFromJSON(eventsArray.optJSONObject(i));
                tunLst.add(eventModel);
            }
        }
    }

}
