/*
 * Serializes one JourneyLocationRecord: the fixed position and motion fields come first, then up
 * to three optional arrays of per-window statistics. Most decimals are written as DecimalFormat
 * strings at six, one or five places, while accuracy and altitude are cast to int. Each array key
 * is added only when its list is non-empty.
 */
package com.evvirix.journey.payload;

import com.evvirix.journey.model.AttitudeData;
import com.evvirix.journey.model.AxisSample;
import com.evvirix.journey.model.AxisStats;
import com.evvirix.journey.model.JourneyLocationRecord;

import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationSection  extends JsonSection {
    public JourneyLocationRecord sample;

    DecimalFormat oneDecimal = new DecimalFormat("0.0");
    DecimalFormat fiveDecimal = new DecimalFormat("0.00000");
    DecimalFormat sixDecimal = new DecimalFormat("0.000000");


    /**
     * Null is ignored, which keeps any earlier sample in place.
     */
    public void setSample(JourneyLocationRecord sample) {
        if (sample != null) {
            this.sample = sample;
        }
    }

    @Override
    public void writeJson(JSONObject jo) throws JSONException {
        // With no sample the caller's object stays empty, and JourneyPayload still adds it to its
        // array.
        if (sample == null) return;

        jo.put("tp", sample.mode);
        jo.put("saT", sample.timestamp);
        // DecimalFormat rounds half-even and returns text, so a longitude of 116.4 is written as
        // the string "116.400000", and a speed of 1.25 becomes "1.2".
        jo.put("lon", sixDecimal.format(sample.longitude));
        jo.put("lat", sixDecimal.format(sample.latitude));
        jo.put("ori", oneDecimal.format(sample.bearing));
        jo.put("spd", oneDecimal.format(sample.speed));
        jo.put("sN", sample.satellites);
        // The casts truncate toward zero, so an accuracy of 12.9 becomes 12 and an altitude of
        // -3.7 becomes -3.
        jo.put("acu", (int)sample.accuracy);
        jo.put("alt", (int)sample.altitude);
        jo.put("sT", sample.uploadTime);
        jo.put("accV", oneDecimal.format(sample.reliability));

        JSONArray moSamples = new JSONArray();
        // A null or empty list leaves out "gS" entirely rather than writing an empty array. The
        // same holds for "gF" and "accE" below.
        if (sample.motionSamples != null && sample.motionSamples.size() > 0) {
            JSONObject mo;
            // Each stats entry yields its timestamp plus thirteen five-decimal strings: md, mn,
            // q95 and sd for each of the three axes, plus magL.
            for (AxisStats t : sample.motionSamples) {
                mo = new JSONObject();
                mo.put("t", t.timestamp);
                mo.put("mdX", fiveDecimal.format(t.medianX));
                mo.put("mnX", fiveDecimal.format(t.meanX));
                mo.put("q95X", fiveDecimal.format(t.q95X));
                mo.put("sdX", fiveDecimal.format(t.stdDevX));

                mo.put("mdY", fiveDecimal.format(t.medianY));
                mo.put("mnY", fiveDecimal.format(t.meanY));
                mo.put("q95Y", fiveDecimal.format(t.q95Y));
                mo.put("sdY", fiveDecimal.format(t.stdDevY));

                mo.put("mdZ", fiveDecimal.format(t.medianZ));
                mo.put("mnZ", fiveDecimal.format(t.meanZ));
                mo.put("q95Z", fiveDecimal.format(t.q95Z));
                mo.put("sdZ", fiveDecimal.format(t.stdDevZ));

                mo.put("magL", fiveDecimal.format(t.magnitude));

                moSamples.put(mo);
            }
            jo.put("gS", moSamples);
        }

        JSONArray evSamples = new JSONArray();
        if (sample.eventSamples != null && sample.eventSamples.size() > 0) {
            JSONObject ev;
            // Each event entry yields its timestamp plus eleven five-decimal strings, under the
            // keys as written.
            for (AttitudeData t : sample.eventSamples) {
                ev = new JSONObject();
                ev.put("t", t.timestamp);
                ev.put("eg", fiveDecimal.format(t.energy));
                ev.put("etr", fiveDecimal.format(t.energyRatio));
                ev.put("iqr", fiveDecimal.format(t.iqr));
                ev.put("md", fiveDecimal.format(t.median));
                ev.put("mn", fiveDecimal.format(t.mean));
                ev.put("r", fiveDecimal.format(t.range));
                ev.put("std", fiveDecimal.format(t.stdDev));

                ev.put("l1", fiveDecimal.format(t.level1));
                ev.put("l2", fiveDecimal.format(t.level2));
                ev.put("l3", fiveDecimal.format(t.level3));
                ev.put("l4", fiveDecimal.format(t.level4));

                evSamples.put(ev);
            }
            jo.put("gF", evSamples);
        }

        // zero offsets are written as numbers, others as formatted text
        JSONArray atSamples = new JSONArray();
        if (sample.axisSamples != null && sample.axisSamples.size() > 0) {
            JSONObject at;
            for (AxisSample t : sample.axisSamples) {
                at = new JSONObject();
                at.put("t", t.timestamp);
                // The ternary mixes a String and a number, so 0 stays a numeric JSON value while
                // 0.012 becomes the string "0.01200".
                at.put("x", t.offsetX != 0 ? fiveDecimal.format(t.offsetX) : t.offsetX);
                at.put("y", t.offsetY != 0 ? fiveDecimal.format(t.offsetY) : t.offsetY);
                at.put("z", t.offsetZ != 0 ? fiveDecimal.format(t.offsetZ) : t.offsetZ);

                atSamples.put(at);
            }
            jo.put("accE", atSamples);
        }

    }

}
