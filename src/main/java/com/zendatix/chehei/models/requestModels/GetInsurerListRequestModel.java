/*
 * Lists insurers for a city with a sort mode, optionally narrowed to chosen organizations that are
 * passed in as a JSON array string.
 */
package com.zendatix.chehei.models.requestModels;

import com.zendatix.chehei.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetInsurerListRequestModel extends BaseRequestModel {

    public String token; // 用户token
    public String cityCode; // 城市代码
    public int sortBy; // 排序方式
    public String chooseOrgan; // 所选机构列表的JSON数组字符串

    public GetInsurerListRequestModel () {
        super();
    }

    @Override
    public void addToJSONObject(JSONObject jsonObject) throws JSONException {
        jsonObject.put("token", this.token);
        jsonObject.put("cityCode", this.cityCode);
        jsonObject.put("sortBy", this.sortBy);
        // The string is parsed with new JSONArray, which throws JSONException if the text is not a
        // valid JSON array. The parsed array is sent as organInfoList, and a flagged empty value
        // leaves that key out.
        if(!StringUtils.isEmpty(this.chooseOrgan)) {
            JSONArray organArray = new JSONArray(this.chooseOrgan);
            jsonObject.put("organInfoList", organArray);
        }
    }

    @Override
    public void describeModel() {
        return ;
    }
}
