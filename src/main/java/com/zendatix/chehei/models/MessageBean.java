package com.zendatix.chehei.models;

/**
 * One system message: value its title, message the summary the list shows, details the full text,
 * createTime in seconds since 1970 (as text).
 */
public class MessageBean {

    /**
     * Has a setter but no getter here.
     */
    private int type;
    private String value;
    private String message;
    /**
     * Seconds, not milliseconds: multiply by 1000 before building a Date; "60" is one minute into
     * 1970.
     */
    private String createTime;
    private String details;

    public void setType(int type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }
}
