/*
 * Map-loaded callback for the journey path screen. The journey detail request is issued from here,
 * so it only starts once the map reports that it has loaded.
 */
package com.zendatix.chehei.activity;

import com.baidu.mapapi.map.BaiduMap;

class JourneyMapLoadedCallback implements BaiduMap.OnMapLoadedCallback {
    final JourneyPath2thActivity activity;

    JourneyMapLoadedCallback(JourneyPath2thActivity journeyPath2thActivity) {
        activity = journeyPath2thActivity;
    }

    @Override
    public void onMapLoaded() {
        activity.requestJourneyDetail();
    }
}
