/*
 * Fetches comments for one insurance organization, filtered by star rating.
 */
package com.zendatix.chehei.models.requestModels;

import org.json.JSONException;
import org.json.JSONObject;

public class GetInsuranceCommentsRequestModel extends BaseRequestModel {

    public String orgCode; // 机构code
    public String pageSize; // 每页数量
    public int rate; // 星级
    public String pageNum; // 第几页

    @Override
    public void addToJSONObject(JSONObject jsonObject) throws JSONException {
        jsonObject.put("orgCode", this.orgCode);
        jsonObject.put("rate", this.rate);
        // Paging is fixed here: the JSON always carries page size 20 and page 1, whatever the
        // pageSize and pageNum fields hold.
        jsonObject.put("pageSize", 20);
        jsonObject.put("pageNum", 1);
    }

    @Override
    public void describeModel()
    {
        return ;
    }
}
