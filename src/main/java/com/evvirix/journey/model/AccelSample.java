/*
 * Serializable acceleration sample on three axes plus a score; unset fields keep sentinel defaults
 * of -1 or -999.9.
 */
package com.evvirix.journey.model;

import java.io.Serializable;

public class AccelSample implements Serializable {
    public long timestamp = -1;

    public double accelX = -999.9f;
    public double accelY = -999.9f;
    public double accelZ = -999.9f;

    public double score = -1;
}
