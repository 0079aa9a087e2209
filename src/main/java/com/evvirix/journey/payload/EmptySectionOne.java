package com.evvirix.journey.payload;

import org.json.JSONObject;

/**
 * Contributes no fields; the object passed in is left unchanged.
 */
public class EmptySectionOne extends JsonSection {

    @Override
    public void writeJson(JSONObject jo) {
        // do nothing -- no content
    }

}
