/*
 * Wraps the insurance-orders reply: CommonBean's status and msg, then data with one DataBean per
 * order. Fields have getters only and are matched to the reply by name, so renaming one stops it
 * being filled and changes the JSON toString writes.
 */
package com.zendatix.chehei.models.PerSon;

import com.zendatix.chehei.models.Certificate.CommonBean;

import java.util.List;

/**
 * The user's car insurance orders; premiums are kept as the server writes them.
 */
public class CarInSureOrderBean extends CommonBean {

    /**
     * Null when the reply has no data array; an empty array gives an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String orderNo;
        private String insCompanyId;
        private String insuranceName;
        private String carOwnerName;
        private String carPlateNo;
        private String createTime;
        /**
         * trafficPremium and businessPremium are separate strings, so a total needs both parsed as
         * numbers first.
         */
        private String trafficPremium;
        private String businessPremium;

        public String getOrderNo() {
            return orderNo;
        }

        public String getInsCompanyId() {
            return insCompanyId;
        }

        public String getInsuranceName() {
            return insuranceName;
        }

        public String getCarOwnerName() {
            return carOwnerName;
        }

        public String getCarPlateNo() {
            return carPlateNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getTrafficPremium() {
            return trafficPremium;
        }

        public String getBusinessPremium() {
            return businessPremium;
        }
    }
}
