/*
 * Maps one trip's JSON record onto typed fields. Scores and counts become ints, distance a Double,
 * and times, addresses and speeds strings. The trip's events become JourneyEventModel objects
 * built from "jnyEvts". JourneyDailyModel creates one of these for each entry of its "jnyDtl"
 * array.
 */
package com.evvirix.journey.http.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 单次行程数据实体类
 */
public class JourneyDetailsModel
{

    public int accelCount;
    public int decelCount;
    public int calDur;
    public int swerveCount;
    public int calCnt;
    public String jnyPoint;
    /**
     * Set by optDouble, so a missing or non-numeric "dis" gives NaN, not null.
     */
    public Double distanceTravelled;
    public int durationScore;
    public int nightScore;
    public String avgSpd;
    public String startAddress;
    public int areaScore;
    public String jnyMoney;
    public String maxSpd;
    public String startTime;
    public String endTime;
    public int overSpeedCount;
    public String duration;
    public int speedScore;
    /**
     * Filled in array order and never cleared, so repeated calls on one instance append the events
     * again.
     */
    public ArrayList<JourneyEventModel> journeyEvents = new ArrayList<>();
    public int riskScore;
    public int decelScore;
    public int distanceScore;
    public int accelScore;
    public String distanceUnits;
    public String endAddress;

    public JourneyDetailsModel()
    {
    }

    public void populateFromJSON(JSONObject json)
    {
        distanceTravelled = json.optDouble("dis");
        distanceUnits = json.optString("disUnt");
        // optInt returns 0 when a key is missing or not numeric, so a zero score looks the same as
        // an absent one.
        riskScore = json.optInt("scr");
        accelScore = json.optInt("aelScr");
        decelScore = json.optInt("delScr");
        speedScore = json.optInt("spdScr");
        startAddress = json.optString("sttAds");
        endAddress = json.optString("endAds");
        nightScore = json.optInt("ngtScr");
        areaScore = json.optInt("araScr");
        durationScore = json.optInt("durScr");
        distanceScore = json.optInt("disScr");

        accelCount = json.optInt("aelCnt");
        decelCount = json.optInt("delCnt");
        overSpeedCount = json.optInt("oveSpdCnt");

        startTime = json.optString("sttTme");
        endTime = json.optString("endTme");
        duration = json.optString("dur");

        JSONArray eventsArray = json.optJSONArray("jnyEvts");
        if (eventsArray != null)
        {
            for (int i = 0; i < eventsArray.length(); i++)
            {
                JourneyEventModel event = new JourneyEventModel();
                event.populateFromJSON(eventsArray.optJSONObject(i));
                journeyEvents.add(event);
            }
        }
        jnyPoint = json.optString("pnt");
        jnyMoney = json.optString("bns");
        maxSpd = json.optString("maxSpd");
        avgSpd = json.optString("avgSpd");
        calCnt = json.optInt("calCnt");
        calDur = json.optInt("calDur");
        // Read from the "tunCnt" key, the same "tun" prefix JourneyEventModel uses for its swerve
        // sub-object.
        swerveCount = json.optInt("tunCnt");


    }
}
