package com.zendatix.chehei.models.Certificate;

/**
 * Reply to the certificate folder's price query: the price of the folder service for this user
 * (lower on a first order) and the certificate order it is for.
 */
public class IsFristOrderBean extends CommonBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The certificate order the price is for.
         */
        private String certificateId;
        /**
         * Text as the server writes it; parse it before doing any arithmetic with it.
         */
        private String amount;

        public String getCertificateId() {
            return certificateId;
        }

        public String getAmount() {
            return amount;
        }
    }
}
