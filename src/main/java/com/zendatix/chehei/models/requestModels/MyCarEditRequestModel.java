/*
 * Sends the edited details of one car as flat string fields plus, when set, the selected city
 * object converted into a nested JSON object.
 */
package com.zendatix.chehei.models.requestModels;

import com.zendatix.chehei.models.Citybean;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCarEditRequestModel extends BaseRequestModel {


    public String carNo;
    public String carId;
    public String carBand;
    public String carType;
    public String carSerious;
    public String carVin;
    public String cityCode;
    public String cityName;
    public String carEcode;
    public String carResTme;
    public Citybean.DataBean.ResultBean.CitysBean city;
    @Override
    public void describeModel() {

    }

    @Override
    public void addToJSONObject(JSONObject jsonObject) throws JSONException {

        // String fields are put unconditionally; any left null are dropped by org.json rather than
        // sent as null.
        jsonObject.put("carNo", carNo);
        jsonObject.put("carId", carId);
        jsonObject.put("carBand", carBand);
        jsonObject.put("carType", carType);
        jsonObject.put("carSerious", carSerious);
        jsonObject.put("carVin", carVin);
        jsonObject.put("carEcode", carEcode);
        jsonObject.put("carResTme", carResTme);
        jsonObject.put("cityCode", cityCode);
        jsonObject.put("cityName", cityName);
        if (city != null) {
            // Gson serialises the city bean to a JSON string, which is parsed back into an
            // org.json JSONObject so that it nests as an object rather than as a quoted string.
            JSONObject jsonObject1 = new JSONObject(new Gson().toJson(city));
            jsonObject.put("city", jsonObject1);
        }
    }
}
