/*
 * Gathers the details for adding a car (plate number, owner, vCode, eCode and two time values) and
 * writes all six into the request JSON under keys matching the field names.
 */
package com.zendatix.chehei.models.requestModels;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCarAddRequestModel extends BaseRequestModel {


    private String carNo;
    private String owner;
    /**
     * Because these names start with a lowercase letter followed by an uppercase one, the
     * accessors take the forms getvCode and seteCode, while the JSON keys stay vCode and eCode.
     */
    private String vCode;
    private String eCode;
    /**
     * Both times are plain strings passed through unchanged; no format is checked here.
     */
    private String registtime;
    private String duetime;

    public String getCarNo() {
        return carNo;
    }

    public String getDuetime() {
        return duetime;
    }

    public String getOwner() {
        return owner;
    }

    public String getRegisttime() {
        return registtime;
    }

    public String geteCode() {
        return eCode;
    }

    public String getvCode() {
        return vCode;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setDuetime(String duetime) {
        this.duetime = duetime;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setRegisttime(String registtime) {
        this.registtime = registtime;
    }

    public void seteCode(String eCode) {
        this.eCode = eCode;
    }

    public void setvCode(String vCode) {
        this.vCode = vCode;
    }

    @Override
    public void describeModel() {

    }

    @Override
    public void addToJSONObject(JSONObject jsonObject) throws JSONException {
        // Every field is put even when null; org.json's put with a null value removes the key, so
        // unset fields are simply absent from the body.
        jsonObject.put("carNo", carNo);
        jsonObject.put("owner", owner);
        jsonObject.put("vCode", vCode);
        jsonObject.put("eCode", eCode);
        jsonObject.put("registtime", registtime);
        jsonObject.put("duetime", duetime);
    }

}
