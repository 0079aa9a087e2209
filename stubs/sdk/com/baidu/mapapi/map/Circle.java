package com.baidu.mapapi.map;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK's Circle (no registry serves the SDK): a disc of its radius in
 * metres around its centre, filled with its colour.
 */
public final class Circle extends Overlay {
    private final LatLng center;
    private final int radius;

    Circle(LatLng center, int radius, int fillColor) {
        this.center = center;
        this.radius = radius;
        paint.setColor(fillColor);
    }

    @Override
    void draw(Canvas canvas, Projection projection, Resources resources) {
        Point p = projection.toScreenLocation(center);
        canvas.drawCircle(p.x, p.y, (float) (radius / projection.metersPerPixel(center.latitude)), paint);
    }
}
