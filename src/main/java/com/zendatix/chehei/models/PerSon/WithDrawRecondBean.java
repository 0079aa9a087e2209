/*
 * Wraps the withdrawal-records reply: data is a list with one DataBean per withdrawal, read
 * through getters only.
 */
package com.zendatix.chehei.models.PerSon;

import com.zendatix.chehei.models.Certificate.CommonBean;

import java.util.List;

/**
 * The user's withdrawals: statusCode 0 under review, 1 paid out, 2 returned.
 */
public class WithDrawRecondBean extends CommonBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A whole number, like the gold-coin balances in UserBonusBean.
         */
        private int amount;
        private String createTime;
        /**
         * If the reply omits it, the field keeps Java's default 0, which reads as under review.
         */
        private int statusCode;
        private String withdrawAccount;

        public int getAmount() {
            return amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getStatusCode() {
            return statusCode;
        }

        public String getWithdrawAccount() {
            return withdrawAccount;
        }
    }
}
