package app.turn;

import app.math.vector.VectorMath;
import app.motion.maneuver.ManeuverKind;

public class TurnDetector {

    /**
     * Acceleration thresholds used when the smoothed speed exceeds 10; index 0 triggers an event
     * and index 1 raises its level from 3 to 4.
     */
    private static final double [] lowAccelLimits = { 2.4, 2.6 };
    private static final double [] highAccelLimits = { 3.0, 3.2 };

    /**
     * Braking thresholds are negative rates; exceeding index 1 in magnitude raises the level from
     * 3 to 4.
     */
    private static final double [] lowBrakeLimits = { -3.7, -4.0 };
    private static final double [] highBrakeLimits = { -4.3, -4.6 };

    /**
     * Bounds for the turn product; below 3.8 no turn is reported, and the resulting class is
     * offset by one when emitted.
     */
    private static final double [] turnLimits = { 3.8, 4.2 };

    private GpsSample prevSample;
    private GpsSample lastSample;

    /**
     * Samples with a time before this are dropped; it is set 8000 ms past each emitted event.
     */
    private long quietUntil;

    private TurnListener listener;

    public TurnDetector(TurnListener listener) {
        super();

        this.listener = listener;
    }

    /**
     * Feeds one sample through validation, gap handling and the three-sample smoothing before
     * checking for events.
     */
    public void onSample(GpsSample sample) {

        // skip samples after a maneuver just to reduce duplicates
        long time = sample.getTime();
        if (time < quietUntil) return;

        // work on a copy of the incoming sample
        sample = sample.copy();

        double speed = sample.getSpeed();
        double accX = sample.getAccuracyX();
        double accY = sample.getAccuracyY();

        // skip spurious samples
        if (speed > 30.0 || speed <= 0.0 || accX <= 0.0 || accY <= 0.0) return;

        // handle very first sample
        if (lastSample == null) {
            // The first valid sample only seeds the history; nothing is checked until a second one
            // arrives.
            lastSample = sample;
            return;
        }

        // skip samples out of sequence
        if (time < lastSample.getTime()) return;

        // start over after a long gap
        long delta = sample.getTime() - lastSample.getTime();
        // Gaps over 3000 ms drop both stored samples so no rate spans the gap.
        if (delta > 3000L) {
            reset();
            lastSample = sample;
            return;
        }

        // handle sparse sampling
        if (delta >= 2000L) {
            // Gaps of 2000 to 3000 ms use only two samples, so the three-sample average is
            // skipped.
            handleGap(delta, sample);
            return;
        }

        // try for the very first time
        if (prevSample == null) {
            // A second sample fills the history; the first full check needs three samples.
            prevSample = lastSample;
            lastSample = sample;
            return;
        }

        // change since the earlier sample, in "per second" units
        double headingCurr = 1000.0 * (sample.getHeading() - prevSample.getHeading())
                / (sample.getTime() - prevSample.getTime());

        // hit it with a very rapid moving average filter
        double headingPrev = (prevSample.getHeading() * (lastSample.getTime() - prevSample.getTime()) +
                              lastSample.getHeading() * (sample.getTime() - prevSample.getTime()) +
                              sample.getHeading() * (sample.getTime() - lastSample.getTime())) /
                             (2 * (sample.getTime() - prevSample.getTime()));

        // finally run a check for turns/accel/brake events
        checkTurn(sample, headingPrev,
                headingCurr,
                headingPrev, sample.getHeading());

        // remember earlier value
        prevSample = lastSample;

        // remember current value
        lastSample = sample;
    }

    /**
     * The two-point path passes 0 as the heading argument, so the turn branch in checkTurn is
     * never taken here.
     */
    private void handleGap(long delta, GpsSample sample) {

        // low confidence: average value and rate of change over the gap
        double headingPrev = (sample.getHeading() + lastSample.getHeading()) / 2.0,
                headingCurr = (sample.getHeading() - lastSample.getHeading()) * 1000.0;

        // handle accel etc
        checkTurn(sample, headingPrev,
                headingCurr / delta,
                0, sample.getHeading());

        // remember earlier value
        prevSample = lastSample;

        // remember current value
        lastSample = sample;
    }

    // check for turn, acceleration and deceleration events
    private void checkTurn(GpsSample sample, double speedPrev, double speedCurr,
                           double headingPrev, double headingCurr) {

        double prevAccel, currAccel, maxAccel, thisTurn;

        // trap turns at speed
        if (headingPrev > 5.0 && headingCurr > 2.0) {

            // course change from prev to last
            prevAccel = angleDiff(lastSample.getCourse(), prevSample.getCourse());

            // ... and last to curr
            currAccel = angleDiff(sample.getCourse(), lastSample.getCourse());

            // both in same clockwise/counterclockwise direction?
            if (sameSign(prevAccel, currAccel)) {

                // overall change in radians
                maxAccel = Math.PI * Math.abs(prevAccel + currAccel) / 180.0;

                // rate
                maxAccel /= (sample.getTime() - prevSample.getTime());

                // per second
                maxAccel *= 1000.0;

                // Turn strength is the smoothed value times the course rate in radians per second;
                // for example 10 times 0.4 gives 4.0, which falls in the first class and is
                // emitted at level 2.
                thisTurn = headingPrev * maxAccel;

                // check it
                int thisTurnClass = VectorMath.insertionPoint(turnLimits, thisTurn);

                // treat it
                if (thisTurnClass > 0) {

                    // next non-zero encoding
                    emitTurn(sample, ManeuverKind.TURN.getValue(), 1 + thisTurnClass, thisTurn);
                    // A turn takes precedence, so the same sample cannot also report acceleration
                    // or braking.
                    return;
                }
            }
        }

        // rules-based acceleration/braking detection
        if (speedPrev > 10.0) {

            // When the smoothed value is above 10, the lower threshold set applies.
            if (speedCurr > lowAccelLimits[0]) {
                emitTurn(sample,
                        ManeuverKind.ACCELERATION.getValue(),
                        3 + (speedCurr > lowAccelLimits[1] ? 1 : 0), speedCurr);
                return;

            } else if (speedCurr < lowBrakeLimits[0]) {
                emitTurn(sample,
                        ManeuverKind.DECELERATION.getValue(),
                        3 + (speedCurr < lowBrakeLimits[1] ? 1 : 0), -speedCurr);
                return;
            }
        } else {
            // At 10 or below, the higher threshold set applies.
            if (speedCurr > highAccelLimits[0]) {
                emitTurn(sample,
                        ManeuverKind.ACCELERATION.getValue(),
                        3 + (speedCurr > highAccelLimits[1] ? 1 : 0), speedCurr);
                return;
            } else if (speedCurr < highBrakeLimits[0]) {
                emitTurn(sample,
                        ManeuverKind.DECELERATION.getValue(),
                        3 + (speedCurr < highBrakeLimits[1] ? 1 : 0), -speedCurr);
                return;
            }
        }
    }

    /**
     * Every emitted event starts an 8000 ms quiet period, whatever its kind.
     */
    private void emitTurn(GpsSample sample, int type, int level, double max) {
        listener.onTurn(sample.getCount(), type, level, max);
        quietUntil = sample.getTime() + 8000;
    }

    private void reset() {
        lastSample = prevSample = null;
    }

    /**
     * Wraps a degree difference into the range -180 to 180; for example 350 minus 10 gives -20.
     */
    private double angleDiff(double a, double b) {

        double delta = a - b;
        if (delta > 180.0) {
            return delta - 360.0;
        } else if (delta < -180.0) {
            return delta + 360.0;
        } else {
            return delta;
        }
    }

    /**
     * Zero counts as neither sign, so a zero course change on either step never counts as a turn.
     */
    private static boolean sameSign(double o1, double o2) {
        return o1 > 0 && o2 > 0 || o1 < 0 && o2 < 0;
    }
}
