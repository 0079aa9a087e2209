/*
 * Request model carrying longitude, latitude and city, all as strings, under keys of the same
 * names.
 */
package com.zendatix.chehei.models.requestModels;

import org.json.JSONException;
import org.json.JSONObject;

public class WeatherRequestModel extends BaseRequestModel {

    public String longitude;
    public String latitude;
    public String city;

    @Override
    public void describeModel() {

    }

    /**
     * Any of the three left null is omitted from the JSON rather than sent as null.
     */
    @Override
    public void addToJSONObject(JSONObject json) throws JSONException {
        json.put("longitude", this.longitude);
        json.put("latitude", this.latitude);
        json.put("city", this.city);
    }
}
