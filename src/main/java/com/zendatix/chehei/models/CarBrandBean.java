/*
 * Public-field holder of four strings, including an id kept as a string.
 */
package com.zendatix.chehei.models;

public class CarBrandBean {

    public String firstLetter;
    public String brandName;
    public String logoUrl;
    public String brandId;

}
