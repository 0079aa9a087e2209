/*
 * Writes a single "loadTrack" string, which stays "0" unless a caller sets loadTrackValue first.
 */
package com.evvirix.journey.payload;

import org.json.JSONException;
import org.json.JSONObject;

public class LoadTrackSection extends JsonSection {

    public String loadTrackValue = "0";

    @Override
    public void writeJson(JSONObject jo) throws JSONException {

        jo.put("loadTrack", loadTrackValue);

    }

}
