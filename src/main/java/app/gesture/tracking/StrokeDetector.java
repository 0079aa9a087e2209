/*
 * Runs one timed stroke window after start. While it is armed, onFrame stores the motion vector,
 * and a usable reference reading, in three slots taken 0–30, 1940–2060 and 3940–4060 after the
 * start, and addSample collects GPS samples. Once more than 4025 has elapsed the window closes. If
 * the motion vectors agree, the readings stay close and at least three GPS headings move one way,
 * the normalized sum goes to the listener with type 1.
 */
package app.gesture.tracking;

import app.math.vector.VectorMath;
import app.math.vector.VectorOps;
import app.sensor.SensorData;
import app.turn.GpsSample;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * StrokeDetector samples motion vectors at three points of a timed window.
 * If the samples agree and the heading trend of the timed samples is
 * consistent, it emits a normalized forward vector.
 */
class StrokeDetector {

    /**
     * Motion vectors for slots 0 to 2; phaseOne holds the reference readings for the same slots.
     */
    private List<double[]> phaseTwo = new ArrayList<>(3);
    private List<double[]> phaseOne = new ArrayList<>(3);
    private long startTime = 0;
    private List<GpsSample> timedSamples = new ArrayList<>();
    /**
     * 0 is idle, 1 is an armed window and 2 follows an emitted stroke; only 1 counts as active, so
     * frames and GPS samples are ignored otherwise.
     */
    private int state = 0;
    private double[] forwardVector;
    private VectorListener listener;

    public StrokeDetector(VectorListener listener) {
        this.listener = listener;
    }

    private void resetWindows() {
        phaseTwo = new ArrayList<>(3);
        phaseOne = new ArrayList<>(3);
        timedSamples.clear();
    }

    public void start(long timestamp) {
        state = 1;
        timedSamples.clear();
        startTime = timestamp;
    }

    public boolean isActive() {
        return state == 1;
    }

    /**
     * Passes when fewer than three readings were kept or the closing frame has none; otherwise
     * each pair's VectorOps.maxAbsDifference must stay below 8.
     */
    private boolean isWindowSeparated(SensorData reference) {
        if (phaseOne.size() < 3) {
            return true;
        }
        if (reference != null) {
            if (VectorOps.maxAbsDifference(phaseOne.get(0), phaseOne.get(1)) >= 8) {
                return false;
            }
            if (VectorOps.maxAbsDifference(phaseOne.get(0), phaseOne.get(2)) >= 8) {
                return false;
            }
            if (VectorOps.maxAbsDifference(phaseOne.get(1), phaseOne.get(2)) >= 8) {
                return false;
            }
        }
        return true;
    }

    public void stop() {
        this.state = 0;
        this.startTime = 0;
        resetWindows();
    }

    // Verifies that the vectors had enough similarity
    private boolean isPhaseAligned(List<double[]> samples) {
        if (samples.size() < 3) {
            return false;
        }
        if (VectorMath.cosineSimilarity(samples.get(0), samples.get(1)) <= .809) {
            return false;
        }
        if (VectorMath.cosineSimilarity(samples.get(0), samples.get(2)) <= .809) {
            return false;
        }
        if (VectorMath.cosineSimilarity(samples.get(1), samples.get(2)) <= .809) {
            return false;
        }
        return true;
    }

    public void addSample(GpsSample sample) {
        if (!isActive()) {
            return;
        }

        this.timedSamples.add(sample);
    }

    public void onFrame(long timestamp, double[] delta, SensorData reference) {
        if (!isActive()) {
            return;
        }

        long timeElapsed = timestamp-this.startTime;

        // If this is the first element, store a reference vector
        if (timeElapsed <= 30) {
            // Also matches negative elapsed values; each window fires on every frame in its range,
            // so the last such frame overwrites the slot.
            setPhaseVector(phaseTwo, 0, delta);
            recordPhase(reference, 0);
        }
        // Check if we should take a second sample, storing a reference vector
        else if (timeElapsed <= 2060 && timeElapsed >= 1940) {
            setPhaseVector(phaseTwo, 1, delta);
            recordPhase(reference, 1);
        }
        else if (timeElapsed <= 4060 && timeElapsed >= 3940){
            setPhaseVector(phaseTwo, 2, delta);
            recordPhase(reference, 2);
        }

        // Checked after the slot updates, so a frame at 4030 both fills slot 2 and closes the
        // window.
        if (timeElapsed > 4025 ) {
            tryEmitForward(reference);
        }
    }

    private void tryEmitForward(SensorData reference) {
        this.state = 0;
        List<double[]> firstPhase = this.phaseTwo;

        if (!isPhaseAligned(firstPhase)) {// phase vectors weren't aligned
            resetWindows();
            return;
        }

        if (!isWindowSeparated(reference)) {// reference vector changed too much
            resetWindows();
            return;
        }

        if (this.timedSamples.size() < 3) {// not enough timed samples
            resetWindows();
            return;
        }

        if (this.timedSamples.size() >= 3) {
            double headingTrend = computeTrend(this.timedSamples);
            // A zero trend, from reversed or flat headings, emits nothing; state 2 then keeps the
            // detector inactive.
            if (headingTrend > 0 || headingTrend < 0) {
                forwardVector = averageDirection(firstPhase, headingTrend);
                this.listener.onVector(forwardVector, 1);
                this.state = 2;
            }
        }
        resetWindows();
    }

    // records the reference vector for a phase, unless its values are all near zero
    private void recordPhase(SensorData data, int idx) {
        if (data == null) {
            return;
        }
        if (data.getValues() == null) {
            return;
        }

        // The compound assignment narrows each magnitude to int, so readings such as 0.4, 0.5 and
        // 0.3 sum to 0 and are not kept.
        int sum = 0;
        for (int i = 0; i < data.getValues().length; i++) {
            double val = Math.abs(data.getValues()[i]);
            sum += (val);
        }
        if (Math.abs(sum) < 0.000001) {
            return; //total sum is tiny
        }
        if (data != null) {
            setPhaseVector(phaseOne, idx, data.getValues());
        }
    }

    /**
     * Appends when no slot exists at idx yet and overwrites otherwise; if slot 0 was missed, a
     * later slot's value lands at index 0.
     */
    private void setPhaseVector(List<double[]> samples, int idx, double[] value) {
        if (samples.size() <= idx) {
            samples.add(value);
        } else {
            samples.set(idx, value);
        }
    }

    /**
     * Needs at least one sample, since it.next() on an empty list throws. Returns the last heading
     * step, or 0 once a step reverses the sign of the one before: 10, 20, 25 give 5, while 10, 20,
     * 15 give 0.
     */
    private double computeTrend(List<GpsSample> samples) {
        Iterator<GpsSample> it = samples.iterator();
        GpsSample previous = it.next();
        double trend = 0;
        while (it.hasNext()) {
            GpsSample sample = it.next();
            double difference = sample.getHeading() - previous.getHeading();

            if (trend > 0 && difference < 0) {
                return 0;
            }
            if (trend < 0 && difference > 0) {
                return 0;
            }

            previous = sample;
            trend = difference;
        }
        return trend;
    }

    /**
     * Sums the motion vectors, negated when the trend is negative, and scales the sum to unit
     * length.
     */
    private double[] averageDirection(List<double[]> samples, double trend) {
        double[] direction = new double[3];
        for (double[] sample : samples) {
            for (int i = 0; i < sample.length; i++) {
                if (trend > 0) {
                    direction[i] += sample[i];
                } else {
                    direction[i] -= sample[i];
                }
            }
        }

        double directionNorm = VectorOps.norm(direction);
        for (int i = 0; i < direction.length; i++) {
            direction[i] /= directionNorm;
        }

        return direction;
    }
}
