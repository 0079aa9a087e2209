package com.evvirix.journey.utils;

import com.evvirix.journey.model.AccelSample;
import com.evvirix.journey.model.AttitudeData;
import com.evvirix.journey.model.AxisStats;
import com.evvirix.journey.model.GpsFix;
import com.evvirix.journey.model.JourneyLocationRecord;

import java.util.ArrayList;

/**
 * What the current journey has recorded, filled by the location manager and its listeners and
 * emptied by HandleJourneyService when the journey stops: location and event records ("mT"), call
 * windows ("callMatrix"), gravity vectors ("graMatrix") and the turn table ("laMod"). Window
 * statistics wait here until the next location record, which carries them ("gS", "gF").
 */
public class JourneyDataStore {
    public static ArrayList<JourneyLocationRecord> locationRecords = new ArrayList<>();
    /**
     * processCompletedJourney turns these into the payload's speedSamples; callRecords become
     * accelSamples.
     */
    public static ArrayList<GpsFix> cellRecords = new ArrayList<>();
    public static ArrayList<AccelSample> callRecords = new ArrayList<>();
    public static double[][] coordinateMatrix;
    /**
     * Held back until the next addLocationRecord. Statistics arriving after the last record of a
     * journey are dropped by clear().
     */
    private static ArrayList<AttitudeData> pendingFeatures = new ArrayList<>();
    private static ArrayList<AxisStats> pendingStats = new ArrayList<>();

    public static synchronized void addLocationRecord(JourneyLocationRecord record) {
        // Statistics gathered since the previous record ride on this one, then the pending lists
        // are emptied. Those from before the first record go with the first.
        record.eventSamples.addAll(pendingFeatures);
        record.motionSamples.addAll(pendingStats);
        pendingFeatures.clear();
        pendingStats.clear();
        locationRecords.add(record);
    }

    public static synchronized void addCellRecord(GpsFix callWindow) {
        cellRecords.add(callWindow);
    }

    public static synchronized void addCallRecord(AccelSample gravity) {
        callRecords.add(gravity);
    }

    public static synchronized void addWifiRecord(AttitudeData features) {
        pendingFeatures.add(features);
    }

    public static synchronized void addSensorRecord(AxisStats stats) {
        pendingStats.add(stats);
    }

    /**
     * Starts empty lists for the next journey; the finished journey keeps the old ones.
     */
    public static synchronized void clear() {
        // New lists rather than clearing the old ones in place, so anything still holding the
        // finished journey's lists keeps them intact.
        locationRecords = new ArrayList<>();
        cellRecords = new ArrayList<>();
        callRecords = new ArrayList<>();
        coordinateMatrix = null;
        pendingFeatures.clear();
        pendingStats.clear();
    }
}
