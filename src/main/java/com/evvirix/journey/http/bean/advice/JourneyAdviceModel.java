package com.evvirix.journey.http.bean.advice;

import org.json.JSONObject;

/**
 * 驾驶建议（总）实体类
 */
public class JourneyAdviceModel
{
    public JourneyAdviceSpeedModel journeyAdviceSpeed = new JourneyAdviceSpeedModel();
    public JourneyAdviceAccelModel journeyAdviceAccel = new JourneyAdviceAccelModel();
    public JourneyAdviceDecelModel journeyAdviceDecel = new JourneyAdviceDecelModel();
    public JourneyAdviceSwerveModel journeyAdviceSwerve = new JourneyAdviceSwerveModel();

    /**
     * The four sub-models are created up front, so they are non-null even before this runs. Each
     * one reads its own section of the response; a section the reply leaves out reads as an empty
     * one, so its flag is false and its texts are empty.
     */
    public void populateFromJSON(JSONObject json)
    {
        journeyAdviceAccel.populateFromJSON(section(json, "aelAdv"));
        journeyAdviceSpeed.populateFromJSON(section(json, "spdAdv"));
        journeyAdviceDecel.populateFromJSON(section(json, "delAdv"));
        journeyAdviceSwerve.populateFromJSON(section(json, "tunAdv"));
    }

    private static JSONObject section(JSONObject json, String name)
    {
        JSONObject section = json.optJSONObject(name);
        return section != null ? section : new JSONObject();
    }
}
