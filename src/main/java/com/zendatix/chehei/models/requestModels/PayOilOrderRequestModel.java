/*
 * Sends the parameters of an oil order payment: productId, scr, cardType, oilCardId, tel and
 * usePrice. The four ints go out as 0 when unassigned, while usePrice is a string and is sent as
 * text exactly as given.
 */
package com.zendatix.chehei.models.requestModels;

import org.json.JSONException;
import org.json.JSONObject;

public class PayOilOrderRequestModel extends BaseRequestModel {


    public int productId;
    public int scr;
    public int cardType;
    public int oilCardId;
    public String tel;
    public String usePrice;

    @Override
    public void describeModel() {

    }

    @Override
    public void addToJSONObject(JSONObject jsonObject) throws JSONException {
        jsonObject.put("productId", productId);
        jsonObject.put("scr", scr);
        jsonObject.put("cardType", cardType);
        jsonObject.put("oilCardId", oilCardId);
        jsonObject.put("tel", tel);
        jsonObject.put("usePrice", usePrice);
    }
}
