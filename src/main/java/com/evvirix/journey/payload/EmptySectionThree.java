/*
 * A section whose writeJson adds no keys, leaving the caller's object unchanged.
 */
package com.evvirix.journey.payload;

import org.json.JSONObject;

public class EmptySectionThree extends JsonSection {

    @Override
    public void writeJson(JSONObject jo) {
        // do nothing -- no content
    }

}
