package app.estimate;

import app.gesture.tracking.SampleSelector;
import app.math.vector.VectorMath;
import app.math.vector.VectorOps;
import app.motion.maneuver.ManeuverKind;
import app.turn.GpsSample;
import java.util.Arrays;
import java.util.List;

class CandidateSelector {

    private static final double[] TURN_LOW_SPEED_BINS = {3.1, 3.5, 3.9, 4.3};
    private static final double[] TURN_HIGH_SPEED_BINS = {4.3, 4.9, 5.5, 6.1};

    private static final double[] TURN_LOW_BINS = {3.6, 4.0, 4.4, 4.8};
    private static final double[] TURN_HIGH_BINS = {4.8, 5.4, 6.0, 6.6};

    private static final double[] BRAKE_BINS = {3.8, 4.2, 4.6};

    private double[][] errorTable = {{3000, 3000, 3000}, {3000, 3000, 3000}};

    CandidateSelector() {
        super();
    }

    /**
     * Returns null unless the profile starts below 1.6 and rises above it at the next value.
     */
    Candidate select(double[][] projNorms, double[] norms, double[] vec,
                     double[] first, long timestamp, List<GpsSample> sampleList) {

        if (norms[0] > 1.6 || norms[1] < 1.6) {
            return null;
        }

        // right side of profile
        int end = norms.length - 2;

        // The search starts at index 49; if no falling edge is found, the clip keeps the whole
        // profile.
        for (int curr = 49; curr < norms.length - 1; ++curr) {

            // find first falling part of profile
            if (norms[curr] > 1.6 && norms[curr + 1] < 1.6) {
                end = curr;
                break;
            }
        }

        // clip size
        double[] clipNorms = Arrays.copyOf(norms, end + 2);

        // indices of the ten largest norms
        int[] topIdx = VectorMath.topIndices(clipNorms, 10);

        // the tenth largest must still be strong enough
        if (clipNorms[topIdx[9]] < 2.4) {
            // Rejects the profile unless its ten largest values are all at least 2.4.
            return null;
        }

        double[] thisVec = buildVector(projNorms, topIdx);

        // label it TURN, ACCELERATION, DECELERATION etc
        int maneuverClass = classify(thisVec, vec, first);

        double thisMax = clipNorms[topIdx[0]];

        if (ManeuverKind.isTurn(maneuverClass)) {

            double speedNow = SampleSelector.selectRecent(timestamp, sampleList);

            // update chirality/speed map based on projection profile
            updateTable(vec, first, thisVec, speedNow, thisMax);
        }

        // base buckets on initial speed
        int lastDelta = pickBin(thisMax, maneuverClass, baseline(timestamp, sampleList));

        // Candidate receives end plus 2 as its start index and the class as its end index.
        return new Candidate(end + 2, maneuverClass, lastDelta, thisMax);
    }

    private void updateTable(double[] vec, double[] first, double[] thisVec,
                             double speedNow, double thisMax) {

        // Speeds of 3 or below leave the table unchanged; the bins are above 11, above 6, and
        // otherwise the lowest.
        if (speedNow <= 3.0) {
            return;
        }

        int speedBin = 0;
        if (speedNow > 11.0) {
            speedBin = 2;
        } else if (speedNow > 6.0) {
            speedBin = 1;
        }

        // reference axis across the first vector and the tracked output
        vec = VectorMath.cross(first, vec);

        // turn direction from the sign of the similarity
        int azBin = 1;
        double similarity = VectorMath.cosineSimilarity(thisVec, vec);
        // Similarity between the two thresholds is ambiguous, so the table is not updated.
        if (similarity > 0.354604887) {
            azBin = 0;
        } else if (similarity < -0.3826834323) {
            azBin = 1;
        } else {
            return;
        }

        // 3000 marks an entry that has not been set yet
        if (errorTable[azBin][speedBin] == 3000) {
            errorTable[azBin][speedBin] = thisMax;
        } else {
            // Exponential average with 30 percent weight on the new peak; for example 4.0 and 5.0
            // give 4.3.
            errorTable[azBin][speedBin] =
                    errorTable[azBin][speedBin] * 0.7 +
                            thisMax * 0.3;
        }
    }

    // bin the peak by maneuver class and speed
    private int pickBin(double max, int maneuverClass, double speed) {

        // any other class is no event
        switch (maneuverClass) {
            // Classes 1 and 2 are binned by the turn tables and class 3 by the braking table; any
            // other class returns bin 0, which Pipeline does not report.
            default:
                return 0;
            case 3:
                return VectorMath.insertionPoint(BRAKE_BINS, max);

            case 2:
                return VectorMath.insertionPoint(speed > 10.0 ? TURN_HIGH_SPEED_BINS : TURN_HIGH_BINS, max);

            case 1:
                return VectorMath.insertionPoint(speed > 10.0 ? TURN_LOW_SPEED_BINS : TURN_LOW_BINS, max);
        }
    }

    /**
     * Returns 1 or 2 for a strong positive or negative match with vec, and 3 for a weak one; all
     * require a weak match with first.
     */
    private int classify(double[] thisVec, double[] vec, double[] first) {

        double turnNorm = VectorMath.cosineSimilarity(thisVec, vec);
        double forwardNorm = VectorMath.cosineSimilarity(thisVec, first);

        // must be roughly perpendicular to the first vector
        if (forwardNorm > -0.3826834323 && forwardNorm < 0.354604887) {

            // forwards
            if (turnNorm >= 0.76604444) {
                return 1;
            }

            // backwards
            if (turnNorm <= -0.76604444) {
                return 2;
            }

            if (-0.3826834323 < turnNorm && turnNorm < 0.354604887) {
                return 3;
            }
        }

        return 0;
    }

    // average of the vectors at the five strongest samples
    private double[] buildVector(double[][] projNorms, int[] topIdx) {

        double[] thisVec = new double[3];

        // Assumes topIdx holds at least five indices.
        for (int curr = 0; curr < 5; ++curr) {
            VectorOps.add(thisVec, projNorms[topIdx[curr]]);
        }

        VectorOps.divide(thisVec, 5.0);

        return thisVec;
    }

    private double baseline(long timestamp, List<GpsSample> sampleList) {
        return 0.0;
    }

    public double[][] getErrorTable() {
        return errorTable;
    }
}
