/*
 * Public-field holder where money, points, counts and time are strings; only isHaveIllegal is an
 * int.
 */
package com.zendatix.chehei.models;

public class ViolationBean {

    public String carId;
    public String carNo;
    public String type;
    public int isHaveIllegal;
    public String money;
    public String time;
    public String point;
    public String untreatedNum;
    public String data;

}
