package com.zendatix.chehei.models.PerSon;

import com.google.gson.Gson;

/**
 * An ID card read by the OCR call. Unlike the other replies its callers compare status as text
 * ("0", "102").
 */
public class IDCardBean {

    /**
     * A String, unlike CommonBean's int: compare with "0".equals(status); a missing status is
     * null, not 0.
     */
    private String status;
    private String msg;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    @Override
    public String toString() {
        // Writes the whole reply, data included, for logging.
        return new Gson().toJson(this);
    }

    public static class DataBean {

        private String name;
        private String cardNo;
        private String address;

        public String getName() {
            return name;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getAddress() {
            return address;
        }
    }
}
