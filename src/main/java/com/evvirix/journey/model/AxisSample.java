/*
 * Serializable timestamped offsets along the X, Y and Z axes.
 */
package com.evvirix.journey.model;

import java.io.Serializable;

public class AxisSample implements Serializable {
    public long timestamp;
    public double offsetX;
    public double offsetY;
    public double offsetZ;
}
