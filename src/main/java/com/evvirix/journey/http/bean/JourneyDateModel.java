/*
 * Reads one record of scores, counts and times from JSON, all as strings, plus a list of per-entry
 * scores from the "scrDtl" array. optString returns an empty string for a missing key, so each
 * string field holds a value after populateFromJSON.
 */
package com.evvirix.journey.http.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JourneyDateModel
{
    public String decelScore;
    public String accelCount;
    public String distanceScore;
    public String riskScore;
    public String endTime;
    public String nightScore;
    public String startTime;
    public String areaScore;
    public String duration;
    public String distanceTravelled;
    public String accelScore;
    public String decelCount;
    public String speedScore;
    public String durationScore;
    /**
     * Holds only the "scr" value of each "scrDtl" entry, in array order; the entries' other keys
     * are dropped.
     */
    public List<String> scoreList = new ArrayList<>();

    public JourneyDateModel()
    {
    }

    public void populateFromJSON(JSONObject json)
    {
        decelScore = json.optString("delScr");
        accelCount = json.optString("aelCnt");
        distanceScore = json.optString("disScr");
        riskScore = json.optString("scr");
        endTime = json.optString("endTme");
        nightScore = json.optString("ngtScr");
        startTime = json.optString("sttTme");
        areaScore = json.optString("araScr");
        duration = json.optString("dur");
        distanceTravelled = json.optString("dis");
        accelScore = json.optString("aelScr");
        decelCount = json.optString("delCnt");
        speedScore = json.optString("spdScr");
        durationScore = json.optString("durScr");

        JSONArray scoreArray = json.optJSONArray("scrDtl");
        if (scoreArray != null)
        {
            // The list is cleared only when the reply carries "scrDtl", so a repeat call with the
            // array replaces the scores. A reply without it keeps the scores from the earlier
            // call.
            scoreList.clear();
            for (int i = 0; i < scoreArray.length(); i++)
            {
                JSONObject object = scoreArray.optJSONObject(i);
                scoreList.add(object.optString("scr"));
            }
        }
    }
}
