/*
 * Plain holder for one float reading per axis, not serializable.
 */
package com.evvirix.journey.model;

public class AxisValues {

    public float xAxis;
    public float yAxis;
    public float zAxis;
}
