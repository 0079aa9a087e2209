/*
 * Request model holding eleven string fields for a car, each written under a key equal to its
 * field name.
 */
package com.zendatix.chehei.models.requestModels;

import org.json.JSONException;
import org.json.JSONObject;

public class ThirdCarAddRequestModel extends BaseRequestModel {

    /**
     * Every field starts as an empty string, so a field the caller never sets is still sent, as
     * "", rather than dropped.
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

    /**
     * A field set to null loses its key instead, because org.json's put removes a key when the
     * value is null.
     */
    @Override
    public void addToJSONObject(JSONObject json) throws JSONException {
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
