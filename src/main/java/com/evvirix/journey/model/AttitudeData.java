package com.evvirix.journey.model;

import java.io.Serializable;

/**
 * Features of the acceleration magnitude over one 32-sample window (FeatureExtractor), sent as
 * "gF" with the next location record.
 */
public class AttitudeData implements Serializable {
    /**
     * When the window was computed. The location record carrying it comes later, so the two times
     * differ.
     */
    public long timestamp;
    public double energy;
    public double energyRatio;
    public double iqr;
    public double median;
    public double mean;
    public double range;
    public double stdDev;
    public double level1;
    public double level2;
    public double level3;
    public double level4;
}
