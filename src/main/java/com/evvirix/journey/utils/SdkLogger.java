package com.evvirix.journey.utils;

import android.util.Log;

/**
 * The SDK's log: writes to logcat only while the configuration has logging enabled (isLogEnable).
 * The other loggers of this package go through it with their own channel name.
 */
public class SdkLogger {

    public static void log(String tag, String msg) {
        write("SDK", tag, msg);
    }

    static void write(String channel, String tag, String msg) {
        // With no configuration yet, logs are written; once one is set, isLogEnable decides.
        if (JourneyConfig.journeyConfigData == null || JourneyConfig.journeyConfigData.isLogEnable) {
            Log.d(tag, "[" + channel + "] " + msg);
        }
    }
}
