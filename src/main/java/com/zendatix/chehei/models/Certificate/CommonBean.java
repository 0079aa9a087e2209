package com.zendatix.chehei.models.Certificate;

import com.google.gson.Gson;

/**
 * The backend's reply envelope: status (0 success, 102 logged in on another device, else an error
 * whose text is msg). Replies that carry nothing else (saving a certificate, deleting or binding a
 * car, a withdrawal) are read as this bean; the replies with a payload extend it with their data.
 */
public class CommonBean {

    /**
     * An int, so a reply without status also reads as 0, the success value.
     */
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * The reply as JSON again, payload included, for the logs the consumers write.
     */
    @Override
    public String toString() {
        // toJson uses the runtime class, so a subclass's data is written too.
        return new Gson().toJson(this);
    }
}
