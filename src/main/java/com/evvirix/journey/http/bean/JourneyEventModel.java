/*
 * Reads one trip event: time, position, speed, speed limit and heading, then one typed sub-model
 * chosen by the numeric type code (overspeed, acceleration, deceleration or swerve). Only the
 * sub-model that matches the type is created, and the other three stay null. Readers must check
 * eventType, or test for null, before they use a sub-model.
 */
package com.evvirix.journey.http.bean;

import org.json.JSONObject;

/**
 * 事件数据实体类
 */
public class JourneyEventModel
{
    public int speedLimit;
    public int eventType;
    public String eventTime;
    /**
     * These come from optDouble, so when their keys are missing they hold NaN, not null.
     */
    public Double bearing;
    public Double longitude;
    public Double latitude;
    public String speedUnits;
    public Double eventSpeed;

    public JourneyEventOverSpeedModel journeyEventOverSpeedModel;
    public JourneyEventAccelModel journeyEventAccelModel;
    public JourneyEventDecelModel journeyEventDecelModel;
    public JourneyEventSwerveModel journeyEventSwerveModel;

    public JourneyEventModel()
    {
    }

    public void populateFromJSON(JSONObject json)
    {
        eventType = json.optInt("typ");
        eventTime = json.optString("tme");
        latitude = json.optDouble("lat");
        longitude = json.optDouble("lng");
        eventSpeed = json.optDouble("spd");
        //区级点限速
        speedLimit = json.optInt("spdLmt");
        speedUnits = json.optString("spdUnt");
        bearing = json.optDouble("ori");
        // A type code other than 13, 51, 52 or 53 matches no case and leaves all four sub-models
        // null. If the type's sub-object is missing, for example type 51 with no "ael", the
        // sub-model still exists but its fields stay null.
        switch (eventType)
        {
            case 13: // 超速
                journeyEventOverSpeedModel = new JourneyEventOverSpeedModel();
                JSONObject eventsArray = json.optJSONObject("oveSpd");
                if (eventsArray != null)
                    journeyEventOverSpeedModel.populateFromJSON(eventsArray);
                break;
            case 51: // 加速
                journeyEventAccelModel = new JourneyEventAccelModel();
                JSONObject acceleration = json.optJSONObject("ael");
                if (acceleration != null)
                    journeyEventAccelModel.populateFromJSON(acceleration);
                break;
            case 52: // 减速
                journeyEventDecelModel = new JourneyEventDecelModel();
                JSONObject deceleration = json.optJSONObject("del");
                if (deceleration != null)
                    journeyEventDecelModel.populateFromJSON(deceleration);
                break;
            case 53: // 急转
                journeyEventSwerveModel = new JourneyEventSwerveModel();
                JSONObject swerve = json.optJSONObject("tun");
                if (swerve != null)
                    journeyEventSwerveModel.populateFromJSON(swerve);
                break;
        }
    }
}
