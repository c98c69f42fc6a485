/*
 * Gives the MD5 digest of a request's sign source as lower-case hex, built one byte at a time into
 * a 32-character string.
 */
package encrypt;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digest of a request's sign source (the Mac sent with each request).
 */
public class EncryptUtils {

    /**
     * MD5 of the UTF-8 bytes of source, as 32 lower-case hex digits.
     */
    public static String encrypt(String source) {
        try {
            // source must not be null: getBytes on null throws NullPointerException before any
            // digest is taken.
            byte[] digest = MessageDigest.getInstance("MD5").digest(source.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each nibble becomes one digit, so leading zeros are kept. For example, byte 0x0a
                // gives "0a", and the result is always 32 characters.
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
