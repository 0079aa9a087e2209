/*
 * Holds a response made of an int status, a text message and one DataBean of point counts for a
 * user. Every member is a plain field with a getter and setter, so nothing is checked or derived.
 * A fresh instance has status 0 and null msg and data.
 */
package com.zendatix.chehei.models.PerSon;

public class ExchangeBean {

    private int status;
    private String msg;
    /**
     * Stays null until setData is called, and toString then prints "data=null" rather than
     * failing.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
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
        return "ExchangeBean{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Five int point counters for one user. The class neither computes nor checks any relation
     * among totalPoint, usablePoint, usedPoint and usingPoint, so each setter changes only its own
     * field and a sum of the others is never kept in step.
     */
    public static class DataBean {

        private int userId;
        private int totalPoint;
        private int usablePoint;
        private int usedPoint;
        private int usingPoint;

        public int getTotalPoint() {
            return totalPoint;
        }

        public int getUsablePoint() {
            return usablePoint;
        }

        public int getUsedPoint() {
            return usedPoint;
        }

        public int getUserId() {
            return userId;
        }

        public int getUsingPoint() {
            return usingPoint;
        }

        public void setTotalPoint(int totalPoint) {
            this.totalPoint = totalPoint;
        }

        public void setUsablePoint(int usablePoint) {
            this.usablePoint = usablePoint;
        }

        public void setUsedPoint(int usedPoint) {
            this.usedPoint = usedPoint;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUsingPoint(int usingPoint) {
            this.usingPoint = usingPoint;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "userId=" + userId +
                    ", totalPoint=" + totalPoint +
                    ", usablePoint=" + usablePoint +
                    ", usedPoint=" + usedPoint +
                    ", usingPoint=" + usingPoint +
                    '}';
        }
    }
}
