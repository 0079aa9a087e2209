package com.baidu.mapapi.map;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Stand-in for the Baidu map SDK's Overlay (no registry serves the SDK): something drawn on the
 * map, made by BaiduMap.addOverlay from its options.
 */
public abstract class Overlay {
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    abstract void draw(Canvas canvas, Projection projection, Resources resources);
}
