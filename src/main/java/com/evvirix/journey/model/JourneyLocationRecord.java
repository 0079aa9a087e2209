/*
 * Serializable snapshot of one AMap location fix, stamped with a mode, a reliability value and the
 * time it was built, with lists to attach motion, event and axis samples. The constructor copies
 * the fix fields, or fills them with -1 when no location is given.
 */
package com.evvirix.journey.model;

import com.amap.api.location.AMapLocation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;

public class JourneyLocationRecord implements Serializable {

    public double longitude;
    public double latitude;
    public float bearing;
    public float speed;
    public int satellites;
    public float accuracy;
    public double altitude;
    public long timestamp;
    public int mode;
    public long uploadTime;
    public float reliability;
    /**
     * The sample lists start empty; the constructor does not fill them.
     */
    public ArrayList<AxisStats> motionSamples = new ArrayList<>();
    public ArrayList<AttitudeData> eventSamples = new ArrayList<>();
    public LinkedList<AxisSample> axisSamples = new LinkedList<>();


    public JourneyLocationRecord(AMapLocation location,int mode,float reliability) {
        if (location != null) {
            this.longitude = location.getLongitude();
            this.latitude = location.getLatitude();
            this.bearing = location.getBearing();
            this.speed = location.getSpeed();
            this.satellites = location.getSatellites();
            this.accuracy = location.getAccuracy();
            this.altitude = location.getAltitude();
            // AMap time is in milliseconds; integer division by 1000 keeps whole seconds, e.g.
            // 1234567 becomes 1234.
            this.timestamp = location.getTime()/1000;
        }else {
            // With no location, -1 in every position field marks the record as holding no fix.
            this.longitude = -1.0;
            this.latitude = -1.0;
            this.bearing = -1.0f;
            this.speed = -1.0f;
            this.satellites = -1;
            this.accuracy = -1.0f;
            this.altitude = -1.0;
            this.timestamp = -1;
        }

        this.mode = mode;
        // Also whole seconds, so uploadTime and timestamp can be compared directly.
        this.uploadTime =  System.currentTimeMillis() /1000;
        this.reliability = reliability;
    }
}
