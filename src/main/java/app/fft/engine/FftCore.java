package app.fft.engine;

/**
 * Forward real Fourier transform in FFTPACK's packed layout (what rfftf gives and
 * SpectrumCalculator unpacks): r0, then re1, im1, re2, im2, ..., and for even n the Nyquist term
 * last. The lengths used here are small and not powers of two (32 and 15 to 20), so the sums are
 * taken directly over the wavetable's cosines and sines.
 */
public class FftCore {

    /**
     * Fills the first 2n entries with cos and sin of 2πj/n, j = 0..n-1.
     */
    protected void initWavetable(int n, double[] wavetable) {
        for (int j = 0; j < n; j++) {
            wavetable[2 * j] = Math.cos(2 * Math.PI * j / n);
            wavetable[2 * j + 1] = Math.sin(2 * Math.PI * j / n);
        }
    }

    /**
     * Replaces the n values of data by their packed transform.
     */
    protected void forwardTransform(int n, double[] data, double[] wavetable) {
        double[] out = new double[n];
        for (int t = 0; t < n; t++) {
            out[0] += data[t];
        }
        // (n + 1) / 2 bounds the pairs. n = 32 gives k = 1..15 in slots 1..30 and the Nyquist term
        // in slot 31. n = 15 gives k = 1..7, filling slots 1..14.
        for (int k = 1; k < (n + 1) / 2; k++) {
            double re = 0;
            double im = 0;
            for (int t = 0; t < n; t++) {
                // k·t is taken mod n to index the table, and the long product cannot overflow. For
                // example, n = 15, k = 4, t = 7 gives j = 28 % 15 = 13.
                int j = (int) ((long) k * t % n);
                re += data[t] * wavetable[2 * j];
                // The forward transform uses e^(-iθ), so the imaginary part is the negated sine
                // sum.
                im -= data[t] * wavetable[2 * j + 1];
            }
            out[2 * k - 1] = re;
            out[2 * k] = im;
        }
        if (n % 2 == 0) {
            for (int t = 0; t < n; t++) {
                // At k = n/2 the cosine alternates +1, -1 and the sine is zero, so only a real
                // value is stored.
                out[n - 1] += (t % 2 == 0) ? data[t] : -data[t];
            }
        }
        System.arraycopy(out, 0, data, 0, n);
    }
}
