/*
 * Writes the startTime string under the single key "sttTme" in the caller's object.
 */
package com.evvirix.journey.payload;

import org.json.JSONException;
import org.json.JSONObject;

public class StartTimeSection extends JsonSection {
    public String startTime;

    @Override
    public void writeJson(JSONObject jo) throws JSONException {
        jo.put("sttTme", startTime);
    }

}
