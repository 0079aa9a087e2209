/*
 * Serializable device profile with phone usage counters; resetCounters zeroes the call count, call
 * duration and unlock count while leaving the device fields untouched.
 */
package com.evvirix.journey.model;

import android.os.Build;

import java.io.Serializable;

public class PhoneInfoData implements Serializable {

    /**
     * IMEI
     */
    public String imei = "";
    /**
     * SDK版本
     */
    public String sdkVersion = "3.3.1";

    /**
     * 系统版本
     */
    public String osVersion = Build.VERSION.RELEASE;

    public String platform = "android";
    /**
     * Build values are read when an instance is constructed; a deserialized instance keeps the
     * stored values instead.
     */
    public String deviceModel = Build.MODEL;


    /**
     * 打电话次数
     */
    public int callCount;
    /**
     * 打电话时长单位毫秒
     */
    public long callDuration;

    /**
     * 解锁次数
     */
    public int unlockCount;

    public PhoneInfoData() {
    }

    public void resetCounters(){
        callCount = 0;
        callDuration = 0;
        unlockCount = 0;
    }
}
