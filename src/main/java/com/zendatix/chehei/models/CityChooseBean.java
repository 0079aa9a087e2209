/*
 * Data holder for one city: code, name, first letter and a list of organisation entries, each
 * holding four code or account strings. All fields are private behind plain getters and setters
 * that neither copy nor validate, so getOrganInfoList hands out the stored list itself, and it is
 * null if never set.
 */
package com.zendatix.chehei.models;

import java.util.List;

public class CityChooseBean {

    private String cityCode;
    private String cityName;

    /**
     * Not initialised, so callers must handle null before iterating it.
     */
    private List<OrganInfoListBean> organInfoList;
    /**
     * Kept as a String rather than a char, so it may be empty or longer than one character.
     */
    private String cityFirstLetter;

    public String getCityCode() {
        return cityCode;
    }

    public String getCityFirstLetter() {
        return cityFirstLetter;
    }

    public String getCityName() {
        return cityName;
    }

    public List<OrganInfoListBean> getOrganInfoList() {
        return organInfoList;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityFirstLetter(String cityFirstLetter) {
        this.cityFirstLetter = cityFirstLetter;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setOrganInfoList(List<OrganInfoListBean> organInfoList) {
        this.organInfoList = organInfoList;
    }

    /**
     * Static nested type, so entries can be created without an outer CityChooseBean.
     */
    public static class OrganInfoListBean {
        private String originalOrganCode;
        private String organCode;
        private String accountId;
        private String orgCode;

        public String getAccountId() {
            return accountId;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public String getOrganCode() {
            return organCode;
        }

        public String getOriginalOrganCode() {
            return originalOrganCode;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public void setOrganCode(String organCode) {
            this.organCode = organCode;
        }

        public void setOriginalOrganCode(String originalOrganCode) {
            this.originalOrganCode = originalOrganCode;
        }
    }
}
