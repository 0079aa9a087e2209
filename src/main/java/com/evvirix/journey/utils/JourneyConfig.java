package com.evvirix.journey.utils;

import com.evvirix.journey.model.JourneyConfigData;
import com.evvirix.journey.model.PhoneInfoData;

/**
 * Process-wide settings of the SDK: the configuration the app sets through JourneyManager
 * (also saved to JourneyConfigPersistence.sdf) and the phone counters of the current journey.
 */
public class JourneyConfig {
    /**
     * Null until JourneyManager sets it or HandleJourneyService.onCreate loads it. SdkLogger logs
     * everything while it is null.
     */
    public static JourneyConfigData journeyConfigData;
    public static PhoneInfoData phoneInfoData;
}
