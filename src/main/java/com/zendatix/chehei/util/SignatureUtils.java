package com.zendatix.chehei.util;

import com.evvirix.journey.util.HmacUtil;

/**
 * Request signatures. The caller builds the text to sign (the values in sorted key order; for
 * ApiRequest also without spaces and URL-encoded) and signs it with the user's secret key.
 */
public class SignatureUtils {

    /**
     * HMAC-SHA1 of the text keyed with the secret, as 40 lowercase hex characters: the same
     * signature the journey SDK puts on its requests, which the backend checks for both.
     */
    public static String sign(String data, String secretKey) {
        // The backend checks app and journey SDK requests alike, so this must give exactly what
        // HmacUtil.sign gives for the same text.
        return HmacUtil.sign(data, secretKey);
    }
}
