package com.zendatix.chehei.models.requestModels;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request body for a withdrawal to a bank card. The amount is kept as a string and sent exactly as
 * the caller formats it.
 */
public class WithdrawRequestModel extends BaseRequestModel {
    /**
     * 金额
     */
    private String money;
    /**
     * 提现卡登记名称
     */
    private String cardName;
    /**
     * 提现卡行别
     */
    private String cardBank;
    /**
     * 提现卡号
     */
    private String cardNo;
    /**
     * 省份
     */
    private String province;


    @Override
    public void describeModel() {

    }

    @Override
    public void addToJSONObject(JSONObject json) throws JSONException {
        // All five keys are written unconditionally. A null field loses its key through org.json's
        // put instead of failing here, so any required-field checks must happen before this call.
        json.put("money", this.money);
        json.put("cardName", this.cardName);
        json.put("cardBank", this.cardBank);
        json.put("cardNo", this.cardNo);
        json.put("province", this.province);
    }

    /**
     * @return the money
     */
    public String getMoney() {
        return money;
    }

    /**
     * @param money the money to set
     */
    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * @return the cardName
     */
    public String getCardName() {
        return cardName;
    }

    /**
     * @param cardName the cardName to set
     */
    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    /**
     * @return the cardBank
     */
    public String getCardBank() {
        return cardBank;
    }

    /**
     * @param cardBank the cardBank to set
     */
    public void setCardBank(String cardBank) {
        this.cardBank = cardBank;
    }

    /**
     * @return the cardNo
     */
    public String getCardNo() {
        return cardNo;
    }

    /**
     * @param cardNo the cardNo to set
     */
    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    /**
     * @return the province
     */
    public String getProvince() {
        return province;
    }

    /**
     * @param province the province to set
     */
    public void setProvince(String province) {
        this.province = province;
    }
}
