/*
 * Mutable holder for one window's extended statistics, filled through setters and passed to an
 * ExtendedFeatureListener. Fields are not validated and stay 0 until set. WindowStatsProcessor
 * stores per-axis values here, for example the X median in peak and the Z standard deviation in
 * crestFactor.
 */
package app.stats.features;

public class ExtendedSignalFeatures {
    /**
     * WindowStatsProcessor fills this with the timestamp of the window's latest sample.
     */
    private long timestamp;
    private double peak;
    private double mean;
    private double rms;
    private double minimum;
    private double stdDev;
    private double variance;
    private double median;
    private double maxValue;
    private double range;
    private double kurtosis;
    private double skewness;
    private double crestFactor;
    /**
     * WindowStatsProcessor sets this to the Euclidean length of the summed fourth-to-sixth sample
     * components.
     */
    private double energy;

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public double getEnergy() {
        return energy;
    }

    public void setEnergy(double energy) {
        this.energy = energy;
    }

    public double getPeak() {
        return peak;
    }

    public void setPeak(double peak) {
        this.peak = peak;
    }

    public double getStdDev() {
        return stdDev;
    }

    public void setStdDev(double stdDev) {
        this.stdDev = stdDev;
    }

    public double getRange() {
        return range;
    }

    public void setRange(double range) {
        this.range = range;
    }

    public double getMean() {
        return mean;
    }

    public void setMean(double mean) {
        this.mean = mean;
    }


    public double getVariance() {
        return variance;
    }

    public void setVariance(double variance) {
        this.variance = variance;
    }

    public double getKurtosis() {
        return kurtosis;
    }

    public void setKurtosis(double kurtosis) {
        this.kurtosis = kurtosis;
    }

    /**
     * getMinimum and setMinimum share the rms field, so this returns whatever setMinimum stored.
     */
    public double getMinimum() {
        return rms;
    }

    public void setMinimum(double minimum) {
        this.rms = minimum;
    }

    public double getMedian() {
        return median;
    }

    public void setMedian(double median) {
        this.median = median;
    }

    public double getSkewness() {
        return skewness;
    }

    public void setSkewness(double skewness) {
        this.skewness = skewness;
    }

    /**
     * Reads the minimum field, which only setRms writes, so the pair round-trips even though the
     * field names differ from the method names.
     */
    public double getRms() {
        return minimum;
    }

    public void setRms(double rms) {
        this.minimum = rms;
    }

    public double getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    public double getCrestFactor() {
        return crestFactor;
    }

    public void setCrestFactor(double crestFactor) {
        this.crestFactor = crestFactor;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
