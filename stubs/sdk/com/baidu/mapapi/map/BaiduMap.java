package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Baidu map SDK's BaiduMap (no registry serves the SDK, and no map tiles are
 * loaded): the map of a MapView. It keeps the overlays added to it (drawn in the order added),
 * the info window shown and the map's status (centre and zoom; a move happens at once, animated
 * or not), and answers the app's listeners: the map is loaded once the view has its size, and a
 * tap on a marker goes to the marker click listener. As the SDK's, it takes overlays from any thread.
 */
public class BaiduMap {

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;
    final List<Overlay> overlays = new CopyOnWriteArrayList<>();
    LatLng center = new LatLng(39.915, 116.404);
    float zoom = 12;
    InfoWindow infoWindow;
    OnMarkerClickListener markerClickListener;
    private LatLngBounds fitBounds;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay();
        overlays.add(overlay);
        view.refresh();
        return overlay;
    }

    /**
     * Removes every overlay and the info window.
     */
    public void clear() {
        overlays.clear();
        view.showInfoWindow(null);
        infoWindow = null;
        view.refresh();
    }

    public Projection getProjection() {
        return new Projection(center, zoom, view.getWidth(), view.getHeight());
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update.bounds != null) {
            fitBounds = update.bounds;
            fit();
        } else {
            center = update.target;
        }
        view.refresh();
    }

    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    /**
     * The callback runs on the main thread once the view has been laid out.
     */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        view.post(callback::onMapLoaded);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void showInfoWindow(InfoWindow window) {
        view.showInfoWindow(window);
        infoWindow = window;
        view.refresh();
    }

    void zoomBy(int levels) {
        zoom = Math.max(3, Math.min(21, zoom + levels));
        view.refresh();
    }

    /**
     * Centres the map on the box to fit and zooms as far in as it still shows all of it; before
     * the view has a size it waits for it.
     */
    void fit() {
        if (fitBounds == null || view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        center = fitBounds.getCenter();
        double spanX = Projection.x(fitBounds.northeast.longitude) - Projection.x(fitBounds.southwest.longitude);
        double spanY = Projection.y(fitBounds.southwest.latitude) - Projection.y(fitBounds.northeast.latitude);
        double scale = Math.min(view.getWidth() / Math.max(spanX, 1e-9), view.getHeight() / Math.max(spanY, 1e-9));
        zoom = (float) Math.max(3, Math.min(21, Math.log(scale / 256) / Math.log(2)));
        fitBounds = null;
    }
}
