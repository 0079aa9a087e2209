package com.evvirix.journey.utils;

import com.evvirix.journey.util.ApiUtil;

public class StringUtil {

    /**
     * True for null, empty or whitespace-only text.
     */
    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    /**
     * An accuracy in metres for a raw GPS fix, compared with the same 5/30/50 m limits as AMap's
     * accuracy: HDOP from the NMEA GGA sentence (ApiUtil.threshold) times a 5 m range error when one
     * has arrived, else 60 m shared among the satellites; fewer than four satellites give no fix.
     */
    public static float calculateWeight(int satellites) {
        // 999 m is above every limit, so such a fix never passes.
        if (satellites < 4) {
            return 999.0F;
        }
        // For example, HDOP 1.2 gives 6 m; with no GGA yet, 8 satellites give 7.5 m.
        return ApiUtil.threshold < 999.0F ? ApiUtil.threshold * 5.0F : 60.0F / satellites;
    }
}
