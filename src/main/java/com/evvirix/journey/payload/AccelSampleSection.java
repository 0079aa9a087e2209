/*
 * Writes one AccelSample as a flat JSON object: the timestamp as is, score to one decimal under
 * "spd", and the three axes as five-decimal strings. When no sample is set, nothing is written.
 */
package com.evvirix.journey.payload;

import com.evvirix.journey.model.AccelSample;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class AccelSampleSection  extends JsonSection {
    public AccelSample sample;

    DecimalFormat oneDecimal = new DecimalFormat("0.0");
    DecimalFormat fiveDecimal = new DecimalFormat("0.00000");


    /**
     * Null is ignored, so once a sample is set it can be replaced but never cleared.
     */
    public void setSample(AccelSample sample) {
        if (sample != null) {
            this.sample = sample;
        }
    }

    @Override
    public void writeJson(JSONObject jo) throws JSONException {
        if (sample == null) return;

        jo.put("t", sample.timestamp);
        jo.put("spd", oneDecimal.format(sample.score));
        jo.put("x", fiveDecimal.format(sample.accelX));
        jo.put("y", fiveDecimal.format(sample.accelY));
        jo.put("z", fiveDecimal.format(sample.accelZ));

    }

}
