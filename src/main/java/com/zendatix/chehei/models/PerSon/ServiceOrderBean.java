/*
 * Holds a response of an int status, a text message and a list of order entries. Each entry has an
 * int id, an order number, a double goods price, an int amount, its own int status, a goods name
 * and a pic string. All members are plain fields behind getters and setters, with no checks and no
 * values derived from one another, such as a total from price and amount.
 */
package com.zendatix.chehei.models.PerSon;

import java.util.List;

public class ServiceOrderBean {

    private int status;
    private String msg;
    /**
     * getData returns this same list object, not a copy, so edits through it change this bean. It
     * is null until setData runs.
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
        return "ServiceOrderBean{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean {

        private int id;
        private String orderNo;
        /**
         * A double, so toString prints it in Java's default form: 12.5 gives "goodsPrice=12.5" and
         * 12 gives "goodsPrice=12.0".
         */
        private double goodsPrice;
        private int amount;
        /**
         * Separate from ServiceOrderBean's outer status field, and setting one never touches the
         * other.
         */
        private int status;
        private String goodsName;
        private String pic;

        public int getAmount() {
            return amount;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public int getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getPic() {
            return pic;
        }

        public int getStatus() {
            return status;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsPrice(double goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "id=" + id +
                    ", orderNo='" + orderNo + '\'' +
                    ", goodsPrice=" + goodsPrice +
                    ", amount=" + amount +
                    ", status=" + status +
                    ", goodsName='" + goodsName + '\'' +
                    ", pic='" + pic + '\'' +
                    '}';
        }
    }
}
