/*
 * Serializable position fix with speed, accuracy, coordinates, altitude and bearing; -999.9 marks
 * a field never set, and timestamp starts at 0.
 */
package com.evvirix.journey.model;

import java.io.Serializable;

public class GpsFix implements Serializable {
    public long timestamp = 0;

    public float speed = -999.9f;
    public float accuracy = -999.9f;

    public double longitude = -999.9;
    public double latitude = -999.9;

    public double altitude = -999.9;
    public float bearing = -999.9f;

    public GpsFix() {

    }

}
