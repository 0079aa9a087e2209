/*
 * Smooths a stream of readings. Each reading goes into a history bounded to windowSize, and the
 * result always carries the newest timestamp. Its values are built with VectorOps in a fresh
 * three-element array. Until the history holds windowSize readings, that array holds only the
 * newest reading; after that it holds the sum over the whole window divided by the count.
 */
package app.analysis;

import app.buffer.BoundedHistory;
import app.math.vector.VectorOps;
import app.sensor.SensorData;

import java.util.List;

public class WindowAnalyzer {

	private BoundedHistory<SensorData> las;
	private int windowSize;

	public WindowAnalyzer(int windowSize) {
		this.windowSize = windowSize;
		las = new BoundedHistory<SensorData>(windowSize);
	}

	public SensorData addAndAnalyze(SensorData data) {
		las.add(data);
		return analyze(las.toList());
	}

	private SensorData analyze(List<SensorData> data) {
		if (data == null || data.isEmpty()) {
			return null;
		}
		double[] sum = new double[3];
		long timestamp = data.get(data.size() - 1).getTimestamp();

		if (data.size() < windowSize) {
			VectorOps.add(sum, data.get(data.size() - 1).getValues());
		} else {
			for (SensorData sd : data) {
				VectorOps.add(sum, sd.getValues());
			}

			VectorOps.divide(sum, data.size());
		}

		return new SensorData(timestamp, sum);
	}
}
