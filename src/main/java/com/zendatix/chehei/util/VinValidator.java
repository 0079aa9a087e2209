package com.zendatix.chehei.util;

/**
 * Checks a vehicle identification number (VIN, GB 16735 / ISO 3779): 17 letters and digits
 * without I, O and Q, whose 9th character is the check digit of the others.
 */
public class VinValidator {

    /**
     * I, O and Q are absent, so indexOf gives -1 and the VIN is refused. Lowercase input was
     * upper-cased first.
     */
    private static final String CHARS = "0123456789ABCDEFGHJKLMNPRSTUVWXYZ";
    /** Transliteration of each character of CHARS to its value. */
    private static final int[] VALUES = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9,
            1, 2, 3, 4, 5, 6, 7, 8, 1, 2, 3, 4, 5, 7, 9, 2, 3, 4, 5, 6, 7, 8, 9};
    /**
     * Position 9, the check digit, has weight 0, so it does not count toward its own sum.
     */
    private static final int[] WEIGHTS = {8, 7, 6, 5, 4, 3, 2, 10, 0, 9, 8, 7, 6, 5, 4, 3, 2};

    public static boolean isValid(String vin) {
        if (vin == null || vin.length() != 17) {
            return false;
        }
        String upper = vin.toUpperCase();
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            int index = CHARS.indexOf(upper.charAt(i));
            if (index < 0) {
                return false;
            }
            sum += VALUES[index] * WEIGHTS[i];
        }
        // Remainder 10 is written as 'X'. A sum of 21 gives 10 and 'X'; a sum of 35 gives 2 and
        // '2'.
        int check = sum % 11;
        return upper.charAt(8) == (check == 10 ? 'X' : (char) ('0' + check));
    }
}
