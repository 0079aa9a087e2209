package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * Stand-in for the Baidu map SDK's MapView (no registry serves the SDK, and no map tiles are
 * loaded): a plain ground on which its BaiduMap's overlays are drawn, with, as the SDK's view
 * has, child views over the map: 0 the logo, 1 the scale, 2 the zoom buttons, then the info
 * window shown. A finger drags the map; a tap on a marker goes to the map's marker click
 * listener. While paused the map is not drawn.
 */
public class MapView extends FrameLayout implements View.OnClickListener {
    private final BaiduMap map = new BaiduMap(this);
    private final TextView scaleView;
    private final Button zoomIn;
    private final Button zoomOut;
    private View infoWindowView;
    private boolean paused;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;

    /**
     * Needs no SDKInitializer.initialize call first, unlike Baidu's MapView, which throws when
     * built without it.
     */
    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        TextView logo = new TextView(context);
        logo.setText("百度地图");
        addView(logo, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.BOTTOM));
        scaleView = new TextView(context);
        addView(scaleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
        LinearLayout zoom = new LinearLayout(context);
        zoom.setOrientation(LinearLayout.VERTICAL);
        zoomIn = new Button(context);
        zoomIn.setText("+");
        zoomIn.setOnClickListener(this);
        zoom.addView(zoomIn);
        zoomOut = new Button(context);
        zoomOut.setText("-");
        zoomOut.setOnClickListener(this);
        zoom.addView(zoomOut);
        addView(zoom, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.BOTTOM));
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
        paused = false;
        invalidate();
    }

    public void onPause() {
        paused = true;
    }

    /**
     * Lets go of what the map holds: its overlays, its info window and its listeners.
     */
    public void onDestroy() {
        map.clear();
        map.markerClickListener = null;
    }

    @Override
    public void onClick(View v) {
        map.zoomBy(v == zoomIn ? 1 : -1);
    }

    void showInfoWindow(InfoWindow window) {
        if (infoWindowView != null) {
            removeView(infoWindowView);
        }
        infoWindowView = window == null ? null : window.view;
        if (infoWindowView != null) {
            addView(infoWindowView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Shows a change of the map: the scale (the ground 100 pixels cover at the centre), the info
     * window's place and the drawing; on the main thread, where a change from another thread is
     * handed.
     */
    void refresh() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(this::refresh);
            return;
        }
        double meters = 100 * map.getProjection().metersPerPixel(map.center.latitude);
        scaleView.setText(meters >= 1000 ? String.format(Locale.CHINA, "%.1f公里", meters / 1000)
                : String.format(Locale.CHINA, "%d米", Math.round(meters)));
        requestLayout();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        map.fit();
        refresh();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        InfoWindow window = map.infoWindow;
        if (infoWindowView != null && window != null) {
            Point p = map.getProjection().toScreenLocation(window.position);
            int w = infoWindowView.getMeasuredWidth();
            int h = infoWindowView.getMeasuredHeight();
            infoWindowView.layout(p.x - w / 2, p.y + window.yOffset - h, p.x + w / 2 + w % 2, p.y + window.yOffset);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paused) {
            return;
        }
        canvas.drawColor(Color.rgb(0xF5, 0xF3, 0xEF));
        Projection projection = map.getProjection();
        for (Overlay overlay : map.overlays) {
            overlay.draw(canvas, projection, getResources());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                Projection projection = map.getProjection();
                map.center = projection.fromScreenLocation(new Point(
                        (int) (getWidth() / 2f - (event.getX() - lastX)), (int) (getHeight() / 2f - (event.getY() - lastY))));
                lastX = event.getX();
                lastY = event.getY();
                refresh();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop) {
                    tap(event.getX(), event.getY());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * The topmost marker under the tap goes to the marker click listener.
     */
    private void tap(float x, float y) {
        Projection projection = map.getProjection();
        for (int i = map.overlays.size() - 1; i >= 0; i--) {
            Overlay overlay = map.overlays.get(i);
            if (overlay instanceof Marker && ((Marker) overlay).isHit(projection, getResources(), x, y)) {
                if (map.markerClickListener != null) {
                    map.markerClickListener.onMarkerClick((Marker) overlay);
                }
                return;
            }
        }
        performClick();
    }
}
