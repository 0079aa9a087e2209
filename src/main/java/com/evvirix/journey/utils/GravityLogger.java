package com.evvirix.journey.utils;

/**
 * Log channel for gravity vectors (graMatrix); written like SdkLogger, only while logging is enabled.
 */
public class GravityLogger {

    public static void log(String tag, String msg) {
        // Shares SdkLogger.write and its isLogEnable check under its own channel name.
        SdkLogger.write("Gravity", tag, msg);
    }
}
