/*
 * Holds a response of an int status, a text message and one DataBean. The DataBean carries an
 * access token, its expiry time as text, a url and a list of insurers, each an id and a name as
 * strings. Unlike the other response classes in this package, neither TokenBean nor its nested
 * classes override toString. Printing one therefore shows Object's default class-name-and-hash
 * form.
 */
package com.zendatix.chehei.models.PerSon;

import java.util.List;

public class TokenBean {

    private int status;
    private String msg;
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

    public static class DataBean {

        private String accessToken;
        /**
         * A String, so nothing here parses the time or compares it with the clock. Deciding
         * whether the token has expired is left to callers.
         */
        private String accessTokenExpireTime;
        private String url;
        /**
         * getInsurers returns this same list object, not a copy. It is null until setInsurers
         * runs.
         */
        private List<InsurersBean> insurers;

        public String getAccessToken() {
            return accessToken;
        }

        public String getAccessTokenExpireTime() {
            return accessTokenExpireTime;
        }

        public List<InsurersBean> getInsurers() {
            return insurers;
        }

        public String getUrl() {
            return url;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public void setAccessTokenExpireTime(String accessTokenExpireTime) {
            this.accessTokenExpireTime = accessTokenExpireTime;
        }

        public void setInsurers(List<InsurersBean> insurers) {
            this.insurers = insurers;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public static class InsurersBean {

            /**
             * Held as a String, unlike the int ids used by the other classes in this package.
             */
            private String insurerId;
            private String insurerName;

            public String getInsurerId() {
                return insurerId;
            }

            public String getInsurerName() {
                return insurerName;
            }

            public void setInsurerId(String insurerId) {
                this.insurerId = insurerId;
            }

            public void setInsurerName(String insurerName) {
                this.insurerName = insurerName;
            }
        }
    }
}
