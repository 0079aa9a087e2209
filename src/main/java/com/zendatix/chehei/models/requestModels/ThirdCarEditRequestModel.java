/*
 * Request model with the same eleven string fields as the add request plus an int carId, each
 * under its field name.
 */
package com.zendatix.chehei.models.requestModels;

import org.json.JSONException;
import org.json.JSONObject;

public class ThirdCarEditRequestModel extends BaseRequestModel {

    /**
     * As a primitive it is always sent, as 0 if the caller never sets it.
     */
    public int carId;
    /**
     * String fields start empty, so unset ones go out as ""; only an explicit null drops a key.
     */
    public String carNo = "";
    public String carType = "";
    public String cityCode = "";
    public String cityName = "";
    public String eCode = "";
    public String vCode = "";
    public String owner = "";
    public String idNum = "";
    public String regcertCode = "";
    public String uName = "";
    public String pwd = "";

    @Override
    public void describeModel() {

    }

    @Override
    public void addToJSONObject(JSONObject json) throws JSONException {
        json.put("carId", this.carId);
        json.put("carNo", this.carNo);
        json.put("carType", this.carType);
        json.put("cityCode", this.cityCode);
        json.put("cityName", this.cityName);
        json.put("eCode", this.eCode);
        json.put("vCode", this.vCode);
        json.put("owner", this.owner);
        json.put("idNum", this.idNum);
        json.put("regcertCode", this.regcertCode);
        json.put("uName", this.uName);
        json.put("pwd", this.pwd);
    }
}
