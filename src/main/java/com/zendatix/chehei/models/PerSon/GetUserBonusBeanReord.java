/*
 * Holds a response of an int status, a text message and a list of records. Each record is an int
 * amount, an int record type, a source name and a creation time kept as text. All fields are read
 * and written only through plain getters and setters with no checks.
 */
package com.zendatix.chehei.models.PerSon;

import java.util.List;

public class GetUserBonusBeanReord {

    private int status;
    private String msg;
    /**
     * getData returns this same list object rather than a copy, so changes made through it show up
     * in this bean. It is null until set, and toString prints each element through DataBean's own
     * toString.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "GetUserBonusBeanReord{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean {

        private int amount;
        private int recordType;
        private String sourceName;
        /**
         * Kept as a String, so no date format is checked or parsed, and records are not sorted by
         * it here.
         */
        private String createTime;

        public int getAmount() {
            return amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getRecordType() {
            return recordType;
        }

        public String getSourceName() {
            return sourceName;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setRecordType(int recordType) {
            this.recordType = recordType;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "amount=" + amount +
                    ", recordType=" + recordType +
                    ", sourceName='" + sourceName + '\'' +
                    ", createTime='" + createTime + '\'' +
                    '}';
        }
    }
}
