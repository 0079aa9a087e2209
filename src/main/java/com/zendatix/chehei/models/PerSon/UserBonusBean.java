package com.zendatix.chehei.models.PerSon;

import com.zendatix.chehei.models.Certificate.CommonBean;

/**
 * The wallet's balance in gold coins: what can be withdrawn now, and what is still to come in.
 */
public class UserBonusBean extends CommonBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Whole coins as int; a missing field reads as 0, the same as an empty wallet.
         */
        private int usableAmount;
        private int amountToEnter;

        public int getUsableAmount() {
            return usableAmount;
        }

        public int getAmountToEnter() {
            return amountToEnter;
        }
    }
}
