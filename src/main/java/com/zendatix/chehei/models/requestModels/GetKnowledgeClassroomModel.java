/*
 * Asks for a page of classroom items of one type, with pageSize starting at 20.
 */
package com.zendatix.chehei.models.requestModels;

import com.zendatix.chehei.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GetKnowledgeClassroomModel extends BaseRequestModel {

    public int pageNum; // 当前页
    public int pageSize = 20; // 当页条目
    public int type; // 类型

    @Override
    public void addToJSONObject(JSONObject jsonObject) throws JSONException {
        // The decimal text of an int always has at least one character, for example "0" when
        // unset, so a zero pageNum or type is still sent.
        if(!StringUtils.isEmpty("" + pageNum)) {
            jsonObject.put("pageNum", pageNum);
        }
        if(!StringUtils.isEmpty("" + pageSize)) {
            jsonObject.put("pageSize", pageSize);
        }
        if(!StringUtils.isEmpty("" + type)) {
            jsonObject.put("type", type);
        }
    }

    @Override
    public void describeModel() {
        return ;
    }
}
