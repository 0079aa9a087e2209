/*
 * Groups incoming sensor samples into windows and emits per-axis statistics for each one. A window
 * closes when the 20-entry history reports full, when a sample arrives more than 1000 ms after the
 * previous one, or when one arrives more than 1000 ms after the window started. A sample that
 * closes a window by time then begins the next one. Windows with fewer than 15 samples are
 * dropped, and nothing is collected until a listener is set.
 */
package app.stats.features;

import app.buffer.BoundedHistory;
import app.sensor.SensorData;
import app.stats.SignalStats;

import java.util.List;

public class WindowStatsProcessor {
    private ExtendedFeatureListener listener;
    private BoundedHistory<SensorData> window = new BoundedHistory<>(20);
    private long lastTimestamp;
    private long windowStart;

    /** Packages the aggregated window into extended statistics. */
    private void emitStatistics() {
        // Every exit path calls reset, so a short window is discarded without emitting anything.
        if (window.count() < 15) {
            reset();
            return;
        }

        final List<SensorData> samples = window.toList();
        final double[][] matrix = new double[3][samples.size()];

        double[] sums = new double[3];
        int idx = 0;
        for (final SensorData sample : samples) {
            // Each sample must carry at least three values, and the first three form the X, Y and
            // Z rows.
            matrix[0][idx] = sample.getValues()[0];
            matrix[1][idx] = sample.getValues()[1];
            matrix[2][idx] = sample.getValues()[2];

            // sum the extra three components when present
            if (sample.getValues().length >= 6) {
                sums[0] += sample.getValues()[3];
                sums[1] += sample.getValues()[4];
                sums[2] += sample.getValues()[5];
            }

            idx++;

        }
        // calculate aggregated stats per axis
        final SignalStats statsX = new SignalStats(matrix[0]);
        final SignalStats statsY = new SignalStats(matrix[1]);
        final SignalStats statsZ = new SignalStats(matrix[2]);

        statsX.analyze();
        statsY.analyze();
        statsZ.analyze();

        final ExtendedSignalFeatures features = new ExtendedSignalFeatures();
        // set x
        features.setPeak(statsX.getMedian());
        features.setMean(statsX.getMean());
        features.setMinimum(statsX.percentile(0.95));
        features.setRms(statsX.getStdDev());

        features.setStdDev(statsY.getMedian());
        features.setVariance(statsY.getMean());
        features.setMedian(statsY.percentile(0.95));
        features.setMaxValue(statsY.getStdDev());

        features.setRange(statsZ.getMedian());
        features.setKurtosis(statsZ.getMean());
        features.setSkewness(statsZ.percentile(0.95));
        features.setCrestFactor(statsZ.getStdDev());

        features.setTimestamp(lastTimestamp);
        // This is the length of the summed vector: sums of 3, 4 and 0 give 5.
        features.setEnergy(Math.sqrt(
                sums[0] * sums[0]
                        + sums[1] * sums[1]
                        + sums[2] * sums[2]));

        this.listener.onExtendedFeatures(features);
        this.reset();

    }

    public void setListener(final ExtendedFeatureListener listener) {
        this.listener = listener;
    }

    public void addSample(final SensorData sample) {
        if (listener == null) {
            return;
        }

        // A zero timestamp means no window is open. Closing the window first lets reset clear
        // state before accumulate opens the next window with this sample.
        if (lastTimestamp > 0 && sample.getTimestamp() - lastTimestamp > 1000) {
            emitStatistics();
            this.accumulate(sample);
            return;
        }

        if (windowStart > 0 && sample.getTimestamp() - windowStart > 1000) {
            emitStatistics();
            this.accumulate(sample);
            return;
        }

        this.accumulate(sample);
        // Reached only when neither time gap applies. The full window is emitted and reset, so the
        // next sample starts a new one.
        if (window.isFull()) {
            emitStatistics();
        }
    }

    /** Clears the internal window and timestamps. */
    private void reset() {
        lastTimestamp = 0;
        windowStart = 0;
        window.clear();
    }

    /** Appends a sample to the window and updates the tracked timestamps. */
    private void accumulate(final SensorData sample) {
        window.add(sample);
        lastTimestamp = sample.getTimestamp();
        if (windowStart == 0) {
            windowStart = sample.getTimestamp();
        }
    }

}
