/*
 * Writes the two paging strings, pageNo and pageSize, into the caller's object under keys of the
 * same names.
 */
package com.evvirix.journey.payload;

import org.json.JSONException;
import org.json.JSONObject;

public class PagingSection extends JsonSection {
    public String pageNo;
    public String pageSize;

    @Override
    public void writeJson(JSONObject jo) throws JSONException {

        jo.put("pageNo", pageNo);
        jo.put("pageSize", pageSize);

    }

}
