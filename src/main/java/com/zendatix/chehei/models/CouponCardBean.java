/*
 * Data holder for one coupon card with private fields and plain getters and setters that store
 * values unchanged. Status, type, amount, condition, offer type and id are ints that stay 0 when
 * never set; key, name, rule text and both times are strings that stay null.
 */
package com.zendatix.chehei.models;

public class CouponCardBean {

    private String couponKey;
    private String couponName;
    private int couponStatus; //卡券状态
    private int couponType;
    /**
     * Kept as an unparsed string; nothing here parses it or checks it against startTime.
     */
    private String endTime;
    /**
     * Numeric id separate from the string couponKey; neither is checked for uniqueness.
     */
    private int id;
    private int offerAmount; //优惠券面额
    /**
     * No check ties this to offerAmount; any pairing of the two values is accepted.
     */
    private int offerCondition;
    private int offerType;
    private String ruleDesc;
    private String startTime;

    public String getCouponKey() {
        return couponKey;
    }

    public String getCouponName() {
        return couponName;
    }

    public int getCouponStatus() {
        return couponStatus;
    }

    public int getCouponType() {
        return couponType;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public int getOfferAmount() {
        return offerAmount;
    }

    public int getOfferCondition() {
        return offerCondition;
    }

    public int getOfferType() {
        return offerType;
    }

    public String getRuleDesc() {
        return ruleDesc;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setCouponKey(String couponKey) {
        this.couponKey = couponKey;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponStatus(int couponStatus) {
        this.couponStatus = couponStatus;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOfferAmount(int offerAmount) {
        this.offerAmount = offerAmount;
    }

    public void setOfferCondition(int offerCondition) {
        this.offerCondition = offerCondition;
    }

    public void setOfferType(int offerType) {
        this.offerType = offerType;
    }

    public void setRuleDesc(String ruleDesc) {
        this.ruleDesc = ruleDesc;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
