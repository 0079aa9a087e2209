/*
 * Computes the one-sided magnitude spectrum of a real signal. It runs RealFft on a copy of the
 * input, so the input array is left unchanged, and converts the packed output into one magnitude
 * per bin, from DC upward.
 */
package app.fft;

import app.fft.engine.RealFft;

public class SpectrumCalculator {
    public static double[] magnitudeSpectrum(double[] data) {
        double[] y = new double[data.length];
        System.arraycopy(data, 0, y, 0, data.length);
        RealFft fft = new RealFft(data.length);
        fft.transform(y);

        // Since the FFT output is packed, amplitudes of inverse frequencies
        // is needed to be calculated.
        double[] result = new double[(y.length + 2) / 2];
        //  DC component
        result[0] = Math.abs(y[0]);
        // Only even lengths have a lone highest-frequency term, and it is stored last in the
        // packed array.
        if (y.length % 2 == 0) {
            result[result.length - 1] = Math.abs(y[y.length - 1]);
        }

        // Bin i combines the pair at 2i-1 and 2i; for example, n = 8 reads pairs (1,2), (3,4) and
        // (5,6) for bins 1..3.
        for (int i = 1, length = (y.length + 1) / 2; i < length; i++) {
            double re = y[2 * i];
            double im = y[2 * i - 1];
            double amplitude = Math.sqrt(re * re + im * im);
            result[i] = amplitude;
        }
        return result;
    }
}
