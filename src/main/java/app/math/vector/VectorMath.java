/*
 * Static helpers over double arrays: a 3-D cross product, cosine similarity, indices of the k
 * largest values and a linear insertion-point search. topIndices relies on insertSorted to keep
 * its buffer ordered.
 */
package app.math.vector;

public class VectorMath {

    /**
     * cross product
     */
    public static double[] cross(double[] A, double B[]) {
        // Only the first three elements of each argument are read, and shorter arrays throw
        // ArrayIndexOutOfBoundsException. Example: (1,0,0) cross (0,1,0) gives (0,0,1).
        return new double[]{
                A[1] * B[2] - A[2] * B[1],
                A[2] * B[0] - A[0] * B[2],
                A[0] * B[1] - A[1] * B[0]
        };
    }



    /**
     * cosine similarity
     */
    public static double cosineSimilarity(double[] A, double[] B) {
        if (A == null || B == null) {
            throw new IllegalArgumentException("null vector input");
        }

        if (A.length != B.length) {
            throw new IllegalArgumentException("unmatched vector norm");
        }

        double ab = 0;
        double aa = 0;
        double bb = 0;

        for (int i = 0; i < A.length; i++) {
            ab += A[i] * B[i];
            aa += A[i] * A[i];
            bb += B[i] * B[i];
        }

        // The dot product is divided by each root in turn, so an all-zero vector gives NaN (0/0).
        return ab / Math.sqrt(aa) / Math.sqrt(bb);
    }



    /**
     * RETURN index for top k
     */
    public static int[] topIndices(double[] data, int k) {
        if (data == null || data.length < k) {
            throw new IllegalArgumentException("null input data");
        }

        // topData holds values in descending order, kept in step with indices, and -1 marks an
        // empty slot. k = 0 returns an empty array, and a negative k passes the length check but
        // throws NegativeArraySizeException here.
        double[] topData = new double[k];
        int[] indices = new int[k];
        for (int i = 0; i < indices.length; i++) {
            indices[i] = -1;
        }

        for (int i = 0; i < data.length; i++) {
            double item = data[i];
            for (int j = 0; j < indices.length; j++) {
                if (indices[j] == -1) {
                    topData[j] = item;
                    indices[j] = i;
                    break;
                }

                // The strict comparison keeps the earlier index ahead on ties. Example: data
                // {1,3,2} with k = 2 gives indices {1,2}.
                if (topData[j] < item) {
                    insertSorted(topData, indices, j, item, i);
                    break;
                }
            }
        }

        return indices;
    }

    private static void insertSorted(double[] topData, int[] indices, int j, double item, int i) {
        // shift right
        for (int t = topData.length - 1; t > j; t--) {
            topData[t] = topData[t - 1];
            indices[t] = indices[t - 1];
        }
        topData[j] = item;
        indices[j] = i;
    }

    public static int insertionPoint(double[] array, double number) {
        // Scans from the end and returns the slot after the last element smaller than number. For
        // ascending input this lands before equal values: {1,2,2,3} with 2 gives 1, and an empty
        // array gives 0.
        for (int i=array.length-1; i>=0 ; i--) {
            if (number > array[i]) {
                return i+1;
            }
        }

        return 0;
    }

}
