package com.zendatix.chehei.models.Certificate;

import java.util.List;

/**
 * The certificates the user has stored in the folder (证件夹), one entry each: its type, number
 * and holder's name, for the cards of the "my cards" screen.
 */
public class CertificateListBean extends CommonBean {

    /**
     * Null when the reply has no data; an empty list means no certificates are stored yet.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * type: 1 ID card, 2 driving licence (行驶证), 3 driver's licence (驾驶证), 4 passport.
     */
    public static class DataBean {

        /**
         * Compare against 1 to 4 above; any other number is kept as the server sent it.
         */
        private int type;
        private String cardNo;
        private String name;

        public int getType() {
            return type;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getName() {
            return name;
        }
    }
}
