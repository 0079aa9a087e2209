/*
 * Reads overall totals from one JSON object: the risk score as an int, the rest as strings.
 */
package com.evvirix.journey.http.bean;

import org.json.JSONObject;

/**
 * 总数据实体类
 */
public class JourneySumModel
{
    /**
     * optBoolean returns false when "isExample" is absent, so data counts as real unless the reply
     * flags it.
     */
    public boolean isExample = false;//示例数据 true表示是 false 表示否
    public String jnyPoint;
    public int riskScore;
    public String duration;
    public String distanceTravelled;
    public String jnyMoney;

    public JourneySumModel()
    {
    }

    public void populateFromJSON(JSONObject json)
    {
        riskScore = json.optInt("scr");
        duration = json.optString("dur");
        distanceTravelled = json.optString("dis");
        jnyPoint = json.optString("pnt");
        jnyMoney = json.optString("bns");
        isExample = json.optBoolean("isExample");
    }
}
