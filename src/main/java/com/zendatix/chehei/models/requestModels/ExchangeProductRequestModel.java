/*
 * Gathers a product order as Strings: product, courier, recipient, message, quantity, address,
 * delivery time, payment method, amount, points and a deduction flag. The constructor starts every
 * field as an empty string. addToJSONObject then copies all fourteen fields under keys equal to
 * their names, with no checks, so each key is present in the output even when the caller set
 * nothing.
 */
package com.zendatix.chehei.models.requestModels;

import org.json.JSONException;
import org.json.JSONObject;

public class ExchangeProductRequestModel extends BaseRequestModel {
    public String productId;              // productId	商品id
    public String expressCompany;         // expressCompany	快递公司
    public String expressTel;             // expressTel	快递公司电话
    public String userName;               // userName	用户姓名
    public String tel;                    // tel	用户电话
    public String message;                // message	留言
    public String num;                    // num	购买数量
    public String address;                // address	收货地址
    public String addressId;              // addressId	地址Id
    public String sendTime;               // sendTime	送货时间
    public String payType;                // payType	支付方式
    public String money;                  // money	金额
    public String score = "";             // score	积分
    public String isDeductible = "";      // isDeductible	是否使用积分抵扣

    /**
     * Starting every field as an empty string instead of null gives each put a non-null value, so
     * every key appears in the result.
     */
    public ExchangeProductRequestModel() {
        this.productId = "";
        this.expressCompany = "";
        this.expressTel = "";
        this.userName = "";
        this.tel = "";
        this.message = "";
        this.num = "";
        this.address = "";
        this.addressId = "";
        this.sendTime = "";
        this.payType = "";
        this.money = "";
        this.score = "";
        this.isDeductible = "";
    }

    @Override
    public void addToJSONObject(JSONObject jsonObject) throws JSONException {
        jsonObject.put("productId", this.productId);
        jsonObject.put("expressCompany", this.expressCompany);
        jsonObject.put("expressTel", this.expressTel);
        jsonObject.put("userName", this.userName);
        jsonObject.put("tel", this.tel);
        jsonObject.put("message", this.message);
        // Quantity and money are Strings, so a caller passes, for example, "2" rather than 2, and
        // the JSON holds a string value.
        jsonObject.put("num", this.num);
        jsonObject.put("address", this.address);
        jsonObject.put("addressId", this.addressId);
        jsonObject.put("sendTime", this.sendTime);
        jsonObject.put("payType", this.payType);
        jsonObject.put("money", this.money);
        jsonObject.put("score", this.score);
        jsonObject.put("isDeductible", this.isDeductible);
    }

    @Override
    public void describeModel() {
        return ;
    }
}
