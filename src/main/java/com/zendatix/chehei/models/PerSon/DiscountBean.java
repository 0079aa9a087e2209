/*
 * Holds an int status, a string message and a list of DataBean coupon records. Each record is a
 * flat set of ints and strings with getters, setters and a toString. Printing the outer object
 * prints the list through its own toString, which for standard lists shows every record in order.
 */
package com.zendatix.chehei.models.PerSon;

import java.util.List;

public class DiscountBean {

    private int status;
    private String msg;
    /**
     * Stored and returned as the same reference. It is null if never set, it may be empty, and
     * duplicates are kept.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "DiscountBean{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean {

        /**
         * Holds one coupon record. Type, condition, amount and status are ints whose meanings are
         * not defined here, so conditions and amounts are whole numbers. startTime and endTime
         * stay as text in whatever format they were set.
         */
        private String couponName;
        private int id;
        private int couponType;
        private String couponKey;
        private int offerType;
        private int offerCondition;
        /**
         * An int, so it holds whole units only, and an unset value reads 0, the same as a zero
         * offer.
         */
        private int offerAmount;
        private String ruleDesc;
        private String startTime;
        private String endTime;
        private int couponStatus;

        public String getCouponName() {
            return couponName;
        }

        public int getId() {
            return id;
        }

        public int getCouponType() {
            return couponType;
        }

        public String getCouponKey() {
            return couponKey;
        }

        public int getOfferType() {
            return offerType;
        }

        public int getOfferCondition() {
            return offerCondition;
        }

        public int getOfferAmount() {
            return offerAmount;
        }

        public String getRuleDesc() {
            return ruleDesc;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getCouponStatus() {
            return couponStatus;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setCouponType(int couponType) {
            this.couponType = couponType;
        }

        public void setCouponKey(String couponKey) {
            this.couponKey = couponKey;
        }

        public void setOfferType(int offerType) {
            this.offerType = offerType;
        }

        public void setOfferCondition(int offerCondition) {
            this.offerCondition = offerCondition;
        }

        public void setOfferAmount(int offerAmount) {
            this.offerAmount = offerAmount;
        }

        public void setRuleDesc(String ruleDesc) {
            this.ruleDesc = ruleDesc;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setCouponStatus(int couponStatus) {
            this.couponStatus = couponStatus;
        }

        @Override
        public String toString() {
            // String fields are single-quoted and ints are printed bare. Example: couponName "A",
            // id 5 and offerAmount 10, with other ints 0 and strings null, give
            // DataBean{couponName='A', id=5, couponType=0, couponKey='null', and so on.
            return "DataBean{" +
                    "couponName='" + couponName + '\'' +
                    ", id=" + id +
                    ", couponType=" + couponType +
                    ", couponKey='" + couponKey + '\'' +
                    ", offerType=" + offerType +
                    ", offerCondition=" + offerCondition +
                    ", offerAmount=" + offerAmount +
                    ", ruleDesc='" + ruleDesc + '\'' +
                    ", startTime='" + startTime + '\'' +
                    ", endTime='" + endTime + '\'' +
                    ", couponStatus=" + couponStatus +
                    '}';
        }
    }
}
