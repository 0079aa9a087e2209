/*
 * Public-field holder of ten strings with no behaviour; each starts null until assigned.
 */
package com.zendatix.chehei.models;

public class CarInsuranceCompanyBean {
    public String image;
    public String mCompanyName;
    public String mPingJia;
    public String mZK;
    public String mQianBao;
    public String mPingLunTime;
    public String mCompanyType1;
    public String mCompanyType2;
    public String accountId;
    public String orgCode;

}
