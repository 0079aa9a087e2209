/*
 * Collects a plate number, identity number, phone and city code, and writes only the non-empty
 * ones into the request JSON, so absent values are left out of the body.
 */
package com.zendatix.chehei.models.requestModels;

import com.zendatix.chehei.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class InsuranceRenewalRequestMode extends BaseRequestModel {

    private String carNum;
    private String idNum;
    private String tel;
    private Integer cityCode;

    public String getCarNum() {
        return carNum;
    }

    public Integer getCityCode() {
        return cityCode;
    }

    public String getIdNum() {
        return idNum;
    }

    public String getTel() {
        return tel;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    /**
     * Takes a primitive int that is boxed into the Integer field, so this setter cannot clear the
     * code back to null.
     */
    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    @Override
    public void describeModel() {

    }

    @Override
    public void addToJSONObject(JSONObject jsonObject) throws JSONException {
        // carNum goes out under the key carNo.
        if (!StringUtils.isEmpty(carNum)) {
            jsonObject.put("carNo", carNum);
        }
        if (!StringUtils.isEmpty(idNum)) {
            jsonObject.put("idNum", idNum);
        }
        if (!StringUtils.isEmpty(tel)) {
            jsonObject.put("tel", tel);
        }
        // cityCode + "" turns a null Integer into the text null and 5 into "5", so this check
        // always sees a string. A null cityCode then reaches put, and org.json treats a null value
        // as removing the key.
        if (!StringUtils.isEmpty(cityCode + "")) {
            jsonObject.put("cityCode", cityCode);
        }
    }


}
