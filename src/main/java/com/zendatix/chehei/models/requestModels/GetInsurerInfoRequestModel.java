/*
 * Requests details of one insurer by sending a user token, an account id, a city code and an
 * organization code, all as Strings written with no checks.
 */
package com.zendatix.chehei.models.requestModels;

import org.json.JSONException;
import org.json.JSONObject;

public class GetInsurerInfoRequestModel extends BaseRequestModel {

    public String token; // token
    public String accountId; // 账户id
    public String cityCode; // 城市代码
    public String orgCode; // 机构code

    /**
     * Only calls the base constructor, so all four fields start as null.
     */
    public GetInsurerInfoRequestModel() {
        super();
    }

    @Override
    public void addToJSONObject(JSONObject jsonObject) throws JSONException {
        jsonObject.put("token", this.token);
        jsonObject.put("accountId", this.accountId);
        jsonObject.put("cityCode", this.cityCode);
        jsonObject.put("orgCode", this.orgCode);
    }

    @Override
    public void describeModel() {
        return ;
    }
}
