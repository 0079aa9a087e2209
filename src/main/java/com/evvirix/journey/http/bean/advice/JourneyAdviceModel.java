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
     * one reads its own section of the response.
     */
    public void populateFromJSON(JSONObject json)
    {
        journeyAdviceAccel.populateFromJSON(json.optJSONObject("aelAdv"));
        journeyAdviceSpeed.populateFromJSON(json.optJSONObject("spdAdv"));
        journeyAdviceDecel.populateFromJSON(json.optJSONObject("delAdv"));
        journeyAdviceSwerve.populateFromJSON(json.optJSONObject("tunAdv"));
    }
}
