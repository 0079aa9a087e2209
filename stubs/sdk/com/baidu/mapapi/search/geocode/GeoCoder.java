package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Locale;

/**
 * Stand-in for the Baidu map SDK's GeoCoder (no registry serves the SDK, and no geocoding
 * service is reached): a reverse geocode names the point by its coordinates, e.g.
 * "北纬31.23348° 东经121.47248°", and the answer reaches the listener later on the main thread,
 * as the SDK's does. A point without a location is answered RESULT_NOT_FOUND; a destroyed
 * GeoCoder answers nothing.
 */
public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * Starts the search; false when this GeoCoder can't answer (destroyed, or no listener).
     */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || listener == null) {
            return false;
        }
        LatLng point = option.location;
        ReverseGeoCodeResult result = new ReverseGeoCodeResult(point, point == null ? null : address(point));
        if (point == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        handler.post(() -> {
            if (!destroyed) {
                listener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }

    private static String address(LatLng point) {
        return String.format(Locale.CHINA, "%s%.5f° %s%.5f°",
                point.latitude < 0 ? "南纬" : "北纬", Math.abs(point.latitude),
                point.longitude < 0 ? "西经" : "东经", Math.abs(point.longitude));
    }
}
