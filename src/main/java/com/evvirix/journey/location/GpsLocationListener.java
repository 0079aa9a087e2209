package com.evvirix.journey.location;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.evvirix.journey.utils.SdkLogger;

/**
 * Raw GPS updates, requested during a journey only when ApiUtil.active is set: they keep the GPS
 * receiver searching so that its NMEA sentences (GpsNmeaListener) and AMap's fixes carry the
 * satellite data the accuracy weight is computed from. The fixes themselves are only logged; the
 * journey is recorded from AMap's fixes.
 */
class GpsLocationListener implements LocationListener {
    /**
     * Read only for its current mode in the log line.
     */
    final JourneyLocationManager manager;

    GpsLocationListener(JourneyLocationManager manager) {
        this.manager = manager;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Only logged. These fixes keep the receiver searching and are never added to the
        // journey's records.
        SdkLogger.log("ALocationManager", "raw gps fix, accuracy == " + location.getAccuracy() + ", mode == " + manager.currentMode);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        SdkLogger.log("ALocationManager", provider + " status == " + status);
    }

    @Override
    public void onProviderEnabled(String provider) {
        SdkLogger.log("ALocationManager", provider + " enabled");
    }

    @Override
    public void onProviderDisabled(String provider) {
        SdkLogger.log("ALocationManager", provider + " disabled");
    }
}
