/*
 * Places an order for a fuel card using a card id, an optional coupon id, a points deduction and
 * three int money amounts. All of them are written under keys equal to the field names.
 */
package com.zendatix.chehei.models.requestModels;

import org.json.JSONException;
import org.json.JSONObject;

public class CrazyOilOrderRequestModel extends BaseRequestModel {

    public String scoreDiscount; // 积分抵扣
    public int fkOilCardId;      // 加油卡ID
    public String couponId;      // 优惠券ID
    public int oriPrice;         // 加油卡面额
    public int discountPrice;    // 实际支付现金
    public int economize;        // 节省金额

    @Override
    public void addToJSONObject(JSONObject jsonObject) throws JSONException {
        // No checks are made, so an unset couponId or scoreDiscount is passed to put as null, and
        // unset ints are passed as 0.
        jsonObject.put("scoreDiscount", this.scoreDiscount);
        jsonObject.put("fkOilCardId", this.fkOilCardId);
        jsonObject.put("couponId", this.couponId);
        jsonObject.put("oriPrice", this.oriPrice);
        jsonObject.put("discountPrice", this.discountPrice);
        jsonObject.put("economize", this.economize);
    }

    @Override
    public void describeModel() {
        return ;
    }
}
