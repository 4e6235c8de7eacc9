/*
 * Builds the sign string in one call with no shared state. Each call draws a new random value for
 * d, so two signs made in the same second still differ. HMAC-SHA1 gives a 20-byte digest, so the
 * first 20 decoded bytes are the MAC and the remaining bytes are raw.
 */
package com.ixvafen.yutianyuan.faceid_renlianshibie;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Random;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The face-check service's request sign: Base64 of HMAC-SHA1(secret, raw) followed by raw, where
 * raw is "a=key&amp;b=expire&amp;c=now&amp;d=random".
 */
public class GenerateSign {

    public static String appSign(String apiKey, String apiSecret, long currentTimeSec, long expireTimeSec) {
        // The values are joined in this fixed order: key, expiry, current time, then random.
        String raw = "a=" + apiKey + "&b=" + expireTimeSec + "&c=" + currentTimeSec + "&d=" + Math.abs(new Random().nextInt());
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(apiSecret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] digest = mac.doFinal(raw.getBytes(StandardCharsets.UTF_8));
            byte[] rawBytes = raw.getBytes(StandardCharsets.UTF_8);
            byte[] signed = new byte[digest.length + rawBytes.length];
            System.arraycopy(digest, 0, signed, 0, digest.length);
            System.arraycopy(rawBytes, 0, signed, digest.length, rawBytes.length);
            // NO_WRAP keeps the result on one line with no newline characters.
            return Base64.encodeToString(signed, Base64.NO_WRAP);
        } catch (Exception e) {
            // Checked crypto exceptions are rethrown unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
