/*
 * Turns one day's JSON record into day totals and a list of trips, each trip parsed by
 * JourneyDetailsModel.populateFromJSON from the "jnyDtl" array. The totals stay as the strings the
 * reply sends, and a missing key gives an empty string.
 */
package com.evvirix.journey.http.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 每日数据实体类：{JourneyDailyModel}     包括每日总数据和各个单次行程的数据（JourneyDetailsModel）
 */
public class JourneyDailyModel
{
    public String dailyDate;
    public String dailyRiskScore;
    public String dailyDistance;
    public String dailyDuration;
    public String dailyJnyMoney;

    /**
     * Created empty, so readers never see null. populateFromJSON only appends, so a second call on
     * the same instance adds the trips again.
     */
    public ArrayList<JourneyDetailsModel> journeyDetailsModelArrayList = new ArrayList<>();

    public JourneyDailyModel()
    {
    }

    public void populateFromJSON(JSONObject json)
    {
        dailyRiskScore = json.optString("dayScr");
        dailyDate = json.optString("dayDate");
        dailyDistance = json.optString("dayDis");
        dailyDuration = json.optString("dayDur");
        dailyJnyMoney = json.optString("dayBns");
        JSONArray journeyArray = json.optJSONArray("jnyDtl");
        if (journeyArray != null)
        {
            for (int i = 0; i < journeyArray.length(); i++)
            {
                JourneyDetailsModel dailyModel = new JourneyDetailsModel();
                dailyModel.populateFromJSON(journeyArray.optJSONObject(i));
                journeyDetailsModelArrayList.add(dailyModel);
            }
        }
    }
}
