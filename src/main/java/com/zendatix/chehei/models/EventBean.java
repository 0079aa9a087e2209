/*
 * Serializable holder of five public strings, so it can pass through Java serialization.
 */
package com.zendatix.chehei.models;

import java.io.Serializable;

public class EventBean implements Serializable {

    public String urlImg;
    public String activeName;
    public String urlType;
    public String urlParam;
    public String comments;

}
