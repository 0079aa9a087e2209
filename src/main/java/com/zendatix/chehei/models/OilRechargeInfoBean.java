/*
 * Process-wide holder of recharge data: getInstance lazily creates one shared object, and
 * setInstance can replace it outright, so later callers of getInstance see the replacement.
 * Getters and setters hand out and accept the live collections and array, so changes made through
 * a returned list or array alter the shared object.
 */
package com.zendatix.chehei.models;

import java.util.ArrayList;
import java.util.List;

public class OilRechargeInfoBean {

    /**
     * Public, so it can also be read or assigned directly, not only through getInstance and
     * setInstance.
     */
    public static OilRechargeInfoBean instance;

    private ArrayList<OilCardBean> fkOilCards = new ArrayList<>();
    /**
     * Starts as seven null slots; setDiscounts may swap in an array of any length or null.
     */
    private String[] discounts = new String[7];
    private int fkOilCoupon;
    private String couponId;
    private List<OilPrice> prices = new ArrayList<>();

    private int riskScore;
    private String scoreDiscount;
    public static synchronized OilRechargeInfoBean getInstance() {
        if (instance == null) {
            instance = new OilRechargeInfoBean();
        }
        return instance;
    }

    /**
     * Passing null makes the next getInstance call create a fresh empty object.
     */
    public static void setInstance(OilRechargeInfoBean instance) {
        OilRechargeInfoBean.instance = instance;
    }

    /**
     * Private, so outside code cannot call new; instances come from getInstance.
     */
    private OilRechargeInfoBean() {
    }

    public String getCouponId() {
        return couponId;
    }

    public String[] getDiscounts() {
        return discounts;
    }

    public ArrayList<OilCardBean> getFkOilCards() {
        return fkOilCards;
    }

    public int getFkOilCoupon() {
        return fkOilCoupon;
    }

    public List<OilPrice> getPrices() {
        return prices;
    }

    public int getRiskScore() {
        return riskScore;
    }

    public String getScoreDiscount() {
        return scoreDiscount;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setDiscounts(String[] discounts) {
        this.discounts = discounts;
    }

    public void setFkOilCards(ArrayList<OilCardBean> fkOilCards) {
        this.fkOilCards = fkOilCards;
    }

    public void setFkOilCoupon(int fkOilCoupon) {
        this.fkOilCoupon = fkOilCoupon;
    }

    public void setPrices(List<OilPrice> prices) {
        this.prices = prices;
    }

    public void setRiskScore(int riskScore) {
        this.riskScore = riskScore;
    }

    public void setScoreDiscount(String scoreDiscount) {
        this.scoreDiscount = scoreDiscount;
    }
}
