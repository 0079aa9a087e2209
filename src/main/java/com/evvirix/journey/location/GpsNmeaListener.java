/*
 * Parses raw NMEA sentences and keeps the latest precision figure from $GPGGA sentences in the
 * shared ApiUtil.threshold.
 */
package com.evvirix.journey.location;

import android.location.GpsStatus;

import com.evvirix.journey.util.ApiUtil;
import com.evvirix.journey.utils.StringUtil;

class GpsNmeaListener implements GpsStatus.NmeaListener {
  final JourneyLocationManager manager;
  
  GpsNmeaListener(JourneyLocationManager manager) {
    this.manager = manager;
  }
  
  @Override
  public void onNmeaReceived(long l, String str) {
    if (StringUtil.isBlank(str))
      return; 
    // Splitting on commas keeps empty inner fields, so an empty field 8 is caught by the blank
    // check rather than shifting indexes. A non-numeric value is logged and the previous threshold
    // stays.
    String[] parts = str.split(",");
    // field 8 of a GGA sentence holds the horizontal dilution of precision
    if (parts[0].equalsIgnoreCase("$GPGGA") && parts.length > 8 && !StringUtil.isBlank(parts[8]))
      try {
        ApiUtil.threshold = Float.parseFloat(parts[8]);
      } catch (Exception exception) {
        exception.printStackTrace();
      }  
  }
}
