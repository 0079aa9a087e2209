/*
 * Forward real FFT of one fixed length. The constructor sizes a wavetable of 2n + 15 doubles and
 * fills it through FftCore. transform then rewrites an array of exactly that length in place and
 * throws IllegalArgumentException for any other length.
 */
package app.fft.engine;

public class RealFft extends FftCore {

	private int    size;
	public  double scale;
	private double[] wavetable;

	public RealFft(int im) {
		size = im;
		scale = im;
		if (wavetable == null || wavetable.length != (2 * size) + 15) {
			wavetable = new double[2 * size + 15];
		}
		initWavetable(size, wavetable);
	}

	public void transform(double[] data) {
		if (data.length != size) {
			throw new IllegalArgumentException("The norm of data can not match that of the wavetable");
		}
		forwardTransform(size, data, wavetable);
	}
}
