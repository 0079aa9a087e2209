/*
 * Receives the journey-advice result for a JourneySuggestionsActivity and writes it into that
 * activity's fields. On failure it closes the loading dialog and shows an error with the message
 * it was given. On success it rebuilds the four summaries (speed, acceleration, deceleration and
 * swerve) and copies their flags and counts. It then wraps each event in a list item and collects
 * every event's coordinates into points. Finally it starts reverse geocoding at the first point
 * and refreshes the activity's views.
 */
package com.zendatix.chehei.activity;

import com.baidu.mapapi.model.LatLng;
import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.evvirix.journey.http.bean.advice.JourneyAdviceModel;
import com.evvirix.journey.http.listener.journeyListener.JourneyAdviceListener;

import java.util.ArrayList;

class JourneyAdviceResultHandler implements JourneyAdviceListener {
    final JourneySuggestionsActivity activity;

    JourneyAdviceResultHandler(JourneySuggestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetJourneyAdviceFailed(String message) {
        this.activity.dismissTransparentLoadingDialog();
        // The title comes from the request_error_title string resource; the body is the failure
        // message as received.
        this.activity.errorAlert(SDApplication.getAppContext().getString(R.string.request_error_title), message);
    }

    @Override
    public void onGetJourneyAdviceSuccess(JourneyAdviceModel model) {
        this.activity.dismissTransparentLoadingDialog();
        // New summary objects and cleared points and counters on every result, so a second result
        // replaces the first instead of adding to it.
        this.activity.summaryData = this.activity.new JourneySummary();
        this.activity.accelData = this.activity.new AccelSummary();
        this.activity.decelData = this.activity.new DecelSummary();
        this.activity.swerveData = this.activity.new SwerveSummary();
        this.activity.points.clear();
        this.activity.summaryCount = 0;
        this.activity.accelCount = 0;
        this.activity.decelCount = 0;
        this.activity.swerveCount = 0;
        // summaryData carries the speed section: the advice flag, overspeed distance and ratio,
        // and total distance.
        this.activity.summaryData.valid = model.journeyAdviceSpeed.hasSpdAdv;
        this.activity.summaryData.overspeedDistance = model.journeyAdviceSpeed.oveSpdDis;
        this.activity.summaryData.overspeedRatio = model.journeyAdviceSpeed.oveSpdPct;
        this.activity.summaryData.totalDistance = model.journeyAdviceSpeed.ttlDis;
        this.activity.summaryData.items = new ArrayList();
        this.activity.accelData.valid = model.journeyAdviceAccel.hasAelAdv;
        this.activity.accelData.normalCount = model.journeyAdviceAccel.gnlAelCnt;
        this.activity.accelData.severeCount = model.journeyAdviceAccel.srsAelCnt;
        this.activity.accelData.count = model.journeyAdviceAccel.ttlAelCnt;
        this.activity.accelData.items = new ArrayList();
        this.activity.decelData.valid = model.journeyAdviceDecel.hasDelAdv;
        this.activity.decelData.normalCount = model.journeyAdviceDecel.gnlDelCnt;
        this.activity.decelData.severeCount = model.journeyAdviceDecel.srsDelCnt;
        this.activity.decelData.count = model.journeyAdviceDecel.ttlDelCnt;
        this.activity.decelData.items = new ArrayList();
        this.activity.swerveData.valid = model.journeyAdviceSwerve.hasTunAdv;
        this.activity.swerveData.count = model.journeyAdviceSwerve.ttlTunCnt;
        this.activity.swerveData.items = new ArrayList();
        // Points are appended in a fixed order (speed, acceleration, deceleration, swerve), so an
        // index maps back to its event. Example: 2 overspeed events, 1 acceleration, 0
        // decelerations and 3 swerves give points 0–1 speed, 2 acceleration and 3–5 swerve, with
        // summaryCount 2, accelCount 1, decelCount 0 and swerveCount 3.
        for (int i = 0; i < model.journeyAdviceSpeed.oveSpdLst.size(); i++) {
            JourneySuggestionsActivity.SpeedItem speedItem = this.activity.new SpeedItem();
            speedItem.detail = model.journeyAdviceSpeed.oveSpdLst.get(i);
            this.activity.summaryData.items.add(speedItem);
            // Coordinates arrive as strings; a value that is not a number makes Double.parseDouble
            // throw NumberFormatException, which ends the handler before refreshViews.
            this.activity.points.add(new LatLng(Double.parseDouble(speedItem.detail.evtLat), Double.parseDouble(speedItem.detail.evtLng)));
            this.activity.summaryCount++;
        }
        for (int i = 0; i < model.journeyAdviceAccel.aelLst.size(); i++) {
            JourneySuggestionsActivity.AccelItem accelItem = this.activity.new AccelItem();
            accelItem.detail = model.journeyAdviceAccel.aelLst.get(i);
            this.activity.accelData.items.add(accelItem);
            this.activity.points.add(new LatLng(Double.parseDouble(accelItem.detail.evtLat), Double.parseDouble(accelItem.detail.evtLng)));
            this.activity.accelCount++;
        }
        for (int i = 0; i < model.journeyAdviceDecel.delLst.size(); i++) {
            JourneySuggestionsActivity.DecelItem decelItem = this.activity.new DecelItem();
            decelItem.detail = model.journeyAdviceDecel.delLst.get(i);
            this.activity.decelData.items.add(decelItem);
            this.activity.points.add(new LatLng(Double.parseDouble(decelItem.detail.evtLat), Double.parseDouble(decelItem.detail.evtLng)));
            this.activity.decelCount++;
        }
        for (int i = 0; i < model.journeyAdviceSwerve.tunLst.size(); i++) {
            JourneySuggestionsActivity.SwerveItem swerveItem = this.activity.new SwerveItem();
            swerveItem.detail = model.journeyAdviceSwerve.tunLst.get(i);
            this.activity.swerveData.items.add(swerveItem);
            this.activity.points.add(new LatLng(Double.parseDouble(swerveItem.detail.evtLat), Double.parseDouble(swerveItem.detail.evtLng)));
            this.activity.swerveCount++;
        }
        // Start resolving addresses from the first event point
        if (this.activity.points.size() > 0) {
            // Only point 0 is requested here, and geocodeIndex is set to 0 to match it; the
            // reverseOption object is reused with its location replaced. With no events at all, no
            // geocoding starts.
            this.activity.geoCoder.reverseGeoCode(this.activity.reverseOption.location((LatLng) this.activity.points.get(0)));
            this.activity.geocodeIndex = 0;
        }
        if (model.journeyAdviceSpeed != null && !model.journeyAdviceSpeed.hasSpdAdv) {
            // 0 is View.VISIBLE: each of the four texts is shown when its section reports no
            // advice. Nothing here hides them again, so a text already shown stays visible.
            this.activity.headerText.setVisibility(0);
        }
        if (model.journeyAdviceAccel != null && !model.journeyAdviceAccel.hasAelAdv) {
            this.activity.dateText.setVisibility(0);
        }
        if (model.journeyAdviceDecel != null && !model.journeyAdviceDecel.hasDelAdv) {
            this.activity.routeText.setVisibility(0);
        }
        if (model.journeyAdviceSwerve != null && !model.journeyAdviceSwerve.hasTunAdv) {
            this.activity.tipText.setVisibility(0);
        }
        // refreshViews runs last, after every field, count and point has been set.
        this.activity.refreshViews();
    }
}
