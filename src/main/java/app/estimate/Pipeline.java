/*
 * Runs each motion sample through validation, smoothing, a stability check, baseline estimation,
 * motion tracking and profile building, then asks the selector for an event and reports it through
 * the event listener. GPS samples go into a short history that the selector reads for speed. The
 * window queue, stability flag and countdown carry state from one sample to the next, so each
 * addSample call depends on what earlier calls left behind.
 */
package app.estimate;

import app.analysis.WindowAnalyzer;
import app.buffer.BoundedHistory;
import app.gesture.tracking.SampleListener;
import app.sensor.SensorData;
import app.stats.features.ExtendedFeatureListener;
import app.stats.features.FeatureExtractor;
import app.stats.features.FeatureListener;
import app.stats.features.WindowStatsProcessor;
import app.turn.GpsSample;
import java.util.Arrays;
import java.util.List;

public class Pipeline implements Observer {

    /**
     * Holds the latest GPS samples, created with a size of 5; the selector receives them as a list
     * on every selection.
     */
    public BoundedHistory<GpsSample> sampleQueue = new BoundedHistory<>(5);
    private int sampleCount = 0;
    /**
     * Smoother over 8 samples; it returns null until it can produce a smoothed sample, which ends
     * addSample early.
     */
    private WindowAnalyzer smoother = new WindowAnalyzer(8);
    public long lastTimestamp;
    /**
     * Window of smoothed three-axis samples, created with a size of 100, copied to a list once per
     * sample.
     */
    private BoundedHistory<SensorData> windowQueue = new BoundedHistory<>(100);
    /**
     * Stability result from the previous sample, compared with the new one to spot the transitions
     * the tracker and estimator act on.
     */
    private boolean stable = false;
    private VectorEstimator estimator = new VectorEstimator();
    private CandidateSelector selector = new CandidateSelector();
    private WindowStability stabilityChecker = new WindowStability();
    private Tracker tracker = new ProfileTracker();
    private Accumulator accumulator = new FeatureBuilder();
    private FeatureExtractor gpsFilter = new FeatureExtractor();
    private WindowStatsProcessor headingFilter = new WindowStatsProcessor();
    private EventListener eventListener;
    /**
     * Samples still to skip before selection resumes; set to 100 after each event.
     */
    private int countdown;
    public SampleListener currentStage;

    /**
     * Field initializers build the defaults first, then the given tracker and accumulator replace
     * them; a null tracker makes isReady return false.
     */
    protected Pipeline(Tracker tracker, Accumulator accumulator) {
        this.tracker = tracker;
        this.accumulator = accumulator;
    }

    public void setSampleListener(SampleListener sampleListener) {
        this.currentStage = sampleListener;
    }

    @Override
    public boolean isReady() {
        if (tracker == null) {
            return false;
        } else {
            return tracker.isReady();
        }
    }

    @Override
    public double[][] getErrorTable() {
        return selector.getErrorTable();
    }

    private boolean isValid(SensorData sample) {
        if (sample == null || sample.getValues() == null || sample.getValues().length < 3) {
            return false;
        }

        // A sample is rejected only when all three leading values are within 1e-06 of zero, so (0,
        // 0, 0.01) passes while (0, 0, 0) does not.
        return !(Math.abs(sample.getValues()[0]) < 1e-06) ||
                !(Math.abs(sample.getValues()[1]) < 1e-06) ||
                !(Math.abs(sample.getValues()[2]) < 1e-06);
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public void setFeatureListener(FeatureListener featureListener) {
        gpsFilter.setListener(featureListener);
    }

    @Override
    public void setExtendedFeatureListener(ExtendedFeatureListener featureListener) {
        headingFilter.setListener(featureListener);
    }

    @Override
    public void reset() {
        // Only the tracker is reset; the window, estimator, selector table and countdown keep
        // their state.
        tracker.reset();
    }

    protected void setEstimator(VectorEstimator estimator) {
        this.estimator = estimator;
    }

    @Override
    public void addGpsSample(GpsSample sample) {
        this.sampleQueue.add(sample);
    }

    @Override
    public void addSample(SensorData sample) {
        boolean newlyStable = false;

        // Counted before validation, so rejected samples are counted too.
        ++sampleCount;

        // abort here if the sample does not have enough values
        if (!isValid(sample)) {
            return;
        }

        // Only valid samples move lastTimestamp.
        lastTimestamp = sample.getTimestamp();

        // feed the raw sample to the stats processor
        headingFilter.addSample(sample);

        SensorData accelSample, gyroSample;

        accelSample = new SensorData(sample.getTimestamp(), Arrays.copyOfRange(sample.getValues(), 0, 3));
        // Values 3 to 5 form the second sample only when at least six values are present;
        // otherwise the tracker gets null.
        gyroSample = (sample.getValues().length < 6) ? null : new SensorData(sample.getTimestamp(), Arrays.copyOfRange(sample.getValues(), 3, 6));

        // extend the window to smoothen out jitters and verify that smoother has enough info
        accelSample = smoother.addAndAnalyze(accelSample);
        if (accelSample == null) {
            return;
        }

        // retain accelerometer features for use in classification
        gpsFilter.addSample(accelSample);

        windowQueue.add(accelSample);

        boolean prevStable = this.stable;
        // One snapshot of the window feeds the stability check, the estimator and the accumulator,
        // so all three see the same samples.
        List<SensorData> windowCopy = windowQueue.toList();
        this.stable = stabilityChecker.isStable(windowCopy);

        // newlyStable is true only on the step from unstable to stable, which tells the estimator
        // to recompute its mean.
        if (!prevStable && this.stable) {
            newlyStable = true;
        }
        // Null until the estimator has a baseline; nothing downstream runs before that.
        double[] zeroVector = estimator.estimate(newlyStable, windowCopy, accelSample.getTimestamp());
        if (zeroVector == null) {
            return;
        }
        // The residual is the smoothed sample minus the baseline. The tracker then gets both
        // stability flags, the second sample and the range from the stability check just run; with
        // fewer than 30 window samples that range is left over from an earlier check.
        double[] vec = residual(accelSample, zeroVector);

        // tracks device motion
        tracker.update(prevStable, this.stable, accelSample, gyroSample, stabilityChecker.getMaxRange(), vec, zeroVector);

        // tracked reference vector
        double[] azimuthBasis = tracker.getOutput();
        // A null tracker output stops processing before the profile is built.
        if (azimuthBasis == null) {
            return;
        }

        // prepare profile for turn/accel/brake bucketing
        accumulator.update(windowCopy, vec, zeroVector);

        // hold off for a while after a reported event
        if (countdown > 0) {
            // The accumulator has already been updated, so the profile is current when selection
            // resumes; each sample that reaches here uses one count, so 100 such samples pass
            // after an event before the next selection.
            --countdown;
            return;
        }
        // Norms and per-sample vectors come from the accumulator update above.
        double[] prof = accumulator.getNorms();
        double[][] projProf = accumulator.getVectors();
        Candidate candidate = selector.select(projProf, prof, azimuthBasis, zeroVector,
                sample.getTimestamp(), sampleQueue.toList());

        // selects turn/accel/brake based on motion profile
        if (candidate != null && candidate.getBin() > 0) {
            // The event time is the raw sample's timestamp, while indices, bin and score pass
            // through from the candidate unchanged; setEventListener must have been called before
            // the first event.
            candidate.setTimestamp(sample.getTimestamp());
            countdown = 100;
            eventListener.onEvent(candidate.getTimestamp(), candidate.getStartIndex(), candidate.getEndIndex(), candidate.getBin(), candidate.getScore());
        }
    }

    /**
     * Element-wise difference over the first three values, e.g. (0.2, 9.9, 0.5) minus (0.0, 9.8,
     * 0.3) gives about (0.2, 0.1, 0.2).
     */
    private double[] residual(SensorData sensor, double[] accelOut) {
        double[] result = new double[3];
        double[] values = sensor.getValues();
        for (int curr = 0; curr < 3; ++curr) {
            result[curr] = values[curr] - accelOut[curr];
        }
        return result;
    }
}
