/*
 * Asks for a page of goods in one category by page number, page size and class id.
 */
package com.zendatix.chehei.models.requestModels;

import com.zendatix.chehei.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GetGoodsListRequestModel extends BaseRequestModel {

    public int classId; // 商品分类ID
    public int pageNum; // 当前页
    public int pageSize; // 当页条目

    @Override
    public void addToJSONObject(JSONObject localJSONObject) throws JSONException {
        // The test receives the int's decimal text, such as "0" for an unset field, which always
        // has at least one character, so a zero value is still sent.
        if(!StringUtils.isEmpty("" + this.pageNum)) {
            localJSONObject.put("pageNum", this.pageNum);
        }
        if(!StringUtils.isEmpty("" + this.pageSize)) {
            localJSONObject.put("pageSize", this.pageSize);
        }
        if(!StringUtils.isEmpty("" + this.classId)) {
            localJSONObject.put("classId", this.classId);
        }
    }

    @Override
    public void describeModel() {
        return ;
    }
}
