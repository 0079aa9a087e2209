/*
 * Mutable value object that carries one window's aggregate features from a producer to a
 * FeatureListener. Each field has a plain getter and setter with no validation, and unset fields
 * read as 0.
 */
package app.stats.features;

public class SignalFeatures {
    /**
     * FeatureExtractor sets this to the timestamp of the last sample in the drained window.
     */
    private long timestamp;
    /**
     * FeatureExtractor fills these fields from SignalStats with its own mapping. For example, peak
     * comes from the magnitude mean, and maxValue through skewness come from spectrum bins 1 to 4,
     * so read the producer to learn what each value holds.
     */
    private double peak;
    private double mean;
    private double minimum;
    private double rms;
    private double stdDev;
    private double variance;
    private double median;
    private double maxValue;
    private double range;
    private double kurtosis;
    private double skewness;

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public double getMedian() {
        return median;
    }

    public double getStdDev() {
        return stdDev;
    }

    public double getMaxValue() {
        return maxValue;
    }

    public double getRange() {
        return range;
    }

    public double getKurtosis() {
        return kurtosis;
    }

    public double getSkewness() {
        return skewness;
    }

    public double getMean() {
        return mean;
    }

    public double getPeak() {
        return peak;
    }

    public double getRms() {
        return rms;
    }

    public double getMinimum() {
        return minimum;
    }

    public long getTimestamp() {
        return timestamp;
    }


    public double getVariance() {
        return variance;
    }

    public void setMedian(double median) {
        this.median = median;
    }

    public void setStdDev(double stdDev) {
        this.stdDev = stdDev;
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    public void setRange(double range) {
        this.range = range;
    }

    public void setKurtosis(double kurtosis) {
        this.kurtosis = kurtosis;
    }

    public void setSkewness(double skewness) {
        this.skewness = skewness;
    }

    public void setMean(double mean) {
        this.mean = mean;
    }

    public void setPeak(double peak) {
        this.peak = peak;
    }

    public void setRms(double rms) {
        this.rms = rms;
    }

    public void setMinimum(double minimum) {
        this.minimum = minimum;
    }

    public void setVariance(double variance) {
        this.variance = variance;
    }
}
