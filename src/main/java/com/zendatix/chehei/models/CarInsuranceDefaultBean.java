/*
 * Holds one public string field and has no behaviour.
 */
package com.zendatix.chehei.models;

public class CarInsuranceDefaultBean {

    public String mDefaultType;
}
