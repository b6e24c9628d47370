/*
 * String helpers: an MD5 hex digest, and joining an array with a separator.
 */
package net.duohuo.core.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class StrUtil {

    /** Lower-case hex MD5 of the UTF-8 bytes. */
    public static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            // %02x pads to two digits and prints a byte as unsigned, so 10 gives "0a" and -1 gives
            // "ff". The result is always 32 characters.
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }

    public static String join(String[] parts, String sep) {
        // A null element is joined as the text "null".
        return String.join(sep, parts);
    }
}
