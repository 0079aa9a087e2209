package com.zendatix.chehei.models.Certificate;

/**
 * Reply to committing a certificate order: what the payment screen needs to pay it with Alipay.
 */
public class commitOrderBean extends CommonBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The amount as the server formats it, the seconds left to pay, and the signed order string
     * handed to Alipay.
     */
    public static class DataBean {

        private String amount;
        /**
         * Seconds left when the server replied; 900 means 15 minutes from that reply.
         */
        private int orderTimeLeft;
        /**
         * Pass it to Alipay unchanged; any change breaks its signature.
         */
        private String signStr;

        public String getAmount() {
            return amount;
        }

        public int getOrderTimeLeft() {
            return orderTimeLeft;
        }

        public String getSignStr() {
            return signStr;
        }
    }
}
