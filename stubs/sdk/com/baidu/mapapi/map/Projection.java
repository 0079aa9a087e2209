package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK's Projection (no registry serves the SDK): between points on the
 * map and pixels on the MapView, in the Web Mercator projection at the map's centre and zoom (256
 * pixels hold the world at zoom 0, twice as many at each level up).
 */
public class Projection {
    private static final double EARTH_CIRCUMFERENCE = 40075016.686;

    private final double centerX;
    private final double centerY;
    private final double scale;
    private final int width;
    private final int height;

    Projection(LatLng center, float zoom, int width, int height) {
        this.centerX = x(center.longitude);
        this.centerY = y(center.latitude);
        this.scale = 256 * Math.pow(2, zoom);
        this.width = width;
        this.height = height;
    }

    public Point toScreenLocation(LatLng point) {
        return new Point((int) Math.round((x(point.longitude) - centerX) * scale + width / 2.0),
                (int) Math.round((y(point.latitude) - centerY) * scale + height / 2.0));
    }

    public LatLng fromScreenLocation(Point point) {
        double x = (point.x - width / 2.0) / scale + centerX;
        double y = (point.y - height / 2.0) / scale + centerY;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360 - 180);
    }

    /**
     * Metres on the ground that one pixel covers at the given latitude.
     */
    double metersPerPixel(double latitude) {
        return EARTH_CIRCUMFERENCE * Math.cos(Math.toRadians(latitude)) / scale;
    }

    /** The world's width, 0 to 1 from 180° west. */
    static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    /** The world's height, 0 to 1 from the north edge of the projection. */
    static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
