/*
 * Element-wise vector helpers. add, divide, lerp, fill and zero change the first array in place,
 * while subtract returns a new array and norm and maxAbsDifference return scalars. The pairwise
 * methods share checkDimensions, which rejects null input or unequal lengths.
 */
package app.math.vector;

public class VectorOps {

    /**
     * Sets the elements of a vector to zero.
     */
    public static void zero(double[] d1) {
        fill(d1, 0);
    }

    /**
     * norm
     */
    public static double norm(double[] d1) {
        double norm = 0.;

        // no elements
        if (d1 == null) {
            // A null vector counts as having norm zero instead of throwing, unlike the other
            // methods.
            return 0.;
        }

        // get square of each element and add them
        for (double d2 : d1) {
            norm = norm + Math.pow(d2, 2.);
        }
        return Math.sqrt(norm);
    }

    /**
     * add
     */
    public static void add(double d1[], double[] d2) {

        // validate dimensions
        checkDimensions(d1, d2);

        for (int j = 0; j < d1.length; j++) {
            d1[j] = d1[j] + d2[j];
        }
    }

    /**
     * check dimensions
     */
    private static void checkDimensions(double[] d1, double[] d2) {
        if (d1 == null || d2 == null) {
            throw new IllegalArgumentException("null input vector");
        }
        if (d1.length != d2.length) {
            throw new IllegalArgumentException("Matrix dimensions must agree.");
        }
    }

    /**
     * divide
     */
    public static void divide(double[] data, double a) {
        if (data == null) {
            throw new IllegalArgumentException("null input vector");
        }

        for (int i = 0; i < data.length; i++) {
            // a is not checked: dividing by zero gives infinities, or NaN for zero elements,
            // following IEEE arithmetic.
            data[i] = data[i] / a;
        }
    }

    /**
     * subtract
     */
    public static double[] subtract(double[] d1, double[] d2) {

        // validate dimensions
        checkDimensions(d1, d2);

        double[] retval = new double[d1.length];

        // loop through each value and subtract
        for (int j = 0; j < d1.length; j++) {
            retval[j] = d1[j] - d2[j];
        }

        return retval;
    }

    public static void lerp(double[] d1, double[] d2, double a) {
        // validate dimensions
        checkDimensions(d1, d2);

        // blend each value towards the second vector
        for (int j = 0; j < d1.length; j++) {
            // a = 0 keeps d1 and a = 1 copies d2. With d1 = 2, d2 = 6 and a = 0.25 the result is
            // 3, and values of a outside [0,1] extrapolate.
            d1[j] = d1[j]*(1-a) + d2[j]*a;
        }
    }

    /**
     * abs difference
     */
    public static double maxAbsDifference(double[] d1, double[] d2) {
        // validate dimensions
        checkDimensions(d1, d2);

        // max starts at zero, so equal or empty vectors return 0. A NaN difference fails the
        // comparison and is skipped.
        double max = 0;
        for (int i = 0; i < d1.length; i++) {
            double difference = Math.abs(d1[i] - d2[i]);
            if (max < difference) {
                max = difference;
            }
        }
        return max;
    }

    /**
     * fill
     */
    public static void fill(double[] data, double dig) {
        if (data == null) {
            throw new IllegalArgumentException("null input vector");
        }

        for (int i=0; i<data.length; i++) {
            data[i] = dig;
        }

    }
}
