/*
 * Timestamped sample. The values array is stored and returned as the same reference, so a caller
 * that changes it changes it for every holder.
 */
package app.sensor;

import java.util.Arrays;

public class SensorData {

    private long timestamp;
    private double[] values;

    public SensorData(long timestamp, double[] values) {
        super();
        this.timestamp = timestamp;
        this.values = values;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public double[] getValues() {
        return values;
    }

    @Override
    public String toString() {
        return "SensorData{" + "timeStamp=" + timestamp +
                ", values=" + Arrays.toString(values) + '}';
    }
}
