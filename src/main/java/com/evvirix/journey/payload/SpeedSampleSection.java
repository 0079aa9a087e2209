/*
 * Writes one GpsFix as a flat object under short keys. The timestamp, speed (under "dur") and
 * bearing (under "prox") go in as they are. Accuracy goes to one decimal under "spd", and
 * longitude, latitude and altitude become four-decimal strings under q2 to q4. Nothing is written
 * without a sample.
 */
package com.evvirix.journey.payload;

import com.evvirix.journey.model.GpsFix;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class SpeedSampleSection extends JsonSection {
    public GpsFix sample;

    DecimalFormat oneDecimal = new DecimalFormat("0.0");
    DecimalFormat fourDecimal = new DecimalFormat("0.0000");

    public void setSample(GpsFix sample) {
        if (sample != null) {
            this.sample = sample;
        }
    }

    @Override
    public void writeJson(JSONObject jo) throws JSONException {
        if (sample == null) return;

        jo.put("t", sample.timestamp);
        jo.put("dur", sample.speed);
        jo.put("spd", oneDecimal.format(sample.accuracy));
        jo.put("q2", fourDecimal.format(sample.longitude));
        jo.put("q3", fourDecimal.format(sample.latitude));
        jo.put("q4", fourDecimal.format(sample.altitude));
        jo.put("prox", sample.bearing);

    }

}
