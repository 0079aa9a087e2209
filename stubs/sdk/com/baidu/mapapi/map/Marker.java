package com.baidu.mapapi.map;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK's Marker (no registry serves the SDK): its picture drawn with
 * the middle of its bottom edge on its position, turned by its rotation; it keeps a title and
 * extra information for the app.
 */
public final class Marker extends Overlay {
    private final BitmapDescriptor icon;
    private LatLng position;
    private String title;
    private float rotate;
    private Bundle extraInfo;

    Marker(LatLng position, BitmapDescriptor icon) {
        this.position = position;
        this.icon = icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Degrees counter-clockwise, as the SDK turns markers.
     */
    public void setRotate(float rotate) {
        this.rotate = rotate;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }

    @Override
    void draw(Canvas canvas, Projection projection, Resources resources) {
        Point p = projection.toScreenLocation(position);
        Bitmap bitmap = icon == null ? null : icon.getBitmap(resources);
        canvas.save();
        canvas.rotate(-rotate, p.x, p.y);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, p.x - bitmap.getWidth() / 2f, p.y - bitmap.getHeight(), paint);
        } else {
            canvas.drawCircle(p.x, p.y, 12, paint);
        }
        canvas.restore();
    }

    /**
     * Whether a tap at the pixel falls on the marker's picture.
     */
    boolean isHit(Projection projection, Resources resources, float x, float y) {
        Point p = projection.toScreenLocation(position);
        Bitmap bitmap = icon == null ? null : icon.getBitmap(resources);
        int w = bitmap == null ? 24 : bitmap.getWidth();
        int h = bitmap == null ? 24 : bitmap.getHeight();
        return x >= p.x - w / 2f && x <= p.x + w / 2f && y >= p.y - h && y <= p.y + (bitmap == null ? 12 : 0);
    }
}
