/*
 * Serializable settings bundle: user, channel and key credentials, vehicle identifiers,
 * notification icons, id and text, plus logging, foreground and auto-mode flags.
 */
package com.evvirix.journey.model;

import com.zendatix.chehei.R;

import java.io.Serializable;

public class JourneyConfigData implements Serializable {
    public String userId = "0";
    public String channelId = "0";
    public String secretKey = "0";


    public String licenseNum = "0";
    public String vin = "0";



    /**
     * Icon fields hold resource ids, and both default to the same drawable.
     */
    public int smallIcon = R.drawable.ic_notify;
    public int largeIcon = R.drawable.ic_notify;

    public int noticeId = 7321;
    public String title = "ZendaTix";
    public String message = "In Journey";

    public boolean isLogEnable = true;
    public boolean isForeground = false;
    public boolean isAutoMode = true;


}
