/*
 * Computes features of one signal window: moments (mean, sample standard deviation, RMS), order
 * statistics (min, max, range, median, IQR) and spectral features (magnitude spectrum, energy,
 * entropy). analyze runs all three groups, and each compute method can also run alone. percentile
 * reads the sorted copy built by computeOrderStats, and toString needs the spectrum from
 * computeSpectrum.
 */
package app.stats;

import app.fft.SpectrumCalculator;

import java.util.Arrays;

public class SignalStats {
    /**
     * Kept by reference; the analysis never modifies it, since sorting and the FFT each work on
     * copies.
     */
    private double[] data;

    private int length;

    private double mean;
    private double stdDev;
    private double sum;
    private double sumSquares;
    private double rms;

    private double range;
    private double median;
    private double iqr;

    private double spectrumEnergy;

    private double spectralEntropy;

    private double max;
    private double min;
    private double[] sorted;

    private double[] spectrum;

    public SignalStats(double[] data) {
        this.data = data;
    }

    /**
     * Complete the statistics analysis
     */
    public void analyze() {
        computeMoments();
        computeOrderStats();
        computeSpectrum();
    }

    /**
     * Computes the frequency spectrum, the total spectrum energy,
     * and the spectral entropy
     */
    public void computeSpectrum() {
        length = data.length;
        spectrum = SpectrumCalculator.magnitudeSpectrum(data);

        spectrumEnergy = 0;
        double[] pSpectrum = new double[spectrum.length];
        double pSum = 0;
        // Starting at 1 skips the DC bin, so it counts toward neither energy nor entropy.
        for (int i = 1; i < spectrum.length; i++) {
            pSpectrum[i] = Math.abs(spectrum[i]);
            // Magnitudes below 1e-7 are zeroed in spectrum itself and left out of both the energy
            // and the normalising sum pSum.
            if (pSpectrum[i] < 0.0000001) {
                spectrum[i] = 0;
                pSpectrum[i] = 0;
                continue;
            }
            // spectrum energy
            spectrumEnergy += spectrum[i] * spectrum[i];
            // Energy sums squared magnitudes, while the entropy's distribution is built from plain
            // magnitudes.
            pSum += pSpectrum[i];
        }

        //spectral entropy
        spectralEntropy = 0d;
        for (int i = 1; i < spectrum.length; i++) {
            if (pSpectrum[i] < 0.0000001) {
                continue;
            }
            // Each kept bin becomes p = magnitude / pSum, and entropy adds -p ln p; two equal bins
            // give ln 2, about 0.693. If every bin was dropped, entropy stays 0.
            pSpectrum[i] = pSpectrum[i] / pSum;  //probability density function
            spectralEntropy += -pSpectrum[i] * Math.log(pSpectrum[i]);
        }
    }

    /**
     * Computes the largest value, the smallest value range of this signal,
     * plus the median and interquartile range (IQR). The Minimum value is in the
     * first position while the maximum value is in the last position.
     */
    public void computeOrderStats() {
        length = data.length;
        // Sorts a copy so data keeps its order; empty data throws at sorted[0].
        sorted = new double[data.length];
        System.arraycopy(data, 0, sorted, 0, data.length);
        Arrays.sort(sorted);
        min = sorted[0];
        max = sorted[data.length - 1];
        range = max - min;
        // These calls must come after the sort, because percentile reads sorted.
        median = percentile(0.5D);
        double q1 = percentile(0.25D);
        double q3 = percentile(0.75D);
        iqr = q3 - q1;
    }

    /**
     * Computes the mean, standard deviation, root mean square values.
     */
    public void computeMoments() {
        length = data.length;
        sum = 0;
        sumSquares = 0;

        for (double value : data) {
            sum += value;
            sumSquares += value * value;
        }

        // Empty data makes these 0/0 and so NaN, while stdDev stays 0.
        mean = sum / length;
        rms = Math.sqrt(sumSquares / length);

        stdDev = 0;
        // Sample deviation with an n - 1 divisor; a single value gives 0. For {1, 2, 3}: mean 2,
        // squared deviations sum to 2, 2 / 2 = 1, stdDev 1.
        if (length > 1) {
            for (double value : data) {
                stdDev += Math.pow(value - mean, 2);
            }
            stdDev /= (length - 1);
            stdDev = Math.sqrt(stdDev);
        }

    }

    public double[] getSpectrum() {
        return spectrum;
    }

    public double getMean() {
        return mean;
    }

    public double getStdDev() {
        return stdDev;
    }


    public double getRange() {
        return range;
    }

    public double getMedian() {
        return median;
    }

    public double getIqr() {
        return iqr;
    }

    public double getSpectrumEnergy() {
        return spectrumEnergy;
    }

    public double getSpectralEntropy() {
        return spectralEntropy;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(mean);
        sb.append(",");
        sb.append(stdDev);
        sb.append(",");
        sb.append(range);
        sb.append(",");
        sb.append(iqr);
        sb.append(",");
        sb.append(rms);
        sb.append(",");
        sb.append(spectrumEnergy);
        sb.append(",");
        sb.append(spectralEntropy);
        sb.append(",");

        // Appends bins 1 to 6, leaving out DC. This needs at least 7 bins, that is, a data length
        // of 12 or more.
        for (int i = 1; i < 7; i++) {
            sb.append(spectrum[i]);
            sb.append(",");
        }
        // Removes the trailing comma.
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    public double percentile(double qth) {
        length = data.length;
        // Interpolates linearly between neighbouring ranks. For n = 4 and q = 0.5, pos is 1.5,
        // which gives sorted[1] + 0.5 * (sorted[2] - sorted[1]).
        double pos = qth * (length - 1);
        int ceil = (int) pos;
        double distance = pos - ceil;

        // A whole-number position returns that rank directly, which also keeps q = 1 from reading
        // past the end.
        if (Math.abs(distance) < 0.00001) {
            return sorted[ceil];
        }

        return sorted[ceil] + distance * (sorted[ceil + 1] - sorted[ceil]);
    }
}
