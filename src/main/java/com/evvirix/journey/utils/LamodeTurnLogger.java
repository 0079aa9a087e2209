package com.evvirix.journey.utils;

/**
 * Log channel for the turn table (laMod); written like SdkLogger, only while logging is enabled.
 */
public class LamodeTurnLogger {

    public static void log(String tag, String msg) {
        SdkLogger.write("LamodeTurn", tag, msg);
    }
}
