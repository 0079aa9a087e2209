package com.zendatix.chehei.util;

import android.util.Base64;
import android.util.Log;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the "data" of the login replies, which carry the user id and secret key. The server
 * encrypts them with AES-128/GCM: the key is the first 16 bytes of SHA-256(channel id), a random
 * 12-byte IV goes first, the cipher text and its tag follow, and the whole is Base64.
 */
public class CryptoUtils {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Returns the plain text, or "" when the data is not a cipher text of this channel (so that
     * the caller's JSON parsing fails with a JSONException it already handles).
     */
    public static String decrypt(String data, String channelId) {
        try {
            byte[] all = Base64.decode(data, Base64.DEFAULT);
            // SHA-256 gives 32 bytes; the first 16 make an AES-128 key.
            byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(channelId.getBytes(UTF_8)), 16);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The IV is taken from the first 12 bytes of the decoded data, with a 128-bit tag.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, all, 0, 12));
            // doFinal checks the tag, so a wrong channel, altered data or input under 12 bytes
            // throws and yields "".
            return new String(cipher.doFinal(all, 12, all.length - 12), UTF_8);
        } catch (Exception e) {
            Log.e("CryptoUtils", "cannot decrypt for channel " + channelId + ": " + e);
            return "";
        }
    }
}
