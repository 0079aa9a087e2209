/*
 * Public-field holder of four strings with no behaviour.
 */
package com.zendatix.chehei.models;

public class KnowledgeBean {

    public String text;
    public String image;
    public String time;
    public String url;

}
