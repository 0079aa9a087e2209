/*
 * Computes an HMAC-SHA1 over UTF-8 text with a UTF-8 secret and returns it as lowercase hex.
 */
package com.evvirix.journey.util;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacUtil {

    public static String sign(String data, String secret) {
        try {
            SecretKeySpec signingKey = new SecretKeySpec(secret.getBytes("UTF-8"), "HmacSHA1");
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(signingKey);

            byte[] bytes = mac.doFinal(data.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (int b : bytes) {
                // Masking a byte with 0xFF turns -1 into 255, which gives "ff". One-digit values
                // get a leading zero, so the 20-byte result is always 40 characters.
                String hex = Integer.toHexString(b & 0xFF);
                if (hex.length() == 1)
                    sb.append('0');
                sb.append(hex);
            }
            return sb.toString();
        } catch (Exception e) {

        }

        // Any exception, such as a null secret, ends here, so callers get null.
        return null;
    }

}
