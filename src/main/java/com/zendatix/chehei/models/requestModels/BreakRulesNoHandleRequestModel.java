/*
 * Builds a traffic violation query. Each of the six String fields is written only when
 * StringUtils.isEmpty does not flag it, and an optional city bean is flattened into a nested JSON
 * object. The fields are public and also have getters and setters, so either path sets the same
 * values. A caller that fills only carNo and cityCode gets a JSON object with just those two keys,
 * plus city if one was assigned.
 */
package com.zendatix.chehei.models.requestModels;

import com.zendatix.chehei.models.Citybean;
import com.zendatix.chehei.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BreakRulesNoHandleRequestModel extends BaseRequestModel {
    public String carNo;
    public String cityCode;
    public String cityName;
    public String idNum;
    public String eCode;
    public String vCode;


    // 获取城市信息的city
    public Citybean.DataBean.ResultBean.CitysBean city;

    public String getCarNo()
    {
        return this.carNo;
    }

    public String getCityCode()
    {
        return this.cityCode;
    }

    public String getCityName()
    {
        return this.cityName;
    }

    public String getIdNum()
    {
        return this.idNum;
    }

    public String geteCode()
    {
        return this.eCode;
    }

    public String getvCode()
    {
        return this.vCode;
    }

    public void setCarNo(String paramString)
    {
        this.carNo = paramString;
    }

    public void setCityCode(String paramString)
    {
        this.cityCode = paramString;
    }

    public void setCityName(String paramString)
    {
        this.cityName = paramString;
    }

    public void setIdNum(String paramString)
    {
        this.idNum = paramString;
    }

    public void seteCode(String paramString)
    {
        this.eCode = paramString;
    }

    public void setvCode(String paramString)
    {
        this.vCode = paramString;
    }

    @Override
    public void describeModel() {
        return ;
    }

    @Override
    public void addToJSONObject(JSONObject json) throws JSONException {
        // Flagged values are left out rather than sent, so the resulting JSON has no key for them
        // instead of a blank value.
        if (!StringUtils.isEmpty(this.carNo)) {
            json.put("carNo", this.carNo);
        }
        if (!StringUtils.isEmpty(this.cityCode)) {
            json.put("cityCode", this.cityCode);
        }
        if (!StringUtils.isEmpty(this.cityName)) {
            json.put("cityName", this.cityName);
        }
        if (!StringUtils.isEmpty(this.idNum)) {
            json.put("idNum", this.idNum);
        }
        if (!StringUtils.isEmpty(this.eCode)) {
            json.put("eCode", this.eCode);
        }
        if (!StringUtils.isEmpty(this.vCode)) {
            json.put("vCode", this.vCode);
        }
        if(this.city != null) {
            // A separate JSONObject keeps the city properties nested under city instead of mixing
            // them with top-level keys such as cityCode. The bean's values are copied as they are,
            // without the emptiness checks used above.
            JSONObject jsoncity = new JSONObject();
            jsoncity.put("abbr", this.city.abbr);
            jsoncity.put("city_code", this.city.city_code);
            jsoncity.put("city_name", this.city.city_name);
            jsoncity.put("classa", this.city.classa);
            jsoncity.put("classno", this.city.classno);
            jsoncity.put("engine", this.city.engine);
            jsoncity.put("engineno", this.city.engineno);
            jsoncity.put("regist", this.city.regist);
            jsoncity.put("registno", this.city.registno);
            json.put("city", jsoncity);
        }
    }
}
