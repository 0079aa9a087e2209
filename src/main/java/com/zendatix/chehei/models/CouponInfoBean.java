/*
 * Public-field data holder with no behaviour; times and points are strings, while amountMoney,
 * cardStatus and cardType are ints.
 */
package com.zendatix.chehei.models;

public class CouponInfoBean {

    public String cardCouponsId;
    public String cardName;

    public String rangeOfUse;

    public String startTime;
    public String endTime;

    public int amountMoney;
    public String occurTime;
    public String pointId;

    public String point;

    public String comment;

    public String effectiveTime;
    public int cardStatus;
    public int cardType;

}
