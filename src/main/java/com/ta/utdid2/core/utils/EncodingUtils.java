/*
 * Both helpers work on the text's UTF-8 bytes and return null for null; encode goes through
 * ByteEncoder with flag 2.
 */
package com.ta.utdid2.core.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * hash: lower-case hex SHA-1 of the UTF-8 text; encode: its Base64 text without line breaks.
 */
public final class EncodingUtils {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private EncodingUtils() {
    }

    public static String hash(String value) {
        if (value == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(value.getBytes(UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte gives two hex digits, high nibble first, and the 0xf mask keeps
                // negative bytes right: byte -1 gives "ff". The 20 digest bytes give 40
                // characters.
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // SHA-1 is required on every Java platform, so the checked exception is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }

    public static String encode(String value) {
        return value == null ? null : ByteEncoder.encodeToString(value.getBytes(UTF_8), 2);
    }
}
