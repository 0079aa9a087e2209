package app.tracking.pipeline;

import app.buffer.BoundedHistory;
import app.motion.maneuver.ManeuverKind;
import app.sensor.SensorData;
import app.stats.features.ExtendedFeatureListener;
import app.stats.features.FeatureListener;
import app.estimate.Observer;
import app.turn.GpsSample;
import app.turn.TurnDetector;

import java.util.List;

public class TrackerBase {
    /**
     * Buffer of recent GPS samples supplied by the location source.
     */
    private BoundedHistory<GpsSample> history = new BoundedHistory<>(5);

    /**
     * Receives every record and sample; its estimates come back through onEstimate.
     */
    protected Observer transport;
    /**
     * Turn detector fed with every GPS record; its candidates come back
     * through {@link #holdPending}.
     */
    private TurnDetector estimator;
    /**
     * Downstream consumer notified with adjusted event estimates.
     */
    private EstimateSink downstream;
    /**
     * Pending turn event awaiting confirmation or replacement.
     */
    private int pendingCode;
    private long pendingTime;
    private double pendingValue;
    private int pendingCount;


    /**
     * Creates a base tracker connected to the supplied downstream sink and gesture
     * frontend.
     */
    protected TrackerBase(EstimateSink downstream, Observer transport) {
        this.transport = transport;
        // The listener is attached in the constructor, so estimates may arrive before the rest of
        // the fields are set.
        this.transport.setEventListener(new TrackerSinkAdapter(this));
        this.estimator = new TurnDetector(
                new TrackerSampleAdapter(this)
        );

        this.downstream = downstream;
    }

    /**
     * Forwards GPS records into the history buffer, the turn detector and the frontend.
     */
    public void addRecord(GpsSample record) {
        history.add(record);
        estimator.onSample(record);
        this.transport.addGpsSample(record);
    }

    /**
     * Receives a candidate estimate from the turn detector and decides whether
     * it should be emitted immediately or held pending further evidence.
     */
    final void holdPending(long end, int kind, int count, double value) {
        // With the frontend inactive the turn is emitted at once with confidence 0 and any pending
        // turn is cleared.
        if (!this.transport.isReady()) {
           this.pendingCode = 0;
           this.downstream.onEstimate(end, 0, kind, count, value);

            return;
        }

        // A newer candidate overwrites a pending one without emitting it.
        this.pendingCode = kind;
        this.pendingTime = end;
        this.pendingValue = value;
        this.pendingCount = count;

    }

    public void addSample(SensorData sample) {
        transport.addSample(sample);
    }

    /**
     * Consumes gesture estimates, merges them with pending maneuvers if necessary,
     * and forwards the final decision to the downstream sink.
     */
    final void onEstimate(long end, int confidence, int kind, int count, double value) {

        // Non-turn estimates of confidence 70 or less and count at least two bypass pending logic.
        if (!ManeuverKind.isTurn(kind)
                && confidence <= 70
                && count >= 2) {
            this.downstream.onEstimate(end, confidence, kind, count, value);
            return;
        }
        // the recent speed decides whether a count of two passes without a pending event

        double validRecentSpeed = recentValue(end);

        int pendingKind = this.pendingCode;
        if (pendingKind != 0) {
            // A pending turn older than 5000 ms is discarded and the estimate is handled without it.
            if (end - this.pendingTime > 5000) {
               this.pendingCode = 0;
               onEstimate(end, confidence, kind, count, value);
               return;
            }

            // A mismatched kind emits the pending event instead of the new one and resets the
            // frontend.
            if ( pendingKind != kind) {
                this.pendingCode = 0;
                this.downstream.onEstimate(end, confidence, pendingKind, this.pendingCount, this.pendingValue);
                transport.reset();

                return;
            }

            long averageGesture;
            if (ManeuverKind.isTurn(kind)) {
                // Turns weight the new count at 0.6, others weight the pending count at 0.6; e.g.
                // pending 2 and new 4 give 3.2, rounded to 3.
                averageGesture = Math.round((this.pendingCount * 0.4) + (count * 0.6));
            } else {
                averageGesture = Math.round((this.pendingCount * 0.6) + (count * 0.4));
            }
            int gestureCount = (int)averageGesture;

           this.pendingCode = 0;
            this.downstream.onEstimate(end, confidence, kind, gestureCount, value);
        } else {
            if ( count > 2) {
                this.downstream.onEstimate(end, confidence, kind, count, value);
            } else if (count == 2 && (validRecentSpeed <= 0 || validRecentSpeed > 30)) {
                this.downstream.onEstimate(end, confidence, kind, count, value);
            }
        }
    }

    /**
     * Returns the speed of the latest of the last three records whose time lies
     * within 3000 ms before the candidate event timestamp.
     */
    private double recentValue(long end) {
        double validRecentSpeed = 0;
        List<GpsSample> recentHistory = history.toList();
        for (int i = 0; i < recentHistory.size(); i++) {
            GpsSample historyRecord = recentHistory.get(i);
            // Records with a positive count are matched on it; others are matched on time.
            if ((historyRecord.getCount() > 0
                    ? historyRecord.getCount() <= end && historyRecord.getCount() >= end - 3000
                    : historyRecord.getTime() <= end  && historyRecord.getTime() >= end - 3000)) {
                // Only the last three records qualify, and the latest match wins.
                if (i > recentHistory.size() - 4) {
                    validRecentSpeed = historyRecord.getSpeed();
                }
            }
        }
        return validRecentSpeed;
    }

    public void registerListener(final FeatureListener listener) {
        transport.setFeatureListener(listener);
    }

    public void registerExtendedListener(final ExtendedFeatureListener listener) {
        transport.setExtendedFeatureListener(listener);
    }

}
