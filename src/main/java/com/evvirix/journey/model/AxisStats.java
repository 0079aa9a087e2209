package com.evvirix.journey.model;

import java.io.Serializable;

/**
 * Per-axis statistics of the accelerometer over one window of about a second
 * (WindowStatsProcessor), plus the magnetometer's magnitude, sent as "gS" with the next location
 * record.
 */
public class AxisStats implements Serializable {
    /**
     * When the window ended up here. It is sent with the next location record, which may be later.
     */
    public long timestamp;
    public double medianX;
    public double meanX;
    public double q95X;
    public double stdDevX;
    public double medianY;
    public double meanY;
    public double q95Y;
    public double stdDevY;
    public double medianZ;
    public double meanZ;
    public double q95Z;
    public double stdDevZ;
    /**
     * From the magnetometer, unlike the per-axis accelerometer fields above.
     */
    public double magnitude;
}
