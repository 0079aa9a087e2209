package com.zendatix.chehei.models.PerSon;

import com.zendatix.chehei.models.Certificate.CommonBean;

import java.io.Serializable;
import java.util.List;

/**
 * A car's traffic violations as the lookup returns them. WeizhangShowActivity receives the list as
 * an Intent extra (so its entries are Serializable) and turns each into the list row
 * models.ViolationBean.
 */
public class ViolationBean extends CommonBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One violation: act what was done, date when, wzcity and area where, money the fine, fen the
     * points.
     */
    public static class DataBean implements Serializable {

        private String act;
        private String date;
        private String wzcity;
        private String area;
        /**
         * money and fen are text; parse before summing fines or points, e.g. "200" and "3".
         */
        private String money;
        private String fen;

        public String getAct() {
            return act;
        }

        public String getDate() {
            return date;
        }

        public String getWzcity() {
            return wzcity;
        }

        public String getArea() {
            return area;
        }

        public String getMoney() {
            return money;
        }

        public String getFen() {
            return fen;
        }
    }
}
