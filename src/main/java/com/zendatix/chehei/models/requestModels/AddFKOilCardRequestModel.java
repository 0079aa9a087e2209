/*
 * Collects the fields of an oil card purchase form (card type, contact, verification code,
 * address, comment and amounts). addToJSONObject copies all ten fields into the caller's
 * JSONObject under keys equal to the field names.
 */
package com.zendatix.chehei.models.requestModels;

import org.json.JSONException;
import org.json.JSONObject;

public class AddFKOilCardRequestModel extends BaseRequestModel {
    // cardType	卡类型
    public int cardType;
    // tel	手机号
    public String tel;
    // name	姓名
    public String name;
    // code	验证码
    public String code;
    // addressId	地址id
    public String addressId;
    // comment	备注
    public String comment;
    // faceAmount	面额
    public int faceAmount;
    // scoreDiscount	积分抵扣
    public String scoreDiscount;
    // payAmount	实际支付现金
    public int payAmount;
    // economize	节省金额
    public int economize;

    @Override
    public void addToJSONObject(JSONObject jsonObject) throws JSONException {
        // Every field is written with no check, so int amounts that were never set go out as 0.
        // scoreDiscount is a String, while the other amounts are ints.
        jsonObject.put("cardType", this.cardType);
        jsonObject.put("tel", this.tel);
        jsonObject.put("name", this.name);
        jsonObject.put("code", this.code);
        jsonObject.put("addressId", this.addressId);
        jsonObject.put("comment", this.comment);
        jsonObject.put("faceAmount", this.faceAmount);
        jsonObject.put("scoreDiscount", this.scoreDiscount);
        jsonObject.put("payAmount", this.payAmount);
        jsonObject.put("economize", this.economize);
    }

    @Override
    public void describeModel() {
        return ;
    }
}
