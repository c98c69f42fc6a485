/*
 * Gives the SHA-1 digest of text as lower-case hex. A null input is hashed as "", and a missing
 * algorithm becomes an unchecked error.
 */
package digest;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Message digests for request signatures.
 */
public final class HashUtils {

    private HashUtils() {
    }

    /**
     * The SHA-1 digest of text's UTF-8 bytes, as 40 lower-case hex digits.
     */
    public static String digest(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            // Null is hashed as "", so this method never throws for null input.
            byte[] bytes = md.digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // Each byte yields two hex digits, high nibble first. Masking with 0xf removes the
                // sign bits a Java byte carries, so byte -1 gives "ff" and byte 10 gives "0a".
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms must provide SHA-1, so in practice this does not happen; it is
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
