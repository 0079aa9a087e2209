/*
 * Carries two String parameters, entrance and companyId, that start with preset defaults; setters
 * can replace them before addToJSONObject writes both.
 */
package com.zendatix.chehei.models.requestModels;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyInsuranceRequestModel extends BaseRequestModel {

    /**
     * These defaults are sent unchanged unless setEntrance or setCompanyId is called first.
     */
    public String entrance = "2";
    public String companyId = "101";

    public String getCompanyId() {
        return this.companyId;
    }

    public String getEntrance() {
        return this.entrance;
    }

    public void setCompanyId(String text) {
        this.companyId = text;
    }

    public void setEntrance(String text) {
        this.entrance = text;
    }

    @Override
    public void describeModel() {
        return ;
    }

    @Override
    public void addToJSONObject(JSONObject localJSONObject) throws JSONException {
        localJSONObject.put("entrance", this.entrance);
        localJSONObject.put("companyId", this.companyId);
    }
}
