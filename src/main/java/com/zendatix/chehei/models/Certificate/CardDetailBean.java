/*
 * Carries the ID-card detail reply: CommonBean supplies status and msg, and data holds the card's
 * printed fields as the text the server sent. No value is ever set here; the fields are filled by
 * field name from the reply, and the inherited toString writes them back under the same names.
 */
package com.zendatix.chehei.models.Certificate;

/**
 * The user's stored ID card: its printed fields, and files = the URLs of the front and back
 * photos joined by a comma.
 */
public class CardDetailBean extends CommonBean {

    /**
     * Stays null when the reply has no data object, so check it before reading the card.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String gender;
        private String nation;
        private String birthDay;
        private String address;
        private String cardNo;
        private String issuingAuthority;
        private String expired;
        /**
         * Example: "a,b" split on "," gives front "a" and back "b"; with one URL it gives a single
         * element.
         */
        private String files;

        public String getName() {
            return name;
        }

        public String getGender() {
            return gender;
        }

        public String getNation() {
            return nation;
        }

        public String getBirthDay() {
            return birthDay;
        }

        public String getAddress() {
            return address;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getIssuingAuthority() {
            return issuingAuthority;
        }

        public String getExpired() {
            return expired;
        }

        public String getFiles() {
            return files;
        }
    }
}
