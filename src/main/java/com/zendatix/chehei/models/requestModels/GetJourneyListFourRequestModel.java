/*
 * Holds a boxed page number and page size for a paged journey list and writes them as pageNum and
 * pageSize.
 */
package com.zendatix.chehei.models.requestModels;

import org.json.JSONException;
import org.json.JSONObject;

public class GetJourneyListFourRequestModel extends BaseRequestModel {

    /**
     * These are Integer rather than int, so both stay null until the setters are called. The JSON
     * keys are lower-case, although the fields are capitalized.
     */
    private Integer PageNum;
    private Integer PageSize;

    public Integer getPageNum() {
        return this.PageNum;
    }

    public Integer getPageSize() {
        return this.PageSize;
    }

    public void setPageNum(Integer paramInteger) {
        this.PageNum = paramInteger;
    }

    public void setPageSize(Integer paramInteger) {
        this.PageSize = paramInteger;
    }

    @Override
    public void describeModel() {
        return ;
    }

    @Override
    public void addToJSONObject(JSONObject localJSONObject) throws JSONException {
        localJSONObject.put("pageNum", this.PageNum);
        localJSONObject.put("pageSize", this.PageSize);
    }
}
