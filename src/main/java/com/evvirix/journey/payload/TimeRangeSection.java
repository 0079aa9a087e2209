/*
 * Writes the startTime and endTime strings under "sttTme" and "endTme"; the start key matches the
 * single start-time sections.
 */
package com.evvirix.journey.payload;

import org.json.JSONException;
import org.json.JSONObject;

public class TimeRangeSection extends JsonSection {
    public String startTime;
    public String endTime;

    @Override
    public void writeJson(JSONObject jo) throws JSONException {

        jo.put("sttTme", startTime);
        jo.put("endTme", endTime);

    }

}
