package com.zendatix.chehei.models.PerSon;

import com.zendatix.chehei.models.Certificate.CommonBean;

/**
 * Reply to adding a car: the id the server gave it.
 */
public class AddCarBean extends CommonBean {

    /**
     * Null on an error reply; check status first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * 0 when the reply gives no carId.
         */
        private int carId;

        public int getCarId() {
            return carId;
        }
    }
}
