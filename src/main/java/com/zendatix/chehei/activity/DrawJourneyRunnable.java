/*
 * Draws a loaded journey on the Baidu map: first the journey events, then each prepared polyline
 * as an overlay, with any exception only printed.
 */
package com.zendatix.chehei.activity;

import com.baidu.mapapi.map.PolylineOptions;

class DrawJourneyRunnable implements Runnable {
    final JourneyRequestCallback task;

    DrawJourneyRunnable(JourneyRequestCallback task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.activity.drawJourneyEvents(task.activity.journeyDetails.journeyEvents);
            for (PolylineOptions polylineOptions : task.activity.polylines) {
                // Checked for each polyline, so if the activity stops being resumed mid-loop the
                // remaining lines are not added.
                if (task.activity.resumed)
                    task.activity.baiduMap.addOverlay(polylineOptions);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
