package com.evvirix.journey.utils;

/**
 * Log channel for phone-call orientation windows (callMatrix); written like SdkLogger, only while logging is enabled.
 */
public class CallMatrixLogger {

    public static void log(String tag, String msg) {
        // Uses SdkLogger.write, so logging is off whenever isLogEnable is false.
        SdkLogger.write("CallMatrix", tag, msg);
    }
}
