package com.evvirix.journey.utils;

/**
 * Log channel for acceleration, braking and turn events; written like SdkLogger, only while logging is enabled.
 */
public class AccelLogger {

    public static void log(String tag, String msg) {
        // Goes through SdkLogger.write, so the same isLogEnable check applies.
        SdkLogger.write("Accel", tag, msg);
    }
}
