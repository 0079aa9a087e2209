/*
 * Holds static request settings and endpoint strings, and judges request outcomes by status code.
 */
package com.evvirix.journey.util;

import com.evvirix.journey.request.GzipJourneyRequest;
import com.evvirix.journey.request.SignedJourneyRequest;

public class ApiUtil {

    public static boolean active;
    public static boolean verbose = true;
    public static float threshold = 999.00F;

    public static String BASE_URL = "https://api.telematics.example/pjms/driving/";
    public static String TELEMETRY_URL = "https://api.telematics.example/telemetry/procOffboardTrip";

    /**
     * True only for a status code of exactly 200; any other code, including 0, counts as failure.
     */
    public static boolean isSuccess(SignedJourneyRequest request) {
        return request.getStatusCode() != 0 && request.getStatusCode() == 200;
    }

    /**
     * Applies the same status rule to gzip requests.
     */
    public static boolean isSuccess(GzipJourneyRequest request) {

        return request.getStatusCode() != 0 && request.getStatusCode() == 200;

   }

}
