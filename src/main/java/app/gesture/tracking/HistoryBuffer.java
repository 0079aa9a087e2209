/*
 * Keeps the latest 100 vectors and their norms in a ring buffer and returns them oldest first. A
 * first call that brings exactly 100 samples seeds the whole buffer at once, storing each sample's
 * values minus against. Every later call stores only the given vector.
 */
package app.gesture.tracking;

import app.estimate.Accumulator;
import app.math.vector.VectorOps;
import app.sensor.SensorData;
import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.List;

class HistoryBuffer implements Accumulator {
    private double[][] history;
    private double[] norms = new double[100];
    private int writeIndex;
    private int count;

    HistoryBuffer() {
        this.history = new double[100][3];
    }

    @Override
    public void update(List<SensorData> samples, double[] vector, double[] against) {
        // Seeding happens only while the buffer is empty; after that a 100-sample list is ignored
        // and only vector is stored.
        if (this.count == 0 && samples.size() == 100) {
            // This is the first bulk sample set -- pull in the provided
            // values.
            this.norms = new double[samples.size()];
            this.history = new double[this.norms.length][3];
            for (int i = 0; i < this.norms.length; i++) {
                double[] vector2 = VectorOps.subtract(
                        samples.get(i).getValues(),
                        against);
                this.history[i] = vector2;
                this.norms[i] = VectorOps.norm(vector2);
            }
            this.count = 100;
            this.writeIndex = 0;
            return;
        }
        // Store the vector and its norm in the ring buffer.
        double norm = VectorOps.norm(vector);
        this.norms[this.writeIndex] = norm;
        this.history[this.writeIndex] = vector;
        this.writeIndex += 1;
        // Wraps the write position, so after seeding the next vector overwrites slot 0, the
        // oldest.
        if (this.writeIndex >= 100) {
            this.writeIndex -= 100;
        }
        this.count += 1;
        if (this.count > 100) {
            this.count = 100;
        }
    }

    @Override
    public double[][] getVectors() {
        // Before the buffer fills, entries sit at 0 to count-1 in arrival order, so a prefix copy
        // is already oldest first.
        if (this.count < 100) {
            return Arrays.copyOf(this.history, this.count);
        }
        double[][] result = new double[100][3];
        for (int i = 0; i < this.count; i++) {
            // Once full, writeIndex points at the oldest entry: with writeIndex 3 the result is
            // history[3..99] followed by history[0..2].
            int idx = this.writeIndex + i;
            if (idx >= 100) {
                idx -= 100;
            }
            result[i] = this.history[idx];
        }
        return result;
    }

    @Override
    public double[] getNorms() {
        if (this.count < 100) {
            return Arrays.copyOf(this.norms, this.count);
        }
        double[] result = new double[100];
        for (int i = 0; i < this.count; i++) {
            int idx = this.writeIndex + i;
            if (idx >= 100) {
                idx -= 100;
            }
            result[i] = this.norms[idx];
        }
        return result;
    }
}
