/*
 * Public-field data holder with no behaviour, read and written directly.
 */
package com.zendatix.chehei.models;

public class ActionBean {

    public String activityName;
    public int type;
    public int activityType;
    public String activityUrl;
    public String imgUrl;

}
